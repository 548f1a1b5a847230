/*
 * Registers OrderModule's two provider methods with a Dagger 1 object graph. getBindings installs
 * one ProvidesBinding per method, each under the string key of the type it provides. When the
 * graph is linked, the linker calls attach on the presenter binding to resolve its
 * FetchVehicleIcons dependency, and each later get call forwards to the module instance handed to
 * getBindings. The context binding has no dependencies and returns whatever the module stores.
 */
package com.cydaza.rider.ui.modules.journey;

import android.content.Context;

import com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter;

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
public final class OrderModule$$ModuleAdapter extends ModuleAdapter<OrderModule> {
  /**
   * The members/ prefix makes this a key for injecting fields into an OrderFragment rather than
   * for providing one.
   */
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.fragments.journey.builder.OrderFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public OrderModule$$ModuleAdapter() {
    // complete is true, so every dependency these bindings request must resolve when the graph is
    // built, either from this module or from the graph it is added to.
    super(OrderModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, OrderModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter", new ProvideOrderFragmentPresenterProvidesAdapter(module));
    // The key carries the ActivityContext qualifier, so only Context requests annotated that way
    // reach this binding; a plain Context request is a different key.
    map.contributeProvidesBinding("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * Provides {@link com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.journey.OrderModule#provideOrderFragmentPresenter(com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons)
   */
  public static final class ProvideOrderFragmentPresenterProvidesAdapter extends ProvidesBinding<OrderFragmentPresenter> implements Provider<OrderFragmentPresenter> {
    private final OrderModule module;
    private Binding<com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons> icons;

    public ProvideOrderFragmentPresenterProvidesAdapter(OrderModule module) {
      // The true argument scopes the binding as a singleton, so the graph builds the presenter
      // once and returns it on later get calls.
      super("com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter", true, "com.cydaza.rider.ui.modules.journey.OrderModule", "provideOrderFragmentPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // attach must run before get, because icons stays null until the linker resolves it here and
      // get dereferences it.
      icons = (Binding<com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons>) linker.requestBinding("com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons", OrderModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists the same binding attach requested, so the graph can check and order this dependency.
      getBindings.add(icons);
    }

    @Override public OrderFragmentPresenter get() {
      return module.provideOrderFragmentPresenter(icons.get());
    }
  }

  /**
   * Provides {@link android.content.Context} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.journey.OrderModule#provideContext()
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final OrderModule module;

    public ProvideContextProvidesAdapter(OrderModule module) {
      // false leaves this binding unscoped, so each get calls provideContext again; that method
      // always returns the same stored activity.
      super("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", false, "com.cydaza.rider.ui.modules.journey.OrderModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}
