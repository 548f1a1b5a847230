/*
 * Shows the back-of-ID tutorial screen, then hands the user on to an ID validation activity.
 * safeOnCreate inflates the layout, injects the presenter through a Dagger component and copies
 * the scan settings from the launching intent into fields, using defaults where an extra is
 * missing. It then highlights part of the title and shows the continue button either right away or
 * after the tutorial animation ends. Intent extra keys are not written as literals: decodeStrings
 * or decodeStringsWide rebuilds each key through reflective calls whose Method objects are cached
 * in CommonConfigBuilder.methodCache. Continuing forwards the same fields to nextActivityClass and
 * finishes this screen, while confirming an exit submits a cancelled result through the presenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairCursor;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBackBinding;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

public class TutorialBackActivity extends BaseActivity implements TutorialContract.View {

    // Control-flow counters; their parity decides which branches run.
    private static int flowStateA = 0;
    private static int flowStateB = 1;
    /**
     * A second pair of static counters, stepped only by the lifecycle and UI methods; the decoders
     * use flowStateA and flowStateB instead. Being static, the counters are shared by every
     * instance of this activity.
     */
    private static int flowIndexA = 0;
    private static int flowIndexB = 1;
    /**
     * Passed through a cached reflective method in decodeStrings; that call returns the key
     * subtracted from each looked-up character.
     */
    private static int cipherKey = 1317680191;
    /**
     * These flags choose the decodeStrings branch. The useCipherB branch is checked first and
     * either returns or jumps to the failure handling, so the useCipherA and indices branches run
     * only when useCipherB is false.
     */
    private static boolean useCipherA = true;
    private static boolean useCipherB = true;
    /**
     * Converted by a reflective call into the row width of the character grid that
     * decodeStringsWide reads from.
     */
    private static char cipherChar = '\u599d';
    /**
     * The step table read by decodeString. It is replaced by initDecodeTables from the static
     * initializer before any decode call can run.
     */
    private static byte[] decodeBytes = null;
    private static int decodeSeed = 118;
    /**
     * The source table for decodeStrings. Each entry is mapped through a reflective call, and the
     * resulting copy is indexed by the input values to produce the output characters.
     */
    private static char[] cipherTableA = new char[]{};
    /**
     * The source table for decodeStringsWide. After mapping, it is read as a grid that is width
     * columns wide, so position = row * width + column.
     */
    private static char[] cipherTableB = new char[]{};

    static {
        // Runs once at class load, so decodeBytes is set before the first decode.
        initDecodeTables();
    }

    /**
     * Makes the voice-over announcement in onStart play only the first time this instance starts,
     * not on each return to the foreground.
     */
    private boolean introShown = false;

    /**
     * Null until the injection in safeOnCreate, so launchNextScreen's cancel path depends on
     * onCreate having finished.
     */
    @Inject
    TutorialBackPresenter presenter;

    private OnboardSdkActivityTutorialBackBinding binding;

    /**
     * Read from the intent, falling back to ValidationActivity when the extra is absent;
     * launchNextScreen starts this class.
     */
    private Class<? extends BaseValidationActivity> nextActivityClass;

    /**
     * The scan settings from here down are read from the intent in safeOnCreate and passed on
     * unchanged to the next screen. Missing booleans default to false, and the int settings
     * default to 25, 60 and 3 respectively.
     */
    private boolean frontSide;
    private boolean autoCapture;
    private IdScan.AutocaptureUXMode uxMode;
    private IdScan.ScanStep scanStep;
    private int timeoutSeconds;
    private int maxAttempts;
    private int captureCount;
    private boolean glareCheckEnabled;

    private IdCategory idCategory;
    /**
     * Optional. launchNextScreen adds it to the outgoing intent only when it is non-null.
     */
    private ValidationPhase validationPhase;

    /**
     * Loaded in safeOnCreate and played by showButton when the button first appears.
     */
    private Animation slideUpAnimation;

    // Builds a method name from the running sums of decodeBytes.
    private static String decodeString(int start, byte count, int seed) {
        // Every caller passes count 0, so last is 0 and the loop returns after writing out[0]. The
        // result is the one-character name whose code is 121 minus seed, and decodeBytes is never
        // read. With a larger count, each later byte adds the next decodeBytes entry, starting at
        // position 4 - 2 * start, to a running sum.
        int value = 121 - seed;
        byte[] source = decodeBytes;
        int last = count * 3;
        int position = 3 - start * 2;
        byte[] out = new byte[last + 1];
        int index = 0;
        // When there is no table, the length is folded into the first value instead.
        if (source == null) {
            value = last + value;
        }
        while (true) {
            out[index] = (byte) value;
            position++;
            if (index == last) {
                // The high-byte String constructor with high byte 0 turns each byte into a char in
                // the range 0 to 255.
                return new String(out, 0);
            }
            index++;
            value += source[position];
        }
    }

    // Decodes an obfuscated extra key into result[0].
    private static void decodeStrings(String charSource, int[] indices, String byteSource, int offset, Object[] result) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars;
            if (charSource != null) {
                int counter = flowStateB + 83;
                flowStateA = counter % 128;
                chars = charSource.toCharArray();
                if (counter % 2 != 0) {
                    int crash = 65 / 0;
                }
            } else {
                chars = null;
            }
            // Holds the shared index and length. The reflective advance call receives the cursor,
            // so both sides see the same position.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = cipherTableA;
            Throwable failure;
            // Any reflective failure inside this block breaks out to the code after it, which
            // throws the failure's cause if it has one (the real exception behind an
            // InvocationTargetException), otherwise the failure itself.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    // Builds a mapped copy of the table one character at a time. The Method is
                    // cached under a fixed int key, so resolveClass and getMethod run only while
                    // the cache has no entry for it.
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) CommonConfigBuilder.resolveClass(
                                        41 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (TextUtils.indexOf("", '0', 0) + 1),
                                        3612 - Long.signum(uptimeMillis));
                                method = owner.getMethod(decodeString(0, (byte) 0, (byte) 1), int.class);
                                methodCache.put(74796453, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    flowStateB = (flowStateA + 49) % 128;
                    table = mapped;
                }
                // The same key is subtracted from every output character in whichever branch runs
                // below.
                int key;
                try {
                    Object[] args = {cipherKey};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        Class owner = (Class) CommonConfigBuilder.resolveClass(67 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                Gravity.getAbsoluteGravity(0, 0) + 1926);
                        method = owner.getMethod(decodeString(0, (byte) 0, (byte) 2), int.class);
                        methodCache.put(1504177578, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (useCipherB) {
                    // Output is built back to front: decoded[i] comes from bytes[length - 1 - i]
                    // plus offset, looked up in the mapped table and minus key. For example, with
                    // three bytes, decoded[0] uses bytes[2] and decoded[2] uses bytes[0]. The loop
                    // never advances the index itself; the reflective call does, and without that
                    // the loop would not end.
                    char[] decoded = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int last = cursor.length;
                        if (index >= last) {
                            result[0] = new String(decoded);
                            return;
                        }
                        flowStateB = (flowStateA + 29) % 128;
                        last--;
                        decoded[index] = (char) (table[bytes[last - index] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(
                                        34 - (android.os.Process.myPid() >> 22),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                        View.MeasureSpec.getMode(0) + 2646);
                                method = owner.getMethod(decodeString(0, (byte) 0, (byte) 0), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            // Advances the cursor.
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (useCipherA) {
                    // Same reversal as the byte branch, but the input characters have offset
                    // subtracted rather than added before the table lookup.
                    char[] decoded = new char[cursor.length = chars.length];
                    cursor.index = 0;
                    flowStateA = (flowStateB + 39) % 128;
                    while (true) {
                        int index = cursor.index;
                        int last = cursor.length;
                        if (index >= last) {
                            result[0] = new String(decoded);
                            return;
                        }
                        flowStateA = (flowStateB + 3) % 128;
                        last--;
                        decoded[index] = (char) (table[chars[last - index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) CommonConfigBuilder.resolveClass(34 - Color.green(0),
                                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 2647);
                                method = owner.getMethod(decodeString(0, (byte) 0, (byte) 0), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            // Advances the cursor.
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // The indices branch advances the cursor locally instead of through a reflective
                // call, and it leaves the loop with break rather than returning inside it.
                char[] decoded = new char[cursor.length = indices.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int last = cursor.length;
                    if (index >= last) {
                        break;
                    }
                    last--;
                    decoded[index] = (char) (table[indices[last - index] - offset] - key);
                    index++;
                    cursor.index = index;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Turns any Throwable, checked or not, into an unchecked throw, so this method needs
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated extra key into result[0] using a character-pair table.
    private static void decodeStringsWide(byte shift, int length, String source, Object[] result) {
        try {
            // Reads flowStateA and writes flowStateB, the reverse of the first step in
            // decodeStrings.
            int counter = flowStateA + 49;
            flowStateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            char[] chars;
            if (source != null) {
                chars = source.toCharArray();
                flowStateB = (flowStateA + 41) % 128;
            } else {
                chars = null;
            }
            // Holds the current pair of input characters together with their row and column
            // fields, which the reflective calls and the grid arithmetic below read and write.
            PairCursor pair = new PairCursor();
            char[] table = cipherTableB;
            Throwable failure;
            decode: {
                // Maps cipherTableB entry by entry, the same way decodeStrings maps its table,
                // through a cached reflective method.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 47,
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        2718 - TextUtils.indexOf("", "", 0));
                                method = owner.getMethod(decodeString(0, (byte) 0, (byte) 0x11), int.class);
                                methodCache.put(136519697, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                char width;
                try {
                    // Looked up under the same cache key as the table mapping, so the width and
                    // the table entries come from one shared Method.
                    Object[] args = {(int) cipherChar};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class owner = (Class) CommonConfigBuilder.resolveClass(
                                47 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (Long.signum(globalActionKeyTimeout) - 1),
                                Drawable.resolveOpacity(0, 0) + 2718);
                        method = owner.getMethod(decodeString(0, (byte) 0, (byte) 0x11), int.class);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // An odd length leaves the last character out of the pairs; it is only shifted
                // down. For example, with length 5, decoded[4] = chars[4] - shift, and pairs (0,1)
                // and (2,3) go through the loop.
                if (length % 2 != 0) {
                    flowStateA = (flowStateB + 1) % 128;
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (chars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // With a pairedLength of 0, the pair loop is skipped, and only the final XOR pass
                // touches the output.
                if (pairedLength > 1) {
                    pair.index = 0;
                    while (true) {
                        int index = pair.index;
                        if (index >= pairedLength) {
                            break;
                        }
                        flowStateB = (flowStateA + 1) % 128;
                        char first = chars[index];
                        pair.first = first;
                        char second = chars[index + 1];
                        pair.second = second;
                        // A pair of equal characters skips the grid entirely; each character is
                        // only shifted down. The local index is bumped to fill the second slot,
                        // but the loop is driven by pair.index.
                        if (first == second) {
                            decoded[index] = (char) (first - shift);
                            index++;
                            decoded[index] = (char) (second - shift);
                        } else {
                            Map methodCache;
                            int firstPosition;
                            try {
                                // The call receives the pair cursor and the width. Its result is
                                // compared with pair.secondColumn, and the row and column fields
                                // of pair are read after it returns.
                                Object[] args = {pair, pair, (int) width, pair, pair, (int) width, pair, pair,
                                        (int) width, pair, pair, (int) width, pair};
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(
                                            50 - View.MeasureSpec.getMode(0),
                                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                                            KeyEvent.keyCodeFromString("") + 3217);
                                    String name = decodeString(0, (byte) 0, (byte) 0x13);
                                    Class[] types = {Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class};
                                    method = owner.getMethod(name, types);
                                    methodCache.put(-249127856, method);
                                }
                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = pair.secondColumn;
                            // When the returned position matches the second column, a second
                            // reflective call gives the first output character's grid position.
                            // The second character comes from secondRow * width + secondColumn.
                            if (firstPosition == secondColumn) {
                                int position;
                                try {
                                    Object[] args = {pair, pair, (int) width, (int) width, pair, pair, (int) width,
                                            (int) width, pair, (int) width, pair};
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class owner = (Class) CommonConfigBuilder.resolveClass(
                                                74 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                (char) Color.blue(0),
                                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 145);
                                        Class[] types = {Object.class, Object.class, int.class, int.class, Object.class,
                                                Object.class, int.class, int.class, Object.class, int.class,
                                                Object.class};
                                        method = owner.getMethod("", types);
                                        methodCache.put(348145677, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondPosition = pair.secondRow * width + pair.secondColumn;
                                int target = pair.index;
                                decoded[target] = table[position];
                                decoded[target + 1] = table[secondPosition];
                            } else {
                                int firstRow = pair.firstRow;
                                int secondRow = pair.secondRow;
                                // For a pair in the same row, both columns move one place left,
                                // wrapping at the edge, and the new values are stored back into
                                // pair. For example, with width 5, column 0 becomes (0 + 4) % 5 =
                                // 4, and column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    int firstColumn = pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                    int shiftedSecondColumn = pair.secondColumn = (secondColumn + width - 1) % width;
                                    int target = pair.index;
                                    decoded[target] = table[firstRow * width + firstColumn];
                                    decoded[target + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    int secondPosition = secondRow * width + pair.firstColumn;
                                    int target = pair.index;
                                    decoded[target] = table[firstRow * width + secondColumn];
                                    decoded[target + 1] = table[secondPosition];
                                }
                            }
                        }
                        // Advances by two because each pass writes two output characters.
                        pair.index += 2;
                    }
                }
                // Every output character is XORed with the same mask, including the odd last
                // character and characters from equal pairs.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The confirm callback handed to handleExit. Passing false makes launchNextScreen submit a
     * cancelled result instead of starting the next screen.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        flowIndexB = (flowIndexA + 123) % 128;
        launchNextScreen(false);
        int counter = flowIndexA + 1;
        flowIndexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Public and static, and also run by the static initializer. It resets decodeBytes to an empty
     * table, which decodeString reads only when count is above 0.
     */
    public static void initDecodeTables() {
        decodeBytes = new byte[]{};
        decodeSeed = 118;
    }

    @Override
    public void onBackPressed() {
        // Does not call the default back handling. The exit goes through handleExit with
        // onExitConfirmed as its callback.
        flowIndexB = (flowIndexA + 105) % 128;
        handleExit(this::onExitConfirmed);
        flowIndexA = (flowIndexB + 93) % 128;
    }

    /**
     * The click listener registered at the end of safeOnCreate.
     */
    private void onButtonClicked(View view) {
        int counter = flowIndexA + 5;
        flowIndexB = counter % 128;
        int parity = counter % 2;
        onContinue();
        if (parity == 0) {
            throw null;
        }
        int next = flowIndexB + 1;
        flowIndexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The next screen is requested, and this one finished, before the continue event is sent.
     */
    private void onContinue() {
        flowIndexA = (flowIndexB + 119) % 128;
        launchNextScreen(true);
        EventUtils.sendContinueEvent(getRepo(), this);
        flowIndexB = (flowIndexA + 67) % 128;
    }

    /**
     * Disabling the button first means a second tap cannot launch another validation screen while
     * this one is finishing.
     */
    private void disableButton() {
        flowIndexA = (flowIndexB + 65) % 128;
        binding.tutorialButton.setEnabled(false);
        flowIndexA = (flowIndexB + 31) % 128;
    }

    /**
     * The button is disabled on both outcomes. The cancel path returns before any intent is built
     * and does not call finish here.
     */
    private void launchNextScreen(boolean isValid) {
        int counter = flowIndexA + 69;
        flowIndexB = counter % 128;
        disableButton();
        if (counter % 2 == 0) {
            int crash = 75 / 0;
        }
        if (!isValid) {
            presenter.submitCancelledResult();
            return;
        }
        // Each extra key is rebuilt by a decoder call, then interned before use. Each field goes
        // out under its own key, and validationPhase is sent only when present.
        Intent intent = new Intent(this, nextActivityClass);
        if (validationPhase != null) {
            Object[] phaseKey = new Object[1];
            decodeStrings(null, null, "", Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 126, phaseKey);
            intent.putExtra(((String) phaseKey[0]).intern(), validationPhase);
        }
        Object[] categoryKey = new Object[1];
        decodeStrings(null, null, "", TextUtils.indexOf("", '0', 0) + 128, categoryKey);
        intent.putExtra(((String) categoryKey[0]).intern(), idCategory);
        Object[] frontSideKey = new Object[1];
        decodeStrings(null, null, "", Gravity.getAbsoluteGravity(0, 0) + 127, frontSideKey);
        intent.putExtra(((String) frontSideKey[0]).intern(), frontSide);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] autoCaptureKey = new Object[1];
        decodeStringsWide((byte) (ImageFormat.getBitsPerPixel(0) + 45),
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 32, "", autoCaptureKey);
        intent.putExtra(((String) autoCaptureKey[0]).intern(), autoCapture);
        Object[] uxModeKey = new Object[1];
        decodeStrings(null, null, "", 126 - ImageFormat.getBitsPerPixel(0), uxModeKey);
        intent.putExtra(((String) uxModeKey[0]).intern(), uxMode);
        Object[] scanStepKey = new Object[1];
        decodeStrings(null, null, "", (ViewConfiguration.getTouchSlop() >> 8) + 127, scanStepKey);
        intent.putExtra(((String) scanStepKey[0]).intern(), scanStep);
        Object[] timeoutKey = new Object[1];
        decodeStrings(null, null, "", 127 - (android.os.Process.myTid() >> 22), timeoutKey);
        intent.putExtra(((String) timeoutKey[0]).intern(), timeoutSeconds);
        Object[] maxAttemptsKey = new Object[1];
        decodeStringsWide((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 82),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 27, "", maxAttemptsKey);
        intent.putExtra(((String) maxAttemptsKey[0]).intern(), maxAttempts);
        Object[] captureCountKey = new Object[1];
        decodeStringsWide((byte) (95 - TextUtils.getOffsetAfter("", 0)), 20 - View.resolveSizeAndState(0, 0, 0), "",
                captureCountKey);
        intent.putExtra(((String) captureCountKey[0]).intern(), captureCount);
        Object[] glareKey = new Object[1];
        decodeStrings(null, null, "", Color.blue(0) + 127, glareKey);
        intent.putExtra(((String) glareKey[0]).intern(), glareCheckEnabled);
        // finish() removes this tutorial from the back stack, so Back on the validation screen
        // does not return here.
        startActivity(intent);
        finish();
        flowIndexA = (flowIndexB + 17) % 128;
    }

    @Override
    @NonNull
    public Modules getModule() {
        flowIndexB = (flowIndexA + 53) % 128;
        int counter = flowIndexB + 29;
        flowIndexA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // This screen always reports the ID module.
        return Modules.ID;
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        flowIndexA = (flowIndexB + 11) % 128;
        // A FIRST category gives the back-capture tutorial name. Any other category, including a
        // null one when the extra was missing, gives the second-ID name.
        if (idCategory == IdCategory.FIRST) {
            return ScreenName.BACK_ID_CAPTURE_TUTORIAL;
        }
        ScreenName screenName = ScreenName.TUTORIAL_BACK_SECOND_ID;
        int counter = flowIndexB + 109;
        flowIndexA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return screenName;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        // The result depends only on the shared counter: it is true when flowIndexA + 99 is odd.
        // For example, flowIndexA = 0 gives 99, which returns true.
        int counter = flowIndexA + 99;
        flowIndexB = counter % 128;
        return counter % 2 != 0;
    }

    @Override
    public void onStart() {
        int counter = flowIndexB + 13;
        flowIndexA = counter % 128;
        if (counter % 2 != 0) {
            super.onStart();
            throw null;
        }
        super.onStart();
        // The flag is set before the announcement, so a later onStart after the activity comes
        // back into view does not repeat it.
        if (!introShown) {
            introShown = true;
            talkBackAccessibilityText(R.string.onboard_sdk_tutorial_back_voice_over);
        }
        flowIndexB = (flowIndexA + 47) % 128;
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);

        // The binding must exist before setContentView and before anything below touches binding.
        binding = OnboardSdkActivityTutorialBackBinding.inflateTutorialBack(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection has to finish before the presenter is used, and TutorialPresenterModule
        // receives this activity as its view.
        DaggerTutorialBackComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().
                getIncodeWelcomeRepositoryComponent())
            .tutorialPresenterModule(new TutorialPresenterModule(this))
            .build()
            .inject(this);

        Object[] categoryKey = new Object[1];
        decodeStrings(null, null, "", Long.signum(android.os.Process.getElapsedCpuTime()) + 126, categoryKey);
        // Each setting is read with a key rebuilt by a decoder. For the int extras, the second
        // argument is the default used when the extra is missing.
        idCategory = (IdCategory) getIntent().getSerializableExtra(((String) categoryKey[0]).intern());

        Object[] frontSideKey = new Object[1];
        decodeStrings(null, null, "", View.MeasureSpec.getMode(0) + 127, frontSideKey);
        frontSide = getIntent().getBooleanExtra(((String) frontSideKey[0]).intern(), false);

        Object[] autoCaptureKey = new Object[1];
        decodeStringsWide((byte) (KeyEvent.keyCodeFromString("") + 44), TextUtils.indexOf("", "", 0, 0) + 32, "",
                autoCaptureKey);
        autoCapture = getIntent().getBooleanExtra(((String) autoCaptureKey[0]).intern(), false);

        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] nextActivityKey = new Object[1];
        decodeStringsWide((byte) (62 - (ViewConfiguration.getScrollBarSize() >> 8)),
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 20, "", nextActivityKey);
        nextActivityClass = (Class<? extends BaseValidationActivity>) getIntent().getSerializableExtra(
                ((String) nextActivityKey[0]).intern());

        Object[] uxModeKey = new Object[1];
        decodeStrings(null, null, "", 127 - TextUtils.getCapsMode("", 0, 0), uxModeKey);
        uxMode = (IdScan.AutocaptureUXMode) getIntent().getParcelableExtra(((String) uxModeKey[0]).intern());

        Object[] scanStepKey = new Object[1];
        decodeStrings(null, null, "", Color.green(0) + 127, scanStepKey);
        scanStep = (IdScan.ScanStep) getIntent().getSerializableExtra(((String) scanStepKey[0]).intern());

        Object[] timeoutKey = new Object[1];
        decodeStrings(null, null, "", 127 - View.getDefaultSize(0, 0), timeoutKey);
        timeoutSeconds = getIntent().getIntExtra(((String) timeoutKey[0]).intern(), 25);

        Object[] maxAttemptsKey = new Object[1];
        decodeStringsWide((byte) (81 - View.MeasureSpec.getMode(0)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27, "", maxAttemptsKey);
        maxAttempts = getIntent().getIntExtra(((String) maxAttemptsKey[0]).intern(), 60);

        Object[] captureCountKey = new Object[1];
        decodeStringsWide((byte) (96 - Long.signum(android.os.Process.getElapsedCpuTime())),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20, "", captureCountKey);
        captureCount = getIntent().getIntExtra(((String) captureCountKey[0]).intern(), 3);

        Object[] glareKey = new Object[1];
        decodeStrings(null, null, "", 127 - (ViewConfiguration.getPressedStateDuration() >> 16), glareKey);
        glareCheckEnabled = getIntent().getBooleanExtra(((String) glareKey[0]).intern(), false);
        // Falls back to the standard validation screen when the caller gave no target class.
        if (nextActivityClass == null) {
            flowIndexB = (flowIndexA + 17) % 128;
            nextActivityClass = ValidationActivity.class;
        }
        Object[] phaseKey = new Object[1];
        decodeStrings(null, null, "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, phaseKey);
        validationPhase = (ValidationPhase) getIntent().getSerializableExtra(((String) phaseKey[0]).intern());

        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);

        String highlightedString = getString(R.string.onboard_sdk_tutorial_back_title_highlighted_part);
        String titleString = getString(R.string.onboard_sdk_tutorial_back_title);
        // If the highlighted text is not in the title, indexOf returns -1 and no span is added.
        // For example, in "Scan the back" with "back" highlighted, startIndex is 9 and endIndex is
        // 13. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        int startIndex = titleString.indexOf(highlightedString);
        int endIndex = startIndex + highlightedString.length();
        SpannableString spannableString = new SpannableString(titleString);
        if (startIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.onboard_sdk_colorPrimary)), startIndex, endIndex, 33);
        }
        binding.titleView.setText(spannableString);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_slide_up);

        // Without the wait-for-tutorial config flag, the button appears at once. With it, the
        // button appears only when the tutorial animation reports that it has ended.
        if (!IncodeWelcome.getInstance().getInternalConfig().isWaitForIdTutorials()) {
            invokeShowButton(new Object[]{this}, -316918049, 316918049, System.identityHashCode(this));
            flowIndexB = (flowIndexA + 77) % 128;
        } else {
            flowIndexA = (flowIndexB + 53) % 128;
            binding.tutorialAnimation.setOnLottieAnimationEndListener(this::showButtonAnimated);
            flowIndexA = (flowIndexB + 85) % 128;
        }
        // The listener is attached whichever way the button is shown, so it is already active once
        // the button becomes visible.
        binding.tutorialButton.setOnClickListener(this::onButtonClicked);
    }

    /**
     * The animation-end callback; it shows the button the same way as the immediate path.
     */
    private void showButtonAnimated() {
        invokeShowButton(new Object[]{this}, -316918049, 316918049, System.identityHashCode(this));
    }

    /**
     * Ignores its three int arguments and forwards args to showButton. The return value is always
     * null.
     */
    public static Object invokeShowButton(Object[] args, int first, int second, int third) {
        return showButton(args);
    }

    // Slides the button in if it is not yet visible; args[0] is the activity.
    private static Object showButton(Object[] args) {
        TutorialBackActivity tutorialBackActivity = (TutorialBackActivity) args[0];
        // The visibility check keeps the slide-up from replaying if the button is already visible.
        // The animation is started before the button is made visible.
        if (!ViewKt.isVisible(tutorialBackActivity.binding.tutorialButton)) {
            flowIndexA = (flowIndexB + 15) % 128;
            tutorialBackActivity.binding.tutorialButton.startAnimation(tutorialBackActivity.slideUpAnimation);
            tutorialBackActivity.binding.tutorialButton.setVisibility(View.VISIBLE);
        }
        int counter = flowIndexB + 45;
        flowIndexA = counter % 128;
        if (counter % 2 != 0) {
            int crash = 94 / 0;
        }
        return null;
    }

    /**
     * Because the cast to T is erased, any Throwable propagates without being declared. The
     * RuntimeException return type lets callers write throw rethrow(...), although the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
