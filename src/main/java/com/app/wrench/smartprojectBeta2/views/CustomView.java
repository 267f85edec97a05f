/*
 * Touches are routed by status: in drawing mode drawStroke appends to paths and paints, and
 * otherwise the scale and gesture detectors act on selectedEntity. selectEntity is the only place
 * that changes the selection and calls the callback. onDraw paints all strokes first and then the
 * entities in list order, so later entities sit on top, and entityAt searches from the end of the
 * list to match that order.
 */
package com.app.wrench.smartprojectBeta2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo being edited (its background drawable), the strokes drawn on it and the stickers on
 * top. With status 1 a finger draws a stroke in the current colour; with status 0 a touch selects
 * the topmost sticker under it, dragging moves it, pinching sizes it and a double tap reports it.
 * paths and paints run in step, pathcounter strokes in each.
 */
public class CustomView extends View {

    public interface CustomViewCallback {
        void onEntitySelected(MotionEntity entity);

        void onEntityDoubleTap(MotionEntity entity);
    }

    /**
     * Only drawInCanvas sets status to 1 here. The field is public, so other code sets it back to
     * 0.
     */
    public int status = 0;
    /**
     * Goes up by one on each stroke's ACTION_DOWN and down by one in backAction, so it counts the
     * strokes in paths.
     */
    public int pathcounter = 0;
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    public final List<MotionEntity> entities = new ArrayList<>();

    private int colorValue = Color.BLACK;
    private MotionEntity selectedEntity;
    private CustomViewCallback motionViewCallback;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureListener());
        // getScaleFactor is the ratio since the previous scale event, so each event scales the
        // entity further, about its centre. Pinching with nothing selected changes nothing.
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedEntity != null) {
                    selectedEntity.scaleBy(detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setMotionViewCallback(CustomViewCallback callback) {
        this.motionViewCallback = callback;
    }

    /** Colour of the strokes drawn from now on. */
    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    /** Turns drawing on: touches draw strokes until status is set back to 0. */
    public void drawInCanvas() {
        status = 1;
    }

    /** Undoes the last stroke. */
    public void backAction() {
        // Both the counter and the list are checked, so undoing with no strokes does nothing. The
        // matching paint is removed with its path so the two lists stay in step.
        if (pathcounter > 0 && !paths.isEmpty()) {
            pathcounter--;
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    /** Adds the sticker in the middle of the view and selects it. */
    public void addEntityAndPosition(MotionEntity entity) {
        // The entity is centred before it is added. Selecting it then reports it to the callback
        // and redraws.
        entity.moveToCanvasCenter();
        entities.add(entity);
        selectEntity(entity);
    }

    public void deletedSelectedEntity(MotionEntity entity) {
        entities.remove(entity);
        if (selectedEntity == entity) {
            selectedEntity = null;
        }
        invalidate();
    }

    public MotionEntity getSelectedEntity() {
        // Returns null if the selection has been removed from entities by any route other than
        // deletedSelectedEntity.
        return entities.contains(selectedEntity) ? selectedEntity : null;
    }

    private void selectEntity(MotionEntity entity) {
        selectedEntity = entity;
        // Deselection is reported too: onDown on an empty area passes null here, and the callback
        // receives null.
        if (motionViewCallback != null) {
            motionViewCallback.onEntitySelected(entity);
        }
        invalidate();
    }

    private MotionEntity entityAt(float x, float y) {
        // The search runs from the last entity to the first because later entities are drawn on
        // top, so where stickers overlap the one the user sees is picked.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).contains(x, y)) {
                return entities.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The loop is bounded by both sizes, so a mismatch between the two lists cannot index past
        // either one.
        for (int i = 0; i < paths.size() && i < paints.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        for (MotionEntity entity : entities) {
            entity.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (status == 1) {
            return drawStroke(event);
        }
        // The scale detector sees each event first, so by the time the gesture detector's onScroll
        // checks isInProgress, the flag is current for that event and a pinch does not also drag.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private boolean drawStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each ACTION_DOWN starts a new stroke with a fresh paint in the current colour,
                // so changing the colour later does not affect strokes already drawn.
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(newStrokePaint());
                pathcounter++;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!paths.isEmpty()) {
                    // This smooths the stroke: each segment curves toward the previous point and
                    // ends at the midpoint between it and the new one. For example, last (10,10)
                    // and now (20,30) end the segment at (15,20).
                    paths.get(paths.size() - 1).quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!paths.isEmpty()) {
                    // The stroke is finished at the exact point where the finger lifted, since the
                    // last curve segment stopped at a midpoint.
                    paths.get(paths.size() - 1).lineTo(x, y);
                }
                break;
            default:
                // Other actions, such as a second pointer or a cancel, return here without
                // updating lastX and lastY or redrawing.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private Paint newStrokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorValue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp wide with round joins and caps, so sharp corners in the path are
        // drawn rounded.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        return paint;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // A touch on an empty area selects null, which clears the selection before any drag
            // starts.
            selectEntity(entityAt(e.getX(), e.getY()));
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (selectedEntity != null && !scaleGestureDetector.isInProgress()) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the entity with the finger.
                selectedEntity.moveBy(-distanceX, -distanceY);
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (selectedEntity != null && motionViewCallback != null) {
                motionViewCallback.onEntityDoubleTap(selectedEntity);
            }
            return true;
        }
    }
}
