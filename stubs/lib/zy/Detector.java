// Stand-in for the document-capture engine of the OCR SDK (ValiDas's detectors; native code that no registry
// serves). Written from the calls in com/talbetro/vdlibraryimageprocessing/ValiDas.java: it keeps the settings it is
// given and finds nothing (no rectangle, no document, no face); no listener is ever called.
package zy;

import android.graphics.Rect;

import com.talbetro.vdlibraryimageprocessing.VDDocumentDetectorBaseConfiguration;

import java.util.List;
import java.util.Map;

public abstract class Detector extends EnvironmentDetector {

    /**
     * Searches the image for one of the documents not in blacklist; the stand-in finds none (null).
     */
    public Rect detect(List<String> blacklist, byte[] buffer, Map<String, VDDocumentDetectorBaseConfiguration> configuration,
                       int width, int height, int stride, boolean threaded, boolean analize, boolean autoDetectDocument) {
        return null;
    }

    /**
     * Frees the engine resources of this detector.
     */
    public void release() {
    }
}
