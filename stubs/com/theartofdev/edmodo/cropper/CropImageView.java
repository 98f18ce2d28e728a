// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): the crop options callers name.
package com.theartofdev.edmodo.cropper;

/**
 * Here only a holder of the option enums, not the library's crop View.
 */
public class CropImageView {

    public enum CropShape { RECTANGLE, OVAL }

    /** SAMPLING scales the result down to at most the requested size, keeping its aspect. */
    public enum RequestSizeOptions { NONE, SAMPLING }
}
