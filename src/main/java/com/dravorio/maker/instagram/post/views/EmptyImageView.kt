/*
 * A plain AppCompatImageView with no added behavior, built either from XML or directly from an
 * activity.
 */
package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

class EmptyImageView : AppCompatImageView{

    constructor(context: Context, attr: AttributeSet):super(context, attr)
    constructor(context: AppCompatActivity) : super(context, null)
}
