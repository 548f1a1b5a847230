/*
 * Produces a TagStack from NordaVanModule.provideBackActionCoordinator, which takes no arguments.
 * The result matches the trackingStore slot of CheckoutViewModelFactory.
 */
package app.di.modules3;

import app.navigation.TagStack;

import di.Factory;
import di.Preconditions;

public final class TagStackFactory implements Factory<TagStack> {
  public final NordaVanModule module;

  public TagStackFactory(NordaVanModule module) {
    this.module = module;
  }

  @Override
  public TagStack get() {
    // Calls the module on every get(), and no result is kept.
    return provide(module);
  }

  public static TagStackFactory create(NordaVanModule module) {
    return new TagStackFactory(module);
  }

  public static TagStack provide(NordaVanModule instance) {
    return Preconditions.e(instance.provideBackActionCoordinator());
  }
}
