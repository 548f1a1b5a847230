// Stand-in for the recognition kit's RecogKitProcessException (com.telrofen.recogkitandroid), part of the vendor's
// native recognition library that no registry serves.
package com.telrofen.recogkitandroid;

public class RecogKitProcessException extends Exception {
    public RecogKitProcessException() {
        super();
    }

    public RecogKitProcessException(String message) {
        super(message);
    }
}
