/*
 * Hand-built dependency graph for location injection: a Builder collects a receiver and an
 * app-level component, and build checks that both were given before creating Component2.
 * Component2 then builds a UseCase from the module, the device-position source and the scheduler
 * provider on each call that injects a GpsStatusReceiver.
 */
package app.di;

import android.content.BroadcastReceiver;

import app.injector2.AppComponent;
import app.injector2.AppDependencies;

import devicePosition.UseCase;

import di.Preconditions2;

public final class ComponentFactory {
  private ComponentFactory() {
  }

  public static LocationComponent.Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder implements LocationComponent.Builder {
    public BroadcastReceiver settings;

    public AppComponent module;

    private Builder() {
    }

    @Override
    public Builder inject(BroadcastReceiver receiver) {
      this.settings = Preconditions2.checkInstance(receiver);
      return this;
    }

    @Override
    public Builder dependencies(AppDependencies component) {
      // The cast means dependencies must receive an AppComponent, not just any AppDependencies, or
      // a ClassCastException is thrown.
      this.module = (AppComponent) Preconditions2.checkInstance(component);
      return this;
    }

    @Override
    public LocationComponent build() {
      // Both inject and dependencies must be called before build.
      Preconditions2.checkSet(module, AppComponent.class);
      Preconditions2.checkSet(settings, BroadcastReceiver.class);
      return new Component2(new DevicePositionModule(), module, settings);
    }
  }

  public static final class Component2 implements LocationComponent {
    public final Component2 self = this;

    public final DevicePositionModule module;

    public final AppComponent settings;

    public Component2(DevicePositionModule module, AppComponent settings,
        BroadcastReceiver receiver) {


      this.module = module;
      this.settings = settings;

    }

    public UseCase createValue() {
      // The app component's getters are wrapped in checkComponentReturn before they reach the
      // module provider, and each injection queries them again.
      return ValueFactory.create(module, Preconditions2.checkComponentReturn(settings.getDevicePositionSource()), Preconditions2.checkComponentReturn(settings.getSchedulerProvider()));
    }

    @Override
    public void inject(GpsStatusReceiver receiver) {
      ResultInjector.injectValue(receiver, createValue());
    }

    public void injectReceiver(GpsStatusReceiver receiver) {
      inject(receiver);
    }
  }
}
