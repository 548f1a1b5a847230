package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppComponent;

import devicePosition.UseCase;

import di.e_2;

public final class ComponentFactory {
  private ComponentFactory() {
  }

  /**
   * The builder needs both module and settings before build.
   */
  public static LocationComponent.Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder implements LocationComponent.Builder {
    public GpsStatusReceiver settings;

    public AppComponent module;

    private Builder() {
    }

    @Override
    public Builder settings(GpsStatusReceiver receiver) {
      this.settings = e_2.b(receiver);
      return this;
    }

    @Override
    public Builder module(AppComponent component) {
      this.module = e_2.b(component);
      return this;
    }

    @Override
    public LocationComponent build() {
      // Both inputs are checked before the component is created: module first, then settings.
      e_2.a(module, AppComponent.class);
      e_2.a(settings, GpsStatusReceiver.class);
      // Each build creates its own DevicePositionModule.
      return new Component2(new DevicePositionModule(), module, settings);
    }
  }

  public static final class Component2 implements LocationComponent {
    public final Component2 self = this;

    public final DevicePositionModule module;

    public final AppComponent settings;

    public Component2(DevicePositionModule module, AppComponent settings,
        GpsStatusReceiver receiver) {


      this.module = module;
      this.settings = settings;

    }

    /**
     * A new UseCase is built on every call, so each injected receiver gets its own instance.
     */
    public UseCase createValue() {
      // The source and the scheduler provider come from the AppComponent held in settings.
      return ValueFactory.create(module, e_2.d(settings.getDevicePositionSource()), e_2.d(settings.getSchedulerProvider()));
    }

    /**
     * Returns the receiver it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final GpsStatusReceiver inject(GpsStatusReceiver receiver) {
      ResultInjector.injectValue(receiver, createValue());
      return receiver;
    }

    @Override
    public void injectReceiver(GpsStatusReceiver receiver) {
      inject(receiver);
    }
  }
}
