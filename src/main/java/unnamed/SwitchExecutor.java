/*
 * Executor chosen by mode: 0 forwards each command to the executor reached through
 * TaskExecutorHolder's shared instance, and any other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
    public final int mode;

    public SwitchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                TaskExecutorHolder.getInstance().delegate.executor.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
