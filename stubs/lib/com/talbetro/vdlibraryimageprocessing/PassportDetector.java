// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class PassportDetector extends BaseDetector {

    public PassportDetector(DetectorListener listener) {
        super(listener);
    }

    /**
     * Like the engine, answers one all-zero rectangle when no passport is found (ValiDas reads that as "none").
     */
    public List<Rect> detectPassportRects(byte[] buffer, int width, int height, int stride) {
        List<Rect> rects = new ArrayList<>();
        rects.add(new Rect(0, 0, 0, 0));
        return rects;
    }
}
