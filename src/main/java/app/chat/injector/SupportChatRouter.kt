/*
 * Declares SupportChatRouter as a StatefulView that adds no members.
 */
package app.chat.injector

import app.ui.base.StatefulView

interface SupportChatRouter : StatefulView
