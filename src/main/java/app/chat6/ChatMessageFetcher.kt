/*
 * Reads a chat room's messages from Firestore once, ordered by sent_date, maps them to
 * ChatMessage, keeps only those visible in the room and passes the list to onSuccess.
 */
package app.chat6

import app.chat.mapper2.toMessage
import app.chat5.ChatMessage
import hermes.client.ChatRoom
import com.cydaza.hermes.domain.extension.isVisibleInChatRoom
import com.google.firebase.firestore.FirebaseFirestore

class ChatMessageFetcher(private val firestore: FirebaseFirestore) {

    fun fetchMessages(
        chatRoom: ChatRoom,
        chatCollection: String,
        isDriverApp: Boolean,
        onSuccess: (List<ChatMessage>) -> Unit
    ) {
        // No failure listener is attached, so onSuccess is not called on error.
        firestore.collection(chatCollection)
            .document(chatRoom.chatId)
            .collection("messages")
            .orderBy("sent_date")
            .get()
            .addOnSuccessListener { snapshot ->
                val messages = snapshot.documents
                    .mapNotNull { it.data }
                    .map { it.toMessage(isDriverApp) }
                    .filter { it.isVisibleInChatRoom(chatRoom) }

                onSuccess(messages)
            }
    }
}
