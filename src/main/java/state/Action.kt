package state

/** A result one screen leaves for another, as some screens name the marker. */
typealias Action = app.state2.Action2
