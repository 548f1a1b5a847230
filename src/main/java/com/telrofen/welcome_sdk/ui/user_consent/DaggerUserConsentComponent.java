/*
 * Assembles a UserConsentComponent from a builder that collects two pieces: a presenter module and
 * the component that supplies the repository. The setters pass each piece through
 * Preconditions2.checkNotNull, and build runs checkSet on both before creating the component. The
 * component then injects a UserConsentActivity with a UserConsentPresenter. That presenter is made
 * from the dependency component's repository and the view the module provides.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import di.Preconditions2;

/**
 * A version of {@link UserConsentComponent} with all the stuff now filled in
 */
public final class DaggerUserConsentComponent {

    /**
     * Private, so builder() is the only way in.
     */
    private DaggerUserConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Used to set all the objects + modules needed for the dependency graph to be created
     */
    public static final class Builder {
        private UserConsentPresenterModule userConsentPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public final Builder userConsentPresenterModule(UserConsentPresenterModule userConsentPresenterModule) {
            this.userConsentPresenterModule = Preconditions2.checkNotNull(userConsentPresenterModule);
            return this;
        }

        public final Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions2.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        /**
         * Each setter simply overwrites its field, so calling one twice keeps the later value;
         * both fields are checked with checkSet before the component is constructed.
         */
        public final UserConsentComponent build() {
            Preconditions2.checkSet(this.userConsentPresenterModule, UserConsentPresenterModule.class);
            Preconditions2.checkSet(this.incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new UserConsentComponentImpl(this.userConsentPresenterModule, this.incodeWelcomeRepositoryComponent);
        }
    }

    /**
     * The presenter gets the repository from the dependency component and its view from the module.
     */
    public static final class UserConsentComponentImpl implements UserConsentComponent {
        private final UserConsentPresenterModule userConsentPresenterModule;
        private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private UserConsentComponentImpl(UserConsentPresenterModule userConsentPresenterModule,
                IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.userConsentPresenterModule = userConsentPresenterModule;
            this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
        }

        /**
         * No presenter is stored in this component: each call goes through
         * UserConsentPresenter_Factory again and reads the repository and view anew, so every
         * injected activity gets its own presenter.
         */
        private UserConsentPresenter userConsentPresenter() {
            return UserConsentPresenter_Factory.newInstance(
                    Preconditions2.checkComponentReturn(incodeWelcomeRepositoryComponent.getIncodeRepository()),
                    UserConsentPresenterModule_ProvideUserConsentViewFactory.provideUserConsentView(userConsentPresenterModule));
        }

        @Override
        public void inject(UserConsentActivity activity) {
            // This is the component's only entry point; the presenter reaches the activity through
            // UserConsentActivity_MembersInjector.
            UserConsentActivity_MembersInjector.injectPresenter(activity, userConsentPresenter());
        }
    }
}
