/*
 * No-argument function object returning a fixed socket-close log text.
 */
package com.cydaza.rider.data.driverroute

internal object CloseSocketLogMessage : () -> Any? {
  fun getLogMessage(): String = "PHOENIX - close socket"

  override fun invoke(): Any? {
    return getLogMessage()
  }
}
