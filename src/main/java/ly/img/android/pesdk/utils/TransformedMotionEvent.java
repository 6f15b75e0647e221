package ly.img.android.pesdk.utils;

import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.view.MotionEvent;

import ly.img.android.pesdk.backend.model.chunk.Transformation;

/**
 * A {@link MotionEvent} seen through the preview's transformation: its positions are in image
 * coordinates, while {@link #getScreenEvent()} gives the same event in screen coordinates.
 * <p>
 * A gesture is measured from its last checkpoint (a finger going down or up, see
 * {@link #isCheckpoint()}): {@link #getTransformDifference()} tells how the fingers moved,
 * turned and spread since then. At each checkpoint the positions of the fingers and the
 * transformation are taken, and every event until the next checkpoint is mapped into the image
 * through that same transformation. So a gesture that itself changes the preview's transformation
 * (panning the crop, for example) is measured in the image as it was when the gesture started.
 * <p>
 * Touch input is a single stream on the main thread, so the taken start is shared by all
 * instances.
 */
public class TransformedMotionEvent {

    /**
     * Holds up to 32 released instances for all callers; recycling into a full pool drops the
     * instance, and taking from an empty pool creates a new one.
     */
    private static final TransformedMotionEvent[] reusePool = new TransformedMotionEvent[32];

    /**
     * Screen to image at the last checkpoint.
     */
    private static final Transformation startInverted = Transformation.permanent();
    /**
     * Up to two fingers are followed: their pointer ids and screen positions at the last
     * checkpoint.
     */
    private static final int[] startPointerIds = new int[2];
    private static final float[] startScreenPositions = new float[4];
    private static int startPointerCount = 0;

    private MotionEvent event;
    private boolean isScreenEvent;
    private boolean hasFixedCenterPoint;
    private final float[] fixedCenterPoint = new float[2];
    /**
     * Set on recycle so that a second recycle of the same instance does not put it into the pool
     * twice.
     */
    private volatile boolean isRecycled = false;

    private TransformedMotionEvent() {
    }

    /**
     * The event as it is, image and screen coordinates are the same.
     *
     * @param event the event of the view
     */
    @NonNull
    public static TransformedMotionEvent obtain(@NonNull MotionEvent event) {
        return obtain(event, null);
    }

    /**
     * The event mapped into the image.
     *
     * @param event          the event of the view
     * @param transformation the transformation from image to screen coordinates; it is taken at
     *                       each checkpoint and used until the next one. Null means none.
     */
    @NonNull
    public static TransformedMotionEvent obtain(@NonNull MotionEvent event, @Nullable Matrix transformation) {
        TransformedMotionEvent transformedEvent = obtainEmpty();
        transformedEvent.event = event;
        transformedEvent.isScreenEvent = false;
        // At a checkpoint the start is taken from this event itself. Its getTransformDifference()
        // then shows no movement, and its positions are mapped through the new transformation.
        if (transformedEvent.isCheckpoint()) {
            takeStart(event, transformation);
        }
        return transformedEvent;
    }

    private static TransformedMotionEvent obtainEmpty() {
        TransformedMotionEvent transformedEvent = null;
        synchronized (reusePool) {
            for (int i = 0; i < reusePool.length; i++) {
                if (reusePool[i] != null) {
                    transformedEvent = reusePool[i];
                    reusePool[i] = null;
                    break;
                }
            }
        }
        if (transformedEvent == null) {
            transformedEvent = new TransformedMotionEvent();
        }
        // A pooled instance keeps the state of its last use; the reset makes the fixed centre hold
        // for one instance only.
        transformedEvent.isRecycled = false;
        transformedEvent.hasFixedCenterPoint = false;
        return transformedEvent;
    }

    private static void takeStart(MotionEvent event, @Nullable Matrix transformation) {
        if (transformation != null) {
            transformation.invert(startInverted);
        } else {
            startInverted.reset();
        }
        // A finger going up is still in its ACTION_POINTER_UP event, but the gesture goes on
        // without it.
        int leavingIndex = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        // Only the first two fingers that stay are followed, so further fingers do not change the
        // difference.
        for (int i = 0, pointerCount = event.getPointerCount(); i < pointerCount && count < 2; i++) {
            if (i != leavingIndex) {
                startPointerIds[count] = event.getPointerId(i);
                startScreenPositions[count * 2] = event.getX(i);
                startScreenPositions[count * 2 + 1] = event.getY(i);
                count++;
            }
        }
        // Every checkpoint leaves at least one finger, so 0 means that no checkpoint has been
        // taken yet.
        startPointerCount = count;
    }

    /**
     * Returns this instance to the pool; it must not be used afterwards.
     */
    public void recycle() {
        if (!isRecycled) {
            isRecycled = true;
            // Only the reference is dropped; the MotionEvent itself is not recycled here.
            event = null;
            synchronized (reusePool) {
                for (int i = 0; i < reusePool.length; i++) {
                    if (reusePool[i] == null) {
                        reusePool[i] = this;
                        break;
                    }
                }
            }
        }
    }

    /**
     * @return the same event in screen coordinates.
     */
    @NonNull
    public TransformedMotionEvent getScreenEvent() {
        // A separate pooled instance over the same MotionEvent, to be recycled on its own. It
        // takes no new start and begins without a fixed centre.
        TransformedMotionEvent screenEvent = obtainEmpty();
        screenEvent.event = event;
        screenEvent.isScreenEvent = true;
        return screenEvent;
    }

    /**
     * @return true when a finger goes down or up while others stay (not for the last one going
     * up, see {@link #isRelease()}): the gesture starts again from here.
     */
    public boolean isCheckpoint() {
        // ACTION_UP is left out: no finger is left to start from, so the last start stays until
        // the next ACTION_DOWN.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                return true;
            default:
                return false;
        }
    }

    /**
     * @return true when the gesture ends (the last finger goes up or the gesture is cancelled).
     */
    public boolean isRelease() {
        int action = event.getActionMasked();
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    public int getActionMasked() {
        return event.getActionMasked();
    }

    public int getPointerCount() {
        return event.getPointerCount();
    }

    /**
     * @param index the pointer index
     * @return a new array with the position of that pointer.
     */
    @NonNull
    @Size(2)
    public float[] getPosition(int index) {
        float[] position = new float[]{event.getX(index), event.getY(index)};
        if (!isScreenEvent) {
            // Uses the inversion taken at the last checkpoint, so positions stay comparable over
            // the gesture even if the preview's transformation changes meanwhile.
            startInverted.mapPoints(position);
        }
        return position;
    }

    /**
     * @param position the array that gets the position
     * @return the given array with the centre of all pointers.
     */
    @NonNull
    @Size(2)
    public float[] getInterpolatedPosition(@NonNull @Size(2) float[] position) {
        float x = 0;
        float y = 0;
        // Averages every pointer, including one going up in ACTION_POINTER_UP and any beyond the
        // two that are followed.
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        position[0] = x / pointerCount;
        position[1] = y / pointerCount;
        if (!isScreenEvent) {
            startInverted.mapPoints(position);
        }
        return position;
    }

    /**
     * Fixes the centre of the gesture at a point (in the coordinates of this event), for turning
     * and scaling something around it: with one finger the turn and the scale are then measured
     * around that point, and the centre does not move ({@link TransformDiff#xDiff} and
     * {@link TransformDiff#yDiff} are 0). It holds for this instance only.
     */
    public void setFixedCenterPoint(float x, float y) {
        hasFixedCenterPoint = true;
        fixedCenterPoint[0] = x;
        fixedCenterPoint[1] = y;
    }

    /**
     * @return the movement since the last checkpoint, in the coordinates of this event. Recycle it
     * after use.
     */
    @NonNull
    public TransformDiff getTransformDifference() {
        float[] start = new float[4];
        float[] current = new float[4];
        int count = startPointerCount;
        if (count == 0) {
            // No checkpoint seen yet: this event is the start.
            count = Math.min(event.getPointerCount(), 2);
            // Start and current are the same, so the result is no movement, no turn and a scale of
            // 1.
            for (int i = 0; i < count; i++) {
                start[i * 2] = current[i * 2] = event.getX(i);
                start[i * 2 + 1] = current[i * 2 + 1] = event.getY(i);
            }
        } else {
            // Copied so that the mapping below leaves the shared start in screen coordinates for
            // the next event.
            System.arraycopy(startScreenPositions, 0, start, 0, 4);
            for (int i = 0; i < count; i++) {
                // Fingers are matched by pointer id because pointer indices shift when another
                // finger goes down or up.
                int index = event.findPointerIndex(startPointerIds[i]);
                if (index < 0) {
                    // A followed finger that is gone falls back to the pointer at the same index,
                    // or to the last pointer if there are fewer.
                    index = Math.min(i, event.getPointerCount() - 1);
                }
                current[i * 2] = event.getX(index);
                current[i * 2 + 1] = event.getY(index);
            }
        }
        if (!isScreenEvent) {
            // Both are mapped before centres, distances and angles are taken, so all results are
            // in this event's coordinates.
            startInverted.mapPoints(start);
            startInverted.mapPoints(current);
        }

        float startCenterX, startCenterY, currentCenterX, currentCenterY;
        // A fixed centre wins even with two fingers. Then xDiff and yDiff are 0, while the turn
        // and the spread still come from the two fingers.
        if (hasFixedCenterPoint) {
            startCenterX = currentCenterX = fixedCenterPoint[0];
            startCenterY = currentCenterY = fixedCenterPoint[1];
        } else if (count >= 2) {
            startCenterX = (start[0] + start[2]) / 2f;
            startCenterY = (start[1] + start[3]) / 2f;
            currentCenterX = (current[0] + current[2]) / 2f;
            currentCenterY = (current[1] + current[3]) / 2f;
        } else {
            startCenterX = start[0];
            startCenterY = start[1];
            currentCenterX = current[0];
            currentCenterY = current[1];
        }

        // Turn and spread: of the line between two fingers, or of the line from the fixed centre
        // to one finger. One finger alone neither turns nor spreads.
        float startDistance = 0;
        float currentDistance = 0;
        float startAngle = 0;
        float currentAngle = 0;
        if (count >= 2) {
            startDistance = distance(start[0], start[1], start[2], start[3]);
            currentDistance = distance(current[0], current[1], current[2], current[3]);
            startAngle = angle(start[0], start[1], start[2], start[3]);
            currentAngle = angle(current[0], current[1], current[2], current[3]);
        } else if (hasFixedCenterPoint) {
            startDistance = distance(startCenterX, startCenterY, start[0], start[1]);
            currentDistance = distance(currentCenterX, currentCenterY, current[0], current[1]);
            startAngle = angle(startCenterX, startCenterY, start[0], start[1]);
            currentAngle = angle(currentCenterX, currentCenterY, current[0], current[1]);
        }

        // Java's % keeps the sign, so the result is brought into (-180, 180]. A turn from 170 to
        // -170 gives -340, which becomes 20.
        float angleDiff = (currentAngle - startAngle) % 360f;
        if (angleDiff > 180f) {
            angleDiff -= 360f;
        } else if (angleDiff <= -180f) {
            angleDiff += 360f;
        }

        TransformDiff diff = TransformDiff.obtain();
        diff.startX = startCenterX;
        diff.startY = startCenterY;
        diff.currentX = currentCenterX;
        diff.currentY = currentCenterY;
        diff.xDiff = currentCenterX - startCenterX;
        diff.yDiff = currentCenterY - startCenterY;
        // A start distance of 0 gives a scale of 1 instead of a division by zero. This happens
        // with one finger and no fixed centre, with two fingers on one spot, or with the finger on
        // the fixed centre.
        diff.scale = startDistance > 0 ? currentDistance / startDistance : 1f;
        diff.angleDiff = angleDiff;
        diff.distance = currentDistance;
        diff.distanceDiff = currentDistance - startDistance;
        return diff;
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    public static float distance(@Size(2) float[] position1, @Size(2) float[] position2) {
        return distance(position1[0], position1[1], position2[0], position2[1]);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * @param distance      the distance of the finger from the centre of the turn
     * @param snapRangeInDp the length of the arc that snaps
     * @param density       the screen density
     * @return the angle in degrees around a snap point in which a turn snaps to it: the same arc
     * spans a larger angle close to the centre (infinite at the centre).
     */
    public static float calcSnapArea(float distance, float snapRangeInDp, float density) {
        // Arc length over radius gives radians. For example, 10 dp at density 2 and a distance of
        // 40 px give 0.5 rad, about 28.6 degrees. A distance of 0 gives Infinity.
        return (float) Math.toDegrees(snapRangeInDp * density / distance);
    }

    /**
     * Maps a free angle into the snap system: an angle within the snap area of a snap point becomes
     * that point, and the angles between two snap areas are stretched over the whole range
     * between the two points, so the angle changes without jumps.
     *
     * @param angle            the angle in degrees
     * @param sortedSnapPoints the snap points in ascending order, from 0 to 360
     * @param snapArea         half the width of the range around a snap point that snaps to it
     * @return the snapped angle
     */
    public static float mapToSnapSystem(float angle, @NonNull float[] sortedSnapPoints, float snapArea) {
        // An angle outside the range of the snap points is returned as it is. Points from 0 to 360
        // cover every wrapped angle.
        angle = wrapTo360(angle);
        for (int i = 0; i < sortedSnapPoints.length - 1; i++) {
            float lowerPoint = sortedSnapPoints[i];
            float upperPoint = sortedSnapPoints[i + 1];
            if (angle >= lowerPoint && angle <= upperPoint) {
                // Capped at half the gap so that the areas of two neighbouring points never
                // overlap.
                float area = Math.min(snapArea, (upperPoint - lowerPoint) / 2f);
                float lower = lowerPoint + area;
                float upper = upperPoint - area;
                if (upper <= lower) {
                    // The two snap areas meet: every angle snaps to the nearer point.
                    return angle < lower ? lowerPoint : upperPoint;
                } else if (angle <= lower) {
                    return lowerPoint;
                } else if (angle >= upper) {
                    return upperPoint;
                } else {
                    // Stretches (lower, upper) over (lowerPoint, upperPoint). With points 0 and 90
                    // and an area of 10, 45 stays 45 and 20 becomes 10 * 90 / 70, about 12.86.
                    return lowerPoint + (angle - lower) * (upperPoint - lowerPoint) / (upper - lower);
                }
            }
        }
        return angle;
    }

    /**
     * The inverse of {@link #mapToSnapSystem(float, float[], float)}: a snap point stays itself (the
     * middle of its snap area), any other angle goes back into the free range between the two
     * snap areas around it.
     *
     * @param angle            the snapped angle in degrees
     * @param sortedSnapPoints the snap points in ascending order, from 0 to 360
     * @param snapArea         half the width of the range around a snap point that snaps to it
     * @return the free angle
     */
    public static float mapFromSnapSystem(float angle, @NonNull float[] sortedSnapPoints, float snapArea) {
        angle = wrapTo360(angle);
        for (int i = 0; i < sortedSnapPoints.length - 1; i++) {
            float lowerPoint = sortedSnapPoints[i];
            float upperPoint = sortedSnapPoints[i + 1];
            if (angle == lowerPoint) {
                return lowerPoint;
            } else if (angle == upperPoint) {
                return upperPoint;
            } else if (angle > lowerPoint && angle < upperPoint) {
                float area = Math.min(snapArea, (upperPoint - lowerPoint) / 2f);
                float lower = lowerPoint + area;
                float upper = upperPoint - area;
                // Shrinks the range back, undoing the example in mapToSnapSystem: 12.86 between 0
                // and 90 with an area of 10 gives 10 + 12.86 * 70 / 90, about 20.
                return lower + (angle - lowerPoint) * (upper - lower) / (upperPoint - lowerPoint);
            }
        }
        return angle;
    }

    private static float wrapTo360(float angle) {
        // Brings any angle into [0, 360). For example, -30 % 360 is -30, which becomes 330, and
        // 360 becomes 0.
        return ((angle % 360f) + 360f) % 360f;
    }

    /**
     * The movement of a gesture since its last checkpoint.
     */
    public static class TransformDiff {
        private static final TransformDiff[] reusePool = new TransformDiff[32];
        private volatile boolean isRecycled = false;

        /**
         * The movement of the centre (of the fingers, or the fixed centre).
         */
        public float xDiff;
        public float yDiff;
        /**
         * The spread: current distance / start distance (1 when there is nothing to measure).
         */
        public float scale;
        /**
         * The turn in degrees, from -180 to 180.
         */
        public float angleDiff;
        /**
         * The current distance between the two fingers, or from the fixed centre to the finger;
         * 0 for a single finger without a fixed centre.
         */
        public float distance;
        /**
         * The current distance minus the distance at the start.
         */
        public float distanceDiff;
        public float startX;
        public float startY;
        public float currentX;
        public float currentY;

        private TransformDiff() {
        }

        /**
         * Only getTransformDifference() obtains these, and it overwrites every public field
         * afterwards.
         */
        static TransformDiff obtain() {
            synchronized (reusePool) {
                for (int i = 0; i < reusePool.length; i++) {
                    TransformDiff diff = reusePool[i];
                    if (diff != null) {
                        reusePool[i] = null;
                        diff.isRecycled = false;
                        return diff;
                    }
                }
            }
            return new TransformDiff();
        }

        /**
         * A second recycle does nothing. The instance must not be read after recycling, because
         * the next obtain hands it out again.
         */
        public void recycle() {
            if (!isRecycled) {
                isRecycled = true;
                synchronized (reusePool) {
                    for (int i = 0; i < reusePool.length; i++) {
                        if (reusePool[i] == null) {
                            reusePool[i] = this;
                            break;
                        }
                    }
                }
            }
        }
    }
}
