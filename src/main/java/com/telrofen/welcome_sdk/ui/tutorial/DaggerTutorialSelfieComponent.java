package com.telrofen.welcome_sdk.ui.tutorial;

import di.Preconditions2;

/**
 * A version of {@link TutorialSelfieComponent} with all the stuff now filled in
 */
public final class DaggerTutorialSelfieComponent {
    private static int counter = 0;
    private static int nextCounter = 1;

    /**
     * Not meant to be instantiated; a component is obtained only through builder().
     */
    private DaggerTutorialSelfieComponent() {
        
    }

    /**
     * Each call returns a new Builder with no module set. Builders share no instance state, so one
     * can be configured without affecting another.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        nextCounter = (counter + 115) % 128;
        return builder;
    }

    /**
     * Used to set all the objects + modules needed for the dependency graph to be created
     */
    public static final class Builder {
        private static int counter;
        private static int nextCounter = 1;
        private TutorialSelfiePresenterModule tutorialSelfiePresenterModule;

        /**
         * Set the module before calling build(). The stored field, null if it was never set, goes
         * through Preconditions2.checkSet before the component is created with it.
         */
        public final TutorialSelfieComponent build() {
            Preconditions2.checkSet(this.tutorialSelfiePresenterModule, TutorialSelfiePresenterModule.class);
            TutorialSelfieComponentImpl tutorialSelfieComponentimpl = new TutorialSelfieComponentImpl(this.tutorialSelfiePresenterModule);
            counter = (nextCounter + 53) % 128;
            return tutorialSelfieComponentimpl;
        }

        /**
         * Stores the module after Preconditions2.checkNotNull and returns this so calls can be
         * chained. A second call replaces the earlier module.
         */
        public final Builder tutorialSelfiePresenterModule(TutorialSelfiePresenterModule tutorialSelfiePresenterModule) {
            nextCounter = (counter + 125) % 128;
            this.tutorialSelfiePresenterModule = Preconditions2.checkNotNull(tutorialSelfiePresenterModule);
            counter = (nextCounter + 121) % 128;
            return this;
        }
    }

    /**
     * Initializes everything needed for the dependency injection object graph
     * dependencies are created in here using the providers we created and annotated with
     * dagger.
     */
    public static final class TutorialSelfieComponentImpl implements TutorialSelfieComponent {
        private static int counter;
        private static int nextCounter = 1;
        private final TutorialSelfieComponentImpl tutorialSelfieComponentimpl = this;
        private final TutorialSelfiePresenterModule tutorialSelfiePresenterModule;
        /**
         * The component keeps this one module for its whole lifetime. Every presenter it creates
         * gets its view from this module.
         */
        public TutorialSelfieComponentImpl(TutorialSelfiePresenterModule tutorialSelfiePresenterModule) {
            this.tutorialSelfiePresenterModule = tutorialSelfiePresenterModule;

        }

        /**
         * Nothing is cached here. Each call constructs a new TutorialSelfiePresenter around a view
         * freshly obtained from the module.
         */
        private TutorialSelfiePresenter createTutorialSelfiePresenter() {
            TutorialSelfiePresenter result = new TutorialSelfiePresenter(TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory.provideTutorialSelfieView(tutorialSelfiePresenterModule));
            int next = counter + 49;
            nextCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 50 / 0;
            }
            return result;
        }

        /**
         * Sets the activity's presenter field and returns the same instance that was passed in.
         */
        private TutorialSelfieActivity injectTutorialSelfieActivity(TutorialSelfieActivity instance) {
            int next = nextCounter + 37;
            counter = next % 128;
            if (next % 2 != 0) {
                TutorialSelfieActivity_MembersInjector.injectPresenter(instance, createTutorialSelfiePresenter());
                throw null;
            }
            TutorialSelfieActivity_MembersInjector.injectPresenter(instance, createTutorialSelfiePresenter());
            nextCounter = (counter + 53) % 128;
            return instance;
        }

        @Override
        public final void inject(TutorialSelfieActivity activity) {
            nextCounter = (counter + 1) % 128;
            injectTutorialSelfieActivity(activity);
            int next = nextCounter + 105;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }
}
