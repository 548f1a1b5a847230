package com.zenratro.detect

import androidx.annotation.Keep

/**
 * Exception that the detector returns when proccess an exception at the time of finished.
 *
 */
@Keep
public class FinishDetectorException: DetectorException {

  public constructor(message: String?): super(message)

  /**
   * Reuses the cause's message, which may be null, and keeps the cause.
   */
  public constructor(cause: Throwable): super(cause.message, cause)
}
