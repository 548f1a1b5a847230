/*
 * Provides @Composable lambdas that each render one fixed sample: a back-arrow icon, or the
 * loyalty Screen in a card, loaded-card, error or loading state. Each public value only forwards
 * to a private composable. Each screen sample builds an AirlineLoyaltyState literal and passes it
 * to Screen with its own set of empty handlers, given as function references. The four screen
 * samples share no handlers or state, so editing one sample leaves the others unchanged.
 */
package airline.loyalty

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.collections.immutable.persistentListOf
import com.cydaza.rider.R
import dialog.SelectionOption
import theme3.CydazaThemeAccess

/**
 * Composable content of the airline loyalty screen: back icons and sample screen states.
 */
internal object AirlineLoyaltyComposables {

    val backIconPreview: @Composable () -> Unit = {
        backIconContent()
    }

    /**
     * Draws the same icon as backIconPreview, but through a separate private function, so changing
     * one does not change the other.
     */
    val topBarBackIcon: @Composable () -> Unit = {
        topBarBackIconContent()
    }

    @Composable
    private fun topBarBackIconContent() {
        // The drawable and the content description are resolved from resources at composition
        // time, and the tint comes from the theme's iconTint color rather than a fixed value.
        Icon(
            painterResource(R.drawable.ic_back),
            stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.iconTint,
        )
    }

    @Composable
    private fun backIconContent() {
        Icon(
            painterResource(R.drawable.ic_back),
            stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.iconTint,
        )
    }

    val cardPreview: @Composable () -> Unit = {
        cardContent()
    }

    @Composable
    private fun cardContent() {
        // The card is present but isCardLoaded is false, with no accounts and no company settings.
        // loadedCardContent uses the same values except isCardLoaded = true, so comparing the two
        // isolates that flag.
        val state = AirlineLoyaltyState(
            loyaltyCard = AirlineLoyaltyProgramUI("1", "Iberia Plus", "Numero Iberia Plus", "1234567890"),
            loyaltyAccounts = persistentListOf(),
            companySettings = null,
            isCardLoaded = false,
            contentState = ContentState.CONTENT,
        )
        // Every callback is a reference to an empty private function, so interacting with this
        // sample runs no code and leaves the state untouched.
        Screen(
            state = state,
            onEditClick = ::onCardEditClick,
            onDeleteClick = ::onCardDeleteClick,
            onRefreshClick = ::onCardRefreshClick,
            onHelpClick = ::onCardHelpClick,
            onNumberChanged = ::onCardNumberChanged,
            onSaveClick = ::onCardSaveClick,
            onItemSelected = ::onCardItemSelected,
            onRetryClick = ::onCardRetryClick,
            onDismissClick = ::onCardDismissClick,
        )
    }

    private fun onCardEditClick() {}
    private fun onCardDeleteClick() {}
    private fun onCardRefreshClick() {}
    private fun onCardHelpClick() {}
    /**
     * The typed parameters exist only to match the function types Screen expects; the new number
     * or selected option is dropped.
     */
    private fun onCardNumberChanged(it: String) {}
    private fun onCardSaveClick() {}
    private fun onCardItemSelected(it: SelectionOption) {}
    private fun onCardRetryClick() {}
    private fun onCardDismissClick() {}

    val loadedCardPreview: @Composable () -> Unit = {
        loadedCardContent()
    }

    @Composable
    private fun loadedCardContent() {
        // Same card, accounts and settings as cardContent; the only difference is isCardLoaded =
        // true.
        val state = AirlineLoyaltyState(
            loyaltyCard = AirlineLoyaltyProgramUI("1", "Iberia Plus", "Numero Iberia Plus", "1234567890"),
            loyaltyAccounts = persistentListOf(),
            companySettings = null,
            isCardLoaded = true,
            contentState = ContentState.CONTENT,
        )
        Screen(
            state = state,
            onEditClick = ::onLoadedEditClick,
            onDeleteClick = ::onLoadedDeleteClick,
            onRefreshClick = ::onLoadedRefreshClick,
            onHelpClick = ::onLoadedHelpClick,
            onNumberChanged = ::onLoadedNumberChanged,
            onSaveClick = ::onLoadedSaveClick,
            onItemSelected = ::onLoadedItemSelected,
            onRetryClick = ::onLoadedRetryClick,
            onDismissClick = ::onLoadedDismissClick,
        )
    }

    /**
     * Handlers owned by the loaded-card sample alone, so they can be changed without affecting the
     * other samples.
     */
    private fun onLoadedEditClick() {}
    private fun onLoadedDeleteClick() {}
    private fun onLoadedRefreshClick() {}
    private fun onLoadedHelpClick() {}
    private fun onLoadedNumberChanged(it: String) {}
    private fun onLoadedSaveClick() {}
    private fun onLoadedItemSelected(it: SelectionOption) {}
    private fun onLoadedRetryClick() {}
    private fun onLoadedDismissClick() {}

    val errorPreview: @Composable () -> Unit = {
        errorContent()
    }

    @Composable
    private fun errorContent() {
        // Only contentState is passed; every other field takes its default from the
        // AirlineLoyaltyState constructor.
        val state = AirlineLoyaltyState(
            contentState = ContentState.ERROR,
        )
        Screen(
            state = state,
            onEditClick = ::onErrorEditClick,
            onDeleteClick = ::onErrorDeleteClick,
            onRefreshClick = ::onErrorRefreshClick,
            onHelpClick = ::onErrorHelpClick,
            onNumberChanged = ::onErrorNumberChanged,
            onSaveClick = ::onErrorSaveClick,
            onItemSelected = ::onErrorItemSelected,
            onRetryClick = ::onErrorRetryClick,
            onDismissClick = ::onErrorDismissClick,
        )
    }

    /**
     * Empty handlers for the error sample; a retry tap here does nothing.
     */
    private fun onErrorEditClick() {}
    private fun onErrorDeleteClick() {}
    private fun onErrorRefreshClick() {}
    private fun onErrorHelpClick() {}
    private fun onErrorNumberChanged(it: String) {}
    private fun onErrorSaveClick() {}
    private fun onErrorItemSelected(it: SelectionOption) {}
    private fun onErrorRetryClick() {}
    private fun onErrorDismissClick() {}

    val loadingPreview: @Composable () -> Unit = {
        loadingContent()
    }

    @Composable
    private fun loadingContent() {
        // Same shape as errorContent, with ContentState.LOADING in place of ERROR and every other
        // field left at its default.
        val state = AirlineLoyaltyState(
            contentState = ContentState.LOADING,
        )
        Screen(
            state = state,
            onEditClick = ::onLoadingEditClick,
            onDeleteClick = ::onLoadingDeleteClick,
            onRefreshClick = ::onLoadingRefreshClick,
            onHelpClick = ::onLoadingHelpClick,
            onNumberChanged = ::onLoadingNumberChanged,
            onSaveClick = ::onLoadingSaveClick,
            onItemSelected = ::onLoadingItemSelected,
            onRetryClick = ::onLoadingRetryClick,
            onDismissClick = ::onLoadingDismissClick,
        )
    }

    /**
     * Empty handlers for the loading sample, kept separate from the error sample's handlers even
     * though both sets have the same bodies.
     */
    private fun onLoadingEditClick() {}
    private fun onLoadingDeleteClick() {}
    private fun onLoadingRefreshClick() {}
    private fun onLoadingHelpClick() {}
    private fun onLoadingNumberChanged(it: String) {}
    private fun onLoadingSaveClick() {}
    private fun onLoadingItemSelected(it: SelectionOption) {}
    private fun onLoadingRetryClick() {}
    private fun onLoadingDismissClick() {}
}
