// Stand-in for the recognition kit's RecogKitInitException (com.telrofen.recogkitandroid), part of the vendor's
// native recognition library that no registry serves.
package com.telrofen.recogkitandroid;

public class RecogKitInitException extends Exception {
    public RecogKitInitException() {
        super();
    }

    public RecogKitInitException(String message) {
        super(message);
    }
}
