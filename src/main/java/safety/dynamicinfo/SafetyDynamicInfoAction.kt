/*
 * Lists the two UI actions, GoBack and Understand, as singleton objects.
 */
package safety.dynamicinfo

import app.mvi.UiAction

sealed class SafetyDynamicInfoAction : UiAction {
  data object GoBack : SafetyDynamicInfoAction()
  data object Understand : SafetyDynamicInfoAction()
}
