package com.alvotia.internal;

import android.content.Context;

/**
 * Componente inicializado com um {@link Context}.
 */
public interface ContextInitializer {
    boolean isActive();

    int getPriority();

    void initialize(Context context);
}
