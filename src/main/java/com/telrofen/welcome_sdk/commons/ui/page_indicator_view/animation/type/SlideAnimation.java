/*
 * Drives a sliding coordinate for a page indicator. setFromTo stores a start and end integer and
 * installs them as one int property holder, getAnimator builds a 350 ms accelerate-decelerate
 * ValueAnimator whose update callback reads that property into a SlideAnimationValue for the
 * listener, and setProgress seeks to a fraction of the duration. The property name comes from
 * decryptString, a 16-round block routine whose helpers are found by reflection and cached in
 * CommonConfigBuilder.methodCache. The static counters are rewritten modulo 128 throughout and are
 * shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SlideAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class SlideAnimation extends BaseAnimation {
    private static byte[] decodeKey = null;
    private static int decodeSeed = 0;
    private static int[] keyBlocks;
    private static int counterA;
    private static int counterB;
    private static int stateB;
    private static int stateA;
    /**
     * Start and end coordinates. Both are -1 until setFromTo applies a pair, so a first call such
     * as setFromTo(0, 40) differs from the stored start and is applied.
     */
    private int fromValue = -1;
    private int toValue = -1;

    /**
     * One value object is reused for the life of the animation. Each update overwrites its
     * coordinate before handing it on, so a listener that keeps the reference sees later values.
     */
    private SlideAnimationValue animationValue;

    public SlideAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
        this.animationValue = new SlideAnimationValue();
    }

    @NonNull
    public final SlideAnimation setFromTo(int fromValue, int toValue) {
        // With no animator set nothing is stored and the call returns this unchanged, so the
        // animator field must be assigned before this call has any effect.
        if (animator != null) {
            stateB = (stateA + 103) % 128;
            // Returns early when both ends match the stored pair. With 0 and 40 stored,
            // setFromTo(0, 40) stops here, while setFromTo(0, 60) goes on to replace the holder.
            if (!(Boolean) checkChanged(new Object[]{this, Integer.valueOf(fromValue), Integer.valueOf(toValue)},
                    -924705608, 924705608, fromValue)) {
                return this;
            }
            stateB = (stateA + 105) % 128;
            this.fromValue = fromValue;
            this.toValue = toValue;
            // The fields are assigned first because createHolder reads them. The animator then
            // holds exactly this one holder.
            PropertyValuesHolder[] v = {createHolder()};
            ((ValueAnimator) this.animator).setValues(v);
            stateB = (stateA + 109) % 128;
        }
        return this;
    }

    private PropertyValuesHolder createHolder() {
        int[] encoded = {};
        // This length and the one computed in onAnimatorUpdate come from different library calls.
        // Both must give the same count so that the two decrypted names match.
        int length = 19 - MotionEvent.axisFromString("");
        Object[] objArr3 = new Object[1];
        decryptString(encoded, length, objArr3);
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(((String) objArr3[0]).intern(), this.fromValue,
                this.toValue);
        // IntEvaluator interpolates linearly on the already-shaped fraction. From 0 to 40, a
        // shaped fraction of 0.5 gives 20.
        ofInt.setEvaluator(new IntEvaluator());
        stateB = (stateA + 55) % 128;
        return ofInt;
    }

    @Override
    public final BaseAnimation setProgress(float f) {
        stateA = (stateB + 75) % 128;
        // Seeks the animator through seekTo and returns this same instance, so calls can be
        // chained.
        SlideAnimation slideAnimation = seekTo(f);
        stateA = (stateB + 81) % 128;
        return slideAnimation;
    }

    @NonNull
    private ValueAnimator buildAnimator() {
        // Each call builds a new animator with no values. A holder from setFromTo is needed before
        // seeking or updating has anything to read.
        ValueAnimator duration = new ValueAnimator().setDuration(350);
        duration.setInterpolator(new AccelerateDecelerateInterpolator());
        duration.addUpdateListener(this::onAnimatorUpdate);
        stateA = (stateB + 45) % 128;
        return duration;
    }

    @Override
    @NonNull
    public final Animator getAnimator() {
        stateB = (stateA + 47) % 128;
        ValueAnimator buildAnimator = buildAnimator();
        stateA = (stateB + 45) % 128;
        return buildAnimator;
    }

    private void onAnimatorUpdate(@NonNull ValueAnimator valueAnimator) {
        stateB = (stateA + 23) % 128;
        int[] encoded = {};
        int length = 19 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decryptString(encoded, length, objArr);
        // Reads the int property by name. The name must equal the one the holder was created with
        // in createHolder.
        int animationInt = ((Integer) valueAnimator.getAnimatedValue(((String) objArr[0]).intern())).intValue();
        animationValue.setCoordinate(animationInt);
        ValueController.UpdateListener listener = this.listener;
        // When no listener is set, the coordinate is still stored, but no update is delivered.
        if (listener != null) {
            int counter = stateB + 107;
            stateA = counter % 128;
            if (counter % 2 == 0) {
                listener.onValueUpdated(animationValue);
                int unused = 90 / 0;
            } else {
                listener.onValueUpdated(animationValue);
            }
        }
    }

    private SlideAnimation seekTo(float percent) {
        int i = stateA;
        stateB = (i + 9) % 128;
        Animator current = this.animator;
        if (current != null) {
            i += 41;
            stateB = i % 128;
            // The play time is the fraction of animationDuration truncated to a long. If the
            // duration is 350, a fraction of 0.5 gives 175 ms.
            long playTime = (long) (percent * animationDuration);
            // Seeks only once a holder has been installed, so setProgress before setFromTo leaves
            // the animator untouched.
            if (((ValueAnimator) current).getValues() != null && ((ValueAnimator) this.animator).getValues().length > 0) {
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    private boolean isChanged(int startValue, int endValue) {
        // Runs the same comparison as setFromTo, packing the instance and both ends in the order
        // checkChanged casts them.
        return (Boolean) checkChanged(new Object[]{this, Integer.valueOf(startValue), Integer.valueOf(endValue)}, -924705608, 924705608, startValue);
    }

    // Reports whether the given start/end pair differs from the current one.
    public static Object checkChanged(Object[] args, int marker, int inverseMarker, int hint) {
        // The arguments are cast by position, so args must hold the instance followed by two
        // Numbers. The start is compared first, so a new start returns TRUE without the end being
        // checked.
        SlideAnimation animation = (SlideAnimation) args[0];
        int startValue = ((Number) args[1]).intValue();
        int endValue = ((Number) args[2]).intValue();
        if (animation.fromValue != startValue) {
            return Boolean.TRUE;
        }
        if (animation.toValue != endValue) {
            stateA = (stateB + 43) % 128;
            return true;
        }
        stateB = (stateA + 85) % 128;
        return Boolean.FALSE;
    }

    public static void initKeys() {
        // Called from the static initializer, so decodeBytes sees a non-null key array once the
        // class is loaded.
        decodeKey = new byte[]{};
        decodeSeed = 132;
    }

    // Builds a short string from the decode key, used as a reflective method name.
    private static String decodeBytes(short lengthSeed, short indexSeed, byte valueSeed) {
        int index = indexSeed + 4;
        byte[] key = decodeKey;
        // The output length is 1 - 3 * lengthSeed. Every call site passes 0, so the result is a
        // single byte and the loop returns after its first write.
        int length = 1 - lengthSeed * 3;
        int value = 68 - valueSeed;
        byte[] out = new byte[length];
        int position;
        if (key == null) {
            value = index + length;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes the running value and then adds the next key byte to it. Key reads
        // begin at indexSeed + 5, because index is incremented before each read.
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // This constructor takes a high byte of 0, so each output byte becomes a char in
                // the range 0 to 255.
                return new String(out, 0);
            }
            index++;
            value = key[index] + value;
            position = next;
        }
    }

    // Decrypts an encoded string block by block; the key schedule and round
    // functions are resolved reflectively and cached in CommonConfigBuilder.
    private static void decryptString(int[] iArr, int i, Object[] objArr) {
        try {
            CipherState cipherState = new CipherState();
            char[] cArr = new char[4];
            // Holds two chars per input int. The final String is cut to the requested length i.
            char[] cArr2 = new char[iArr.length * 2];
            int[] keys = SlideAnimation.keyBlocks;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Each keyBlocks entry is passed through a reflected static int method. The method
                // is cached under a fixed map key, so the class lookup and name building run only
                // when the cache misses.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        counterB = (counterA + 103) % 128;
                        int key = keys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                int nameSeed = Color.red(0) + 51;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // The owner class comes from CommonConfigBuilder.resolveClass,
                                // with arguments computed from framework calls. The method name
                                // comes from decodeBytes.
                                Class owner = (Class) CommonConfigBuilder.resolveClass(nameSeed,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        746 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = owner.getMethod(decodeBytes(zero, minusOne, (byte) (minusOne + 1)), intType);
                                methodCache.put(-676345893, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including one raised inside the invoked method, leaves
                            // the labelled block. It is rethrown below, unwrapped to its cause
                            // when it has one.
                            error = e;
                            break decode;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                int length = keys.length;
                // The working schedule takes its size from the first pass. Its contents come from
                // the second pass over keyBlocks, copied in below.
                int[] iArr4 = new int[length];
                int[] sourceKeys = SlideAnimation.keyBlocks;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        counterA = (counterB + 75) % 128;
                        int key = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 51, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        746 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = owner.getMethod(decodeBytes(zero, minusOne, (byte) (minusOne + 1)), intType);
                                methodCache.put(-676345893, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedSource[k] = decodedKey;
                    }
                    sourceKeys = decodedSource;
                }
                System.arraycopy(sourceKeys, 0, iArr4, 0, length);
                cipherState.index = 0;
                blocks: while (true) {
                    int blockIndex = cipherState.index;
                    // Each step treats two consecutive ints as a 64-bit block, with the halves
                    // packed into left and right.
                    if (blockIndex < iArr.length) {
                        int word = iArr[blockIndex];
                        char high1 = cArr[0] = (char) (word >> 16);
                        char low1 = cArr[1] = (char) word;
                        char high2 = cArr[2] = (char) (iArr[blockIndex + 1] >> 16);
                        blockIndex++;
                        char low2 = cArr[3] = (char) iArr[blockIndex];
                        cipherState.left = (high1 << 16) + low1;
                        cipherState.right = (high2 << 16) + low2;
                        // The schedule is transformed before and after every block, so the order
                        // in which blocks are processed affects the output.
                        CipherState.expandKey(iArr4);
                        counterA = (counterB + 105) % 128;
                        // Each of the sixteen rounds xors left with schedule entry i7, substitutes
                        // it, and combines it with the state through a reflected helper. The
                        // halves then shift so that right receives the helper's result.
                        for (int i7 = 0; i7 < 16; i7++) {
                            int substituted = CipherState.substitute(cipherState.left ^= iArr4[i7]);
                            int b3;
                            try {
                                Object[] var13 = new Object[4];
                                var13[3] = cipherState;
                                var13[2] = cipherState;
                                var13[1] = substituted;
                                var13[0] = cipherState;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) CommonConfigBuilder.resolveClass((packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1) + 51,
                                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 746);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = owner.getMethod(decodeBytes(zero, minusOne, (byte) (minusOne + 4)), Object.class,
                                            intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                b3 = (Integer) ((Method) method).invoke(null, var13);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            cipherState.left = cipherState.right;
                            cipherState.right = b3;
                        }
                        int i8 = cipherState.left;
                        int swappedLeft = cipherState.left = cipherState.right;
                        cipherState.right = i8;
                        // After the halves are swapped back, entries 16 and 17 are xored in. The
                        // schedule therefore needs at least 18 entries.
                        int right = i8 ^ iArr4[16];
                        cipherState.right = right;
                        int left = swappedLeft ^ iArr4[17];
                        cipherState.left = left;
                        cArr[0] = (char) (left >>> 16);
                        cArr[1] = (char) left;
                        cArr[2] = (char) (right >>> 16);
                        cArr[3] = (char) right;
                        CipherState.expandKey(iArr4);
                        // Nothing else in this loop changes cipherState.index. The reflected call
                        // below, which receives the state, is the only step left that can move the
                        // loop to the next block.
                        int index = cipherState.index;
                        cArr2[index * 2] = cArr[0];
                        cArr2[(index * 2) + 1] = cArr[1];
                        cArr2[(index * 2) + 2] = cArr[2];
                        cArr2[(index * 2) + 3] = cArr[3];
                        try {
                            Object[] var18 = new Object[2];
                            var18[1] = cipherState;
                            var18[0] = cipherState;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                int nameSeed = 50 - Drawable.resolveOpacity(0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) CommonConfigBuilder.resolveClass(nameSeed,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        3217 - Color.red(0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = owner.getMethod(decodeBytes(zero, minusOne, (byte) (minusOne + 3)), Object.class,
                                        Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, var18);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // The decoded chars are trimmed to i, which drops any unused tail of the final
                    // block.
                    objArr[0] = new String(cArr2, 0, i);
                    return;
                }
            }
            // Reflection wraps exceptions thrown by the invoked method. The cause is rethrown when
            // present, so callers see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    public static void initKeyBlocks() {
        // Run during class initialization, before any instance can reach decryptString.
        keyBlocks = new int[]{};
    }

    static {
        // Keys are set before the counters and key blocks, so every static field is in place
        // before the first instance is built.
        initKeys();
        counterA = 0;
        counterB = 1;
        stateB = 0;
        stateA = 1;
        initKeyBlocks();
        ViewConfiguration.getDoubleTapTimeout();
        int i = stateA + 89;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The cast to T is unchecked because of erasure, so any Throwable passes through unchanged.
     * The RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
