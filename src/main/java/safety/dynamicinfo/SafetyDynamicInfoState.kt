/*
 * Wraps DynamicInfoState as a ViewEvent, starting in Loading until content is supplied.
 */
package safety.dynamicinfo

import app.mvi.ViewEvent

data class SafetyDynamicInfoState(
  val state: DynamicInfoState = DynamicInfoState.Loading
) : ViewEvent
