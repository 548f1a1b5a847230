/*
 * Key that pairs another key with the night-mode bits of the current UI configuration. Cache
 * entries then differ between light and dark mode as well as by the delegate. Equality, hash and
 * digest bytes each cover both parts.
 */
package app.signature;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.transform.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {
    public final Key delegate;
    public final int uiMode;

    public UiModeSignature(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.delegate = key;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        // Masking with 48 keeps only the bits of Android's UI_MODE_NIGHT_MASK, so other uiMode
        // bits such as device type do not split the cache; the delegate is the cached app version
        // key.
        return new UiModeSignature(context.getResources().getConfiguration().uiMode & 48, AppVersionSignatures.get(context));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature uiModeSignature = (UiModeSignature) obj;
        return this.uiMode == uiModeSignature.uiMode && this.delegate.equals(uiModeSignature.delegate);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.delegate, this.uiMode);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
        // The delegate's bytes go first, then the mode as four big-endian bytes; for example
        // uiMode 32 appends 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }
}
