/*
 * Declares SupportChatModule as an empty ViewEvent with no members.
 */
package app.chat.injector

import app.mvi.ViewEvent

class SupportChatModule : ViewEvent
