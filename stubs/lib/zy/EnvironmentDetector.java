// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package zy;

import android.graphics.Point;

import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.DisplayOrientation;

public abstract class EnvironmentDetector {

    private DisplayOrientation displayOrientation = DisplayOrientation.PORTRAIT;
    private float rectangleScale = 1.0f;
    private Point maxPoint;
    private Point minPoint;

    public void setDisplayOrientation(DisplayOrientation displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    public DisplayOrientation getDisplayOrientation() {
        return displayOrientation;
    }

    public void setRectangleScale(float rectangleScale) {
        this.rectangleScale = rectangleScale;
    }

    public float getRectangleScale() {
        return rectangleScale;
    }

    public void setMaxPoint(Point maxPoint) {
        this.maxPoint = maxPoint;
    }

    public Point getMaxPoint() {
        return maxPoint;
    }

    public void setMinPoint(Point minPoint) {
        this.minPoint = minPoint;
    }

    public Point getMinPoint() {
        return minPoint;
    }
}
