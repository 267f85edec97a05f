package com.app.wrench.smartprojectBeta2.event;

/**
 * Like ImageDataCamera, but for the snag, NCR and issue status screens, so each kind of screen
 * receives only its own images. Posted sticky.
 */
public class ImageDataCamera2 {
    String image;

    public ImageDataCamera2(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
