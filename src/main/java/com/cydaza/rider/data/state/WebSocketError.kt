/*
 * Sealed hierarchy that carries web socket outcomes as Throwables. The wrapped error or a
 * synthesized Throwable becomes the cause of the outcome.
 */
package com.cydaza.rider.data.state

import okhttp3.WebSocket

sealed class WebSocketError(private val webSocket: WebSocket?, private val throwable: Throwable?) : Throwable(throwable) {
  class FailureEvent(webSocket: WebSocket?, private val error: Throwable?) : WebSocketError(webSocket, error)
  /**
   * Code and reason are joined with no separator, so code 1000 with reason "bye" gives "1000bye",
   * and a null reason gives "1000null".
   */
  class ClosedEvent(webSocket: WebSocket?, private val code: Int, private val reason: String?) : WebSocketError(webSocket, Throwable("$code$reason"))
  class ClosingEvent(webSocket: WebSocket?, private val code: Int, private val reason: String?) : WebSocketError(webSocket, Throwable("$code$reason"))
}
