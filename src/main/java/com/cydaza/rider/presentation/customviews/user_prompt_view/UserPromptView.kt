/*
 * Shows a prompt built from a UserPromptViewConfiguration: an optional image, a title, a message
 * and one brand-styled button per action. Setting configuration re-renders at once. render first
 * clears the actions container and then rebuilds every button, so repeated renders never stack old
 * buttons. Each button reports its action to the configuration's onActionTapped through
 * setOneShotClickListener.
 */
package com.cydaza.rider.presentation.customviews.user_prompt_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateMargins
import app.imageloader.setImage
import app.imageloader.setTextStyle
import ui.getDimensionPixels as getDimension
import app.ui.utils.setOneShotClickListener
import app.userprompt.ActionStyle
import app.userprompt.UserPromptViewActionConfiguration
import app.userprompt.UserPromptViewConfiguration
import com.cydaza.rider.R
import app.binding.UserPromptViewBinding
import com.cydaza.rider.presentation.customviews.BrandButton

/**
 * A Specialization of [View] used to prompt the end user
 * with a certain message or set of messages.
 */
class UserPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding = UserPromptViewBinding.inflate(LayoutInflater.from(context), this, true)
    val image get() = binding.image

    private fun createButton(context: Context, action: UserPromptViewActionConfiguration) =
        BrandButton(context).apply {
            text = action.message.resolve(context)
            buttonText.setTextStyle(R.style.BrandButtonTextAppearance)
            // Link-style buttons drop the shadow, while other styles leave withShadow as
            // BrandButton sets it.
            if (action.style == ActionStyle.LINK) {
                withShadow = false
            }
            type = action.style.type
            fontStyle = action.style.fontStyle
            // Full width at the fixed brand button height, with the content margin on the left,
            // right and bottom so that stacked buttons are spaced apart.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.getDimension(R.dimen.brand_button_height).toInt()
            ).apply {
                updateMargins(
                    left = context.getDimension(R.dimen.content_margin).toInt(),
                    right = context.getDimension(R.dimen.content_margin).toInt(),
                    bottom = context.getDimension(R.dimen.content_margin).toInt()
                )
            }
        }

    private fun createActionButton(
            action: UserPromptViewActionConfiguration,
            onActionTapped: ((UserPromptViewActionConfiguration) -> Unit)?
        ) = createButton(context, action).apply {
            setOneShotClickListener {
                onActionTapped?.invoke(action)
            }
        }

    /**
     * Read when the image loader's completion callback runs, not when the load starts.
     */
    var onImageLoaded: (() -> Unit)? = null

    fun render() {
        binding.actionsContainer.removeAllViews()
        // With a null configuration, the container stays empty and the title, message and image
        // keep their earlier content. The same goes for the image when the configuration has none.
        this.configuration?.also { model ->

            model.image?.also {
                image.setImage(it) { onImageLoaded?.invoke() }
            }

            binding.title.text = model.title?.resolve(context)
            binding.message.text = model.message?.resolve(context)
            // onActionTapped is passed on as it is, so when it is null, taps do nothing.
            model.actions.map { createActionButton(it, model.onActionTapped) }
                .forEach(binding.actionsContainer::addView)
        }
    }

    var configuration: UserPromptViewConfiguration? = null
        set(value) {
            field = value
            render()
        }
}
