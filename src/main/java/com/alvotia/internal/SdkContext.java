/*
 * appContext must be assigned before any call to getAppContext, which throws NullPointerException
 * with an initialization message while the field is still null.
 */
package com.alvotia.internal;

import android.content.Context;

/**
 * Global SDK context lookup point.
 */
public final class SdkContext {

  public static Context appContext;

  public static Context getAppContext() {
    Context context = appContext;
    if (context == null) {
      throw new NullPointerException("Using SDK context before initialization");
    }
    return context;
  }
}
