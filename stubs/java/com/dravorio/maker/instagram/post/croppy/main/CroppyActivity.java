// Stand-in for CroppyActivity of the Croppy image-crop library (relocated by the app's build into ...croppy.main),
// which no registry serves. Written from its caller: the editor starts it with a CropRequest under
// "KEY_CROP_REQUEST" (startActivityForResult with the request's requestCode). It shows the request's picture in a
// CropView with Cancel and Crop buttons; Crop writes the framed part to the request's destination file (PNG for a
// ".png" name, else JPEG) and answers RESULT_OK with that file's Uri as the result's data; Cancel or Back answer
// RESULT_CANCELED. Needs a manifest entry.
package com.dravorio.maker.instagram.post.croppy.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dravorio.maker.instagram.post.croppy.cropview.CropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CroppyActivity extends Activity {

    public static final String KEY_CROP_REQUEST = "KEY_CROP_REQUEST";
    /** Longest side a picture is decoded at. */
    private static final int MAX_SIDE = 2048;

    private CropRequest request;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        request = extras == null ? null : (CropRequest) extras.getParcelable(KEY_CROP_REQUEST);
        if (request == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        cropView = new CropView(this);
        cropView.setTheme(request.getCroppyTheme());
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> cropAndFinish());

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout cropFrame = new FrameLayout(this);
        cropFrame.addView(cropView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(cropFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cropView.setBitmap(decode(request.getSourceUri()));
    }

    /** The picture at uri, halved while its longest side exceeds MAX_SIDE; null if it cannot be read. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void cropAndFinish() {
        Bitmap cropped = cropView.getCroppedBitmap();
        if (cropped == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File destination = request.getDestinationPath();
        try {
            if (destination == null) {
                destination = File.createTempFile("crop", ".jpg", getCacheDir());
            }
            File parent = destination.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            boolean png = destination.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".png");
            try (OutputStream out = new FileOutputStream(destination)) {
                cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(destination)));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
