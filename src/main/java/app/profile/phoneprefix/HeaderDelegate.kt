/*
 * Renders a section header row in the country list by copying the header text of an EmailItem into
 * the header view.
 */
package app.profile.phoneprefix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.emailmodel.EmailItem
import app.recycler.Renderer
import app.binding.CountryPrefixHeaderBinding

class HeaderDelegate : Renderer<EmailItem>() {
    lateinit var binding: CountryPrefixHeaderBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Assigned here, so render must only run after inflateView.
        binding = CountryPrefixHeaderBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        binding.bottomSheetListHeader.text = content.headerText
    }
}
