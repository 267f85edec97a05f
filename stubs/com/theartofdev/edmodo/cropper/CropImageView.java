// Stand-in for Android-Image-Cropper's CropImageView: the app uses only its Guidelines enum, to
// ask the crop screen for guidelines. The stand-in crop screen has no crop frame on screen
// (see CropImageActivity), so the choice is passed along and not drawn.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    /** When the crop frame shows its guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private CropImageView() {
    }
}
