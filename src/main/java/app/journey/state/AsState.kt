/*
 * Gives ASState the second name AsState; both denote one type.
 */
package app.journey.state

typealias AsState = ASState
