/*
 * Exposes SylaFenProperties from app.ridercancel to analytics code under this name.
 */
package app.analytics.state

typealias StateForAnalytics = app.ridercancel.SylaFenProperties
