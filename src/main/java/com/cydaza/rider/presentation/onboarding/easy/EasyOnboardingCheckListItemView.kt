/*
 * Builds one row of the easy-onboarding check list by inflating its layout into this LinearLayout
 * and filling the title from an XML attribute.
 */
package com.cydaza.rider.presentation.onboarding.easy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydaza.rider.R
import kotlinx.android.synthetic.main.onboarding_easy_check_list_item_layout.view.*

class EasyOnboardingCheckListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private var text: String? = null

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.onboarding_easy_check_list_item_layout, this, true)

        inflateStyle(context, attrs)
    }

    private fun inflateStyle(context: Context, attrs: AttributeSet?) {
        // When the view is built in code with no attributes, the title keeps whatever text the
        // inflated layout gives it.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyOnboardingCheckListItemView)
            // Index 0 is the first attribute in the EasyOnboardingCheckListItemView styleable;
            // when it is unset this returns null and the title is cleared.
            text = typedArray.getString(0)
            typedArray.recycle()
            title.text = text
        }
    }

}
