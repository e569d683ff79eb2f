package unnamed;

/**
 * A target that handles a click itself; ActionClickListener4 passes mode 0 clicks on to it.
 */
public interface ClickTarget {
    void onTargetClick();
}
