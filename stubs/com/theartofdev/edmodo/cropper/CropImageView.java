// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), which no registry serves: only the Guidelines choice the app passes to CropImage.activity().
package com.theartofdev.edmodo.cropper;

/**
 * Holds the option types of the crop screen.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        /**
         * Only ON here; the library also has OFF and ON_TOUCH.
         */
        ON
    }
}
