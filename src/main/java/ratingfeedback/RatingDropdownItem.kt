/*
 * Renders one dropdown option row, showing its text and a checked indicator, and reports taps with
 * the bound option.
 */
package ratingfeedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RatingOptionItemBinding
import app.recycler.Renderer

class RatingDropdownItem(
    private val onClick: (RatingDropdownElementUI.RatingDropdownOptionElementUI) -> Unit = {},
) : Renderer<RatingDropdownElementUI.RatingDropdownOptionElementUI>() {

    // content is read when the tap happens, so a reused row reports the option it currently shows.
    override fun onViewReady(rootView: View) {
        rootView.setOnClickListener { onClick(content) }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = RatingOptionItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Set only in inflateView; render before inflation throws.
    lateinit var binding: RatingOptionItemBinding

    override fun render() {
        with(binding) {
            optionName.text = content.description.resolve(context)
            optionIndicator.isChecked = content.selected
        }
    }
}
