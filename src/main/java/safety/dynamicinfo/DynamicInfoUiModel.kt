/*
 * Display form of one info item; details is null when the source item has none.
 */
package safety.dynamicinfo

data class DynamicInfoUiModel(
  val id: String,
  val type: String,
  val image: String,
  val title: String,
  val subtitle: String,
  val color: String,
  val details: DynamicInfoDetailsUiModel?
)
