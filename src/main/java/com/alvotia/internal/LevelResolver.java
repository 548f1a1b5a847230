package com.alvotia.internal;

/**
 * Escolhe o {@link Endpoint} conforme a importância do processo informada por
 * {@link ProcessInfo}.
 */
public final class LevelResolver {

    public final ProcessInfo provider;

    public LevelResolver(ProcessInfo provider) {
        this.provider = provider;
    }

    public final Endpoint resolve() {
        final Number rawImportance = ProcessInfo.getProcessImportance();
        if (rawImportance != null) {
            int importance = rawImportance.intValue();
            if (importance <= 100) {
                return Endpoint.Secondary.INSTANCE;
            } else {
                return ForegroundTracker.state.get();
            }
        }
        // Importância indisponível: usa o mesmo valor do caso acima de 100
        return ForegroundTracker.state.get();
    }
}
