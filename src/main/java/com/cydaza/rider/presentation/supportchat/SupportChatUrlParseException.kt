/*
 * Exception with no message or cause; its type alone identifies the failure.
 */
package com.cydaza.rider.presentation.supportchat

class SupportChatUrlParseException : Exception()
