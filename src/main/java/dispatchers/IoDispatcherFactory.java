/*
 * The constructor and create build the Factory. Both get and the static provide call
 * module.ioDispatcher() and pass the result through Preconditions2.checkProvidesReturn, so a
 * caller without an instance can use provide directly.
 */
package dispatchers;

import app.di14.DispatcherModule;
import di.Factory;
import di.Preconditions2;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the io coroutine dispatcher from DispatcherModule, asking the module on every get.
 */
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public IoDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  public static IoDispatcherFactory create(DispatcherModule module) {
    return new IoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provide(DispatcherModule module) {
    return Preconditions2.checkProvidesReturn(module.ioDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provide(module);
  }
}
