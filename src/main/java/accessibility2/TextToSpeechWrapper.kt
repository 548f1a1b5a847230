package accessibility2

import android.speech.tts.TextToSpeech

/**
 * Adapts Android's TextToSpeech engine to the [Speaker] contract.
 */
class TextToSpeechWrapper(
    val textToSpeech: TextToSpeech
) : Speaker
