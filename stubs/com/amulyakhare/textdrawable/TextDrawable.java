// Stand-in for amulyakhare TextDrawable's TextDrawable: a Drawable that fills a circle with one
// colour and draws a short text (a letter or an icon-font glyph) in white at its centre.
// Built through TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
// .buildRound(text, color), the only chain the app uses.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Locale;

public class TextDrawable extends Drawable {

    /** Size reported when the drawable has no bounds yet; image views scale it to fit. */
    private static final int DEFAULT_SIZE = 120;

    private final String text;
    private final int color;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color) {
        String t = text == null ? "" : text;
        this.text = builder.toUpperCase ? t.toUpperCase(Locale.getDefault()) : t;
        this.color = color;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, builder.bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float w = r.width() > 0 ? r.width() : DEFAULT_SIZE;
        float h = r.height() > 0 ? r.height() : DEFAULT_SIZE;
        float cx = r.left + w / 2f;
        float cy = r.top + h / 2f;
        canvas.drawOval(r.left, r.top, r.left + w, r.top + h, shapePaint);
        textPaint.setTextSize(Math.min(w, h) / 2f);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return DEFAULT_SIZE;
    }

    @Override
    public int getIntrinsicHeight() {
        return DEFAULT_SIZE;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Collects the text style, then builds the drawable. */
    public static class Builder {

        private boolean bold;
        private boolean toUpperCase;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /** A filled circle of the given colour with the text in its middle. */
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
