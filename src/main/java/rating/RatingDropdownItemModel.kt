/*
 * Renders one rating dropdown element. It inflates a binding, shows the resolved reason text with
 * the count of selected options, and applies the flex grow when laid out by Flexbox. Clicks are
 * forwarded to onElementSelected.
 */
package rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RatingDropdownItemBinding
import app.recycler.Renderer
import app.taglist.TagModel
import com.google.android.flexbox.FlexboxLayoutManager
import ratingfeedback.RatingDropdownElement

class RatingDropdownItemModel(
  private val onElementSelected: (TagModel) -> Unit,
  private val growMode: Float
) : Renderer<RatingDropdownElement>() {

  /**
   * Assigned in inflateView, so render must not run before inflation or lateinit access throws.
   */
  private lateinit var binding: RatingDropdownItemBinding

  override fun onViewReady(rootView: View) {
    rootView.setOnClickListener { onItemClick(this, it) }
  }

  override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
    binding = RatingDropdownItemBinding.inflate(inflater, parent, false)
    return binding.root
  }

  override fun render() {
    // Example: if 2 of 5 options are selected, the view is bound with the count 2.
    binding.rootView.bind(content.reasonDescription.resolve(context), content.options.count { it.isSelected })
    (binding.rootView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.flexGrow = growMode
  }

  override fun onInflated(rootView: View) = Unit

  /**
   * content is read when the click happens, so after a rebind the newest element is reported.
   */
  private fun onItemClick(modify: RatingDropdownItemModel, view: View) =
    modify.onElementSelected(modify.content)
}
