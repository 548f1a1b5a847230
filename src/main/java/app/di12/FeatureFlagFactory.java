package app.di12;

import android.content.Context;
import di.Factory;
import dagger.internal.Provider;

public final class FeatureFlagFactory implements Factory<Boolean> {

    public final HeadersModule source;
    public final Provider<Context> context;

    public FeatureFlagFactory(HeadersModule source, Provider<Context> context) {
        this.source = source;
        this.context = context;
    }

    public static FeatureFlagFactory create(HeadersModule source, Provider<Context> context) {
        return new FeatureFlagFactory(source, context);
    }

    /**
     * The module returns a primitive boolean, so this is the one provide here not passed through
     * Preconditions2.checkProvidesReturn. get() boxes the result into a Boolean.
     */
    public static boolean provide(HeadersModule source, Context context) {
        return source.provideDarkThemeEnabled(context);
    }

    @Override
    public Boolean get() {
        return provide(source, context.get());
    }
}
