package unnamed;

/**
 * What the editor does in the background: busy while a step runs, and the step that waits for it
 * (WorkspaceRunnable 0 ends it once the editor is free).
 */
public final class EditorState {
    public boolean busy = false;
    public Runnable pendingAction = null;
}
