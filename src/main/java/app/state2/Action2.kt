package app.state2

/**
 * Marker for a result one screen leaves for another through [StateWriter] and [StateReader].
 */
interface Action2
