package com.alvotia.internal;

public final class ExceptionReporter implements ErrorCallback {
    @Override
    public final void onError(Throwable th) {
        try {
            try {
                SdkRegistry.get();
            } catch (NullPointerException unused) {
                FallbackErrorReporter.postError(th, true);
                return;
            }
            Flag state = SdkStateHolder.getState();
            if (state instanceof Flag.FlagThree) {
                SdkRegistry.get().getErrorReporter().postError(th, true);
                return;
            }
            FallbackErrorReporter.postError(th, true);
        } catch (Throwable unused2) {
        }
    }
}
