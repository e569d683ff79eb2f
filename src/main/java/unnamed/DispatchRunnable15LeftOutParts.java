package unnamed;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

// The default kind of DispatchRunnable15, left out of the build: nothing posts it, and the
// editor's PendingTask it runs is not in WorkSpaceActivity yet.
final class DispatchRunnable15LeftOutParts {
    static void run(int kind, Object target, Object argument) {
        switch (kind) {
            default:
                // Any kind outside 0 to 7 runs the workspace pending task.
                WorkSpaceActivity.PendingTask pendingTask = (WorkSpaceActivity.PendingTask) target;
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) argument;

                WorkSpaceActivity.PendingTask.run(pendingTask, workSpaceActivity);
                break;
        }
    }
}
