/* Stand-in for the vilyever drawingview library's pen: free-hand strokes, or an eraser that rubs strokes out. */
package com.vilyever.drawingview.brush.drawing;

import com.vilyever.drawingview.brush.Brush;

public class PenBrush extends Brush {

    private boolean isEraser;

    public static PenBrush defaultBrush() {
        PenBrush brush = new PenBrush();
        brush.size = 10;
        return brush;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }
}
