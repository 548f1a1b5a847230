package safety.dynamicinfo

import app.collections.immutable.f

/**
 * One details section; its bullets keep the same order and count as the domain list.
 */
data class DynamicInfoDetailsItemUiModel(
  val image: String,
  val title: String,
  val subtitle: String,
  val color: String,
  val bullets: f<DynamicInfoDetailsItemBulletUiModel>
)
