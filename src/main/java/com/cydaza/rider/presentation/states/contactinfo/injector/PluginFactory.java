/*
 * Supplies the BasePresenter2 that ContactInfoServicesModule.provideDefaultPresenter builds with
 * no inputs. The contact-info component maps it to PhonePrefixSelectorFragment.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.presentation.base.BasePresenter2;

public final class PluginFactory implements di.c_2<BasePresenter2<?>> {
    public final ContactInfoServicesModule module;

    public PluginFactory(ContactInfoServicesModule module) {
        this.module = module;
    }

    @Override
    public BasePresenter2<?> get() {
        // Each get() goes back to the module, so any reuse of a single presenter would have to
        // happen inside provideDefaultPresenter.
        return providePlugin(module);
    }

    public static PluginFactory create(ContactInfoServicesModule module) {
        return new PluginFactory(module);
    }

    public static BasePresenter2<?> providePlugin(ContactInfoServicesModule module) {
        return di.Preconditions2.checkProvidesReturn(module.provideDefaultPresenter());
    }
}
