/*
 * Supplies ID face detectors to a dependency-injection graph: get() calls createInstance(), which
 * takes a RecogManager from the injected provider and hands it to the static newInstance(), the
 * same constructor path a caller can use directly. The static create() wraps a provider in a new
 * factory. get, create, newInstance and createInstance each rewrite the two static counters shared
 * by every instance, so the branches they test depend on the order of calls across all instances.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import di.Factory;

import javax.inject.Provider;

public final class IncodeIdFaceDetector_Factory implements Factory {
  private final Provider<RecogManager> recogManagerProvider;
  // Call counters; their parity guards branches that throw.
  private static int lastSequence = 0;
  /**
   * Every update reduces modulo 128, so both counters stay in 0..127.
   */
  private static int sequence = 1;

  public IncodeIdFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public final Object get() {
    // From the initial state, createInstance leaves lastSequence at 102, so next below is 207,
    // odd, and the detector is returned.
    lastSequence = (sequence + 11) % 128;
    IncodeIdFaceDetector detector = createInstance();
    int next = lastSequence + 105;
    sequence = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return detector;
  }

  public static IncodeIdFaceDetector_Factory create(
      Provider<RecogManager> recogManagerProvider) {
    IncodeIdFaceDetector_Factory factory = new IncodeIdFaceDetector_Factory(recogManagerProvider);
    sequence = (lastSequence + 99) % 128;
    return factory;
  }

  public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
    IncodeIdFaceDetector detector = new IncodeIdFaceDetector(recogManager);
    lastSequence = (sequence + 101) % 128;
    return detector;
  }

  public final IncodeIdFaceDetector createInstance() {
    lastSequence = (sequence + 71) % 128;
    IncodeIdFaceDetector detector = newInstance(recogManagerProvider.get());
    int next = sequence + 101;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      int trap = 55 / 0;
    }
    return detector;
  }
}
