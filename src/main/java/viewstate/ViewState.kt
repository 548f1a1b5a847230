package viewstate

/**
 * The state one view hands to another through ViewStateStore or ViewStateRegistry, keyed by the
 * receiving view's class.
 */
interface ViewState
