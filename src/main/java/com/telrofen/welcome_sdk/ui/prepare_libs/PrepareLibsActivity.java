/*
 * Runs the screen shown while the face-recognition libraries are prepared, and reports how that
 * preparation ends. onCreate inflates the layout, wires the retry button and hands an anonymous
 * listener to the controller's prepare call. The listener's progress callback writes a formatted
 * percentage into the progress text. The ready callback emits SUCCESS on the shared instance's
 * prepare-result subject and finishes. The error callback swaps the progress widgets for a retry
 * button and an error dialog. Retry restores the progress widgets and calls retry on the same
 * controller, and confirming the back-press dialog emits USER_CANCELLED and finishes.
 */
package com.telrofen.welcome_sdk.ui.prepare_libs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.StringResources;
import com.telrofen.welcome_sdk.commons.exceptions.LibraryDownloadError;
import com.telrofen.welcome_sdk.listeners.FaceRecognitionPrepareListener;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import databinding.PrepareLibsBinding;

import com.telrofen.welcome_sdk.MethodLookupCache;

import recognition.FaceRecognitionController;

import base.BaseWelcomeActivity;

/**
 * Activity whose instance state is only the binding and the controller; the two flow counters are
 * static, so every instance and every static helper below shares them.
 */
public class PrepareLibsActivity extends BaseWelcomeActivity {

    // Counters driven by the control-flow checks spread over this class.
    public static int flowCounter;
    /**
     * Both counters always hold a value in 0..127, because each one is only ever assigned a
     * non-negative sum taken modulo 128.
     */
    public static int flowState = 1;
    /**
     * Assigned in onCreate and read by getBinding, showErrorDialog and resetToProgress, so none of
     * those may run before onCreate has inflated the layout.
     */
    public PrepareLibsBinding binding;
    /**
     * The controller that prepare is called on; resetToProgress later calls retry on this same
     * object, so both calls reach the same preparation.
     */
    public FaceRecognitionController faceController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before setContentView and before the button and listener wiring,
        // since each of those steps reads it.
        binding = PrepareLibsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // A retry click goes through onRetryClick to resetToProgress, which shows progress again
        // and calls faceController.retry().
        binding.retryButton.setOnClickListener(this::onRetryClick);

        faceController = IncodeWelcome.getInstance().getFaceRecognitionController();
        // The listener callbacks reach the activity only through PrepareLibsActivity.this and the
        // static helpers, so every UI change they make goes to this instance's binding.
        faceController.prepare(new FaceRecognitionPrepareListener() {
            // Used twice in decode: XORed with a fixed constant before CharDecodeState.decode
            // runs, and passed unchanged as the third argument of each per-character call.
            public static long key = 4710963707870717112L;
            public static int listenerCounter;
            public static int listenerState = 1;
            public static int decodeCounter;
            public static int decodeState = 1;

            // Decodes an obfuscated string and stores it in result[0].
            public static void decode(String encoded, int seed, Object[] result) {
                try {
                    int next = decodeState + 33;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    // A null input stays null; any other string is copied into a char array for
                    // CharDecodeState.decode.
                    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    CharDecodeState state = new CharDecodeState();
                    char[] decoded = CharDecodeState.decode(key ^ 0x9c08b85e60e493d3L, chars, seed);
                    // Output starts at index 4 because the first four decoded characters act as a
                    // repeating mask; index 6, for example, is XORed with decoded[2].
                    state.index = 4;
                    decodeCounter = (decodeState + 85) % 128;
                    while (true) {
                        int index = state.index;
                        if (index < decoded.length) {
                            decodeCounter = (decodeState + 21) % 128;
                            // offset and position count from the first output character, so index
                            // 4 gives position 0 and index 9 gives position 5.
                            int shifted = state.offset = index - 4;
                            long current = decoded[index] ^ decoded[index % 4];
                            long position = shifted;
                            long currentKey = key;
                            Map<Integer, Object> methods;
                            char charValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = currentKey;
                                args[1] = position;
                                args[0] = current;
                                methods = MethodLookupCache.methods;
                                // The reflected method is cached in the shared map under a fixed
                                // integer key, so the class lookup and getMethod run only when
                                // that key is absent and later calls reuse the stored Method.
                                Object method = methods.get(1302932073);
                                if (method == null) {
                                    Class owner = (Class) MethodLookupCache.loadClass((char) (48300 - TextUtils.indexOf("", '0', 0)),
                                            TextUtils.indexOf("", "", 0, 0) + 33,
                                            1591 - android.os.Process.getGidForName(""));
                                    Class[] types = new Class[3];
                                    Class<Long> longType = long.class;
                                    types[0] = longType;
                                    types[1] = longType;
                                    types[2] = longType;
                                    method = owner.getMethod("", types);
                                    methods.put(1302932073, method);
                                }
                                // The static method is called with the boxed masked value, the
                                // position and the key, and its Character result is unboxed into
                                // the decoded array.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps the target's own exception, so the cause is
                                // thrown when one exists; otherwise the reflection failure itself
                                // is thrown.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The second call receives only the state object, and the loop
                                // ends only once that call has moved state.index to decoded.length
                                // or beyond.
                                Object method = methods.get(1298052070);
                                if (method == null) {
                                    method = ((Class) MethodLookupCache.loadClass((char) Color.green(0), 39 - Drawable.resolveOpacity(0, 0),
                                            72 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(1298052070, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // The four mask characters are dropped, so the string holds decoded.length
                        // - 4 characters.
                        String text = new String(decoded, 4, decoded.length - 4);
                        int check = decodeCounter + 33;
                        decodeState = check % 128;
                        if (check % 2 == 0) {
                            throw null;
                        }
                        result[0] = text;
                        return;
                    }
                } catch (Throwable undeclared) {
                    // rethrow lets checked throwables from the reflective calls leave this method,
                    // which declares none.
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void onPrepareProgressUpdate(int progressInPercent) {
                listenerCounter = (listenerState + 57) % 128;
                Locale locale = Locale.US;
                // The seed and the decoded pattern are worked out on each progress update, before
                // any formatting happens.
                int seed = -TextUtils.indexOf("", '0', 0, 0);
                Object[] format = new Object[1];
                decode("", seed, format);
                // Locale.US fixes digit formatting whatever the device locale; for 42 percent the
                // single format argument is Integer 42.
                final String progressString = String.format(locale, ((String) format[0]).intern(), Integer.valueOf(progressInPercent));
                // The text is set through getBinding because the listener holds no binding of its
                // own.
                getBinding(PrepareLibsActivity.this).progressText.setText(progressString);
                int next = listenerState + 115;
                listenerCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 74 / 0;
                }
            }

            @Override
            public void onFaceRecognitionReady() {
                int next = listenerCounter + 19;
                listenerState = next % 128;
                if (next % 2 == 0) {
                    // Both branches call finishWithSuccess, so the ready callback always emits
                    // SUCCESS and finishes the activity.
                    finishWithSuccess(PrepareLibsActivity.this);
                    int trap = 41 / 0;
                } else {
                    finishWithSuccess(PrepareLibsActivity.this);
                }
            }

            @Override
            public void onPrepareError(LibraryDownloadError error) {
                int next = listenerState + 89;
                listenerCounter = next % 128;
                if (next % 2 != 0) {
                    error.ordinal();
                    throw null;
                }
                // INSUFFICIENT_SPACE and NETWORK_ERROR each get their own message resource, and
                // any other error value falls through to the generic library-loading message.
                switch (error) {
                    case INSUFFICIENT_SPACE:
                        showError(PrepareLibsActivity.this, StringResources.errorInsufficientSpace);
                        break;
                    case NETWORK_ERROR:
                        showError(PrepareLibsActivity.this, StringResources.errorNetwork);
                        break;
                    default:
                        showError(PrepareLibsActivity.this, StringResources.errorLoadingLibraries);
                        listenerCounter = (listenerState + 29) % 128;
                        break;
                }
            }
        });
        flowCounter = (flowState + 45) % 128;
    }

    /**
     * The result is emitted before finish(), so subscribers of the prepare-result subject get
     * SUCCESS while the activity is still closing.
     */
    private void emitSuccessAndFinish() {
        int next = flowCounter + 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            IncodeWelcome.getInstance().getPrepareResultSubject().onNext(ResultCode.SUCCESS);
            finish();
            throw null;
        }
        IncodeWelcome.getInstance().getPrepareResultSubject().onNext(ResultCode.SUCCESS);
        finish();
    }

    /**
     * Static bridge that lets the anonymous listener reach the private emitSuccessAndFinish.
     */
    public static void finishWithSuccess(PrepareLibsActivity activity) {
        flowState = (flowCounter + 9) % 128;
        activity.emitSuccessAndFinish();
        flowCounter = (flowState + 31) % 128;
    }

    /**
     * Click handler that rebuilds the progress state and restarts preparation through
     * resetToProgress.
     */
    private void onRetryClick(View v) {
        int next = flowCounter + 23;
        flowState = next % 128;
        int parity = next % 2;
        resetToProgress();
        if (parity == 0) {
            int trap = 55 / 0;
        }
        flowState = (flowCounter + 113) % 128;
    }

    /**
     * Static bridge from the listener's error callback to the private dialog method, passing a
     * string resource id.
     */
    public static void showError(final PrepareLibsActivity activity, final int messageRes) {
        flowCounter = (flowState + 27) % 128;
        activity.showErrorDialog(messageRes);
        flowState = (flowCounter + 15) % 128;
    }

    /**
     * Hides the progress indicator and text and shows the retry button, so once the dialog is gone
     * the user can only retry or go back.
     */
    private void showErrorDialog(int error) {
        binding.progressIndicator.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(error);
        // The OK button only dismisses the dialog and leaves the widgets set above unchanged.
        builder.setPositiveButton(StringResources.ok, (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
        flowState = (flowCounter + 95) % 128;
    }

    /**
     * Dialog callback; it closes only the dialog it is given and changes no activity state.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        int next = flowCounter + 63;
        flowState = next % 128;
        int parity = next % 2;
        dialog.dismiss();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Returns the activity's binding field for code outside the instance; that field is null until
     * onCreate assigns it.
     */
    public static PrepareLibsBinding getBinding(PrepareLibsActivity activity) {
        int next = flowState + 13;
        flowCounter = next % 128;
        int parity = next % 2;
        PrepareLibsBinding result = activity.binding;
        if (parity != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Undoes showErrorDialog: progress widgets become visible and the retry button is hidden
     * before retry is called on the controller.
     */
    public void resetToProgress() {
        flowCounter = (flowState + 7) % 128;
        binding.progressIndicator.setVisibility(View.VISIBLE);
        // The text is set back to the preparing message, since later progress updates replace it
        // with a formatted percentage.
        binding.progressText.setText(StringResources.preparingLibraries);
        binding.progressText.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.GONE);
        faceController.retry();
        flowState = (flowCounter + 89) % 128;
    }

    @NonNull
    @Override
    public Modules getModule() {
        flowCounter = (flowState + 123) % 128;
        Modules modules = Modules.UNDEFINED;
        flowCounter = (flowState + 35) % 128;
        return modules;
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        int next = flowCounter + 19;
        flowState = next % 128;
        if (next % 2 == 0) {
            ScreenName name = ScreenName.AES_PRESIGN;
            throw null;
        }
        return ScreenName.PREPARE_LIBS;
    }

    @Override
    public void onBackPressed() {
        flowState = (flowCounter + 61) % 128;
        showCancelDialog((dialog, which) -> cancelAndFinish(dialog, which));
        int next = flowState + 31;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 34 / 0;
        }
    }

    /**
     * Called only as the cancel dialog's listener; it emits USER_CANCELLED before finishing, the
     * same order the success path uses.
     */
    private void cancelAndFinish(DialogInterface dialog, int which) {
        flowCounter = (flowState + 83) % 128;
        IncodeWelcome.getInstance().getPrepareResultSubject().onNext(ResultCode.USER_CANCELLED);
        finish();
        int next = flowCounter + 37;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 90 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and so checks nothing, which means the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
