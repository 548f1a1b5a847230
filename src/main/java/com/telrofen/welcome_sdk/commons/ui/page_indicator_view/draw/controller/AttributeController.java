/*
 * Reads the page indicator's styled XML attributes and writes them, defaulted and clamped, into
 * the shared Indicator model. applyAttributes obtains one TypedArray and runs four readers over it
 * in a fixed order: counts, colors, animation, geometry. Geometry must come after animation
 * because it reads the animation type back from the indicator to decide the stroke. Default colors
 * are parsed from strings built by decodeIntoArray, a 16-round block decoder whose key mapping and
 * round step are methods looked up by reflection and cached in CommonConfigBuilder.methodCache.
 * Enum attributes map through small switch helpers that also update static counters.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.FeistelState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.AnimationType;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.RtlMode;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.utils.DensityUtils;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Writes into one Indicator given at construction, while every static decoding table and counter
 * below is shared by all instances.
 */
public class AttributeController {

    /**
     * Set to 89 by initKeyTables; only its low three bits are read, when building the name
     * argument for the per-block step method (89 & 7 = 1).
     */
    private static int decodeSeed = 0;
    /**
     * Delta table walked by decodeString, which adds one entry per output byte after the first.
     */
    private static byte[] decodeKeyBytes;
    /**
     * Written as a side effect in decodeIntoArray and not read back in the shown code.
     */
    private static int decodeState = 0;
    /**
     * Only read; at 1 it makes decodeStep + 37 = 38, which is even, so each decoding round takes
     * the single-step branch and all 16 rounds run.
     */
    private static int decodeStep = 1;
    /**
     * Feeds the parity check in dispatch for WORM; starting at 0, the sum 0 + 81 = 81 is odd.
     */
    private static int checkState = 0;
    private static int checkStep = 1;
    /**
     * Source words for the round keys; decodeIntoArray maps each through a reflected int-to-int
     * method before use.
     */
    private static int[] keyValues;
    /**
     * Target model that every reader writes to.
     */
    private Indicator indicator;

    static {
        initKeyTables();
        keyValues = new int[]{};
    }

    public AttributeController(@NonNull Indicator indicator) {
        this.indicator = indicator;
    }

    /**
     * attrs may be null; obtainStyledAttributes then supplies no XML values and the readers'
     * defaults apply unless the theme provides any.
     */
    public final void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PageIndicatorView, 0, 0);

        // readGeometryAttributes reads indicator.getAnimationType(), so it has to follow
        // readAnimationAttributes or the stroke would be judged against the previous type.
        readCountAttributes(typedArray);
        readColorAttributes(typedArray);
        readAnimationAttributes(typedArray);
        readGeometryAttributes(typedArray);

        // Recycled only after all four readers are done, since each one reads from this array.
        typedArray.recycle();
    }

    /**
     * Returns nothing; it writes page count, selection and pager binding straight into indicator.
     */
    private void readCountAttributes(@NonNull TypedArray typedArray) {
        // -1 marks that no pager id was given.
        int viewPagerId =
                typedArray.getResourceId(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_viewPager, -1);
        boolean autoVisibility =
                typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_autoVisibility, true);
        boolean dynamicCount =
                typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_dynamicCount, false);

        // Only the sentinel -1 becomes 3; any other explicit value, negative included, passes
        // through unchanged.
        int count = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_count, -1);
        if (count == -1) {
            count = 3;
        }

        // Clamped into [0, count - 1]: with count 3, select 5 becomes 2 and select -2 becomes 0.
        // When count is 0 or less, only the lower bound applies.
        int position = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_select, 0);
        if (position < 0) {
            position = 0;
        } else if (count > 0 && position > count - 1) {
            position = count - 1;
        }

        indicator.setViewPagerId(viewPagerId);
        indicator.setAutoVisibility(autoVisibility);
        indicator.setDynamicCount(dynamicCount);
        indicator.setCount(count);
        // All three position fields receive the same value, so the selected, selecting and
        // last-selected positions agree from the start.
        indicator.setSelectedPosition(position);
        indicator.setSelectingPosition(position);
        indicator.setLastSelectedPosition(position);
    }

    /**
     * Each default color is parsed from a decoded string, and the XML value overrides it when
     * present.
     */
    private void readColorAttributes(@NonNull TypedArray typedArray) {
        Object[] decoded = new Object[1];
        // getPackedPositionGroup(0L) returns 0, so the first nine decoded characters are kept.
        decodeIntoArray(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 9, decoded);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color form
        // it accepts.
        int def = Color.parseColor(((String) decoded[0]).intern());
        int unselectedColor =
                typedArray.getColor(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_unselectedColor, def);

        Object[] decodedSelected = new Object[1];
        // lastIndexOf on an empty sequence returns -1, so the length is 6 - (-1) = 7 characters.
        decodeIntoArray(new int[]{}, 6 - TextUtils.lastIndexOf("", '0', 0, 0), decodedSelected);
        def = Color.parseColor(((String) decodedSelected[0]).intern());
        int selectedColor =
                typedArray.getColor(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_selectedColor, def);

        indicator.setUnselectedColor(unselectedColor);
        indicator.setSelectedColor(selectedColor);
    }

    /**
     * Reads the animation, RTL and idle-fade settings; getInt results widen to long for the
     * durations.
     */
    private void readAnimationAttributes(@NonNull TypedArray typedArray) {
        boolean interactiveAnimation =
                typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_interactiveAnimation, false);

        // Defaults to 350 ms; a negative value is raised to 0.
        long animationDuration = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_animationDuration, 350);
        if (animationDuration < 0) {
            animationDuration = 0;
        }
        // NONE's ordinal is the default, so an unset type maps back to NONE through dispatch.
        int typeId = AnimationType.NONE.ordinal();
        int animationTypeId =
                typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_animationType, typeId);
        AnimationType animationType = animationTypeOf(animationTypeId);

        // An unset RTL mode defaults to On's ordinal, which rtlModeOf maps back to On.
        typeId = RtlMode.On.ordinal();
        int rtlTypeId = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_rtl_mode, typeId);
        RtlMode rtlMode = rtlModeOf(rtlTypeId);

        boolean fadeOnIdle =
                typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_fadeOnIdle, false);

        // Defaults to 3000 ms and, unlike animationDuration, is not clamped.
        long idleDuration = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_idleDuration, 3000);

        indicator.setAnimationDuration(animationDuration);
        indicator.setInteractiveAnimation(interactiveAnimation);
        indicator.setAnimationType(animationType);
        indicator.setRtlMode(rtlMode);
        indicator.setFadeOnIdle(fadeOnIdle);
        indicator.setIdleDuration(idleDuration);
    }

    /**
     * Reads size, spacing and orientation, and must run after readAnimationAttributes because the
     * stroke depends on the animation type.
     */
    private void readGeometryAttributes(@NonNull TypedArray typedArray) {
        Orientation orientation = Orientation.HORIZONTAL;
        int orientationId = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_orientation, orientation.ordinal());
        // Any nonzero id, not just 1, selects VERTICAL.
        if (orientationId != 0) {
            orientation = Orientation.VERTICAL;
        }

        // The cast truncates fractional pixels; the default is 6 dp converted to pixels.
        int radius = (int) typedArray.getDimension(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_radius, DensityUtils.dpToPx(6));
        if (radius < 0) {
            radius = 0;
        }

        int padding = (int) typedArray.getDimension(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_padding, DensityUtils.dpToPx(8));
        if (padding < 0) {
            padding = 0;
        }

        // Clamped to [0.3, 1]: 0.1 becomes 0.3 and 1.5 becomes 1.
        float scaleFactor = typedArray.getFloat(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_scaleFactor, 0.7f);
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;

        } else if (scaleFactor > 1) {
            scaleFactor = 1;
        }

        // Capped at the radius, so with a 6 px radius an 8 px stroke becomes 6 px.
        int stroke = (int) typedArray.getDimension(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_strokeWidth, DensityUtils.dpToPx(1));
        if (stroke > radius) {
            stroke = radius;
        }

        // Only the fill animation draws a stroke.
        AnimationType animationType = indicator.getAnimationType();
        if (animationType != AnimationType.FILL) {
            stroke = 0;
        }

        indicator.setRadius(radius);
        indicator.setOrientation(orientation);
        indicator.setPadding(padding);
        indicator.setScaleFactor(scaleFactor);
        indicator.setStroke(stroke);
    }

    /**
     * Routes through invokeDispatch, which ignores its three int arguments and hands the boxed
     * ordinal to dispatch.
     */
    private static AnimationType animationTypeOf(int value) {
        return (AnimationType) invokeDispatch(new Object[]{value}, 1418917491, -1418917491, value);
    }

    /**
     * Unknown values such as 3 or -1 fall back to Auto, the same result as 2.
     */
    private static RtlMode rtlModeOf(int value) {
        switch (value) {
            case 0:
                return RtlMode.Off;

            case 1:
                return RtlMode.On;
            case 2:
                return RtlMode.Auto;
            default:
                return RtlMode.Auto;
        }
    }

    // Decrypts the 16-round block-ciphered words in encoded and stores the first length chars as a String in out[0].
    private static void decodeIntoArray(int[] encoded, int length, Object[] out) {
        // Every failure ends up in the outer catch and is rethrown unchecked by rethrow.
        try {
            FeistelState state = new FeistelState();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = AttributeController.keyValues;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Maps each key through a reflected static method taking an int; the mapped array
                // replaces keys and is used only for its length below.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    int k = 0;
                    while (k < keyCount) {
                        int key = keys[k];
                        int mappedKey;
                        try {
                            Object[] callArgs = {key};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The method is resolved once and cached under a fixed key, so later
                            // calls and the second loop reuse it.
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) CommonConfigBuilder.resolveClass(52
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (-1 - MotionEvent.axisFromString("")),
                                        746 - Gravity.getAbsoluteGravity(0, 0));
                                // b is 3 and b1 is 0, so decodeString gets length 0 and builds a
                                // single byte.
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 3);
                                method = owner.getMethod(decodeString(b, b1, (byte) b1), intType);
                                methodCache.put(-676345893, method);
                            }
                            mappedKey = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            // Breaking out of the labelled block jumps to the unwrap-and-throw
                            // code after it.
                            error = t;
                            break decode;
                        }
                        mapped[k] = mappedKey;
                        k++;
                        decodeState = (decodeStep + 21) % 128;
                    }
                    keys = mapped;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keyValues is mapped again on its own; roundKeys receives this second mapping,
                // truncated or padded to the first loop's count.
                int[] sourceKeys = AttributeController.keyValues;
                if (sourceKeys != null) {
                    int next = decodeStep + 41;
                    decodeState = next % 128;
                    int sourceCount;
                    int[] mappedSource;
                    if (next % 2 != 0) {
                        sourceCount = sourceKeys.length;
                        mappedSource = new int[sourceCount];
                    } else {
                        sourceCount = sourceKeys.length;
                        mappedSource = new int[sourceCount];
                    }
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int mappedKey;
                        try {
                            Object[] callArgs = {key};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 51, (char) View.combineMeasuredStates(0, 0),
                                        View.combineMeasuredStates(0, 0) + 746);
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 3);
                                method = owner.getMethod(decodeString(b, b1, (byte) b1), intType);
                                methodCache.put(-676345893, method);
                            }
                            mappedKey = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mappedSource[k] = mappedKey;
                    }
                    sourceKeys = mappedSource;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // state.index counts input ints; each block reads two ints and writes four chars.
                state.index = 0;
                rounds: while (true) {
                    int index = state.index;
                    if (index < encoded.length) {
                        decodeState = (decodeStep + 111) % 128;
                        int word = encoded[index];
                        // The high 16 bits of each int become one char and the low 16 bits the
                        // next, so two ints yield four chars.
                        char c1 = block[0] = (char) (word >> 16);
                        char c2 = block[1] = (char) word;
                        char c3 = block[2] = (char) (encoded[index + 1] >> 16);
                        index++;
                        char c4 = block[3] = (char) encoded[index];
                        // The four chars are recombined into the 32-bit left and right halves.
                        state.left = (c1 << 16) + c2;
                        state.right = (c3 << 16) + c4;
                        // roundKeys is permuted before and after every block, so each block is
                        // decoded under a different key order.
                        FeistelState.permuteKeys(roundKeys);
                        int round = 0;
                        // Each round XORs left with a round key, passes it through roundFunction
                        // and a reflected combining step, and then swaps the halves.
                        while (round < 16) {
                            int next = decodeStep + 37;
                            decodeState = next % 128;
                            if (next % 2 != 0) {
                                int mixed = FeistelState.roundFunction(state.left ^= roundKeys[round]);
                                int result;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = state;
                                    callArgs[2] = state;
                                    callArgs[1] = mixed;
                                    callArgs[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1309309778);
                                    if (method == null) {
                                        int classId = Color.red(0) + 51;
                                        char classKey = (char) TextUtils.getTrimmedLength("");
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class owner = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                747 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, intType,
                                                Object.class, Object.class);
                                        methodCache.put(-1309309778, method);
                                    }
                                    result = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    error = t;
                                    break rounds;
                                }
                                state.left = state.right;
                                state.right = result;
                                round += 26;
                                continue;
                            }
                            // The branch taken when decodeStep + 37 is even; with decodeStep at 1
                            // this is the branch that runs, advancing one round at a time.
                            int mixed = FeistelState.roundFunction(state.left ^= roundKeys[round]);
                            int result;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(50
                                            - ImageFormat.getBitsPerPixel(0), (char) Drawable.resolveOpacity(0, 0),
                                            745 - TextUtils.indexOf("", '0', 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, intType,
                                            Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                error = t;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = result;
                            round++;
                        }
                        // Undoes the last swap, then XORs the halves with roundKeys[16] and
                        // roundKeys[17], so the table needs at least 18 entries.
                        int oldLeft = state.left;
                        int newLeft = state.left = state.right;
                        state.right = oldLeft;
                        int right = oldLeft ^ roundKeys[16];
                        state.right = right;
                        int left = newLeft ^ roundKeys[17];
                        state.left = left;
                        block[0] = (char) (left >>> 16);
                        block[1] = (char) left;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        FeistelState.permuteKeys(roundKeys);
                        int outIndex = state.index;
                        // Output for input index i fills chars 2i to 2i + 3, overlapping the next
                        // block's first two slots, which that block then overwrites.
                        decoded[outIndex * 2] = block[0];
                        decoded[outIndex * 2 + 1] = block[1];
                        decoded[outIndex * 2 + 2] = block[2];
                        decoded[outIndex * 2 + 3] = block[3];
                        // state.index is not advanced in this method; the loop moves on only if
                        // this reflected call changes it.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                int classId = Drawable.resolveOpacity(0, 0) + 50;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        3217 - (android.os.Process.myPid() >> 22));
                                // With decodeSeed at 89, b is 1 and b1 is 0.
                                byte b = (byte) (decodeSeed & 7);
                                byte b1 = (byte) (b - 1);
                                method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Keeps only the first length chars, so length must not exceed encoded.length
                    // * 2.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public and callable again, but the static initializer already runs it before keyValues is
     * assigned.
     */
    public static void initKeyTables() {
        decodeKeyBytes = new byte[]{};
        decodeSeed = 89;
    }

    /**
     * Builds length * 4 + 1 bytes: the first is start + 65 and each later one adds the next delta
     * from keyBytes, starting at index 4 - offsetSeed * 4.
     */
    private static String decodeString(byte start, byte offsetSeed, int length) {
        byte[] keyBytes = decodeKeyBytes;
        int position = 4 - offsetSeed * 4;
        int value = start + 65;
        int last = length * 4;
        byte[] result = new byte[last + 1];
        int index;
        // When the table is absent, the first value and start position are derived from last and
        // position instead.
        if (keyBytes == null) {
            int previous = position;
            index = 0;
            position++;
            value = last + previous;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // With length 0, last is 0, so one byte is stored and the method returns before
            // reading keyBytes.
            if (index == last) {
                // This constructor uses each byte as the low eight bits of a char, with the high
                // byte set to 0.
                return new String(result, 0);
            }
            index++;
            byte delta = keyBytes[position];
            position++;
            value += delta;
        }
    }

    // Maps an animation type ordinal (in args[0]) to its AnimationType.
    private static Object dispatch(Object[] args) {
        // Ordinals outside 0 to 9 fall back to NONE, the same as the attribute default.
        switch (((Number) args[0]).intValue()) {
            case 0:
                return AnimationType.NONE;
            case 1:
                return AnimationType.COLOR;
            case 2:
                return AnimationType.SCALE;
            case 3:
                {
                    AnimationType animationType = AnimationType.WORM;
                    int next = checkState + 81;
                    checkStep = next % 128;
                    // integrity guard, never taken while the counter parities hold
                    if (next % 2 == 0) {
                        int unused = 80 / 0;
                    }
                    return animationType;
                }
            case 4:
                return AnimationType.SLIDE;
            case 5:
                return AnimationType.FILL;
            case 6:
                {
                    AnimationType thinWorm = AnimationType.THIN_WORM;
                    // THIN_WORM and SCALE_DOWN advance checkState from checkStep, which changes
                    // the parity seen by later WORM lookups.
                    checkState = (checkStep + 115) % 128;
                    return thinWorm;
                }
            case 7:
                return AnimationType.DROP;
            case 8:
                return AnimationType.SWAP;
            case 9:
                {
                    AnimationType scaleDown = AnimationType.SCALE_DOWN;
                    checkState = (checkStep + 85) % 128;
                    return scaleDown;
                }
            default:
                return AnimationType.NONE;
        }
    }

    /**
     * The three int parameters are not read; only argsArray reaches dispatch.
     */
    public static Object invokeDispatch(Object[] argsArray, int first, int second, int third) {
        return dispatch(argsArray);
    }

    /**
     * The unchecked cast to the erased type T lets any Throwable, checked or not, propagate
     * without a throws clause; the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
