/*
 * Holds the top-level details content: header strings and an immutable list of entries.
 */
package safety.dynamicinfo
import kotlinx.collections.immutable.ImmutableList


data class DynamicInfoDetailsUiModel(
  val image: String,
  val title: String,
  val subtitle: String,
  val items: ImmutableList<DynamicInfoDetailsItemUiModel>
)
