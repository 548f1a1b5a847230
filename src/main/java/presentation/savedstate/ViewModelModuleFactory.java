/*
 * Produces a GuideLinkHandler by calling provideGuideLinkHandler on a held MibeNixStateUi. It
 * passes a Context, a String, a c_2 and a CoroutineScope, each fetched from its provider on every
 * get. The module is stored directly, so all calls share it. newInstance is the only place the
 * module is called, and its result goes through Preconditions2.checkProvidesReturn.
 */
package presentation.savedstate;

import android.content.Context;

import app.guide.link.GuideLinkHandler;

import bx0.c_2;

import kotlinx.coroutines.CoroutineScope;

import di.Factory;

import di.Preconditions2;

import javax.inject.Provider;

public final class ViewModelModuleFactory implements Factory<GuideLinkHandler> {
    public final MibeNixStateUi module;
    public final Provider<CoroutineScope> config;
    public final Provider<Context> context;
    public final Provider<c_2> repository;
    public final Provider<String> name;

    /**
     * Constructor order is context, name, c_2, scope, unlike the field declaration order; each
     * assignment routes by type, and create and newInstance keep this same order.
     */
    public ViewModelModuleFactory(MibeNixStateUi mibeNixStateUi, Provider<Context> provider, Provider<String> provider2, Provider<c_2> provider3, Provider<CoroutineScope> provider4) {
        this.module = mibeNixStateUi;
        this.context = provider;
        this.name = provider2;
        this.repository = provider3;
        this.config = provider4;
    }

    public static ViewModelModuleFactory create(MibeNixStateUi mibeNixStateUi, Provider<Context> provider, Provider<String> provider2, Provider<c_2> provider3, Provider<CoroutineScope> provider4) {
        return new ViewModelModuleFactory(mibeNixStateUi, provider, provider2, provider3, provider4);
    }

    public static GuideLinkHandler newInstance(MibeNixStateUi mibeNixStateUi, Context context, String str, c_2 messagingSettings, CoroutineScope coroutineScope) {
        return Preconditions2.checkProvidesReturn(mibeNixStateUi.provideGuideLinkHandler(context, str, messagingSettings, coroutineScope));
    }

    @Override // javax.inject.Provider
    public GuideLinkHandler get() {
        // Providers are read in the order context, name, repository, config, which is the
        // parameter order provideGuideLinkHandler takes; the String here comes from the name
        // provider.
        return newInstance(this.module, this.context.get(), this.name.get(), this.repository.get(), this.config.get());
    }
}
