package com.pedrogomez.renderers.exception;

/**
 * Thrown when a RendererBuilder's build gives no renderer.
 */
public class NullRendererBuiltException extends RuntimeException {

    public NullRendererBuiltException(String detailMessage) {
        super(detailMessage);
    }
}
