/*
 * Declares what the suggestions screen offers its presenter: titles and hints as string resources,
 * toggles for progress, the keyboard, the clear button and attribution, the duplicate bottom
 * sheet, and the suggestion list. Each call to showLocationItems replaces the whole list.
 */
package app.myplaces.suggestions

import androidx.annotation.StringRes
import app.bottomsheet.BottomSheetDialogConfiguration
import app.suggestions.SuggestionState
import app.ui.base.StatefulView
import kotlinx.collections.immutable.PersistentList

interface SuggestionsView : StatefulView {
	fun setScreenTitle(@StringRes screenTitle: Int)
	fun showProgress()
	fun hideProgressIndicator()
	fun hideSuggestionsList()
	fun hideKeyboard(onHide: () -> Unit = {})
	fun hideClearButton()
	fun setSearchText(text: String)
	fun showGoogleAttribution()
	fun showClearButton()
	fun showDuplicateDialog(configuration: BottomSheetDialogConfiguration)
	fun setSearchBoxHint(@StringRes searchBoxHint: Int)
	fun showLocationItems(locations: PersistentList<SuggestionState>)
}
