/*
 * Supplies the AdminFlagsStore from AdminFlagModule.provideAdminFlags, which takes no inputs.
 * SessionProvider takes a provider of this store type as one of the four inputs it uses to build
 * the admin panel store.
 */
package app.di12;

import admin2.AdminFlagsStore;
import di.c_2;
import di.Preconditions2;

public final class ResourcesProvider implements c_2<AdminFlagsStore> {
    public final AdminFlagModule module;

    public ResourcesProvider(AdminFlagModule module) {
        this.module = module;
    }

    public static ResourcesProvider create(AdminFlagModule module) {
        return new ResourcesProvider(module);
    }

    public static AdminFlagsStore provideResources(AdminFlagModule instance) {
        return Preconditions2.checkProvidesReturn(instance.provideAdminFlags());
    }

    @Override
    public AdminFlagsStore get() {
        return provideResources(this.module);
    }
}
