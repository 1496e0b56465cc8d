/*
 * Stand-in for the vilyever drawingview library's DrawingView, written from its callers: touch
 * strokes drawn with the current brush (a PenBrush in its colour and size, the eraser PenBrush
 * rubbing strokes out, a TextBrush placing the text the user types), background colours by layer,
 * undo / redo with a state delegate, clear, and the drawing as data (JSON) that brings the same
 * strokes back.
 */
package com.vilyever.drawingview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.vilyever.drawingview.brush.Brush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.text.TextBrush;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    static final int PEN = 0, ERASER = 1, TEXT = 2;

    /** One step on the board: a pen or eraser stroke through points (x, y pairs in px), or a text at its point. */
    static class Step {
        int kind;
        int color;
        float size;
        int[] points = new int[16];
        String text;
        transient int n;

        void add(float x, float y) {
            if (n + 2 > points.length) {
                points = Arrays.copyOf(points, points.length * 2);
            }
            points[n++] = Math.round(x);
            points[n++] = Math.round(y);
        }
    }

    /** What getDrawingData hands out: the background colours by layer and the steps. */
    static class Data {
        TreeMap<Integer, Integer> backgrounds;
        List<Step> steps;
    }

    private static final Gson GSON = new Gson();

    private final List<Step> steps = new ArrayList<>();
    private final List<Step> undone = new ArrayList<>();
    private final TreeMap<Integer, Integer> backgrounds = new TreeMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private Brush brush;
    private Step current;
    private UndoRedoStateDelegate undoRedoStateDelegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.undoRedoStateDelegate = delegate;
    }

    public void setBackgroundColor(int layer, int color) {
        synchronized (this) {
            backgrounds.put(layer, color);
        }
        invalidate();
    }

    public synchronized boolean canUndo() {
        return !steps.isEmpty();
    }

    public synchronized boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        synchronized (this) {
            if (steps.isEmpty()) return;
            undone.add(steps.remove(steps.size() - 1));
        }
        changed();
    }

    public void redo() {
        synchronized (this) {
            if (undone.isEmpty()) return;
            steps.add(undone.remove(undone.size() - 1));
        }
        changed();
    }

    public void clear() {
        synchronized (this) {
            steps.clear();
            undone.clear();
            current = null;
        }
        changed();
    }

    public synchronized String getDrawingData() {
        Data data = new Data();
        data.backgrounds = new TreeMap<>(backgrounds);
        data.steps = new ArrayList<>();
        for (Step step : steps) {
            step.points = Arrays.copyOf(step.points, step.n);
            data.steps.add(step);
        }
        return GSON.toJson(data);
    }

    public void refreshWithDrawingData(String drawingData) {
        Data data = drawingData == null ? null : GSON.fromJson(drawingData, Data.class);
        synchronized (this) {
            steps.clear();
            undone.clear();
            backgrounds.clear();
            current = null;
            if (data != null) {
                if (data.backgrounds != null) backgrounds.putAll(data.backgrounds);
                if (data.steps != null) {
                    for (Step step : data.steps) {
                        step.n = step.points.length;
                        steps.add(step);
                    }
                }
            }
        }
        changed();
    }

    private void commit(Step step) {
        synchronized (this) {
            steps.add(step);
            undone.clear();
            current = null;
        }
        changed();
    }

    private void changed() {
        invalidate();
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
        }
    }

    private Step newStep(int kind, Brush brush) {
        Step step = new Step();
        step.kind = kind;
        step.color = brush.getColor();
        step.size = brush.getSize();
        return step;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (brush == null) return false;
        float x = event.getX(), y = event.getY();
        if (brush instanceof TextBrush) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) askText(x, y);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Step step = newStep(((PenBrush) brush).isEraser() ? ERASER : PEN, brush);
                step.add(x, y);
                synchronized (this) {
                    current = step;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) return true;
                synchronized (this) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        current.add(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    current.add(x, y);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    commit(current);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                synchronized (this) {
                    current = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    /** Asks for the text, then places it at (x, y) in the text brush's colour and size. */
    private void askText(final float x, final float y) {
        final Brush textBrush = brush;
        final EditText input = new EditText(getContext());
        input.setHint("输入文字");
        new AlertDialog.Builder(getContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = input.getText().toString();
                    if (text.isEmpty()) return;
                    Step step = newStep(TEXT, textBrush);
                    step.add(x, y);
                    step.text = text;
                    commit(step);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        for (int color : backgrounds.values()) {
            canvas.drawColor(color);
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Step step : steps) {
            draw(canvas, step);
        }
        if (current != null) {
            draw(canvas, current);
        }
        canvas.restoreToCount(saved);
    }

    private void draw(Canvas canvas, Step step) {
        paint.setXfermode(step.kind == ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setColor(step.color);
        if (step.kind == TEXT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(step.size * density);
            canvas.drawText(step.text, step.points[0], step.points[1], paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step.size * density);
        path.rewind();
        path.moveTo(step.points[0], step.points[1]);
        for (int i = 2; i < step.n; i += 2) {
            path.lineTo(step.points[i], step.points[i + 1]);
        }
        if (step.n == 2) {
            path.lineTo(step.points[0], step.points[1]);
        }
        canvas.drawPath(path, paint);
    }
}
