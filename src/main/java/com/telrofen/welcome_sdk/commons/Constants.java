/*
 * Holds the SDK's shared settings as static fields and fills several of them once, when the class
 * loads. The static block calls initKeys, then loadCharTable, then decodeString five times. Each
 * decodeString call reads a contiguous slice of the char table and runs every char through helper
 * methods that ClassResolver resolves by reflection and caches. The results become
 * authHeaderValue, defaultApiBaseUrl and the three entries of stageApiUrls. The nested Prefs,
 * LoginType and config classes only set their own private counters, tables and seeds in their
 * static blocks, and nothing outside them reads those fields.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Constants {
    /**
     * Public and mutable, like apiKey and storedValue below; this class never assigns any of the
     * three, so each stays null until other code writes it.
     */
    public static String apiUrl;
    public static String apiKey;
    public static String storedValue;
    /**
     * Built at the end of the static block from three decoded strings by Arrays.asList, so the
     * list has a fixed size: set works, add and remove throw UnsupportedOperationException.
     */
    public static List<String> stageApiUrls;
    /**
     * Final, so it is assigned exactly once in the static block, to a new HoldStill instance.
     */
    public static final IdScan.AutocaptureUXMode uxMode;
    /**
     * Counter kept below 128 and written only by the static block and decodeString; decodeString
     * derives stateB from it and then rewrites it from stateB.
     */
    private static int stateA;
    /**
     * Set at the start of each decodeString call from stateA; its parity then fixes which
     * direction that call reads the char table.
     */
    private static int stateB;
    /**
     * Passed unchanged as the mask argument of the per-char mixing call in decodeString;
     * loadCharTable assigns it, so it must run before any decode.
     */
    private static long maskKey;
    /**
     * Source chars for decodeString, sized 1558 by loadCharTable; every start plus length used in
     * the static block must stay within that size.
     */
    private static char[] charTable;
    /**
     * Interned result of the first decodeString call in the static block (start 1403, length 3).
     */
    public static String authHeaderValue;
    /**
     * Set to the empty string in the static block and not changed elsewhere in this class.
     */
    public static String apiBaseUrl;
    /**
     * Interned result of the second decodeString call, which reads the 18 chars that directly
     * follow the first slice.
     */
    public static String defaultApiBaseUrl;
    /**
     * Read by decodeBytes when it builds a method name; initKeys must assign it before the first
     * decode.
     */
    private static byte[] keyBytes;
    private static int keyOffset;

    /**
     * Groups the nested config classes; its own static block fills a separate 1159-char table the
     * first time Prefs is initialized, independent of the outer table.
     */
    public static class Prefs {
        /**
         * Its static block sets counter, fills table through initTable, then derives index from
         * counter.
         */
        public static class ServerConfig {
            private static int counter;
            private static int index;
            private static int[] table;

            
            static {
                counter = 1;
                initTable();
                TextUtils.indexOf("", '0');
                ViewConfiguration.getScrollBarSize();
                SystemClock.currentThreadTimeMillis();
                ViewConfiguration.getDoubleTapTimeout();
                KeyEvent.getDeadChar(0, 0);
                TextUtils.getOffsetBefore("", 0);
                // With counter 1, index becomes (1 + 35) % 128 = 36.
                index = (counter + 35) % 128;
            }

            /**
             * Public, so a later call replaces table with a fresh empty array.
             */
            public static void initTable() {
                table = new int[]{};
            }
        }

        /**
         * Its static block fills both char tables and the seed through initTables, then recomputes
         * index from counter.
         */
        public static class CommonConfig {
            private static int counter;
            private static int index;
            private static char[] table;
            private static char[] table2;
            private static long seed;

            
            static {
                index = 1;
                initTables();
                TextUtils.getTrimmedLength("");
                Color.red(0);
                PointF.length(0.0f, 0.0f);
                ViewConfiguration.getScrollBarSize();
                TextUtils.lastIndexOf("", '0');
                Process.myPid();
                ViewConfiguration.getScrollDefaultDelay();
                Process.getThreadPriority(0);
                ViewConfiguration.getMaximumFlingVelocity();
                SystemClock.uptimeMillis();
                View.MeasureSpec.makeMeasureSpec(0, 0);
                KeyEvent.getMaxKeyCode();
                Color.red(0);
                TextUtils.lastIndexOf("", '0', 0);
                Color.red(0);
                // counter is never assigned in this class, so it is 0: next is 89, index becomes
                // 89, and since 89 is odd the parity test below is false.
                int next = counter + 89;
                index = next % 128;
                if (next % 2 == 0) {
                    int trap = 25 / 0;
                }
            }

            /**
             * Resets both tables to empty arrays and the seed to a fixed value; public, so it can
             * run again after class initialization.
             */
            public static void initTables() {
                table = new char[]{};
                table2 = new char[]{};
                seed = 6187720483573762499L;
            }
        }

        /**
         * counter is set by its field initializer, which runs before the static block because it
         * appears first in the source.
         */
        public static class SessionConfig {
            private static int counter = 1;
            private static int index;
            private static int value;

            
            static {
                // Assigns value before any other step of the block.
                initValue();
                MotionEvent.axisFromString("");
                View.MeasureSpec.makeMeasureSpec(0, 0);
                ViewConfiguration.getMaximumDrawingCacheSize();
                Color.alpha(0);
                Color.blue(0);
                ViewConfiguration.getLongPressTimeout();
                ExpandableListView.getPackedPositionChild(0L);
                TextUtils.lastIndexOf("", '0', 0);
                Process.getThreadPriority(0);
                ViewConfiguration.getJumpTapTimeout();
                Process.getThreadPriority(0);
                ViewConfiguration.getMaximumFlingVelocity();
                ExpandableListView.getPackedPositionForChild(0, 0);
                TypedValue.complexToFloat(0);
                TextUtils.getCapsMode("", 0, 0);
                ExpandableListView.getPackedPositionForGroup(0);
                ViewConfiguration.getKeyRepeatDelay();
                CdmaCellLocation.convertQuartSecToDecDegrees(0);
                View.resolveSizeAndState(0, 0, 0);
                View.getDefaultSize(0, 0);
                KeyEvent.keyCodeFromString("");
                ViewConfiguration.getKeyRepeatTimeout();
                TextUtils.lastIndexOf("", '0');
                TextUtils.getTrimmedLength("");
                ViewConfiguration.getMaximumDrawingCacheSize();
                Color.blue(0);
                Process.getGidForName("");
                // With counter 1 from the field initializer, index becomes (1 + 11) % 128 = 12.
                index = (counter + 11) % 128;
            }

            /**
             * Public, so calling it again just restores the same constant.
             */
            public static void initValue() {
                value = -778713762;
            }
        }

        /**
         * These Prefs-level fields are separate from the like-named fields of the nested classes
         * and of Constants itself.
         */
        private static char[] table;
        private static int counter;
        private static int index;
        private static long seed;

        /**
         * getBytes with a charset name declares the checked UnsupportedEncodingException, so the
         * body sits in a try and failures go out through rethrow.
         */
        public static void loadCharTable() {
            try {
                char[] table2 = new char[1159];
                // asCharBuffer reads the bytes in big-endian order, two bytes per char, so 1159
                // chars need 2318 bytes; get throws BufferUnderflowException when fewer remain.
                ByteBuffer.wrap(String.join("", new String[0]).getBytes("ISO-8859-1")).asCharBuffer().get(table2, 0, 1159);
                table = table2;
                // Stored only after the table is assigned, so if the read throws, seed keeps its
                // previous value.
                seed = 2418308412768972720L;
            } catch (Throwable th) {
                // rethrow never returns normally; the throw keyword only lets the compiler see
                // that this path ends.
                throw rethrow(th);
            }
        }

        /**
         * The cast to T is unchecked and erased, so the original throwable is thrown as it is,
         * without wrapping, even when it is checked; the RuntimeException return type exists so
         * callers can write throw rethrow(e).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
            throw (T) e;
        }

        
        static {
            // Set before loadCharTable so index has a value even if the table load throws.
            index = 1;
            loadCharTable();
            AudioTrack.getMaxVolume();
            ViewConfiguration.getMaximumDrawingCacheSize();
            SystemClock.uptimeMillis();
            Process.getThreadPriority(0);
            KeyEvent.getDeadChar(0, 0);
            TextUtils.lastIndexOf("", '0', 0);
            TextUtils.getTrimmedLength("");
            Color.rgb(0, 0, 0);
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getScrollBarSize();
            View.resolveSize(0, 0);
            View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewConfiguration.getMaximumFlingVelocity();
            View.MeasureSpec.getSize(0);
            View.MeasureSpec.getSize(0);
            ExpandableListView.getPackedPositionChild(0);
            AudioTrack.getMaxVolume();
            ViewConfiguration.getMaximumDrawingCacheSize();
            KeyEvent.getMaxKeyCode();
            ViewConfiguration.getMinimumFlingVelocity();
            AudioTrack.getMaxVolume();
            Drawable.resolveOpacity(0, 0);
            PointF.length(0.0f, 0.0f);
            Drawable.resolveOpacity(0, 0);
            ViewConfiguration.getTouchSlop();
            TextUtils.indexOf("", "", 0, 0);
            View.getDefaultSize(0, 0);
            View.MeasureSpec.getSize(0);
            Color.red(0);
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getTapTimeout();
            View.getDefaultSize(0, 0);
            ViewConfiguration.getWindowTouchSlop();
            View.MeasureSpec.getMode(0);
            SystemClock.uptimeMillis();
            ViewConfiguration.getScrollFriction();
            View.combineMeasuredStates(0, 0);
            ImageFormat.getBitsPerPixel(0);
            ExpandableListView.getPackedPositionChild(0);
            TextUtils.lastIndexOf("", '0', 0, 0);
            KeyEvent.normalizeMetaState(0);
            TextUtils.lastIndexOf("", '0', 0);
            SystemClock.currentThreadTimeMillis();
            ViewConfiguration.getScrollFriction();
            Color.rgb(0, 0, 0);
            ViewConfiguration.getFadingEdgeLength();
            ViewConfiguration.getFadingEdgeLength();
            Process.getElapsedCpuTime();
            View.resolveSizeAndState(0, 0, 0);
            TextUtils.lastIndexOf("", '0', 0, 0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            View.combineMeasuredStates(0, 0);
            TypedValue.complexToFraction(0, 0.0f, 0.0f);
            TextUtils.getCapsMode("", 0, 0);
            TextUtils.lastIndexOf("", '0');
            Color.green(0);
            ViewConfiguration.getKeyRepeatTimeout();
            ViewConfiguration.getTouchSlop();
            Color.argb(0, 0, 0, 0);
            ViewConfiguration.getMinimumFlingVelocity();
            ViewConfiguration.getJumpTapTimeout();
            Color.argb(0, 0, 0, 0);
            SystemClock.elapsedRealtime();
            View.MeasureSpec.makeMeasureSpec(0, 0);
            TextUtils.getCapsMode("", 0, 0);
            Drawable.resolveOpacity(0, 0);
            Color.green(0);
            Color.argb(0, 0, 0, 0);
            ViewConfiguration.getMinimumFlingVelocity();
            TextUtils.indexOf("", "", 0, 0);
            ExpandableListView.getPackedPositionGroup(0L);
            ExpandableListView.getPackedPositionGroup(0L);
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getScrollDefaultDelay();
            Color.blue(0);
            ViewConfiguration.getMinimumFlingVelocity();
            ViewConfiguration.getScrollFriction();
            View.combineMeasuredStates(0, 0);
            Color.argb(0, 0, 0, 0);
            Color.argb(0, 0, 0, 0);
            Process.myPid();
            KeyEvent.getDeadChar(0, 0);
            SystemClock.currentThreadTimeMillis();
            Process.getThreadPriority(0);
            View.combineMeasuredStates(0, 0);
            TextUtils.indexOf("", '0', 0, 0);
            View.MeasureSpec.makeMeasureSpec(0, 0);
            Process.getGidForName("");
            AndroidCharacter.getMirror('0');
            SystemClock.elapsedRealtimeNanos();
            ViewConfiguration.getMaximumFlingVelocity();
            TextUtils.indexOf("", "", 0);
            ViewConfiguration.getMinimumFlingVelocity();
            ViewConfiguration.getFadingEdgeLength();
            PointF.length(0.0f, 0.0f);
            Process.myPid();
            TextUtils.lastIndexOf("", '0');
            ViewConfiguration.getScrollBarFadeDuration();
            TypedValue.complexToFraction(0, 0.0f, 0.0f);
            SystemClock.elapsedRealtime();
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getTapTimeout();
            TextUtils.lastIndexOf("", '0');
            ExpandableListView.getPackedPositionChild(0);
            View.resolveSizeAndState(0, 0, 0);
            KeyEvent.getMaxKeyCode();
            PointF.length(0.0f, 0.0f);
            Process.getThreadPriority(0);
            MotionEvent.axisFromString("");
            TextUtils.indexOf("", "", 0);
            TextUtils.indexOf("", '0', 0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            View.MeasureSpec.getSize(0);
            View.getDefaultSize(0, 0);
            ViewConfiguration.getDoubleTapTimeout();
            ViewConfiguration.getScrollDefaultDelay();
            Process.getThreadPriority(0);
            TextUtils.getTrimmedLength("");
            ExpandableListView.getPackedPositionForGroup(0);
            Color.argb(0, 0, 0, 0);
            ViewConfiguration.getZoomControlsTimeout();
            KeyEvent.getDeadChar(0, 0);
            TextUtils.indexOf("", '0', 0, 0);
            ViewConfiguration.getPressedStateDuration();
            Drawable.resolveOpacity(0, 0);
            Color.argb(0, 0, 0, 0);
            AndroidCharacter.getMirror('0');
            TextUtils.getOffsetBefore("", 0);
            ViewConfiguration.getKeyRepeatTimeout();
            ViewConfiguration.getKeyRepeatTimeout();
            View.resolveSize(0, 0);
            View.resolveSizeAndState(0, 0, 0);
            Color.rgb(0, 0, 0);
            TextUtils.indexOf("", '0', 0, 0);
            TextUtils.indexOf("", "", 0);
            View.MeasureSpec.getSize(0);
            Color.blue(0);
            ViewConfiguration.getDoubleTapTimeout();
            Color.rgb(0, 0, 0);
            ExpandableListView.getPackedPositionForGroup(0);
            ViewConfiguration.getKeyRepeatDelay();
            AudioTrack.getMaxVolume();
            KeyEvent.getDeadChar(0, 0);
            SystemClock.uptimeMillis();
            ExpandableListView.getPackedPositionForChild(0, 0);
            Gravity.getAbsoluteGravity(0, 0);
            Process.myPid();
            ImageFormat.getBitsPerPixel(0);
            KeyEvent.keyCodeFromString("");
            Process.getElapsedCpuTime();
            View.combineMeasuredStates(0, 0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            KeyEvent.normalizeMetaState(0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            ViewConfiguration.getKeyRepeatTimeout();
            ViewConfiguration.getGlobalActionKeyTimeout();
            KeyEvent.keyCodeFromString("");
            SystemClock.currentThreadTimeMillis();
            TypedValue.complexToFraction(0, 0.0f, 0.0f);
            TextUtils.indexOf("", "", 0);
            KeyEvent.getModifierMetaStateMask();
            View.MeasureSpec.getMode(0);
            ViewConfiguration.getScrollBarFadeDuration();
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getLongPressTimeout();
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            KeyEvent.getModifierMetaStateMask();
            TextUtils.getTrimmedLength("");
            View.resolveSizeAndState(0, 0, 0);
            AudioTrack.getMinVolume();
            TextUtils.lastIndexOf("", '0', 0);
            ViewConfiguration.getMaximumDrawingCacheSize();
            ViewConfiguration.getMaximumFlingVelocity();
            Process.getGidForName("");
            Color.green(0);
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getScrollBarFadeDuration();
            TextUtils.indexOf("", '0');
            ImageFormat.getBitsPerPixel(0);
            TextUtils.lastIndexOf("", '0', 0);
            ExpandableListView.getPackedPositionChild(0);
            Gravity.getAbsoluteGravity(0, 0);
            Process.getGidForName("");
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getMaximumFlingVelocity();
            TextUtils.getTrimmedLength("");
            Color.alpha(0);
            MotionEvent.axisFromString("");
            ViewConfiguration.getFadingEdgeLength();
            KeyEvent.getMaxKeyCode();
            View.resolveSizeAndState(0, 0, 0);
            // counter is never assigned in Prefs, so index becomes (0 + 113) % 128 = 113.
            index = (counter + 113) % 128;
        }
    }

    /**
     * Has no members; it only serves as a nested type name.
     */
    public static class Government {
    }

    /**
     * Its static block sets counter, assigns seed through initSeed, then derives index.
     */
    public static class LoginType {
        private static int counter;
        private static int index;
        private static long seed;

        /**
         * Public, so a later call just rewrites the same constant.
         */
        public static void initSeed() {
            seed = -5499598643766683621L;
        }

        
        static {
            counter = 1;
            initSeed();
            SystemClock.uptimeMillis();
            KeyEvent.normalizeMetaState(0);
            // With counter 1, index becomes (1 + 85) % 128 = 86.
            index = (counter + 85) % 128;
        }
    }

    /**
     * Both counters are set at the start of the outer static block and updated only at its very
     * end.
     */
    private static int languageIndex;
    private static int glareIndex;

    /**
     * Fills charTable with 1558 chars and sets maskKey; decodeString reads both, so the static
     * block calls this before its first decode.
     */
    public static void loadCharTable() {
        try {
            char[] table = new char[1558];
            // The 1558 chars come from the joined string's ISO-8859-1 bytes read as big-endian
            // char pairs, so 3116 bytes are needed; with fewer, get throws
            // BufferUnderflowException, which reaches the caller through rethrow.
            ByteBuffer.wrap(String.join("", new String[0]).getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1558);
            charTable = table;
            // Assigned after the table, so a failed read leaves maskKey unchanged.
            maskKey = 4317512859998851892L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same unchecked-cast rethrow as in Prefs: the original throwable propagates unwrapped,
     * checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes length chars of the char table from start, mixing each one through helpers resolved by reflection.
    private static void decodeString(char key, int start, int length, Object[] result) {
        // One try covers the whole method, so any throwable, including those from reflection,
        // leaves through rethrow without being wrapped.
        try {
            // Neither loop below increments position itself; each iteration reads it afresh after
            // the reflective call that receives this state, so that call is what moves the walk
            // on.
            DecodeState state = new DecodeState();
            // One long per output char; the second pass narrows them to chars.
            long[] decoded = new long[length];
            state.position = 0;
            // Fixed once per call; on the first call stateA is 0, so stateB becomes 25.
            stateB = (stateA + 25) % 128;
            Throwable error;
            // First pass: fills decoded one index at a time until position reaches length.
            while (true) {
                int index = state.position;
                // Reached only after every slot of decoded has been filled; a length of 0 comes
                // here at once and produces an empty string.
                if (index >= length) {
                    char[] chars = new char[length];
                    // The same state object is reused, so position is reset before the second
                    // pass.
                    state.position = 0;
                    while (true) {
                        int charIndex = state.position;
                        if (charIndex >= length) {
                            // Output goes through the caller's one-element array; callers read
                            // result[0] right after the call.
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The cache is shared through ClassResolver and keyed by int ids; the
                            // lookup runs first, so the helper class and method are resolved at
                            // most once per key while the entry stays cached.
                            Map methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-889968282);
                            if (method == null) {
                                // The library calls here get zero inputs; MeasureSpec.getSize(0)
                                // is 0, so the name length passed on is 39.
                                int nameLength = View.MeasureSpec.getSize(0) + 39;
                                char nameKey = (char) (17519 - ImageFormat.getBitsPerPixel(0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class helper = (Class) ClassResolver.resolveClass(nameLength, nameKey,
                                        1993 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte nameSeed = (byte) zero;
                                // Looks up a public method taking two Object parameters; it is
                                // invoked with a null receiver, which only works for a static
                                // method.
                                method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) nameSeed), Object.class, Object.class);
                                methodCache.put(-889968282, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // Worked number: with stateB 25, next is 146, stateA becomes 18 and the parity is
                // 0, so the call reads forward; stateB is not updated in the loop, so every index
                // of a call takes the same branch.
                int next = stateB + 121;
                stateA = next % 128;
                // Odd parity reads backward from start, even parity reads forward.
                int parity = next % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity != 0) {
                    // Backward read: charTable[start - index], so start must be at least length -
                    // 1.
                    char source = charTable[start - index];
                    Map methodCache;
                    Long charValue;
                    try {
                        // The char is widened to int and passed as the single argument; the method
                        // cached under 276083759 takes an int and is cast to return a Long.
                        Object[] args = {(int) source};
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(276083759);
                        if (method == null) {
                            Class helper = (Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 48, (char) Color.alpha(0), 2532 - TextUtils.getCapsMode("", 0, 0));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) (nameSeed + 3)), intType);
                            methodCache.put(276083759, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        // Unboxing here throws NullPointerException if the call returned null; the
                        // catch below records it like any other failure.
                        charValue.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Current position, widened to long, is the second argument of the mixing
                    // call.
                    long offset = state.position;
                    long mask = maskKey;
                    long value;
                    try {
                        // Argument order: transformed char value, position, maskKey, then the key
                        // char as an int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = offset;
                        args[0] = charValue;
                        Object method = methodCache.get(-408333954);
                        if (method == null) {
                            // Sign tests on library results select part of the helper lookup
                            // arguments; the method found takes three longs and an int.
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int nameLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 49;
                            char nameKey = (char) View.MeasureSpec.getMode(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class helper = (Class) ClassResolver.resolveClass(nameLength, nameKey,
                                    3217 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) (nameSeed + 1)), longType, longType, longType, intType);
                            methodCache.put(-408333954, method);
                        }
                        // The Long result is unboxed into value; a null result would throw
                        // NullPointerException here.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stored at index, the position read at the top of this iteration, not at the
                    // position after the advance call.
                    decoded[index] = value;
                    // Same state-advancing call as in the second pass, passing state as both
                    // arguments and sharing cache key -889968282, so whichever site resolves it
                    // first fills the entry for all three.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-889968282);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helper = (Class) ClassResolver.resolveClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1) + 39,
                                    (char) (17520 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    1993 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) nameSeed), Object.class, Object.class);
                            methodCache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    // Forward read: charTable[start + index], so start + length must not exceed
                    // 1558.
                    char source = charTable[start + index];
                    Map methodCache;
                    Long charValue;
                    try {
                        Object[] args = {(int) source};
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(276083759);
                        if (method == null) {
                            Class helper = (Class) ClassResolver.resolveClass(KeyEvent.getDeadChar(0, 0) + 48,
                                    (char) TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", '0') + 2533);
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) (nameSeed + 3)), intType);
                            methodCache.put(276083759, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long offset = state.position;
                    long mask = maskKey;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = offset;
                        args[0] = charValue;
                        Object method = methodCache.get(-408333954);
                        if (method == null) {
                            // Shifting the long-press timeout right by 16 leaves 0 for any timeout
                            // under 65536 ms, so the name length is 50.
                            int nameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 50;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helper = (Class) ClassResolver.resolveClass(nameLength,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    TextUtils.getOffsetAfter("", 0) + 3217);
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) (nameSeed + 1)), longType, longType, longType, intType);
                            methodCache.put(-408333954, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Same order as the odd branch: store the mixed value, then advance state.
                    decoded[index] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-889968282);
                        if (method == null) {
                            int nameLength = 39 - View.resolveSize(0, 0);
                            char nameKey = (char) (17520 - Color.green(0));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helper = (Class) ClassResolver.resolveClass(nameLength, nameKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1992);
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = helper.getMethod(decodeBytes(zero, nameSeed, (byte) nameSeed), Object.class, Object.class);
                            methodCache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Continue skips the break below and starts the next index.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reached only after a caught failure in either branch, so error is always set
                // when the outer loop ends.
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present; lookup failures usually have no cause and are
            // thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes on whatever was thrown above without wrapping, including checked types this
            // method does not declare.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name by walking the key bytes backwards from a running value.
    private static java.lang.String decodeBytes(
            byte lengthSeed, int offsetSeed, byte valueSeed) {
        // Every caller in this class passes 0 as the first two arguments, so scaledLength is 0,
        // output holds one byte and last is 0.
        int scaledLength = lengthSeed * 3;
        byte[] source = keyBytes;
        // position starts 3 steps back per offset unit; with offsetSeed 0 it is 3.
        int position = 3 - offsetSeed * 3;
        // The first byte written is 100 minus valueSeed; later bytes subtract successive key bytes
        // from this running value.
        int current = 100 - valueSeed;
        byte[] output = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index = -1;
        // If keyBytes has never been assigned, the running value is shifted by the start position
        // instead.
        if (source == null) {
            current = -position + current;
            index = -1;
        }
        while (true) {
            index++;
            // Writes first, then checks, so at least one byte is always produced; with last 0 the
            // method returns after this first write and never reads source.
            output[index] = (byte) current;
            if (index == last) {
                // This constructor takes a high byte; with 0, each char equals the byte's unsigned
                // value, so the name is read as Latin-1.
                return new String(output, 0);
            }
            // Position moves before the read, so the first key byte read is source[position + 1]
            // relative to the start value.
            position++;
            current = -source[position] + current;
        }
    }

    /**
     * Public, so calling it again resets keyBytes to an empty array and keyOffset to 57.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 57;
    }


    
    static {
        // Order matters: keyBytes must be set before decodeBytes runs, and stateA must be known
        // before decodeString picks its direction.
        initKeys();
        // Starting at 0 makes the first decode read forward, as traced inside decodeString.
        stateA = 0;
        stateB = 1;
        // glareIndex is read at the end of this block to derive languageIndex.
        glareIndex = 0;
        languageIndex = 1;
        // Fills charTable and maskKey; every decodeString call below depends on both.
        loadCharTable();
        Process.myPid();
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getScrollDefaultDelay();
        SystemClock.elapsedRealtimeNanos();
        Color.rgb(0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        Color.green(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", "", 0);
        View.resolveSize(0, 0);
        Process.getElapsedCpuTime();
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getDeadChar(0, 0);
        KeyEvent.getMaxKeyCode();
        Process.getGidForName("");
        Process.getThreadPriority(0);
        TextUtils.lastIndexOf("", '0', 0);
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getMinimumFlingVelocity();
        KeyEvent.getMaxKeyCode();
        KeyEvent.getDeadChar(0, 0);
        ExpandableListView.getPackedPositionChild(0);
        Process.getElapsedCpuTime();
        Process.getElapsedCpuTime();
        MotionEvent.axisFromString("");
        TextUtils.getTrimmedLength("");
        AudioTrack.getMinVolume();
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.getTrimmedLength("");
        KeyEvent.keyCodeFromString("");
        View.combineMeasuredStates(0, 0);
        KeyEvent.getMaxKeyCode();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionChild(0);
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getMaximumFlingVelocity();
        TypedValue.complexToFloat(0);
        Color.rgb(0, 0, 0);
        TypedValue.complexToFloat(0);
        KeyEvent.getDeadChar(0, 0);
        KeyEvent.getMaxKeyCode();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", '0');
        Gravity.getAbsoluteGravity(0, 0);
        AndroidCharacter.getMirror('0');
        AndroidCharacter.getMirror('0');
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        SystemClock.uptimeMillis();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.lastIndexOf("", '0');
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionChild(0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        AudioTrack.getMinVolume();
        AudioTrack.getMinVolume();
        ExpandableListView.getPackedPositionChild(0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getScrollFriction();
        View.MeasureSpec.getSize(0);
        View.getDefaultSize(0, 0);
        TextUtils.getOffsetBefore("", 0);
        MotionEvent.axisFromString("");
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        Color.green(0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getZoomControlsTimeout();
        AudioTrack.getMinVolume();
        ExpandableListView.getPackedPositionChild(0);
        Process.getThreadPriority(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getTapTimeout();
        Color.green(0);
        View.MeasureSpec.getSize(0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getEdgeSlop();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionForGroup(0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.indexOf("", "");
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Color.red(0);
        ViewConfiguration.getScrollDefaultDelay();
        Color.alpha(0);
        PointF.length(0.0f, 0.0f);
        PointF.length(0.0f, 0.0f);
        ViewConfiguration.getEdgeSlop();
        Process.myPid();
        AndroidCharacter.getMirror('0');
        TextUtils.getOffsetBefore("", 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.indexOf("", "", 0);
        MotionEvent.axisFromString("");
        TextUtils.indexOf("", '0');
        ExpandableListView.getPackedPositionForChild(0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getScrollBarFadeDuration();
        SystemClock.currentThreadTimeMillis();
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionType(0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.getSize(0);
        TextUtils.lastIndexOf("", '0');
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", "", 0);
        AudioTrack.getMaxVolume();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getJumpTapTimeout();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getScrollDefaultDelay();
        SystemClock.uptimeMillis();
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionType(0);
        KeyEvent.normalizeMetaState(0);
        View.combineMeasuredStates(0, 0);
        AudioTrack.getMinVolume();
        Color.blue(0);
        Color.alpha(0);
        ImageFormat.getBitsPerPixel(0);
        AndroidCharacter.getMirror('0');
        Color.red(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.currentThreadTimeMillis();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", "");
        KeyEvent.keyCodeFromString("");
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionGroup(0);
        Color.alpha(0);
        TextUtils.indexOf("", '0');
        Color.rgb(0, 0, 0);
        ImageFormat.getBitsPerPixel(0);
        SystemClock.elapsedRealtimeNanos();
        ExpandableListView.getPackedPositionForGroup(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ExpandableListView.getPackedPositionForGroup(0);
        View.combineMeasuredStates(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getTapTimeout();
        Color.green(0);
        KeyEvent.getDeadChar(0, 0);
        Color.red(0);
        View.getDefaultSize(0, 0);
        Color.red(0);
        Gravity.getAbsoluteGravity(0, 0);
        TypedValue.complexToFloat(0);
        View.resolveSize(0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        SystemClock.elapsedRealtimeNanos();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getOffsetBefore("", 0);
        View.combineMeasuredStates(0, 0);
        View.combineMeasuredStates(0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getScrollFriction();
        Color.argb(0, 0, 0, 0);
        KeyEvent.getMaxKeyCode();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        SystemClock.currentThreadTimeMillis();
        // First slice: key from the max key code shifted right by 16, start 1403, length 3; the
        // five slices below are adjacent: 1403 + 3 = 1406, + 18 = 1424, + 42 = 1466, + 47 = 1513,
        // + 45 = 1558, the table's size.
        char firstKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int firstStart = 1403 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int baseLength = 3;
        int keyRepeatDelay = baseLength + (ViewConfiguration.getKeyRepeatDelay() >> 16);
        // One-element out array; decodeString writes the decoded string into index 0.
        Object[] objArr = new Object[1];
        decodeString(firstKey, firstStart, keyRepeatDelay, objArr);
        // intern returns the pooled canonical copy of the decoded text.
        authHeaderValue = ((String) objArr[0]).intern();
        // Left empty here; nothing else in this class assigns it.
        apiBaseUrl = "";
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign term adds 1 whenever elapsedRealtime is positive, so the key depends on that
        // comparison, not on the clock value.
        char uptimeMillis = (char) (2183 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        // Start 1406 continues right after the 3-char first slice; getMode(0) is 0, so the length
        // is 18.
        int keyRepeatDelay2 = 1406 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int mode = 18 + View.MeasureSpec.getMode(0);
        Object[] objArr2 = new Object[1];
        decodeString(uptimeMillis, keyRepeatDelay2, mode, objArr2);
        defaultApiBaseUrl = ((String) objArr2[0]).intern();
        // Third slice starts at 1424 and reads 42 chars; both sign terms are 0 because the
        // fraction of 0 is 0.0 and getMinVolume returns 0.0.
        char threadPriority = (char) (Process.getThreadPriority(0) + 20 >> 6);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int thirdStart = 1424 + (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int thirdLength = 42 + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
        // The three entries are filled in index order and then wrapped by stageApiUrls.
        String[] strArr = new String[3];
        Object[] objArr3 = new Object[1];
        decodeString(threadPriority, thirdStart, thirdLength, objArr3);
        strArr[0] = ((String) objArr3[0]).intern();
        char normalizeMetaState = (char) KeyEvent.normalizeMetaState(0);
        // Fourth slice starts at 1466; the fling velocity shifted right by 16 is 0 for velocities
        // under 65536, and the pressed-state term likewise, giving 47 chars.
        int packedPositionGroup = 1466 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int pressedStateDuration = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr4 = new Object[1];
        decodeString(normalizeMetaState, packedPositionGroup, pressedStateDuration, objArr4);
        strArr[1] = ((String) objArr4[0]).intern();
        // Fifth slice starts at 1513 since Color.red(0) is 0; getCapsMode with no requested modes
        // returns 0, so it reads 45 chars and ends exactly at 1558.
        char mirror = (char) (AndroidCharacter.getMirror('0') + 49167);
        int red = 1513 + Color.red(0);
        int capsMode = 45 - TextUtils.getCapsMode("", 0, 0);
        Object[] objArr5 = new Object[1];
        decodeString(mirror, red, capsMode, objArr5);
        strArr[2] = ((String) objArr5[0]).intern();
        // asList wraps strArr without copying, so the list and array share storage.
        stageApiUrls = Arrays.asList(strArr);
        // Assigned last among the public fields, so a failure in any earlier decode leaves the
        // class uninitialized and its final field unset.
        uxMode = new IdScan.AutocaptureUXMode.HoldStill();
        // glareIndex is 0, so nextState is 97 and languageIndex becomes 97; 97 is odd, so the test
        // below is false.
        int nextState = glareIndex + 97;
        languageIndex = nextState % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
    }
}
