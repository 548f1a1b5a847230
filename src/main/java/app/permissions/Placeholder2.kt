package app.permissions

import app.state2.Action2

/**
 * The result a screen leaves when it goes back: it carries no data, only its presence matters.
 */
sealed class Placeholder2 : Action2 {
    data object Empty : Placeholder2()
}
