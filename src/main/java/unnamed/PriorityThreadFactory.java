/*
 * Thread factory that names every thread "fonts-androidx" and gives each one background priority.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable target, String name, int priority) {
            super(target, name);
            this.priority = priority;
        }

        @Override
        public final void run() {
            // The priority is set inside run because Process.setThreadPriority applies to the
            // calling thread, so it must be called on the new thread before the task starts.
            Process.setThreadPriority(priority);
            super.run();
        }
    }

    public final String name = "fonts-androidx";
    public final int priority = Process.THREAD_PRIORITY_BACKGROUND;

    @Override
    public final Thread newThread(Runnable r) {
        return new PriorityThread(r, name, priority);
    }
}
