/*
 * Dependency-injection factory that turns the TextToSpeech its provider supplies into a Speaker
 * through the module's provideSpeaker. Each get asks the provider and the module again, with
 * nothing cached. The static provideSpeechSynthesizer does the same for a caller that already
 * holds a TextToSpeech, passing the result through Preconditions2.checkNotNull.
 */
package app.speech.di;

import android.speech.tts.TextToSpeech;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import accessibility2.Speaker;

public final class SpeechSynthesizerFactory implements Factory<Speaker> {
  public final TextToSpeechModule module;

  public final Provider2<TextToSpeech> textToSpeechProvider;

  public SpeechSynthesizerFactory(TextToSpeechModule module,
                                  Provider2<TextToSpeech> textToSpeechProvider) {
    this.module = module;
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public Speaker get() {
    return provideSpeechSynthesizer(module, textToSpeechProvider.get());
  }

  public static SpeechSynthesizerFactory create(TextToSpeechModule module,
                                                Provider2<TextToSpeech> textToSpeechProvider) {
    return new SpeechSynthesizerFactory(module, textToSpeechProvider);
  }

  public static Speaker provideSpeechSynthesizer(TextToSpeechModule instance,
                                                 TextToSpeech textToSpeech) {
    return Preconditions2.checkNotNull(instance.provideSpeaker(textToSpeech));
  }
}
