/*
 * Enumerates capture agents, each paired with the lowercase hyphenated string exposed as
 * agentName.
 */
package app.capture2

enum class CaptureAgentType(val agentName: String) {
  SDK_DOCUMENT_CAPTURE("sdk-document-capture"),
  SDK_PHOTO_SELFIE_CAPTURE("sdk-photo-selfie-capture"),
  SDK_SELFIE_ALIVE_CAPTURE("sdk-selfie-alive-capture"),
  SDK_VIDEO_SELFIE_CAPTURE("sdk-video-selfie-capture"),
  SDK_NFC("sdk-nfc");
}
