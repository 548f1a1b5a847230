/*
 * Dagger bindings that create an Android TextToSpeech engine from a Context and hand it out
 * wrapped as a Speaker.
 */
package app.speech.di

import accessibility2.Speaker
import accessibility2.TextToSpeechWrapper
import android.content.Context
import android.speech.tts.TextToSpeech
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class TextToSpeechModule {
    @Provides
    @Reusable
    fun provideTextToSpeech(context: Context): TextToSpeech {
        // The listener is null, so nothing here is told when the engine finishes initializing.
        return TextToSpeech(context, null)
    }

    @Provides
    @Reusable
    fun provideSpeaker(textToSpeech: TextToSpeech): Speaker {
        return TextToSpeechWrapper(textToSpeech)
    }
}
