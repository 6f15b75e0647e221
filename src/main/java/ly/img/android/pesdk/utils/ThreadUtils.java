package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread and the background worker: runnables for either side.
 */
public final class ThreadUtils {

    /**
     * Read once, when the class is loaded.
     */
    public static final int CPU_CORE_COUNT = Runtime.getRuntime().availableProcessors();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Made on first use by getWorker.
     */
    private static WorkerThread worker;

    private ThreadUtils() {
    }

    /**
     * Runs at once when called on the main thread, else posts it there.
     */
    public static void runOnMainThread(@NonNull MainThreadRunnable runnable) {
        // Only the main thread has the main looper, so this tells whether the caller is on it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    /**
     * Always posts, so the runnable runs after the caller has returned.
     */
    public static void postToMainThread(@NonNull MainThreadRunnable runnable) {
        mainHandler.post(runnable);
    }

    @NonNull
    public static synchronized WorkerThread getWorker() {
        if (worker == null) {
            worker = new WorkerThread();
        }
        return worker;
    }

    /**
     * Work for the main thread.
     */
    public abstract static class MainThreadRunnable implements Runnable {
        @Override
        public abstract void run();
    }

    /**
     * Work for the worker. Tasks with the same id run one after another, in the order they were
     * added; tasks with different ids may run at the same time.
     */
    public abstract static class WorkerThreadRunnable implements Runnable {
        @NonNull
        private final String id;

        protected WorkerThreadRunnable(@NonNull String id) {
            this.id = id;
        }

        @NonNull
        public String getId() {
            return id;
        }

        @Override
        public abstract void run();
    }

    /**
     * Each task added runs, one after another.
     */
    public abstract static class SequencedThreadRunnable extends WorkerThreadRunnable {
        public SequencedThreadRunnable(@NonNull String id) {
            super(id);
        }
    }

    /**
     * Adding it drops the tasks of its id that wait and have not started yet: only the newest runs.
     */
    public abstract static class ReplaceThreadRunnable extends WorkerThreadRunnable {
        public ReplaceThreadRunnable(@NonNull String id) {
            super(id);
        }
    }

    /**
     * Runs the tasks of each id in sequence on a pool of background threads.
     */
    public static final class WorkerThread {
        /**
         * The cached pool gives each busy id a thread and reuses threads that have gone idle.
         */
        private final ExecutorService executor = Executors.newCachedThreadPool();
        private final HashMap<String, ArrayDeque<WorkerThreadRunnable>> queues = new HashMap<>();

        private WorkerThread() {
        }

        public void addTask(@NonNull WorkerThreadRunnable task) {
            final String id = task.getId();
            synchronized (queues) {
                ArrayDeque<WorkerThreadRunnable> queue = queues.get(id);
                // No queue means no runner for this id; the first task starts one. An existing
                // queue means a runner is busy and will take the task.
                if (queue == null) {
                    queue = new ArrayDeque<>();
                    queues.put(id, queue);
                    queue.add(task);
                    executor.execute(new QueueRunner(id, queue));
                    return;
                }
                if (task instanceof ReplaceThreadRunnable) {
                    // The head of the queue is the running task: only the waiting ones are dropped.
                    Iterator<WorkerThreadRunnable> waiting = queue.iterator();
                    // A queue in the map is never empty, so next() returns the running head.
                    waiting.next();
                    while (waiting.hasNext()) {
                        waiting.next();
                        waiting.remove();
                    }
                }
                queue.add(task);
            }
        }

        private final class QueueRunner implements Runnable {
            private final String id;
            private final ArrayDeque<WorkerThreadRunnable> queue;

            QueueRunner(String id, ArrayDeque<WorkerThreadRunnable> queue) {
                this.id = id;
                this.queue = queue;
            }

            @Override
            public void run() {
                while (true) {
                    WorkerThreadRunnable task;
                    synchronized (queues) {
                        // peek, not poll: the task stays at the head while it runs. This way
                        // addTask starts no second runner and a replace task leaves it alone.
                        task = queue.peek();
                    }
                    try {
                        // The lock is not held while the task runs, so tasks may be added
                        // meanwhile.
                        task.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    synchronized (queues) {
                        queue.poll();
                        // The emptiness check and the removal share one lock. A task added later
                        // then finds no queue and starts a new runner.
                        if (queue.isEmpty()) {
                            queues.remove(id);
                            return;
                        }
                    }
                }
            }
        }
    }
}
