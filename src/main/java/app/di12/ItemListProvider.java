/*
 * Returns the list of AppForegroundListener entries from
 * ApplicationModule2.provideAppStateInterceptors, which needs no inputs beyond the module. get()
 * and the static provideItemList do identical work, and an instance keeps no state besides the
 * module reference.
 */
package app.di12;

import app.lifecycle.AppForegroundListener;
import di.c_2;
import di.Preconditions2;
import java.util.List;

public final class ItemListProvider implements c_2<List<AppForegroundListener>> {
    public final ApplicationModule2 module;

    public ItemListProvider(ApplicationModule2 module) {
        this.module = module;
    }

    public static ItemListProvider create(ApplicationModule2 module) {
        return new ItemListProvider(module);
    }

    public static List<AppForegroundListener> provideItemList(ApplicationModule2 instance) {
        return Preconditions2.checkProvidesReturn(instance.provideAppStateInterceptors());
    }

    @Override
    public List<AppForegroundListener> get() {
        return provideItemList(this.module);
    }
}
