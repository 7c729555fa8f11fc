// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), which no registry serves: the crop screen, cropping the largest centred region of the asked aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the source image (picking one first when none was given), cuts out the largest centred
 * region of the asked aspect ratio (the whole image when no ratio is fixed), writes it as a JPEG to
 * the cache directory and finishes with RESULT_OK and that file's uri, or with
 * {@link CropImage#CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE} and the error.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new ImageView(this);
        preview.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(preview);

        if (savedInstanceState != null) {
            return;
        }
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source == null) {
            // Only content pickers are offered, whereas the library's chooser also lists camera
            // apps.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, "Select source"), PICK_IMAGE_REQUEST_CODE);
        } else {
            cropAndFinish(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            Uri source = resultCode == RESULT_OK ? CropImage.getPickImageResultUri(this, data) : null;
            if (source == null) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                cropAndFinish(source);
            }
        }
    }

    private void cropAndFinish(Uri source) {
        Intent result = new Intent();
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                // Decoded at full size and without EXIF orientation, unlike the library, which
                // samples large images down and turns them upright.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            Rect rect = cropRect(bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            preview.setImageBitmap(cropped);
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    /**
     * For a 1000x500 image and ratio 1:1 this is the centred 500x500 square (250,0)-(750,500); for
     * ratio 350:260 it is 673x500 from x 163.
     */
    private Rect cropRect(int width, int height) {
        Intent intent = getIntent();
        if (!intent.getBooleanExtra(CropImage.CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO, false)) {
            return new Rect(0, 0, width, height);
        }
        long ratioX = intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_RATIO_X, 1);
        long ratioY = intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_RATIO_Y, 1);
        int cropWidth = width;
        int cropHeight = height;
        if (width * ratioY > height * ratioX) {
            // Wider than the ratio: full height, trimmed at the sides.
            cropWidth = (int) Math.max(1, height * ratioX / ratioY);
        } else {
            // Taller than the ratio: full width, trimmed at top and bottom.
            cropHeight = (int) Math.max(1, width * ratioY / ratioX);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }
}
