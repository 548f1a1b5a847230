package com.alvotia.internal;

public final class NoopErrorHandler implements ErrorCallback {
    @Override
    public final void onError(Throwable throwable) {
    }
}
