package accessibility2

/**
 * Something that can read text aloud; [TextToSpeechWrapper] is the one the app provides.
 */
interface Speaker
