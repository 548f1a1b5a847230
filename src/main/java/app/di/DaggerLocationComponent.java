/*
 * Assembles a location component for a broadcast receiver: builder collects the app component and
 * the receiver, build checks that both were set, and the resulting component fills a
 * GpsStatusReceiver's notifyGpsStatusUpdated field with a use case made by DevicePositionModule
 * from the app component's device position source and scheduler provider.
 */
package app.di;

import android.content.BroadcastReceiver;

import app.deviceposition.DevicePositionSource;
import app.injector2.AppComponent;
import app.injector2.AppDependencies;

import devicePosition.UseCase;

import di.Preconditions2;


/**
 * Holds only static entry points; components come only from builder().
 */
public final class DaggerLocationComponent {
    private DaggerLocationComponent() {
    }

    public static LocationComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements LocationComponent.Builder {
        public AppComponent appComponent;
        public BroadcastReceiver receiver;

        private Builder() {
        }

        @Override
        public Builder inject(BroadcastReceiver receiver) {
            this.receiver = Preconditions2.checkNotNull(receiver);
            return this;
        }

        @Override
        public Builder dependencies(AppDependencies dependencyComponent) {
            // The argument is cast to AppComponent, so any other AppDependencies implementation
            // fails here with ClassCastException.
            this.appComponent = (AppComponent) Preconditions2.checkNotNull(dependencyComponent);
            return this;
        }

        @Override
        public LocationComponent build() {
            // build needs both dependencies and inject to have been called first.
            Preconditions2.checkSet(this.appComponent, AppComponent.class);
            Preconditions2.checkSet(this.receiver, BroadcastReceiver.class);
            // Each build creates its own DevicePositionModule.
            return new LocationComponentImpl(new DevicePositionModule(), this.appComponent);
        }
    }

    public static final class LocationComponentImpl implements LocationComponent {
        public final DevicePositionModule devicePositionModule;
        public final AppComponent appComponent;

        public LocationComponentImpl(DevicePositionModule devicePositionModule, AppComponent appComponent) {
            this.devicePositionModule = devicePositionModule;
            this.appComponent = appComponent;
        }

        /**
         * Each call asks the app component again for the position source and scheduler provider
         * and passes them to the module.
         */
        public UseCase useCase() {
            // Unscoped: every injection gets a new DevicePositionUpdater.
            return Preconditions2.checkProvidesReturn(devicePositionModule.provideDevicePosition(
                    Preconditions2.checkComponentReturn(appComponent.getDevicePositionSource()),
                    Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
        }

        @Override
        public void inject(GpsStatusReceiver receiver) {
            // Replaces whatever use case the receiver held with a newly built one.
            receiver.notifyGpsStatusUpdated = useCase();
        }
    }
}
