/*
 * Prepares the workspace for a template. It sets up the toolbar and loads the FrameItem from
 * stored JSON if it is missing or empty. It then shows the loading overlay with a delayed timeout
 * and computes the grid size and mask count on the Default dispatcher. Afterwards it sizes the
 * workspace view to screen width at the template's aspect ratio. Since views are touched before
 * and after withContext, the caller's coroutine must run on the main thread.
 */
package com.dravorio.maker.instagram.post.main

import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.model.FrameItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

import org.json.JSONObject

import unnamed.FaqHelper as AppUtils
import unnamed.Constants
import unnamed.ImageFileUtils
import unnamed.StorageHelper
import unnamed.Constants as Constants2

internal suspend fun WorkSpaceActivity.setupTemplate() {
    setSupportActionBar(findViewById(R.id.toolBarWorkSpace))
    supportActionBar!!.title = ""
    supportActionBar!!.show()
    WorkSpaceActivity.updateWorkSpaceMode(1, this)
    // Existing frame data is kept. The template is parsed only when frameItem is null or has no
    // data.
    if (frameItem == null || frameItem!!.data.size == 0) {
        frameItem = AppUtils.createGson().fromJson(StorageHelper.readTemplateJson(getActivity(), templateName),
            FrameItem::class.java) as FrameItem?
    }
    findViewById<FrameLayout>(R.id.layoutLoadingWorkSpace).visibility = View.VISIBLE
    // loadingTimeout is scheduled 10000 ms out, in parallel with the setup below.
    loadingHandler.postDelayed(loadingTimeout, 10000L)
    withContext(Dispatchers.Default) {
        var length = 0
        ImageFileUtils.selectedPosition = -1
        ImageFileUtils.folderName = templateName
        // frameItem!! throws if the template JSON did not parse to a non-null FrameItem.
        rows = frameItem!!.row
        columns = frameItem!!.cols
        // For example, 3 columns and 2 rows give a width of 3*CELL_SIZE and a height of
        // 2*CELL_SIZE.
        workSpaceWidth = columns * Constants2.CELL_SIZE
        workSpaceHeight = rows * Constants2.CELL_SIZE
        // Blank templates leave loadedCount at 0. Otherwise the raw JSON is reread and each "mask"
        // entry in "data" is counted, so two masks and one sticker give 2.
        if (frameItem!!.blank != 1) {
            val objFile = JSONObject(StorageHelper.readTemplateJson(getActivity(), templateName))
            if (objFile.length() > 0) {
                val transform = objFile.getJSONArray("data")
                val count = transform.length()
                for (i in 0 until count) {
                    if (transform.getJSONObject(i).getString("type") == "mask") {
                        length++
                    }
                }
            }
        }
        ImageFileUtils.loadedCount = length
    }
    try {
        // The ratio is height over width in double. For 2 rows and 3 columns it is 0.667, so a
        // 1080 px wide screen gets a height of 720.
        val ratio = workSpaceHeight.toDouble() / workSpaceWidth
        val lpWorkSpace = findViewById<RelativeLayout>(R.id.layoutWorkSpace).layoutParams as ConstraintLayout.LayoutParams
        lpWorkSpace.width = getActivity().windowManager.defaultDisplay.let {
            DisplayMetrics().also { metric -> it.getMetrics(metric) }
        }.widthPixels
        lpWorkSpace.height = (getActivity().windowManager.defaultDisplay.let {
            DisplayMetrics().also { metric -> it.getMetrics(metric) }
        }.widthPixels * ratio).roundToInt()
        findViewById<RelativeLayout>(R.id.layoutWorkSpace).layoutParams = lpWorkSpace
        // LayoutReadyListener continues the setup once the resized view has been laid out.
        findViewById<RelativeLayout>(R.id.layoutWorkSpace).getViewTreeObserver()
            .addOnGlobalLayoutListener(LayoutReadyListener(this))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
