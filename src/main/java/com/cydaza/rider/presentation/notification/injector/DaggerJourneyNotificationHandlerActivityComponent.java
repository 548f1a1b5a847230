/*
 * Builds the object graph for JourneyNotificationHandlerActivity and injects its presenter. A
 * caller gets a builder from builder(), sets the app component and the activity, and calls
 * build(). The component's inject method then creates a JourneyNotificationPresenter and hands it
 * to the activity. That presenter is assembled from the app component's user-profile gateway and
 * session use case, plus a Navigator2 that combines the app link store, a view-state writer and
 * the activity. The component caches none of these objects, so each inject asks the factories
 * again.
 */
package com.cydaza.rider.presentation.notification.injector;

import app.injector2.AppComponent;

import app.notification.JourneyNotificationHandlerActivityInjector;
import oz.JourneyNotificationPresenter;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerJourneyNotificationHandlerActivityComponent {

    private DaggerJourneyNotificationHandlerActivityComponent() {
    }

    /**
     * Collects the two inputs that build() requires. Each setter returns this, so the calls can be
     * chained.
     */
    public static final class JourneyNotificationHandlerActivityComponentBuilder implements JourneyNotificationHandlerActivityComponent.JourneyNotificationHandlerActivityComponentBuilder {
        public AppComponent appComponent;
        public JourneyNotificationHandlerActivity journeyNotificationHandlerActivity;

        private JourneyNotificationHandlerActivityComponentBuilder() {
        }

        // The token parameter only distinguishes this constructor from the private one
        public JourneyNotificationHandlerActivityComponentBuilder(JourneyNotificationBuilderToken token) {
            this();
        }

        @Override // com.cydaza.rider.presentation.notification.injector.JourneyNotificationHandlerActivityComponent.Builder
        public JourneyNotificationHandlerActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The null check runs before the cast because a cast lets null through. An activity of
            // any other class fails here with ClassCastException.
            this.journeyNotificationHandlerActivity = (JourneyNotificationHandlerActivity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.notification.injector.JourneyNotificationHandlerActivityComponent.Builder
        public JourneyNotificationHandlerActivityComponent build() {
            // Each check throws IllegalStateException naming the type if its setter was not
            // called. Every build gets its own new JourneyNotificationHandlerModule.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(this.journeyNotificationHandlerActivity, JourneyNotificationHandlerActivity.class);
            return new JourneyNotificationHandlerActivityComponentImpl(new JourneyNotificationHandlerModule(), this.appComponent, this.journeyNotificationHandlerActivity);
        }

        @Override // com.cydaza.rider.presentation.notification.injector.JourneyNotificationHandlerActivityComponent.Builder
        public JourneyNotificationHandlerActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
            // The interface accepts any AppDependencies, but this graph needs the AppComponent
            // getters, so any other implementation fails the cast.
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Holds the module, app component and activity for the component's lifetime. Its bindings are
     * plain methods rather than provider fields, so each request calls the factories again.
     */
    public static final class JourneyNotificationHandlerActivityComponentImpl implements JourneyNotificationHandlerActivityComponent {
        public final JourneyNotificationHandlerActivityComponentImpl journeyNotificationHandlerActivityComponentImpl = this;
        public final JourneyNotificationHandlerModule journeyNotificationHandlerModule;
        public final AppComponent appComponent;
        public final JourneyNotificationHandlerActivity journeyNotificationHandlerActivity;

        public JourneyNotificationHandlerActivityComponentImpl(JourneyNotificationHandlerModule journeyNotificationHandlerModule, AppComponent appComponent, JourneyNotificationHandlerActivity journeyNotificationHandlerActivity) {
            this.journeyNotificationHandlerModule = journeyNotificationHandlerModule;
            this.appComponent = appComponent;
            this.journeyNotificationHandlerActivity = journeyNotificationHandlerActivity;
        }

        @CanIgnoreReturnValue
        public final JourneyNotificationHandlerActivity injectJourneyNotificationHandlerActivity(JourneyNotificationHandlerActivity instance) {
            JourneyNotificationHandlerActivityInjector.injectPresenter(instance, notificationPresenter());
            return instance;
        }

        /**
         * Each call builds a fresh Navigator2 through notificationInteractor() and looks up the
         * app component dependencies again. This component keeps neither the presenter nor the
         * navigator between calls.
         */
        public JourneyNotificationPresenter notificationPresenter() {
            return NotificationPresenterFactory.provide(this.journeyNotificationHandlerModule, Preconditions.checkNotNullFromComponent(this.appComponent.getUserProfileGateway()), notificationInteractor(), Preconditions.checkNotNullFromComponent(this.appComponent.getConfigureUserSessionUseCase()));
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          // The cast makes the generic entry point throw ClassCastException for any activity that
          // is not a JourneyNotificationHandlerActivity.
          inject((JourneyNotificationHandlerActivity) activity);
        }

        public void inject(JourneyNotificationHandlerActivity activity) {
            injectJourneyNotificationHandlerActivity(activity);
        }

        public Navigator2 notificationInteractor() {
            // The activity is passed directly, not through a provider, because the component holds
            // it as a fixed field. checkNotNullFromComponent turns a null from the app component
            // into NullPointerException.
            return NotificationInteractorFactory.provide(this.journeyNotificationHandlerModule, Preconditions.checkNotNullFromComponent(this.appComponent.getAppLinkStore()), Preconditions.checkNotNullFromComponent(this.appComponent.getViewStateWriter()), this.journeyNotificationHandlerActivity);
        }
    }

    public static JourneyNotificationHandlerActivityComponent.JourneyNotificationHandlerActivityComponentBuilder builder() {
        // The null argument only selects the public constructor and is never read.
        return new JourneyNotificationHandlerActivityComponentBuilder(null);
    }
}
