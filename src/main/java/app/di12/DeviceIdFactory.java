/*
 * Supplies a String from HeadersModule.provideAcceptLanguage, computed from an Android Context
 * that is resolved on each get(). The Context is passed in per call rather than stored, so the
 * module is asked again every time get() runs.
 */
package app.di12;

import android.content.Context;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class DeviceIdFactory implements Factory<String> {

    public final HeadersModule source;
    public final Provider<Context> context;

    public DeviceIdFactory(HeadersModule source, Provider<Context> context) {
        this.source = source;
        this.context = context;
    }

    public static DeviceIdFactory create(HeadersModule source, Provider<Context> context) {
        return new DeviceIdFactory(source, context);
    }

    public static String provide(HeadersModule source, Context context) {
        return Preconditions2.checkProvidesReturn(source.provideAcceptLanguage(context));
    }

    @Override
    public String get() {
        return provide(source, context.get());
    }
}
