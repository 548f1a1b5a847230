/*
 * Registers LoginModule's presenter provider with a Dagger 1 graph. attach resolves four
 * dependencies from the linker: Session, an unqualified Context, UserLocalDataStore and
 * LoggedUserCollection. getDependencies reports the same four. get passes them to
 * provideLoginPresenter, and singleton scoping means that call happens once per graph.
 */
package com.cydaza.rider.ui.modules.register;

import com.cydaza.rider.ui.presenters.register.LoginPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link dagger.Module}s and their resolved includes.
 *
 * @see dagger.internal.ModuleAdapter
 */
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  /**
   * Field-injection key for LoginActivity, the only type this module declares.
   */
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.register.LoginActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public LoginModule$$ModuleAdapter() {
    // complete is false, so the graph build does not insist that this module and its includes
    // cover all four dependencies.
    super(LoginModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, LoginModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.register.LoginPresenter", new ProvideLoginPresenterProvidesAdapter(module));
  }

  /**
   * Provides {@link com.cydaza.rider.ui.presenters.register.LoginPresenter} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.register.LoginModule#provideLoginPresenter(com.cydaza.rider.domain.Session, android.content.Context, com.cydaza.rider.datasource.cache.UserLocalDataStore, com.cydaza.rider.domain.logeduser.LoggedUserCollection)
   */
  public static final class ProvideLoginPresenterProvidesAdapter extends ProvidesBinding<LoginPresenter> implements Provider<LoginPresenter> {
    private final LoginModule module;
    private Binding<com.cydaza.rider.domain.Session> session;
    private Binding<android.content.Context> context;
    private Binding<com.cydaza.rider.datasource.cache.UserLocalDataStore> dataStore;
    private Binding<com.cydaza.rider.domain.logeduser.LoggedUserCollection> users;

    public ProvideLoginPresenterProvidesAdapter(LoginModule module) {
      // The true flag scopes the presenter as a singleton, and the last two strings name the
      // module and method for diagnostics.
      super("com.cydaza.rider.ui.presenters.register.LoginPresenter", true, "com.cydaza.rider.ui.modules.register.LoginModule", "provideLoginPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      session = (Binding<com.cydaza.rider.domain.Session>) linker.requestBinding("com.cydaza.rider.domain.Session", LoginModule.class, getClass().getClassLoader());
      context = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", LoginModule.class, getClass().getClassLoader());
      dataStore = (Binding<com.cydaza.rider.datasource.cache.UserLocalDataStore>) linker.requestBinding("com.cydaza.rider.datasource.cache.UserLocalDataStore", LoginModule.class, getClass().getClassLoader());
      // Each requested binding is stored in a field that get later reads, so attach must complete
      // before any get.
      users = (Binding<com.cydaza.rider.domain.logeduser.LoggedUserCollection>) linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", LoginModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(session);
      getBindings.add(context);
      getBindings.add(dataStore);
      // Adding all four lets the graph check each one and order its linking.
      getBindings.add(users);
    }

    @Override public LoginPresenter get() {
      // The argument order follows provideLoginPresenter's parameters: session, context, data
      // store, users.
      return module.provideLoginPresenter(session.get(), context.get(), dataStore.get(), users.get());
    }
  }
}
