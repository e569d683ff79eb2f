// Stand-in for SnappyLinearLayoutManager of the snappysmoothscroller library (com.nshmura:snappysmoothscroller,
// relocated by the app's build into ...views.snappysmoothscroller), which Maven Central does not serve. Written
// from its callers: a LinearLayoutManager whose smoothScrollToPosition snaps the target item by a SnapType, with
// start/end offsets, a duration and an interpolator. Setters that callers use under two names share one field.
package com.dravorio.maker.instagram.post.views.snappysmoothscroller;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyLinearLayoutManager extends LinearLayoutManager {

    private SnapType snapType = SnapType.VISIBLE;
    /** Scroll time in ms for the final snap; a negative value keeps the platform's deceleration time. */
    private int duration = -1;
    private Interpolator interpolator = new DecelerateInterpolator();
    private int startOffset = 0;
    private int endOffset = 0;

    /** Every caller lays a strip across the screen with this one: horizontal. */
    public SnappyLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType == null ? SnapType.VISIBLE : snapType;
    }

    public SnapType getSnapType() {
        return snapType;
    }

    public void setSnapDuration(int duration) {
        this.duration = duration;
    }

    public void setScrollDuration(int duration) {
        this.duration = duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSnapInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new DecelerateInterpolator() : interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        setSnapInterpolator(interpolator);
    }

    public void setStartOffset(int offset) {
        this.startOffset = offset;
    }

    public void setEndOffset(int offset) {
        this.endOffset = offset;
    }

    public void setSnapPaddingStart(int padding) {
        this.startOffset = padding;
    }

    public void setSnapPaddingEnd(int padding) {
        this.endOffset = padding;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SnapScroller scroller = new SnapScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** Smooth scroller that places the target by the manager's snap type once it is laid out. */
    private final class SnapScroller extends LinearSmoothScroller {

        SnapScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            switch (snapType) {
                case START:
                    return boxStart + startOffset - viewStart;
                case END:
                    return boxEnd - endOffset - viewEnd;
                case CENTER:
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                case VISIBLE:
                default:
                    int toStart = boxStart + startOffset - viewStart;
                    if (toStart > 0) {
                        return toStart;
                    }
                    int toEnd = boxEnd - endOffset - viewEnd;
                    return toEnd < 0 ? toEnd : 0;
            }
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
            int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
            int distance = (int) Math.sqrt((double) dx * dx + (double) dy * dy);
            int time = duration >= 0 ? duration : calculateTimeForDeceleration(distance);
            if (time > 0) {
                action.update(-dx, -dy, time, interpolator);
            }
        }
    }
}
