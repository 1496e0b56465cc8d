/* Stand-in for the vilyever drawingview library's brush base: the colour and size a brush draws with. */
package com.vilyever.drawingview.brush;

import android.graphics.Color;

public abstract class Brush {

    protected int color = Color.BLACK;
    /** In dp: the stroke width of a pen, the text size of a text brush. */
    protected float size;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
