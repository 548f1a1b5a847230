/*
 * Custom shadowed view that shows one button per ActionItem. The container layout is inflated once
 * in init. setActions then clears the container and rebuilds every button: it chooses a normal or
 * error layout by the item's kind, sets the title and a fixed height, and routes clicks to the
 * item's onClick.
 */
package com.cydaza.rider.presentation.customviews.action_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.ShadowLayout

class ActionListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ShadowLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.actionlist_container, this, true)
    }

    fun setActions(actions: Collection<ActionItem>) {
        findViewById<LinearLayout>(R.id.layout).run {
            // Clearing first makes each call a full replacement, so calling setActions twice
            // doesn't duplicate buttons; an empty collection leaves the list empty.
            removeAllViews()
            actions.map {
                createButton(it)
            }.forEach { button ->
                addView(button)
            }
        }
    }

    private fun createButton(action: ActionItem): Button =
            (View.inflate(context, getLayoutRes(action), null) as Button).apply {
                text = action.title
                setOnClickListener(ActionClickListener(action))
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelOffset(R.dimen.actionlist_button_height)
                )
            }

    private fun getLayoutRes(action: ActionItem): Int =
            when (action.kind) {
                is ActionKind.NormalAction -> R.layout.actionlist_button_normal
                is ActionKind.ErrorAction -> R.layout.actionlist_button_error
            }

    private class ActionClickListener(private val action: ActionItem) : View.OnClickListener {

        override fun onClick(view: View?) = action.onClick.invoke()
    }
}
