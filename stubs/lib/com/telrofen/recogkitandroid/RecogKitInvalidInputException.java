// Stand-in for the recognition kit's RecogKitInvalidInputException (com.telrofen.recogkitandroid), part of the vendor's
// native recognition library that no registry serves.
package com.telrofen.recogkitandroid;

public class RecogKitInvalidInputException extends Exception {
    public RecogKitInvalidInputException() {
        super();
    }

    public RecogKitInvalidInputException(String message) {
        super(message);
    }
}
