/*
 * Signals that no activity was available to show the messaging screen.
 */
package support.chat3

class ContextUnavailableException : Exception("Context to start Zendesk Messaging is not available")
