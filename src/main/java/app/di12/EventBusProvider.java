/*
 * Supplies the subject of AdminPanelLog entries from AdminFlagModule.provideAdminLogStream, which
 * takes no inputs. RequestProvider and SessionProvider both take this subject type through a
 * provider. Whether they share one stream therefore depends on how that provider is scoped.
 */
package app.di12;

import admin2.AdminPanelLog;
import app.disposal.RxSubject;
import di.c_2;
import di.Preconditions2;

public final class EventBusProvider implements c_2<RxSubject<AdminPanelLog>> {
    public final AdminFlagModule module;

    public EventBusProvider(AdminFlagModule module) {
        this.module = module;
    }

    public static EventBusProvider create(AdminFlagModule module) {
        return new EventBusProvider(module);
    }

    public static RxSubject<AdminPanelLog> provideEventBus(AdminFlagModule instance) {
        return Preconditions2.checkProvidesReturn(instance.provideAdminLogStream());
    }

    @Override
    public RxSubject<AdminPanelLog> get() {
        return provideEventBus(this.module);
    }
}
