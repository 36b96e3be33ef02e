// Stand-in for the sticker editing view library (com.ktmt.vlcamera.custom.DraggableImageView).
// It draws a stack of ImageState items (stickers, text) over its own image, each with its own
// matrix; the last added is the current one, which touches move (one finger) and scale (two
// fingers) while the view is enabled.
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.image.edit.ImageState;

import java.util.ArrayList;
import java.util.List;

public class DraggableImageView extends ImageView {

    /** The item touches act on: the last added, null when there is none. */
    public ImageState currentState;

    private final List<ImageState> states = new ArrayList<>();
    /** The current item's matrix as moved so far, not yet committed. */
    private final Matrix pendingMatrix = new Matrix();
    private float lastX, lastY, lastSpan;

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Commits the current item, then puts the state on top, centred in the view (its base
     * matrix), and makes it current.
     */
    public void addState(ImageState state) {
        commitCurrent();
        Matrix matrix = new Matrix();
        matrix.postTranslate((getWidth() - state.bitmap.getWidth()) / 2f, (getHeight() - state.bitmap.getHeight()) / 2f);
        state.baseMatrix = matrix;
        states.add(state);
        currentState = state;
        pendingMatrix.set(matrix);
    }

    /** Removes the current item; the one below it becomes current. */
    public void removeCurrent() {
        if (currentState == null) {
            return;
        }
        states.remove(currentState);
        ImageState below = states.isEmpty() ? null : states.get(states.size() - 1);
        if (below != null) {
            pendingMatrix.set(matrixOf(below));
        }
        currentState = below;
    }

    /** Stores the current item's pending matrix in its state (copyMatrix and savedMatrix). */
    public void commitCurrent() {
        if (currentState == null) {
            return;
        }
        currentState.setMatrixCopy(pendingMatrix);
        currentState.savedMatrix = new Matrix(pendingMatrix);
    }

    private Matrix matrixOf(ImageState state) {
        if (state == currentState) {
            return pendingMatrix;
        }
        return state.savedMatrix != null ? state.savedMatrix : state.baseMatrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageState state : states) {
            canvas.drawBitmap(state.bitmap, matrixOf(state), null);
        }
    }

    /**
     * While enabled and holding an item: the fingers' average point drags the current item and,
     * with two fingers, the change of their distance scales it about that point. Otherwise the
     * touch is not taken, so it reaches the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || currentState == null) {
            return false;
        }
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        float x = sumX / count, y = sumY / count;
        float span = 0;
        if (count >= 2) {
            int first = skip == 0 ? 1 : 0;
            int second = first + 1 == skip ? first + 2 : first + 1;
            span = (float) Math.hypot(event.getX(second) - event.getX(first), event.getY(second) - event.getY(first));
        }
        if (action == MotionEvent.ACTION_MOVE) {
            pendingMatrix.postTranslate(x - lastX, y - lastY);
            if (span > 0 && lastSpan > 0) {
                pendingMatrix.postScale(span / lastSpan, span / lastSpan, x, y);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
