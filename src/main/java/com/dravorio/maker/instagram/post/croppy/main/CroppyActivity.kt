package com.dravorio.maker.instagram.post.croppy.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment
import com.dravorio.maker.instagram.post.croppy.util.file.FileExtension
import java.io.FileOutputStream
import unnamed.R

/**
 * The crop screen the editor starts (BottomPanelAction) with a [CropRequest] under [KEY_CROP_REQUEST] and the
 * request's requestCode. It shows [ImageCropFragment] for the request. Crop writes the framed part of the
 * picture to the request's destination file (PNG for a ".png" name, else JPEG) and answers RESULT_OK with that
 * file's Uri as the result's data; skip answers RESULT_OK with the source picture's Uri, uncropped; the
 * toolbar's back answers RESULT_CANCELED.
 */
class CroppyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_croppy)
        val request = intent.getParcelableExtra<CropRequest>(KEY_CROP_REQUEST)
        if (request == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        var fragment = supportFragmentManager.findFragmentById(R.id.containerCroppy) as ImageCropFragment?
        if (fragment == null) {
            fragment = ImageCropFragment()
            fragment.arguments = Bundle().apply { putParcelable("KEY_BUNDLE_CROP_REQUEST", request) }
            supportFragmentManager.beginTransaction().add(R.id.containerCroppy, fragment).commitNow()
        }
        fragment.cropCallback = { data -> saveAndFinish(request, data?.croppedBitmap) }
        fragment.skipAction = { answer(Activity.RESULT_OK, request.sourceUri) }
        fragment.cropAction = { answer(Activity.RESULT_CANCELED, null) }
    }

    private fun saveAndFinish(request: CropRequest, bitmap: Bitmap?) {
        val destination = request.destinationPath
        if (bitmap == null || destination == null) {
            answer(Activity.RESULT_CANCELED, null)
            return
        }
        try {
            destination.parentFile?.mkdirs()
            val png = destination.name.endsWith(FileExtension.PNG.fileExtensionName, true)
            FileOutputStream(destination).use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            }
            answer(Activity.RESULT_OK, Uri.fromFile(destination))
        } catch (e: Exception) {
            e.printStackTrace()
            answer(Activity.RESULT_CANCELED, null)
        }
    }

    private fun answer(resultCode: Int, data: Uri?) {
        setResult(resultCode, if (data == null) null else Intent().setData(data))
        finish()
    }

    companion object {
        const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"
    }
}
