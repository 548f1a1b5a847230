/*
 * Immutable form state for the host detail screen, holding one string per field.
 */
package hostdetail

data class HostDetailFormValues(
  val name: String,
  val host: String,
  val publicURL: String,
  val oAuthClientId: String,
  val statesSocketUrl: String,
  val userAgent: String,
) {
  /**
   * Also copies the host into publicURL and derives the socket URL, so "h" gives
   * "h/rider/v2/socket/websocket". Name, OAuth client and user agent are kept.
   */
  fun withHost(host: String): HostDetailFormValues =
    copy(host = host, publicURL = host, statesSocketUrl = "$host/rider/v2/socket/websocket")

  companion object {
    fun empty(): HostDetailFormValues =
      HostDetailFormValues("", "", "", "", "", "")
  }
}
