/*
 * Exposes NetworkModule's SSL config as a Factory binding whose value may be null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import di.Factory;

public final class NetworkModule_ProvidesSSLConfigFactory implements Factory<IncodeWelcome.SSLConfig> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IncodeWelcome.SSLConfig get() {
    return providesSSLConfig(module);
  }

  public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesSSLConfigFactory(module);
  }

  @Nullable
  public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
    // Unlike the other NetworkModule factories here, no Preconditions2.checkNotNull wraps this
    // call, so a null config from the module is returned as it is.
    return instance.providesSSLConfig();
  }
}
