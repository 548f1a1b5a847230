/*
 * Builds a StreamLogger from the admin-panel log subject through
 * AdminFlagModule.provideAnalyticsStreamStore. The subject comes from a provider that is resolved
 * in get(). EventBusProvider produces that subject type and SessionProvider consumes it, so a
 * shared subject would link what this logger and the admin panel store see.
 */
package app.di12;

import admin2.AdminPanelLog;
import app.disposal.RxSubject;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import logging.StreamLogger;

public final class RequestProvider implements c_2<StreamLogger> {
    public final Provider<RxSubject<AdminPanelLog>> eventBusProvider;
    public final AdminFlagModule module;

    public RequestProvider(AdminFlagModule module, Provider<RxSubject<AdminPanelLog>> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    public static RequestProvider create(AdminFlagModule module, Provider<RxSubject<AdminPanelLog>> eventBusProvider) {
        return new RequestProvider(module, eventBusProvider);
    }

    public static StreamLogger provideRequest(AdminFlagModule instance, RxSubject<AdminPanelLog> rxSubject) {
        return Preconditions2.checkProvidesReturn(instance.provideAnalyticsStreamStore(rxSubject));
    }

    @Override
    public StreamLogger get() {
        // The subject is looked up again on every call.
        return provideRequest(this.module, this.eventBusProvider.get());
    }
}
