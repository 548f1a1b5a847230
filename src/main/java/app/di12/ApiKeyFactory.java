/*
 * Supplies a String from a HeadersModule method that takes no argument, so the value depends only
 * on the module instance. get() forwards that module to the static provide, which passes the value
 * through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import di.Factory;
import di.Preconditions2;

public final class ApiKeyFactory implements Factory<String> {

    public final HeadersModule source;

    public ApiKeyFactory(HeadersModule source) {
        this.source = source;
    }

    public static ApiKeyFactory create(HeadersModule source) {
        return new ApiKeyFactory(source);
    }

    public static String provide(HeadersModule source) {
        return Preconditions2.checkProvidesReturn(source.provideAdyenVersion());
    }

    @Override
    public String get() {
        return provide(source);
    }
}
