/* Stand-in for the vilyever drawingview library's saved drawing: its name, picture file and drawing data. */
package com.vilyever.drawingview.db;

import java.io.Serializable;

public class DrawRecord implements Serializable {

    /** The row id in the records table; 0 until inserted. */
    long id;
    public String name;
    private String imgFilePath;
    private String drawingData;

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
    }

    public String getDrawingData() {
        return drawingData;
    }

    public void setDrawingData(String drawingData) {
        this.drawingData = drawingData;
    }
}
