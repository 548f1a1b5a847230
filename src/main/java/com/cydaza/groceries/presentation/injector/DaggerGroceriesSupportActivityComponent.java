/*
 * Builds GroceriesSupportActivity's dependencies on demand from an AppComponent, a SupportModule,
 * a MetricsModule and the activity. The constructor only copies these four values, and no
 * providers are prepared in advance. Each injection calls supportBundle(), which calls
 * screenDependencies(), which calls presenter(). Each step pulls AppComponent services through
 * null-checked accessors, and the finished bundle goes to SupportInjector. The Builder supplies
 * default modules and requires the component and the activity.
 */
package com.cydaza.groceries.presentation.injector;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.groceries.presentation.GroceriesSupportActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.AppComponent;

import dagger.internal.Preconditions;

import presenter.Presenter;

import screen.ScreenDependencies;

import groceriesui.SupportInjector;
import groceriesui.SupportBundle;

import groceriesdi.SupportModule;
import groceriesdi.SupportPresenterFactory;
import groceriesdi.SupportLayoutFactory;
import groceriesdi.SupportBundleFactory;
import groceriesdi.MetricsModule;
import groceriesdi.ScreenFactory;

/**
 * The fields hold the builder's values unchanged. Every dependency is rebuilt from them on each
 * call, so nothing is shared between two injections.
 */
public final class DaggerGroceriesSupportActivityComponent implements GroceriesSupportActivityComponent {
  public SupportModule supportModule;

  public MetricsModule metricsModule;

  public AppComponent appComponent;

  public GroceriesSupportActivity activity;

  public DaggerGroceriesSupportActivityComponent(
      Builder builder) {

    initialize(builder);
  }

  public static GroceriesSupportActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * No objects are created here. Work is deferred to presenter(), screenDependencies() and
   * supportBundle().
   */
  public final void initialize(final Builder builder) {


    this.supportModule = Builder.getSupportModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
    this.metricsModule = Builder.getMetricsModule(builder);
    this.activity = Builder.getActivity(builder);
  }

  /**
   * Returns a new presenter on every call. It is built from the support module, analytics, storage
   * and the stored activity, and a null from either AppComponent accessor throws
   * NullPointerException.
   */
  public final Presenter presenter() {
    return SupportPresenterFactory.create(
        supportModule, Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideStorage(), "Cannot return null from a non-@Nullable component method"), activity
    );
  }

  public final ScreenDependencies screenDependencies() {
    // Calls presenter() itself, so each screenDependencies() call carries its own new presenter.
    // The layout comes from SupportLayoutFactory using the same support module.
    return ScreenFactory.createScreen(
        metricsModule, presenter(), Preconditions.checkNotNull(appComponent.provideSessionStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSession(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideLocationService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideLocationCache(), "Cannot return null from a non-@Nullable component method"), SupportLayoutFactory.create(supportModule)
    );
  }

  /**
   * One call creates exactly one presenter, one ScreenDependencies and one bundle, because each
   * step is reached only through the step above it.
   */
  public final SupportBundle supportBundle() {
    return SupportBundleFactory.create(
        supportModule, Preconditions.checkNotNull(appComponent.provideNavigation(), "Cannot return null from a non-@Nullable component method"), screenDependencies()
    );
  }

  @CanIgnoreReturnValue
  public final GroceriesSupportActivity injectGroceriesSupportActivity(GroceriesSupportActivity instance) {
    // The bundle is built fresh for this instance, and the same instance is returned for chaining.
    SupportInjector.inject(instance, supportBundle());
    return instance;
  }

  @Override
  public void inject(GroceriesSupportActivity activity) {
    injectGroceriesSupportActivity(activity);
  }

  public static final class Builder implements GroceriesSupportActivityComponent.Builder {
    public SupportModule supportModule;

    public MetricsModule metricsModule;

    public AppComponent appComponent;

    public GroceriesSupportActivity activity;

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);

      return this;
    }

    public Builder activity(GroceriesSupportActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);

      return this;
    }

    @Override
    public Builder activity(AppCompatActivity activity) {
      // Narrows the platform type. An activity of another class throws ClassCastException.
      return activity((GroceriesSupportActivity) activity);
    }

    /**
     * Fills in a missing SupportModule or MetricsModule first. It then throws
     * IllegalStateException naming whichever of AppComponent or the activity is still unset.
     */
    @Override
    public GroceriesSupportActivityComponent build() {
      if (this.supportModule == null) {
        this.supportModule = new SupportModule();
      }

      if (this.metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }

      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(GroceriesSupportActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceriesSupportActivityComponent(this);
    }

    private Builder() {
    }

    public static SupportModule getSupportModule(Builder builder) {
      return builder.supportModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static MetricsModule getMetricsModule(Builder builder) {
      return builder.metricsModule;
    }

    public static GroceriesSupportActivity getActivity(Builder builder) {
      return builder.activity;
    }
  }
}
