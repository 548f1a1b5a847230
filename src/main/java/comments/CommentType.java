package comments;

/**
 * Where a YAML comment stands: a blank line, a comment on a line of its own, or after a value.
 */
public enum CommentType {
    BLANK_LINE, BLOCK, IN_LINE
}
