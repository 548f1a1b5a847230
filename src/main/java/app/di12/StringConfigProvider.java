/*
 * Creates a holder of a String from an Android Context through
 * StringStoreModule.provideStringStore. An instance keeps the module and a Context provider. get()
 * resolves the Context at call time and passes it to the static provideStringConfig, which callers
 * already holding a Context may call directly.
 */
package app.di12;

import android.content.Context;
import authorization.Holder;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class StringConfigProvider implements c_2<Holder<String>> {
    public final Provider<Context> contextProvider;
    public final StringStoreModule module;

    public StringConfigProvider(StringStoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static StringConfigProvider create(StringStoreModule module, Provider<Context> contextProvider) {
        return new StringConfigProvider(module, contextProvider);
    }

    public static Holder<String> provideStringConfig(StringStoreModule instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideStringStore(context));
    }

    @Override
    public Holder<String> get() {
        // The Context is read per call, not captured at construction.
        return provideStringConfig(this.module, this.contextProvider.get());
    }
}
