/*
 * Runnable whose type picks one of three jobs, with three untyped slots cast to what that job
 * expects. Type 0 wraps a runnable and error callback in a TaskRunnable2 and hands it to an
 * executor. Type 1 makes an IntentService handle an intent and then completes a Completer with
 * null. Any other type builds a performance message around a trace and dispatches it through a
 * MetricsRecorder with the process state.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.perf.v1.ApplicationProcessState;

public final class RunnableTask implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public RunnableTask(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskExecutor taskExecutor = (TaskExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                TaskRunner2.ErrorCallback errorCallback = (TaskRunner2.ErrorCallback) this.third;
                // getClass throws NullPointerException when the slot is null, so a missing
                // receiver fails before any work starts.
                taskExecutor.getClass();
                TaskRunnable2 taskRunnable = new TaskRunnable2(runnable, 2, errorCallback);
                taskExecutor.executor.execute(taskRunnable);
                return;
            case 1:
                IntentService service = (IntentService) this.first;
                Intent intent = (Intent) this.second;
                Completer completer = (Completer) this.third;
                service.getClass();
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    completer.complete(null);
                }
            default:
                MetricsRecorder recorder = (MetricsRecorder) this.first;
                com.google.firebase.perf.v1.i trace = (com.google.firebase.perf.v1.i) this.second;
                ApplicationProcessState state = (ApplicationProcessState) this.third;
                Logger2 logger = MetricsRecorder.logger;
                recorder.getClass();
                com.google.firebase.perf.v1.g.b builder = com.google.firebase.perf.v1.g.J();
                builder.q();
                com.google.firebase.perf.v1.g.F(builder.w, trace);
                recorder.dispatch(builder, state);
        }
    }
}
