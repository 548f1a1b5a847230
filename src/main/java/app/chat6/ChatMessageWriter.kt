/*
 * Saves one chat message into the room's messages subcollection in Firestore, keyed by its id.
 */
package app.chat6

import app.chat.mapper2.toFirestoreMessage
import app.chat5.ChatMessage
import com.google.firebase.firestore.FirebaseFirestore

class ChatMessageWriter(private val firestore: FirebaseFirestore) {

    fun saveMessage(
        chatId: String,
        chatCollection: String,
        message: ChatMessage
    ) {
        // Requires a non-null message.id; set replaces any document already at that id.
        firestore.collection(chatCollection)
            .document(chatId)
            .collection("messages")
            .document(message.id!!)
            .set(
                message.toFirestoreMessage(chatId)
            )
    }
}
