package com.alvotia.internal;

import android.content.Context;
import android.media.AudioManager;

public final class AudioInfo {
    public final AudioManager audioManager;

    public AudioInfo(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
