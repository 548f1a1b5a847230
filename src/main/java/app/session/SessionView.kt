/*
 * Read-only view of sessions, which currently exposes only the session id.
 */
package app.session

interface SessionView: SessionIdProvider
