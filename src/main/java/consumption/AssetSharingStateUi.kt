package consumption

/**
 * Key under which AppLinkDestination.CREDIT saves its app-link data (HelpInAppOpener passes
 * stateViewClass to saveViewState). No caller uses a member of it, so it declares none.
 */
interface AssetSharingStateUi
