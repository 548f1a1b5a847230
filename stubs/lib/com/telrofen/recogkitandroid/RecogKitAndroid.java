// Stand-in for the recognition kit's RecogKitAndroid (com.telrofen.recogkitandroid), the vendor's
// native face recognizer, which no registry serves. No native engine runs here: template sets
// stay empty.
package com.telrofen.recogkitandroid;

public class RecogKitAndroid {

    public RecogKitAndroid(String modelPath, boolean gpu) throws RecogKitInitException {
    }

    public void createTemplateSet(String name, int capacity)
            throws RecogKitInvalidInputException, RecogKitProcessException {
    }

    /** Empties the named template set. */
    public void clear(String name) throws RecogKitProcessException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }
}
