package com.dravorio.maker.instagram.post.croppy.ui

import android.app.Application
import android.graphics.RectF

import androidx.lifecycle.AndroidViewModel

import com.dravorio.maker.instagram.post.croppy.inputview.SizeInputViewType
import com.dravorio.maker.instagram.post.croppy.main.CropRequest
import com.dravorio.maker.instagram.post.croppy.main.CroppyTheme
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio

import unnamed.ColorResources
import unnamed.CropViewState
import unnamed.DisposableBag
import unnamed.LiveValue
import unnamed.ResizedBitmap
import unnamed.SizeInputData

class ImageCropViewModel(app: Application) : AndroidViewModel(app) {
  val app: Application = app

  var cropRequest: CropRequest? = null
  val disposables = DisposableBag()
  val cropState = LiveValue<CropViewState>()
  val uiEvents = LiveValue<ResizedBitmap>()

  init {
    val state = CropViewState(
        croppyTheme = CroppyTheme(accentColor = ColorResources.blue),
        aspectRatio = AspectRatio.ASPECT_FREE,
        sizeInputData = null
    )
    cropState.value = state
  }

  /**
   * Leaves the state null if it was never set. Otherwise it keeps the theme and ratio and replaces
   * the size input with the rect's width and height, with WIDTH selected.
   */
  fun updateCropRect(cropRect: RectF) {
    val currentState = cropState.value
    val newState = currentState?.run {
      val newSizeData = SizeInputData(
          selectedSizeType = SizeInputViewType.WIDTH,
          width = cropRect.width(),
          height = cropRect.height()
      )
      CropViewState(croppyTheme, aspectRatio, newSizeData)
    }
    cropState.value = newState
  }

  /**
   * The bag is disposed only if it is not already disposed, so a second pass skips it.
   */
  override fun onCleared() {
    super.onCleared()
    val disp = disposables
    if (!disp.disposed) disp.dispose()
  }
}
