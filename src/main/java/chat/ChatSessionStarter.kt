package chat

/**
 * Type of UserComponent.chatSessionStarter. Nothing reads it through the user graph and no caller uses a
 * member of it, so it declares none.
 */
interface ChatSessionStarter
