package com.pedrogomez.renderers.exception;

/**
 * Thrown when a Renderer's inflateView gives no view.
 */
public class NotInflateViewException extends RuntimeException {

    public NotInflateViewException(String detailMessage) {
        super(detailMessage);
    }
}
