package attachments

/**
 * How tall a conversation extension (a web view opened from a message) is shown: compact, tall,
 * or the full screen.
 */
enum class AttachmentSize {
    COMPACT,
    TALL,
    FULL,
}
