/*
 * View state that carries a chosen section. Its journey key is always the factory's default pair,
 * whatever the section.
 */
package zb

import app.applink2.ViewState
import app.ui.base.StatefulView
import discovery.Section
import kotlin.reflect.KClass

data class CategoryBarSelection(val section: Section) : ViewState {
    /**
     * This is declared in the body, so data-class equality and copy only use section.
     */
    private val sectionKey = CategoryBarFactory.getDefaultSection()

    override val viewJourneyKey: Pair<KClass<out StatefulView>, String>
        get() = sectionKey
}
