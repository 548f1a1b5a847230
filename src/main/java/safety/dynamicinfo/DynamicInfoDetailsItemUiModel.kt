/*
 * Holds one details entry: display strings plus an ordered, immutable list of its bullets.
 */
package safety.dynamicinfo
import kotlinx.collections.immutable.ImmutableList


data class DynamicInfoDetailsItemUiModel(
  val image: String,
  val title: String,
  val subtitle: String,
  val color: String,
  val bullets: ImmutableList<DynamicInfoDetailsItemBulletUiModel>
)
