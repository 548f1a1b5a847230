/*
 * Overlay view that draws two half-transparent rectangles, one red and one green, each with a
 * label at its top-left and bottom-right corner, from coordinate fields held on the instance.
 * Every constructor runs init, which prepares both paints, and onDraw draws each rectangle as four
 * lines plus its two labels. setSize acts only on its first call: it logs the given size with a
 * message produced by decrypt and stores how the view's measured size compares to it. decrypt runs
 * a 16-round Feistel-style block transform whose helper methods are looked up by reflection and
 * cached in a map shared with CommonConfigBuilder.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.lang.reflect.Method;
import java.util.Map;

import logging.Logger2;

public class DebugRectView extends View {
    private static byte[] encodedBytes = null;
    private static int decodeBase = 0;
    // Opaque counters that only steer control flow.
    private static int cipherFlowState;
    private static int cipherFlowCounter;
    private static int flowState;
    private static int flowCounter;
    /**
     * Each entry is passed through a reflectively resolved decoder before use. The decoded keys
     * become the round keys, and decrypt indexes positions 0 to 17, so at least 18 entries are
     * needed.
     */
    private static int[] cipherKeys;
    private Paint redPaint;
    private Paint greenPaint;
    private String redTopLabel;
    private String redBottomLabel;
    private String greenTopLabel;
    private String greenBottomLabel;
    /**
     * Edges of the red rectangle in view pixels, read directly by onDraw.
     */
    private float redLeft;
    private float redTop;
    private float redRight;
    private float redBottom;
    /**
     * Edges of the green rectangle in view pixels, read directly by onDraw.
     */
    private float greenLeft;
    private float greenTop;
    private float greenRight;
    private float greenBottom;
    /**
     * Ratio of the view's size to the size passed to setSize, written once.
     */
    private float widthScale;
    private float heightScale;
    /**
     * Set by the first setSize call so later calls leave the scales and log untouched.
     */
    private boolean sizeSet;

    static {
        // Runs first so encodedBytes is in place before any decrypt call reaches decodeName.
        initDecodeTable();
        cipherFlowState = 0;
        cipherFlowCounter = 1;
        flowState = 0;
        flowCounter = 1;
        cipherKeys = new int[]{};
    }

    // Builds a reflective method name from encodedBytes.
    private static String decodeName(int length, short offset, int base) {
        // Each output byte is a running sum: it starts at base + 65, and each later byte adds the
        // next table entry from offset + 5 onward.
        int value = base + 65;
        // The result always has length * 3 + 1 bytes, because the loop stops after writing
        // position lastIndex.
        int lastIndex = length * 3;
        int index = offset + 4;
        byte[] table = encodedBytes;
        byte[] bytes = new byte[lastIndex + 1];
        int pos;
        if (table == null) {
            value = index + lastIndex;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (pos == lastIndex) {
                // The hibyte constructor maps each byte to a char with high byte 0, so bytes act
                // as ISO-8859-1 characters.
                return new String(bytes, 0);
            }
            byte b = table[index];
            pos++;
            value = b + value;
        }
    }

    public DebugRectView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.redTopLabel = "";
        this.redBottomLabel = "";
        this.greenTopLabel = "";
        this.greenBottomLabel = "";
        this.redPaint = new Paint();
        // These ARGB ints are opaque red (0xFFFF0000) and green (0xFF00FF00). setAlpha(128) must
        // come after setColor, because setColor replaces the alpha too; the pair leaves both
        // paints about half transparent.
        this.redPaint.setColor(-65536);
        this.redPaint.setAlpha(128);
        // Stroke width sets the thickness of the drawLine edges, and text size sets the height of
        // the labels.
        this.redPaint.setStrokeWidth(8.0f);
        this.redPaint.setTextSize(48.0f);
        this.greenPaint = new Paint();
        this.greenPaint.setColor(-16711936);
        this.greenPaint.setAlpha(128);
        this.greenPaint.setStrokeWidth(8.0f);
        this.greenPaint.setTextSize(48.0f);
        flowCounter = (flowState + 75) % 128;
    }

    // Decrypts data block by block into out[0]; the round helpers are resolved by reflection.
    private static void decrypt(int[] data, int length, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = DebugRectView.cipherKeys;
            Class<Integer> intType = int.class;
            Throwable error;
            keyLoad: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int k = 0;
                    // Replaces each raw key with the decoder's result. Any failure leaves keyLoad
                    // with the throwable kept in error.
                    while (k < keyCount) {
                        cipherFlowCounter = (cipherFlowState + 105) % 128;
                        int key = keys[k];
                        int decoded;
                        try {
                            Object[] args = {key};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The Method is resolved once and cached under this int key. Both key
                            // loops share the entry, so whichever resolves first serves the other.
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22)
                                        + 51, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        746 - (android.os.Process.myTid() >> 22));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 4)), intType);
                                methodCache.put(-676345893, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break keyLoad;
                        }
                        decodedKeys[k] = decoded;
                        k++;
                        cipherFlowCounter = (cipherFlowState + 3) % 128;
                    }
                    cipherFlowState = (cipherFlowCounter + 49) % 128;
                    keys = decodedKeys;
                }
                // The round key array is sized from the decoded key list and then filled from a
                // second decoding of cipherKeys.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = DebugRectView.cipherKeys;
                if (sourceKeys != null) {
                    int step = cipherFlowState + 11;
                    cipherFlowCounter = step % 128;
                    int sourceCount;
                    int[] decodedSource;
                    int j;
                    if (step % 2 == 0) {
                        sourceCount = sourceKeys.length;
                        decodedSource = new int[sourceCount];
                        j = 1;
                    } else {
                        sourceCount = sourceKeys.length;
                        decodedSource = new int[sourceCount];
                        j = 0;
                    }
                    for (; j < sourceCount; j++) {
                        int key = sourceKeys[j];
                        int decoded;
                        try {
                            Object[] args = {key};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(MotionEvent.axisFromString("") + 52,
                                        (char) Color.argb(0, 0, 0, 0),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 746);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 4)), intType);
                                methodCache.put(-676345893, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break keyLoad;
                        }
                        decodedSource[j] = decoded;
                    }
                    cipherFlowCounter = (cipherFlowState + 115) % 128;
                    sourceKeys = decodedSource;
                }
                // Copies keyCount entries, so the source array must be at least as long as the
                // first key list.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    // The loop rereads state.index on each pass, so the index has to move forward
                    // between passes for the loop to end.
                    if (index < data.length) {
                        cipherFlowCounter = (cipherFlowState + 111) % 128;
                        // data is read two ints per block, so an odd data length would read past
                        // the end on the last block.
                        int word = data[index];
                        char high = block[0] = (char) (word >> 16);
                        char low = block[1] = (char) word;
                        char high2 = block[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char low2 = block[3] = (char) data[index];
                        // The halves rebuild the 32-bit words. For example, word 0x12345678 splits
                        // into chars 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 gives it back
                        // as left.
                        state.left = (high << 16) + low;
                        state.right = (high2 << 16) + low2;
                        // The round keys are transformed before and after each block, so each
                        // block sees a key state that depends on every earlier block.
                        CipherState.transformKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs the left half with that round's key and feeds the
                            // mixed value, along with the state, to the reflective round function.
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(51
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (char) Color.blue(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 746);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                            Object.class, intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            // Feistel swap: the old right half becomes the new left, and the round
                            // output becomes the new right.
                            state.left = state.right;
                            state.right = next;
                        }
                        // Undoes the swap of the 16th round, then whitens the halves with round
                        // keys 16 and 17.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.transformKeys(roundKeys);
                        // For a block starting at data index i, its four chars land in result[2i]
                        // to result[2i + 3], so blocks two ints apart fill result without gaps.
                        int outIndex = state.index;
                        result[outIndex * 2] = block[0];
                        result[outIndex * 2 + 1] = block[1];
                        result[outIndex * 2 + 2] = block[2];
                        result[outIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(50
                                        - (android.os.Process.myPid() >> 22),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        3217 - Gravity.getAbsoluteGravity(0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeName(zero, minusOne, (byte) -minusOne), Object.class,
                                        Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first length chars form the output; any chars after them are
                    // dropped.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps a target's exception in InvocationTargetException, so the
            // cause is rethrown when present to surface the real failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Throwables from the whole body, including the rethrown cause, leave unchanged and
            // without a checked declaration.
            throw sneakyThrow(undeclared);
        }
    }

    public static void initDecodeTable() {
        encodedBytes = new byte[]{};
        decodeBase = 100;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        flowCounter = (flowState + 99) % 128;
        // drawText places its y at the baseline, so the top label sits just above the top edge
        // starting at the left corner. The bottom label starts at the right corner on the bottom
        // edge and extends outward, since the default alignment is left.
        canvas.drawText(this.redTopLabel, this.redLeft, this.redTop, this.redPaint);
        canvas.drawText(this.redBottomLabel, this.redRight, this.redBottom, this.redPaint);
        // Each rectangle is outlined as top, bottom, left and right lines using the paint's
        // 8-pixel stroke.
        canvas.drawLine(this.redLeft, this.redTop, this.redRight, this.redTop, this.redPaint);
        canvas.drawLine(this.redLeft, this.redBottom, this.redRight, this.redBottom, this.redPaint);
        canvas.drawLine(this.redLeft, this.redTop, this.redLeft, this.redBottom, this.redPaint);
        canvas.drawLine(this.redRight, this.redTop, this.redRight, this.redBottom, this.redPaint);
        canvas.drawText(this.greenTopLabel, this.greenLeft, this.greenTop, this.greenPaint);
        canvas.drawText(this.greenBottomLabel, this.greenRight, this.greenBottom, this.greenPaint);
        canvas.drawLine(this.greenLeft, this.greenTop, this.greenRight, this.greenTop, this.greenPaint);
        canvas.drawLine(this.greenLeft, this.greenBottom, this.greenRight, this.greenBottom, this.greenPaint);
        canvas.drawLine(this.greenLeft, this.greenTop, this.greenLeft, this.greenBottom, this.greenPaint);
        canvas.drawLine(this.greenRight, this.greenTop, this.greenRight, this.greenBottom, this.greenPaint);
        flowState = (flowCounter + 105) % 128;
    }

    @Override // android.view.View
    public void onSizeChanged(int we, int he, int oldw, int oldh) {
        flowCounter = (flowState + 85) % 128;
        // Forwards size changes so View can update its own state.
        super.onSizeChanged(we, he, oldw, oldh);
        int i = flowCounter + 101;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 93 / 0;
        }
    }

    public void setSize(float w, float h) {
        int i = (flowState + 99) % 128;
        flowCounter = i;
        // Only the first call has any effect; repeated calls with other sizes are ignored.
        if (!this.sizeSet) {
            i += 15;
            flowState = i % 128;
            int[] iArr = {};
            int length = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] objArr = new Object[1];
            decrypt(iArr, length, objArr);
            // The decrypted text is interned and passed to Logger2.d with the requested width and
            // height.
            Logger2.d(((String) objArr[0]).intern(), w, h);
            this.sizeSet = true;
            // Example: a view 1080 pixels wide given w = 540 yields widthScale 2.0. Before layout,
            // getWidth() is 0, so the scales become 0 and stay 0 because sizeSet is already true.
            // A zero w or h gives an infinite or NaN scale under float division.
            this.widthScale = getWidth() / w;
            this.heightScale = getHeight() / h;
        }
    }

    public DebugRectView(Context context, AttributeSet attrs) {
        // Inflation constructor; it also runs init so paints exist before the first onDraw.
        super(context, attrs);
        init();
    }

    public DebugRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
