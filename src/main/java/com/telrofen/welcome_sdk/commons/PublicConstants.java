/*
 * Holds three public string constants, each computed once in the static initializer by running
 * decode on fixed key, seed and offset arguments and interning the result. initBytes and initKeys
 * have to run first, because decodeName reads encodedBytes and decode folds keyA, keyChar and
 * keyLong into every output character. decode works on copies of the key and seed characters. For
 * each encoded character it calls four static methods found by reflection, and these share one
 * DecoderState. The methods are looked up through MethodLookupCache.cache by fixed integer ids and
 * stored there the first time. Any throwable, checked or not, is passed on unchecked through
 * rethrow.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecoderState;

import java.lang.reflect.Method;
import java.util.Map;

import com.telrofen.welcome_sdk.MethodLookupCache;

@Keep
public class PublicConstants
{
    public static final String DEFAULT_REGION_EMOJI;
    public static final String DEFAULT_REGION_LABEL;
    public static final String DEFAULT_REGION_ISO_CODE;
    /**
     * decoderCounter and decoderToggle are rewritten throughout decode, each as a sum of the other
     * plus a constant, taken mod 128.
     */
    private static int decoderCounter;
    private static int decoderToggle;
    private static int staticInitToggle;
    private static int staticInitCounter;

    static
    {
        // Order matters here: the byte table and counters are set before decoding starts, and
        // initKeys must run before the first decode call.
        initBytes();
        decoderToggle = 0;
        decoderCounter = 1;
        staticInitToggle = 0;
        staticInitCounter = 1;
        initKeys();
        // The shifted key-code value plus a constant is cast to char, which keeps only its low 16
        // bits.
        char emojiKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 61989);
        float minVolume = AudioTrack.getMinVolume();
        // Maps minVolume to its sign: 1 if positive, 0 if zero, and -1 otherwise, including NaN.
        int emojiOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] emojiResult = new Object[1];
        decode(emojiKey, "", "\0\0\0\0", emojiOffset, "", emojiResult);
        DEFAULT_REGION_EMOJI = ((String) emojiResult[0]).intern();
        char labelKey = (char) (16875 - TextUtils.lastIndexOf("", '0', 0, 0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Subtracts the sign of the elapsed time from 1, so a positive reading gives 0 and a zero
        // reading gives 1.
        int labelOffset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] labelResult = new Object[1];
        decode(labelKey, "", "\0\0\0\0", labelOffset, "", labelResult);
        DEFAULT_REGION_LABEL = ((String) labelResult[0]).intern();
        char isoCodeKey = (char) (19982 - View.getDefaultSize(0, 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int isoCodeOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1407240908;
        Object[] isoCodeResult = new Object[1];
        decode(isoCodeKey, "", "\0\0\0\0", isoCodeOffset, "", isoCodeResult);
        DEFAULT_REGION_ISO_CODE = ((String) isoCodeResult[0]).intern();
        int check = staticInitCounter + 65;
        staticInitToggle = check % 128;
        if (check % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Sets the three key fields that decode mixes into each output character through the same
     * 64-bit mask.
     */
    public static void initKeys()
    {
        keyA = -729108092;
        keyChar = '\u1368';
        keyLong = -6503645603329928344L;
    }

    /**
     * The result is returned through output[0], not as a return value. firstKey changes the first
     * key character, and seedOffset changes the third seed character.
     */
    private static void decode(char firstKey, String encoded, String seed, int seedOffset, String keyText,
        Object[] output)
    {
        try
        {
            Object keySource;
            if (keyText != null)
            {
                int flow = decoderCounter + 73;
                decoderToggle = flow % 128;
                if (flow % 2 != 0)
                {
                    keyText.toCharArray();
                    throw null;
                }
                keySource = keyText.toCharArray();
            }
            else
            {
                keySource = keyText;
            }
            // Each of the three input strings becomes a char array, and a null string stays null.
            char[] keyChars = (char[]) keySource;
            Object seedSource;
            if (seed != null)
            {
                decoderCounter = (decoderToggle + 57) % 128;
                seedSource = seed.toCharArray();
            }
            else
            {
                seedSource = seed;
            }
            char[] seedChars = (char[]) seedSource;
            Object encodedSource;
            if (encoded != null)
            {
                int flow = decoderToggle + 51;
                decoderCounter = flow % 128;
                if (flow % 2 == 0)
                {
                    encoded.toCharArray();
                    throw null;
                }
                encodedSource = encoded.toCharArray();
            }
            else
            {
                encodedSource = encoded;
            }
            char[] encodedChars = (char[]) encodedSource;
            // state.index is the loop counter, and state.value is read back after the reflective
            // calls. Both are shared with the called methods through the argument array.
            DecoderState state = new DecoderState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            // Copies are made because keyCopy and seedCopy are changed in place below, both before
            // the loop and at the end of each round.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= firstKey;
            // Adds seedOffset to the third seed character and wraps the sum to 16 bits, so seed
            // must have at least three characters.
            seedCopy[2] += (char) seedOffset;
            int length = encodedChars.length;
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length)
            {
                decoderCounter = (decoderToggle + 105) % 128;
                Map<Integer, Object> cache;
                int seedIndex;
                try
                {
                    Object[] arguments = {state};
                    cache = MethodLookupCache.cache;
                    // On a cache miss, the owner class is resolved from three computed arguments,
                    // its public one-argument method is fetched, and the method is stored under
                    // the same id so later rounds skip the lookup.
                    Object method = cache.get(1316517256);
                    if (method == null)
                    {
                        char classKey = (char) Color.red(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) MethodLookupCache.resolveClass(classKey,
                            35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionChild(0L) + 1517)).getMethod("", Object.class);
                        cache.put(1316517256, method);
                    }
                    // invoke is given a null receiver, so the method must be static. Its Integer
                    // result is used below as an index into seedCopy.
                    seedIndex = (Integer) ((Method) method).invoke(null, arguments);
                }
                catch (Throwable e)
                {
                    // Reflection wraps the target's exception in InvocationTargetException, so the
                    // cause is rethrown when present. Lookup failures that have no cause are
                    // rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                int keyPosition;
                try
                {
                    Object[] arguments = {state};
                    Object method = cache.get(1642433185);
                    if (method == null)
                    {
                        Class ownerClass = (Class) MethodLookupCache.resolveClass(
                            (char) (31960 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 32, KeyEvent.normalizeMetaState(0) + 184);
                        byte start = (byte) -1;
                        byte next = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, next, (byte) (next + 1), name);
                        method = ownerClass.getMethod((String) name[0], Object.class);
                        cache.put(1642433185, method);
                    }
                    keyPosition = (Integer) ((Method) method).invoke(null, arguments);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // The key is cycled with period 4, so index 5 reads keyCopy[1]. The char is
                // widened to int before the multiply, so the product does not wrap at 16 bits.
                int mixedKey = keyCopy[state.index % 4] * 32718;
                char seedChar = seedCopy[seedIndex];
                try
                {
                    Object[] arguments = new Object[3];
                    arguments[2] = (int) seedChar;
                    arguments[1] = mixedKey;
                    arguments[0] = state;
                    Object method = cache.get(1306760380);
                    if (method == null)
                    {
                        Class ownerClass = (Class) MethodLookupCache.resolveClass(
                            (char) (View.resolveSize(0, 0) + 29755),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 37, 286 - View.getDefaultSize(0, 0));
                        byte start = (byte) -1;
                        byte next = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, next, (byte) next, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = ownerClass.getMethod(methodName, parameterTypes);
                        cache.put(1306760380, method);
                    }
                    ((Method) method).invoke(null, arguments);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                int mixedSeed = keyCopy[keyPosition] * 32718;
                char seedValue = seedCopy[seedIndex];
                char nextSeed;
                try
                {
                    Object[] arguments = new Object[2];
                    arguments[1] = (int) seedValue;
                    arguments[0] = mixedSeed;
                    Object method = cache.get(2118546050);
                    if (method == null)
                    {
                        Class ownerClass = (Class) MethodLookupCache.resolveClass((char) View.getDefaultSize(0, 0),
                            MotionEvent.axisFromString("") + 43, 1549 - TextUtils.indexOf("", '0', 0, 0));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = ownerClass.getMethod("", parameterTypes);
                        cache.put(2118546050, method);
                    }
                    // The returned Character is unboxed and becomes the new seed entry.
                    nextSeed = (Character) ((Method) method).invoke(null, arguments);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // The seed and key slots at keyPosition are overwritten, so later rounds depend on
                // every earlier one and characters cannot be decoded out of order.
                seedCopy[keyPosition] = nextSeed;
                char current = keyCopy[keyPosition] = state.value;
                int position = state.index;
                // Each output character is the updated key character XORed with the encoded
                // character and with three values taken from keyLong, keyA and keyChar after
                // unmasking. The final cast keeps the low 16 bits.
                result[position] = (char) (int) (current ^ encodedChars[position] ^ (keyLong ^ 0xa5be68c8147d1368L)
                    ^ (int) (keyA ^ 0xa5be68c8147d1368L)
                    ^ (char) (int) (keyChar ^ 0xa5be68c8147d1368L));
                state.index = position + 1;
            }
            String decoded = new String(result);
            int flow = decoderCounter + 51;
            decoderToggle = flow % 128;
            if (flow % 2 != 0)
            {
                throw null;
            }
            // output[0] is written only after the whole loop finishes, so a failure partway
            // through leaves it unchanged.
            output[0] = decoded;
        }
        catch (Throwable undeclared)
        {
            // rethrow never returns normally. Writing throw in front of it tells the compiler this
            // path ends, and the original throwable reaches the caller without being wrapped.
            throw rethrow(undeclared);
        }
    }

    public static int keyIndex;
    private static char keyChar;
    private static long keyLong;

    private static int keyA;

    /**
     * Fills the table that decodeName reads, and it runs first in the static initializer.
     */
    public static void initBytes()
    {
        encodedBytes = new byte[]
            {
            };
        keyIndex = 35;
    }

    public static byte[] encodedBytes;

    /**
     * Builds a string of 1 - count * 4 bytes. The first byte comes from offset, and each later
     * byte adds the next table entry to a running value.
     */
    private static void decodeName(byte start, short count, byte offset, Object[] output)
    {
        // With count 0 the length is 1, so only the first byte is written and the table is never
        // read.
        int index = start + 4;
        int value = offset * 2 + 103;
        int length = 1 - count * 4;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[length];
        int position;
        // When the table is null, the starting value is shifted by index. Both branches start
        // writing at position 0.
        if (source == null)
        {
            value = index + value;
            position = 0;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length)
            {
                // This String constructor sets the high byte of each char to 0 and takes its low
                // byte from the byte array.
                output[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[index];
            position = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
