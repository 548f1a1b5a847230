/*
 * TransitionError and ASTransitionError are one type under two names.
 */
package app.journey.state

typealias TransitionError = ASTransitionError
