/*
 * The static proxyProvidesMiveRioResourceBinding does the work: it passes the resource to the
 * module under the parameter name clearable and checks the result through
 * di.Preconditions2.checkProvidesReturn. Unlike most sibling factories, this class has no static
 * create method, so instances come only from its constructor.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.miverio.Clearable;
import app.miverio.MiveRioResource;

/**
 * Exposes a MiveRioResource as the Clearable type through
 * providesMiveRioResourceBinding. The resource is read from resourceProvider on each
 * get().
 */
public final class MiveRioRequestFactory implements di.c_2<Clearable> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<MiveRioResource> resourceProvider;

  public MiveRioRequestFactory(MiveRioModule module,
      dagger.internal.Provider<MiveRioResource> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Clearable get() {
    return proxyProvidesMiveRioResourceBinding(module, resourceProvider.get());
  }

  public static Clearable proxyProvidesMiveRioResourceBinding(MiveRioModule instance,
      MiveRioResource clearable) {
    return di.Preconditions2.checkProvidesReturn(instance.providesMiveRioResourceBinding(clearable));
  }
}
