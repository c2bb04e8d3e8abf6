/*
 * Runs each task once after its delay on one shared daemon thread, so tasks never overlap and
 * never keep the process alive.
 */
package twslaunch.jutils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Runs tasks once after a delay, on one daemon thread. */
public final class Scheduler {
    private static final ScheduledExecutorService s_timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Scheduler");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Tasks due at the same time run one after another.
     */
    public static void schedule(long delayMs, final Runnable task) {
        s_timer.schedule(new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // Logged here because the executor would otherwise keep the exception in a
                    // future that nothing reads.
                    jutils.NumberUtils.logError(e);
                }
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }
}
