/*
 * Renders one preference item of a section list. inflate looks up four child views and builds the
 * binding, and setUpView makes the icon, subtitle and right indicator visible and takes the
 * indicator image from the shared model. hookListeners forwards row clicks, and render fills
 * title, subtitle and icon from the bound content. The binding field is assigned in inflate, so
 * the other methods rely on inflate having run first. Subclasses fix the concrete item type.
 */
package com.cydaza.rider.presentation.customviews.section_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseRenderer
import com.cydaza.rider.presentation.preferences.PreferenceSectionItemUI
import app.imageloader.TextWrapper
import unnamed.LayoutInflaters
import unnamed.SectionItem
import unnamed.SectionPreferencesContext
import unnamed.SectionPreferencesItemBinding
import unnamed.ViewBindingErrors
import com.cydaza.rider.extensions.onClick

/**
 * model supplies the right indicator icon shared by every row; onClick may be null, in which case
 * clicks do nothing.
 */
abstract class SectionPreferencesItemRenderer<ITEM : SectionItem<*>>(
        val model: SectionPreferencesContext,
        val onClick: ((ITEM) -> Unit)?
) : BaseRenderer<ITEM>() {

    /**
     * Assigned only in inflate, once all four child views are found; reading it before then throws
     * because it is lateinit.
     */
    lateinit var binding: SectionPreferencesItemBinding

    override fun render() {
        (binding.title as TextView).text = TextWrapper((content as PreferenceSectionItemUI).title).resolve(context)
        (binding.subtitle as TextView).text = TextWrapper((content as PreferenceSectionItemUI).subtitle).resolve(context)
        // A selected item shows its typeId drawable and an unselected one its titleRes, so
        // selected=true uses typeId.
        val resource = if ((content as PreferenceSectionItemUI).selected) (content as PreferenceSectionItemUI).typeId
        else (content as PreferenceSectionItemUI).titleRes
        (binding.icon as ImageView).setImageResource(resource)
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, container, R.layout.section_preferences_item_layout, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
        // missingId is updated just before each lookup, so a failure reports the first absent
        // view; e.g. with icon and rightIndicator present but subtitle absent, the message names
        // subtitle.
        if (icon != null) {
            missingId = R.id.rightIndicator
            val rightIndicator = ViewBindings.findChildViewById<ImageView>(view, R.id.rightIndicator)
            if (rightIndicator != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                if (subtitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        // The layout's root must be a FrameLayout for this cast to succeed.
                        binding = SectionPreferencesItemBinding(view as FrameLayout, icon, rightIndicator, subtitle, title, 3)
                        return binding.root as FrameLayout
                    }
                }
            }
        }
        ViewBindingErrors.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun setUpView(view: View) {
        (binding.icon as ImageView).visibility = View.VISIBLE
        (binding.subtitle as TextView).visibility = View.VISIBLE
        (binding.rightIndicator as ImageView).visibility = View.VISIBLE
        (binding.rightIndicator as ImageView).setImageResource(model.rightIndicatorIcon)
    }

    /**
     * content is read when the click happens, so the callback gets whichever item is bound then,
     * and nothing runs while content or onClick is null.
     */
    override fun hookListeners(view: View) {
        //handle click event on the item
        view.onClick { content?.let { onClick?.invoke(it) } }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
