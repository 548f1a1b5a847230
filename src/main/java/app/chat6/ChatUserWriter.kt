/*
 * Saves one chat user into the room's users subcollection in Firestore, keyed by the user's id.
 */
package app.chat6

import app.chat.mapper2.toFirestoreUser
import app.chat5.ChatUser
import com.google.firebase.firestore.FirebaseFirestore

class ChatUserWriter(private val firestore: FirebaseFirestore) {

    fun saveUser(
        chatId: String,
        user: ChatUser,
        safeChatCollection: String
    ) {
        // set replaces any existing user document with that id.
        firestore.collection(safeChatCollection)
            .document(chatId)
            .collection("users")
            .document(user.id)
            .set(user.toFirestoreUser())
    }
}
