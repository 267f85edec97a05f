package com.app.wrench.smartprojectBeta2.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.app.wrench.smartprojectBeta2.layer.Layer;

/**
 * Something drawn on the CustomView that the user can move and pinch to size. The layer keeps its
 * top-left corner as fractions of the canvas size and its scale; subclasses draw their content
 * from (0, 0) at scale 1.
 */
public abstract class MotionEntity {

    protected final Layer layer;
    protected final int canvasWidth;
    protected final int canvasHeight;

    public MotionEntity(Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    /** Content width in pixels at scale 1. */
    protected abstract int getWidth();

    /** Content height in pixels at scale 1. */
    protected abstract int getHeight();

    protected abstract void drawContent(Canvas canvas);

    private float left() {
        return layer.getX() * canvasWidth;
    }

    private float top() {
        return layer.getY() * canvasHeight;
    }

    public PointF absoluteCenter() {
        float scale = layer.getScale();
        return new PointF(left() + getWidth() * scale / 2f, top() + getHeight() * scale / 2f);
    }

    public void moveCenterTo(PointF center) {
        float scale = layer.getScale();
        layer.setX((center.x - getWidth() * scale / 2f) / Math.max(1, canvasWidth));
        layer.setY((center.y - getHeight() * scale / 2f) / Math.max(1, canvasHeight));
    }

    void moveToCanvasCenter() {
        moveCenterTo(new PointF(canvasWidth / 2f, canvasHeight / 2f));
    }

    void moveBy(float dx, float dy) {
        layer.postTranslate(dx / Math.max(1, canvasWidth), dy / Math.max(1, canvasHeight));
    }

    /** Scales about the centre; steps past the layer's limits are dropped. */
    void scaleBy(float factor) {
        PointF center = absoluteCenter();
        layer.postScale(layer.getScale() * (factor - 1f));
        moveCenterTo(center);
    }

    boolean contains(float x, float y) {
        float scale = layer.getScale();
        return x >= left() && x <= left() + getWidth() * scale && y >= top() && y <= top() + getHeight() * scale;
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(left(), top());
        canvas.scale(layer.getScale(), layer.getScale());
        drawContent(canvas);
        canvas.restore();
    }
}
