/*
 * Exception raised when an automatic chat conversation starts, with a fixed message.
 */
package com.cydaza.rider.presentation.supportchat.usecase

class AutomaticChatConversationTriggered :
    Exception("An automatic Chat conversation has been started")
