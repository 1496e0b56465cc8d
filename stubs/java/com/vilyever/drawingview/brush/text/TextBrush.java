/* Stand-in for the vilyever drawingview library's text brush: a tap on the board places text the user types. */
package com.vilyever.drawingview.brush.text;

import com.vilyever.drawingview.brush.Brush;

public class TextBrush extends Brush {

    public static TextBrush defaultBrush() {
        TextBrush brush = new TextBrush();
        brush.size = 24;
        return brush;
    }
}
