/*
 * Builds the adapter for a tag list that mixes rating dropdown elements with plain tags. Both
 * renderers get the same selection callback and flex grow value, and getModelClass routes each
 * item to one of them.
 */
package rating

import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer
import app.taglist.TagItemBinder
import app.taglist.TagModel
import ratingfeedback.RatingDropdownElement

class RatingDropdownController(
  private val onElementSelected: (TagModel) -> Unit,
  private val growMode: Float
) : DelegationAdapterBuilder<TagModel>() {

  init {
    setRenderers(buildItems())
  }

  /**
   * A RatingDropdownElement maps to the dropdown renderer, and any other TagModel falls back to
   * TagItemBinder.
   */
  override fun getModelClass(content: TagModel): Class<*> =
    when (content) {
      is RatingDropdownElement -> RatingDropdownItemModel::class.java
      else -> TagItemBinder::class.java
    }

  private fun buildItems(): List<Renderer<out TagModel>> {
    return listOf(
      RatingDropdownItemModel(
        onElementSelected = onElementSelected,
        growMode = growMode
      ),
      TagItemBinder(onElementSelected = onElementSelected, growMode = growMode),
    )
  }
}
