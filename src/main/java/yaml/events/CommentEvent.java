/*
 * Event that carries one comment: its type and its text. Both are required, and the constructor
 * throws NullPointerException if either is null.
 */
package yaml.events;

import comments.CommentType;
import mark.Mark;

/**
 * Represent YAML comment.
 */
public final class CommentEvent extends Event {
    public final CommentType commentType;
    public final String value;

    public CommentEvent(CommentType type, String value, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        if (type == null) {
            throw new NullPointerException("Event Type must be provided.");
        }
        this.commentType = type;
        // An empty string passes this check; only null is rejected.
        if (value == null) {
            throw new NullPointerException("Value must be provided.");
        }
        this.value = value;
    }

    @Override
    public String describe() {
        // Appends type and value to the base class text.
        return super.describe() + "type=" + commentType + ", value=" + value;
    }

    @Override
    public ID getNodeId() {
        return ID.Comment;
    }

    /**
     * Type of comment.
     **/
    public CommentType getCommentType() {
        return commentType;
    }

    /**
     * Comment value.
     */
    public String getValue() {
        return value;
    }
}
