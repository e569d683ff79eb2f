package unnamed

/** Handle whose disposal does nothing and which never takes on a child's cancellation. */
public object NonDisposableHandle : DisposableHandle, ChildJob {

    public override val parent: Job? get() = null

    public override fun dispose() {}

    /**
     * A child's cancellation is never taken on here, so nothing else is cancelled through this
     * handle.
     */
    public override fun childCancelled(cause: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
