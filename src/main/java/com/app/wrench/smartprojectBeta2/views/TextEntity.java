package com.app.wrench.smartprojectBeta2.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.app.wrench.smartprojectBeta2.font.Font;
import com.app.wrench.smartprojectBeta2.layer.TextLayer;
import com.app.wrench.smartprojectBeta2.utils.FontProvider;

/**
 * A text sticker: the layer's text in its font, centred, wrapped at the canvas width.
 */
public class TextEntity extends MotionEntity {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final FontProvider fontProvider;
    private StaticLayout textLayout;

    public TextEntity(TextLayer textLayer, int canvasWidth, int canvasHeight, FontProvider fontProvider) {
        super(textLayer, canvasWidth, canvasHeight);
        this.fontProvider = fontProvider;
        updateEntity();
    }

    public TextLayer getLayer() {
        return (TextLayer) layer;
    }

    /** Lays the text out again after its text or font changed, keeping the sticker's centre. */
    public void updateEntity() {
        PointF center = textLayout != null ? absoluteCenter() : null;
        Font font = getLayer().getFont();
        textPaint.setColor(font.getColor());
        textPaint.setTextSize(font.getSize() * canvasWidth);
        textPaint.setTypeface(fontProvider.getTypeface(font.getTypeface()));
        String text = getLayer().getText() != null ? getLayer().getText() : "";
        int width = (int) Math.ceil(Math.min(Math.max(1, canvasWidth), Layout.getDesiredWidth(text, textPaint)));
        // The constructor rather than StaticLayout.Builder, which needs API 23 (minSdk is 21).
        textLayout = new StaticLayout(text, textPaint, Math.max(1, width), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        if (center != null) {
            moveCenterTo(center);
        }
    }

    @Override
    protected int getWidth() {
        return textLayout.getWidth();
    }

    @Override
    protected int getHeight() {
        return textLayout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        textLayout.draw(canvas);
    }
}
