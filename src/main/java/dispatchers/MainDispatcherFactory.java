/*
 * The constructor or create yields the Factory. get delegates to the static createDispatcher,
 * which calls module.mainDispatcher() and returns it through Preconditions2.checkProvidesReturn,
 * so a caller holding only the module can use the static form.
 */
package dispatchers;

import app.di14.DispatcherModule;
import di.Factory;
import di.Preconditions2;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the main coroutine dispatcher from DispatcherModule, asking the module on every get.
 */
public final class MainDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public MainDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  public static MainDispatcherFactory create(DispatcherModule module) {
    return new MainDispatcherFactory(module);
  }

  public static CoroutineDispatcher createDispatcher(DispatcherModule module) {
    return Preconditions2.checkProvidesReturn(module.mainDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return createDispatcher(module);
  }
}
