/*
 * Renders a loading placeholder row by inflating its layout, and binds no data because the loading
 * item carries none.
 */
package app.documentvalidation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SupportedDocumentsLoadingItemBinding
import app.ui.base.BaseViewLifecycle

class LoadingItemRenderer :
    BaseViewLifecycle<SelectCountryItem.LoadingItem>() {

    /**
     * This is set only in inflateView, and any read before inflation throws.
     */
    private lateinit var binding: SupportedDocumentsLoadingItemBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = SupportedDocumentsLoadingItemBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
