/*
 * Keeps a live Firestore listener on a chat room's users subcollection and passes each snapshot,
 * mapped to ChatUser, to onUsersChanged until the returned registration is removed.
 */
package app.chat6

import app.chat.mapper2.toUser
import app.chat5.ChatUser
import hermes.client.ChatRoom
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class ChatUsersListener(private val firestore: FirebaseFirestore) {

    fun listenUsers(
        chatRoom: ChatRoom,
        chatCollection: String,
        onUsersChanged: (List<ChatUser>) -> Unit
    ): ListenerRegistration {
        // Every event delivers the whole users list, not a diff. On error nothing is
        // delivered.
        return firestore.collection(chatCollection)
            .document(chatRoom.chatId)
            .collection("users")
            .addSnapshotListener { snapshot, error ->
                if (error != null) return@addSnapshotListener
                // A null snapshot yields an empty list, so the callback still runs; documents with
                // null data are dropped.
                val users = snapshot?.documents.orEmpty()
                    .mapNotNull { it.data?.toUser() }
                onUsersChanged(users)
            }
    }

}
