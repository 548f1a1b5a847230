/*
 * Signals that the chat metadata carried no messaging token.
 */
package support.chat3

class TokenUnavailableException : Exception("Zendesk Messaging Token not available")
