// Stand-in for RoundedHorizontalProgressBar, a third-party progress bar that the app carries
// relocated and that no registry serves: a horizontal platform ProgressBar (the splash screen's
// loading bar), with nothing more than the platform view offers.
package com.dravorio.maker.instagram.post.views.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
