/*
 * Keeps a live Firestore listener on a chat room's messages, ordered by sent_date, and routes each
 * document change to the add, update or remove callback. The returned ListenerRegistration is the
 * caller's handle for stopping updates.
 */
package app.chat6

import app.chat.mapper2.toMessage
import app.chat5.ChatMessage
import hermes.client.ChatRoom
import com.cydaza.hermes.domain.extension.isVisibleInChatRoom
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class ChatMessageListener(private val firestore: FirebaseFirestore) {

    fun listenMessages(
        chatRoom: ChatRoom,
        chatCollection: String,
        onMessageAdded: (ChatMessage) -> Unit,
        onMessageUpdated: (ChatMessage) -> Unit,
        onMessageRemoved: (ChatMessage) -> Unit,
        ): ListenerRegistration {
        return firestore.collection(chatCollection)
            .document(chatRoom.chatId)
            .collection("messages")
            .orderBy("sent_date")
            .addSnapshotListener { querySnapshot, e ->
                querySnapshot?.documentChanges?.forEach { change ->
                    val data = change.document.data
                    // The driver flag for mapping comes from the room itself.
                    val message = data.toMessage(chatRoom.isDriverChat)
                    // Hidden messages are skipped for every change type, so their removals are not
                    // reported either.
                    if (!message.isVisibleInChatRoom(chatRoom)) return@forEach
                    when (change.type) {
                        DocumentChange.Type.ADDED -> onMessageAdded(message)
                        DocumentChange.Type.MODIFIED -> onMessageUpdated(message)
                        DocumentChange.Type.REMOVED -> onMessageRemoved(message)
                    }
                }
            }
    }
}
