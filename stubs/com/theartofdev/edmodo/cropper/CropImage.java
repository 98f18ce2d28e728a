// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): starts CropImageActivity and reads its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /**
     * The library uses 203 for this request code and 204 for the error result code, while this
     * stub uses 3001 and 3002.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 3001;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 3002;

    static final String EXTRA_SOURCE = "crop:source";
    static final String EXTRA_OVAL = "crop:oval";
    static final String EXTRA_ASPECT_X = "crop:aspectX";
    static final String EXTRA_ASPECT_Y = "crop:aspectY";
    static final String EXTRA_MIN_WIDTH = "crop:minWidth";
    static final String EXTRA_MIN_HEIGHT = "crop:minHeight";
    static final String EXTRA_MAX_WIDTH = "crop:maxWidth";
    static final String EXTRA_MAX_HEIGHT = "crop:maxHeight";
    static final String EXTRA_QUALITY = "crop:quality";
    static final String EXTRA_ERROR = "crop:error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null; // a cancel without data has no result
        return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Intent options = new Intent();

        ActivityBuilder(Uri source) {
            options.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            options.putExtra(EXTRA_OVAL, shape == CropImageView.CropShape.OVAL);
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            options.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
            return this;
        }

        /** The stand-in always keeps the ratio set by setAspectRatio. */
        public ActivityBuilder setFixAspectRatio(boolean fix) {
            // The argument is ignored here, unlike the library, where false lets the user resize
            // the crop window to any ratio.
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int width, int height) {
            options.putExtra(EXTRA_MIN_WIDTH, width).putExtra(EXTRA_MIN_HEIGHT, height);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions option) {
            if (option != CropImageView.RequestSizeOptions.NONE) {
                options.putExtra(EXTRA_MAX_WIDTH, width).putExtra(EXTRA_MAX_HEIGHT, height);
            }
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            options.putExtra(EXTRA_QUALITY, quality);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtras(options);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
