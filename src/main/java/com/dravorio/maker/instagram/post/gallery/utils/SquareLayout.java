/*
 * A FrameLayout whose height always equals the width it is given, so its children are laid out in
 * a square box.
 */
package com.dravorio.maker.instagram.post.gallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SquareLayout extends FrameLayout {

    /**
     * Both constructors reject a null context or AttributeSet.
     */
    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        new LinkedHashMap();
    }

    public SquareLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        new LinkedHashMap();
    }

    /**
     * The height spec from the parent is ignored entirely, so an exact parent height has no effect
     * here.
     */
    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides to keep the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
