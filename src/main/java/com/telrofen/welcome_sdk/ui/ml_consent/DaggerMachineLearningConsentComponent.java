package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import di.Preconditions2;

/**
 * A version of {@link MachineLearningConsentComponent} with all the stuff now filled in
 */
public final class DaggerMachineLearningConsentComponent {

    private DaggerMachineLearningConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Used to set all the objects + modules needed for the dependency graph to be created
     */
    public static final class Builder {
        private MachineLearningConsentPresenterModule machineLearningConsentPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public final Builder machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
            this.machineLearningConsentPresenterModule = Preconditions2.checkNotNull(machineLearningConsentPresenterModule);
            return this;
        }

        public final Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions2.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public final MachineLearningConsentComponent build() {
            Preconditions2.checkSet(this.machineLearningConsentPresenterModule, MachineLearningConsentPresenterModule.class);
            Preconditions2.checkSet(this.incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new MachineLearningConsentComponentImpl(this.machineLearningConsentPresenterModule, this.incodeWelcomeRepositoryComponent);
        }
    }

    /**
     * The presenter gets the repository from the dependency component and its view from the module.
     */
    public static final class MachineLearningConsentComponentImpl implements MachineLearningConsentComponent {
        private final MachineLearningConsentPresenterModule machineLearningConsentPresenterModule;
        private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private MachineLearningConsentComponentImpl(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule,
                IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.machineLearningConsentPresenterModule = machineLearningConsentPresenterModule;
            this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
        }

        private MachineLearningConsentPresenter machineLearningConsentPresenter() {
            return MachineLearningConsentPresenter_Factory.newInstance(
                    Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getIncodeRepository()),
                    MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory.provideMachineLearningConsentView(machineLearningConsentPresenterModule));
        }

        @Override
        public void inject(MachineLearningConsentActivity activity) {
            MachineLearningConsentActivity_MembersInjector.injectPresenter(activity, machineLearningConsentPresenter());
        }
    }
}
