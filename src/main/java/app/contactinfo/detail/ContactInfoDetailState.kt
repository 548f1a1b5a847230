/*
 * Carries the stop being edited, its index and its header title.
 */
package app.contactinfo.detail

import com.cydaza.rider.domain.journey.Stop
import viewstate.ViewState

data class ContactInfoDetailState(
  val stop: Stop,
  val index: Int,
  val navTitleResId: Int,
) : ViewState
