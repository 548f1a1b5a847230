/*
 * Either still loading or holding one ready DynamicInfoUiModel to show.
 */
package safety.dynamicinfo

sealed class DynamicInfoState {
  data object Loading : DynamicInfoState()
  data class Content(val data: DynamicInfoUiModel) : DynamicInfoState()
}
