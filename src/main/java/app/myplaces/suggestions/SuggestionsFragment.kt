/*
 * Shows a search box and a Compose list of suggestion rows, with a presenter driving both. Typed
 * text goes to the presenter, which calls back through the view interface to set the hint, title,
 * clear button, attribution logo, search text and keyboard. Suggestion results arrive as a
 * persistent list of states stored in Compose snapshot state, so replacing that list redraws the
 * rows. Taps on rows call presenter methods. onAttach must run before the view is set up, because
 * the view setup and composition both use the presenter.
 */
package app.myplaces.suggestions

import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetDialogConfiguration
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.suggestions.LocationElement
import app.suggestions.SuggestionAddLocationFromMap
import app.suggestions.SuggestionError
import app.suggestions.SuggestionLocation
import app.suggestions.SuggestionNotFound
import app.suggestions.SuggestionSearching
import app.suggestions.SuggestionState
import divider.RiderThickDivider
import ui.addTextChangedCallback
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentSuggestionListForAddLocationBinding
import com.cydaza.rider.presentation.utils.hideIme
import com.cydaza.rider.presentation.utils.hideSoftInput
import com.cydaza.rider.presentation.utils.whenResumed
import theme3.CydazaTheme
import theme3.CydazaThemeAccess
import toolbar.host.PlainToolbarProvider
import viewbinding.FragmentViewBindingProperty

/**
 * Implements the SuggestionsView callbacks by updating the inflated layout, the host toolbar or
 * the Compose state.
 */
class SuggestionsFragment : BaseFragment2(), SuggestionsView {

    override fun getLayoutResId() = R.layout.fragment_suggestion_list_for_add_location

    private val binding by FragmentViewBindingProperty(this, FragmentSuggestionListForAddLocationBinding::bind)

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    @PresenterField
    internal lateinit var presenter: SuggestionsPresenter

    /**
     * Comes from casting the host context, so attaching to a host that is not a
     * PlainToolbarProvider throws ClassCastException.
     */
    private lateinit var toolbarDelegate: PlainToolbarProvider

    /**
     * Compose snapshot state read by SuggestionList. It starts with a single AddLocationFromMap
     * entry, so that row shows before any results arrive, and each new assignment recomposes the
     * list.
     */
    private var locations by mutableStateOf<PersistentList<SuggestionState>>(
        persistentListOf(SuggestionState.AddLocationFromMap)
    )

    /**
     * The search box, Compose content and clear button are wired only after the view exists,
     * because each one goes through binding.
     */
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupSearchBox()
        setupComposeContent()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.searchBoxClearText.setOnClickListener { presenter.hideProgress() }
    }

    private fun setupComposeContent() {
        binding.suggestionsListCompose.setContent {
            // The dark palette is chosen from a boolean resource, so it follows resource
            // qualifiers rather than a runtime setting.
            CydazaTheme(isDarkColors = resources.getBoolean(R.bool.dark_theme_enabled)) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    RiderThickDivider()

                    // Method references bind to the presenter instance at this point, which is
                    // another reason onAttach must already have set it.
                    SuggestionList(
                        locations = locations,
                        onLocationOnMapPressed = presenter::onAddPlaceClicked,
                        onErrorGettingSuggestionPressed = presenter::clearQuery,
                        onSuggestionPressed = presenter::onLocationSelected,
                    )
                }
            }
        }
    }

    private fun setupSearchBox() {
        binding.searchBox.addTextChangedCallback(onQueryTextChanged = { query -> presenter.onQueryTextChanged(query) })
        // The keyboard's action key becomes Done for this field.
        binding.searchBox.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses a hard cast, so a presenter of another type fails here at attach time.
        presenter = findPresenter() as SuggestionsPresenter
        toolbarDelegate = context as PlainToolbarProvider
    }

    /**
     * Always returns true to mark the back press as consumed, leaving navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setSearchBoxHint(@StringRes searchBoxHint: Int) {
        binding.searchBox.hint = getString(searchBoxHint)
    }

    override fun showDuplicateDialog(configuration: BottomSheetDialogConfiguration) {
        // If the activity is null or not an AppCompatActivity, the safe cast yields null and no
        // dialog is shown.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            // The dialog transaction runs on the main thread, tagged with the dialog's class name.
            appCompatActivity.runOnUiThread {
                VerticalBottomSheetDialog.factory.create(configuration).show(
                    appCompatActivity.supportFragmentManager,
                    VerticalBottomSheetDialog::class.java.name
                )
            }
        }
    }

    override fun showClearButton() {
        binding.searchBoxClearText.show()
    }

    override fun showGoogleAttribution() {
        binding.suggestionsProviderLogo.show()
    }

    /**
     * Replacing the whole list through the state property is what makes Compose redraw the rows.
     */
    override fun showLocationItems(locations: PersistentList<SuggestionState>) {
        this.locations = locations
    }

    override fun hideSuggestionsList() {
        binding.suggestionsProviderLogo.hide()
    }

    override fun hideProgressIndicator() {
        binding.searchBox.setText("")
    }

    override fun showProgress() {
        binding.searchBox.hideSoftInput()
    }

    override fun hideClearButton() {
        binding.searchBoxClearText.hide()
    }

    override fun setSearchText(text: String) {
        binding.searchBox.setText(text)
        // The cursor move is posted to run after the text change has been processed. For "Main St"
        // the cursor lands at index 7, the end of the text.
        binding.searchBox.post { binding.searchBox.setSelection(text.length) }
    }

    override fun hideKeyboard(onHide: () -> Unit) {
        // onHide is passed to hideIme so the caller can continue once the keyboard hides.
        requireActivity().hideIme(onHide)
    }

    override fun setScreenTitle(@StringRes screenTitle: Int) {
        // The icon and the right-hand text and icon are cleared before the title is set, so
        // leftovers from another screen do not remain.
        toolbarDelegate.toolbar.setIconResource(null)
        toolbarDelegate.toolbar.hideRightText()
        toolbarDelegate.toolbar.hideRightIcon()

        toolbarDelegate.toolbar.setTitle(getString(screenTitle))
    }

    /**
     * Turns each SuggestionState into its row composable and sends taps to the given callbacks.
     */
    @Composable
    fun SuggestionList(
        modifier: Modifier = Modifier,
        locations: PersistentList<SuggestionState>,
        onLocationOnMapPressed: () -> Unit,
        onErrorGettingSuggestionPressed: () -> Unit,
        onSuggestionPressed: (LocationElement) -> Unit,
    ) {
        // Uses 16dp padding around the content and 8dp between rows, with a test tag so UI tests
        // can find the list.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = modifier
                .testTag("s_suggestions_list")
                .background(
                    color = CydazaThemeAccess.getColors().background
                )
                .fillMaxWidth(),
        ) {
            // Items of the same state class share a content type
            items(locations, contentType = { element -> element::class.simpleName }) { location ->
                when (location) {
                    is SuggestionState.AddLocationFromMap -> {
                        // This row opens the add-place flow through onLocationOnMapPressed.
                        SuggestionAddLocationFromMap(onClick = onLocationOnMapPressed)
                    }

                    is SuggestionState.NotFound -> {
                        SuggestionNotFound()
                    }

                    is SuggestionState.Searching -> {
                        // Shows the query still being searched, carried in the state itself.
                        SuggestionSearching(query = location.query)
                    }

                    is SuggestionState.Error -> {
                        // Tapping the error row calls the error callback, which the fragment wires
                        // to clearing the query.
                        SuggestionError(onClick = onErrorGettingSuggestionPressed)
                    }

                    is SuggestionState.Found -> {
                        // The click passes this row's own element, so the presenter receives the
                        // exact suggestion that was tapped.
                        SuggestionLocation(
                            element = location.element,
                            onClick = { onSuggestionPressed(location.element) },
                            onAddFav = {},
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

}
