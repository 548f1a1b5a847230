/*
 * Produces an IdentityRequirement from a UserRepository through provideShouldAddNationalId on the
 * NordaVanModule; AuthRepositoryFactory consumes the same IdentityRequirement type. get() resolves
 * the repository on each call and passes it, with the module, to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.user3.UserRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import identity.IdentityRequirement;

public final class AuthModuleHolder implements c_2<IdentityRequirement> {
  public final NordaVanModule module;

  public final Provider<UserRepository> userRepositoryProvider;

  public AuthModuleHolder(
      NordaVanModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IdentityRequirement get() {
    return provide(module, userRepositoryProvider.get());
  }

  public static AuthModuleHolder create(
      NordaVanModule module, Provider<UserRepository> userRepositoryProvider) {
    return new AuthModuleHolder(module, userRepositoryProvider);
  }

  /**
   * Calling this with a null instance throws NullPointerException before the module method runs.
   */
  public static IdentityRequirement provide(
      NordaVanModule instance, UserRepository userRepository) {
    // The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideShouldAddNationalId(userRepository));
  }
}
