/*
 * Adds system window insets to a view's relative padding for the bottom edge and/or the two
 * horizontal edges, applies that padding to the view, then passes the same insets and padding to
 * an optional delegate. Left and right insets are mapped to start and end according to layout
 * direction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$c;

import java.util.WeakHashMap;

public final class BottomAppBarInsetsListener implements InsetsUtils.OnApplyInsetsListener {
    /**
     * When true, the bottom inset is added to the bottom padding.
     */
    public final boolean applyBottom;
    /**
     * When true, the left inset is added to whichever padding side is the left edge in the current
     * direction.
     */
    public final boolean applyStart;
    /**
     * When true, the right inset is added to whichever padding side is the right edge in the
     * current direction.
     */
    public final boolean applyEnd;
    public final InsetsUtils.OnApplyInsetsListener delegate;

    public BottomAppBarInsetsListener(boolean applyBottom, boolean applyStart, boolean applyEnd, BottomAppBar$c delegate) {
        this.applyBottom = applyBottom;
        this.applyStart = applyStart;
        this.applyEnd = applyEnd;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, InsetsUtils.RelativePadding padding) {
        if (this.applyBottom) {
            padding.bottom += insets.getBottomInset();
        }
        // In right-to-left layout the left edge is the end, so a left inset goes to padding.end
        // and a right inset to padding.start; for example, RTL with a left inset of 24 adds 24 to
        // end.
        boolean isRtl = InsetsUtils.isLayoutRtl(view);
        if (this.applyStart) {
            if (isRtl) {
                padding.end += insets.getLeftInset();
            } else {
                padding.start += insets.getLeftInset();
            }
        }
        if (this.applyEnd) {
            if (isRtl) {
                padding.start += insets.getRightInset();
            } else {
                padding.end += insets.getRightInset();
            }
        }
        int start = padding.start;
        int top = padding.top;
        int end = padding.end;
        int bottom = padding.bottom;
        WeakHashMap<View, ViewPropertyCompat> weakHashMap = ViewUtils3.viewProperties;
        ((ViewUtils3.PaddingHelper) null).setPaddingRelative(view, start, top, end, bottom);
        // The delegate sees the already enlarged padding. With no delegate the insets are returned
        // unchanged, so this listener consumes none of them.
        InsetsUtils.OnApplyInsetsListener listener = this.delegate;
        return listener != null ? listener.onApplyWindowInsets(view, insets, padding) : insets;
    }
}
