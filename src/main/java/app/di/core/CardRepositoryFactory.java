/*
 * Builds a CanOrderForOthersCondition, the same type that JourneyViewModelFactory and
 * MainViewModelProvider take as an input. get() resolves the current user repository and then the
 * remote settings repository, and hands both, with the stored module, to the static provide. No
 * result is kept, so every get() makes fresh provider lookups and a fresh module call.
 */
package app.di.core;

import account.CurrentUserRepository;
import app.remotesettings2.RemoteSettingsRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.creation.CanOrderForOthersCondition;

/**
 * Supplies the CanOrderForOthersCondition that module.provideShouldShowPrileVan builds from
 * the current user repository and the remote settings repository.
 */
public final class CardRepositoryFactory implements c_2<CanOrderForOthersCondition> {
    /**
     * The module whose provideShouldShowPrileVan does the building. It is set once in the
     * constructor and shared by every get().
     */
    public final JourneyDependenciesModule module;
    public final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    public final Provider<RemoteSettingsRepository> remoteSettingsRepositoryProvider;

    public CardRepositoryFactory(JourneyDependenciesModule module, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<RemoteSettingsRepository> remoteSettingsRepositoryProvider) {
        this.module = module;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.remoteSettingsRepositoryProvider = remoteSettingsRepositoryProvider;
    }

    /**
     * Static alternative to the constructor. It takes the providers in the same order and returns
     * a new factory on each call.
     */
    public static CardRepositoryFactory create(JourneyDependenciesModule module, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<RemoteSettingsRepository> remoteSettingsRepositoryProvider) {
        return new CardRepositoryFactory(module, currentUserRepositoryProvider, remoteSettingsRepositoryProvider);
    }

    /**
     * The arguments pass on in this order, and the result goes through Preconditions2.checkProvidesReturn.
     */
    public static CanOrderForOthersCondition provide(JourneyDependenciesModule module, CurrentUserRepository currentUserRepository, RemoteSettingsRepository remoteSettingsRepository) {
        return Preconditions2.checkProvidesReturn(module.provideShouldShowPrileVan(currentUserRepository, remoteSettingsRepository));
    }

    @Override
    public CanOrderForOthersCondition get() {
        // The providers are queried left to right, so the user repository is resolved before
        // remote settings. If either throws, the module is not reached.
        return provide(this.module, this.currentUserRepositoryProvider.get(), this.remoteSettingsRepositoryProvider.get());
    }
}
