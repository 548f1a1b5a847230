/*
 * Converts chat messages and users to and from the flat snake_case maps stored as Firestore
 * documents. Each write function has a matching read function that uses the same keys, so a key
 * renamed on one side must be renamed on the other. Reads cast each value straight to its expected
 * type and substitute an empty string or false for most absent fields.
 */
package app.chat.mapper2

import app.chat5.ChatMessage
import app.chat5.ChatUser
import app.chat5.MessageType
import com.cydaza.hermes.domain.extension.getMessageText
import com.cydaza.hermes.domain.extension.resolveMessageType
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue

/**
 * sentDate defaults to a server timestamp placeholder, so Firestore fills in the time when it
 * writes the document. Callers may pass a concrete value instead. A null message text is stored as
 * an empty string.
 */
fun ChatMessage.toFirestoreMessage(
chatId: String, sentDate: Any = FieldValue.serverTimestamp()
): HashMap<String, Any?> = hashMapOf<String, Any?>(
    "id" to id,
    "text" to getMessageText().orEmpty(),
    "sender_user_id" to user.id,
    "receiver_user_id" to interlocutorId,
    "type" to resolveMessageType().name,
    "chat_id" to chatId,
    "sent_date" to sentDate,
    "monitoring_message_shown" to monitoringMessageShown,
    "offensive_message" to isOffensive
)

/**
 * Only id and text are cast without a fallback, so a missing or non-string value there throws. The
 * sender's name and hermesVersion are always empty, and source_app is read although
 * toFirestoreMessage does not write it. A missing type falls back to FREE_TEXT, but an unknown
 * type name makes valueOf throw. A missing sent_date gives a null date.
 */
fun Map<String, Any?>.toMessage(isPhoneLinkable: Boolean): ChatMessage = ChatMessage(
    id = get("id") as String,
    text = get("text") as String,
    user = ChatUser(
        id = get("sender_user_id") as String,
        name = "",
        sourceApp = get("source_app") as String? ?: "",
        hermesVersion = ""
    ),
    interlocutorId = get("receiver_user_id") as String? ?: "",
    sentDate = (get("sent_date") as Timestamp?)?.toDate(),
    messageType = MessageType.valueOf(get("type") as String? ?: MessageType.FREE_TEXT.name),
    isPhoneLinkable = isPhoneLinkable,
    monitoringMessageShown = get("monitoring_message_shown") as Boolean? ?: false,
    isOffensive = get("offensive_message") as Boolean? ?: false
)

fun ChatUser.toFirestoreUser(): HashMap<String, Any?> = hashMapOf(
    "id" to id,
    "name" to name,
    "image_url" to image,
    "push_token" to pushToken,
    "source_app" to sourceApp,
    "hermes_version" to hermesVersion,
    "country" to country,
    "language" to language
)

/**
 * Only id is required; every other absent or null field becomes an empty string.
 */
fun Map<String, Any?>.toUser(): ChatUser = ChatUser(
    id = get("id") as String,
    name = get("name") as String? ?: "",
    image = get("image_url") as String? ?: "",
    pushToken = get("push_token") as String? ?: "",
    sourceApp = get("source_app") as String? ?: "",
    hermesVersion = get("hermes_version") as String? ?: "",
    country = get("country") as String? ?: "",
    language = get("language") as String? ?: ""
)
