/*
 * Registers the three provider methods of RootModule with Dagger's object graph. The constructor
 * hands ModuleAdapter the module class, the one members-injection key, the empty static-injection
 * list, the four included modules and the module flags. getBindings then adds one ProvidesBinding
 * per provided type, each keyed by that type's fully qualified name. Each binding keeps the module
 * instance it was given, and its get() delegates to the matching RootModule method. Only the
 * EventBus binding is marked singleton.
 */
package com.cydaza.rider.module;

import android.content.Context;
import android.view.LayoutInflater;

import com.cydaza.rider.datasource.modules.DataSourceModule;
import com.cydaza.rider.domain.executors.ExecutorModule;
import com.cydaza.rider.domain.interactors.icons.IconsModule;
import com.cydaza.rider.ui.modules.BaseModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link RootModule}.
 */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
  /**
   * Keys of the types this module can inject members into; the "members/" prefix marks a
   * members-injection key rather than a provided type.
   */
  private static final String[] INJECTS = {
    "members/com.cydaza.rider.CydazaApplication",
  };
  /**
   * Empty, so the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
    BaseModule.class,
    ExecutorModule.class,
    IconsModule.class,
    DataSourceModule.class,
  };

  public RootModule$$ModuleAdapter() {
    // In ModuleAdapter's order: module class, injects, static injections, overrides false,
    // includes, complete true, library true.
    super(RootModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, RootModule module) {
    // The keys carry no qualifier, so these bindings serve any unqualified request for Context,
    // LayoutInflater or EventBus.
    map.contributeProvidesBinding("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
    map.contributeProvidesBinding("de.greenrobot.event.EventBus", new ProvideBusProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider} so it can be used to lazily inject {@link de.greenrobot.event.EventBus}.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<EventBus> implements Provider<EventBus> {
    private final RootModule module;

    public ProvideBusProvidesAdapter(RootModule module) {
      // The true argument marks this binding as singleton, matching @Singleton on provideBus; the
      // last two arguments name the declaring module and method.
      super("de.greenrobot.event.EventBus", true, "com.cydaza.rider.module.RootModule", "provideBus");
      this.module = module;
      // A library binding is not reported as unused when the graph is validated.
      setLibrary(true);
    }

    @Override
    public EventBus get() {
      return module.provideBus();
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider} so it can be used to lazily inject {@link android.view.LayoutInflater}.
   */
  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater> implements Provider<LayoutInflater> {
    private final RootModule module;

    public ProvideLayoutInflaterProvidesAdapter(RootModule module) {
      // false means not singleton, so the graph may call provideLayoutInflater more than once.
      super("android.view.LayoutInflater", false, "com.cydaza.rider.module.RootModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LayoutInflater get() {
      return module.provideLayoutInflater();
    }
  }

  /**
   * A {@code dagger.internal.ProvidesBinding} which implements {@link javax.inject.Provider} so it can be used to lazily inject {@link android.content.Context}.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final RootModule module;

    public ProvideApplicationContextProvidesAdapter(RootModule module) {
      super("android.content.Context", false, "com.cydaza.rider.module.RootModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Returns the Context that was passed to RootModule's constructor.
      return module.provideApplicationContext();
    }
  }
}
