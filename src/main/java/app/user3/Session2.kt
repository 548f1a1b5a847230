/*
 * Session2 is another name for Session here; both are one type.
 */
package app.user3

typealias Session2 = Session
