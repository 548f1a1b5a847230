/*
 * Holds a region's label, code and emoji as final strings and finds a region in a list by exact
 * code. It also renders itself as text whose literal pieces come from decrypt. decrypt transforms
 * characters one at a time through static methods that it resolves by reflection and caches in
 * CommonConfigBuilder.methodCache, then optionally rotates and reverses the result. decodeString
 * produces the method names it looks up from the keyBytes table. The static counters offset,
 * phase, cacheIndex and cacheCarry are shared by all instances without synchronization and are
 * rewritten modulo 128 by the lookups, getters, toString and decrypt.
 */
package com.telrofen.welcome_sdk.data.local;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderState;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Keep
public class Region {

  private static int cacheCarry = 1;
  private static int key = -778713635;
  private final String label;
  private final String code;
  private final String emoji;
  /**
   * keyBytes is the table decodeString walks; initTables sets it and seed, and the static block
   * runs initTables before any name can be decoded.
   */
  private static byte[] keyBytes;
  private static int offset;
  private static int cacheIndex;
  private static int phase;
  private static int seed;
  static {
    initTables();
    offset = 0;
    phase = 1;
    cacheIndex = 0;
    cacheCarry = 1;
    key = -778713635;
  }
  public Region(String label, String code, String emoji) {
    this.label = label;
    this.code = code;
    this.emoji = emoji;
  }

  /**
   * Emits bytes from a running accumulator: the first output byte is the starting accumulator, and
   * each later byte is the previous one minus the next table byte, read from index onward. The
   * output holds 1 - 3*param3 bytes and the loop stops after writing position count (-3*param3),
   * so a param3 of 0 yields one byte without reading the table.
   */
  private static String decodeString(byte param1, int param2, byte param3) {
    int index = (4 - param1 * 4);
    int count = (0 - param3 * 3);
    int accumulator = param2 * 3 + 98;
    byte[] data = keyBytes;
    byte[] output = new byte[1 - param3 * 3];
    int position;
    if (data == null) {
      index = (index + 1);
      accumulator = -accumulator + count;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      output[position] = (byte) accumulator;
      if (position == count) {
        // String(byte[], int) places the given high byte above each byte, so each byte becomes one
        // char with no charset decoding.
        return new String(output, 0);
      }
      position = (position + 1);
      byte next = data[index];
      index = (index + 1);
      accumulator = -next + accumulator;
    }
  }

  public static void initTables() {
    keyBytes = new byte[]{};
    seed = 10;
  }

  /**
   * Returns the first region whose code equals isoCode, so duplicates resolve to the earliest
   * entry, and an empty list or no match gives defaultRegion. isoCode must be non-null because
   * equals is called on it; a region with a null code simply fails to match.
   */
  public static Region findByIsoCode(List<Region> list, String isoCode, Region defaultRegion) {
    cacheCarry = ((cacheIndex + 119) % 128);
    Iterator<Region> it = list.iterator();
    while (it.hasNext()) {
      int i = cacheCarry + 49;
      cacheIndex = i % 128;
      Region region;
      if (i % 2 != 0) {
        region = it.next();
        boolean matches = isoCode.equals(region.code);
        int i3 = 64 / 0;
        if (!matches) {
          continue;
        }
      } else {
        region = it.next();
        if (!isoCode.equals(region.code)) {
          continue;
        }
      }
      int i2 = cacheCarry + 87;
      cacheIndex = i2 % 128;
      if (i2 % 2 != 0) {
        throw null;
      }
      return region;
    }
    return defaultRegion;
  }

  /**
   * Same scan as the three-argument overload, but it reports no match as null, so callers must
   * check the result.
   */
  public static Region findByIsoCode(List<Region> list, String isoCode) {
    cacheIndex = ((cacheCarry + 91) % 128);
    Iterator<Region> it = list.iterator();
    while (it.hasNext()) {
      int i = cacheCarry + 77;
      cacheIndex = i % 128;
      if (i % 2 != 0) {
        isoCode.equals(it.next().code);
        throw null;
      }
      Region region = it.next();
      if (isoCode.equals(region.code)) {
        return region;
      }
    }
    return null;
  }

  public String getCode() {
    int i2 = cacheIndex + 117;
    cacheCarry = i2 % 128;
    if (i2 % 2 == 0) {
      int i4 = 13 / 0;
    }
    return this.code;
  }

  public String getEmoji() {
    int i = cacheIndex + 121;
    cacheCarry = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return this.emoji;
  }

  public String getLabel() {
    int i = cacheIndex = (cacheCarry + 55) % 128;
    String str = this.label;
    cacheCarry = (i + 77) % 128;
    return str;
  }

  @Override
  @NonNull
  public String toString() {
    // Assembles label, code and emoji, each followed by a single quote, and closes with '}'. The
    // text before each field is whatever decrypt leaves in r[0]; the one-element array carries the
    // value out of the void call.
    StringBuilder t = new StringBuilder();
    Object[] r = new Object[1];
    float scrollFriction;
    int rotation = KeyEvent.keyCodeFromString("") + 8;
    int length = 14 - KeyEvent.getDeadChar(0, 0);
    scrollFriction = ViewConfiguration.getScrollFriction();
    decrypt(false, rotation, length, (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 228, "", r);
    // intern returns the pooled canonical instance of the decoded text.
    t.append(((String) r[0]).intern());
    t = t.append(this.label);
    t.append('\'');
    decrypt(true, 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.blue(0) + 8, 206 - Color.red(0), "", r);
    t = t.append(((String) r[0]).intern());
    t.append(this.code);
    t.append('\'');
    decrypt(false, 7 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9, 211 - KeyEvent.keyCodeFromString(""), "", r);
    t.append(((String) r[0]).intern());
    t.append(this.emoji);
    t.append('\'');
    t.append('}');
    String i = t.toString();
    cacheIndex = (cacheCarry + 97) % 128;
    return i;
  }

  /**
   * For each position, adds delta to the input char, passes that value with key to a cached static
   * method, stores the returned char, then passes the shared DecoderState to a second cached
   * method. The loop never advances state.index itself, so it only moves forward when that second
   * method does. The output goes into result[0] rather than being returned.
   */
  private static void decrypt(boolean reverse, int rotation, int length, int delta, String input, Object[] result) {
    try {
      int i5 = offset + 37;
      phase = i5 % 128;
      Object obj;
      if (i5 % 2 == 0) {
        int i6 = 15 / 0;
        if (input == null) {
          obj = input;
        } else {
          obj = input.toCharArray();
        }
      } else if (input == null) {
        obj = input;
      } else {
        obj = input.toCharArray();
      }
      char[] source = (char[]) obj;
      DecoderState state = new DecoderState();
      char[] chars = new char[length];
      state.index = 0;
      Throwable error;
      decode:
      while (true) {
        int index = state.index;
        // Once length chars exist, the optional steps run in a fixed order: rotation first, then
        // reversal.
        if (index >= length) {
          // rotate the decoded characters by the requested amount
          if (rotation > 0) {
            // The two copies rotate left by moving the first shift chars to the end; with length 8
            // and shift 3, ABCDEFGH becomes DEFGHABC. rotation must not exceed length, or
            // arraycopy throws.
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int shift = state.shift;
            System.arraycopy(copy, 0, chars, length - shift, shift);
            int shift2 = state.shift;
            System.arraycopy(copy, shift2, chars, 0, length - shift2);
          }
          if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            phase = (offset + 11) % 128;
            while (true) {
              int position = state.index;
              if (position >= length) {
                chars = reversed;
                break;
              }
              // Fills reversed from the back of chars, so position 0 takes the last char; the
              // state method invoked after each step again moves state.index forward.
              reversed[position] = chars[length - position - 1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                // Reflected methods are cached in the shared map under fixed integer keys, so
                // class resolution and the name lookup happen only on the first miss, and later
                // calls reuse the Method.
                Object method = methodCache.get(182075930);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass(android.os.Process.getGidForName("") + 49,
                          (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                          (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2532);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  method = type.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                  methodCache.put(182075930, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                error = th;
                break decode;
              }
            }
          }
          result[0] = new String(chars);
          return;
        }
        offset = (phase + 119) % 128;
        // state.current records the raw input char before delta is added; the sum, truncated to a
        // char, is what goes to the cipher method.
        char c = chars[index] = (char) (delta + (state.current = source[index]));
        int cipherKey = key;
        Map methodCache;
        char decoded;
        try {
          Object[] args = new Object[2];
          args[1] = cipherKey;
          args[0] = (int) c;
          methodCache = CommonConfigBuilder.methodCache;
          Object method = methodCache.get(597457832);
          if (method == null) {
            int classIndex = 45 - Color.alpha(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class type = (Class) CommonConfigBuilder.resolveClass(classIndex,
                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9459),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2397);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            String name = decodeString(b, b1, (byte) b1);
            Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = type.getMethod(name, parameterTypes);
            methodCache.put(597457832, method);
          }
          // invoke with a null receiver needs the resolved method to be static; its boxed
          // Character result is unboxed, so a null return throws, and the catch ends the loop.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          error = th;
          break;
        }
        chars[index] = decoded;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = methodCache.get(182075930);
          if (method == null) {
            int classIndex = TextUtils.indexOf("", '0', 0) + 49;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class type = (Class) CommonConfigBuilder.resolveClass(classIndex,
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2531);
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            method = type.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
            methodCache.put(182075930, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable th) {
          error = th;
        }
        break;
      }
      // Any failure breaks out of the loop, and a wrapped cause is rethrown in place of its
      // wrapper; an example is the target exception inside an InvocationTargetException from
      // Method.invoke.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Every throwable, including the unwrapped cause, passes through sneakyThrow, so checked
      // exceptions leave this method without being declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to T is erased at runtime, so the throwable is rethrown unchanged while the compiler
   * treats it as unchecked; the RuntimeException return type only lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
