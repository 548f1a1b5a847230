/*
 * Registers BaseModule's two providers with Dagger. getBindings creates one adapter per provider
 * method and files it under the fully qualified type name, and each adapter's get calls back into
 * the module. Both bindings are marked singleton, so the graph reuses the first result instead of
 * calling the module again.
 */
package com.cydaza.rider.ui.modules;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter extends ModuleAdapter<BaseModule> {
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public BaseModule$$ModuleAdapter() {
    // The trailing arguments are complete false and library true, which match the flags on
    // BaseModule's @Module annotation.
    super(BaseModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * BaseModule has a no-argument constructor, so the graph can create the module itself when no
   * instance is supplied.
   */
  @Override public BaseModule newModule() {
    return new BaseModule();
  }

  @Override public void getBindings(BindingsGroup map, BaseModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", new ProvideUserCollectionProvidesAdapter(module));
    map.contributeProvidesBinding("com.cydaza.rider.domain.Session", new ProvideSessionProvidesAdapter(module));
  }

  public static final class ProvideSessionProvidesAdapter extends ProvidesBinding<Session>
      implements Provider<Session> {
    private final BaseModule module;

    public ProvideSessionProvidesAdapter(BaseModule module) {
      // The true second argument marks the binding as singleton, which pairs with @Singleton on
      // provideSession.
      super("com.cydaza.rider.domain.Session", true, "com.cydaza.rider.ui.modules.BaseModule", "provideSession");
      this.module = module;
      setLibrary(true);
    }

    @Override public Session get() {
      return module.provideSession();
    }
  }

  public static final class ProvideUserCollectionProvidesAdapter extends ProvidesBinding<LoggedUserCollection>
      implements Provider<LoggedUserCollection> {
    private final BaseModule module;

    public ProvideUserCollectionProvidesAdapter(BaseModule module) {
      super("com.cydaza.rider.domain.logeduser.LoggedUserCollection", true, "com.cydaza.rider.ui.modules.BaseModule", "provideUserCollection");
      this.module = module;
      setLibrary(true);
    }

    @Override public LoggedUserCollection get() {
      return module.provideUserCollection();
    }
  }
}
