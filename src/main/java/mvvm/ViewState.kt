package mvvm

/**
 * The state a screen renders, held by its view model.
 */
interface ViewState
