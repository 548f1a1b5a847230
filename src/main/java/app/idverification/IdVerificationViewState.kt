/*
 * State passed to the ID verification screen: the page URL and an optional user agent.
 */
package app.idverification

import viewstate.ViewState

data class IdVerificationViewState(
  val url: String,
  val userAgent: String?
) : ViewState
