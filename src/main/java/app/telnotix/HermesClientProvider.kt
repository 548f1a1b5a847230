/*
 * Declares creation, lookup and readiness checks for the shared chat client.
 */
package app.telnotix

import hermes.client.ChatClient

interface HermesClientProvider {
    fun createClient(): ChatClient
    fun getInstance(): ChatClient
    fun isInitialized(): Boolean
}
