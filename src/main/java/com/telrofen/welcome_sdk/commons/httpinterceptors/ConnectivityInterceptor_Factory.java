/*
 * Supplies ConnectivityInterceptor objects to a dependency-injection graph: get() calls
 * createInstance(), which passes the provider's Application to the static newInstance(), and
 * create() wraps a provider in a new factory. All four methods read and write the two static
 * counters shared by every instance, so each branch depends on the calls made before it.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import di.Factory;

import javax.inject.Provider;

public final class ConnectivityInterceptor_Factory implements Factory {
  private final Provider<Application> applicationProvider;
  // Call counters; their parity guards branches that throw.
  private static int lastSequence = 0;
  private static int sequence = 1;

  public ConnectivityInterceptor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    // Traced from the initial state after create(), which leaves lastSequence at 0: next is 35, so
    // sequence becomes 35 and the else branch runs; createInstance then sees 104 and 68,
    // newInstance sees 128, and the check below sees 130, all even, so the interceptor is
    // returned.
    int next = lastSequence + 35;
    sequence = next % 128;
    ConnectivityInterceptor interceptor;
    if (next % 2 == 0) {
      interceptor = createInstance();
      int trap = 82 / 0;
    } else {
      interceptor = createInstance();
    }
    int after = sequence + 95;
    lastSequence = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  public static ConnectivityInterceptor_Factory create(
      Provider<Application> applicationProvider) {
    ConnectivityInterceptor_Factory factory = new ConnectivityInterceptor_Factory(applicationProvider);
    int next = lastSequence + 71;
    sequence = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static ConnectivityInterceptor newInstance(Application application) {
    ConnectivityInterceptor interceptor = new ConnectivityInterceptor(application);
    int next = sequence + 93;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  public final ConnectivityInterceptor createInstance() {
    int next = sequence + 69;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      newInstance(applicationProvider.get());
      throw null;
    }
    ConnectivityInterceptor interceptor = newInstance(applicationProvider.get());
    int after = sequence + 33;
    lastSequence = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return interceptor;
  }
}
