/*
 * Assembles and injects the dependencies for TestConfigurationActivity. The Builder requires a
 * TestAppComponent and the activity and defaults the view and data modules, while initialize only
 * copies those four references. Nothing is cached: each injection calls
 * createTestConfigurationUseCases, which builds a new use case, data source, repository and
 * presenter and combines them with the activity and values read from the app component.
 */
package com.cydaza.rider.presentation.admin.testconfiguration;

import testconfigurationdomain.TestConfigurationDataSource;
import testconfigurationdomain.TestConfigurationUseCase;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import component.TestAppComponent;

import dagger.internal.Preconditions;

import testconfigurationview.TestConfigurationActivity;
import testconfigurationview.TestConfigurationInjector;
import testconfigurationview.TestConfigurationPresenterFactory;
import testconfigurationview.TestConfigurationRepositoryFactory;
import testconfigurationview.TestConfigurationUseCases;
import testconfigurationview.TestConfigurationUseCasesFactory;
import testconfigurationview.TestConfigurationViewModule;

import configrepository.TestConfigurationRepository;

import presenter.Presenter;

import testconfigurationdata.TestConfigurationDataModule;
import testconfigurationdata.TestConfigurationDataSourceFactory;
import testconfigurationdata.TestConfigurationUseCaseFactory;

/**
 * All four fields are set once in the constructor, and every create method reads them.
 */
public final class DaggerTestConfigurationActivityComponent implements TestConfigurationActivityComponent {
  public TestConfigurationViewModule viewModule;

  public TestConfigurationDataModule dataModule;

  public TestAppComponent appComponent;

  public TestConfigurationActivity activity;

  /**
   * Expects a builder that build has completed and checked, or the create methods would receive
   * null fields.
   */
  public DaggerTestConfigurationActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static TestConfigurationActivityComponent.Builder builder() {
    return new Builder();
  }

  public final Presenter createTestConfigurationPresenter() {
    // Bound to the activity stored from the builder, not to the instance later passed to inject.
    return TestConfigurationPresenterFactory.create(viewModule, activity);
  }

  public final TestConfigurationRepository createTestConfigurationRepository() {
    // Wraps the app component's e0(); a null throws NullPointerException with this message.
    return TestConfigurationRepositoryFactory.create(viewModule, Preconditions.checkNotNull(appComponent.e0(), "Cannot return null from a non-@Nullable component method"));
  }

  public final TestConfigurationUseCase createTestConfigurationUseCase() {
    // This method and the data-source method below take the same two accessors, J1() and G0(), and
    // each reads them again. One injection therefore reads each of them twice.
    return TestConfigurationUseCaseFactory.create(dataModule, Preconditions.checkNotNull(appComponent.J1(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.G0(), "Cannot return null from a non-@Nullable component method"));
  }

  public final TestConfigurationDataSource createTestConfigurationDataSource() {
    return TestConfigurationDataSourceFactory.create(dataModule, Preconditions.checkNotNull(appComponent.J1(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.G0(), "Cannot return null from a non-@Nullable component method"));
  }

  public final TestConfigurationUseCases createTestConfigurationUseCases() {
    // Arguments are evaluated left to right: use case, data source, v1(), repository, then
    // presenter. A null from any accessor stops the call with NullPointerException before the
    // later objects are built. Example: one call reads J1() twice, G0() twice, e0() once and v1()
    // once.
    return TestConfigurationUseCasesFactory.create(viewModule, createTestConfigurationUseCase(), createTestConfigurationDataSource(), Preconditions.checkNotNull(appComponent.v1(), "Cannot return null from a non-@Nullable component method"), createTestConfigurationRepository(), createTestConfigurationPresenter(), activity);
  }

  /**
   * The create methods read these fields, so they must be set before any injection; running this
   * from the constructor ensures that.
   */
  public final void initialize(final Builder builder) {
    this.viewModule = Builder.getViewModule(builder);
    this.dataModule = Builder.getDataModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
    this.activity = Builder.getActivity(builder);
  }

  @Override
  public void inject(TestConfigurationActivity activity) {
    injectTestConfigurationActivity(activity);
  }

  @CanIgnoreReturnValue
  public final TestConfigurationActivity injectTestConfigurationActivity(
      TestConfigurationActivity instance) {
    // Builds an entirely new graph on each call and returns the same instance, which the
    // annotation lets callers ignore.
    TestConfigurationInjector.inject(instance, createTestConfigurationUseCases());
    return instance;
  }

  public static final class Builder implements TestConfigurationActivityComponent.Builder {
    public TestConfigurationViewModule viewModule;

    public TestConfigurationDataModule dataModule;

    public TestAppComponent appComponent;

    public TestConfigurationActivity activity;

    private Builder() {
    }

    @Override
    public TestConfigurationActivityComponent build() {
      if (viewModule == null) {
        this.viewModule = new TestConfigurationViewModule();
      }
      if (dataModule == null) {
        this.dataModule = new TestConfigurationDataModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(TestAppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(TestConfigurationActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestConfigurationActivityComponent(this);
    }

    @Override
    public Builder appComponent(TestAppComponent appComponent) {
      // Rejects null immediately with NullPointerException, so build only catches a value that was
      // never set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(TestConfigurationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * These static getters are how initialize reads the builder's fields.
     */
    public static TestConfigurationViewModule getViewModule(Builder builder) {
      return builder.viewModule;
    }

    public static TestConfigurationDataModule getDataModule(Builder builder) {
      return builder.dataModule;
    }

    public static TestAppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static TestConfigurationActivity getActivity(Builder builder) {
      return builder.activity;
    }
  }
}
