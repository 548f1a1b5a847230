/*
 * Contract the toolbar presenter drives: account signs visibility, the shown user, the alert
 * bubble level and the development mode indicator.
 */
package com.cydaza.rider.presentation.toolbar

import app.ui.base.StatefulView
import com.cydaza.rider.domain.user.DomainUser

interface ToolbarView : StatefulView {
    enum class BubbleImportanceLevel {
        NEUTRAL,
        IMPORTANT
    }

    interface BubbleListener {
        fun setBubbleEnabled(enabled: Boolean)

        fun clearBubble()
    }

    fun setAccountSignsVisible(isVisible: Boolean)

    fun showUser(user: DomainUser)

    /**
     * Null means no bubble; the presenter passes it on a menu error or when no item has WARNING or
     * NORMAL importance.
     */
    fun setBubbleImportanceLevel(importanceLevel: BubbleImportanceLevel?)

    fun setDevelopmentModeVisible(isEnabled: Boolean)
}
