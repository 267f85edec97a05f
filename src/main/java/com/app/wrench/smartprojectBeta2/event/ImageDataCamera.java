package com.app.wrench.smartprojectBeta2.event;

/**
 * Carries the path of an edited camera image to the screen that asked for it. Posted sticky.
 */
public class ImageDataCamera {
    String image;

    public ImageDataCamera(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
