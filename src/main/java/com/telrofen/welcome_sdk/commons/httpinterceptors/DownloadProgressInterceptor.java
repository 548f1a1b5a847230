/*
 * Reads a numeric value from an incoming request header, strips an internal header from the
 * request, sends it on, and wraps the response body in a DownloadProgressResponseBody that reports
 * progress to the listener. Header names are not stored as literals: decodeHeaderName builds each
 * one at runtime from lookupChars and lookupKey, calling static helpers found by reflection and
 * cached in CommonConfigBuilder.reflectionCache. decodeString produces those helpers' method names
 * from encodedTable. The static initializer must fill both tables before intercept runs. Shared
 * static counters are updated modulo 128 on every call, and their parity chooses between code
 * branches.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {
  private static int sentinelValue = 0;
  private static long lookupKey;
  /**
   * Filled by initLookup and read by decodeHeaderName, which picks one entry per output character,
   * so its length bounds the index plus count values that callers can pass.
   */
  private static char[] lookupChars;
  /**
   * Filled by initEncodedTable and read by decodeString as a sequence of byte deltas.
   */
  private static byte[] encodedTable = null;
  private static int decodeState = 0;
  private static int decodeSeed = 1;
  private static int pendingState = 0;
  private static int nextState = 1;
  /**
   * Passed unchanged to every DownloadProgressResponseBody that intercept creates, so this one
   * listener receives progress for each response this interceptor wraps.
   */
  private DownloadProgressResponseBody.DownloadProgressListener listener;

  /**
   * Builds a string by accumulating deltas read from the encoded byte table.
   */
  private static String decodeString(byte seedA, int length, byte seedB) {
    // The first output byte is seedB + 97, and each later byte is the previous byte plus the next
    // table entry, starting at index seedA * 2 + 4. For example, seedB = 3 and length = 1 give
    // size 3 and the bytes 100, 100 + t[4] and 100 + t[4] + t[5] when seedA is 0.
    int offset = seedB + 97;
    int size = length * 2 + 1;
    int tableIndex = seedA * 2 + 4;
    byte[] out = new byte[size];
    byte[] table = encodedTable;
    int pos;
    if (table == null) {
      int start = tableIndex;
      tableIndex++;
      offset = start + size;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      out[pos] = (byte) offset;
      if (next == size) {
        // The hibyte constructor with 0 turns each byte into a char whose high 8 bits are zero, so
        // the result is limited to 8-bit characters.
        return new String(out, 0);
      }
      byte delta = table[tableIndex];
      tableIndex++;
      offset += delta;
      pos = next;
    }
  }

  static {
    // The tables are built before anything else, because decodeString and decodeHeaderName read
    // them and intercept depends on both.
    initEncodedTable();
    initLookup();
    android.os.Process.getGidForName("");
    ViewConfiguration.getMaximumFlingVelocity();
    SystemClock.elapsedRealtimeNanos();
    // nextState starts at 1, so state is 96 at class load, pendingState becomes 96, and the
    // odd-parity test is false.
    int state = nextState + 95;
    pendingState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
  }

  public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
    this.listener = listener;
  }

  /**
   * This is called from the static initializer. decodeHeaderName reads lookupChars by index and
   * passes lookupKey to the mixing helper for every character.
   */
  public static void initLookup() {
    lookupChars = new char[]{  };
    lookupKey = -9042820434411653361L;
  }

  /**
   * Decodes {@code count} characters from the lookup table through reflectively resolved helpers
   * and stores the resulting string in {@code resultHolder[0]}.
   */
  private static void decodeHeaderName(char seed, int layers, int count, Object[] resultHolder) {
    // The method works in two passes, both driven by cursor.position. The first pass maps each
    // lookup character through two reflective helpers into longBuf. The second pass narrows each
    // long to a char and builds the string. Any helper failure leaves the loops with the throwable
    // in failure.
    try {
      DecodeCursor cursor = new DecodeCursor();
      long[] longBuf = new long[count];
      cursor.position = 0;
      // This only updates the shared counter; the value is not used to choose a branch in this
      // method.
      decodeState = (decodeSeed + 99) % 128;
      Throwable failure;
      while (true) {
        int index = cursor.position;
        // cursor.position is set back to 0 only by this method. Otherwise it changes only through
        // the reflective advance helper, so that helper is what moves each loop forward.
        if (index >= count) {
          char[] chars = new char[count];
          cursor.position = 0;
          while (true) {
            int charIndex = cursor.position;
            if (charIndex >= count) {
              resultHolder[0] = new String(chars);
              return;
            }
            // Narrowing to char keeps the low 16 bits of the value that the mixing helper
            // produced.
            chars[charIndex] = (char) (int) longBuf[charIndex];
            try {
              Object[] cursorArgs = new Object[2];
              cursorArgs[1] = cursor;
              cursorArgs[0] = cursor;
              Map reflectionCache = CommonConfigBuilder.reflectionCache;
              // On the first call the helper is resolved through CommonConfigBuilder.resolveClass
              // and a name from decodeString, then cached under this integer key. Later calls,
              // from either pass or either branch, reuse the cached Method.
              Object advanceMethod = reflectionCache.get(-889968282);
              if (advanceMethod == null) {
                Class target = (Class) CommonConfigBuilder.resolveClass(39 - TextUtils.indexOf("", "", 0),
                        (char) (17519 - (byte) KeyEvent.getModifierMetaStateMask()),
                        1993 - (ViewConfiguration.getTouchSlop() >> 8));
                byte byteKey1 = (byte) 0;
                byte byteKey2 = (byte) byteKey1;
                advanceMethod = target.getMethod(decodeString(byteKey1, byteKey2, (byte) (byteKey2 + 3)),
                        Object.class, Object.class);
                reflectionCache.put(-889968282, advanceMethod);
              }
              ((Method) advanceMethod).invoke(null, cursorArgs);
            } catch (Throwable invocationException) {
              failure = invocationException;
              break;
            }
          }
          break;
        }
        // decodeSeed is never reassigned, so step is always 38 and the else branch, which reads
        // lookupChars[layers + index], is the one taken.
        int step = decodeSeed + 37;
        decodeState = step % 128;
        int parity = step % 2;
        Class<Long> longType = long.class;
        Class<Integer> intType = int.class;
        if (parity != 0) {
          char rightChar = lookupChars[layers << index];
          Map reflectionCache;
          Long lengthIntKey;
          try {
            Object[] charArgs = {(int) rightChar};
            reflectionCache = CommonConfigBuilder.reflectionCache;
            Object lookupMethod = reflectionCache.get(276083759);
            if (lookupMethod == null) {
              Class target = (Class) CommonConfigBuilder.resolveClass(48 - View.resolveSizeAndState(0, 0, 0),
                      (char) (KeyEvent.getMaxKeyCode() >> 16),
                      (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2532);
              byte byteKey1 = (byte) 0;
              byte byteKey2 = (byte) byteKey1;
              lookupMethod = target.getMethod(decodeString(byteKey1, byteKey2, (byte) byteKey2), intType);
              reflectionCache.put(276083759, lookupMethod);
            }
            // The helper takes the character as an int and returns a boxed Long. That Long becomes
            // the first argument of the mixing call below.
            lengthIntKey = (Long) ((Method) lookupMethod).invoke(null, charArgs);
            lengthIntKey.longValue();
          } catch (Throwable invocationException) {
            failure = invocationException;
            break;
          }
          long intKey1 = cursor.position;
          long byteKey12 = lookupKey;
          long lengthLongKey;
          try {
            Object[] mixArgs = new Object[4];
            mixArgs[3] = (int) seed;
            mixArgs[2] = byteKey12;
            mixArgs[1] = intKey1;
            mixArgs[0] = lengthIntKey;
            Object mixMethod = reflectionCache.get(-408333954);
            if (mixMethod == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              float maxVolume = AudioTrack.getMaxVolume();
              Class target = (Class) CommonConfigBuilder.resolveClass(51
                      - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                      (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                      (android.os.Process.myPid() >> 22) + 3217);
              byte byteKey1 = (byte) 0;
              byte byteKey2 = (byte) byteKey1;
              mixMethod = target.getMethod(decodeString(byteKey1, byteKey2, (byte) (byteKey2 + 2)),
                      longType, longType, longType, intType);
              reflectionCache.put(-408333954, mixMethod);
            }
            // The mixing helper combines the looked-up value, the current position, lookupKey and
            // the seed char, and the result is stored at longBuf[index].
            lengthLongKey = (Long) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable invocationException) {
            failure = invocationException;
            break;
          }
          longBuf[index] = lengthLongKey;
          try {
            Object[] cursorArgs = new Object[2];
            cursorArgs[1] = cursor;
            cursorArgs[0] = cursor;
            Object advanceMethod = reflectionCache.get(-889968282);
            if (advanceMethod == null) {
              int classKey = 38 - TextUtils.lastIndexOf("", '0');
              long threadTime = SystemClock.currentThreadTimeMillis();
              Class target = (Class) CommonConfigBuilder.resolveClass(classKey,
                      (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17519),
                      (ViewConfiguration.getPressedStateDuration() >> 16) + 1993);
              byte byteKey1 = (byte) 0;
              byte byteKey2 = (byte) byteKey1;
              advanceMethod = target.getMethod(decodeString(byteKey1, byteKey2, (byte) (byteKey2 + 3)),
                      Object.class, Object.class);
              reflectionCache.put(-889968282, advanceMethod);
            }
            ((Method) advanceMethod).invoke(null, cursorArgs);
            // Control returns to the top of the outer loop only after the cursor has been
            // advanced. A failure here skips the continue, reaches the break after the branches,
            // and goes on to the rethrow.
            continue;
          } catch (Throwable invocationException) {
            failure = invocationException;
          }
        } else {
          // The index is offset by layers, so callers choose which slice of lookupChars a name
          // comes from, and layers + count must stay within the array.
          char leftChar = lookupChars[layers + index];
          Map leftReflectionCache;
          Long lengthIntKey1;
          try {
            Object[] charArgs = {(int) leftChar};
            leftReflectionCache = CommonConfigBuilder.reflectionCache;
            Object lookupMethod = leftReflectionCache.get(276083759);
            if (lookupMethod == null) {
              int classKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48;
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class target = (Class) CommonConfigBuilder.resolveClass(classKey,
                      (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                      2531 - android.os.Process.getGidForName(""));
              byte leftByteKey1 = (byte) 0;
              byte leftByteKey2 = (byte) leftByteKey1;
              lookupMethod = target.getMethod(decodeString(leftByteKey1, leftByteKey2, (byte) leftByteKey2),
                      intType);
              leftReflectionCache.put(276083759, lookupMethod);
            }
            lengthIntKey1 = (Long) ((Method) lookupMethod).invoke(null, charArgs);
            lengthIntKey1.longValue();
          } catch (Throwable invocationException) {
            failure = invocationException;
            break;
          }
          long longKey1 = cursor.position;
          long longKey12 = lookupKey;
          long lengthLongKey2;
          try {
            Object[] mixArgs = new Object[4];
            mixArgs[3] = (int) seed;
            mixArgs[2] = longKey12;
            mixArgs[1] = longKey1;
            mixArgs[0] = lengthIntKey1;
            Object mixMethod = leftReflectionCache.get(-408333954);
            if (mixMethod == null) {
              int classKey = 49 - MotionEvent.axisFromString("");
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class target = (Class) CommonConfigBuilder.resolveClass(classKey,
                      (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                      3217 - (ViewConfiguration.getPressedStateDuration() >> 16));
              byte leftByteKey1 = (byte) 0;
              byte leftByteKey2 = (byte) leftByteKey1;
              mixMethod = target.getMethod(decodeString(leftByteKey1, leftByteKey2, (byte) (leftByteKey2 + 2)),
                      longType, longType, longType, intType);
              leftReflectionCache.put(-408333954, mixMethod);
            }
            lengthLongKey2 = (Long) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable invocationException) {
            failure = invocationException;
            break;
          }
          longBuf[index] = lengthLongKey2;
          try {
            Object[] cursorArgs = new Object[2];
            cursorArgs[1] = cursor;
            cursorArgs[0] = cursor;
            Object advanceMethod = leftReflectionCache.get(-889968282);
            if (advanceMethod == null) {
              int classKey = -16777177 - Color.rgb(0, 0, 0);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class target = (Class) CommonConfigBuilder.resolveClass(classKey,
                      (char) (17520 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                      (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1992);
              byte leftByteKey1 = (byte) 0;
              byte leftByteKey2 = (byte) leftByteKey1;
              advanceMethod = target.getMethod(decodeString(leftByteKey1, leftByteKey2, (byte) (leftByteKey2 + 3)),
                      Object.class, Object.class);
              leftReflectionCache.put(-889968282, advanceMethod);
            }
            ((Method) advanceMethod).invoke(null, cursorArgs);
            continue;
          } catch (Throwable invocationException) {
            failure = invocationException;
          }
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by a helper in InvocationTargetException. Rethrowing
      // the cause surfaces the helper's own exception, and reflection errors without a cause are
      // rethrown as they are.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // This lets checked throwables such as IOException leave a method that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * This runs first in the static initializer, ahead of initLookup, so decodeString has its table
   * before any name is decoded.
   */
  public static void initEncodedTable() {
    encodedTable = new byte[]{  };
    sentinelValue = 147;
  }

  /**
   * Reads an internal request header, removes it before sending the request and wraps the
   * response body so that download progress is reported to the listener.
   */
  @Override
  public Response intercept(Chain chain) throws IOException {
    // The parity of pendingState + 105 picks one of two header-reading branches. Both decode a
    // name, read the header and fall back to 0 when it is absent.
    int state = pendingState + 105;
    nextState = state % 128;
    int progressPercent;
    resolveProgress:
    {
      parseHeader:
      {
        String headerValue;
        if (state % 2 == 0) {
          Request request = chain.request();
          char c = (char) (52775 >> Gravity.getAbsoluteGravity(0, 1));
          float distance = PointF.length(1.0F, 2.0F);
          int length = distance > 1.0F ? 1 : distance == 1.0F ? 0 : -1;
          // Java masks int shift distances to their low five bits, so << 66 acts as << 2.
          int count = 58 << (ViewConfiguration.getWindowTouchSlop() << 66);
          Object[] resultHolder = new Object[1];
          decodeHeaderName(c, length, count, resultHolder);
          // OkHttp's Request.header returns null when the header is missing, which this code maps
          // to a progress value of 0.
          headerValue = request.header(((String) resultHolder[0]).intern());
          if (headerValue == null) {
            progressPercent = 0;
            break parseHeader;
          }
        } else {
          Request request = chain.request();
          char c = (char) (52775 - Gravity.getAbsoluteGravity(0, 0));
          float distance = PointF.length(0.0F, 0.0F);
          int length = distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1;
          int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
          Object[] resultHolder = new Object[1];
          decodeHeaderName(c, length, count, resultHolder);
          headerValue = request.header(((String) resultHolder[0]).intern());
          if (headerValue == null) {
            progressPercent = 0;
            break parseHeader;
          }
        }
        // A value such as "42" gives progressPercent 42. A non-numeric value such as "abc" prints
        // the stack trace, uses 0 and skips the pendingState update below.
        try {
          progressPercent = Integer.parseInt(headerValue);
        } catch (NumberFormatException exception) {
          exception.printStackTrace();
          progressPercent = 0;
          break resolveProgress;
        }
      }
      pendingState = (nextState + 57) % 128;
    }
    // The header is removed from a rebuilt copy of the request, so it never reaches the network
    // call, while chain.request() itself stays unchanged.
    Request originalRequest = chain.request();
    Request.Builder builder = originalRequest.newBuilder();
    char c = (char) (52775 - ExpandableListView.getPackedPositionType(0L));
    int length = -1 - (byte) KeyEvent.getModifierMetaStateMask();
    int count = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
    Object[] resultHolder = new Object[1];
    decodeHeaderName(c, length, count, resultHolder);
    String headerName = ((String) resultHolder[0]).intern();
    // OkHttp's removeHeader drops every header with this name, and it does nothing if none is
    // present.
    Request strippedRequest = builder.removeHeader(headerName).build();
    // The network call runs with the stripped request, and any IOException it throws propagates to
    // the caller.
    Response originalResponse = chain.proceed(strippedRequest);
    // Only the body is replaced. The status, headers and other fields of the original response are
    // kept, and the new body carries the parsed value and the listener.
    return originalResponse.newBuilder().body(
            new DownloadProgressResponseBody(originalResponse.body(), progressPercent, listener))
            .build();
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic T is inferred as RuntimeException at the call site, so the compiler requires no
    // throws clause. The declared return type lets callers write throw sneakyThrow(...) as a
    // terminating statement.
    throw (T) thrown;
  }
}
