// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;

import java.util.ArrayList;
import java.util.List;

public class DocumentDetector extends BaseDetector {

    public DocumentDetector(DetectorListener listener) {
        super(listener);
    }

    /**
     * The rectangles of the document described by configuration; the stand-in finds none.
     */
    public List<Rect> detectDocuments(byte[] buffer, VDDocumentDetectorBaseConfiguration configuration, int width, int height,
                                      int stride, double scale, VDConstantDefinition.DetectionMode mode) {
        return new ArrayList<>();
    }

    /**
     * The document in one video frame, or null when it is not there (always, in the stand-in).
     */
    public Rect detectDocumentInVideo(Object data, VDDocumentDetectorBaseConfiguration configuration, int width, int height,
                                      int stride) {
        return null;
    }
}
