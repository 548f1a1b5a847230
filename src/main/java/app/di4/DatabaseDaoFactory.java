/*
 * Supplies an EvdaVelHandler from CoreModule.provideEvdaVelClient, which takes no inputs. get and
 * the static proxy reach the same module call, and DatabaseServiceFactory takes a provider of this
 * type.
 */
package app.di4;

import app.telnotix.EvdaVelHandler;
import di.c_2;
import di.Preconditions2;

public final class DatabaseDaoFactory implements c_2<EvdaVelHandler> {
  public final CoreModule module;

  public DatabaseDaoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EvdaVelHandler get() {
    return proxyProvideDatabaseDao(module);
  }

  public static DatabaseDaoFactory create(CoreModule module) {
    return new DatabaseDaoFactory(module);
  }

  public static EvdaVelHandler proxyProvideDatabaseDao(CoreModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideEvdaVelClient());
  }
}
