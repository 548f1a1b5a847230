/*
 * Builds the biometric consent graph in code. Builder collects the presenter module and the
 * repository component, and build() creates BiometricConsentComponentImpl from them. Each inject
 * call then makes a presenter from the repository and the module's view and hands it to the
 * activity. The component keeps no presenter between calls.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import di.Preconditions2;

/**
 * A version of {@link BiometricConsentComponent} with all the stuff now filled in
 */
public final class DaggerBiometricConsentComponent {

    /**
     * Never instantiated; builder() is the entry point.
     */
    private DaggerBiometricConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Used to set all the objects + modules needed for the dependency graph to be created
     */
    public static final class Builder {
        /**
         * Null until its setter runs; build() checks it.
         */
        private BiometricConsentPresenterModule biometricConsentPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        /**
         * Setters return the builder so calls chain, and a second call replaces the first value.
         */
        public final Builder biometricConsentPresenterModule(BiometricConsentPresenterModule biometricConsentPresenterModule) {
            this.biometricConsentPresenterModule = Preconditions2.checkNotNull(biometricConsentPresenterModule);
            return this;
        }

        public final Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions2.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        /**
         * checkSet is called on both parts before the component is constructed.
         */
        public final BiometricConsentComponent build() {
            Preconditions2.checkSet(this.biometricConsentPresenterModule, BiometricConsentPresenterModule.class);
            Preconditions2.checkSet(this.incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new BiometricConsentComponentImpl(this.biometricConsentPresenterModule, this.incodeWelcomeRepositoryComponent);
        }
    }

    /**
     * The presenter gets the repository from the dependency component and its view from the module.
     */
    public static final class BiometricConsentComponentImpl implements BiometricConsentComponent {
        /**
         * Held for the component's life and read on each inject.
         */
        private final BiometricConsentPresenterModule biometricConsentPresenterModule;
        private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private BiometricConsentComponentImpl(BiometricConsentPresenterModule biometricConsentPresenterModule,
                IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.biometricConsentPresenterModule = biometricConsentPresenterModule;
            this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
        }

        /**
         * Runs on every inject: the repository is passed through checkComponentReturn and the view
         * comes from the module's provider.
         */
        private BiometricConsentPresenter biometricConsentPresenter() {
            return BiometricConsentPresenter_Factory.newInstance(
                    Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getIncodeRepository()),
                    BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(biometricConsentPresenterModule));
        }

        @Override
        public void inject(BiometricConsentActivity activity) {
            // The presenter goes into the activity through the members injector.
            BiometricConsentActivity_MembersInjector.injectPresenter(activity, biometricConsentPresenter());
        }
    }
}
