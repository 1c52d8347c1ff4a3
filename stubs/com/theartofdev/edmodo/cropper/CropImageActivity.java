// Stand-in for Android Image Cropper 2.8 (com.theartofdev.edmodo:android-image-cropper, not served here): the crop
// screen. It shows the image under the given title and, when its crop button is pressed, cuts the largest centred
// area of the set aspect ratio (the whole image when the ratio isn't fixed), saves it as a JPEG in the cache folder
// and returns it. Back returns RESULT_CANCELED; a failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Uri mSource;
    private CropImageOptions mOptions;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        mOptions = (CropImageOptions) getIntent().getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (mOptions == null) {
            mOptions = new CropImageOptions();
        }
        if (mOptions.activityTitle != null && mOptions.activityTitle.length() > 0) {
            setTitle(mOptions.activityTitle);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The view has no crop window to move or resize, and the guidelines, auto zoom and
        // multi-touch options are never read, unlike the library's crop screen.
        CropImageView imageView = new CropImageView(this);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // A plain button under the image does what the library's crop item in the action bar menu
        // does.
        Button cropButton = new Button(this);
        cropButton.setText(mOptions.cropMenuCropButtonTitle != null ? mOptions.cropMenuCropButtonTitle : "Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
        layout.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        try {
            mBitmap = decode(mSource);
            imageView.setImageBitmap(mBitmap);
        } catch (IOException e) {
            finishWith(null, e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No image to crop");
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Can't read " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private void cropAndFinish() {
        try {
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            if (mOptions.fixAspectRatio && mOptions.aspectRatioX > 0 && mOptions.aspectRatioY > 0) {
                if ((long) width * mOptions.aspectRatioY > (long) height * mOptions.aspectRatioX) {
                    width = height * mOptions.aspectRatioX / mOptions.aspectRatioY;
                } else {
                    height = width * mOptions.aspectRatioY / mOptions.aspectRatioX;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - width) / 2,
                    (mBitmap.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, mOptions.outputCompressQuality, out);
            } finally {
                out.close();
            }
            finishWith(Uri.fromFile(file), null);
        } catch (IOException | RuntimeException e) {
            finishWith(null, e);
        }
    }

    private void finishWith(Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(mSource, uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
