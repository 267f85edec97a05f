/*
 * Holds an on-screen item's transform: rotation in degrees, scale, x/y position and a flip flag.
 * The post methods apply deltas, keeping scale within the min and max bounds and wrapping rotation
 * with modulo 360, while the setters store values unchecked. Subclasses may override the protected
 * reset and the scale bounds.
 */
package com.app.wrench.smartprojectBeta2.layer;

import android.graphics.Color;

public class Layer {

    private float rotationInDegrees;
    private float scale;
    private float x;
    private float y;
    private boolean isFlipped;

    public Layer() {
        reset();
    }

    protected void reset() {
        this.rotationInDegrees = 0.0f;
        this.scale = 1.0f;
        this.isFlipped = false;

        x = 0.0f;
        y = 0.0f;
    }

    public void postScale(float scaleDiff) {
        final float newScale = this.scale + scaleDiff;
        // A step that would leave the range [0.06, 4.0] is ignored entirely rather than clamped;
        // e.g. at scale 3.98 a diff of 0.05 gives 4.03, so scale stays 3.98.
        if (newScale >= getMinScale() && newScale <= getMaxScale()) {
            this.scale = newScale;
        }
    }

    public void postRotate(float rotationInDegreesDiff) {
        rotationInDegrees += rotationInDegreesDiff;
        // Java's % keeps the sign of the dividend, so the result stays in (-360, 360): 350 + 20 =
        // 370 becomes 10, while -10 - 360 = -370 becomes -10.
        rotationInDegrees = rotationInDegrees % 360;
    }

    public void postTranslate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void flip() {
        isFlipped = !isFlipped;
    }

    public float getRotationInDegrees() {
        return rotationInDegrees;
    }

    public void setRotationInDegrees(float rotationInDegrees) {
        this.rotationInDegrees = rotationInDegrees;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Unlike postScale, this bypasses the min and max bounds.
        this.scale = scale;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }


    public boolean isFlipped() {
        return isFlipped;
    }

    public void setFlipped(boolean flipped) {
        isFlipped = flipped;
    }

    protected float getMaxScale() {
        return Limits.MAX_SCALE;
    }

    protected float getMinScale() {
        return Limits.MIN_SCALE;
    }

    public float initialScale() {
        return Limits.INITIAL_ENTITY_SCALE;
    }
    interface Limits {
        float MIN_SCALE = 0.06f;
        float MAX_SCALE = 4.0f;
        float INITIAL_SCALE = 0.8f;
        int INITIAL_FONT_COLOR = Color.BLACK;
        float INITIAL_FONT_SIZE = 0.075f;
        float FONT_SIZE_STEP = 0.008f;
        float MIN_BITMAP_HEIGHT = 0.13f;
        float INITIAL_ENTITY_SCALE = 0.4f;
    }
}
