/*
 * Supplies selfie face detectors to a dependency-injection graph: get() calls createInstance(),
 * which passes a provider-supplied RecogManager to the static newInstance(), and create() wraps a
 * provider in a new factory. Only create() writes sequence; the other methods read it and write
 * lastSequence.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import di.Factory;

import javax.inject.Provider;

public final class IncodeSelfieFaceDetector_Factory implements Factory {
  private final Provider<RecogManager> recogManagerProvider;
  // Call counters; their parity guards branches that throw.
  private static int lastSequence = 0;
  private static int sequence = 1;

  public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public final Object get() {
    // Each branch test in get, createInstance and newInstance adds an odd constant to sequence, so
    // all of them share one parity: with sequence at its initial 1 the sums are 26, 92, 74 and 96,
    // all even, and the detector is returned.
    int next = sequence + 25;
    lastSequence = next % 128;
    IncodeSelfieFaceDetector detector;
    if (next % 2 != 0) {
      detector = createInstance();
      int trap = 90 / 0;
    } else {
      detector = createInstance();
    }
    int after = sequence + 95;
    lastSequence = after % 128;
    if (after % 2 != 0) {
      int trap = 3 / 0;
    }
    return detector;
  }

  public static IncodeSelfieFaceDetector_Factory create(
      Provider<RecogManager> recogManagerProvider) {
    IncodeSelfieFaceDetector_Factory factory = new IncodeSelfieFaceDetector_Factory(recogManagerProvider);
    sequence = (lastSequence + 73) % 128;
    return factory;
  }

  public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
    IncodeSelfieFaceDetector detector = new IncodeSelfieFaceDetector(recogManager);
    int next = sequence + 73;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      int trap = 13 / 0;
    }
    return detector;
  }

  public final IncodeSelfieFaceDetector createInstance() {
    int next = sequence + 91;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      newInstance(recogManagerProvider.get());
      throw null;
    }
    return newInstance(recogManagerProvider.get());
  }
}
