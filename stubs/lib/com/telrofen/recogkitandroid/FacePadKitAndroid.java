// Stand-in for the recognition kit's FacePadKitAndroid (com.telrofen.recogkitandroid), one of the vendor's
// native face checks, which no registry serves. No native engine runs here.
package com.telrofen.recogkitandroid;

public class FacePadKitAndroid {

    public FacePadKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }
}
