/*
 * Declares the "chat_available" property key used by driver-contact journey events.
 */
package app.analytics.journey

internal data object ChatAvailable : JourneyEvent.JourneyProperty("chat_available")
