/*
 * Holds the crop screen's request, its pending RxJava work and two LiveData streams: cropState,
 * which starts from a default and is rebuilt as the crop rect moves, and uiEvents.
 */
package com.dravorio.maker.instagram.post.croppy.ui

import android.app.Application
import android.graphics.RectF

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dravorio.maker.instagram.post.croppy.inputview.SizeInputViewType
import com.dravorio.maker.instagram.post.croppy.main.CropRequest
import com.dravorio.maker.instagram.post.croppy.main.CroppyTheme
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio

import io.reactivex.disposables.CompositeDisposable

import unnamed.ColorResources
import unnamed.CropViewState
import unnamed.ResizedBitmap
import unnamed.SizeInputData

class ImageCropViewModel(app: Application) : AndroidViewModel(app) {
  val app: Application = app

  var cropRequest: CropRequest? = null
  val disposables = CompositeDisposable()
  val cropState = MutableLiveData<CropViewState>()
  val uiEvents = MutableLiveData<ResizedBitmap>()

  /**
   * Seeds cropState so that code rebuilding from its value does not start from null: a blue theme,
   * a free aspect ratio and no size data.
   */
  init {
    val state = CropViewState(
        croppyTheme = CroppyTheme(accentColor = ColorResources.blue),
        aspectRatio = AspectRatio.ASPECT_FREE,
        sizeInputData = null
    )
    cropState.value = state
  }

  /**
   * Keeps the theme and aspect ratio and replaces only the size data; a 300x200 rect gives
   * widthValue 300, heightValue 200 and type WIDTH.
   */
  fun updateCropRect(cropRect: RectF) {
    val currentState = cropState.value
    val newState = currentState?.run {
      val newSizeData = SizeInputData(
          type = SizeInputViewType.WIDTH,
          widthValue = cropRect.width(),
          heightValue = cropRect.height()
      )
      CropViewState(croppyTheme, aspectRatio, newSizeData)
    }
    cropState.value = newState
  }

  override fun onCleared() {
    super.onCleared()
    val disp = disposables
    // Disposing cancels any load that is still subscribed when the view model is cleared.
    if (!disp.isDisposed) disp.dispose()
  }
}
