/*
 * Wraps a runnable and a millisecond delay in a new CoalescingTask.
 */
package jutils.thread;

public final class TaskFactory {
    public static CoalescingTask create(int delayMs, Runnable task) {
        return new CoalescingTask(delayMs, task);
    }
}
