package ui.asstate

/** The state of the header of an asset sharing journey screen, as those screens name it. */
typealias ActionStateHeaderState = ASStateHeaderState
