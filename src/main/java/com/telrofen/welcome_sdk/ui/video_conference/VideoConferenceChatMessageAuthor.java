package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * Who wrote a video conference chat message. The order matters: ChatAdapter uses the ordinal as
 * the row's view type (0 for the interviewer's messages, 1 for the user's own).
 */
public enum VideoConferenceChatMessageAuthor {
    INTERVIEWER,
    USER
}
