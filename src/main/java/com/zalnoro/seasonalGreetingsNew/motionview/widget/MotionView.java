/*
 * Keeps the card's entities in drawing order and routes touches through a GestureDetector. A
 * single tap selects the topmost entity under the finger or clears the selection. A double tap
 * reports the topmost entity under it, and a scroll moves the selected entity by the drag
 * distance. Selection changes go to the MotionViewCallback, and each change of selection or
 * position calls invalidate so onDraw repaints all entities.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoro.seasonalGreetingsNew.motionview.widget.entity.MotionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer of a greeting card that holds its movable texts and pictures: a tap selects the one
 * under the finger (or none), a drag moves the selected one, a double tap on it asks for editing.
 */
public class MotionView extends View {

    public interface MotionViewCallback {
        void onEntitySelected(@Nullable MotionEntity entity);

        void onEntityDoubleTap(@NonNull MotionEntity entity);
    }

    /**
     * List order is drawing order: later entries are drawn over earlier ones and are hit-tested
     * first.
     */
    private final List<MotionEntity> entities = new ArrayList<>();
    private MotionEntity selected;
    private MotionViewCallback callback;
    private final GestureDetector gestures;

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Returning true on down lets the detector go on to report taps, double taps and
                // scrolls for this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // A tap on empty space passes null, which clears the selection and still tells the
                // callback.
                selectEntity(entityAt(e.getX(), e.getY()), true);
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // The selection is left as it is; the callback hears only when an entity lies
                // under the finger.
                MotionEntity entity = entityAt(e.getX(), e.getY());
                if (entity != null && callback != null) {
                    callback.onEntityDoubleTap(entity);
                }
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                if (selected != null) {
                    // The detector gives the distance as old minus new position, so it is negated
                    // to follow the finger; the selected entity moves even when the drag starts
                    // outside it.
                    selected.moveBy(-dx, -dy);
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setMotionViewCallback(MotionViewCallback callback) {
        this.callback = callback;
    }

    /** Puts the entity on the card, in the middle, on top of the others, and selects it. */
    public void addEntityAndPosition(MotionEntity entity) {
        // Re-centres the entity before adding it last, so it is drawn on top and hit first.
        entity.moveToCanvasCenter();
        entities.add(entity);
        selectEntity(entity, true);
    }

    public MotionEntity getSelectedEntity() {
        return selected;
    }

    /** Selects the entity (null: none); updateCallback false leaves the callback untold. */
    public void selectEntity(@Nullable MotionEntity entity, boolean updateCallback) {
        selected = entity;
        invalidate();
        if (updateCallback && callback != null) {
            callback.onEntitySelected(entity);
        }
    }

    public void unselectEntity() {
        // The check keeps the callback from being told null again when nothing was selected.
        if (selected != null) {
            selectEntity(null, true);
        }
    }

    public void deletedSelectedEntity() {
        if (selected != null) {
            // MotionEntity does not override equals, so remove takes out this exact object.
            entities.remove(selected);
            selectEntity(null, true);
        }
    }

    private MotionEntity entityAt(float x, float y) {
        // Walks from the end so the topmost entity wins where several overlap: with A then B over
        // the same point, B is returned.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).contains(x, y)) return entities.get(i);
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (MotionEntity entity : entities) {
            // Only the selected entity is drawn with its frame.
            entity.draw(canvas, entity == selected);
        }
    }
}
