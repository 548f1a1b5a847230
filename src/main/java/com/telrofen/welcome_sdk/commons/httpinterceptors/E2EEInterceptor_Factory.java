/*
 * A factory that gives out a single shared instance of itself and a fresh E2EEInterceptor on each
 * get call. create returns the holder's singleton, and get goes through getInterceptor to
 * newInstance. stateSeed is never reassigned here, so every parity check works from the fixed
 * value 1.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import di.c_2;

public final class E2EEInterceptor_Factory
        implements c_2
{
  private static int stateSeed = 1;
  private static int stateValue;

  public static E2EEInterceptor_Factory create()
  {
    // With stateSeed fixed at 1, step is 22 and nextStep is 32. Both are even, so neither branch
    // is taken.
    int step = stateSeed + 21;
    stateValue = step % 128;
    if (step % 2 != 0) {
      E2EEInterceptor_Factory factory = InstanceHolder.INSTANCE;
      throw null;
    }
    // The nested holder class is loaded, and its instance created, only the first time INSTANCE is
    // read here.
    E2EEInterceptor_Factory factory = InstanceHolder.INSTANCE;
    int nextStep = stateSeed + 31;
    stateValue = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 93 / 0;
    }
    return factory;
  }

  public static E2EEInterceptor newInstance()
  {
    E2EEInterceptor interceptor = new E2EEInterceptor();
    // step is 100, which is even, so the new interceptor is returned.
    int step = stateSeed + 99;
    stateValue = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  @Override
  public final Object get()
  {
    stateValue = (stateSeed + 121) % 128;
    // Each call builds a new E2EEInterceptor, so callers share no interceptor state through this
    // factory.
    E2EEInterceptor interceptor = getInterceptor();
    int step = stateSeed + 19;
    stateValue = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  public final E2EEInterceptor getInterceptor()
  {
    int step = stateSeed + 77;
    stateValue = step % 128;
    if (step % 2 != 0) {
      newInstance();
      throw null;
    }
    return newInstance();
  }

  public static final class InstanceHolder
  {
    private static int stateValue;
    static final E2EEInterceptor_Factory INSTANCE;
    private static int stateSeed;

    static
    {
      stateSeed = 1;
      INSTANCE = new E2EEInterceptor_Factory();
      // stateValue is still 0 here, so step is 31, stateSeed becomes 31, and the even-parity test
      // is false.
      int step = stateValue + 31;
      stateSeed = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
    }

    private InstanceHolder() {}
  }
}
