/*
 * Models the closed set of rows a chat list holds: several kinds of message bubble, a load-more
 * row, dividers, quick replies and a typing indicator. Each subtype is a data class that passes
 * its own id to the sealed base, so any ChatItem exposes id, and a when over ChatItem must cover
 * every subtype.
 */
package chat.message

import app.model.Action2
import app.model.Message
import app.model.MessageStatus
import bubble.Direction
import bubble.Position
import bubble.Shape2
import java.util.UUID

/**
 * id is open so each data class can declare it as its own property, which puts it in that
 * subclass's equals, hashCode and copy.
 */
internal sealed class ChatItem(open val id: String) {

    internal data class CarouselContainer(
        override val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: Direction,
        val position: Position,
        val shape: Shape2,
        val size: BubbleWidth,
        val status: MessageStatus,
        val message: Message,
        val receipt: MessageReceipt?,
    ) : ChatItem(id)

    /**
     * File, form and text containers default to a standalone, normal-width bubble with no label,
     * avatar or receipt, so callers may pass just id, direction, status and message; carousel,
     * image and plain message containers have no defaults.
     */
    internal data class FileMessageContainer(
        override val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: Direction,
        val position: Position = Position.STANDALONE,
        val shape: Shape2 = Shape2.STANDALONE,
        val size: BubbleWidth = BubbleWidth.NORMAL,
        val status: MessageStatus,
        val message: Message,
        val receipt: MessageReceipt? = null,
    ) : ChatItem(id)

    internal data class FormMessageContainer(
        override val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: Direction,
        val position: Position = Position.STANDALONE,
        val shape: Shape2 = Shape2.STANDALONE,
        val size: BubbleWidth = BubbleWidth.NORMAL,
        val status: MessageStatus,
        val message: Message,
        val receipt: MessageReceipt? = null,
    ) : ChatItem(id)

    /**
     * Unlike the other bubble containers it has no size, and adds a nullable authorizationToken.
     */
    internal data class ImageMessageContainer(
        override val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: Direction,
        val position: Position,
        val shape: Shape2,
        val status: MessageStatus,
        val message: Message,
        val receipt: MessageReceipt?,
        val authorizationToken: String?,
    ) : ChatItem(id)

    /**
     * Each LoadMore built without an id gets a fresh random UUID, so two such rows are unequal
     * even with the same status and text.
     */
    internal data class LoadMore(
        override val id: String = UUID.randomUUID().toString(),
        val failedRetryText: String? = null,
        val status: LoadState,
    ) : ChatItem(id)

    internal data class MessageContainer(
        override val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: Direction,
        val position: Position,
        val shape: Shape2,
        val size: BubbleWidth,
        val status: MessageStatus,
        val message: Message,
        val receipt: MessageReceipt?,
    ) : ChatItem(id)

    /**
     * type is a var that can change in place, and since it is part of equals and hashCode, doing
     * so changes how the divider compares.
     */
    internal data class MessagesDivider(
        override val id: String,
        val text: String,
        var type: DividerType,
    ) : ChatItem(id)

    internal data class QuickReply(
        override val id: String,
        val replies: List<Action2.QuickReplyOption>,
    ) : ChatItem(id)

    internal data class TextMessageContainer(
        override val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: Direction,
        val position: Position = Position.STANDALONE,
        val shape: Shape2 = Shape2.STANDALONE,
        val size: BubbleWidth = BubbleWidth.NORMAL,
        val status: MessageStatus,
        val message: Message,
        val receipt: MessageReceipt? = null,
    ) : ChatItem(id)

    /**
     * avatarUrl is non-null here, unlike in the message containers.
     */
    internal data class TypingIndicatorContainer(
        override val id: String,
        val avatarUrl: String,
    ) : ChatItem(id)
}
