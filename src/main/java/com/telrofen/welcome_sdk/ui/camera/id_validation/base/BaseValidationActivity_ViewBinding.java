/*
 * Binds the widgets and resource values of a validation activity, then releases the widget
 * references on unbind. The constructor finds each view under a root view and assigns it to a
 * field of the activity. For most views it first calls decodeString to build the description
 * string passed to ViewFinder, then reads colors and pixel sizes through the root view's Context.
 * decodeString builds text from the static tables and int fields set in the static initializer,
 * and gets helper methods by reflection through MethodCache, keeping each Method in the cache map
 * after the first lookup. decodeString also reads and rewrites the shared static fields lastState
 * and nextState, so their values change from one call to the next.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.ColorIds;
import com.telrofen.welcome_sdk.DimenIds;
import com.telrofen.welcome_sdk.IdResources;

import java.lang.reflect.Method;
import java.util.Map;

import binding.ViewFinder;
import com.telrofen.welcome_sdk.MethodCache;

/**
 * Implements the Unbinder contract: the constructor fills the activity's view fields and unbind
 * clears them, with the activity reference kept in between.
 */
public class BaseValidationActivity_ViewBinding implements Unbinder {
  /**
   * Used by decodeString as its source of values on the branches taken when its byte table is
   * null.
   */
  public static short[] shortTable;
  /**
   * Filled by initKeys; decodeLiteral reads it forward starting at index idIndex + 5.
   */
  public static byte[] keyBytes;
  public static int keyOffset;
  /**
   * decodeString always sets this to (nextState + k) % 128 for a fixed k, and uses the parity of
   * the sum to pick a branch.
   */
  public static int lastState;
  /**
   * decodeString changes this only on the path where the first helper returned -1, setting it to
   * (lastState + 59) % 128.
   */
  public static int nextState;
  public static int seedA;
  public static int seedB;
  /**
   * Passed as the second int argument when decodeString gets a table position from the reflected
   * helper, and XORed into the start index it computes.
   */
  public static int keyC;
  /**
   * Passed with index to the first reflected helper, whose int result becomes the initial count,
   * and mixed into the decoded count on the table path.
   */
  public static int keyD;
  /**
   * Passed as the third argument to the four-argument reflected helper that yields the first
   * character.
   */
  public static int keyE;
  /**
   * Byte source for the per-character loop in decodeString, read at state.index and stepped
   * downward on one branch.
   */
  public static byte[] dataTable;
  /**
   * Target of the bindings, set by the constructor and nulled by unbind, so a second unbind sees
   * null and throws.
   */
  public BaseValidationActivity activity;

  static {
    // Runs before the other assignments so keyBytes is filled before any decodeLiteral call can
    // read it.
    initKeys();
    lastState = 0;
    nextState = 1;
    seedA = 0;
    seedB = 1;
    keyC = -1306890420;
    keyD = -1878985188;
    keyE = 1001745092;
    dataTable = new byte[]{
            -44, -25, 22, 25, -31, 17, -24, 5, -1, 80, 17, -86, -18, 17, -22, 21, -93, 27, 23, -28, 21, 59,
            -51, -17, 19, 23, -29, 4, -29, 48, -9, -25, 22, 25, -31, 17, -24, 5, -1, 80, 17, -86, -18, 17, -22, 21,
            -44, -17, -18, 29, 3, -16, 27, -24, 6, -7, 13, -54, 80, 17, -86, -18, 17, -22, 21, -72, 14, -29, -20,
            27, -7, 49, -51, 20, 21, -23, -21, 22, 4, 7, -52, 27, 84, 17, -86, -18, 17, -22, 21, -72, 14, -29, -20,
            27, -7, 49, -51, 16, -23, -21, 58, -12, 13, -59, 27, 84, 17, -86, -18, 17, -22, 21, -72, 14, -29, -20,
            27, -7, 49, -51, 16, 31, -18, -18, 4, -30, 61, -40, 27, 84, 17, -86, -18, 17, -22, 21, -93, 27, -25, 22,
            -23, 27, 3, -13, -20, 4, 45, 17, -86, -18, 17, -22, 21, -36, -23, -27, 7, -22, -17, 31, 85, -79, 3, 21,
            -22, -27, 16, 29, 87, -69, 26, -17, 19, 19, -32, 19, 49, 22, 22, 22, 22, 22, 22, 22, 22};
  }

  /**
   * Must run on the UI thread. Each description string is interned and passed to ViewFinder with
   * the view id and the expected class. ViewFinder must assign mVignette and the other views
   * before the resource reads at the end.
   */
  @UiThread
  public BaseValidationActivity_ViewBinding(BaseValidationActivity activity, View view) {
    this.activity = activity;

    // The one-element array is decodeString's out parameter, and the result is read back from
    // index 0 just below.
    Object[] objArr = new Object[1];
    decodeString((byte) (TextUtils.indexOf("", '0', 0) + 1), View.getDefaultSize(0, 0) + 7, TextUtils.lastIndexOf("", '0') + 1414161301, View.combineMeasuredStates(0, 0) - 572168538, (short) (ViewConfiguration.getKeyRepeatDelay() >> 16), objArr);
    activity.mVignette = ViewFinder.findRequiredViewAsType(view, IdResources.vignette, ((String) objArr[0]).intern(), VignetteView.class);

    // Read only to derive a sign value of -1, 0 or 1 that shifts one of the constant arguments in
    // the next call.
    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    long elapsedCpuTime = Process.getElapsedCpuTime();
    Object[] objArr2 = new Object[1];
    // Each ternary collapses a float or long to its sign, so each argument stays a fixed constant
    // offset by a small value from the platform call.
    decodeString((byte) ExpandableListView.getPackedPositionType(0L), (ViewConfiguration.getLongPressTimeout() >> 16) + 21, 1414161348 - AndroidCharacter.getMirror('0'), (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) - 572168522, (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), objArr2);
    activity.mVignetteFlashingBorder = ViewFinder.findRequiredViewAsType(view, IdResources.vignetteFlashingBorder, ((String) objArr2[0]).intern(), FlashingBorderView.class);

    // Bound with a plain findViewById and no description string, so the field is null when the
    // layout has no such id rather than failing the binding.
    activity.containerTitleAndCloseButton = view.findViewById(IdResources.containerTitleAndCloseButton);

    // The zero-length point gives a length whose sign feeds the fieldIndex argument of the next
    // call.
    float length = PointF.length(0.0f, 0.0f);
    Object[] objArr3 = new Object[1];
    decodeString((byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 9 - ImageFormat.getBitsPerPixel(0), Drawable.resolveOpacity(0, 0) + 1414161300, (ViewConfiguration.getJumpTapTimeout() >> 16) - 572168492, (short) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), objArr3);
    activity.mIdScanTitle = ViewFinder.findRequiredViewAsType(view, IdResources.idScanTitle, ((String) objArr3[0]).intern(), TextView.class);

    Object[] objArr4 = new Object[1];
    decodeString((byte) TextUtils.getOffsetAfter("", 0), (Process.myPid() >> 22) + 15, 1414161300 - (Process.myPid() >> 22), -572168473 - Color.red(0), (short) (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr4);
    activity.ivPassportOverlay = ViewFinder.findRequiredViewAsType(view, IdResources.passportOverlay, ((String) objArr4[0]).intern(), ImageView.class);

    float length1 = PointF.length(0.0f, 0.0f);
    float maxVolume = AudioTrack.getMaxVolume();
    Object[] objArr5 = new Object[1];
    decodeString((byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (Process.getThreadPriority(0) + 20 >> 6) + 14, 1414161300 - (length1 > 0.0f ? 1 : length1 == 0.0f ? 0 : -1), (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 572168450, (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), objArr5);
    activity.ivIdFrontOverlay = ViewFinder.findRequiredViewAsType(view, IdResources.idFrontOverlay, ((String) objArr5[0]).intern(), ImageView.class);

    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    Object[] objArr6 = new Object[1];
    decodeString((byte) View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 15, KeyEvent.getDeadChar(0, 0) + 1414161300, TextUtils.indexOf("", '0') - 572168425, (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), objArr6);
    activity.ivDocumentOverlay = ViewFinder.findRequiredViewAsType(view, IdResources.documentOverlay, ((String) objArr6[0]).intern(), ImageView.class);

    Object[] objArr7 = new Object[1];
    decodeString((byte) Color.blue(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, TextUtils.indexOf("", "", 0, 0) + 1414161300, -572168402 - (ViewConfiguration.getLongPressTimeout() >> 16), (short) Color.red(0), objArr7);
    // Uses the optional lookup, unlike the views above, so a layout without a shutter button still
    // binds.
    activity.btnShutter = ViewFinder.findOptionalViewAsType(view, IdResources.shutterButton, ((String) objArr7[0]).intern(), Button.class);

    // Colors and sizes resolve against the root view's context, so they follow that context's
    // theme and configuration.
    Context context = view.getContext();
    Resources resources = context.getResources();
    // ContextCompat.getColor resolves the color for both older and newer platform levels.
    activity.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
    activity.colorWhite = ContextCompat.getColor(context, ColorIds.white);
    activity.colorAccent = ContextCompat.getColor(context, ColorIds.accent);
    activity.colorSuccess = ContextCompat.getColor(context, ColorIds.success);
    // getDimensionPixelSize rounds the dimension to a whole pixel count for drawing the vignette
    // border and corners.
    activity.vignetteBorderThickness = resources.getDimensionPixelSize(DimenIds.vignetteBorderThickness);
    activity.vignetteCornerRadius = resources.getDimensionPixelSize(DimenIds.vignetteCornerRadius);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseValidationActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above trips on any repeated call even though the
    // fields are nulled afterwards.
    this.activity = null;

    activity.mVignette = null;
    activity.containerTitleAndCloseButton = null;
    activity.mIdScanTitle = null;
    activity.ivPassportOverlay = null;
    activity.ivIdFrontOverlay = null;
    activity.ivDocumentOverlay = null;
    activity.btnShutter = null;
    activity.mVignetteFlashingBorder = null;
  }

  /**
   * Decodes an obfuscated string from the static tables and stores it in dst[0].
   */
  public static void decodeString(byte key, int index, int base, int ctx, short fieldIndex, Object[] dst) {
    // Any Throwable from the reflective steps reaches the outer catch and leaves through rethrow,
    // so callers see no checked exceptions.
    try {
      DecoderState state = new DecoderState();
      StringBuilder str = new StringBuilder();
      // The first helper call maps index and keyD to the number of characters, or to -1, which
      // selects the table-based path below.
      int seedD = keyD;
      int count;
      try {
        Object[] args = new Object[2];
        args[1] = seedD;
        args[0] = index;
        Map<Integer, Object> cache = MethodCache.cache;
        // The Method is cached under a fixed integer key, so loadClass and getMethod run only on
        // the first call for that key.
        Object method = cache.get(-958453006);
        if (method == null) {
          Class cls = (Class) MethodCache.loadClass((char) (1829 - ExpandableListView.getPackedPositionType(0L)),
                  TextUtils.getOffsetAfter("", 0) + 18,
                  998 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
          byte first = (byte) -1;
          byte second = (byte) (first + 4);
          Object[] nameOut = new Object[1];
          // decodeLiteral writes the helper's method name into nameOut; the method is then looked
          // up with two int parameters.
          decodeLiteral(first, second, (byte) (second - 3), nameOut);
          String name = (String) nameOut[0];
          Class[] types = new Class[2];
          types[1] = types[0] = int.class;
          method = cls.getMethod(name, types);
          cache.put(-958453006, method);
        }
        count = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        // Method.invoke wraps the helper's own exception, so the cause is rethrown when there is
        // one, and the original otherwise.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      boolean errorFlag;
      // errorFlag marks the -1 result; it later also adds 1 to the start index and updates
      // nextState.
      if (count == -1) {
        errorFlag = true;
      } else {
        lastState = (nextState + 21) % 128;
        errorFlag = false;
      }
      if (errorFlag) {
        lastState = (nextState + 73) % 128;
        // Builds a converted copy of dataTable through a reflected one-int helper, element by
        // element. Only whether the copy is null decides which source supplies the count.
        byte[] locBytes = dataTable;
        if (locBytes != null) {
          int length = locBytes.length;
          byte[] converted = new byte[length];
          for (int n = 0; n < length; n++) {
            byte raw = locBytes[n];
            byte value;
            try {
              Object[] args = {(int) raw};
              Map<Integer, Object> cache = MethodCache.cache;
              Object method = cache.get(-1542514937);
              if (method == null) {
                char first = (char) View.MeasureSpec.getMode(0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                Class cls = (Class) MethodCache.loadClass(first,
                        20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 141);
                byte idIndex = (byte) -1;
                byte idKey = (byte) (idIndex + 1);
                Object[] nameOut = new Object[1];
                decodeLiteral(idIndex, idKey, (byte) idKey, nameOut);
                method = cls.getMethod((String) nameOut[0], int.class);
                cache.put(-1542514937, method);
              }
              value = (Byte) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            converted[n] = value;
          }
          locBytes = converted;
        }
        if (locBytes != null) {
          // The parity of step picks the formula. With nextState 1 the step is 114, which is even,
          // so the second branch runs and lastState becomes 114.
          int step = nextState + 113;
          lastState = step % 128;
          int decoded;
          if (step % 2 != 0) {
            byte[] table = dataTable;
            int seedC = keyC;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = seedC;
              args[0] = ctx;
              Map<Integer, Object> cache = MethodCache.cache;
              Object method = cache.get(-958453006);
              if (method == null) {
                char first = (char) (1829 - TextUtils.indexOf("", "", 0, 0));
                float minVolume = AudioTrack.getMinVolume();
                Class cls = (Class) MethodCache.loadClass(first,
                        18 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                        (Process.myTid() >> 22) + 998);
                byte idIndex = (byte) -1;
                byte idKey = (byte) (idIndex + 4);
                Object[] nameOut = new Object[1];
                decodeLiteral(idIndex, idKey, (byte) (idKey - 3), nameOut);
                String name = (String) nameOut[0];
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = cls.getMethod(name, types);
                cache.put(-958453006, method);
              }
              // The helper maps ctx and keyC to an index into dataTable, from which this branch
              // derives the count.
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // The decoded value mixes the table byte with keyD.
            decoded = (byte) (int) (table[position] / -4566701031064275434L)
                    - (int) (keyD | 0xc09fd19b9000f616L);
          } else {
            byte[] table = dataTable;
            int seedC = keyC;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = seedC;
              args[0] = ctx;
              Map<Integer, Object> cache = MethodCache.cache;
              Object method = cache.get(-958453006);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class cls = (Class) MethodCache.loadClass((char) ((scrollFriction > 0.0f ? 1
                        : scrollFriction == 0.0f ? 0 : -1) + 1828), 18 - KeyEvent.getDeadChar(0, 0),
                        998 - Color.argb(0, 0, 0, 0));
                byte idIndex = (byte) -1;
                byte idKey = (byte) (idIndex + 4);
                Object[] nameOut = new Object[1];
                decodeLiteral(idIndex, idKey, (byte) (idKey - 3), nameOut);
                String name = (String) nameOut[0];
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = cls.getMethod(name, types);
                cache.put(-958453006, method);
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded = (byte) (int) (table[position] ^ 0xc09fd19b9000f616L)
                    + (int) (keyD ^ 0xc09fd19b9000f616L);
          }
          // Narrowed to a byte, so a count from this path lies in -128..127, and a non-positive
          // one skips building any text.
          count = (byte) decoded;
        } else {
          // On this path the count comes from shortTable at ctx offset by keyC, adjusted by keyD
          // and narrowed to a short.
          count = (short) ((short) (int) (shortTable[ctx
                  + (int) (keyC ^ 0xc09fd19b9000f616L)] ^ 0xc09fd19b9000f616L)
                  + (int) (keyD ^ 0xc09fd19b9000f616L));
        }
      }
      // A count of zero or less leaves str empty, and dst[0] receives an empty string.
      if (count > 0) {
        // The start position combines ctx, the count and keyC; the loop below reads the tables
        // from here.
        int start = ctx + count - 2 + (int) (keyC ^ 0xc09fd19b9000f616L);
        int extra;
        // The -1 path starts one position later and advances nextState, which changes branch
        // parity in later calls.
        if (errorFlag) {
          nextState = (lastState + 59) % 128;
          extra = 1;
        } else {
          extra = 0;
        }
        // state carries index, counter and the previous and current characters between the helper
        // call and the loop.
        state.index = start + extra;
        int seedE = keyE;
        Object target;
        try {
          Object[] args = new Object[4];
          args[3] = str;
          args[2] = seedE;
          args[1] = base;
          args[0] = state;
          Map<Integer, Object> cache = MethodCache.cache;
          Object method = cache.get(-1750584537);
          if (method == null) {
            char first = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            float complexToFloat1 = TypedValue.complexToFloat(0);
            Class cls = (Class) MethodCache.loadClass(first,
                    35 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                    1242 - (complexToFloat1 > 0.0f ? 1 : complexToFloat1 == 0.0f ? 0 : -1));
            byte idIndex = (byte) -1;
            byte idKey = (byte) (idIndex + 3);
            Object[] nameOut = new Object[1];
            decodeLiteral(idIndex, idKey, (byte) (idKey - 2), nameOut);
            String name = (String) nameOut[0];
            Class[] types = new Class[4];
            types[0] = Object.class;
            types[2] = types[1] = int.class;
            types[3] = Object.class;
            method = cls.getMethod(name, types);
            cache.put(-1750584537, method);
          }
          // The helper receives state, base, keyE and the builder. It is expected to set
          // state.currentChar and return the builder, which is why the result is cast to
          // StringBuilder.
          target = ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((StringBuilder) target).append(state.currentChar);
        // Each later character is built relative to previousChar, so the first one must be
        // recorded before the loop starts.
        state.previousChar = state.currentChar;
        byte[] locByteArray = dataTable;
        if (locByteArray != null) {
          int length = locByteArray.length;
          byte[] converted = new byte[length];
          for (int n = 0; n < length; n++) {
            converted[n] = (byte) (int) (locByteArray[n] ^ 0xc09fd19b9000f616L);
          }
          locByteArray = converted;
        }
        // The flag chooses the source for the loop: dataTable when the converted copy exists, and
        // shortTable otherwise.
        boolean tmpByteArrayFlag = locByteArray != null;
        // Starts at 1 because the first character is already appended. With a count of 5, the loop
        // adds four more, for five characters in total.
        state.counter = 1;
        while (state.counter < count) {
          if (tmpByteArrayFlag) {
            // Recomputed on every pass, so the branch can alternate as nextState changes between
            // calls.
            int step = nextState + 39;
            lastState = step % 128;
            char previous;
            int delta;
            if (step % 2 != 0) {
              byte value = (byte) (int) (dataTable[state.index = state.index]
                      * -4566701031064275434L);
              previous = state.previousChar;
              delta = (byte) (value << fieldIndex) | key;
            } else {
              // The post-decrement makes this branch read dataTable backwards from the start
              // position.
              byte value = (byte) (int) (dataTable[state.index--]
                      ^ 0xc09fd19b9000f616L);
              previous = state.previousChar;
              delta = (byte) (value + fieldIndex) ^ key;
            }
            // Each character is the previous one plus a delta. The char cast wraps the sum modulo
            // 65536.
            state.currentChar = (char) (previous + delta);
          } else {
            short value = (short) (int) (shortTable[state.index--] ^ 0xc09fd19b9000f616L);
            // The short-table variant follows the same running-sum rule, also reading backwards
            // through state.index.
            state.currentChar = (char) (state.previousChar + ((short) (value + fieldIndex) ^ key));
          }
          str.append(state.currentChar);
          state.previousChar = state.currentChar;
          state.counter++;
        }
      }
      // Stored only after the whole loop finishes; any failure earlier leaves dst[0] unset.
      dst[0] = str.toString();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Decodes a short name from keyBytes and stores it in dst[0].
   */
  public static void decodeLiteral(short idIndex, short idKey, byte idMode, Object[] dst) {
    // Produces 1 - 2*idMode bytes. With the callers' idMode of 0, the loop writes a single byte
    // and returns at once, because index 0 equals limit.
    int doubled = idMode * 2;
    int currByte = idKey + 65;
    byte[] bytes = keyBytes;
    int keyIndex = idIndex + 4;
    byte[] tempBytes = new byte[1 - doubled];
    int limit = 0 - doubled;
    int index;
    if (bytes == null) {
      index = 0;
      // Applies only when keyBytes is null; it shifts the starting byte by the key index.
      currByte = keyIndex + -currByte;
    } else {
      index = 0;
    }
    while (true) {
      tempBytes[index] = (byte) currByte;
      int next = index + 1;
      if (index == limit) {
        // The String(byte[], int) constructor uses 0 as the high byte, so each byte maps directly
        // to one char.
        dst[0] = new String(tempBytes, 0);
        return;
      }
      keyIndex++;
      // Each further byte subtracts the next keyBytes entry from the running value.
      byte keyByte = bytes[keyIndex];
      index = next;
      currByte += -keyByte;
    }
  }

  /**
   * Initializes the key fields used by decodeLiteral.
   */
  public static void initKeys() {
    // decodeLiteral reads this array and initKeys sets it; it is set from the static block before
    // any decoding runs.
    keyBytes = new byte[]{104, -115, 97, -10};
    keyOffset = 34;
  }

  /**
   * The unchecked generic cast lets a checked Throwable be thrown without declaring it. The
   * declared RuntimeException return value is never produced; it only lets callers write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
