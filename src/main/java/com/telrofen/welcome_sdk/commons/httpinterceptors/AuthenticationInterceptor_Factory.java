/*
 * Supplies AuthenticationInterceptor objects: the factory itself is a lazily built single instance
 * held by InstanceHolder, while get() builds a new interceptor on every call through
 * createInstance() and the no-argument newInstance().
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import di.Factory;

public final class AuthenticationInterceptor_Factory implements Factory {
  // Call counters; their parity guards branches that throw.
  private static int lastSequence = 0;
  private static int sequence = 1;

  @Override
  public final Object get() {
    int next = sequence + 65;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      createInstance();
      throw null;
    }
    // From the initial state, createInstance sets sequence to 121, newInstance sets lastSequence
    // to 126, and sequence ends at 59.
    AuthenticationInterceptor interceptor = createInstance();
    lastSequence = (sequence + 107) % 128;
    return interceptor;
  }

  public static AuthenticationInterceptor_Factory create() {
    int next = sequence + 105;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      AuthenticationInterceptor_Factory instance = InstanceHolder.INSTANCE;
      int trap = 96 / 0;
      return instance;
    }
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM runs this holder's static initializer once, on first access from create(), so INSTANCE
   * is built lazily and only once; these counters are separate from the outer class's.
   */
  public static final class InstanceHolder {
    private static int lastSequence = 0;
    private static int sequence = 1;
    static final AuthenticationInterceptor_Factory INSTANCE = new AuthenticationInterceptor_Factory();

    static {
      // Static initializers run in textual order, so sequence is already 1 here and next is 18,
      // even.
      int next = sequence + 17;
      lastSequence = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
    }

    private InstanceHolder() {
    }
  }

  public static AuthenticationInterceptor newInstance() {
    AuthenticationInterceptor interceptor = new AuthenticationInterceptor();
    lastSequence = (sequence + 5) % 128;
    return interceptor;
  }

  public final AuthenticationInterceptor createInstance() {
    sequence = (lastSequence + 55) % 128;
    AuthenticationInterceptor interceptor = newInstance();
    sequence = (lastSequence + 61) % 128;
    return interceptor;
  }
}
