/*
 * Holds a value snapshot of a Message's core fields, built either field by field or copied from a
 * Message through the secondary constructor. Equality and hashing cover all nine properties, so
 * two snapshots match only when every field matches, and a nullable field matches only when both
 * are null or both are equal.
 */
package app.model

import java.time.LocalDateTime

class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    val received: LocalDateTime,
    val created: LocalDateTime?,
    val content: MessageContent,
    val metadata: Map<String, Any?>?,
    val sourceId: String?,
    val localId: String
) {
    /**
     * Copies each property in declaration order. Adding a property means updating this
     * constructor, equals, hashCode and toString together.
     */
    constructor(message: Message) : this(
        message.id,
        message.author,
        message.status,
        message.received,
        message.created,
        message.content,
        message.metadata,
        message.sourceId,
        message.localId
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EssentialMessageData) return false

        if (id != other.id) return false
        if (author != other.author) return false
        if (status != other.status) return false
        if (received != other.received) return false
        if (created != other.created) return false
        if (content != other.content) return false
        // Map equality ignores entry order, and each nullable value is compared by its own equals.
        if (metadata != other.metadata) return false
        if (sourceId != other.sourceId) return false
        if (localId != other.localId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + received.hashCode()
        // Null fields add 0 before the next multiply; for example, a null created contributes
        // nothing beyond the factor of 31 applied to the result so far.
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + localId.hashCode()
        return result
    }

    /**
     * The output includes metadata and content in full, so its length grows with the message.
     */
    override fun toString(): String =
        "EssentialMessageData(" +
            "id=$id, author=$author, status=$status, " +
            "received=$received, created=$created, " +
            "content=$content, metadata=$metadata, " +
            "sourceId=$sourceId, localId=$localId)"
}
