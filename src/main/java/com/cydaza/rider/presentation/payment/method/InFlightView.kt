/*
 * Displays the result of a payment step (error, success or uploading) inside one ConstraintLayout.
 * A single inflated binding supplies the same icon, title, subtitle and button views for every
 * state, and only their constraints change. Constraints are cloned from a layout resource per
 * state. Error and success animate the change with a shared transition, while uploading applies
 * its constraints at once. Each show method fills the views from its config and hides a view when
 * its config value is null.
 */
package com.cydaza.rider.presentation.payment.method

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.cydaza.rider.R
import app.binding.InflightIdleBinding
import extensions.hide
import app.imageloader.makeInvisible
import extensions.show

class InFlightView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Read once, on first use, from the platform's medium animation duration resource.
     */
    private val animTime by lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    /**
     * One AutoTransition is reused by every setLayout call. It fades and moves the changed
     * children over animTime with a decelerating interpolator.
     */
    private val defaultTransition by lazy {
        AutoTransition().apply {
            interpolator = LinearOutSlowInInterpolator()
            duration = animTime
        }
    }

    /**
     * Inflated with this view as the parent. All states reuse these children and reposition them
     * only through constraint sets.
     */
    private val binding = InflightIdleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null hides the main button. Otherwise the text, click action and visibility are all set, so
     * a button hidden by an earlier state becomes visible again.
     */
    private fun setMainActionButton(buttonConfig: ResultConfig.ButtonConfig?) {
        if (buttonConfig != null) {
            binding.actionButton.text = buttonConfig.text.resolve(context)
            binding.actionButton.setOnClickListener { buttonConfig.action.invoke() }
            binding.actionButton.show()
        } else {
            binding.actionButton.hide()
        }
    }

    /**
     * Null hides the secondary button. A non-null config sets only its text and click action.
     */
    private fun setSecondaryActionButton(buttonConfig: ResultConfig.ButtonConfig?) {
        if (buttonConfig != null) {
            binding.secondaryActionButton.text = buttonConfig.text.resolve(context)
            binding.secondaryActionButton.setOnClickListener { buttonConfig.action.invoke() }
        } else {
            binding.secondaryActionButton.hide()
        }
    }

    /**
     * The delayed transition must start before applyTo. It then animates from the current
     * constraints to those cloned from layoutRes, which are matched to children by view id, on the
     * next layout pass.
     */
    fun setLayout(@LayoutRes layoutRes: Int) {
        TransitionManager.beginDelayedTransition(this, defaultTransition)

        ConstraintSet()
            .apply {
                clone(context, layoutRes)
            }
            .applyTo(this)
    }

    /**
     * Error state: a null icon or title is hidden. A null subtitle is made invisible instead, and
     * both buttons come from the config.
     */
    fun showError(errorConfig: ResultConfig.ErrorConfig) {
        setLayout(R.layout.view_inflight_error)

        if (errorConfig.iconRes != null) {
            binding.icon.setImageResource(errorConfig.iconRes)
        } else {
            binding.icon.hide()
        }

        if (errorConfig.title != null) {
            binding.title.text = errorConfig.title.resolve(context)
        } else {
            binding.title.hide()
        }

        if (errorConfig.subtitle != null) {
            binding.subtitle.text = errorConfig.subtitle.resolve(context)
        } else {
            binding.subtitle.makeInvisible()
        }

        setMainActionButton(errorConfig.mainButtonConfig)
        setSecondaryActionButton(errorConfig.secondaryButtonConfig)
    }

    /**
     * Success state: the subtitle and its action button are shown explicitly when present. The
     * secondary button is always hidden.
     */
    fun showSuccess(successConfig: ResultConfig.SuccessConfig) {
        setLayout(R.layout.view_inflight_success)

        if (successConfig.iconRes != null) {
            binding.icon.setImageResource(successConfig.iconRes)
        } else {
            binding.icon.hide()
        }

        if (successConfig.title != null) {
            binding.title.text = successConfig.title.resolve(context)
        } else {
            binding.title.hide()
        }

        if (successConfig.subtitle != null) {
            binding.subtitle.show()
            binding.subtitle.text = successConfig.subtitle.resolve(context)
        } else {
            binding.subtitle.makeInvisible()
        }

        if (successConfig.subtitleActionButton != null) {
            binding.subtitleActionButton.show()
            binding.subtitleActionButton.text = successConfig.subtitleActionButton.text.resolve(context)
            binding.subtitleActionButton.setOnClickListener { successConfig.subtitleActionButton.action.invoke() }
        } else {
            binding.subtitleActionButton.hide()
        }

        setMainActionButton(successConfig.mainButtonConfig)
        binding.secondaryActionButton.hide()
    }

    /**
     * Unlike setLayout, this applies the uploading constraints immediately, with no transition,
     * and then binds the text.
     */
    fun showUploading(uploadingConfig: ResultConfig.UploadingConfig) {
        ConstraintSet()
            .apply {
                clone(context, R.layout.view_inflight_uploading)
            }
            .applyTo(this)
        bindUploading(uploadingConfig)
    }

    /**
     * Updates only the title and subtitle, so it can refresh text while the view is already in the
     * uploading state without applying constraints again. The icon and buttons are not touched.
     */
    fun bindUploading(uploadingConfig: ResultConfig.UploadingConfig) {
        if (uploadingConfig.title != null) {
            binding.title.text = uploadingConfig.title.resolve(context)
        } else {
            binding.title.hide()
        }
        if (uploadingConfig.subtitle != null) {
            binding.subtitle.text = uploadingConfig.subtitle.resolve(context)
        } else {
            binding.subtitle.makeInvisible()
        }
    }

}
