/*
 * Base renderer for one payment method row, shared by the valid, about-to-expire, expired and
 * unavailable variants. inflateView builds the binding and wires the row tap. render fills in
 * title, subtitle and icon, wires the delete button, and then bindState maps the item's
 * PaymentMethodItemState onto the spinner, delete button, alpha, selection and clickability.
 * Subclasses call super.render() first and then adjust the subtitle color, alert flag and
 * selection box. Callbacks go through a nullable listener read from WeakReferenceDelegate; when it
 * is null, the safe calls skip them.
 */
package payment.list.renderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PaymentMethodBinding
import app.di.modules4.PaymentMethodItemState
import app.di.modules4.PaymentMethodUiState
import app.imageloader.setImage
import app.imageloader.animateVisibility
import app.imageloader.hide
import app.imageloader.resolveColor
import app.imageloader.show
import app.recycler.Renderer
import com.cydaza.rider.R
import delegates2.WeakReferenceDelegate
import payment.list.renderers.PaymentRendererBuilder.PaymentMethodsInteractionListener

abstract class PaymentMethodRenderer(
    interactionListener: PaymentMethodsInteractionListener
) : Renderer<PaymentMethodUiState.PaymentMethod>() {

    val paymentMethodsInteractionListener: PaymentMethodsInteractionListener? by WeakReferenceDelegate(interactionListener)

    lateinit var binding: PaymentMethodBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = PaymentMethodBinding.inflate(inflater, parent, false)
        // content is read when the tap happens, so after recycling the tap reports the item
        // currently bound.
        binding.root.setOnClickListener { paymentMethodsInteractionListener?.onPaymentMethodSelected(content) }
        return binding.root
    }

    override fun render() {
        binding.paymentMethodInfo.methodTitle.text = content.title.resolve(context)

        // A null subtitle, or one that resolves to blank text, hides the view rather than showing
        // an empty line.
        val subtitle = content.subtitle?.resolve(context)?.takeIf { it.isNotBlank() }
        if (subtitle == null) {
            binding.paymentMethodInfo.methodSubTitle.hide()
        } else {
            binding.paymentMethodInfo.methodSubTitle.show()
            binding.paymentMethodInfo.methodSubTitle.text = subtitle
        }

        binding.paymentMethodInfo.methodIcon.setImage(content.icon)
        // This is set again on each render, but whether the button accepts taps is decided
        // separately in bindState.
        binding.deleteButton.setOnClickListener { paymentMethodsInteractionListener?.onPaymentMethodDeleted(content) }
        bindState(content.uiState)
    }

    private fun bindState(uiState: PaymentMethodItemState) {
        binding.methodProgress.animateVisibility(uiState.progressVisible)
        binding.methodProgress.indeterminateTintList = progressTintFor(uiState)
        binding.deleteButton.animateVisibility(uiState.deleteButtonEnabled)
        // The button can be visible yet not clickable: while isLoading is true, taps are ignored
        // even when deleteButtonEnabled is true.
        binding.deleteButton.isClickable = uiState.deleteButtonEnabled && !uiState.isLoading
        binding.contentLayout.alpha = alphaFor(uiState)
        binding.contentLayout.isSelected = uiState.viewSelected
        binding.contentLayout.isClickable = uiState.viewClickable
    }

    /**
     * Only Loading and Skeleton tint the spinner. The other states return null, which removes any
     * tint a recycled view still had. Because this when is an expression, a new state type will
     * not compile until it is listed here.
     */
    private fun progressTintFor(uiState: PaymentMethodItemState): ColorStateList? = when (uiState) {
        is PaymentMethodItemState.Loading -> ColorStateList.valueOf(context.resolveColor(R.color.default_info_active))
        is PaymentMethodItemState.Skeleton -> ColorStateList.valueOf(context.resolveColor(R.color.default_info_negative))
        is PaymentMethodItemState.Default -> null
        is PaymentMethodItemState.Selected -> null
        is PaymentMethodItemState.Expired -> null
        is PaymentMethodItemState.Editable -> null
    }

    /**
     * The background value decides the alpha, not the state subclass: TRANSPARENT dims to
     * disabled_alpha and OPAQUE uses enabled_alpha.
     */
    private fun alphaFor(uiState: PaymentMethodItemState): Float = when (uiState.background) {
        PaymentMethodItemState.PaymentMethodBackground.TRANSPARENT -> context.resources.getFloat(R.dimen.disabled_alpha)
        PaymentMethodItemState.PaymentMethodBackground.OPAQUE -> context.resources.getFloat(R.dimen.enabled_alpha)
    }

}
