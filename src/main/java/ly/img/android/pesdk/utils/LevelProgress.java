package ly.img.android.pesdk.utils;

import java.util.TreeMap;

/**
 * Progress of nested work. Level 0 is the outermost loop; each higher level splits one step of
 * the levels below it. Starting a step on a level restarts the levels above it.
 */
public class LevelProgress {
    private final TreeMap<Integer, int[]> levels = new TreeMap<>();

    public synchronized void reset() {
        levels.clear();
    }

    /**
     * @param level    the nesting level.
     * @param progress the steps done on that level.
     * @param max      the number of steps on that level.
     */
    public synchronized void setLevelProgress(int level, int progress, int max) {
        // tailMap(level, false) holds only the higher levels. Clearing them restarts the inner
        // work of the new step.
        levels.tailMap(level, false).clear();
        levels.put(level, new int[]{progress, max});
    }

    /**
     * @return the progress of the whole work, from 0 to 1.
     */
    public synchronized float getProgressF() {
        float progress = 0;
        float stepSize = 1;
        for (int[] level : levels.values()) {
            // A level with no steps ends the sum and avoids a division by zero.
            if (level[1] <= 0) {
                break;
            }
            // Example: level 0 at 1 of 4 and level 1 at 2 of 4 give 1/4 + 1/4 * 2/4 = 0.375.
            progress += stepSize * level[0] / level[1];
            stepSize /= level[1];
        }
        return Math.max(0f, Math.min(progress, 1f));
    }
}
