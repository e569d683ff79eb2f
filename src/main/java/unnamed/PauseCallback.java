/*
 * On apply, stops the fragment first if the descriptor asks for stop on pause, then prepares and
 * pauses it, and returns the result source's result. The input argument is ignored.
 */
package unnamed;

public final class PauseCallback implements Callback {
    public final FragmentHost fragment;
    public final AdResponseData descriptor;
    public final ResultSource commonParams;

    public PauseCallback(final FragmentHostImpl fragment, final AdResponseData descriptor, final ResultSource commonParams) {
        this.fragment = fragment;
        this.descriptor = descriptor;
        this.commonParams = commonParams;
    }

    @Override
    public final Object apply(final Object o) {
        if (this.descriptor.stopOnPause) {
            this.fragment.stop();
        }
        this.fragment.prepareForPause();
        this.fragment.onPause();

        return this.commonParams.getResult();
    }
}
