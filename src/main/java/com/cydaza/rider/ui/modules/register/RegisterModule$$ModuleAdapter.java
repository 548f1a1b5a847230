/*
 * Registers RegisterModule's presenter provider with a Dagger 1 graph. Apart from the module and
 * the key it uses the same four dependencies as the login binding: Session, an unqualified
 * Context, UserLocalDataStore and LoggedUserCollection. The linker fills them in through attach,
 * and getDependencies exposes them for validation. get forwards them to provideRegisterPresenter.
 */
package com.cydaza.rider.ui.modules.register;

import com.cydaza.rider.ui.presenters.register.RegisterPresenter;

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
public final class RegisterModule$$ModuleAdapter extends ModuleAdapter<RegisterModule> {
  /**
   * The injectable type is WelcomeActivity, so the activity named here, and not the presenter's
   * type, decides which field-injection request this module serves.
   */
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.register.WelcomeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public RegisterModule$$ModuleAdapter() {
    // complete is true, so all four dependencies must resolve from this module or the RootModule
    // graph when the graph is built.
    super(RegisterModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, RegisterModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.register.RegisterPresenter", new ProvideRegisterPresenterProvidesAdapter(module));
  }

  /**
   * Provides {@link com.cydaza.rider.ui.presenters.register.RegisterPresenter} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.register.RegisterModule#provideRegisterPresenter(com.cydaza.rider.domain.Session, android.content.Context, com.cydaza.rider.datasource.cache.UserLocalDataStore, com.cydaza.rider.domain.logeduser.LoggedUserCollection)
   */
  public static final class ProvideRegisterPresenterProvidesAdapter extends ProvidesBinding<RegisterPresenter> implements Provider<RegisterPresenter> {
    private final RegisterModule module;
    private Binding<com.cydaza.rider.domain.Session> session;
    private Binding<android.content.Context> context;
    private Binding<com.cydaza.rider.datasource.cache.UserLocalDataStore> dataStore;
    private Binding<com.cydaza.rider.domain.logeduser.LoggedUserCollection> users;

    public ProvideRegisterPresenterProvidesAdapter(RegisterModule module) {
      // Singleton scoping means one RegisterPresenter per graph, shared by every injection into
      // WelcomeActivity through that graph.
      super("com.cydaza.rider.ui.presenters.register.RegisterPresenter", true, "com.cydaza.rider.ui.modules.register.RegisterModule", "provideRegisterPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      session = (Binding<com.cydaza.rider.domain.Session>) linker.requestBinding("com.cydaza.rider.domain.Session", RegisterModule.class, getClass().getClassLoader());
      context = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", RegisterModule.class, getClass().getClassLoader());
      dataStore = (Binding<com.cydaza.rider.datasource.cache.UserLocalDataStore>) linker.requestBinding("com.cydaza.rider.datasource.cache.UserLocalDataStore", RegisterModule.class, getClass().getClassLoader());
      // The four bindings are requested in the same order as the provider's parameters, which
      // keeps attach, getDependencies and get aligned.
      users = (Binding<com.cydaza.rider.domain.logeduser.LoggedUserCollection>) linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", RegisterModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(session);
      getBindings.add(context);
      getBindings.add(dataStore);
      // This must list every field attach fills, or the missing one escapes validation.
      getBindings.add(users);
    }

    @Override public RegisterPresenter get() {
      // Reads all four fields, so a binding whose attach has not run would fail here.
      return module.provideRegisterPresenter(session.get(), context.get(), dataStore.get(), users.get());
    }
  }
}
