package app.navigation2

import app.events.Event2

/** Runs [block] on a fresh scope and returns the events it emitted. */
fun mapEvents(block: EffectScope.() -> Unit): List<Event2> = EffectScope(block).build()
