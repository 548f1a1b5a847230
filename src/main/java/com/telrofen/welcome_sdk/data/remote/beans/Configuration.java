/*
 * Carries one configuration record (id, API key, name, description, modules, liveness, session
 * count, platforms, active flag), set through the full constructor and read back through getters
 * that return the stored references. The getters and toString also step static counters modulo 128
 * that every instance shares. toString labels each field with a string built by decryptString,
 * which pushes each input character through methods found by reflection, caches those methods in
 * ReflectionCache.methodCache and XORs the results with secretMask. decodeChunk rebuilds those
 * method names from scrambledBytes, which the static initializer fills through initScrambleData
 * before the class is used.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import com.telrofen.welcome_sdk.ReflectionCache;

@Keep
public class Configuration {
    /**
     * Source bytes for decodeChunk, assigned in initScrambleData; reads start a few positions in,
     * so longer names need a longer array.
     */
    public static byte[] scrambledBytes;
    public static int scrambleSeed;
    // Counters for the obfuscated control-flow checks.
    private static int stepCounter;
    private static int stepIndex;
    private static int guardCounter;
    private static int guardIndex;
    /**
     * Combined with a fixed constant and XORed into each value the per-character method returns;
     * assigned in the static initializer after initScrambleData.
     */
    private static long secretMask;
    /**
     * Package-private state filled by the nine-argument constructor; the no-argument constructor
     * leaves these null and active false.
     */
    String apiKey;
    boolean active;
    String description;
    String id;
    String liveness;
    List<String> modules;
    String name;
    Integer numberOfSessions;
    List<String> platforms;

    // Decodes an obfuscated string with the given key into result[0].
    private static void decryptString(String s, int key, Object[] result) {
        // The outer try turns any Throwable from the reflected calls, checked ones included, into
        // an unchecked throw through rethrow, so callers need no throws clause.
        try {
            Object source;
            // A null s leaves source null, so reading chars.length below throws
            // NullPointerException, which rethrow passes on.
            if (s != null) {
                int next = stepCounter + 5;
                stepIndex = next % 128;
                if (next % 2 == 0) {
                    source = s.toCharArray();
                    int trap = 3 / 0;
                } else {
                    source = s.toCharArray();
                }
            } else {
                source = s;
            }
            char[] chars = (char[]) source;
            // DecodeState carries the key and a running index into the reflected methods; both
            // loops read decodeState.index and nothing here advances it, so they end only if the
            // reflected call moves it forward.
            DecodeState decodeState = new DecodeState();
            decodeState.key = key;
            int length = chars.length;
            long[] mixed = new long[length];
            decodeState.index = 0;
            while (true) {
                int index = decodeState.index;
                if (index < chars.length) {
                    char c = chars[index];
                    Map<Integer, Object> cache;
                    long mixedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        args[0] = (int) c;
                        cache = ReflectionCache.methodCache;
                        // Lookups go through the shared cache under a fixed key, so class
                        // resolution and getMethod run only while the cache has no entry yet.
                        Object method = cache.get(1046202843);
                        if (method == null) {
                            // On usual devices the fling velocity is below 65536, so the shift
                            // gives 0 and classKey is 30815; PointF.length(0, 0) is 0, giving 18,
                            // and the positive action-key timeout gives 622.
                            char classKey = (char) (30815 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classKey,
                                    (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 18,
                                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 621);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] nameHolder = new Object[1];
                            // With count 0, decodeChunk writes its first byte and stops, so
                            // scrambledBytes is not read and the method name has one character.
                            decodeChunk(first, second, (byte) second, nameHolder);
                            // The method must be static, since it is invoked with a null receiver,
                            // and must return a Long for the cast below.
                            method = owner.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                            cache.put(1046202843, method);
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Changing secretMask or the constant alters every value stored in mixed.
                    mixed[index] = mixedValue ^ (secretMask ^ 0x2463abf52c0bfdcdL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = cache.get(877460609);
                        if (method == null) {
                            // Pressed-state duration is far below 65536, so classKey is 0; thread
                            // CPU time is never below zero, so the third argument is 507.
                            char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int nameLength = 27 - TextUtils.getOffsetAfter("", 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classKey, nameLength,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 506);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameHolder = new Object[1];
                            decodeChunk(first, second, (byte) second, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(877460609, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue rereads decodeState.index, so progress rests wholly on the call
                        // just made.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Second pass: restart the shared index and copy each mixed value into a char.
                char[] decoded = new char[length];
                decodeState.index = 0;
                // stepCounter and stepIndex only feed the parity tests in this method and are
                // shared by every caller.
                stepCounter = (stepIndex + 23) % 128;
                while (true) {
                    int position = decodeState.index;
                    if (position < chars.length) {
                        int next = stepCounter + 11;
                        stepIndex = next % 128;
                        if (next % 2 == 0) {
                            decoded[position] = (char) (int) mixed[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = decodeState;
                                args[0] = decodeState;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                // All three lookups of this method share cache key 877460609, so
                                // whichever runs first fixes the method the others reuse.
                                Object method = cache.get(877460609);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                            (char) TextUtils.indexOf("", "", 0), Color.red(0) + 27,
                                            TextUtils.lastIndexOf("", '0', 0) + 508);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameHolder = new Object[1];
                                    decodeChunk(first, second, (byte) second, nameHolder);
                                    method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    cache.put(877460609, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int trap = 71 / 0;
                            continue;
                        }
                        // The cast keeps the low 16 bits of the long, so high bits left by the XOR
                        // are dropped.
                        decoded[position] = (char) (int) mixed[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(877460609);
                            if (method == null) {
                                // Double-tap timeout shifted by 16 gives 0 on usual values,
                                // complexToFloat(0) is 0 so the second argument is 27, and
                                // resolveSizeAndState(0, 0, 0) returns 0, giving 507.
                                char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float complexValue = TypedValue.complexToFloat(0);
                                Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classKey,
                                        (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 27,
                                        507 - View.resolveSizeAndState(0, 0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameHolder = new Object[1];
                                decodeChunk(first, second, (byte) second, nameHolder);
                                method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                cache.put(877460609, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The built string goes back through result[0] rather than a return value.
                    result[0] = new String(decoded);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw tells the compiler this path ends.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflected method name from scrambledBytes into result[0].
    private static void decodeChunk(int seed, byte offset, short count, Object[] result) {
        // The start byte is 110 minus twice seed, the read position starts at 3 minus twice
        // offset, and count*4 is the last output index, so out holds count*4+1 bytes.
        int value = ((-seed) * 2) + 110;
        int position = ((-offset) * 2) + 3;
        int end = count * 4;
        byte[] out = new byte[end + 1];
        byte[] source = scrambledBytes;
        int index = 0;
        // With a null array the start value is negated and shifted by end; only count 0 then
        // succeeds, since any later step reads source and throws NullPointerException.
        if (source == null) {
            value = (-value) + end;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            // position advances before it is read, so the first source byte used sits one past the
            // start; for offset 0 that is index 4, and count n reads n*4 entries.
            position++;
            out[index] = (byte) value;
            if (index == end) {
                // The String(byte[], int) constructor puts hibyte 0 above each byte, so each
                // character is the byte's unsigned value.
                result[0] = new String(out, 0);
                return;
            } else {
                // Each later byte is the previous one minus the next source byte, wrapped by the
                // byte cast.
                value += -source[position];
                index = nextIndex;
            }
        }
    }

    static {
        // initScrambleData runs first so scrambledBytes is set before any decodeChunk call; the
        // counters and mask follow.
        initScrambleData();
        stepCounter = 0;
        stepIndex = 1;
        guardCounter = 0;
        guardIndex = 1;
        secretMask = -5756218934445877584L;
    }

    /**
     * From the initial guardCounter 0, guardIndex becomes 111 and next is 184, even, so
     * guardCounter becomes 56 and the field is returned.
     */
    public String getLiveness() {
        int index = guardIndex = (guardCounter + 111) % 128;
        String liveness = this.liveness;
        int next = index + 73;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return liveness;
    }

    /**
     * With guardCounter 0, next is 105, odd, so the field is read; guardIndex becomes 105 and
     * guardCounter 124.
     */
    public Integer getNumberOfSessions() {
        int next = guardCounter + 105;
        int index = next % 128;
        guardIndex = index;
        if (next % 2 == 0) {
            throw null;
        }
        Integer numberOfSessions = this.numberOfSessions;
        index += 19;
        guardCounter = index % 128;
        return numberOfSessions;
    }

    /**
     * From guardIndex 1, next is 10 and then index is 110, both even, so guardCounter ends at 110;
     * guardIndex itself is left unchanged.
     */
    public String getApiKey() {
        int index = guardIndex;
        int next = index + 9;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String apiKey = this.apiKey;
        index += 109;
        guardCounter = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return apiKey;
    }

    /**
     * The field is read before the counter step; from guardIndex 1, next is 66, even, so
     * guardCounter becomes 66.
     */
    public String getName() {
        int index = guardIndex;
        String name = this.name;
        int next = index + 65;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 30 / 0;
        }
        return name;
    }

    /**
     * guardIndex is written twice; its final value is guardCounter plus 5, modulo 128, so from 0
     * it ends at 5.
     */
    public boolean isActive() {
        int counter = guardCounter;
        int next = counter + 93;
        guardIndex = next % 128;
        boolean active;
        if (next % 2 == 0) {
            active = this.active;
            int trap = 17 / 0;
        } else {
            active = this.active;
        }
        counter += 5;
        guardIndex = counter % 128;
        return active;
    }

    /**
     * Returns the stored list itself, so callers that change it change this configuration.
     */
    public List<String> getPlatforms() {
        int counter = guardCounter;
        List<String> platforms = this.platforms;
        int next = counter + 73;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return platforms;
    }

    /**
     * The stored list is returned directly; with guardCounter 0, next is 71, odd, so guardIndex
     * becomes 71.
     */
    public List<String> getModules() {
        int next = guardCounter + 71;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.modules;
    }

    /**
     * Only guardIndex changes, to guardCounter plus 89 modulo 128; there is no parity branch here.
     */
    public String getDescription() {
        int counter = guardCounter;
        String description = this.description;
        guardIndex = (counter + 89) % 128;
        return description;
    }

    /**
     * Only guardCounter changes, to guardIndex plus 53 modulo 128; from 1 that is 54.
     */
    public String getId() {
        int index = guardIndex;
        String id = this.id;
        guardCounter = (index + 53) % 128;
        return id;
    }

    /**
     * Stores each argument as given; the lists are kept by reference, so later changes by the
     * caller show through the getters.
     */
    public Configuration(String id, String apiKey, String name, String description, List<String> modules, String liveness, Integer numberOfSessions, List<String> platforms, boolean active) {
        this.id = id;
        this.apiKey = apiKey;
        this.name = name;
        this.description = description;
        this.modules = modules;
        this.liveness = liveness;
        this.numberOfSessions = numberOfSessions;
        this.platforms = platforms;
        this.active = active;
    }

    public Configuration() {
    }

    /**
     * Public and repeatable: each call resets scrambledBytes to an empty array and scrambleSeed to
     * 92, and with an empty array decodeChunk can serve only count 0.
     */
    public static void initScrambleData() {
        scrambledBytes = new byte[]{};
        scrambleSeed = 92;
    }

    @Override
    public String toString() {
        // Each field is appended after a label that decryptString builds from a key computed
        // through platform calls; labels are interned before appending.
        StringBuilder sb = new StringBuilder();
        int idKey = 33922 - TextUtils.indexOf("", '0', 0);
        Object[] idLabel = new Object[1];
        decryptString("", idKey, idLabel);
        sb.append(((String) idLabel[0]).intern());
        sb.append(this.id);
        sb.append('\'');
        int apiKeyKey = TextUtils.indexOf("", "", 0) + 45119;
        Object[] apiKeyLabel = new Object[1];
        decryptString("", apiKeyKey, apiKeyLabel);
        sb.append(((String) apiKeyLabel[0]).intern());
        sb.append(this.apiKey);
        sb.append('\'');
        // The long-press timeout is far below 65536, so the shift gives 0 and nameKey is 24709.
        int nameKey = 24709 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] nameLabel = new Object[1];
        decryptString("", nameKey, nameLabel);
        sb.append(((String) nameLabel[0]).intern());
        sb.append(this.name);
        sb.append('\'');
        // Thread priority lies between -20 and 19, so adding 20 and shifting by 6 gives 0 and
        // descriptionKey is 33149.
        int descriptionKey = 33149 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] descriptionLabel = new Object[1];
        decryptString("", descriptionKey, descriptionLabel);
        sb.append(((String) descriptionLabel[0]).intern());
        sb.append(this.description);
        sb.append('\'');
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and modulesKey is 51473.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int modulesKey = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 51473;
        Object[] modulesLabel = new Object[1];
        decryptString("", modulesKey, modulesLabel);
        sb.append(((String) modulesLabel[0]).intern());
        sb.append(this.modules);
        // The tap timeout is far below 65536, so livenessKey is 709.
        int livenessKey = (ViewConfiguration.getTapTimeout() >> 16) + 709;
        Object[] livenessLabel = new Object[1];
        decryptString("", livenessKey, livenessLabel);
        sb.append(((String) livenessLabel[0]).intern());
        sb.append(this.liveness);
        sb.append('\'');
        // Process ids on usual systems stay below 2^22, so the shift gives 0 and sessionsKey is
        // 49261.
        int sessionsKey = (android.os.Process.myPid() >> 22) + 49261;
        Object[] sessionsLabel = new Object[1];
        decryptString("", sessionsKey, sessionsLabel);
        sb.append(((String) sessionsLabel[0]).intern());
        sb.append(this.numberOfSessions);
        sb.append('\'');
        // Group 0 packs to 0, so platformsKey is 30689.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int platformsKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 30689;
        Object[] platformsLabel = new Object[1];
        decryptString("", platformsKey, platformsLabel);
        sb.append(((String) platformsLabel[0]).intern());
        sb.append(this.platforms);
        // Scroll friction is positive, so activeKey is 48271.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int activeKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48270;
        Object[] activeLabel = new Object[1];
        decryptString("", activeKey, activeLabel);
        sb.append(((String) activeLabel[0]).intern());
        sb.append(this.active);
        sb.append('}');
        String text = sb.toString();
        // Like the getters, toString steps guardCounter from guardIndex, here by 91.
        guardCounter = (guardIndex + 91) % 128;
        return text;
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked or not, leaves
     * undeclared; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
