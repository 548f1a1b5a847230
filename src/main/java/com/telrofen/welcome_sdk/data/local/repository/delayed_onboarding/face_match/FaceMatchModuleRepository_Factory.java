/*
 * A factory used by the dependency-injection layer to produce FaceMatchModuleRepository objects
 * bound to the delayed-onboarding database. Callers build it through create with a database
 * provider. Each get call goes through createRepository, which resolves the provider and hands the
 * database to newInstance. newInstance is a static wrapper around the constructor, and callers can
 * also use it directly when they already hold a database.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.Factory;

import javax.inject.Provider;

public final class FaceMatchModuleRepository_Factory implements Factory {
  private static int stateA;

  private static int stateB = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public FaceMatchModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static FaceMatchModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    FaceMatchModuleRepository_Factory result = new FaceMatchModuleRepository_Factory(dbProvider);
    stateB = (stateA + 27) % 128;
    return result;
  }

  /**
   * Code that already has a database can call this without a factory instance. get and
   * createRepository also route through here.
   */
  public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase db) {
    FaceMatchModuleRepository result = new FaceMatchModuleRepository(db);
    int i = stateA + 71;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final Object get() {
    int i = stateA + 59;
    stateB = i % 128;
    if (i % 2 == 0) {
      createRepository();
      throw null;
    }
    FaceMatchModuleRepository result = createRepository();
    stateA = (stateB + 21) % 128;
    return result;
  }

  public final FaceMatchModuleRepository createRepository() {
    stateB = (stateA + 73) % 128;
    FaceMatchModuleRepository newInstance = newInstance(dbProvider.get());
    int i = stateB + 29;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return newInstance;
  }
}
