/*
 * Builds and fills the row view for one payment method in a list. inflate looks up each required
 * child of the inflated layout in a fixed order. If one is missing, it reports that view and
 * returns null. Otherwise it stores the views in binding and wires a row click to select the
 * current item. render then writes the item's title, optional subtitle, image and state into those
 * views and attaches the delete action. Both actions go through a nullable, weakly held listener,
 * and the call is skipped when it yields null.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import java.lang.ref.WeakReference
import unnamed.ActivePaymentMethodState
import unnamed.ExpiredState
import unnamed.ImageLoader
import unnamed.LayoutInflaters
import unnamed.NegativeState
import unnamed.NeutralState
import unnamed.PaymentMethodAlpha
import unnamed.PaymentMethodItem
import unnamed.PaymentMethodItemBinding
import unnamed.PaymentMethodListener
import unnamed.PaymentMethodViewHolder
import unnamed.PendingState
import unnamed.PositiveState
import unnamed.ViewBindingErrors
import unnamed.WeakListenerHolder
import com.cydaza.rider.presentation.utils.setVisible

abstract class PaymentMethodRenderer(listener: PaymentMethodListener) :
    Renderer<PaymentMethodItem>() {

    /**
     * Assigned only on the successful path of inflate, and render and subclasses read it. Calling
     * render without a successful inflate fails on the uninitialised lateinit property.
     */
    lateinit var binding: PaymentMethodViewHolder

    // The listener is held weakly so the renderer does not keep it alive
    private val paymentMethodsInteractionListener: PaymentMethodListener? by WeakListenerHolder(0).apply {
        reference = WeakReference(listener)
    }

    public override fun clone(): Any = super.clone()

    /**
     * missingId is moved to each ID just before that view is looked up. When a lookup fails,
     * control drops to the report at the end with that ID. For example, if methodProgress is
     * absent, the message names methodProgress. The method is final, so every subclass shares this
     * layout and lookup order.
     */
    final override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, group, R.layout.renderer_payment_method, group, false)
        var missingId = R.id.alertFlag
        val availabilityHeading = ViewBindings.findChildViewById<TextView>(view, R.id.alertFlag)
        if (availabilityHeading != null) {
            missingId = R.id.deleteButton
            val deleteButton = ViewBindings.findChildViewById<TextView>(view, R.id.deleteButton)
            if (deleteButton != null) {
                missingId = R.id.methodProgress
                val methodProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.methodProgress)
                if (methodProgress != null) {
                    missingId = R.id.methodSelected
                    val activeCheckBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.methodSelected)
                    if (activeCheckBox != null) {
                        missingId = R.id.payment_method_info
                        val infoView = ViewBindings.findChildViewById<View>(view, R.id.payment_method_info)
                        if (infoView != null) {
                            var infoMissingId = R.id.methodIcon
                            val methodIcon = ViewBindings.findChildViewById<ImageView>(infoView, R.id.methodIcon)
                            if (methodIcon == null) {
                                // Children of the nested info view are reported here against that
                                // view's resources. The method then returns at once instead of
                                // reaching the shared report below.
                                ViewBindingErrors.missingView("Missing required view with ID: " + infoView.resources.getResourceName(infoMissingId))
                                return null
                            }
                            infoMissingId = R.id.methodSubTitle
                            val methodSubTitle = ViewBindings.findChildViewById<TextView>(infoView, R.id.methodSubTitle)
                            if (methodSubTitle == null) {
                                ViewBindingErrors.missingView("Missing required view with ID: " + infoView.resources.getResourceName(infoMissingId))
                                return null
                            }
                            infoMissingId = R.id.methodTitle
                            val methodTitle = ViewBindings.findChildViewById<TextView>(infoView, R.id.methodTitle)
                            if (methodTitle == null) {
                                ViewBindingErrors.missingView("Missing required view with ID: " + infoView.resources.getResourceName(infoMissingId))
                                return null
                            }
                            val info = PaymentMethodItemBinding(infoView as ConstraintLayout, methodIcon, methodSubTitle, methodTitle, 1)
                            val layout = view as ConstraintLayout
                            missingId = R.id.stateBarrier
                            // The barrier must exist but is not kept. The same ConstraintLayout is
                            // passed as both the first and the last argument of the binding.
                            if (ViewBindings.findChildViewById<Barrier>(view, R.id.stateBarrier) != null) {
                                binding = PaymentMethodViewHolder(layout, availabilityHeading, deleteButton, methodProgress, activeCheckBox, info, layout)
                                binding.root.setOnClickListener {
                                    // content is read when the click happens, not at inflate time,
                                    // so the row selects whichever item was last rendered into it.
                                    paymentMethodsInteractionListener?.onSelectPaymentMethod(content)
                                }
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun render() {
        val info = binding.info
        val subtitleView = info.methodSubTitle
        info.methodTitle.text = content.title.resolve(context)
        // A missing or blank subtitle hides the view. A subtitle that resolves to three spaces
        // becomes null here, and the view is set to GONE.
        val metadata: String? = content.subtitle?.resolve(context)?.takeUnless(String::isBlank)
        if (metadata == null) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = metadata
        }
        ImageLoader.load(info.methodIcon, content.image)
        // Set on every render so a tap always removes the item currently shown in this row.
        binding.deleteButton.setOnClickListener {
            paymentMethodsInteractionListener?.onRemovePaymentMethod(content)
        }
        val state = content.state
        binding.methodProgress.setVisible(state.showProgress)
        // The when is an expression with no else branch, so every state type must appear. Active
        // and negative states get a fixed colour, and null clears any tint left by an earlier
        // render.
        binding.methodProgress.indeterminateTintList = when (state) {
            is ActivePaymentMethodState -> ColorStateList.valueOf(ContextCompat.getColor(context, R.color.default_info_active))
            is NegativeState -> ColorStateList.valueOf(ContextCompat.getColor(context, R.color.default_info_negative))
            is NeutralState, is PendingState, is PositiveState, is ExpiredState -> null
        }
        binding.deleteButton.setVisible(state.isDeletable)
        // The button can be visible yet not clickable. For example, a deletable but locked state
        // shows it and ignores taps.
        binding.deleteButton.isClickable = !state.isLocked && state.isDeletable
        // Row dimming comes from the enabled and disabled alpha dimension resources, read as
        // floats.
        binding.container.alpha = when (state.alpha) {
            PaymentMethodAlpha.TRANSPARENT -> context.resources.getFloat(R.dimen.disabled_alpha)
            PaymentMethodAlpha.OPAQUE -> context.resources.getFloat(R.dimen.enabled_alpha)
        }
        binding.container.isSelected = state.isSelected
        binding.container.isClickable = state.isSelectable
    }

}
