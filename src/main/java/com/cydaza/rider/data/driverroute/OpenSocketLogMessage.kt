/*
 * No-argument function object returning a fixed socket-open log text.
 */
package com.cydaza.rider.data.driverroute

internal object OpenSocketLogMessage : () -> Any? {
  fun getLogMessage(): String = "PHOENIX - open socket"

  override fun invoke(): Any? {
    return getLogMessage()
  }
}
