/*
 * Gives access to the Firebase-backed chat services. Each getter's returned type, not its name,
 * tells which service it supplies; for example, getQueryService returns a ChatMessageListener.
 */
package app.firebase

import app.chat6.AnonymousAuthSigner
import app.chat6.ChatMessageFetcher
import app.chat6.ChatMessageListener
import app.chat6.ChatMessageWriter
import app.chat6.ChatUserWriter
import app.chat6.ChatUsersListener

interface FirebaseProvider {
    fun getCollectionService(): ChatMessageWriter
    fun getDocumentService(): ChatMessageFetcher
    fun getQueryService(): ChatMessageListener
    fun getAuthService(): AnonymousAuthSigner
    fun getBatchService(): ChatUserWriter
    fun getTransactionService(): ChatUsersListener
}
