/*
 * Registers SearchAddressModule's single presenter provider with a Dagger 1 graph. getBindings
 * installs the binding under the presenter's type key. attach asks the linker for the Session
 * binding, getDependencies reports it for validation, and get passes the resolved Session to the
 * module's providePresenter.
 */
package com.cydaza.rider.ui.modules.journey;

import com.cydaza.rider.ui.presenters.SearchAddressPresenter;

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
public final class SearchAddressModule$$ModuleAdapter extends ModuleAdapter<SearchAddressModule> {
  /**
   * Field-injection key for SearchAddressActivity, which is the only type this module declares it
   * can inject.
   */
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.journey.SearchAddressActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public SearchAddressModule$$ModuleAdapter() {
    // complete is false, so the graph accepts Session being supplied by some other module in the
    // same graph instead of failing because this module lacks it.
    super(SearchAddressModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, SearchAddressModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.ui.presenters.SearchAddressPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * Provides {@link com.cydaza.rider.ui.presenters.SearchAddressPresenter} for use in a graph.
   *
   * @see com.cydaza.rider.ui.modules.journey.SearchAddressModule#providePresenter(com.cydaza.rider.domain.Session)
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<SearchAddressPresenter> implements Provider<SearchAddressPresenter> {
    private final SearchAddressModule module;
    private Binding<com.cydaza.rider.domain.Session> session;

    public ProvidePresenterProvidesAdapter(SearchAddressModule module) {
      // Singleton-scoped, so the graph creates one SearchAddressPresenter and reuses it.
      super("com.cydaza.rider.ui.presenters.SearchAddressPresenter", true, "com.cydaza.rider.ui.modules.journey.SearchAddressModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // session stays null until this runs, so get depends on attach having been called first.
      session = (Binding<com.cydaza.rider.domain.Session>) linker.requestBinding("com.cydaza.rider.domain.Session", SearchAddressModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(session);
    }

    @Override public SearchAddressPresenter get() {
      // Each call goes to the module, but singleton scoping means this runs once per graph.
      return module.providePresenter(session.get());
    }
  }
}
