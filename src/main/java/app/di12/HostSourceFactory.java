/*
 * Supplies a PredefinedHostRepository by calling providePredefinedHostRepository() on the stored
 * HostResourceModule and returning it through Preconditions2.checkProvidesReturn. get() and the
 * static method follow the same path and take no other inputs.
 */
package app.di12;

import admin2.PredefinedHostRepository;
import com.cydaza.rider.injector.application.HostResourceModule;
import di.c_2;
import di.Preconditions2;

public final class HostSourceFactory implements c_2<PredefinedHostRepository> {
  public final HostResourceModule module;

  public HostSourceFactory(HostResourceModule module) {
    this.module = module;
  }

  @Override
  public PredefinedHostRepository get() {
    return provideHostSource(module);
  }

  public static HostSourceFactory create(HostResourceModule module) {
    return new HostSourceFactory(module);
  }

  public static PredefinedHostRepository provideHostSource(HostResourceModule instance) {
    return Preconditions2.checkProvidesReturn(instance.providePredefinedHostRepository());
  }
}
