/*
 * Holds one details-entry bullet as an image string paired with text.
 */
package safety.dynamicinfo

data class DynamicInfoDetailsItemBulletUiModel(
  val image: String,
  val text: String
)
