package com.zenratro.detect

import androidx.annotation.Keep

/**
 * Base exception for all the detector exceptions.
 */
@Keep
public open class DetectorException: Exception {

  public constructor(message: String?): super(message)

  /**
   * Keeps the underlying failure as the cause alongside the message.
   */
  public constructor(message: String?, cause: Throwable): super(message, cause)
}
