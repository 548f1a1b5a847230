/*
 * Renders the allies discount banner. Tapping the row sends the item's alliancesNavTarget to the
 * onClick callback, with a throttled click listener. render builds the title from two string
 * resources and makes the highlighted phrase bold.
 */
package payment.list.renderers

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AlliesDiscountBannerBinding
import app.imageloader.spanStyledText
import app.recycler.Renderer
import app.di.modules4.PaymentMethodUiState
import app.ui.utils.setThrottledClickListener
import com.cydaza.rider.R
import loyalty4.LoyaltyAction

class AlliesBannerRenderer(
    private val onClick: (LoyaltyAction) -> Unit
) : Renderer<PaymentMethodUiState.AlliesDiscountBanner>() {

    lateinit var binding: AlliesDiscountBannerBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AlliesDiscountBannerBinding.inflate(inflater, parent, false)
        // content is read when the tap happens, not at inflation, so a recycled row sends the
        // target of the item it currently shows.
        binding.root.setThrottledClickListener { onClick(content.alliancesNavTarget) }
        return binding.root
    }

    override fun render() {
        val highlightedText = context.getString(R.string.allies_banner_highlighted_text)
        val message = context.getString(R.string.allies_banner_message)
        // The title depends only on resources, not on content: highlightedText is passed as the
        // text to span inside message, with a bold StyleSpan.
        val styledMessage = message.spanStyledText(
            textToSpan = highlightedText,
            styleSpan = StyleSpan(Typeface.BOLD)
        )
        binding.bannerTitle.text = styledMessage
    }
}
