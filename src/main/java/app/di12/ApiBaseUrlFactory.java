/*
 * Supplies a String taken from HeadersModule.provideUserAgent, which needs no other input. get()
 * only forwards the stored module to the static provide.
 */
package app.di12;

import di.Factory;
import di.Preconditions2;

public final class ApiBaseUrlFactory implements Factory<String> {

    public final HeadersModule source;

    public ApiBaseUrlFactory(HeadersModule source) {
        this.source = source;
    }

    public static ApiBaseUrlFactory create(HeadersModule source) {
        return new ApiBaseUrlFactory(source);
    }

    public static String provide(HeadersModule source) {
        return Preconditions2.checkProvidesReturn(source.provideUserAgent());
    }

    @Override
    public String get() {
        return provide(source);
    }
}
