/*
 * Every setter clamps or stores its value and then invalidates the view. onDraw and getColor read
 * the same colorSeeds, maxPosition and colorBarPosition, so the drawn gradient, the thumb's fill
 * and the reported colour always agree. A touch turns its x coordinate into a position and then
 * goes through setColorBarPosition, which clamps, redraws and notifies.
 */
package com.app.wrench.smartprojectBeta2.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar shaded through the seed colours with a round thumb. Positions run from 0 to
 * the max position across the bar; the colour at a position is blended from the two nearest
 * seeds. The listener hears the position and colour on every change and once when it is set.
 * There is no alpha bar, so its position is always 0.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    /**
     * Only a non-empty array ever replaces the defaults, so at least one seed is always present,
     * and both getColor and onDraw rely on that.
     */
    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    /**
     * setMaxPosition keeps this at 1 or more, so the divisions in getColor, onDraw and
     * onTouchEvent never divide by zero.
     */
    private int maxPosition = 100;
    private int colorBarPosition = 0;
    private float barHeight;
    /**
     * The radius also pulls the bar in from both ends by the same amount, so the thumb fits fully
     * inside the view at positions 0 and max.
     */
    private final float thumbRadius;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp sizes are converted to pixels with the density. At density 2 the bar is 8 px high,
        // the thumb radius is 20 px and the border is 4 px wide.
        float density = getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        thumbRadius = 10 * density;
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);
        thumbBorderPaint.setColor(Color.WHITE);
    }

    /** Bar thickness in dp. */
    public void setBarHeight(int barHeightDp) {
        barHeight = barHeightDp * getResources().getDisplayMetrics().density;
        requestLayout();
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        // A zero or negative max becomes 1. The current colorBarPosition is left as it is.
        this.maxPosition = Math.max(1, maxPosition);
        invalidate();
    }

    /** Seeds from an array resource of colours. */
    public void setColorSeeds(int arrayResId) {
        // Any entry that cannot be read as a colour falls back to black, and the TypedArray is
        // recycled before the seeds are used.
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        int[] seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        // An empty array resource is ignored, so the previous seeds stay in place.
        if (seeds.length > 0) {
            colorSeeds = seeds;
        }
        invalidate();
    }

    public void setColorBarPosition(int position) {
        // Out-of-range input is clamped: -5 becomes 0, and 150 with a max of 100 becomes 100. The
        // listener is notified even when the position has not changed.
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        invalidate();
        notifyColor();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.onColorChangeListener = listener;
        // The listener hears the current position and colour straight away, before any touch
        // happens.
        notifyColor();
    }

    private int getColor() {
        if (colorSeeds.length == 1) {
            return colorSeeds[0];
        }
        // The position is mapped onto the gaps between seeds. With the 8 defaults, position 50 of
        // 100 gives scaled 3.5, so index 3 and fraction 0.5, which is halfway from GREEN to CYAN.
        // At position 100, scaled is 7; the index is capped at 6 with a fraction of 1, which gives
        // exactly the last seed.
        float scaled = (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        int index = Math.min((int) scaled, colorSeeds.length - 2);
        float fraction = scaled - index;
        int from = colorSeeds[index];
        int to = colorSeeds[index + 1];
        return Color.argb(
                blend(Color.alpha(from), Color.alpha(to), fraction),
                blend(Color.red(from), Color.red(to), fraction),
                blend(Color.green(from), Color.green(to), fraction),
                blend(Color.blue(from), Color.blue(to), fraction));
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is blended linearly and rounded. For example, 0 to 255 at a fraction of 0.5
        // gives round(127.5) = 128.
        return Math.round(from + (to - from) * fraction);
    }

    private void notifyColor() {
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, 0, getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested height is the larger of the bar height and the thumb diameter, plus the
        // vertical padding, rounded up. resolveSize then fits it to the parent's constraint.
        int height = (int) Math.ceil(Math.max(barHeight, thumbRadius * 2) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f);
        // With null positions, LinearGradient spreads the seeds evenly across the bar, matching
        // the even spacing in getColor. A gradient needs at least two colours, so a single seed is
        // painted as a solid colour instead.
        if (colorSeeds.length > 1) {
            barPaint.setShader(new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        } else {
            barPaint.setShader(null);
            barPaint.setColor(colorSeeds[0]);
        }
        canvas.drawRoundRect(barRect, barHeight / 2f, barHeight / 2f, barPaint);
        // This uses the same mapping as onTouchEvent. For example, with left 20, right 220 and
        // position 25 of 100, the thumb centre is at x = 70.
        float thumbX = left + (right - left) * colorBarPosition / maxPosition;
        thumbPaint.setColor(getColor());
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                // This stops a scrolling parent from taking over the drag once the thumb starts
                // moving.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float left = getPaddingLeft() + thumbRadius;
            float width = getWidth() - getPaddingRight() - thumbRadius - left;
            if (width > 0) {
                // This inverts the mapping used by onDraw. With left 20 and width 200, a touch at
                // x = 120 gives round(0.5 × 100) = 50. A touch outside the bar gives an
                // out-of-range value that setColorBarPosition clamps.
                int position = Math.round((event.getX() - left) / width * maxPosition);
                // A MOVE that does not change the position is skipped, so the listener is not
                // called again. A DOWN always notifies, even on the current position.
                if (position != colorBarPosition || action == MotionEvent.ACTION_DOWN) {
                    setColorBarPosition(position);
                }
            }
        }
        // The touch is always consumed, so the view keeps receiving the MOVE events that follow a
        // DOWN.
        return true;
    }
}
