package loyalty.ui

/**
 * The icon of the loyalty action bar's leading button.
 */
enum class BackButtonType {
    BACK,
    CLOSE
}
