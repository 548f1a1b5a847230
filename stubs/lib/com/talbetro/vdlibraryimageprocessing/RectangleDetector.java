// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class RectangleDetector extends BaseDetector {

    public RectangleDetector(DetectorListener listener) {
        super(listener);
    }

    /**
     * The rectangles found in the image; the stand-in finds none.
     */
    public List<Rect> detectRectangles(byte[] buffer, int width, int height, int stride) {
        return new ArrayList<>();
    }

    /**
     * The image cut to the rectangles found inside regions; with none found there is nothing to cut.
     */
    public List<byte[]> cutRectangles(byte[] data, int width, int height, int stride, Rect regions) {
        return new ArrayList<>();
    }
}
