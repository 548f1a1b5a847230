/*
 * Wires DevPreviewActivity. The Builder collects the app component and the activity, and build
 * pairs them with new DevPreviewModule and DevPreviewStorageModule instances. On injection,
 * getPresenter builds a PelveTorPresenter from a DevFeatureStatesProvider (getRouter) and a
 * DevFeatureWriter (getDataSource). Both are backed by storage from getService, and
 * DevPreviewMembersInjector sets the presenter on the activity. The Impl keeps only the two
 * modules and the app component, and makes every other object anew on each call.
 */
package com.cydaza.rider.presentation.devpreview.injector;

import com.cydaza.rider.presentation.devpreview.DevPreviewActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.features.DevFeatureStatesProvider;
import app.features.DevFeatureStorage;
import app.features.DevFeatureWriter;

import app.injector2.AppComponent;

import pelvetor.PelveTorPresenter;
import pelvetor.DevPreviewMembersInjector;

public final class DaggerDevPreviewActivityComponent {
  private DaggerDevPreviewActivityComponent() {
  }

  public static DevPreviewActivityComponent.DevPreviewActivityComponentBuilder newBuilder() {
    return new Builder(null);
  }

  public static final class Builder implements DevPreviewActivityComponent.DevPreviewActivityComponentBuilder {
    public AppComponent appComponent;

    public DevPreviewActivity activity;

    public Builder(ComponentBuilderTag tag) {
      this();
    }

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // A dependency that is not an AppComponent fails this cast with ClassCastException.
      this.appComponent = (AppComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (DevPreviewActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public DevPreviewActivityComponent build() {
      // The fields stay null until their setters run, so both setters must precede build.
      di.Preconditions2.checkSet(appComponent, AppComponent.class);
      di.Preconditions2.checkSet(activity, DevPreviewActivity.class);
      return new DevPreviewActivityComponentImpl(new DevPreviewModule(), new DevPreviewStorageModule(), appComponent, activity);
    }
  }

  public static final class DevPreviewActivityComponentImpl implements DevPreviewActivityComponent {
    public final DevPreviewActivityComponentImpl componentImpl = this;

    public final DevPreviewModule module;

    public final DevPreviewStorageModule serviceModule;

    public final AppComponent appComponent;

    public DevPreviewActivityComponentImpl(DevPreviewModule module,
        DevPreviewStorageModule serviceModule, AppComponent appComponent, DevPreviewActivity activity) {
      this.module = module;
      this.serviceModule = serviceModule;
      this.appComponent = appComponent;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Throws ClassCastException unless the activity is a DevPreviewActivity.
      inject((DevPreviewActivity) activity);
    }

    public void inject(DevPreviewActivity activity) {
      injectMembers(activity);
    }

    public PelveTorPresenter getPresenter() {
      // The states provider goes first and the writer second, matching the parameter order of
      // DevPreviewPresenterFactory.create.
      return DevPreviewPresenterFactory.create(module, getRouter(), getDataSource());
    }

    public DevFeatureStatesProvider getRouter() {
      // Combines a new storage from getService with the app component's scheduler provider.
      return RouterFactory.provide(serviceModule, getService(), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()));
    }

    /**
     * Each call reaches providePelveTorStorage again. One getPresenter call runs it twice, once
     * through getRouter and once through getDataSource.
     */
    public DevFeatureStorage getService() {
      return ContextServiceFactory.provide(serviceModule, di.Preconditions2.checkComponentReturn(appComponent.getContext()));
    }

    @CanIgnoreReturnValue
    public final DevPreviewActivity injectMembers(DevPreviewActivity instance) {
      DevPreviewMembersInjector.injectMembers(instance, getPresenter());
      return instance;
    }

    public DevFeatureWriter getDataSource() {
      return DevPreviewFactory.provide(serviceModule, getService());
    }
  }
}
