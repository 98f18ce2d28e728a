// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): crops the centre of the image to the asked ratio, shape, size and quality, with no crop screen.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            Uri result = crop(in);
            setResult(RESULT_OK, new Intent().setData(result));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }

    private Uri crop(Intent in) throws IOException {
        Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
        int maxWidth = in.getIntExtra(CropImage.EXTRA_MAX_WIDTH, 0);
        int maxHeight = in.getIntExtra(CropImage.EXTRA_MAX_HEIGHT, 0);

        // Read the bounds first so a large photo is decoded at no more than about twice the asked size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Unable to read image " + source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0 && bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        // EXIF orientation is not applied here, while the library rotates the image by it before
        // cropping.
        Bitmap image = decode(source, options);
        if (image == null) throw new IOException("Unable to read image " + source);

        // The largest centred area with the asked ratio.
        int aspectX = in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int width = image.getWidth();
        int height = image.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            width = Math.min(image.getWidth(), image.getHeight() * aspectX / aspectY);
            height = width * aspectY / aspectX;
        }
        int minWidth = in.getIntExtra(CropImage.EXTRA_MIN_WIDTH, 0) / options.inSampleSize;
        int minHeight = in.getIntExtra(CropImage.EXTRA_MIN_HEIGHT, 0) / options.inSampleSize;
        if (width < minWidth || height < minHeight) throw new IOException("The image is smaller than the minimum crop size");

        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));
        int left = (image.getWidth() - width) / 2;
        int top = (image.getHeight() - height) / 2;

        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        RectF target = new RectF(0, 0, outWidth, outHeight);
        // The library returns the oval's bounding rectangle uncut; this stub paints the area
        // outside the oval white.
        if (in.getBooleanExtra(CropImage.EXTRA_OVAL, false)) {
            // JPEG has no transparency, so outside the oval is white.
            canvas.drawColor(Color.WHITE);
            Path oval = new Path();
            oval.addOval(target, Path.Direction.CW);
            canvas.clipPath(oval);
        }
        canvas.drawBitmap(image, new Rect(left, top, left + width, top + height), target, new Paint(Paint.FILTER_BITMAP_FLAG));

        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        try (OutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, in.getIntExtra(CropImage.EXTRA_QUALITY, 90), stream);
        }
        return Uri.fromFile(file);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = getContentResolver().openInputStream(source)) {
            if (stream == null) throw new IOException("Unable to open " + source);
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }
}
