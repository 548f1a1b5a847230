/*
 * Lists the kinds a whisper can carry: ERROR, SUCCESS and INFO.
 */
package ui.whisper

enum class WhisperType { ERROR, SUCCESS, INFO }
