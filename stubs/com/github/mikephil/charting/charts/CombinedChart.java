// Stand-in for MPAndroidChart's CombinedChart: a View that draws a CombinedData, the bar data as
// bars and the line data as lines with circles, scaled to the view, with a left and a right Y
// axis, an X axis whose labels come from its value formatter, and a legend. A tap selects the
// nearest value and tells the OnChartValueSelectedListener; a second tap on it clears it.
// animateXY reveals the data along x and grows it along y. Zoom and pan gestures are not offered:
// the chart always shows the whole axis range.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the bar and line data of a CombinedData are read and drawn, while the library's
 * CombinedChart also renders scatter, candle and bubble data. Each onDraw recomputes the axis
 * ranges and the content rectangle. xPx, yPx and the tap search map values through that rectangle,
 * so a tap is matched against the layout of the last draw.
 */
public class CombinedChart extends View {

    /** The kinds of data, in the order setDrawOrder lists them to be drawn. */
    public enum DrawOrder {
        /**
         * The library's enum also has BUBBLE, CANDLE and SCATTER; only these two exist here.
         */
        BAR, LINE
    }

    private static final int GRID_COLOR = Color.rgb(200, 200, 200);
    private static final int AXIS_COLOR = Color.GRAY;

    private CombinedData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    /**
     * Only handed out by getDescription: onDraw never draws it, whereas the library draws an
     * enabled description's text, by default in the bottom-right corner.
     */
    private final Description description = new Description();
    /**
     * Only handed out by getViewPortHandler and never updated here, since drawing uses content
     * instead; the library's handler holds the chart's content area and zoom matrix.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float downX;
    private float downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(CombinedData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    /** Fills the plot area with light grey behind the data. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Draws a full-height grey shadow behind every bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Only matters for stacked bars, which the stand-in does not draw. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** Zoom is not offered by the stand-in (see the file comment). */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Zoom is not offered by the stand-in (see the file comment). */
    public void setPinchZoom(boolean enabled) {
    }

    /** Zoom is not offered by the stand-in (see the file comment). */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** The value selected by the last tap, or null. */
    public Highlight getHighlighted() {
        // A single Highlight here; the library's getHighlighted returns an array of them.
        return highlighted;
    }

    /** Reveals the data from left to right over durationMillisX and grows it over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator ax = ValueAnimator.ofFloat(0f, 1f);
        ax.setDuration(durationMillisX);
        ax.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator ay = ValueAnimator.ofFloat(0f, 1f);
        ay.setDuration(durationMillisY);
        ay.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        ax.start();
        ay.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                selectNearest(event.getX(), event.getY());
                performClick();
            }
        }
        return true;
    }

    private void selectNearest(float tx, float ty) {
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<List<? extends Entry>> sets = new ArrayList<>();
        List<YAxis> axes = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        if (data.getLineData() != null) {
            List<ILineDataSet> lines = data.getLineData().getDataSets();
            for (int i = 0; i < lines.size(); i++) {
                sets.add(lines.get(i).getEntries());
                axes.add(axisFor(lines.get(i).getAxisDependency()));
                indexes.add(i);
            }
        }
        if (data.getBarData() != null) {
            List<BarDataSet> bars = data.getBarData().getDataSets();
            for (int i = 0; i < bars.size(); i++) {
                sets.add(bars.get(i).getEntries());
                axes.add(axisFor(bars.get(i).getAxisDependency()));
                indexes.add(i);
            }
        }
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s)) {
                float dx = Math.abs(xPx(e.getX()) - tx);
                float dy = Math.abs(yPx(axes.get(s), e.getY()) - ty);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = e;
                    bestSet = indexes.get(s);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        boolean same = best != null && highlighted != null && highlighted.getX() == best.getX()
                && highlighted.getY() == best.getY() && highlighted.getDataSetIndex() == bestSet;
        if (best == null || same) {
            highlighted = null;
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        highlighted = new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (selectionListener != null) {
            selectionListener.onValueSelected(best, highlighted);
        }
    }

    private YAxis axisFor(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    private float xPx(float x) {
        float min = xAxis.getAxisMinimum();
        return content.left + (x - min) / (xAxis.getAxisMaximum() - min) * content.width();
    }

    private float yPx(YAxis axis, float y) {
        float min = axis.getAxisMinimum();
        return content.bottom - (y - min) / (axis.getAxisMaximum() - min) * content.height();
    }

    /** Where bars start and values grow from: 0, kept inside the axis range. */
    private static float base(YAxis axis) {
        return Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum()));
    }

    private void calculateRanges() {
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        BarData bars = data.getBarData();
        if (bars != null && !Float.isNaN(xMin)) {
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        xAxis.calculate(Float.isNaN(xMin) ? 0f : xMin, Float.isNaN(xMax) ? 1f : xMax);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float lo = data.getYMin(axis.getAxisDependency());
            float hi = data.getYMax(axis.getAxisDependency());
            if (Float.isNaN(lo)) {
                lo = data.getYMin(null);
                hi = data.getYMax(null);
            }
            // Each Y axis here always takes in 0 and gets 5% of its span as headroom at the top
            // only, so data from 20 to 80 gives an axis from 0 to 84; the library's YAxis instead
            // pads by spaceTop and spaceBottom, 10% each by default, and does not force 0 in.
            lo = Float.isNaN(lo) ? 0f : Math.min(0f, lo);
            hi = Float.isNaN(hi) ? 1f : Math.max(0f, hi);
            axis.calculate(lo, hi + (hi - lo) * 0.05f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(0f);
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12f * d);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculateRanges();

        // Room for the axis labels and the legend around the plot area.
        float pad = 8f * d;
        float leftRoom = labelWidth(axisLeft, d) + pad;
        float rightRoom = labelWidth(axisRight, d) + pad;
        float[] xValues = xAxis.getLabelValues();
        String[] xLabels = new String[xValues.length];
        paint.setTextSize(xAxis.getTextSize() * d);
        float textH = paint.descent() - paint.ascent();
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float xLabelRoom = 0f;
        for (int i = 0; i < xValues.length; i++) {
            xLabels[i] = xAxis.getFormattedLabel(xValues[i]);
            float w = paint.measureText(xLabels[i] == null ? "" : xLabels[i]);
            float h = (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textH * Math.cos(angle)));
            xLabelRoom = Math.max(xLabelRoom, h);
        }
        xLabelRoom += 4f * d;
        List<String> legendLabels = new ArrayList<>();
        List<Integer> legendColors = new ArrayList<>();
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                for (BarDataSet set : data.getBarData().getDataSets()) {
                    legendLabels.add(set.getLabel());
                    legendColors.add(set.getColor());
                }
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                for (ILineDataSet set : data.getLineData().getDataSets()) {
                    legendLabels.add(set.getLabel());
                    legendColors.add(set.getColor());
                }
            }
        }
        List<List<Integer>> legendRows = legendRows(legendLabels, getWidth() - 2 * pad, d);
        float rowH = 16f * d;
        float legendH = legendRows.isEmpty() ? 0f : legendRows.size() * rowH + 4f * d;
        boolean legendOutside = !legend.isDrawInsideEnabled()
                && legend.getVerticalAlignment() != Legend.LegendVerticalAlignment.CENTER;
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = pad + (xTop ? xLabelRoom : 0f) + (legendOutside && legendTop ? legendH : 0f);
        float bottom = pad + (xTop ? 0f : xLabelRoom) + (legendOutside && !legendTop ? legendH : 0f);
        content.set(leftRoom, top, Math.max(leftRoom + 1f, getWidth() - rightRoom),
                Math.max(top + 1f, getHeight() - bottom));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // Both Y axes are drawn here whatever their settings; the library skips the labels and
        // line of an axis that has been disabled.
        drawYAxis(canvas, axisLeft, d, true);
        drawYAxis(canvas, axisRight, d, false);

        // X axis: grid, line and rotated labels.
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < xValues.length; i++) {
            float x = xPx(xValues[i]);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        paint.setColor(AXIS_COLOR);
        float axisY = xTop ? content.top : content.bottom;
        canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(xAxis.getTextSize() * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xValues.length; i++) {
            if (xLabels[i] == null) {
                continue;
            }
            float w = paint.measureText(xLabels[i]);
            float h = (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textH * Math.cos(angle)));
            float cy = xTop ? content.top - 2f * d - h / 2f : content.bottom + 2f * d + h / 2f;
            canvas.save();
            canvas.translate(xPx(xValues[i]), cy);
            canvas.rotate(xAxis.getLabelRotationAngle());
            canvas.drawText(xLabels[i], 0f, -(paint.descent() + paint.ascent()) / 2f, paint);
            canvas.restore();
        }

        canvas.save();
        canvas.clipRect(content.left, content.top - 12f * d, content.right, content.bottom);
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR) {
                drawBars(canvas, d);
            } else {
                drawLines(canvas, d);
            }
        }
        // One vertical line marks any selection here; the library draws both a vertical and a
        // horizontal line for line data and overlays a selected bar with a translucent highlight
        // colour.
        if (highlighted != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(d);
            paint.setColor(Color.rgb(255, 187, 115));
            float hx = xPx(highlighted.getX());
            canvas.drawLine(hx, content.top, hx, content.bottom, paint);
            paint.setStrokeWidth(0f);
        }
        canvas.restore();

        // Drawn whenever a data set exists; the library draws the legend only while it is enabled.
        drawLegend(canvas, legendRows, legendLabels, legendColors, rowH, legendH, pad, d);
    }

    private float labelWidth(YAxis axis, float d) {
        paint.setTextSize(axis.getTextSize() * d);
        float w = 0f;
        for (float v : axis.getLabelValues()) {
            w = Math.max(w, paint.measureText(String.valueOf(axis.getFormattedLabel(v))));
        }
        return w;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float d, boolean left) {
        paint.setTextSize(axis.getTextSize() * d);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? content.left - 4f * d : content.right + 4f * d;
        float lift = (paint.descent() + paint.ascent()) / 2f;
        for (float v : axis.getLabelValues()) {
            float y = yPx(axis, v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(GRID_COLOR);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(axis.getFormattedLabel(v)), textX, y - lift, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(AXIS_COLOR);
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawBars(Canvas canvas, float d) {
        BarData bars = data.getBarData();
        if (bars == null) {
            return;
        }
        float half = bars.getBarWidth() / 2f;
        float revealTo = xAxis.getAxisMinimum() + (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * phaseX;
        for (BarDataSet set : bars.getDataSets()) {
            YAxis axis = axisFor(set.getAxisDependency());
            float base = base(axis);
            for (BarEntry e : set.getEntries()) {
                if (e.getX() - half > revealTo) {
                    continue;
                }
                float left = xPx(e.getX() - half);
                float right = xPx(e.getX() + half);
                float yTop = yPx(axis, base + (e.getY() - base) * phaseY);
                float yBase = yPx(axis, base);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(yTop, yBase), right, Math.max(yTop, yBase), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, e.getY(), (left + right) / 2f, Math.min(yTop, yBase) - 3f * d,
                            set.getValueTextColor(), set.getValueTextSize() * d);
                }
            }
        }
    }

    private void drawLines(Canvas canvas, float d) {
        if (data.getLineData() == null) {
            return;
        }
        for (ILineDataSet set : data.getLineData().getDataSets()) {
            YAxis axis = axisFor(set.getAxisDependency());
            float base = base(axis);
            List<Entry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            path.reset();
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = xPx(e.getX());
                float y = yPx(axis, base + (e.getY() - base) * phaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * d);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(0f);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = xPx(e.getX());
                float y = yPx(axis, base + (e.getY() - base) * phaseY);
                paint.setColor(set.getCircleColor());
                // Solid dots here; the library's LineDataSet by default cuts a hole in each
                // circle.
                canvas.drawCircle(x, y, set.getCircleRadius() * d, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, e.getY(), x, y - set.getCircleRadius() * d - 3f * d,
                            set.getValueTextColor(), set.getValueTextSize() * d);
                }
            }
        }
    }

    private void drawValue(Canvas canvas, float value, float x, float y, int color, float size) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        // Values always get up to two decimals here, where the library formats them with each data
        // set's value formatter.
        canvas.drawText(new java.text.DecimalFormat("#.##").format(value), x, y, paint);
    }

    /** Splits the legend items into rows: one per item when vertical, wrapped when asked. */
    private List<List<Integer>> legendRows(List<String> labels, float width, float d) {
        paint.setTextSize(10f * d);
        List<List<Integer>> rows = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float used = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float w = legendItemWidth(labels.get(i), d);
            boolean newRow = legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (legend.isWordWrapEnabled() && used + w > width);
            if (newRow && !row.isEmpty()) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0f;
            }
            row.add(i);
            used += w;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private float legendItemWidth(String label, float d) {
        return 8f * d + 4f * d + paint.measureText(label == null ? "" : label) + 12f * d;
    }

    private void drawLegend(Canvas canvas, List<List<Integer>> rows, List<String> labels,
                            List<Integer> colors, float rowH, float legendH, float pad, float d) {
        if (rows.isEmpty()) {
            return;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = legend.isDrawInsideEnabled() ? content.top : pad;
                break;
            case CENTER:
                y = (getHeight() - legendH) / 2f;
                break;
            default:
                y = legend.isDrawInsideEnabled() ? content.bottom - legendH : getHeight() - pad - legendH;
                break;
        }
        paint.setTextSize(10f * d);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float form = 8f * d;
        for (List<Integer> row : rows) {
            float rowW = 0f;
            for (int i : row) {
                rowW += legendItemWidth(labels.get(i), d);
            }
            float x;
            switch (legend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowW) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - pad - rowW;
                    break;
                default:
                    x = pad;
                    break;
            }
            float mid = y + rowH / 2f;
            for (int i : row) {
                paint.setColor(colors.get(i));
                canvas.drawRect(x, mid - form / 2f, x + form, mid + form / 2f, paint);
                paint.setColor(Color.BLACK);
                String label = labels.get(i) == null ? "" : labels.get(i);
                canvas.drawText(label, x + form + 4f * d, mid - (paint.descent() + paint.ascent()) / 2f, paint);
                x += legendItemWidth(labels.get(i), d);
            }
            y += rowH;
        }
    }
}
