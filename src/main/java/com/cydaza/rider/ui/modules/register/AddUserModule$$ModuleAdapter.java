/*
 * Registers AddUserModule's presenter provider with a Dagger 1 graph. attach requests Session, an
 * unqualified Context and LoggedUserCollection from the linker and keeps their bindings in fields.
 * getDependencies reports those three so the graph can validate them. get passes their current
 * values to provideAddUserPresenter in the declared order.
 */
package com.cydaza.rider.ui.modules.register;

import com.cydaza.rider.ui.presenters.register.AddUserPresenter;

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
public final class AddUserModule$$ModuleAdapter extends ModuleAdapter<AddUserModule> {
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.register.AddUserActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public AddUserModule$$ModuleAdapter() {
    // complete is false, so validation does not require these three dependencies to be satisfied
    // here; the graph this module adds to is expected to supply them.
    super(AddUserModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, AddUserModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.register.AddUserPresenter", new ProvideAddUserPresenterProvidesAdapter(module));
  }

  /**
   * Provides {@link com.cydaza.rider.ui.presenters.register.AddUserPresenter} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.register.AddUserModule#provideAddUserPresenter(com.cydaza.rider.domain.Session, android.content.Context, com.cydaza.rider.domain.logeduser.LoggedUserCollection)
   */
  public static final class ProvideAddUserPresenterProvidesAdapter extends ProvidesBinding<AddUserPresenter> implements Provider<AddUserPresenter> {
    private final AddUserModule module;
    private Binding<com.cydaza.rider.domain.Session> session;
    private Binding<android.content.Context> context;
    private Binding<com.cydaza.rider.domain.logeduser.LoggedUserCollection> users;

    public ProvideAddUserPresenterProvidesAdapter(AddUserModule module) {
      // Singleton scoping gives one AddUserPresenter per graph.
      super("com.cydaza.rider.ui.presenters.register.AddUserPresenter", true, "com.cydaza.rider.ui.modules.register.AddUserModule", "provideAddUserPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      session = (Binding<com.cydaza.rider.domain.Session>) linker.requestBinding("com.cydaza.rider.domain.Session", AddUserModule.class, getClass().getClassLoader());
      context = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", AddUserModule.class, getClass().getClassLoader());
      // Each requestBinding call passes AddUserModule.class as the requester, so linking errors
      // point back to this module.
      users = (Binding<com.cydaza.rider.domain.logeduser.LoggedUserCollection>) linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", AddUserModule.class, getClass().getClassLoader());
    }

    /**
     * Mirrors the three requests in attach, one entry per binding field.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(session);
      getBindings.add(context);
      getBindings.add(users);
    }

    @Override public AddUserPresenter get() {
      // get reads all three fields, so it fails if attach has not run.
      return module.provideAddUserPresenter(session.get(), context.get(), users.get());
    }
  }
}
