// Stand-in for the recognition kit's IdFaceDetectorKit (com.telrofen.recogkitandroid), the
// vendor's native detector of the face on an ID, which no registry serves. No native engine runs
// here: no face is found.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class IdFaceDetectorKit {

    public IdFaceDetectorKit(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public ArrayList<Face> detect(Bitmap bitmap, float threshold)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        return new ArrayList<>();
    }
}
