/*
 * Lets LevelJumpUI also be written as LevelJumpUi here.
 */
package app.loyalty.ui

typealias LevelJumpUi = LevelJumpUI
