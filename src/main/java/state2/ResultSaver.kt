package state2

/** The screen-result writer under the name the permission screens use. */
typealias ResultSaver = app.state2.StateWriter
