/*
 * Gives game.outcome.GameOutcome a second name here, so both names mean one type.
 */
package norvezo

typealias NorveZoEvent = game.outcome.GameOutcome
