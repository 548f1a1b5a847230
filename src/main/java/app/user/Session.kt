/*
 * Lets app.user code refer to app.user3.Session simply as Session.
 */
package app.user

typealias Session = app.user3.Session
