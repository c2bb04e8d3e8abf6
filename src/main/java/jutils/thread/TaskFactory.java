package jutils.thread;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static CoalescingTask create(int delayMs, Runnable task) {
        return new CoalescingTask(delayMs, task);
    }
}
