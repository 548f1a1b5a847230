/*
 * Animates a page-indicator dot through a fill effect by running one ValueAnimator over six
 * integer properties: two colors, two radii and two stroke-like offsets. with() records new target
 * values and, when an animator already exists and something changed, gives it fresh
 * PropertyValuesHolders. On each frame applyAnimatedValues reads the six values back by name,
 * copies them into one reused FillAnimationValue and passes that to the update listener. The
 * property names are not literals; decryptString builds each one at runtime from an encoded input,
 * so holder creation and value reading must get the same name for the same index. Shared static
 * counters and a decode table are set up once in the static initializer.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.FillAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class FillAnimation extends ColorAnimation {
    private static byte[] decodeBytes = null;
    private static int decodeOffset = 0;
    private static long maskValue;
    private static int decryptRound;
    private static int decryptStep;
    private static int flowRound;
    private static int flowStep;
    /**
     * Last stroke value accepted by with(); it is compared in hasChanges but the offset holders
     * animate from radius, not from this field.
     */
    private int stroke;
    /**
     * Last radius accepted by with(); every size and offset holder derives its start and end
     * values from it.
     */
    private int radius;
    /**
     * One instance is reused for every frame, so the listener receives the same mutated object
     * each time rather than a snapshot.
     */
    private FillAnimationValue animationValue = new FillAnimationValue();

    static {
        // The decode table and the mask must be set before any string is built, because
        // decodeString and decryptString read them as statics.
        initDecodeBytes();
        decryptRound = 0;
        decryptStep = 1;
        flowRound = 0;
        flowStep = 1;
        initMaskValue();
        KeyEvent.getMaxKeyCode();
        TextUtils.indexOf("", '0');
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        int i = flowStep + 3;
        flowRound = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Builds a string from the decode table, starting at the given offsets.
    private static String decodeString(byte b, short s, byte b1) {
        // Running output value starts at s*2+116, i1 is the read position in the table and i2 the
        // last output index, so the result has b*4+1 bytes.
        int i = s * 2 + 116;
        int i1 = b1 * 2 + 4;
        int i2 = b * 4;
        byte[] bs = decodeBytes;
        byte[] bs1 = new byte[i2 + 1];
        int i3;
        // Only when the table is null does the start value shift down by i2 and the read position
        // move one ahead.
        if (bs == null) {
            int i4 = i1;
            i3 = 0;
            i4++;
            i = i1 + -i2;
            i1 = i4;
        } else {
            i3 = 0;
        }
        while (true) {
            bs1[i3] = (byte) i;
            // The first byte is written before this check, so with b equal to 0 the loop returns
            // after one byte and never reads the table.
            if (i3 == i2) {
                // This String constructor uses 0 as the high byte, so each output char equals its
                // unsigned byte value.
                return new String(bs1, 0);
            }
            i3++;
            byte b2 = bs[i1];
            i1++;
            // Each later output byte is the previous one minus the next table byte, so the table
            // holds successive differences.
            i += -b2;
        }
    }

    public FillAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    private static Object createAnimatorInternal(Object[] os) {
        // os[0] must be the FillAnimation whose values are to be updated; createAnimator passes
        // this.
        FillAnimation animation = (FillAnimation) os[0];
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Every frame goes through applyAnimatedValues, which is the only place the listener is
        // notified.
        animator.addUpdateListener(animator2 -> animation.applyAnimatedValues(animator2));
        int i = flowRound + 107;
        flowStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return animator;
    }

    @NonNull
    private PropertyValuesHolder createSizeHolder(boolean z) {
        String s;
        int endValue;
        int i;
        // The reverse variant grows the radius back; for radius 20 it runs 10 to 20, while the
        // forward variant runs 20 to 10.
        if (z) {
            flowRound = (flowStep + 15) % 128;
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            Object[] os = new Object[1];
            decryptString("",
                    resolveSizeAndState, os);
            s = ((String) os[0]).intern();
            endValue = this.radius;
            i = endValue / 2;
            flowStep = (flowRound + 21) % 128;
        } else {
            int i1 = ViewConfiguration.getLongPressTimeout() >> 16;
            Object[] os = new Object[1];
            decryptString("",
                    i1, os);
            s = ((String) os[0]).intern();
            i = this.radius;
            endValue = i / 2;
        }
        // The name must match the one applyAnimatedValues asks for, or getAnimatedValue will not
        // find this holder's value.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(s, i, endValue);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @NonNull
    private PropertyValuesHolder createOffsetHolder(boolean z) {
        int i = 0;
        String s;
        int i1;
        // The reverse variant runs from radius down to 0; the forward variant runs from 0 up to
        // radius, so for radius 20 they are 20 to 0 and 0 to 20.
        if (z) {
            float length = PointF.length(0.0F, 0.0F);
            int i2 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            Object[] os = new Object[1];
            decryptString("",
                    i2, os);
            s = ((String) os[0]).intern();
            i = radius;
            flowRound = (flowStep + 13) % 128;
            i1 = 0;
        } else {
            int i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            Object[] os = new Object[1];
            decryptString("",
                    i2, os);
            s = ((String) os[0]).intern();
            i1 = radius;
            flowRound = (flowStep + 123) % 128;
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(s, i, i1);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    private void applyAnimatedValues(@NonNull ValueAnimator animator) {
        flowRound = (flowStep + 97) % 128;
        int i = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] os = new Object[1];
        decryptString("",
                i, os);
        // Each value is unboxed straight from getAnimatedValue, so a name with no matching int
        // holder fails here instead of yielding a default.
        int intValue = ((Integer) animator.getAnimatedValue(((String) os[0]).intern())).intValue();
        int i1 = 48 - AndroidCharacter.getMirror('0');
        Object[] os1 = new Object[1];
        decryptString("",
                i1, os1);
        int intValue1 = ((Integer) animator.getAnimatedValue(((String) os1[0]).intern())).intValue();
        int i2 = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] os2 = new Object[1];
        decryptString("",
                i2, os2);
        int intValue2 = ((Integer) animator.getAnimatedValue(((String) os2[0]).intern())).intValue();
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] os3 = new Object[1];
        decryptString("",
                combineMeasuredStates, os3);
        int intValue3 = ((Integer) animator.getAnimatedValue(((String) os3[0]).intern())).intValue();
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] os4 = new Object[1];
        decryptString("",
                offsetBefore, os4);
        int intValue4 = ((Integer) animator.getAnimatedValue(((String) os4[0]).intern())).intValue();
        int size = View.MeasureSpec.getSize(0);
        Object[] os5 = new Object[1];
        decryptString("",
                size, os5);
        int intValue5 = ((Integer) animator.getAnimatedValue(((String) os5[0]).intern())).intValue();
        // All six fields are written before the listener runs, so it always sees values from the
        // same frame.
        animationValue.setColor(intValue);
        animationValue.setColorReverse(intValue1);
        animationValue.setRadius(intValue2);
        animationValue.setRadiusReverse(intValue3);
        animationValue.setStroke(intValue4);
        animationValue.setStrokeReverse(intValue5);
        ValueController.UpdateListener listener = this.listener;
        // With no listener the values are still stored but nothing is notified.
        if (listener != null) {
            int i3 = flowRound + 73;
            flowStep = i3 % 128;
            if (i3 % 2 == 0) {
                listener.onValueUpdated(animationValue);
                int i4 = 48 / 0;
            } else {
                listener.onValueUpdated(animationValue);
            }
            flowStep = (flowRound + 11) % 128;
        }
    }

    public static void initDecodeBytes() {
        // Replaces the table on each call; the offset 32 is kept in a field that decodeString does
        // not read.
        decodeBytes = new byte[]{};
        decodeOffset = 32;
    }

    public static void initMaskValue() {
        maskValue = -2204378020253978647L;
    }

    /**
     * The three int arguments are ignored; the call always builds a new animator for os[0].
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return createAnimatorInternal(os);
    }

    @Override
    @NonNull
    public final ValueAnimator createAnimator() {
        // Returns a new, separately configured animator on every call, not a cached one.
        return (ValueAnimator) dispatch(new Object[]{this}, 843879601, -843879601, System.identityHashCode(this));
    }

    @Override
    @NonNull
    public final Animator buildAnimator() {
        flowRound = (flowStep + 109) % 128;
        // The animator has duration and listener but no value holders yet; those are set later by
        // with().
        ValueAnimator animator = createAnimator();
        flowRound = (flowStep + 113) % 128;
        return animator;
    }

    @NonNull
    public final FillAnimation with(int color, int colorReverse, int radius, int stroke) {
        flowStep = (flowRound + 53) % 128;
        // Targets are stored only when an animator exists, so a call made before the inherited
        // animator is set keeps none of the given values.
        if (animator != null && hasChanges(color, colorReverse, radius, stroke)) {
            flowStep = (flowRound + 91) % 128;
            this.color = color;
            this.colorReverse = colorReverse;
            this.radius = radius;
            this.stroke = stroke;
            // Order is forward then reverse for color, size and offset; each pair uses the values
            // just stored in the fields above.
            PropertyValuesHolder[] holders = {createColorHolder(false), createColorHolder(true), createSizeHolder(false), createSizeHolder(true), createOffsetHolder(false), createOffsetHolder(true)};
            ((ValueAnimator) animator).setValues(holders);
        }
        int i2 = flowStep + 91;
        flowRound = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this;
    }

    // Decrypts an obfuscated string and stores the result in os[0].
    private static void decryptString(String s, int i, Object[] os) {
        try {
            Object o = s;
            int i1 = decryptStep;
            decryptRound = (i1 + 23) % 128;
            // A null input is left as null and passed to CharDecoder.decode as the char array.
            if (s != null) {
                i1 += 117;
                decryptRound = i1 % 128;
                if (i1 % 2 != 0) {
                    o = s.toCharArray();
                    int i2 = 33 / 0;
                } else {
                    o = s.toCharArray();
                }
            }
            char[] cs = (char[]) o;
            CharDecoder decoder = new CharDecoder();
            // The key is the stored mask XOR a fixed constant, and i is passed along as a third
            // argument, so calls that differ only in i give different names.
            char[] cs1 = CharDecoder.decode(FillAnimation.maskValue ^ 0x8e22084c0e7873e5L, cs, i);
            // The first four decoded chars act as a key prefix; decoding of the real text starts
            // at index 4.
            decoder.index = 4;
            decryptStep = (decryptRound + 107) % 128;
            while (true) {
                int i2 = decoder.index;
                // The loop ends only once decoder.index reaches the array length, so the second
                // reflective call must advance it on every pass.
                if (i2 >= cs1.length) {
                    break;
                }
                decryptStep = (decryptRound + 35) % 128;
                int i3 = decoder.offset = i2 - 4;
                // Each char is XORed with one of the four prefix chars, picked by its index modulo
                // 4, before the per-char transform.
                long l = cs1[i2] ^ cs1[i2 % 4];
                long l1 = i3;
                long mask = FillAnimation.maskValue;
                Throwable e;
                l2: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = mask;
                        os1[1] = l1;
                        os1[0] = l;
                        // Both reflective Method objects are cached in a shared map under fixed
                        // integer keys, so the class and method lookup happens only on the first
                        // call.
                        methodCache = CommonConfigBuilder.methodCache;
                        Object o1 = methodCache.get(-1815179041);
                        if (o1 == null) {
                            Class c = (Class) CommonConfigBuilder.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 79,
                                    (char) (48234 - View.combineMeasuredStates(0, 0)), Color.rgb(0, 0, 0) + 16777661);
                            Class[] cs2 = new Class[3];
                            Class<Long> c1 = long.class;
                            cs2[0] = c1;
                            cs2[1] = c1;
                            cs2[2] = c1;
                            o1 = c.getMethod("", cs2);
                            methodCache.put(-1815179041, o1);
                        }
                        // The resolved static method takes three longs (masked char, position and
                        // mask) and returns the replacement char.
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    cs1[i2] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = decoder;
                        os1[0] = decoder;
                        Object o1 = methodCache.get(-510646515);
                        if (o1 == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int i4 = 87 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            float minVolume1 = AudioTrack.getMinVolume();
                            Class c1 = (Class) CommonConfigBuilder.resolveClass(i4, c,
                                    955 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o1 = c1.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                            methodCache.put(-510646515, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reflection wraps exceptions thrown by the invoked method, so the underlying
                // cause is rethrown when there is one; otherwise the reflection failure itself is
                // thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The four-char prefix is dropped; the string is built from the remaining chars.
            os[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave this method unchanged through rethrow
            // instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Checks color, colorReverse, radius and stroke in that order and returns true at the first
     * difference, so with() rebuilds the holders only when at least one input is new.
     */
    private boolean hasChanges(int i, int i1, int i2, int i3) {
        if (color != i) {
            flowRound = (flowStep + 121) % 128;
            return true;
        }
        if (colorReverse != i1) {
            int i4 = flowRound + 45;
            flowStep = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (radius != i2) {
            flowRound = (flowStep + 69) % 128;
            return true;
        }
        return stroke != i3;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(e), and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
