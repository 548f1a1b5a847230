/*
 * Shows three recognition metrics (spoof confidence, blurriness and brightness) in a dialog and
 * reports its dismissal to the host. newInstance stores the values in the fragment arguments, and
 * onCreate reads them back into fields. onCreateView then formats each value through formatLabel
 * into the bound layout, and the OK button dismisses the dialog. Bundle keys, the number pattern
 * and the onAttach error message are all produced at runtime by decodeString, which relies on
 * reflectively loaded helpers and on keys set in the static initializer. The four static counters
 * are shared by every instance and advanced by most methods.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogRecogDataBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class RecogDataDialog extends DialogFragment {

    /**
     * Host contract: onAttach requires the attaching Context to implement it, and onDismiss calls
     * it while the dialog is attached.
     */
    public interface RecogDataDialogListener {

        void onRecogDataDialogDismissed();
    }

    /**
     * Filled from the arguments in onCreate and read in onCreateView; they stay 0.0 when no
     * arguments were set.
     */
    private double spoofConfidence;
    private double blurriness;
    private double brightness;

    /**
     * Set in onAttach and cleared in onDetach, so onDismiss skips the callback once the host is
     * gone.
     */
    private RecogDataDialogListener listener;

    /**
     * Read only by the final XOR step of decodeString; assigned by initCipherKeys during class
     * initialization.
     */
    private static long cipherKeyLong;
    private static int cipherKeyInt;
    private static char cipherKeyChar;

    /**
     * Read by decodeText; initDecoder assigns it first thing in the static initializer.
     */
    private static byte[] decodeTable = null;
    private static int decodeBase;
    // Counters driving the parity checks below.
    private static int DEFAULT_ID;
    private static int MAX_LIVENESS;
    private static int APP_STATE;
    private static int STANDARD_WIDTH;

    static {
        // Tables and keys are set here, so they exist before any instance method reaches
        // decodeString.
        initDecoder();
        DEFAULT_ID = 0;
        MAX_LIVENESS = 1;
        APP_STATE = 0;
        STANDARD_WIDTH = 1;
        initCipherKeys();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ExpandableListView.getPackedPositionGroup(0L);
        Color.argb(0, 0, 0, 0);
        View.getDefaultSize(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.getTrimmedLength("");
        // APP_STATE is 0 at this point, so i = 25 is odd, no exception is thrown, and
        // STANDARD_WIDTH becomes 25.
        int i = APP_STATE + 25;
        STANDARD_WIDTH = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Use this instead of the constructor. The metrics travel in the arguments bundle, which the
     * framework restores when it recreates the fragment, rather than only in fields.
     */
    public static RecogDataDialog newInstance(double spoofConfidence, double blurriness, double brightness) {
        RecogDataDialog recogDataDialog = new RecogDataDialog();
        Bundle bundle = new Bundle();

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild sets the top bit of the packed long, so the value is negative
        // and delta is -1 + 1 = 0. That matches the 0 onCreate derives from -1 - indexOf("", '0').
        int delta = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
        char mask = (char) (Color.red(0) + 58999);
        Object[] keyOut = new Object[1];
        decodeString("\0\0\0\0", delta, mask, "",
                "",
                keyOut);
        // Each key written here must equal the one onCreate computes for the same metric. If the
        // two drift apart, Bundle.getDouble falls back to 0.0 for that metric.
        bundle.putSerializable(((String) keyOut[0]).intern(), spoofConfidence);
        int blurrinessDelta = (android.os.Process.myTid() >> 22) - 1568128900;
        char blurrinessMask = (char) (39576 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] blurrinessKeyOut = new Object[1];
        decodeString("\0\0\0\0", blurrinessDelta, blurrinessMask, "",
                "", blurrinessKeyOut);
        bundle.putSerializable(((String) blurrinessKeyOut[0]).intern(), blurriness);
        int brightnessDelta = -665698814 - TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        // getTrimmedLength("") is 0 and AudioTrack.getMaxVolume() is 1.0, so delta is -665698814
        // and the mask is 55185 - 1 = 55184. That is the same pair onCreate builds for the
        // brightness key.
        char brightnessMask = (char) (55185 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] brightnessKeyOut = new Object[1];
        decodeString("\0\0\0\0", brightnessDelta, brightnessMask, "",
                "", brightnessKeyOut);
        bundle.putSerializable(((String) brightnessKeyOut[0]).intern(), brightness);

        // Arguments must be attached before the fragment is added; onCreate reads them back.
        recogDataDialog.setArguments(bundle);

        int i = STANDARD_WIDTH + 11;
        APP_STATE = i % 128;
        if (i % 2 != 0) {
            int trap = 72 / 0;
        }
        return recogDataDialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        STANDARD_WIDTH = (APP_STATE + 75) % 128;
        super.onAttach(context);

        // Any Context that does not implement the listener fails here with a RuntimeException
        // whose message comes from decodeString.
        if (context instanceof RecogDataDialogListener) {
            STANDARD_WIDTH = (APP_STATE + 121) % 128;
            listener = (RecogDataDialogListener) context;

        } else {
            int delta = 637130119 - Color.rgb(0, 0, 0);
            char mask = (char) TextUtils.getOffsetBefore("", 0);
            Object[] messageOut = new Object[1];
            decodeString("\0\0\0\0", delta, mask, "",
                    "",
                    messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new RuntimeException(message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        APP_STATE = (STANDARD_WIDTH + 71) % 128;
        super.onCreate(savedInstanceState);

        // Without arguments, as when the plain constructor is used, the three fields keep their
        // default 0.0.
        if (getArguments() != null) {
            BaseBundle arguments = getArguments();
            int delta = -1 - TextUtils.indexOf("", '0');
            char mask = (char) (58998 - android.os.Process.getGidForName(""));
            Object[] keyOut = new Object[1];
            decodeString("\0\0\0\0", delta, mask, "",
                    "",
                    keyOut);
            spoofConfidence = arguments.getDouble(((String) keyOut[0]).intern());
            BaseBundle blurrinessArguments = getArguments();
            int blurrinessDelta = View.combineMeasuredStates(0, 0) - 1568128900;
            char blurrinessMask = (char) (39576 - TextUtils.indexOf("", '0', 0));
            Object[] blurrinessKeyOut = new Object[1];
            decodeString("\0\0\0\0", blurrinessDelta, blurrinessMask, "",
                    "", blurrinessKeyOut);
            blurriness = blurrinessArguments.getDouble(((String) blurrinessKeyOut[0]).intern());
            BaseBundle brightnessArguments = getArguments();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) is 0.0 and getPackedPositionGroup(0L) is 0, giving delta
            // -665698814 and mask 55184, identical to newInstance.
            int brightnessDelta = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 665698814;
            char brightnessMask = (char) (55184 - ExpandableListView.getPackedPositionGroup(0L));
            Object[] brightnessKeyOut = new Object[1];
            decodeString("\0\0\0\0", brightnessDelta, brightnessMask, "",
                    "", brightnessKeyOut);
            brightness = brightnessArguments.getDouble(((String) brightnessKeyOut[0]).intern());
        }

        APP_STATE = (STANDARD_WIDTH + 39) % 128;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        STANDARD_WIDTH = (APP_STATE + 73) % 128;
        // onCreate runs before onCreateView, so the labels show the restored values.
        OnboardSdkDialogRecogDataBinding binding = OnboardSdkDialogRecogDataBinding.inflate(inflater, container);

        binding.txtSpoofConfidence.setText(formatLabel(R.string.onboard_sdk_spoof_confidence, spoofConfidence));
        binding.txtBlurriness.setText(formatLabel(R.string.onboard_sdk_blurriness, blurriness));
        binding.txtBrightness.setText(formatLabel(R.string.onboard_sdk_brightness, brightness));

        // OK dismisses the dialog, which leads to onDismiss and the listener callback.
        binding.btnOk.setOnClickListener(this::dismissOnClick);

        LinearLayout layout = binding.getRootLayout();
        STANDARD_WIDTH = (APP_STATE + 105) % 128;
        return layout;
    }

    @Override
    public void onDetach() {
        APP_STATE = (STANDARD_WIDTH + 33) % 128;
        super.onDetach();
        // Clearing the reference keeps a later onDismiss from calling a host that is no longer
        // attached.
        listener = null;
        APP_STATE = (STANDARD_WIDTH + 107) % 128;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        STANDARD_WIDTH = (APP_STATE + 11) % 128;
        super.onDismiss(dialog);
        // The local copy ensures the null check and the call see the same reference.
        RecogDataDialogListener listener = this.listener;
        if (listener != null) {
            int i = APP_STATE + 63;
            STANDARD_WIDTH = i % 128;
            if (i % 2 == 0) {
                listener.onRecogDataDialogDismissed();
                int trap = 46 / 0;
            } else {
                listener.onRecogDataDialogDismissed();
            }
            APP_STATE = (STANDARD_WIDTH + 11) % 128;
        }
    }

    /**
     * Formats the raw number with the default locale and a pattern from decodeString. The
     * resulting text becomes the single format argument of the string resource, so the resource
     * receives a string, not a double.
     */
    private String formatLabel(@StringRes int stringRes, double nonLocalizedValue) {
        STANDARD_WIDTH = (APP_STATE + 11) % 128;
        Object[] formatArgs = new Object[1];
        Locale locale = Locale.getDefault();
        int delta = android.os.Process.myTid() >> 22;
        char mask = (char) (28919 - TextUtils.indexOf("", "", 0));
        Object[] patternOut = new Object[1];
        decodeString("\0\0\0\0", delta, mask, "", "", patternOut);
        formatArgs[0] = String.format(locale, ((String) patternOut[0]).intern(), Double.valueOf(nonLocalizedValue));
        String result = getString(stringRes, formatArgs);
        STANDARD_WIDTH = (APP_STATE + 43) % 128;
        return result;
    }

    private void dismissOnClick(View view) {
        int i = APP_STATE + 107;
        STANDARD_WIDTH = i % 128;
        int parity = i % 2;
        dismiss();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Called from the static initializer. decodeString XORs each of these with one fixed 64-bit
     * constant before use.
     */
    public static void initCipherKeys() {
        cipherKeyLong = -6347918340708178871L;
        cipherKeyInt = -555293623;
        cipherKeyChar = '\ucf79';
    }

    // Decodes cipherText with the two key strings and stores the result in out[0].
    private static void decodeString(String keyText, int delta, char mask, String seedText, String cipherText, Object[] out) {
        try {
            int i = DEFAULT_ID + 115;
            MAX_LIVENESS = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            Object cipherObject;
            if (cipherText != null) {
                cipherObject = cipherText.toCharArray();
                MAX_LIVENESS = (DEFAULT_ID + 3) % 128;
            } else {
                cipherObject = cipherText;
            }
            char[] cipherChars = (char[]) cipherObject;
            Object seedObject;
            if (seedText != null) {
                int seedCheck = DEFAULT_ID + 19;
                MAX_LIVENESS = seedCheck % 128;
                if (seedCheck % 2 == 0) {
                    seedObject = seedText.toCharArray();
                    int trap = 98 / 0;
                } else {
                    seedObject = seedText.toCharArray();
                }
            } else {
                seedObject = seedText;
            }
            char[] seedChars = (char[]) seedObject;
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            // CharDecodeState carries the loop index and the value produced by the reflective
            // calls; the same object is passed to each of them.
            CharDecodeState state = new CharDecodeState();
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // Only the first seed char and the third key char are altered. Call sites that differ
            // in delta or mask therefore start from different seed and key arrays.
            seedCopy[0] ^= mask;
            keyCopy[2] += (char) delta;
            int cipherLength = cipherChars.length;
            char[] decoded = new char[cipherLength];
            state.index = 0;
            // One output char per cipher char. Each pass calls four reflectively resolved static
            // methods and writes decoded[state.index].
            while (state.index < cipherLength) {
                Throwable error;
                failed: {
                    Map methodCache;
                    int keyIndex;
                    int swapIndex;
                    try {
                        Object[] firstArgs = {state};
                        methodCache = CommonConfigBuilder.methodCache;
                        // Each method is resolved once through CommonConfigBuilder.loadClass and
                        // getMethod. It is then cached in the shared methodCache under a fixed int
                        // key, so later passes and later calls skip the lookup.
                        Object firstMethod = methodCache.get(-741942535);
                        if (firstMethod == null) {
                            Class ownerClass = (Class) CommonConfigBuilder.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0)
                                    + 45, (char) (Drawable.resolveOpacity(0, 0) + 4878),
                                    3304 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            firstMethod = ownerClass.getMethod(decodeText(zero, zeroByte, (byte) (zeroByte + 1)), Object.class);
                            methodCache.put(-741942535, firstMethod);
                        }
                        // keyIndex selects the key char used below, and swapIndex selects the seed
                        // and key slots overwritten at the end of the pass; both are computed from
                        // state.
                        keyIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(-926250207);
                        if (secondMethod == null) {
                            Class ownerClass = (Class) CommonConfigBuilder.loadClass(79 - View.MeasureSpec.getMode(0),
                                    (char) (12795 - ImageFormat.getBitsPerPixel(0)),
                                    875 - TextUtils.indexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            secondMethod = ownerClass.getMethod(decodeText(zero, zeroByte, (byte) zeroByte), Object.class);
                            methodCache.put(-926250207, secondMethod);
                        }
                        swapIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The seed char at index % 4 is scaled by 32718 and passed, with the selected
                    // key char and state, to the third method.
                    int mixed = seedCopy[state.index % 4] * 32718;
                    char keyChar = keyCopy[keyIndex];
                    Object[] thirdArgs;
                    Object thirdMethod;
                    try {
                        thirdArgs = new Object[3];
                        thirdArgs[2] = (int) keyChar;
                        thirdArgs[1] = mixed;
                        thirdArgs[0] = state;
                        thirdMethod = methodCache.get(-1287371856);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (thirdMethod == null) {
                            int classIndex = 77 - View.MeasureSpec.getSize(0);
                            char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            thirdMethod = ((Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3800))
                                    .getMethod("", Object.class, intType, intType);
                            methodCache.put(-1287371856, thirdMethod);
                        }
                        ((Method) thirdMethod).invoke(null, thirdArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int mixedSwap = seedCopy[swapIndex] * 32718;
                    char swapKeyChar = keyCopy[keyIndex];
                    char charValue;
                    try {
                        Object[] fourthArgs = new Object[2];
                        fourthArgs[1] = (int) swapKeyChar;
                        fourthArgs[0] = mixedSwap;
                        Object fourthMethod = methodCache.get(-1881309358);
                        if (fourthMethod == null) {
                            Class ownerClass = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getTouchSlop() >> 8)
                                    + 37, (char) Drawable.resolveOpacity(0, 0),
                                    (android.os.Process.myTid() >> 22) + 3468);
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            fourthMethod = ownerClass.getMethod(decodeText(zero, zeroByte, (byte) (zeroByte + 5)), intType, intType);
                            methodCache.put(-1881309358, fourthMethod);
                        }
                        charValue = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The fourth method's char replaces keyCopy[swapIndex], and state.value
                    // replaces seedCopy[swapIndex]. Key and seed therefore change as decoding
                    // advances, and each output char depends on all earlier passes.
                    keyCopy[swapIndex] = charValue;
                    char stateValue = seedCopy[swapIndex] = state.value;
                    int index = state.index;
                    // The output char is state.value XOR the cipher char XOR the three key fields,
                    // each first XORed with the same constant, narrowed to char.
                    long combined = stateValue ^ cipherChars[index] ^ (cipherKeyLong ^ 0xa7e7a9e6dee6e449L);
                    decoded[index] = (char) (int) ((int) (cipherKeyInt ^ 0xa7e7a9e6dee6e449L) ^ combined
                            ^ (char) (int) (cipherKeyChar ^ 0xa7e7a9e6dee6e449L));
                    state.index = index + 1;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Every failure leaves through here, so out[0] is assigned only when the whole loop
            // completes.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs first in the static initializer, so decodeTable is non-null before decodeText can be
     * reached.
     */
    public static void initDecoder() {
        decodeTable = new byte[]{};
        decodeBase = 49;
    }

    /**
     * Builds a string of 1 - 3 * lengthFactor chars. It starts from base + 112 and adds successive
     * table bytes after tableIndex, which start moves back by 4 per unit. The String(byte[], int)
     * constructor turns each byte into a char with a zero high byte. Every call above passes
     * lengthFactor 0, so the result has one char and the loop returns before reading the table.
     */
    private static String decodeText(int start, int lengthFactor, short base) {
        byte[] table = decodeTable;
        int value = base + 112;
        int count = lengthFactor * 3;
        int tableIndex = 3 - start * 4;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (table == null) {
            position = 0;
            value += last;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            byte step = table[tableIndex];
            position++;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
