/*
 * Gives every suggestion the same row type, chosen from the context theme: title when dark,
 * otherwise clickableTitle. createViewHolder maps those two ids to holders.
 */
package viewfactory

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.chat5.MessageSuggestion
import com.cydaza.rider.R
import app.resourceids.ViewTypes
import ui.journey.holder.BaseItemViewHolder
import ui.journey.holder.ClickableTitleViewHolder
import ui.journey.holder.TitleViewHolder

class ThemeAwareViewFactory(
    private val context: Context
) : ViewFactory<MessageSuggestion> {

    private val expectedThemeData = -1

    /**
     * Resolved once on first access and kept for the factory's lifetime. The theme counts as dark
     * only when switchStyle resolves with data equal to expectedThemeData.
     */
    private val isDarkThemeLazy = lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.switchStyle, value, true)
        value.data == expectedThemeData
    }

    override fun getItemViewType(item: MessageSuggestion, previousItem: MessageSuggestion?): Int {
        return when {
            // The item and previousItem are ignored.
            isDarkTheme -> ViewTypes.title
            else -> ViewTypes.clickableTitle
        }
    }

    private val isDarkTheme by isDarkThemeLazy

    override fun createViewHolder(type: Int, view: View): BaseItemViewHolder<MessageSuggestion> {
        return when (type) {
            ViewTypes.title -> TitleViewHolder(view)
            ViewTypes.clickableTitle -> ClickableTitleViewHolder(view)
            else -> throw RuntimeException("Illegal view type")
        }
    }
}
