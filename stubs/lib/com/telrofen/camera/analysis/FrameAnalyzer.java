// Stand-in for the camera engine's FrameAnalyzer (com.telrofen.camera.analysis), which no registry
// serves: something that turns one camera frame into an analysis event.
package com.telrofen.camera.analysis;

import android.graphics.Bitmap;

public interface FrameAnalyzer<T> {

    /** Analyses one frame; null when the frame yields no event. */
    T processBitmap(Bitmap bitmap);
}
