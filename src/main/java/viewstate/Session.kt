package viewstate

import kotlin.reflect.KClass

/** Reads (and takes) the state handed to a view, by the view's class: `session[SomeView::class]`. */
class Session(private val reader: ViewStateReader) {
    operator fun get(view: KClass<*>): ViewState? = reader.popViewState(view)
}

/** Hands a state to a view, by the view's class, for it to read when it starts. */
class SessionStore(private val writer: ViewStateWriter) {
    operator fun set(view: KClass<*>, state: ViewState) = writer.saveViewState(view, state)
}
