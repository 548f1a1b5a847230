/*
 * Registers SplashModule's view and presenter providers with Dagger. The view adapter returns the
 * view stored in the module. The presenter adapter looks up bindings for the view, Session,
 * UserLocalDataStore and LoggedUserCollection in attach. It then reports them from getDependencies
 * so the linker links them first, and only after that can get build the presenter from their
 * values. Both bindings are singletons.
 */
package com.cydaza.rider.ui.modules;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.ui.presenters.SplashPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SplashModule$$ModuleAdapter extends ModuleAdapter<SplashModule> {
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.SplashActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public SplashModule$$ModuleAdapter() {
    // The trailing arguments are complete false and library false. The first matches complete =
    // false on SplashModule, so this module is not required to satisfy all of its own
    // dependencies.
    super(SplashModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, SplashModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.SplashPresenter$SplashView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.SplashPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<SplashPresenter.SplashView>
      implements Provider<SplashPresenter.SplashView> {
    private final SplashModule module;

    public ProvideViewProvidesAdapter(SplashModule module) {
      super("com.cydaza.rider.ui.presenters.SplashPresenter$SplashView", true, "com.cydaza.rider.ui.modules.SplashModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public SplashPresenter.SplashView get() {
      return module.provideView();
    }
  }

  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<SplashPresenter>
      implements Provider<SplashPresenter> {
    private final SplashModule module;
    /**
     * These four fields stay null until attach runs, and get dereferences all of them, so get must
     * not be called before attach.
     */
    private Binding<SplashPresenter.SplashView> splashView;
    private Binding<Session> session;
    private Binding<UserLocalDataStore> dataStore;
    private Binding<LoggedUserCollection> users;

    public ProvidePresenterProvidesAdapter(SplashModule module) {
      super("com.cydaza.rider.ui.presenters.SplashPresenter", true, "com.cydaza.rider.ui.modules.SplashModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      splashView = (Binding<SplashPresenter.SplashView>) linker.requestBinding("com.cydaza.rider.ui.presenters.SplashPresenter$SplashView", SplashModule.class, getClass().getClassLoader());
      session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", SplashModule.class, getClass().getClassLoader());
      // No adapter in this module provides UserLocalDataStore, so this lookup has to be satisfied
      // elsewhere in the graph.
      dataStore = (Binding<UserLocalDataStore>) linker.requestBinding("com.cydaza.rider.datasource.cache.UserLocalDataStore", SplashModule.class, getClass().getClassLoader());
      users = (Binding<LoggedUserCollection>) linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", SplashModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // The four bindings go into getBindings rather than injectMembersBindings because they are
      // provision dependencies whose values get needs.
      getBindings.add(splashView);
      getBindings.add(session);
      getBindings.add(dataStore);
      getBindings.add(users);
    }

    @Override public SplashPresenter get() {
      // Values are read at call time in the provider method's parameter order: view, session, data
      // store, then users.
      return module.providePresenter(splashView.get(), session.get(), dataStore.get(), users.get());
    }
  }
}
