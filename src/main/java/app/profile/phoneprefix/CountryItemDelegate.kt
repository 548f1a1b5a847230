/*
 * Renders a CountryItem row in the country list: it inflates the binding, fills the flag, label
 * and selection indicator from the item, and reports taps to the listener.
 */
package app.profile.phoneprefix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.imageloader.hide
import app.imageloader.loadWithPlaceholder
import app.imageloader.show
import app.recycler.Renderer
import app.binding.CountryPrefixItemBinding

class CountryItemDelegate(private val interactionListener: PhonePrefixSelectorView.ItemListener) : Renderer<CountryItem>() {
    /**
     * Assigned in inflateView, so inflateView must run before onViewReady's click handler or
     * render touch it.
     */
    lateinit var binding: CountryPrefixItemBinding

    override fun onInflated(rootView: View) {}
    override fun onViewReady(rootView: View) {
        rootView.setOnClickListener {
            // The listener is called before the flag flips, so it sees the item's selection state
            // from before the tap.
            interactionListener.onItemSelected(content)
            content.isSelected = !content.isSelected
            binding.prefixSelectedIndicator.isSelected = content.isSelected
        }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = CountryPrefixItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        // When content is null the flag image is hidden instead of loaded.
        content?.let {
            binding.countryFlagImage.loadWithPlaceholder(it.flagUrl)
            binding.countryFlagImage.show()
        } ?: run {
            binding.countryFlagImage.hide()
        }
        binding.prefixText.text = content.displayText
        binding.prefixSelectedIndicator.isSelected = content.isSelected
    }

}
