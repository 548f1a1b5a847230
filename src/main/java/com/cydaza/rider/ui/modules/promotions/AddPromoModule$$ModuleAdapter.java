/*
 * Registers AddPromoModule's presenter provider with a Dagger 1 graph. The binding's attach
 * resolves Session and an unqualified Context from the linker, and getDependencies reports both.
 * get then calls provideAddPromoPresenter with those two values in the same order.
 */
package com.cydaza.rider.ui.modules.promotions;

import com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter;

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
public final class AddPromoModule$$ModuleAdapter extends ModuleAdapter<AddPromoModule> {
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.promotions.AddPromoActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public AddPromoModule$$ModuleAdapter() {
    // complete is true, so Session and Context must both resolve from this module or RootModule's
    // graph when the graph is built.
    super(AddPromoModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, AddPromoModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter", new ProvideAddPromoPresenterProvidesAdapter(module));
  }

  /**
   * Provides {@link com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.promotions.AddPromoModule#provideAddPromoPresenter(com.cydaza.rider.domain.Session, android.content.Context)
   */
  public static final class ProvideAddPromoPresenterProvidesAdapter extends ProvidesBinding<AddPromoPresenter> implements Provider<AddPromoPresenter> {
    private final AddPromoModule module;
    private Binding<com.cydaza.rider.domain.Session> session;
    private Binding<android.content.Context> context;

    public ProvideAddPromoPresenterProvidesAdapter(AddPromoModule module) {
      // Singleton scoping means one AddPromoPresenter exists per graph.
      super("com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter", true, "com.cydaza.rider.ui.modules.promotions.AddPromoModule", "provideAddPromoPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      session = (Binding<com.cydaza.rider.domain.Session>) linker.requestBinding("com.cydaza.rider.domain.Session", AddPromoModule.class, getClass().getClassLoader());
      // This is the unqualified Context key, which differs from the ActivityContext-qualified key,
      // so it resolves to whatever plain Context binding the graph holds.
      context = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", AddPromoModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // These must be the same bindings attach requested, or the graph's validation will not see
      // them.
      getBindings.add(session);
      getBindings.add(context);
    }

    @Override public AddPromoPresenter get() {
      // The argument order matches the provider method's signature, session first and context
      // second.
      return module.provideAddPromoPresenter(session.get(), context.get());
    }
  }
}
