/*
 * Builds a UrlResolver from WebModule.provideUrlActionProcessor, feeding it the set of UrlParser
 * objects that the injected set provider returns. No result is cached: each get call reads the set
 * provider again and asks the module for a new resolver.
 */
package com.cydaza.rider.web.injector;

import app.deeplink4.UrlParser;
import app.deeplink4.UrlResolver;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import java.util.Set;

public final class RequestFactoryProvider implements c_2<UrlResolver> {
    public final WebModule module;
    public final Provider<Set<UrlParser>> setProvider;

    public RequestFactoryProvider(WebModule webModule, Provider<Set<UrlParser>> provider) {
        this.module = webModule;
        this.setProvider = provider;
    }

    public static RequestFactoryProvider create(WebModule webModule, Provider<Set<UrlParser>> provider) {
        return new RequestFactoryProvider(webModule, provider);
    }

    public static UrlResolver provideSet(WebModule webModule, Set<UrlParser> set) {
        return Preconditions2.checkProvidesReturn(webModule.provideUrlActionProcessor(set));
    }

    @Override
    public UrlResolver get() {
        // The parser set is read at call time, not at construction, so its provider only has to be
        // ready when get runs.
        return provideSet(this.module, this.setProvider.get());
    }
}
