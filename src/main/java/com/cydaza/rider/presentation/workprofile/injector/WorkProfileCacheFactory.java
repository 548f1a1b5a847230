/*
 * Supplies a VeldaBexProvider from WorkProfileModule2.provideGetVeldaBexOptionsUseCase; the
 * component stores this factory as veldaBexProviderProvider and passes it to the veldaBex view
 * model.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import userprofile.VeldaBexProvider;

/**
 * Needs only the module. Each get() calls provideGetVeldaBexOptionsUseCase with no
 * arguments and keeps nothing.
 */
public final class WorkProfileCacheFactory implements di.c_2<VeldaBexProvider> {
  public final WorkProfileModule2 module;

  public WorkProfileCacheFactory(WorkProfileModule2 module) {
    this.module = module;
  }

  /**
   * Only wraps the module; no other provider is involved.
   */
  public static WorkProfileCacheFactory create(WorkProfileModule2 module) {
    return new WorkProfileCacheFactory(module);
  }

  public static VeldaBexProvider provideWorkProfileCache(WorkProfileModule2 instance) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetVeldaBexOptionsUseCase());
  }

  @Override
  public VeldaBexProvider get() {
    return provideWorkProfileCache(module);
  }
}
