/*
 * Wires the support chat screen in two steps. Builder gathers a UserComponent and a
 * SupportChatActivity, and build() checks both before creating SupportChatActivityComponentImpl.
 * Its initialize() links providers that read shared services from the UserComponent to the
 * module-backed launcher and view model providers. inject() then gives the activity two things: a
 * RiderViewModelFactory built over a one-entry map from SupportChatViewModel.class to that view
 * model provider, and a view state loader from the UserComponent.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import androidx.lifecycle.ViewModel;

import com.cydaza.rider.presentation.supportchat.SupportChatActivity;
import com.cydaza.rider.presentation.supportchat.SupportChatViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import analytics2.AnalyticsTracker;
import app.chat.injector.SupportChatActivity_MembersInjector;
import app.chat.injector.SupportChatLauncher;
import app.injector2.UserComponent;
import scheduling.SchedulerProvider2;
import supportchat.SupportChatSessionFetcher;
import supportchat.SupportChatSessionWriter;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerSupportChatActivityComponent {
  private DaggerSupportChatActivityComponent() {
  }

  /**
   * Passes null as the BuilderAccessMarker, which the constructor never reads. The builder starts
   * with both fields null, so both setters have to run before build().
   */
  public static SupportChatActivityComponent.Builder builder() {
    return new Builder(null);
  }

  public static final class Builder implements SupportChatActivityComponent.Builder {
    public UserComponent parentComponent;

    public SupportChatActivity activity;

    public Builder(BuilderAccessMarker marker) {
      this();
    }

    /**
     * The value returned by checkInstance is cast to SupportChatActivity, so passing any other
     * AppCompatActivity throws ClassCastException here rather than in build().
     */
    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (SupportChatActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public SupportChatActivityComponent build() {
      // Each dependency is passed with its class to di.Preconditions2.checkSet before any wiring, so both setters
      // are expected to have run before build.
      di.Preconditions2.checkSet(parentComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, SupportChatActivity.class);
      // A new ViewModelModule is made on every build(), so components never share a module
      // instance.
      return new SupportChatActivityComponentImpl(new ViewModelModule(), parentComponent, activity);
    }

    /**
     * The parent is cast to UserComponent, so any other AppDependencies implementation fails with
     * ClassCastException when this setter runs.
     */
    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies parentComponent) {
      this.parentComponent = (UserComponent) di.Preconditions2.checkInstance(parentComponent);
      return this;
    }

    private Builder() {
    }
  }

  public static final class SupportChatActivityComponentImpl implements SupportChatActivityComponent {
    public final UserComponent parentComponent;

    public final ViewModelModule module;

    public final SupportChatActivityComponentImpl component = this;

    public dagger.internal.Provider<SupportChatSessionWriter> sourceProvider;

    public dagger.internal.Provider<SupportChatSessionFetcher> repositoryProvider;

    public dagger.internal.Provider<AnalyticsTracker> navigatorProvider;

    public dagger.internal.Provider<SupportChatActivity> activityProvider;

    public dagger.internal.Provider<SupportChatLauncher> routerProvider;

    public dagger.internal.Provider<SchedulerProvider2> storeProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public SupportChatActivityComponentImpl(ViewModelModule module,
        UserComponent parentComponent, SupportChatActivity activity) {

      this.module = module;
      this.parentComponent = parentComponent;
      initialize(module, parentComponent, activity);
    }

    /**
     * Order matters where one provider takes another. navigatorProvider and activityProvider must
     * be assigned before routerProvider is created, and all five inputs before viewModelProvider.
     * create() stores the references it is given, so a field read before assignment would store
     * null and fail later on get().
     */
    public final void initialize(ViewModelModule module, final UserComponent parentComponent,
        final SupportChatActivity activity) {
      this.sourceProvider = new SourceProvider(parentComponent);
      this.repositoryProvider = new RepositoryProvider(parentComponent);
      this.navigatorProvider = new NavigatorProvider(parentComponent);
      // The activity given to build() becomes activityProvider here. It is the only provider not
      // backed by parentComponent or a module.
      this.activityProvider = di.d_2.a(activity);
      this.routerProvider = SupportChatLauncherProvider.create(module, navigatorProvider, activityProvider);
      this.storeProvider = new ViewModelStoreProvider(parentComponent);
      this.viewModelProvider = SupportChatViewModelProvider.create(module, sourceProvider, repositoryProvider, navigatorProvider, routerProvider, storeProvider);
    }

    /**
     * Sets two members: a RiderViewModelFactory from viewModelFactory() and the view state loader
     * fetched from parentComponent, passed through di.Preconditions2.checkComponentReturn. Each
     * call rebuilds the map and the factory.
     */
    @CanIgnoreReturnValue
    public final SupportChatActivity injectMembers(SupportChatActivity instance) {
      SupportChatActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      SupportChatActivity_MembersInjector.injectViewStateLoader(instance, di.Preconditions2.checkComponentReturn(parentComponent.getViewStateLookup()));
      return instance;
    }

    /**
     * The map holds one entry, SupportChatViewModel.class to viewModelProvider. Guava's
     * ImmutableMap.of rejects null keys or values when it is built.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SupportChatViewModel.class, viewModelProvider);
    }

    /**
     * Builds a new factory on every call by handing the map to ViewModelFactoryProvider, which
     * calls the module's provideViewModelFactory.
     */
    public RiderViewModelFactory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelProviders());
    }

    /**
     * Narrows to SupportChatActivity with a cast, so injecting any other AppCompatActivity throws
     * ClassCastException before any member is set.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((SupportChatActivity) activity);
    }

    public void inject(SupportChatActivity activity) {
      injectMembers(activity);
    }

    /**
     * Adapts a parentComponent getter to dagger.internal.Provider. Every get() asks parentComponent again and keeps
     * nothing, and the three providers below follow the same pattern.
     */
    public static final class SourceProvider implements dagger.internal.Provider<SupportChatSessionWriter> {
      public final UserComponent parentComponent;

      public SourceProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SupportChatSessionWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSupportChatSessionWriter());
      }
    }

    public static final class RepositoryProvider implements dagger.internal.Provider<SupportChatSessionFetcher> {
      public final UserComponent parentComponent;

      public RepositoryProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SupportChatSessionFetcher get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSupportChatSessionFetcher());
      }
    }

    public static final class NavigatorProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public NavigatorProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker());
      }
    }

    /**
     * Yields the SchedulerProvider2 from parentComponent.getSchedulerProvider(), which fills the
     * storeProvider slot of the view model provider.
     */
    public static final class ViewModelStoreProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent parentComponent;

      public ViewModelStoreProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider());
      }
    }
  }
}
