/*
 * Renders one selectable country row in the supported document list. inflateView stores the view
 * binding, and render fills the title, icon and check image from the row's data. A tap on the root
 * view passes the row's SupportedDocumentCountry to the onClick callback.
 */
package app.documentvalidation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SupportedDocumentsItemBinding
import app.imageloader.loadWithPlaceholder
import app.recycler.Renderer
import com.cydaza.rider.R
import identity.documents.SupportedDocumentCountry

class SupportedDocumentItem(
	private val onClick: (SupportedDocumentCountry) -> Unit = ::noOpClick
) : Renderer<SelectCountryItem.CountryItem>() {

	/**
	 * Set in inflateView, so render depends on inflation having run first.
	 */
	private lateinit var binding: SupportedDocumentsItemBinding

	override fun onViewReady(rootView: View) {
		rootView.setOnClickListener { onRowClick() }
	}

	override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
		this.binding = SupportedDocumentsItemBinding.inflate(inflater, parent, false)
		return binding.root
	}

	override fun render() {
		binding.supportedDocumentTitle.text = data.supportedDocumentCountry.name
		binding.supportedDocumentImage.loadWithPlaceholder(data.supportedDocumentCountry.icon)
		if (data.supportedDocumentCountry.isSelected)
			binding.supportedDocumentCheckBox.setImageResource(R.drawable.ic_new_check_on)
		else
			binding.supportedDocumentCheckBox.setImageResource(R.drawable.ic_check_off)
	}

	override fun onInflated(rootView: View) {

	}

	private fun onRowClick() {
		onClick(data.supportedDocumentCountry)
	}

	companion object {
		/**
		 * Default callback, so rows created without a handler ignore taps.
		 */
		private fun noOpClick(supportedDocumentCountry: SupportedDocumentCountry) = Unit
	}

}
