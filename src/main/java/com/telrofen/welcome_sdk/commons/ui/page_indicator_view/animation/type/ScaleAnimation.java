/*
 * Animates a page indicator by driving a color pair and a radius pair from one ValueAnimator,
 * extending ColorAnimation. setup records width, height, radius and scale factor and, once an
 * animator exists and any of them changed, installs four PropertyValuesHolders: two from the
 * inherited createWidthHolder and two from createScaleHolder. On each frame applyAnimatedValues
 * reads the four animated ints by property name, stores them in one shared ScaleAnimationValue and
 * passes it to the update listener. Property names are rebuilt at run time by decryptChars from
 * static tables filled in the static initializer, with helper methods resolved by reflection
 * through ReflectionCache. The static counters progressA, progressB, stateA and stateB advance
 * modulo 128 across calls, are shared by every instance, and their parity selects branches in
 * several methods.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ScaleAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class ScaleAnimation extends ColorAnimation {

    /**
     * Byte table that decodeString walks as a running sum; assigned by initEncodedData during
     * class initialization.
     */
    private static byte[] encodedData = null;
    private static int keyValue;
    /**
     * Character table that decryptChars maps, slices and transforms; assigned by initEncodedChars
     * during class initialization.
     */
    private static char[] encodedChars;
    /**
     * Counters that decryptChars steps modulo 128; the parity of each new value picks one of two
     * branches at several points in that method.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters stepped modulo 128 by the instance and public static methods; their parity picks
     * branches in checkChanged, createScaleHolder and getAnimator.
     */
    private static int progressA;
    private static int progressB;
    /**
     * Multiplier applied to radius to get the other endpoint of the scale holders, e.g. radius 10
     * with factor 1.7 gives (int) 17.0 = 17.
     */
    float scaleFactor;
    /**
     * Base radius: the end value of the forward scale holder and the start value of the reverse
     * one.
     */
    int radius;
    /**
     * A single value object reused on every frame, so a listener that keeps the reference sees
     * later frames overwrite its fields.
     */
    private ScaleAnimationValue value = new ScaleAnimationValue();

    static {
        // Both tables are filled before the counters are seeded, and before any decryptChars or
        // decodeString call can read them.
        initEncodedData();
        stateA = 0;
        stateB = 1;
        progressA = 0;
        progressB = 1;
        initEncodedChars();
        int counter = progressA + 59;
        progressB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Builds a string byte by byte from the encoded data table.
    private static String decodeString(byte sizeSeed, short valueSeed, byte indexSeed) {
        // The first output byte is 111 - valueSeed; each later byte is the previous one plus the
        // table byte at index, with index starting at indexSeed * 3 + 4. The buffer holds 1 - 4 *
        // sizeSeed bytes, e.g. sizeSeed -1 gives five bytes and stops once position reaches 4.
        int value = 111 - valueSeed;
        int index = indexSeed * 3 + 4;
        byte[] encodedData = ScaleAnimation.encodedData;
        int scaledSize = sizeSeed * 4;
        byte[] buffer = new byte[1 - scaledSize];
        int last = 0 - scaledSize;
        int position = -1;
        if (encodedData == null) {
            value += index;
            index++;
            position = -1;
        }

        while (true) {
            position++;
            buffer[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char holding the byte's value in its low eight bits, so no charset is involved.
                return new String(buffer, 0);
            }

            // Byte addition wraps once the sum is cast back to byte on the next store, so the
            // running value stays within one byte.
            value = encodedData[index] + value;
            index++;
        }
    }

    /**
     * The listener is kept by ColorAnimation as updateListener, which applyAnimatedValues reads on
     * every frame.
     */
    public ScaleAnimation(@NonNull ValueController.UpdateListener updateListener) {
        super(updateListener);
    }

    // Reports whether the given colors, radius or scale factor differ from the current ones.
    public static Object checkChanged(Object[] args, int dispatchKey, int dispatchCheck, int dispatchHint) {
        // args must hold the animation at 0, then width, height and radius as Numbers at 1 to 3
        // and the scale factor at 4; any other layout fails with a cast or index exception. The
        // checks run in that order and the first difference found returns TRUE.
        ScaleAnimation animation = (ScaleAnimation) args[0];
        int width = ((Number) args[1]).intValue();
        int height = ((Number) args[2]).intValue();
        int radius = ((Number) args[3]).intValue();
        float scaleFactor = ((Number) args[4]).floatValue();
        if (animation.width != width) {
            return Boolean.TRUE;
        }

        if (animation.height != height) {
            return Boolean.TRUE;
        }

        if (animation.radius != radius) {
            progressB = (progressA + 63) % 128;
            return Boolean.TRUE;
        }

        // Floats are compared exactly, so a NaN scale factor always counts as different. When only
        // the scale factor differs, the answer follows the parity of progressB + 99, which is also
        // stored into progressA.
        if (animation.scaleFactor != scaleFactor) {
            int counter = progressB + 99;
            progressA = counter % 128;
            if (counter % 2 != 0) {
                return Boolean.FALSE;
            }
            else {
                return Boolean.TRUE;
            }
        }

        // All four values match, so setup leaves the animator's holders as they are.
        return Boolean.FALSE;
    }

    /**
     * Each frame reads four animated ints by name; the names from decryptChars must match those
     * given to the holders in setup, because getAnimatedValue returns null for an unknown name and
     * the Integer unboxing then throws NullPointerException.
     */
    private void applyAnimatedValues(@NonNull ValueAnimator animation) {
        progressB = (progressA + 79) % 128;
        int[] colorParams = {};
        Object[] colorName = new Object[1];
        decryptChars("", colorParams, true, colorName);
        int colorChange = ((Integer) animation.getAnimatedValue(((String) colorName[0]).intern())).intValue();
        int[] colorReverseParams = {};
        Object[] colorReverseName = new Object[1];
        decryptChars("", colorReverseParams, false, colorReverseName);
        int colorReverseChange = ((Integer) animation.getAnimatedValue(((String) colorReverseName[0]).intern())).intValue();
        int[] radiusParams = {};
        Object[] radiusName = new Object[1];
        decryptChars("", radiusParams, false, radiusName);
        int radiusChange = ((Integer) animation.getAnimatedValue(((String) radiusName[0]).intern())).intValue();
        int[] radiusReverseParams = {};
        Object[] radiusReverseName = new Object[1];
        decryptChars("", radiusReverseParams, false, radiusReverseName);
        int radiusReverseChange = ((Integer) animation.getAnimatedValue(((String) radiusReverseName[0]).intern())).intValue();
        // All four fields are stored before the listener is called, so the listener sees one
        // consistent frame.
        this.value.setColor(colorChange);
        this.value.setColorReverse(colorReverseChange);
        this.value.setRadius(radiusChange);
        this.value.setRadiusReverse(radiusReverseChange);
        ValueController.UpdateListener listener = this.updateListener;
        // Without a listener the frame is still written into value but nobody is notified.
        if (listener != null) {
            progressA = (progressB + 109) % 128;
            listener.onValueUpdated(this.value);
            progressA = (progressB + 115) % 128;
        }
    }

    /**
     * Runs from the static initializer before any decoding, so decodeString sees this table rather
     * than null.
     */
    public static void initEncodedData() {
        ScaleAnimation.encodedData = new byte[]{};
        ScaleAnimation.keyValue = 203;
    }

    public static void initEncodedChars() {
        ScaleAnimation.encodedChars = new char[]{};
    }

    /**
     * Boxes the arguments into the Object[] layout that checkChanged unpacks; the three trailing
     * ints are fixed constants and the width.
     */
    private boolean valuesChanged(int width, int height, int radius, float scaleFactor) {
        return ((Boolean) ScaleAnimation.checkChanged(new Object[]{this, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(radius), Float.valueOf(scaleFactor)}, 1047214384, -1047214384, width)).booleanValue();
    }

    @NonNull
    public final ScaleAnimation setup(int width, int height, int radius, float scaleFactor) {
        // Nothing is stored when the parent's animator is still null or nothing changed, so
        // calling setup before an animator exists has no effect on width, height, radius or
        // scaleFactor.
        progressB = (progressA + 73) % 128;
        if (this.animator != null && this.valuesChanged(width, height, radius, scaleFactor)) {
            progressA = (progressB + 101) % 128;
            // The fields are assigned before the holders are built because createScaleHolder reads
            // radius and scaleFactor when it creates its endpoints.
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.scaleFactor = scaleFactor;
            ((ValueAnimator) this.animator).setValues(new PropertyValuesHolder[]{this.createWidthHolder(false), this.createWidthHolder(true), this.createScaleHolder(false), this.createScaleHolder(true)});
            return this;
        }

        return this;
    }

    @Override
    @NonNull
    public final ValueAnimator createAnimator() {
        // The animator starts with no values; its property holders are supplied later by setup,
        // and every frame is routed to applyAnimatedValues.
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(eventData -> this.applyAnimatedValues(eventData));
        progressA = (progressB + 23) % 128;
        return animator;
    }

    @NonNull
    public PropertyValuesHolder createScaleHolder(boolean reverse) {
        int counter = progressB + 57;
        progressA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        String propertyName;
        int startValue;
        int endValue;
        // The reverse holder runs from radius to radius * scaleFactor and the forward one runs the
        // other way, e.g. radius 8 with factor 1.5 gives 8 to 12 for reverse and 12 to 8 for
        // forward. The cast to int truncates toward zero, so 8 * 1.7 = 13.6 becomes 13.
        if (reverse) {
            int[] nameParams = {};
            Object[] name = new Object[1];
            decryptChars("", nameParams, false, name);
            propertyName = ((String) name[0]).intern();
            startValue = this.radius;
            endValue = (int) (startValue * this.scaleFactor);
        }
        else {
            int[] nameParams = {};
            Object[] name = new Object[1];
            decryptChars("", nameParams, false, name);
            propertyName = ((String) name[0]).intern();
            endValue = this.radius;
            startValue = (int) (endValue * this.scaleFactor);
        }

        // IntEvaluator interpolates between the two ints, which applyAnimatedValues then reads
        // back as Integer.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, new int[]{startValue, endValue});
        holder.setEvaluator(new IntEvaluator());
        progressA = (progressB + 75) % 128;
        return holder;
    }

    @Override
    @NonNull
    public final Animator getAnimator() {
        int counter = progressB + 61;
        progressA = counter % 128;
        if (counter % 2 != 0) {
            this.createAnimator();
            throw null;
        }
        // On the returning branch a new ValueAnimator is built by createAnimator on each call
        // instead of reusing one stored earlier.
        ValueAnimator animator = this.createAnimator();
        progressA = (progressB + 17) % 128;
        return animator;
    }

    // Rebuilds a string from the encoded character table: mask step, rotation, optional reversal and shift.
    private static void decryptChars(String mask, int[] params, boolean reverse, Object[] result) {
        // params holds offset, length, shift and rotation at indices 0 to 3, and the finished
        // string is written to result[0]. Any failure, including a checked exception from a
        // reflective call, is rethrown unchecked.
        try {
            Object maskData = mask;
            int counter = stateB + 47;
            int next = counter % 128;
            stateA = next;
            if (counter % 2 != 0) {
                int unreachable = 76 / 0;
                if (mask != null) {
                    next += 65;
                    stateB = next % 128;
                    maskData = mask.getBytes("");
                }
            }
            else if (mask != null) {
                next += 65;
                stateB = next % 128;
                maskData = mask.getBytes("");
            }

            // When a mask is present, its bytes later choose per position which of two reflective
            // transforms applies: byte value 1 selects one and every other value selects the
            // other.
            byte[] maskBytes = (byte[]) maskData;
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each table character is passed through a static method taking an int and
                // returning a Character, found by reflection. The Method is stored in
                // ReflectionCache.methodCache under a fixed int key, so the lookup runs at most
                // once per key while the cache keeps it.
                if (chars != null) {
                    int charCount = chars.length;
                    char[] mapped = new char[charCount];
                    int position = 0;
                    while (position < charCount) {
                        int parity = stateB + 97;
                        stateA = parity % 128;
                        if (parity % 2 != 0) {
                            char source = chars[position];
                            char charValue;
                            try {
                                Object[] args = {(int) source};
                                Map methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(-988135443);
                                if (cached == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 79, (char) (11005 - TextUtils.indexOf("", "")), MotionEvent.axisFromString("") + 1580);
                                    byte seed = (byte) 0;
                                    cached = loaded.getMethod(decodeString(seed, seed, seed), intType);
                                    methodCache.put(-988135443, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            }
                            catch (Throwable exception) {
                                // A failing reflective call leaves the labelled block, skipping
                                // all remaining steps, and is rethrown below.
                                failure = exception;
                                break decode;
                            }
                            mapped[position] = charValue;
                            position <<= 1;
                        }
                        else {
                            char source = chars[position];
                            char charValue;
                            try {
                                Object[] args = {(int) source};
                                Map methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(-988135443);
                                if (cached == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 79, (char) (11005 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 1579 - Color.argb(0, 0, 0, 0));
                                    byte seed = (byte) 0;
                                    cached = loaded.getMethod(decodeString(seed, seed, seed), intType);
                                    methodCache.put(-988135443, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            }
                            catch (Throwable exception) {
                                failure = exception;
                                break decode;
                            }
                            mapped[position] = charValue;
                            position++;
                        }
                    }

                    chars = mapped;
                }

                // Copies the slice from offset to offset + length; offset + length must not exceed
                // the table length or arraycopy throws.
                char[] output = new char[length];
                System.arraycopy(chars, offset, output, 0, length);
                if (maskBytes != null) {
                    int parity = stateA + 1;
                    stateB = parity % 128;
                    char[] decoded;
                    if (parity % 2 == 0) {
                        decoded = new char[length];
                        holder.index = 1;
                    }
                    else {
                        decoded = new char[length];
                        holder.index = 0;
                    }

                    // Each decoded char depends on the current char and on the previous decoded
                    // char, so the characters form a chain and must be processed in order.
                    char previous = '\0';
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            output = decoded;
                            break;
                        }
                        if (maskBytes[position] == 1) {
                            stateA = (stateB + 5) % 128;
                            char current = output[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(-1513621233);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(74 - View.MeasureSpec.getSize(0), (char) (30964 - ExpandableListView.getPackedPositionChild(0L)), 371 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", intType, intType);
                                    methodCache.put(-1513621233, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            }
                            catch (Throwable exception) {
                                failure = exception;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        else {
                            char current = output[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(-152933715);
                                if (cached == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(Color.alpha(0) + 39, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17520), Color.green(0) + 1993);
                                    byte size = (byte) ScaleAnimation.encodedData.length;
                                    cached = loaded.getMethod(decodeString((byte) 0, size, (byte) (size - 4)), intType, intType);
                                    methodCache.put(-152933715, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            }
                            catch (Throwable exception) {
                                failure = exception;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }

                        // The loop body never increments holder.index itself; progress relies on
                        // the reflective call below, which receives holder for both arguments.
                        previous = decoded[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map methodCache = ReflectionCache.methodCache;
                            Object cached = methodCache.get(656832001);
                            if (cached == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 43, (char) (TextUtils.getOffsetAfter("", 0) + 48504), (android.os.Process.myTid() >> 22) + 2072);
                                byte seed = (byte) 0;
                                byte nextSeed = (byte) (seed + 1);
                                cached = loaded.getMethod(decodeString(seed, nextSeed, (byte) (nextSeed - 1)), Object.class, Object.class);
                                methodCache.put(656832001, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        }
                        catch (Throwable exception) {
                            failure = exception;
                            break decode;
                        }
                    }
                }

                // On the second branch this is a left rotation by rotation places: for length 5
                // and rotation 2, "abcde" becomes "cdeab", with "ab" copied to positions 3 and 4
                // and "cde" to positions 0 to 2. rotation must not exceed length.
                if (rotation > 0) {
                    int parity = stateB + 53;
                    stateA = parity % 128;
                    if (parity % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(output, 1, copy, 1, length);
                        System.arraycopy(copy, 0, output, length << rotation, rotation);
                        System.arraycopy(copy, rotation, output, 0, length >> rotation);
                    }
                    else {
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, output, split, rotation);
                        System.arraycopy(copy, rotation, output, 0, split);
                    }
                }

                // Writes output[length - position - 1] into each position, with holder.index as
                // the counter, e.g. "cdeab" becomes "baedc".
                if (reverse) {
                    int parity = stateA + 105;
                    int nextState = parity % 128;
                    stateB = nextState;
                    char[] reversed;
                    int start;
                    if (parity % 2 == 0) {
                        reversed = new char[length];
                        start = 1;
                    }
                    else {
                        reversed = new char[length];
                        start = 0;
                    }

                    holder.index = start;
                    nextState += 63;
                    stateA = nextState % 128;
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = output[length - position - 1];
                        position++;
                        holder.index = position;
                    }

                    output = reversed;
                }

                // Subtracts params[2] from every char, e.g. 'd' (100) with shift 3 becomes 'a'
                // (97); char arithmetic wraps modulo 65536 when the shift exceeds the char's
                // value.
                if (shift > 0) {
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        output[position] -= params[2];
                        position++;
                        holder.index = position;
                    }
                }

                result[0] = new String(output);
                return;
            }

            // Reflective invoke wraps the called method's exception in an
            // InvocationTargetException, so the cause is thrown in its place when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }

            throw failure;
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable leaves unchanged even when
        // it is a checked exception. The RuntimeException return type is never produced; it only
        // lets callers write throw before the call.
        throw (T) thrown;
    }
}
