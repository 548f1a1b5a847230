/*
 * A factory that gives out one shared instance of itself and a new SSLPinningErrorInterceptor on
 * each get call. create reads the singleton from InstanceHolder, and get goes through
 * getInterceptor to newInstance. Unlike the other factory, both counters change over time, because
 * create and get write stateSeed from stateValue modulo 128.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import di.c_2;

public final class SSLPinningErrorInterceptor_Factory
        implements c_2
{
  private static int stateValue;
  private static int stateSeed = 1;

  public static SSLPinningErrorInterceptor_Factory create()
  {
    // On the first call stateValue is 0, so stateSeed becomes 43 and step is 104, which is even.
    stateSeed = (stateValue + 43) % 128;
    // Reading INSTANCE here first loads InstanceHolder, which creates the singleton exactly once.
    SSLPinningErrorInterceptor_Factory factory = InstanceHolder.INSTANCE;
    int step = stateSeed + 61;
    stateValue = step % 128;
    if (step % 2 != 0) {
      int trap = 23 / 0;
    }
    return factory;
  }

  public static SSLPinningErrorInterceptor newInstance()
  {
    // A new interceptor is created on every call, including every call routed through get and
    // getInterceptor.
    SSLPinningErrorInterceptor interceptor = new SSLPinningErrorInterceptor();
    int step = stateSeed + 121;
    stateValue = step % 128;
    if (step % 2 != 0) {
      int trap = 0 / 0;
    }
    return interceptor;
  }

  @Override
  public final Object get()
  {
    stateValue = (stateSeed + 1) % 128;
    SSLPinningErrorInterceptor interceptor = getInterceptor();
    // This write feeds the next create or newInstance call, which read stateSeed.
    stateSeed = (stateValue + 75) % 128;
    return interceptor;
  }

  public final SSLPinningErrorInterceptor getInterceptor()
  {
    stateValue = (stateSeed + 125) % 128;
    SSLPinningErrorInterceptor interceptor = newInstance();
    stateValue = (stateSeed + 111) % 128;
    return interceptor;
  }

  public static final class InstanceHolder
  {
    private static int stateSeed = 1;
    /**
     * The field initializers run in textual order, so stateSeed is 1 before the static block runs,
     * step is 96 and the odd-parity test is false.
     */
    static final SSLPinningErrorInterceptor_Factory INSTANCE = new SSLPinningErrorInterceptor_Factory();
    private static int stateValue;

    static
    {
      int step = stateSeed + 95;
      stateValue = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
    }

    private InstanceHolder() {}
  }
}
