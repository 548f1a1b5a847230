// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package com.talbetro.vdlibraryimageprocessing;

public class NonIntelligentDetector extends BaseDetector {

    public NonIntelligentDetector(DetectorListener listener) {
        super(listener);
    }
}
