package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SwapAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Ths class handles "swap" indicator animation.
 * <p>
 * It keeps the last start and end coordinates and only rebuilds the animator's values
 * when one of them differs from the previous ones.
 */
public class SwapAnimation extends BaseAnimation {
    private static byte[] decodeBytes = null;
    private static int decodeSeed = 0;
    private static char[] encodedChars;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;

    private int cachedFirst = -1;
    private int cachedSecond = -1;
    private SwapAnimationValue value = new SwapAnimationValue();

    static {
        initBytes();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        initChars();
        flowCounterA = (flowCounterB + 111) % 128;
    }

    /**
     * Builds a method name from the encoded byte table.
     */
    private static String buildName(short offset, byte base, byte length) {
        int current = 111 - base;
        byte[] data = decodeBytes;
        int index = offset * 3 + 4;
        int size = length * 4;
        byte[] out = new byte[1 - size];
        int last = 0 - size;
        int position = -1;
        if (data == null) {
            current = last + current;
            index++;
        }
        while (true) {
            position++;
            out[position] = (byte) current;
            if (position == last) {
                return new String(out, 0);
            }
            current += data[index];
            index++;
        }
    }

    public SwapAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    /**
     * Creates an int property holder from {name, start, end}.
     */
    public static Object buildIntHolder(Object[] args, int lowKey, int highKey, int startValue) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt((String) args[0], ((Number) args[1]).intValue(),
                ((Number) args[2]).intValue());
        holder.setEvaluator(new IntEvaluator());
        flowCounterB = (flowCounterA + 71) % 128;
        return holder;
    }

    /**
     * Creates animator instance with specific duration and animation interpolator.
     */
    @NonNull
    private ValueAnimator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener((animation) -> onAnimationUpdate(animation));
        int flow = flowCounterB + 93;
        flowCounterA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return animator;
    }

    private static PropertyValuesHolder createIntHolder(String name, int start, int end) {
        return (PropertyValuesHolder) buildIntHolder(new Object[]{name, Integer.valueOf(start), Integer.valueOf(end)},
                -1300561446, 1300561446, start);
    }

    /**
     * Called on each animation frame. Passes the animated coordinate and reverse coordinate
     * to the listener.
     */
    private void onAnimationUpdate(@NonNull ValueAnimator animation) {
        int[] coordinateParams = {};
        Object[] coordinateName = new Object[1];
        decodeString("", coordinateParams, true, coordinateName);
        int coordinate = ((Integer) animation.getAnimatedValue(((String) coordinateName[0]).intern())).intValue();
        int[] reverseParams = {};
        Object[] reverseName = new Object[1];
        decodeString("",
                reverseParams, true, reverseName);
        int coordinateReverse = ((Integer) animation.getAnimatedValue(((String) reverseName[0]).intern())).intValue();
        value.setCoordinate(coordinate);
        value.setCoordinateReverse(coordinateReverse);
        ValueController.UpdateListener listener = this.listener;
        if (listener != null) {
            flowCounterA = (flowCounterB + 71) % 128;
            listener.onValueUpdated(value);
            flowCounterB = (flowCounterA + 97) % 128;
        }
    }

    public static void initBytes() {
        decodeBytes = new byte[]{};
        decodeSeed = 82;
    }

    private SwapAnimation applyProgress(float progress) {
        Animator animator = this.animator;
        if (animator != null) {
            long playTime = (long) (progress * animationDuration);
            if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) this.animator).getValues().length > 0) {
                int flow = flowCounterB + 115;
                flowCounterA = flow % 128;
                if (flow % 2 != 0) {
                    ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
                    throw null;
                }
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }
        int flow = flowCounterA + 47;
        flowCounterB = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        int flow = flowCounterB + 105;
        flowCounterA = flow % 128;
        if (flow % 2 != 0) {
            applyProgress(progress);
            throw null;
        }
        return applyProgress(progress);
    }

    @Override
    @NonNull
    public final Animator getAnimator() {
        flowCounterB = (flowCounterA + 97) % 128;
        ValueAnimator animator = createAnimator();
        int flow = flowCounterB + 51;
        flowCounterA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return animator;
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void decodeString(String input, int[] params, boolean reverse, Object[] result) {
        try {
            byte[] flags = (byte[]) (input != null ? input.getBytes("") : input);
            DecodeState state = new DecodeState();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = SwapAnimation.encodedChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (chars != null) {
                    int count = chars.length;
                    char[] mapped = new char[count];
                    decodeCounterB = (decodeCounterA + 65) % 128;
                    int index = 0;
                    while (index < count) {
                        int flow = decodeCounterB + 65;
                        decodeCounterA = flow % 128;
                        if (flow % 2 != 0) {
                            char source = chars[index];
                            char converted;
                            try {
                                Object[] callArgs = {(int) source};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-988135443);
                                if (method == null) {
                                    Class owner = (Class) CommonConfigBuilder.loadClass(KeyEvent.normalizeMetaState(0)
                                            + 79, (char) (11005 - Color.green(0)), TextUtils.indexOf("", '0') + 1580);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = owner.getMethod(buildName(zero, same, (byte) same), intType);
                                    cache.put(-988135443, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[index] = converted;
                        } else {
                            char source = chars[index];
                            char converted;
                            try {
                                Object[] callArgs = {(int) source};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-988135443);
                                if (method == null) {
                                    Class owner = (Class) CommonConfigBuilder.loadClass(79
                                            - KeyEvent.keyCodeFromString(""), (char) (Color.argb(0, 0, 0, 0) + 11005),
                                            1578 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = owner.getMethod(buildName(zero, same, (byte) same), intType);
                                    cache.put(-988135443, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[index] = converted;
                            index++;
                        }
                    }
                    chars = mapped;
                }
                char[] output = new char[length];
                System.arraycopy(chars, start, output, 0, length);
                if (flags != null) {
                    int flow = decodeCounterB + 125;
                    decodeCounterA = flow % 128;
                    char[] decoded;
                    char previous;
                    if (flow % 2 != 0) {
                        decoded = new char[length];
                        state.index = 0;
                        previous = '\u0001';
                    } else {
                        decoded = new char[length];
                        state.index = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int position = state.index;
                        if (position >= length) {
                            output = decoded;
                            break;
                        }
                        if (flags[position] == 1) {
                            char current = output[position];
                            char converted;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1513621233);
                                if (method == null) {
                                    int classKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 74;
                                    char classSeed = (char) (30965 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) CommonConfigBuilder.loadClass(classKey, classSeed,
                                            372 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", intType, intType);
                                    cache.put(-1513621233, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = converted;
                        } else {
                            char current = output[position];
                            char converted;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-152933715);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) CommonConfigBuilder.loadClass(40
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (17520 - View.MeasureSpec.getMode(0)), 1993 - Color.alpha(0));
                                    byte size = (byte) decodeBytes.length;
                                    method = owner.getMethod(buildName((byte) 0, size, (byte) (size - 4)), intType, intType);
                                    cache.put(-152933715, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = converted;
                        }
                        previous = decoded[state.index];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(656832001);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.loadClass(TextUtils.indexOf("", '0', 0) + 44,
                                        (char) (Color.rgb(0, 0, 0) + 16825720),
                                        android.os.Process.getGidForName("") + 2073);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = owner.getMethod(buildName(zero, one, (byte) (one - 1)), Object.class, Object.class);
                                cache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    decodeCounterA = (decodeCounterB + 27) % 128;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, output, split, rotation);
                    System.arraycopy(copy, rotation, output, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= length) {
                            break;
                        }
                        int flow = decodeCounterA + 3;
                        decodeCounterB = flow % 128;
                        if (flow % 2 == 0) {
                            reversed[position] = output[length + position + 1];
                        } else {
                            reversed[position] = output[length - position - 1];
                            position++;
                        }
                        state.index = position;
                    }
                    output = reversed;
                }
                if (shift > 0) {
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= length) {
                            break;
                        }
                        output[position] -= params[2];
                        position++;
                        state.index = position;
                    }
                }
                result[0] = new String(output);
                return;
            }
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
     * Sets new start and end coordinates on the animator if they differ from the previous ones.
     */
    @NonNull
    public final SwapAnimation setCoordinates(int coordinateStart, int coordinateEnd) {
        int flow = flowCounterA + 87;
        flowCounterB = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        if (animator != null && valuesChanged(coordinateStart, coordinateEnd)) {
            cachedFirst = coordinateStart;
            cachedSecond = coordinateEnd;
            int[] startParams = {};
            PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
            Object[] startArgs = new Object[3];
            Object[] startName = new Object[1];
            decodeString("", startParams, true, startName);
            startArgs[0] = ((String) startName[0]).intern();
            startArgs[1] = coordinateStart;
            startArgs[2] = coordinateEnd;
            holders[0] = (PropertyValuesHolder) buildIntHolder(startArgs, -1300561446, 1300561446, coordinateStart);
            int[] reverseParams = {};
            Object[] reverseArgs = new Object[3];
            Object[] reverseName = new Object[1];
            decodeString("",
                    reverseParams, true, reverseName);
            reverseArgs[0] = ((String) reverseName[0]).intern();
            reverseArgs[1] = coordinateEnd;
            reverseArgs[2] = coordinateStart;
            holders[1] = (PropertyValuesHolder) buildIntHolder(reverseArgs, -1300561446, 1300561446, coordinateEnd);
            ((ValueAnimator) animator).setValues(holders);
        }
        flowCounterA = (flowCounterB + 31) % 128;
        return this;
    }

    /**
     * Checks whether the given values differ from the ones previously set on the animator.
     */
    private boolean valuesChanged(int first, int second) {
        int flow = flowCounterB + 65;
        int next = flow % 128;
        flowCounterA = next;
        if (flow % 2 != 0) {
            throw null;
        }
        if (cachedFirst != first) {
            next += 35;
            flowCounterB = next % 128;
            return next % 2 != 0;
        }
        return cachedSecond != second;
    }

    public static void initChars() {
        encodedChars = new char[]{};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
