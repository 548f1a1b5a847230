// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;

import java.util.List;

import zy.Detector;

public abstract class BaseDetector extends Detector {

    /**
     * What a detector reports while it analyses documents.
     */
    public interface DetectorListener {
        void brightDetected(List<Rect> rectangles);

        void documentDetected(VDConstantDefinition.AnalysisType result);

        void documentDetectionProgressPercentage(int percentage);

        void documentTypeFound(String docType);

        void templateDistance(VDConstantDefinition.TemplateProximity templateProximity);
    }

    protected final DetectorListener listener;

    protected BaseDetector(DetectorListener listener) {
        this.listener = listener;
    }
}
