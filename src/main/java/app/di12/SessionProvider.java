/*
 * Assembles the AdminPanelStore through AdminFlagModule.provideAdminFlagLogger from four inputs:
 * an AnalyticsInterceptor, the admin-panel log subject, the AdminFlagsStore and a
 * SchedulerProvider2. Each input is held as a provider from construction and resolved only inside
 * get(). Three of the input types are produced by EventBusProvider, ResourcesProvider and
 * CoordinatorProvider, so this class depends on both the admin-flag bindings and the threading
 * bindings.
 */
package app.di12;

import admin2.AdminFlagsStore;
import admin2.AdminPanelLog;
import admin2.AdminPanelStore;
import app.analytics2.AnalyticsInterceptor;
import app.disposal.RxSubject;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class SessionProvider implements c_2<AdminPanelStore> {
    public final Provider<RxSubject<AdminPanelLog>> eventBusProvider;
    public final AdminFlagModule module;
    public final Provider<AdminFlagsStore> resourcesProvider;
    public final Provider<AnalyticsInterceptor> preferencesProvider;
    public final Provider<SchedulerProvider2> schedulerProvider;

    /**
     * The parameters come in the order interceptor, subject, flags store, scheduler. get()
     * resolves them in the same order, and provideAdminFlagLogger receives them that way.
     */
    public SessionProvider(AdminFlagModule module, Provider<AnalyticsInterceptor> preferencesProvider, Provider<RxSubject<AdminPanelLog>> eventBusProvider, Provider<AdminFlagsStore> resourcesProvider, Provider<SchedulerProvider2> schedulerProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SessionProvider create(AdminFlagModule module, Provider<AnalyticsInterceptor> preferencesProvider, Provider<RxSubject<AdminPanelLog>> eventBusProvider, Provider<AdminFlagsStore> resourcesProvider, Provider<SchedulerProvider2> schedulerProvider) {
        return new SessionProvider(module, preferencesProvider, eventBusProvider, resourcesProvider, schedulerProvider);
    }

    public static AdminPanelStore provideSession(AdminFlagModule instance, AnalyticsInterceptor preferences, RxSubject<AdminPanelLog> eventBus, AdminFlagsStore adminFlags, SchedulerProvider2 scheduler) {
        return Preconditions2.checkProvidesReturn(instance.provideAdminFlagLogger(preferences, eventBus, adminFlags, scheduler));
    }

    @Override
    public AdminPanelStore get() {
        // All four providers are queried on each call, and no store instance is kept here.
        return provideSession(this.module, this.preferencesProvider.get(), this.eventBusProvider.get(), this.resourcesProvider.get(), this.schedulerProvider.get());
    }
}
