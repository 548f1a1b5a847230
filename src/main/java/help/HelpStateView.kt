package help

/**
 * Key under which AppLinkDestination.HELP saves its app-link data (HelpInAppOpener passes
 * stateViewClass to saveViewState). No caller uses a member of it, so it declares none.
 */
interface HelpStateView
