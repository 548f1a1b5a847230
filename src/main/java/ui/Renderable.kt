package ui

/**
 * A view drawn from a rendering: render gives the update a function from the current rendering to
 * the next one.
 */
interface Renderable<T> {
    fun render(renderingUpdate: (T) -> T)
}
