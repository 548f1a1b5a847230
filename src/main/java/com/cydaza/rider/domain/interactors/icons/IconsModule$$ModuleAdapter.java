/*
 * Exposes the single provision of IconsModule to the Dagger graph. newModule creates the module,
 * and getBindings registers a provides adapter under the FetchVehicleIcons key. When that key is
 * requested, the adapter resolves the FetchVehicleIconsInteractor binding and passes the built
 * interactor to the module's provide method.
 */
package com.cydaza.rider.domain.interactors.icons;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter exposing the bindings provided by {@link IconsModule}.
 */
public final class IconsModule$$ModuleAdapter extends ModuleAdapter<IconsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public IconsModule$$ModuleAdapter() {
    // The empty arrays mean no inject roots, static injections or includes. The last two flags
    // mark the module as incomplete and as a library, matching its annotation.
    super(IconsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public IconsModule newModule() {
    return new IconsModule();
  }

  @Override public void getBindings(BindingsGroup map, IconsModule module) {
    map.contributeProvidesBinding("com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons", new ProvideFetchVehicleIconsInteractorProvidesAdapter(module));
  }
  public static final class ProvideFetchVehicleIconsInteractorProvidesAdapter extends ProvidesBinding<FetchVehicleIcons> implements Provider<FetchVehicleIcons> {
    private final IconsModule module;
    private Binding<FetchVehicleIconsInteractor> interactor;

    public ProvideFetchVehicleIconsInteractorProvidesAdapter(IconsModule module) {
      super("com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons", false, "com.cydaza.rider.domain.interactors.icons.IconsModule", "provideFetchVehicleIconsInteractor");
      this.module = module;
      // Carries the module's library setting onto this individual binding.
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      interactor = (Binding<FetchVehicleIconsInteractor>) linker.requestBinding("com.cydaza.rider.domain.interactors.icons.FetchVehicleIconsInteractor", IconsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(interactor);
    }

    @Override
    public FetchVehicleIcons get() {
      // The returned object is whatever the module method returns, which here is the interactor
      // itself.
      return module.provideFetchVehicleIconsInteractor(interactor.get());
    }
  }
}
