// Stand-in for the recognition kit's SelfieFaceDetectorKit (com.telrofen.recogkitandroid), the
// vendor's native detector of the face on a selfie frame, which no registry serves. No native
// engine runs here: no face is found.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class SelfieFaceDetectorKit {

    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public ArrayList<Face> detect(Bitmap bitmap, float threshold)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        return new ArrayList<>();
    }
}
