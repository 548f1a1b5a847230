package state2

/** A result one screen leaves for another, under the name the permission screens use. */
typealias ScreenResult = app.state2.Action2
