/*
 * Runs a paged tutorial for the front of an ID and then hands off to a validation activity,
 * passing on the configuration it was launched with. safeOnCreate reads that configuration from
 * the launching Intent under keys built at runtime by decodeTableString or decodeShiftedString,
 * injects the presenter, and wires the ViewPager and the skip and next buttons. Next moves forward
 * a page or, on the last page, calls finishFlow(true); skip calls finishFlow(true) at once; back
 * on the first page opens an exit dialog whose click reaches finishFlow(false). finishFlow
 * disables both buttons, then either submits a cancelled result or starts nextActivityClass with
 * the stored values and finishes. The static counters and key tables are shared by every instance
 * and by the anonymous page listener.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.CharPairState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.ShiftState;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialFrontBinding;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the tutorial pages for the front side of an ID and then starts the ID validation activity.
 */
public class TutorialFrontActivity extends BaseActivity implements TutorialContract.View {

    /**
     * Read from the launching Intent in safeOnCreate and forwarded in finishFlow; getScreenName
     * compares it with IdCategory.FIRST, and it is also passed to the tutorial-shown event.
     */
    private IdCategory idCategory;
    /**
     * Read with a default of false when the extra is absent, and forwarded unchanged to the next
     * activity.
     */
    private boolean isReturning;
    /**
     * Read as a Parcelable extra, so it stays null when the launching Intent lacks it; finishFlow
     * forwards it as is, null included.
     */
    private IdScan.AutocaptureUXMode autocaptureMode;

    /**
     * Filled by the component built in safeOnCreate; the shown code uses it only to submit a
     * cancelled result when finishFlow runs with false.
     */
    @Inject
    TutorialFrontPresenter presenter;

    /**
     * Target of the Intent built in finishFlow; safeOnCreate falls back to ValidationActivity when
     * the extra is missing, so it is non-null once creation completes.
     */
    private Class<? extends BaseValidationActivity> nextActivityClass;
    /**
     * Unlike the other forwarded values, this one is put on the outgoing Intent only when it is
     * not null.
     */
    private ValidationPhase validationPhase;

    /**
     * Boolean read with a default of false and passed to the next activity without being consulted
     * here.
     */
    private boolean forwardedFlag;
    private boolean shouldSkipTutorial;
    private boolean isDarkTheme;
    private boolean showCloseButton;
    /**
     * Defaults to 25 when the extra is absent; this activity only stores and forwards it.
     */
    private int exitDelay;
    /**
     * Defaults to 60 when the extra is absent; stored and forwarded, not used to judge images
     * here.
     */
    private int idGlareThreshold;
    /**
     * Defaults to 3 when the extra is absent; stored and forwarded like the glare threshold.
     */
    private int idBlurThreshold;
    /**
     * Serializable extra that may be null; forwarded to the next activity unchanged.
     */
    private IdScan.ScanStep scanStep;
    /**
     * Inflated in safeOnCreate; every method that touches views goes through it, so none of them
     * may run before creation.
     */
    OnboardSdkActivityTutorialFrontBinding binding;
    /**
     * Per-instance guard so the accessibility text is spoken once, even though onStart runs again
     * each time the activity returns to the foreground.
     */
    private boolean voiceOverAnnounced = false;
    /**
     * Built in safeOnCreate; its page count tells goToNextPage and the page listener which page is
     * last.
     */
    TutorialFrontAdapter adapter;

    // Byte table used to rebuild reflective method names.
    private static byte[] stringKeyBytes;

    private static int stringKeySeed;

    // Counters mixed into the control flow; their parity selects branches.
    private static int tempStateA = 0;

    /**
     * Every write to this counter and its partner reduces the value modulo 128, so both stay in
     * the range 0 to 127.
     */
    private static int flowCursor = 0;

    private static int tempStateB = 1;

    private static int flowNextCursor = 1;

    /**
     * This pair is written only by the anonymous page-change listener, also modulo 128.
     */
    private static int pageListenerCursor = 1;

    private static int pageListenerNextCursor;

    // Character table and keys used by the string decoders.
    private static char[] charTable = new char[]{};

    /**
     * Passed through a reflective call in decodeTableString to obtain the grid width used for
     * every pair.
     */
    private static char charTableKey = '\u599d';

    /**
     * Sent with each character to the reflective call in decodeShiftedString that yields the
     * shifted character.
     */
    private static int shiftKey = -778713703;

    static {
        // Runs when the class is loaded, so stringKeyBytes is set before any decoder calls
        // decodeMethodName.
        initDecodeKeys();
    }

    /**
     * Builds a string of length * 3 + 1 characters. The first byte is derived from base, and each
     * later byte is the previous one minus the next table entry. new String(bytes, 0) turns each
     * byte into a char with a zero high byte. With length 0, last is 0, so the loop stores the
     * single starting value and returns a one-character string without reading the table.
     */
    private static String decodeMethodName(short length, int start, byte base) {
        int value = 104 - base;
        byte[] table = stringKeyBytes;
        int position = start * 2 + 4;
        int last = length * 3;
        byte[] result = new byte[last + 1];
        int index = -1;
        // A missing table switches the starting value to one derived from position and last; the
        // position advance is a side effect of that line.
        if (table == null) {
            value = position++ + -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            // Each step subtracts the next table byte from the running value, so the table holds
            // differences between adjacent characters, not the characters themselves.
            int step = -table[position];
            position++;
            value += step;
        }
    }

    /**
     * Queued from safeOnCreate through skipButton.post, so it runs on the UI thread after creation
     * instead of during inflation. Both branches hand the buttons to LayoutUtils.equalizeWidths
     * before next gets a fixed width.
     */
    private void equalizeButtonWidths() {
        int i = flowNextCursor + 107;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            View[] views = new View[4];
            views[1] = binding.skipButton;
            views[1] = binding.nextButton;
            LayoutUtils.equalizeWidths(views);
        } else {
            LayoutUtils.equalizeWidths(binding.skipButton, binding.nextButton);
        }
        LayoutUtils.setFixedWidth(binding.nextButton);
    }

    /**
     * Static target of the exit-dialog click. args must hold the activity at index 0, a
     * DialogInterface at 1 and a Number at 2, or the casts throw ClassCastException. Only the
     * activity is acted on: every click, whichever button, goes to finishFlow(false) and so
     * submits a cancelled result.
     */
    public static Object dispatchExitDialogClick(Object[] args, int key, int keyComplement, int which) {
        TutorialFrontActivity activity = (TutorialFrontActivity) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = flowCursor + 49;
        flowNextCursor = i % 128;
        int i2 = i % 2;
        activity.finishFlow(false);
        flowNextCursor = (flowCursor + 5) % 128;
        return null;
    }

    // Decodes a string by character pairs using the character table.
    private static void decodeTableString(int length, String encoded, byte offset, Object[] out) {
        // The work runs in three stages. Each charTable entry is mapped through a reflective
        // int-to-Character method, the grid width comes from charTableKey the same way, and then
        // the characters of encoded are decoded in pairs against the mapped table. Any reflective
        // failure leaves the labelled block and is rethrown unchecked.
        try {
            // A null encoded string leaves source null, so any positive length fails at the first
            // read of a character.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharPairState state = new CharPairState();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // Reflective methods are cached in CommonConfigBuilder.methodCache
                            // under fixed int keys. The class lookup and getMethod happen only on
                            // a cache miss, and later calls reuse the stored Method.
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(46
                                        - android.os.Process.getGidForName(""),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        TextUtils.indexOf("", '0', 0) + 2719);
                                byte zero = (byte) 0;
                                byte nameStart = (byte) zero;
                                method = owner.getMethod(decodeMethodName(zero, nameStart, (byte) nameStart), intType);
                                methodCache.put(136519697, method);
                            }
                            // The returned Character is unboxed into the mapped table; a null
                            // return would throw NullPointerException and be rethrown by the outer
                            // handler.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    table = mapped;
                }
                char widthKey = charTableKey;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionType(0L) + 47;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                2718 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        method = owner.getMethod(decodeMethodName(zero, nameStart, (byte) nameStart), intType);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // With an odd length, the last character is decoded alone by subtracting offset,
                // and pairing covers the rest. For length 5, pairEnd is 4: decoded[4] = source[4]
                // - offset, and pairs (0,1) and (2,3) go through the grid.
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (source[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // Pairing needs at least one full pair; length 1 gives pairEnd 0, so only the lone
                // trailing character is decoded.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairEnd) {
                            break;
                        }
                        tempStateA = (tempStateB + 31) % 128;
                        char first = source[index];
                        state.firstChar = first;
                        char second = source[index + 1];
                        state.secondChar = second;
                        // A pair of identical characters skips the grid: both just have offset
                        // subtracted.
                        if (first == second) {
                            decoded[index] = (char) (first - offset);
                            index++;
                            decoded[index] = (char) (second - offset);
                        } else {
                            Map methodCache;
                            int located;
                            try {
                                // The 13-argument call receives the shared state and the width and
                                // returns an int. After it returns, the branches below read the
                                // row and column fields held in state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            3217 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte nameStart = (byte) zero;
                                    String methodName = decodeMethodName(zero, nameStart, (byte) (nameStart + 2));
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intParameter = int.class;
                                    parameterTypes[2] = intParameter;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intParameter;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intParameter;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intParameter;
                                    parameterTypes[12] = Object.class;
                                    method = owner.getMethod(methodName, parameterTypes);
                                    methodCache.put(-249127856, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // Three cases follow. If the returned value equals the second column,
                            // the first index comes from a further reflective call and the second
                            // from its own row and column. If both characters share a row, each
                            // column moves one step left with wrap-around. Otherwise the two
                            // columns are swapped across the rows.
                            if (located == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class owner = (Class) CommonConfigBuilder.resolveClass((uptimeMillis < 0L ? -1
                                                : uptimeMillis == 0L ? 0 : 1) + 73,
                                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                144 - TextUtils.indexOf("", '0', 0));
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intParameter = int.class;
                                        parameterTypes[2] = intParameter;
                                        parameterTypes[3] = intParameter;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intParameter;
                                        parameterTypes[7] = intParameter;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intParameter;
                                        parameterTypes[10] = Object.class;
                                        method = owner.getMethod("", parameterTypes);
                                        methodCache.put(348145677, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The grid is row-major, so index = row * width + column; with
                                // width 5, row 2 and column 3 the index is 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int position = state.index;
                                decoded[position] = table[firstIndex];
                                decoded[position + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                if (firstRow == secondRow) {
                                    // Adding width - 1 before the modulo moves one column left
                                    // without going negative: with width 5, column 0 becomes 4 and
                                    // column 3 becomes 2. The new columns are also written back
                                    // into state.
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1)
                                            % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1)
                                            % width;
                                    int position = state.index;
                                    decoded[position] = table[firstRow * width + firstColumn];
                                    decoded[position + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // Opposite corners of the rectangle: the first character takes
                                    // its own row with the second column, and the second takes its
                                    // own row with the first column.
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int position = state.index;
                                    decoded[position] = table[firstRow * width
                                            + secondColumn];
                                    decoded[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The loop advances by a full pair on every path, including the
                        // identical-pair path whose local index increment does not touch state.
                        state.index += 2;
                    }
                }
                // A final pass XORs each character it reaches with one of two constants, chosen by
                // the parity of the shared counter; the odd case steps one character at a time.
                int i = 0;
                while (i < length) {
                    int counter = tempStateA + 47;
                    tempStateB = counter % 128;
                    if (counter % 2 == 0) {
                        decoded[i] ^= 0x583f;
                        i += 113;
                        continue;
                    }
                    decoded[i] ^= 0x359a;
                    i++;
                }
                // The method returns void, so the result travels back in out[0]; every caller
                // passes a fresh one-element array and casts that slot to String.
                out[0] = new String(decoded);
                return;
            }
            // Reflective calls wrap the real exception in InvocationTargetException, so the cause
            // is rethrown when present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing the result.
    private static void decodeShiftedString(int rotation, String encoded, int length, int offset, boolean reverse,
            Object[] out) {
        // Each character becomes offset plus the source character and is then replaced by a
        // reflective shift using shiftKey. After that the whole result may be rotated left by
        // rotation places and may be reversed.
        try {
            int counter = tempStateB;
            tempStateA = (counter + 1) % 128;
            Object chars;
            if (encoded != null) {
                counter += 89;
                tempStateA = counter % 128;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            ShiftState state = new ShiftState();
            // The output length comes from the length argument, not from encoded, so reading past
            // the end of a shorter source throws ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Left rotation by shift places: with length 5, shift 2 and text abcde, the
                    // first copy puts a and b at positions 3 and 4 and the second puts c, d and e
                    // at 0 to 2, giving cdeab. A rotation larger than length makes length - shift
                    // negative and arraycopy throws; zero or negative skips the step.
                    if (rotation > 0) {
                        tempStateA = (tempStateB + 31) % 128;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, decoded, length - shift, shift);
                        int remainingShift = state.shift;
                        System.arraycopy(copy, remainingShift, decoded, 0, length - remainingShift);
                    }
                    if (reverse) {
                        int nextCounter = tempStateB = (tempStateA + 123) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        tempStateA = (nextCounter + 5) % 128;
                        // Reversal writes reversed[i] = decoded[length - 1 - i], so cdeab becomes
                        // baedc. Nothing in this loop increments state.index, so it moves only if
                        // the two-argument reflective call does.
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                decoded = reversed;
                                break;
                            }
                            reversed[reverseIndex] = decoded[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(182075930);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int classId = 49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char classKey = (char) View.getDefaultSize(0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2531);
                                    byte zero = (byte) 0;
                                    byte nameStart = (byte) zero;
                                    method = owner.getMethod(decodeMethodName(zero, nameStart, (byte) (nameStart + 3)),
                                            Object.class, Object.class);
                                    methodCache.put(182075930, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The raw source character is also stored in state.currentChar before the shift,
                // so the reflective call that follows can see it through state.
                char current = decoded[index] = (char) (offset + (state.currentChar = source[index]));
                int key = shiftKey;
                Map methodCache;
                char shifted;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int classId = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 45;
                        char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9460);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                2398 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        String methodName = decodeMethodName(zero, nameStart, (byte) (nameStart | 6));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = owner.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, method);
                    }
                    shifted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // As in the reversal loop, state.index is changed only by the next reflective
                // call; the main loop ends when that index reaches length.
                decoded[index] = shifted;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        Class owner = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                >> 16) + 48, (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                2531 - ExpandableListView.getPackedPositionChild(0L));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        method = owner.getMethod(decodeMethodName(zero, nameStart, (byte) (nameStart + 3)),
                                Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Packs this activity, the dialog and the clicked button into an array for the static
     * dispatcher, which ignores the button and cancels.
     */
    private void onExitDialogClick(DialogInterface dialog, int which) {
        dispatchExitDialogClick(new Object[]{this, dialog, Integer.valueOf(which)}, 993371785, -993371785, which);
    }

    /**
     * Skip behaves like Start on the last page: it goes straight to finishFlow(true) and the
     * continue event, dropping any remaining pages.
     */
    private void onSkipClicked(View view) {
        flowNextCursor = (flowCursor + 5) % 128;
        onStartClicked();
        int i = flowCursor + 33;
        flowNextCursor = i % 128;
        if (i % 2 == 0) {
            int i1 = 36 / 0;
        }
    }

    /**
     * Public and idempotent: calling it again resets the byte table and seed to the same values
     * the static initializer set.
     */
    public static void initDecodeKeys() {
        stringKeyBytes = new byte[]{};
        stringKeySeed = 78;
    }

    /**
     * Next delegates to goToNextPage, which either moves one page forward or ends the tutorial on
     * the last page.
     */
    private void onNextClicked(View view) {
        flowNextCursor = (flowCursor + 39) % 128;
        goToNextPage();
        int i = flowNextCursor + 67;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * On the path that returns, the reported module is Modules.ID.
     */
    @Override
    @NonNull
    public Modules getModule() {
        int i = flowCursor + 3;
        flowNextCursor = i % 128;
        if (i % 2 == 0) {
            Modules modules = Modules.AE_SIGNATURE;
            throw null;
        }
        Modules modules = Modules.ID;
        int i1 = flowNextCursor + 59;
        flowCursor = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 38 / 0;
        }
        return modules;
    }

    /**
     * Only IdCategory.FIRST maps to FRONT_ID_CAPTURE_TUTORIAL; every other category, and a null
     * one when the extra was missing, maps to TUTORIAL_FRONT_SECOND_ID.
     */
    @Override
    @NonNull
    public ScreenName getScreenName() {
        if (idCategory == IdCategory.FIRST) {
            int i = flowNextCursor + 13;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                ScreenName name = ScreenName.AES_PRESIGN;
                throw null;
            }
            return ScreenName.FRONT_ID_CAPTURE_TUTORIAL;
        } else {
            ScreenName name = ScreenName.TUTORIAL_FRONT_SECOND_ID;
            int i2 = flowNextCursor + 93;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return name;
        }
    }

    /**
     * Returns true on the path that completes.
     */
    @Override
    public boolean isDelayedOnboardingSupported() {
        int i = flowNextCursor + 93;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            int i1 = 87 / 0;
        }
        return true;
    }

    /**
     * Back never closes the activity directly because super is not called. On the first page it
     * opens the exit dialog through handleExit, whose click ends in a cancelled result; on any
     * later page it goes back one page, for example from page 2 to page 1.
     */
    @Override
    public void onBackPressed() {
        int currentItem = this.binding.viewPager.getCurrentItem();
        if (currentItem == 0) {
            int i = flowNextCursor + 87;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                handleExit((dialog, which) -> TutorialFrontActivity.this.onExitDialogClick(dialog, which));
                int i1 = 6 / 0;
                return;
            } else {
                handleExit((dialog, which) -> TutorialFrontActivity.this.onExitDialogClick(dialog, which));
                return;
            }
        }
        binding.viewPager.setCurrentItem(currentItem - 1);
        int i2 = flowNextCursor + 107;
        flowCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 6 / 0;
        }
    }

    /**
     * Each branch calls super.onStart first and then speaks the front-ID tutorial text through
     * talkBackAccessibilityText, guarded by voiceOverAnnounced.
     */
    @Override
    public void onStart() {
        int i = flowCursor + 3;
        flowNextCursor = i % 128;
        if (i % 2 == 0) {
            super.onStart();
            boolean announced = voiceOverAnnounced;
            int i1 = 41 / 0;
            if (!announced) {
                voiceOverAnnounced = true;
                talkBackAccessibilityText(R.string.onboard_sdk_tutorial_front_voice_over);
                flowNextCursor = (flowCursor + 25) % 128;
            }
        } else {
            super.onStart();
            if (!voiceOverAnnounced) {
                voiceOverAnnounced = true;
                talkBackAccessibilityText(R.string.onboard_sdk_tutorial_front_voice_over);
                flowNextCursor = (flowCursor + 25) % 128;
            }
        }
        flowNextCursor = (flowCursor + 31) % 128;
    }

    /**
     * Both buttons are disabled first on either outcome, so a second tap cannot submit again or
     * start a second validation activity. With false, the presenter submits a cancelled result and
     * the activity is left open for that flow to handle.
     */
    private void finishFlow(boolean withSuccess) {
        int i = flowNextCursor + 9;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            disableNavButtons();
            int i1 = 69 / 0;
            if (!withSuccess) {
                presenter.submitCancelledResult();
                flowNextCursor = (flowCursor + 67) % 128;
                return;
            }
        } else {
            disableNavButtons();
            if (!withSuccess) {
                presenter.submitCancelledResult();
                flowNextCursor = (flowCursor + 67) % 128;
                return;
            }
        }
        // The outgoing Intent carries each value read in safeOnCreate under a key from the same
        // two decoders, so the validation activity receives the same settings.
        Intent intent = new Intent(this, nextActivityClass);
        // Only validationPhase is skipped when null; the other object extras are put even if null.
        if (validationPhase != null) {
            Object[] validationPhaseKey = new Object[1];
            decodeTableString(22 - Color.argb(0, 0, 0, 0), "",
                    (byte) (Color.green(0) + 82), validationPhaseKey);
            intent.putExtra(((String) validationPhaseKey[0]).intern(), validationPhase);
        }
        Object[] idCategoryKey = new Object[1];
        decodeTableString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 15, "",
                (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15), idCategoryKey);
        intent.putExtra(((String) idCategoryKey[0]).intern(), idCategory);
        int flagLength = 12 - TextUtils.getCapsMode("", 0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] forwardedFlagKey = new Object[1];
        decodeShiftedString(flagLength, "",
                32 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 293 - Color.red(0), true, forwardedFlagKey);
        intent.putExtra(((String) forwardedFlagKey[0]).intern(), forwardedFlag);
        Object[] returningKey = new Object[1];
        decodeTableString(Gravity.getAbsoluteGravity(0, 0) + 32, "",
                (byte) (74 - (ViewConfiguration.getFadingEdgeLength() >> 16)), returningKey);
        intent.putExtra(((String) returningKey[0]).intern(), isReturning);
        Object[] autocaptureModeKey = new Object[1];
        decodeShiftedString(4 - (ViewConfiguration.getJumpTapTimeout() >> 16), "",
                Color.alpha(0) + 22, ImageFormat.getBitsPerPixel(0) + 295, false, autocaptureModeKey);
        intent.putExtra(((String) autocaptureModeKey[0]).intern(), autocaptureMode);
        Object[] scanStepKey = new Object[1];
        decodeTableString(13 - Drawable.resolveOpacity(0, 0), "", (byte) (92 - Color.blue(0)), scanStepKey);
        intent.putExtra(((String) scanStepKey[0]).intern(), scanStep);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] closeButtonKey = new Object[1];
        decodeTableString(14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "",
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12), closeButtonKey);
        intent.putExtra(((String) closeButtonKey[0]).intern(), showCloseButton);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int exitDelayRotation = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20;
        int exitDelayLength = 23 - (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] exitDelayKey = new Object[1];
        decodeShiftedString(exitDelayRotation, "", exitDelayLength,
                299 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), true, exitDelayKey);
        intent.putExtra(((String) exitDelayKey[0]).intern(), exitDelay);
        float maxVolume = AudioTrack.getMaxVolume();
        int glareRotation = 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float glareScrollFriction = ViewConfiguration.getScrollFriction();
        Object[] glareThresholdKey = new Object[1];
        decodeShiftedString(glareRotation, "",
                (glareScrollFriction > 0.0F ? 1 : glareScrollFriction == 0.0F ? 0 : -1) + 26,
                296 - View.MeasureSpec.getSize(0), false, glareThresholdKey);
        intent.putExtra(((String) glareThresholdKey[0]).intern(), idGlareThreshold);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] blurThresholdKey = new Object[1];
        decodeShiftedString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11, "",
                20 - View.combineMeasuredStates(0, 0), 299 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                false, blurThresholdKey);
        intent.putExtra(((String) blurThresholdKey[0]).intern(), idBlurThreshold);
        Object[] skipTutorialKey = new Object[1];
        decodeTableString(TextUtils.indexOf("", "", 0) + 23, "", (byte) (23 - KeyEvent.keyCodeFromString("")),
                skipTutorialKey);
        intent.putExtra(((String) skipTutorialKey[0]).intern(), shouldSkipTutorial);
        long themeCpuTime = android.os.Process.getElapsedCpuTime();
        int themeLength = (themeCpuTime < 0L ? -1 : themeCpuTime == 0L ? 0 : 1) + 25;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] darkThemeKey = new Object[1];
        decodeTableString(themeLength, "",
                (byte) (107 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), darkThemeKey);
        intent.putExtra(((String) darkThemeKey[0]).intern(), isDarkTheme);
        // finish follows startActivity so the tutorial does not stay on the back stack behind the
        // validation screen.
        startActivity(intent);
        finish();
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the binding must exist before setContentView and before any view
        // access, and injection must finish before the presenter can be reached through
        // finishFlow.
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityTutorialFrontBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaggerTutorialFrontComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this))
                .build()
                .inject(this);

        // Posting defers the width work until after creation instead of running it during
        // inflation.
        binding.skipButton.post(this::equalizeButtonWidths);
        Object[] idCategoryKey = new Object[1];
        decodeTableString(15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "",
                (byte) (15 - (ViewConfiguration.getTouchSlop() >> 8)), idCategoryKey);
        // getSerializableExtra returns null for a missing key, so idCategory can be null;
        // getScreenName then falls to the second-ID screen.
        idCategory = (IdCategory) getIntent().getSerializableExtra(((String) idCategoryKey[0]).intern());
        int flagRotation = 12 - KeyEvent.normalizeMetaState(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] forwardedFlagKey = new Object[1];
        decodeShiftedString(flagRotation, "",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31, 293 - Color.green(0),
                true, forwardedFlagKey);
        forwardedFlag = getIntent().getBooleanExtra(((String) forwardedFlagKey[0]).intern(), false);
        Object[] returningKey = new Object[1];
        decodeTableString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32, "",
                (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 74), returningKey);
        isReturning = getIntent().getBooleanExtra(((String) returningKey[0]).intern(), false);
        Object[] autocaptureModeKey = new Object[1];
        decodeShiftedString(TextUtils.indexOf("", '0') + 5, "",
                KeyEvent.normalizeMetaState(0) + 22, 294 - (ViewConfiguration.getLongPressTimeout() >> 16), false,
                autocaptureModeKey);
        autocaptureMode = (IdScan.AutocaptureUXMode) getIntent()
                .getParcelableExtra(((String) autocaptureModeKey[0]).intern());
        Object[] scanStepKey = new Object[1];
        decodeTableString(13 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "",
                (byte) (Color.red(0) + 92), scanStepKey);
        scanStep = (IdScan.ScanStep) getIntent().getSerializableExtra(((String) scanStepKey[0]).intern());
        Object[] closeButtonKey = new Object[1];
        decodeTableString(13 - Gravity.getAbsoluteGravity(0, 0), "",
                (byte) (12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), closeButtonKey);
        showCloseButton = getIntent().getBooleanExtra(((String) closeButtonKey[0]).intern(), false);
        Object[] exitDelayKey = new Object[1];
        decodeShiftedString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21, "",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23, AndroidCharacter.getMirror('0') + 250, true,
                exitDelayKey);
        // The defaults of 25, 60 and 3 here and below apply only when the extra is absent; a
        // present value is taken as is.
        exitDelay = getIntent().getIntExtra(((String) exitDelayKey[0]).intern(), 25);
        Object[] glareThresholdKey = new Object[1];
        decodeShiftedString(android.os.Process.getGidForName("") + 26, "",
                27 - View.MeasureSpec.makeMeasureSpec(0, 0), 295 - android.os.Process.getGidForName(""), false,
                glareThresholdKey);
        idGlareThreshold = getIntent().getIntExtra(((String) glareThresholdKey[0]).intern(), 60);
        Object[] blurThresholdKey = new Object[1];
        decodeShiftedString(KeyEvent.keyCodeFromString("") + 12, "",
                20 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 299 - TextUtils.getOffsetAfter("", 0), false,
                blurThresholdKey);
        idBlurThreshold = getIntent().getIntExtra(((String) blurThresholdKey[0]).intern(), 3);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int skipTutorialLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] skipTutorialKey = new Object[1];
        decodeTableString(skipTutorialLength, "",
                (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 23), skipTutorialKey);
        shouldSkipTutorial = getIntent().getBooleanExtra(((String) skipTutorialKey[0]).intern(), false);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] darkThemeKey = new Object[1];
        decodeTableString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 26, "",
                (byte) (KeyEvent.getDeadChar(0, 0) + 107), darkThemeKey);
        isDarkTheme = getIntent().getBooleanExtra(((String) darkThemeKey[0]).intern(), false);
        // Sent after idCategory is read because the event takes the category as an argument.
        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);
        // The adapter needs isDarkTheme, so that extra must be read before this line.
        adapter = new TutorialFrontAdapter(getSupportFragmentManager(), isDarkTheme);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                int i2 = pageListenerCursor + 87;
                pageListenerNextCursor = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onPageSelected(int i) {
                // On the last page the next button reads Start, and elsewhere it reads Next. With
                // three pages, selecting page 2 shows Start and returning to page 1 restores Next.
                pageListenerCursor = (pageListenerNextCursor + 25) % 128;
                if (i == adapter.getCount() - 1) {
                    binding.nextButton.setText(R.string.onboard_sdk_btn_start);
                } else {
                    binding.nextButton.setText(R.string.onboard_sdk_btn_next);
                    pageListenerNextCursor = (pageListenerCursor + 105) % 128;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                int i2 = pageListenerNextCursor + 19;
                pageListenerCursor = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 7 / 0;
                }
            }
        });

        int nextActivityRotation = -(byte) KeyEvent.getModifierMetaStateMask();
        int nextActivityLength = 19 - TextUtils.indexOf("", '0', 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        Object[] nextActivityKey = new Object[1];
        decodeShiftedString(nextActivityRotation, "", nextActivityLength,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 297, false, nextActivityKey);
        // Unchecked cast: a class of another type in the extra is only detected when finishFlow
        // builds and starts the Intent.
        nextActivityClass = (Class<? extends BaseValidationActivity>) getIntent()
                .getSerializableExtra(((String) nextActivityKey[0]).intern());
        // Missing extra: validation defaults to ValidationActivity.
        if (nextActivityClass == null) {
            nextActivityClass = ValidationActivity.class;
            flowNextCursor = (flowCursor + 105) % 128;
        }
        Object[] validationPhaseKey = new Object[1];
        decodeTableString(View.resolveSizeAndState(0, 0, 0) + 22, "",
                (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 82), validationPhaseKey);
        validationPhase = (ValidationPhase) getIntent().getSerializableExtra(((String) validationPhaseKey[0]).intern());

        // Click handlers are installed last, after every field they depend on, such as adapter,
        // nextActivityClass and validationPhase, has been set.
        binding.skipButton.setOnClickListener(v -> onSkipClicked(v));
        binding.nextButton.setOnClickListener(this::onNextClicked);
        int i = flowCursor + 123;
        flowNextCursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The continue event is sent after finishFlow has started the next activity and called finish.
     */
    private void onStartClicked() {
        flowNextCursor = (flowCursor + 13) % 128;
        finishFlow(true);
        EventUtils.sendContinueEvent(getRepo(), this);
        flowCursor = (flowNextCursor + 121) % 128;
    }

    /**
     * With four pages, item 3 ends the tutorial through finishFlow(true) and the continue event,
     * while item 1 just moves to item 2.
     */
    private void goToNextPage() {
        flowCursor = (flowNextCursor + 103) % 128;
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem == adapter.getCount() - 1) {
            flowNextCursor = (flowCursor + 1) % 128;
            finishFlow(true);
            EventUtils.sendContinueEvent(getRepo(), this);
        } else {
            binding.viewPager.setCurrentItem(currentItem + 1);
            flowNextCursor = (flowCursor + 67) % 128;
        }
    }

    /**
     * Disables both buttons so no further skip or next click reaches finishFlow.
     */
    private void disableNavButtons() {
        flowCursor = (flowNextCursor + 87) % 128;
        binding.nextButton.setEnabled(false);
        binding.skipButton.setEnabled(false);
        flowNextCursor = (flowCursor + 3) % 128;
    }

    /**
     * T is erased at runtime, so the cast does not check anything and any Throwable, checked or
     * not, propagates without being declared. The declared RuntimeException return lets callers
     * write throw rethrowUnchecked(e), though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
