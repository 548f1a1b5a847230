/*
 * Builds the UrlNavigator from TordaTroActivityModule.provideWebNavigator, using the activity
 * module rather than the presenter module. Each get reads the view-state sink, then the
 * Navigator2, and passes both through provideValidationUseCase to the module.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.navigation.UrlNavigator;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ValidationUseCaseFactory2 implements c_2<UrlNavigator> {
    public final TordaTroActivityModule module;
    /**
     * Supplies the ViewStateSink passed to the module as host.
     */
    public final Provider<ViewStateSink> hostProvider;
    /**
     * Despite its name, this yields the Navigator2, not a repository.
     */
    public final Provider<Navigator2> repositoryProvider;

    /**
     * Stores the references unchecked; a null provider fails only when get reads it.
     */
    public ValidationUseCaseFactory2(TordaTroActivityModule module, Provider<ViewStateSink> hostProvider, Provider<Navigator2> repositoryProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ValidationUseCaseFactory2 create(TordaTroActivityModule module, Provider<ViewStateSink> hostProvider, Provider<Navigator2> repositoryProvider) {
        return new ValidationUseCaseFactory2(module, hostProvider, repositoryProvider);
    }

    /**
     * The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static UrlNavigator provideValidationUseCase(TordaTroActivityModule module, ViewStateSink host, Navigator2 repository) {
        // The sink goes first and the Navigator2 second, in the order received.
        return Preconditions2.checkProvidesReturn(module.provideWebNavigator(host, repository));
    }

    @Override
    public UrlNavigator get() {
        // Both providers are read before the module runs; a throwing provider stops the call.
        return provideValidationUseCase(this.module, this.hostProvider.get(), this.repositoryProvider.get());
    }
}
