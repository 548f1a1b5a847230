/*
 * Assembles the push messaging service's dependencies by hand. The builder takes the app-wide
 * component and the service, and build() pairs the component with new device-resource and
 * notification-provider modules. The resulting component's inject() writes six fields of
 * CydazaFirebaseMessagingService, mixing objects taken from app component getters with ones its
 * modules build. Nothing is kept between calls, so every provision method creates its objects
 * anew. service() and dependencies() must both be called before build().
 */
package app.notification.di;

import android.app.Service;

import app.injector2.AppComponent;
import app.injector2.AppDependencies;
import app.push.PushHandler;

import com.cydaza.rider.push.CydazaFirebaseMessagingService;
import com.google.common.collect.ImmutableSet;

import device2.PushTokenInstallationProvider;

import di.Preconditions2;

import java.util.Set;

import notifications2.UserJourneyManager;

/**
 * Holds only static entry points; components come only from builder().
 */
public final class DaggerPushServiceComponent {
    private DaggerPushServiceComponent() {
    }

    /**
     * Each call starts a separate builder; values set on one never reach another.
     */
    public static PushServiceComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Setters return the builder so calls chain; calling one again replaces the earlier value.
     */
    public static final class Builder implements PushServiceComponent.Builder {
        public AppComponent appComponent;
        public Service service;

        private Builder() {
        }

        @Override
        public Builder service(Service service) {
            this.service = Preconditions2.checkNotNull(service);
            return this;
        }

        @Override
        public Builder dependencies(AppDependencies component) {
            // The argument must really be an AppComponent: any other AppDependencies
            // implementation throws ClassCastException on this cast.
            this.appComponent = (AppComponent) Preconditions2.checkNotNull(component);
            return this;
        }

        @Override
        public PushServiceComponent build() {
            // Verifies that both setter calls happened before anything is created.
            Preconditions2.checkSet(this.appComponent, AppComponent.class);
            Preconditions2.checkSet(this.service, Service.class);
            // Each build creates its own modules, so no two components share one.
            return new PushServiceComponentImpl(new DeviceResourceModule(), new NotificationProvidersModule(), this.appComponent);
        }
    }

    /**
     * Holds only its two modules and the app component; each method below asks them again on every
     * call.
     */
    public static final class PushServiceComponentImpl implements PushServiceComponent {
        public final DeviceResourceModule deviceResourceModule;
        public final NotificationProvidersModule notificationProvidersModule;
        public final AppComponent appComponent;

        public PushServiceComponentImpl(DeviceResourceModule deviceResourceModule,
                NotificationProvidersModule notificationProvidersModule, AppComponent appComponent) {
            this.deviceResourceModule = deviceResourceModule;
            this.notificationProvidersModule = notificationProvidersModule;
            this.appComponent = appComponent;
        }

        /**
         * Combines the app's device resource and scheduler provider; inject stores the result as
         * savePushToken.
         */
        public PushTokenInstallationProvider pushTokenInstallationProvider() {
            return Preconditions2.checkProvidesReturn(deviceResourceModule.provideDeviceResourceManager(
                    Preconditions2.checkComponentReturn(appComponent.getDeviceResource()),
                    Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
        }

        // Unscoped: every handler that needs one gets its own UserJourneyManager.
        public UserJourneyManager userJourneyManager() {
            return Preconditions2.checkProvidesReturn(notificationProvidersModule.provideNotificationUserRequirements(
                    Preconditions2.checkComponentReturn(appComponent.getApplication())));
        }

        /**
         * Up to ten handlers in this order: ImmutableSet keeps insertion order and drops any equal
         * to an earlier one. Six of them each get their own UserJourneyManager, since
         * userJourneyManager() runs once per argument.
         */
        public Set<PushHandler> pushHandlers() {
            NotificationProvidersModule module = notificationProvidersModule;
            return ImmutableSet.<PushHandler>of(
                    Preconditions2.checkProvidesReturn(module.provideStartupNotifications(appComponent.getContext())),
                    Preconditions2.checkProvidesReturn(module.provideNotificationUpdates(appComponent.getContext(), userJourneyManager(), appComponent.getValidator(), appComponent.getNotificationPublisher())),
                    Preconditions2.checkProvidesReturn(module.provideAppStatusNotifications(appComponent.getContext(), userJourneyManager(), appComponent.getValidator())),
                    Preconditions2.checkProvidesReturn(module.provideNotificationEvents(appComponent.getContext(), userJourneyManager(), appComponent.getValidator())),
                    Preconditions2.checkProvidesReturn(module.provideSupportNotifications(appComponent.getPushHandler())),
                    Preconditions2.checkProvidesReturn(module.provideHermesNotifications(appComponent.getContext(), appComponent.getHermesClientProvider(), appComponent.getValidator())),
                    Preconditions2.checkProvidesReturn(module.provideEvdaVelNotifications(appComponent.evdaVelHandler())),
                    Preconditions2.checkProvidesReturn(module.provideNotificationEmitter(appComponent.getNotificationPublisher(), userJourneyManager())),
                    Preconditions2.checkProvidesReturn(module.provideForegroundNotifications(appComponent.getContext(), userJourneyManager(), appComponent.getValidator())),
                    Preconditions2.checkProvidesReturn(module.provideBackgroundNotifications(appComponent.getContext(), userJourneyManager(), appComponent.getValidator())));
        }

        /**
         * Builds a fresh handler set and token saver for each injected service; the other four
         * fields come from app component getters.
         */
        @Override
        public void inject(CydazaFirebaseMessagingService service) {
            service.getPushToken = Preconditions2.checkComponentReturn(appComponent.getOptionalStringSource());
            service.savePushToken = pushTokenInstallationProvider();
            service.sendDeviceInformationForAllUsers = Preconditions2.checkComponentReturn(appComponent.getSyncDevicesUseCase());
            service.messageProcessors = pushHandlers();
            service.notificationCenter = Preconditions2.checkComponentReturn(appComponent.getAuthEventStream());
            service.notificationMetricManager = Preconditions2.checkComponentReturn(appComponent.getProcessorNameBuffer());
        }
    }
}
