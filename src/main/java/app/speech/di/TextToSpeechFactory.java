/*
 * Dependency-injection factory that asks the module to build a TextToSpeech for the Context its
 * provider supplies. Every get asks the context provider and the module again, with nothing
 * cached. provideTextToSpeech does the same work for a caller that already holds a Context and
 * passes the result through Preconditions2.checkNotNull.
 */
package app.speech.di;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class TextToSpeechFactory implements Factory<TextToSpeech> {
  public final TextToSpeechModule module;

  public final Provider2<Context> contextProvider;

  public TextToSpeechFactory(TextToSpeechModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeech get() {
    return provideTextToSpeech(module, contextProvider.get());
  }

  public static TextToSpeechFactory create(TextToSpeechModule module,
                                           Provider2<Context> contextProvider) {
    return new TextToSpeechFactory(module, contextProvider);
  }

  public static TextToSpeech provideTextToSpeech(TextToSpeechModule instance, Context context) {
    return Preconditions2.checkNotNull(instance.provideTextToSpeech(context));
  }
}
