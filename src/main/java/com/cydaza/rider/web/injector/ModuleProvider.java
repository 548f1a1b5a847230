/*
 * Supplies a MultiUrlResolver by asking WebModule.provideUrlParameterProcessor for one on every
 * get call and passing it through Preconditions2.checkProvidesReturn; nothing is cached, and
 * create and provideHelper let callers skip building an instance.
 */
package com.cydaza.rider.web.injector;

import di.c_2;
import di.Preconditions2;

import app.url.MultiUrlResolver;

public final class ModuleProvider implements c_2<MultiUrlResolver> {
    public final WebModule module;

    public ModuleProvider(WebModule webModule) {
        this.module = webModule;
    }

    public static ModuleProvider create(WebModule webModule) {
        return new ModuleProvider(webModule);
    }

    public static MultiUrlResolver provideHelper(WebModule webModule) {
        return Preconditions2.checkProvidesReturn(webModule.provideUrlParameterProcessor());
    }

    @Override
    public MultiUrlResolver get() {
        return provideHelper(this.module);
    }
}
