package com.alvotia.internal;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps an AES key named keyName in the keystore, and an IdTimestamp stored under keyAlias whose
 * id counts how many times the key was recreated after being invalidated.
 */
public final class KeystoreKeyManager implements ActionGate, ToggleableState2 {

    public static final String keyAlias;
    public static final String keyName;

    public final TaskExecutor scope;
    public Phase state;
    public final KeyStoreManager keyStoreHolder;
    public final Clock2 clock;
    public final ConfigFlags prefs;
    public boolean enabled;

    public KeystoreKeyManager(
            final HandlerExecutor scope,
            final KeyStoreManager keyStoreHolder,
            final Clock2 clock,
            final ConfigFlags prefs) {
        this.scope = scope;
        this.keyStoreHolder = keyStoreHolder;
        this.clock = clock;
        this.prefs = prefs;
        this.state = Phase.Idle.INSTANCE;
        // enabled starts from the flag stored for keyAlias. setPending can change it later without
        // writing the flag back.
        this.enabled = isPending();
    }

    @Override
    public final TaskExecutor getState() {
        return this.scope;
    }

    @Override
    public final Phase getPolicy() {
        return this.state;
    }

    @Override
    public final void setState(final Phase e) {
        this.state = e;
    }

    @Override
    public final boolean isPending() {
        return this.prefs.isEnabled(keyAlias);
    }

    @Override
    public final void setPending(final boolean z) {
        this.enabled = z;
    }

    /**
     * Below SDK level 24 no key work is done, and the callback is invoked at once with a null
     * value.
     */
    public final void checkKey(final ResultDispatcher f) {
        if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            f.invoke(Results.box(null));
            return;
        }
        // If tryPost does not accept the task, the callback still gets an answer: a failure
        // wrapping SdkStoppedException for keyAlias.
        if (!ConditionalRunnerKt.tryPost(this, (Function0<Unit>) () -> {
            resetKeyWith(this, f);
            return Unit.INSTANCE;
        })) {
            final Result.Companion companion = Result.Companion;
            f.invoke(Results.box(ResultKt.createFailure(new DataException.SdkStoppedException(keyAlias))));
        }
    }

    @Override
    public final void start() {
        // The state moves to Paused before the gate checks, so it changes even when nothing is
        // posted.
        this.state = Phase.Paused.INSTANCE;
        if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2) || !this.enabled) {
            return;
        }
        ConditionalRunnerKt.tryPost(this, (Function0<Unit>) () -> {
            clearKeyState(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void stop() {
        // Ready is set before the gate checks, so it is set even below level 24 or when disabled.
        this.state = Phase.Ready.INSTANCE;
        if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2) || !this.enabled) {
            return;
        }
        // Make sure the keystore holds the key, creating it when it is missing.
        SecretKey key = null;
        try {
            final KeyStore keyStore = this.keyStoreHolder.keyStore;
            if (keyStore != null) {
                // load(null) initialises the keystore. Any failure is swallowed and the lookup is
                // still tried.
                keyStore.load(null);
            }
        }
        catch (final Throwable ignored) {
        }
        try {
            final KeyStore keyStore = this.keyStoreHolder.keyStore;
            key = (SecretKey) (keyStore != null ? keyStore.getKey(keyName, null) : null);
        }
        catch (final Throwable ignored) {
        }
        // A null store, a failed lookup and an absent key all lead here. createAesKey is outside
        // any try, so its exceptions reach the caller of stop.
        if (key == null) {
            KeyStoreManager.createAesKey(keyName, true);
        }
    }

    @Override
    public final void onEnabled() {
        ConditionalRunnerKt.tryPost(this, (Function0<Unit>) () -> {
            clearKeyIfSupported(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onDisabled() {
    }

    @Override
    public final void notifyChanged(final RemoteConfig d) {
        ToggleableState2.ToggleHelper.handleConfigChange(this);
    }

    @Override
    public final boolean isRunning() {
        return this.enabled;
    }

    @Override
    public final void runGuarded(final Function0<Unit> function0) {
        ActionGate.ActionGateHelper.runGuarded(this, function0);
    }

    /**
     * The callback is optional; with null the work runs and its outcome is dropped. Each call
     * reports the stored IdTimestamp, not the key.
     */
    public final void createKey(final Function1<? super Result<IdTimestamp>, Unit> function1) {
        try {
            SecretKey key = null;
            try {
                final KeyStore keyStore = this.keyStoreHolder.keyStore;
                if (keyStore != null) {
                    keyStore.load(null);
                }
            }
            catch (final Throwable ignored) {
            }
            SecretKey storedKey = null;
            try {
                final KeyStore keyStore = this.keyStoreHolder.keyStore;
                storedKey = (SecretKey) (keyStore != null ? keyStore.getKey(keyName, null) : null);
            }
            catch (final Throwable ignored) {
            }
            if (storedKey == null) {
                KeyStoreManager.createAesKey(keyName, true);
            }
            // Initialising this cipher in encrypt mode (1) is what raises
            // KeyPermanentlyInvalidatedException for an invalidated key. The cipher is not used
            // after init.
            final Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            try {
                // The key is looked up again so that a key created just above is the one passed to
                // init.
                final KeyStore keyStore = this.keyStoreHolder.keyStore;
                if (keyStore != null) {
                    keyStore.load(null);
                }
            }
            catch (final Throwable ignored) {
            }
            try {
                final KeyStore keyStore = this.keyStoreHolder.keyStore;
                key = (SecretKey) (keyStore != null ? keyStore.getKey(keyName, null) : null);
            }
            catch (final Throwable ignored) {
            }
            instance.init(1, key);
            final String prefsName = PreferenceStore.PREFS_NAME;
            final KxParser parser = KxParser.INSTANCE;
            // Only the first successful run writes a record: id 0 with the current time. An
            // existing record is kept as it is.
            if (PreferenceStore.readSecureWith(parser, keyAlias) == null) {
                PreferenceStore.writeSecureMapped(keyAlias, new IdTimestamp(0, System.currentTimeMillis()), EventToJsonFunc.instance);
            }
            if (function1 == null) {
                return;
            }
            final Result.Companion companion = Result.Companion;
            ((Function1) function1).invoke(Results.box((IdTimestamp) PreferenceStore.readSecureWith(parser, keyAlias)));
        }
        catch (final Throwable t) {
            if (t instanceof KeyPermanentlyInvalidatedException) {
                // The key was invalidated: bump the stored counter and create a fresh key.
                final String prefsName = PreferenceStore.PREFS_NAME;
                final KxParser parser = KxParser.INSTANCE;
                // With no record the id becomes 1; otherwise it is the stored id plus one, so a
                // stored id of 2 becomes 3. The timestamp is always reset to now.
                int n;
                if (PreferenceStore.readSecureWith(parser, keyAlias) == null) {
                    n = 1;
                }
                else {
                    n = ((IdTimestamp) PreferenceStore.readSecureWith(parser, keyAlias)).id + 1;
                }
                PreferenceStore.writeSecureMapped(keyAlias, new IdTimestamp(n, System.currentTimeMillis()), EventToJsonFunc.instance);
                // This recovery path has no try of its own, so an exception thrown here leaves
                // createKey uncaught.
                KeyStoreManager.createAesKey(keyName, true);
                if (function1 == null) {
                    return;
                }
                final Result.Companion companion2 = Result.Companion;
                ((Function1) function1).invoke(Results.box((IdTimestamp) PreferenceStore.readSecureWith(parser, keyAlias)));
                return;
            }
            // Every other failure goes to the callback as a failure value. Without a callback it
            // is dropped.
            if (function1 == null) {
                return;
            }
            final Result.Companion companion3 = Result.Companion;
            ((Function1) function1).invoke(Results.box(ResultKt.createFailure(t)));
        }
    }

    public static final void clearKeyState(final KeystoreKeyManager keystoreKeyManager) {
        keystoreKeyManager.createKey((Function1) null);
    }

    /**
     * The level 24 gate is checked again here because onEnabled posts this task without checking
     * it.
     */
    public static final void clearKeyIfSupported(final KeystoreKeyManager keystoreKeyManager) {
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            keystoreKeyManager.createKey((Function1) null);
        }
    }

    public static final void resetKeyWith(final KeystoreKeyManager keystoreKeyManager, final Function1 function1) {
        keystoreKeyManager.createKey((Function1<? super Result<IdTimestamp>, Unit>)function1);
    }

    static {
        // Both names are resolved once, when the class is loaded.
        keyAlias = (String)LazyStrings.keyAlias.getValue();
        keyName = (String)LazyStrings.keyName.getValue();
    }
}
