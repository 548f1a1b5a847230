/*
 * Marker interface for effects, with EmptyEffect as its data-free instance.
 */
package app.actions

interface Effect {

    object EmptyEffect : Effect
}
