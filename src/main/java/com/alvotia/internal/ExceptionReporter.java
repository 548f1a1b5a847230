package com.alvotia.internal;

public final class ExceptionReporter implements ErrorCallback {
    @Override
    public final void onError(Throwable th) {
        try {
            try {
                DependencyContainer.get();
            } catch (NullPointerException unused) {
                ErrorReporter.INSTANCE.postError(th, true);
                return;
            }
            Flag state = SdkRegistry.getState();
            if (state instanceof Flag.FlagThree) {
                DependencyContainer.get().errorReporter().reportError(th, true);
                return;
            }
            ErrorReporter.INSTANCE.postError(th, true);
        } catch (Throwable unused2) {
        }
    }
}
