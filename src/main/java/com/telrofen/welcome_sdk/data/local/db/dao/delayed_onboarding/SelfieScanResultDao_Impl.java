/*
 * Implements the selfie-scan-result DAO on Room: insertSelfieScanResult wraps a transactional
 * insert of a SelfieScanResultEntity in a Single, and deleteAll wraps a transactional run of a
 * shared delete statement in a Completable. Neither does any work until the returned stream is
 * subscribed. The anonymous insertion adapter binds five columns of the entity into its prepared
 * statement. Both the adapter and the delete statement build their SQL text at runtime through a
 * local decodeChars routine, which finds helper methods by reflection and caches them in
 * CommonConfigBuilder.methodCache under integer keys. Static counters in each class are stepped
 * modulo 128 on most calls, and several branches depend on their parity.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeLoopState;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {
  // Counter rewritten modulo 128 by emptyClasses, deleteAll and insertSelfieScanResult; each new
  // value is derived from stateSeed.
  private static int stateIndex = 1;

  private static int stateSeed;

  // Room database shared by both callables, which use it to open, mark and end a transaction
  // around each write.
  final RoomDatabase database;

  // Adapter that turns a SelfieScanResultEntity into an executed insert; insertSelfieScanResult
  // calls it inside a transaction.
  final EntityInsertionAdapter<SelfieScanResultEntity> insertionAdapter;

  // Reusable delete statement; deleteAll acquires it and releases it on every run, including runs
  // that fail.
  final SharedSQLiteStatement deleteStatement;

  // Both helpers are bound to the same database, so inserts and deletes share its transactions and
  // compiled-statement cache; their createQuery methods run when Room first prepares each
  // statement, not here.
  public SelfieScanResultDao_Impl(final RoomDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      private static int counterA;

      private static int counterB;

      // Byte source for decodeString; initTables replaces the null default with an array before
      // any decode can run.
      private static byte[] bytesTable = null;

      private static int keyOffset = 0;

      private static int stateIndex;

      private static int stateSeed;

      private static int stateValue;

      static {
        // initTables must run first because decodeString reads bytesTable; the counters are then
        // reset to fixed starting values.
        initTables();
        counterA = 0;
        counterB = 1;
        stateValue = 0;
        stateIndex = 1;
        // stateSeed is passed as the second argument to the reflected per-character method, so it
        // affects every character decodeChars produces.
        stateSeed = -778713703;
      }

      // Decodes an obfuscated string through reflectively resolved helpers.
      private static void decodeChars(final boolean reverse, final int shift, final int length,
          final int offset, final String source, final Object[] result) {
        // Output length comes from length, not from source, so a non-null source with at least
        // length characters is required whenever length is above zero.
        char[] sourceChars;
        if(source != null) {
          counterB = (counterA + 19) % 128;
          sourceChars = source.toCharArray();
        }
        else {
          sourceChars = null;
        }
        final DecodeLoopState decodeLoopState = new DecodeLoopState();
        // Each slot first receives offset plus the source character, and the reflected method then
        // replaces it; the loop never increments index itself and relies on the reflected step
        // method to advance decodeLoopState.index.
        char[] chars = new char[length];
        decodeLoopState.index = 0;
        while(decodeLoopState.index < length) {
          final int index = decodeLoopState.index;
          final char shifted = chars[index] = (char) (offset
              + (decodeLoopState.current = sourceChars[index]));
          final Map methodCache;
          final char decodedChar;
          try {
            final Object[] charArgs = new Object[2];
            charArgs[1] = stateSeed;
            charArgs[0] = (int) shifted;
            methodCache = CommonConfigBuilder.methodCache;
            // The Method is looked up once under key 597457832 and cached, so later characters and
            // later decodes skip the class resolution and getMethod call.
            Object charMethod = methodCache.get(597457832);
            if(charMethod == null) {
              // The resolveClass arguments are built from platform calls with fixed results; for
              // example, TextUtils.indexOf on an empty string gives -1, so the third argument is
              // 2396 + 1 = 2397.
              final Class type = (Class) CommonConfigBuilder.resolveClass(
                  45 - Drawable.resolveOpacity(0, 0),
                  (char) (TextUtils.indexOf("", '0') + 9461),
                  2396 - TextUtils.indexOf("", '0', 0));
              final byte zero = 0;
              // The method name comes from decodeString, and the method must be static because
              // invoke is called with a null receiver.
              charMethod = type.getMethod(decodeString(zero, zero, zero), int.class, int.class);
              methodCache.put(597457832, charMethod);
            }
            decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
          }
          catch(final Throwable thrown) {
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so unwrapping the cause rethrows the helper's own exception, while lookup failures
            // without a cause propagate unchanged.
            final Throwable cause = thrown.getCause();
            if(cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(thrown);
          }
          chars[index] = decodedChar;
          try {
            final Object[] stepArgs = new Object[2];
            stepArgs[1] = decodeLoopState;
            stepArgs[0] = decodeLoopState;
            // The step method is cached under a separate key and receives the same loop state as
            // both arguments.
            Object stepMethod = methodCache.get(182075930);
            if(stepMethod == null) {
              final Class type = (Class) CommonConfigBuilder.resolveClass(
                  48 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) Color.red(0),
                  2532 - TextUtils.getTrimmedLength(""));
              final byte zero = 0;
              stepMethod = type.getMethod(decodeString(zero, zero, (byte) (zero + 1)),
                  Object.class, Object.class);
              methodCache.put(182075930, stepMethod);
            }
            ((Method) stepMethod).invoke(null, stepArgs);
          }
          catch(final Throwable thrown) {
            final Throwable cause = thrown.getCause();
            if(cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(thrown);
          }
        }
        // A positive shift rotates the characters left by shift; for example, with length 5 and
        // shift 2, "abcde" becomes "cdeab". Shift must not exceed length or the array copies go
        // out of range.
        if(shift > 0) {
          counterA = (counterB + 45) % 128;
          decodeLoopState.shift = shift;
          final char[] copy = new char[length];
          System.arraycopy((Object) chars, 0, (Object) copy, 0, length);
          System.arraycopy((Object) copy, 0, (Object) chars,
              length - decodeLoopState.shift, decodeLoopState.shift);
          System.arraycopy((Object) copy, decodeLoopState.shift, (Object) chars, 0,
              length - decodeLoopState.shift);
        }
        // Reversal writes slot index from slot length - index - 1; as in the first loop, the index
        // advances only through the reflected step method.
        if(reverse) {
          final char[] reversed = new char[length];
          decodeLoopState.index = 0;
          while(decodeLoopState.index < length) {
            final int index = decodeLoopState.index;
            counterA = (counterB + 83) % 128;
            reversed[index] = chars[length - index - 1];
            try {
              final Object[] stepArgs = new Object[2];
              stepArgs[1] = decodeLoopState;
              stepArgs[0] = decodeLoopState;
              final Map methodCache = CommonConfigBuilder.methodCache;
              Object stepMethod = methodCache.get(182075930);
              if(stepMethod == null) {
                final Class type = (Class) CommonConfigBuilder.resolveClass(Color.green(0) + 48,
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    2532 - (android.os.Process.myPid() >> 22));
                final byte zero = 0;
                stepMethod = type.getMethod(decodeString(zero, zero, (byte) (zero + 1)),
                    Object.class, Object.class);
                methodCache.put(182075930, stepMethod);
              }
              ((Method) stepMethod).invoke(null, stepArgs);
            }
            catch(final Throwable thrown) {
              final Throwable cause = thrown.getCause();
              if(cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(thrown);
            }
          }
          chars = reversed;
        }
        // The result goes back through the one-element array because the method returns void.
        result[0] = new String(chars);
      }

      // Builds count * 2 + 1 bytes: the first comes from base, and each following byte adds the
      // next table entry to the running value. With count 0 the first byte is returned at once and
      // the table is never read.
      private static String decodeString(final short count, final int start, final byte base) {
        final byte[] table = bytesTable;
        final int last = count * 2;
        int position = start * 3 + 3;
        int value = base * 3 + 98;
        final byte[] decoded = new byte[last + 1];
        int index = 0;
        // A null table only changes the starting value and position; the loop would then fail on
        // its first table read unless count is 0.
        if(table == null) {
          final int nextPosition = position + 1;
          value = position + value;
          position = nextPosition;
        }
        while(true) {
          decoded[index] = (byte) value;
          if(index == last) {
            // The hibyte constructor maps each byte to a char with a zero high byte, so each char
            // equals the byte value masked to 0 to 255.
            return new String(decoded, 0);
          }
          final byte step = table[position];
          index++;
          position++;
          value = step + value;
        }
      }

      // Called from the static initializer; it also sets keyOffset, which no method shown here
      // reads.
      public static void initTables() {
        bytesTable = new byte[]{};
        keyOffset = 41;
      }

      // Column order is id (1), timestamp (2), a 0 or 1 flag (3), data (4) and details (5); the
      // two text columns take SQL NULL when the getter returns null.
      private static void bindEntity(
          final SupportSQLiteStatement statement, final SelfieScanResultEntity value) {
        final long id = value.getId();
        int flag = 1;
        statement.bindLong(1, id);
        statement.bindLong(2, value.getTimestamp());
        // The flag comes from SelfieScanResultEntity.dispatch, called with the entity and its
        // identity hash code; a true result keeps 1 and a false result stores 0.
        if((Boolean) SelfieScanResultEntity.dispatch(new Object[]{value}, 939521438, -939521438,
            System.identityHashCode(value))) {
          stateIndex = (stateValue + 71) % 128;
        }
        else {
          flag = 0;
        }
        statement.bindLong(3, flag);
        if(value.getData() == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindString(4, value.getData());
          stateIndex = (stateValue + 43) % 128;
        }
        if(value.getDetails() == null) {
          final int next = stateIndex + 107;
          stateValue = next % 128;
          if((next % 2) != 0) {
            statement.bindNull(2);
            return;
          }
          statement.bindNull(5);
          return;
        }
        statement.bindString(5, value.getDetails());
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object value) {
        // The counter update comes before binding, and the parity of the sum is kept for the check
        // after binding.
        final int first = stateValue + 115;
        stateIndex = first % 128;
        final int firstParity = first % 2;
        // The cast requires a SelfieScanResultEntity; any other object fails with
        // ClassCastException before anything is bound.
        bindEntity(statement, (SelfieScanResultEntity) value);
        if(firstParity == 0) {
          throw null;
        }
        final int second = stateValue + 125;
        stateIndex = second % 128;
        if((second % 2) == 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        stateIndex = (stateValue + 9) % 128;
        // On a running device these terms work out to a shift of 39, a length of 139 (touch slop
        // shifted right by 8 is 0) and an offset of 280 (elapsed realtime is positive).
        final int shift = ((KeyEvent.getMaxKeyCode() >> 16) + 39);
        final int length = (139 - (ViewConfiguration.getTouchSlop() >> 8));
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        final int offset = (elapsedRealtimeNanos < 0L ? -1
            : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 279;
        final Object[] objArr = new Object[1];
        decodeChars(false, shift, length, offset,
            "", objArr);
        // Interning makes repeated calls return one shared String instance.
        final String str = ((String) objArr[0]).intern();
        final int next = stateIndex + 53;
        stateValue = next % 128;
        if((next % 2) != 0) {
          throw null;
        }
        return str;
      }
    };
    // Shared statement whose SQL text is also built by its own decodeChars; Room compiles it once
    // and reuses it while it is not in use.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      private static int counterA;

      private static int counterB;

      private static int stateB;

      private static int stateA;

      private static byte[] bytesTable = null;

      private static int seedValue;

      private static boolean useSource;

      // Lookup table for decodeChars; each entry passes through a reflected method before use.
      private static char[] tableChars;

      // These two flags choose which input decodeChars reads: bytes first, then source characters,
      // then the codes array.
      private static boolean useBytes;

      private static int keyOffset = 0;

      static {
        initTables();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        tableChars = new char[]{};
        // seedValue is passed to the reflected key method once per decode, and the key it returns
        // is added to or subtracted from every output character.
        seedValue = 1317680145;
        useSource = true;
        useBytes = true;
      }

      // Decodes an obfuscated string through reflectively resolved helpers.
      private static void decodeChars(final String source, final int[] codes,
          final String byteSource, final int offset, final Object[] result) {
        byte[] bytes;
        if(byteSource != null) {
          try {
            // An unsupported charset name raises the checked UnsupportedEncodingException, which
            // rethrow passes on without wrapping or declaring it.
            bytes = byteSource.getBytes("");
          }
          catch(final UnsupportedEncodingException exception) {
            throw rethrow(exception);
          }
        }
        else {
          bytes = null;
        }
        char[] sourceChars;
        if(source != null) {
          sourceChars = source.toCharArray();
          counterA = (counterB + 27) % 128;
        }
        else {
          sourceChars = null;
        }
        final DecodeState decodeState = new DecodeState();
        char[] table = tableChars;
        // The table is copied into a new array with each character run through the reflected
        // one-int method cached under 74796453; tableChars itself is never changed.
        if(table != null) {
          counterB = (counterA + 99) % 128;
          final int tableLength = table.length;
          final char[] decoded = new char[tableLength];
          int position = 0;
          while(position < tableLength) {
            final int next = counterA + 111;
            counterB = next % 128;
            if((next % 2) == 0) {
              final char tableChar = table[position];
              final char decodedChar;
              try {
                final Object[] charArgs = {(int) tableChar};
                final Map methodCache = CommonConfigBuilder.methodCache;
                Object charMethod = methodCache.get(74796453);
                if(charMethod == null) {
                  final Class type = (Class) CommonConfigBuilder.resolveClass(
                      TextUtils.getCapsMode("", 0, 0) + 41,
                      (char) TextUtils.getOffsetAfter("", 0),
                      3611 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  final byte zero = 0;
                  charMethod = type.getMethod(decodeString(zero, zero, (byte) (zero + 1)),
                      int.class);
                  methodCache.put(74796453, charMethod);
                }
                decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
              }
              catch(final Throwable thrown) {
                final Throwable cause = thrown.getCause();
                if(cause != null) {
                  throw rethrow(cause);
                }
                throw rethrow(thrown);
              }
              decoded[position] = decodedChar;
              position >>= 1;
              continue;
            }
            // Main path: replace one table character and move to the next slot.
            final char tableChar = table[position];
            final char decodedChar;
            try {
              final Object[] charArgs = {(int) tableChar};
              final Map methodCache = CommonConfigBuilder.methodCache;
              Object charMethod = methodCache.get(74796453);
              if(charMethod == null) {
                final Class type = (Class) CommonConfigBuilder.resolveClass(
                    41 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                    3611 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                final byte zero = 0;
                charMethod = type.getMethod(decodeString(zero, zero, (byte) (zero + 1)),
                    int.class);
                methodCache.put(74796453, charMethod);
              }
              decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
            }
            catch(final Throwable thrown) {
              final Throwable cause = thrown.getCause();
              if(cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(thrown);
            }
            decoded[position] = decodedChar;
            position++;
          }
          table = decoded;
        }
        // The key is computed once per call, before any output character is produced.
        final int key;
        try {
          final Object[] keyArgs = {seedValue};
          final Map methodCache = CommonConfigBuilder.methodCache;
          Object keyMethod = methodCache.get(1504177578);
          if(keyMethod == null) {
            final int classIndex = TextUtils.getCapsMode("", 0, 0) + 67;
            final float complexToFloat = TypedValue.complexToFloat(0);
            final Class type = (Class) CommonConfigBuilder.resolveClass(classIndex,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                1925 - TextUtils.indexOf("", '0', 0));
            final byte zero = 0;
            keyMethod = type.getMethod(decodeString(zero, zero, zero), int.class);
            methodCache.put(1504177578, keyMethod);
          }
          key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
        }
        catch(final Throwable thrown) {
          final Throwable cause = thrown.getCause();
          if(cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(thrown);
        }
        // The bytes are read from last to first: output slot i uses bytes[length - 1 - i]. For
        // example, with three bytes, slot 0 reads bytes[2]. Each byte plus offset must be a valid
        // table index.
        if(useBytes) {
          final char[] chars = new char[decodeState.length = bytes.length];
          decodeState.index = 0;
          while(true) {
            final int index = decodeState.index;
            final int length = decodeState.length;
            if(index >= length) {
              result[0] = new String(chars);
              return;
            }
            counterA = (counterB + 115) % 128;
            // The looked-up table character minus the key gives the output character; the
            // reflected step method advances decodeState.index.
            chars[index] = (char) ((table[bytes[length - 1 - index] + offset]) - key);
            try {
              final Object[] stepArgs = new Object[2];
              stepArgs[1] = decodeState;
              stepArgs[0] = decodeState;
              final Map methodCache = CommonConfigBuilder.methodCache;
              Object stepMethod = methodCache.get(-1362111163);
              if(stepMethod == null) {
                final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                final Class type = (Class) CommonConfigBuilder.resolveClass(
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 35,
                    (char) View.MeasureSpec.getMode(0),
                    ExpandableListView.getPackedPositionGroup(0L) + 2646);
                final byte zero = 0;
                stepMethod = type.getMethod(decodeString(zero, zero, (byte) (zero + 2)),
                    Object.class, Object.class);
                methodCache.put(-1362111163, stepMethod);
              }
              ((Method) stepMethod).invoke(null, stepArgs);
            }
            catch(final Throwable thrown) {
              final Throwable cause = thrown.getCause();
              if(cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(thrown);
            }
          }
        }
        // Same reversed walk over the source characters, except offset is subtracted before
        // indexing the table.
        if(useSource) {
          final char[] chars = new char[decodeState.length = sourceChars.length];
          decodeState.index = 0;
          while(true) {
            final int index = decodeState.index;
            final int length = decodeState.length;
            if(index >= length) {
              result[0] = new String(chars);
              return;
            }
            chars[index] = (char) ((table[sourceChars[length - 1 - index] - offset]) - key);
            try {
              final Object[] stepArgs = new Object[2];
              stepArgs[1] = decodeState;
              stepArgs[0] = decodeState;
              final Map methodCache = CommonConfigBuilder.methodCache;
              Object stepMethod = methodCache.get(-1362111163);
              if(stepMethod == null) {
                final int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34;
                final char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                final Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                    2646 - (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                final byte zero = 0;
                stepMethod = type.getMethod(decodeString(zero, zero, (byte) (zero + 2)),
                    Object.class, Object.class);
                methodCache.put(-1362111163, stepMethod);
              }
              ((Method) stepMethod).invoke(null, stepArgs);
            }
            catch(final Throwable thrown) {
              final Throwable cause = thrown.getCause();
              if(cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(thrown);
            }
          }
        }
        // Reached only when both flags are false; the characters come from the codes array.
        final char[] chars = new char[decodeState.length = codes.length];
        decodeState.index = 0;
        while(true) {
          int index = decodeState.index;
          int length = decodeState.length;
          if(index >= length) {
            break;
          }
          final int next = counterA + 15;
          counterB = next % 128;
          if((next % 2) == 0) {
            chars[index] = (char) ((table[codes[length >>> 1 >>> index] + offset]) + key);
            index >>>= 1;
          }
          else {
            length--;
            chars[index] = (char) ((table[codes[length - index] - offset]) - key);
            index++;
          }
          decodeState.index = index;
        }
        result[0] = new String(chars);
      }

      // Mirrors the adapter's decodeString, but starts from start * 3 + 4 and base + 119 and
      // subtracts each table entry instead of adding it.
      private static String decodeString(final int count, final byte start,
          final short base) {
        final int last = count * 2;
        int position = start * 3 + 4;
        int value = base + 119;
        final byte[] table = bytesTable;
        final byte[] decoded = new byte[last + 1];
        int index = 0;
        if(table == null) {
          value = position++ + -value;
        }
        while(true) {
          decoded[index] = (byte) value;
          if(index == last) {
            return new String(decoded, 0);
          }
          index++;
          final byte step = table[position];
          position++;
          value += -step;
        }
      }

      // Run by the static initializer so bytesTable is set before decodeString reads it.
      public static void initTables() {
        bytesTable = new byte[]{};
        keyOffset = 134;
      }

      @Override
      public String createQuery() {
        // The parity of stateA + 5 picks which of two offset formulas is used for this call.
        final int next = stateA + 5;
        stateB = next % 128;
        Object decoded;
        if((next % 2) == 0) {
          ViewConfiguration.getMaximumFlingVelocity();
          final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          // The sign of the CPU time compared with 1 gives -1, 0 or 1, so the offset is -14570, 0
          // or 14570; any time above 1 gives 14570.
          final int offset = (elapsedCpuTime < 1L ? -1 : (elapsedCpuTime == 1L ? 0 : 1)) * 14570;
          final Object[] objArr = new Object[1];
          decodeChars(null, null,
              "",
              offset, objArr);
          decoded = objArr[0];
        }
        else {
          ViewConfiguration.getMaximumFlingVelocity();
          final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          // Here the sign compared with 0 is subtracted from 128, so a positive CPU time gives an
          // offset of 127.
          final int offset = 128 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
          final Object[] objArr = new Object[1];
          decodeChars(null, null,
              "",
              offset, objArr);
          decoded = objArr[0];
        }
        // Interned so that every call returns the same String instance for equal text.
        return ((String) decoded).intern();
      }
    };
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    // Generics are erased, so this cast is never checked and the original throwable escapes
    // unchanged, even a checked one. The RuntimeException return type lets callers write throw
    // rethrow(x) so the compiler treats the branch as ending.
    throw (T) throwable;
  }

  public static List<Class<?>> emptyClasses() {
    SelfieScanResultDao_Impl.stateIndex = (SelfieScanResultDao_Impl.stateSeed + 111) % 128;
    // Returns the shared immutable empty list, so callers must not try to add to it.
    final List classes = Collections.EMPTY_LIST;
    final int next = SelfieScanResultDao_Impl.stateSeed + 37;
    SelfieScanResultDao_Impl.stateIndex = next % 128;
    if((next % 2) == 0) {
      throw null;
    }
    return classes;
  }

  @Override
  public final Completable deleteAll() {
    // fromCallable defers the delete until subscription, and each new subscription runs it again.
    final Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int stateIndex;

      private static int stateValue = 1;

      private Void deleteAllRows() throws Exception {
        stateIndex = (stateValue + 67) % 128;
        // acquire hands out the shared compiled statement when it is free; the finally block
        // returns it even when the delete throws.
        final SupportSQLiteStatement statement = SelfieScanResultDao_Impl.this.deleteStatement.
            acquire();
        // The delete runs in a transaction: setTransactionSuccessful before endTransaction commits
        // it, and an exception from executeUpdateDelete skips that call, so endTransaction rolls
        // it back.
        SelfieScanResultDao_Impl.this.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          SelfieScanResultDao_Impl.this.database.setTransactionSuccessful();
        }
        finally {
          // The transaction ends before the statement is released, so the statement is not handed
          // out again while the transaction is still open.
          SelfieScanResultDao_Impl.this.database.endTransaction();
          SelfieScanResultDao_Impl.this.deleteStatement.release(statement);
        }
        final int next = stateIndex + 99;
        stateValue = next % 128;
        if((next % 2) == 0) {
          throw null;
        }
        // Returning null from the Callable completes the Completable without a value.
        return null;
      }

      @Override
      public Void call() throws Exception {
        stateValue = (stateIndex + 75) % 128;
        final Void result = this.deleteAllRows();
        stateIndex = (stateValue + 47) % 128;
        return result;
      }
    });
    SelfieScanResultDao_Impl.stateIndex = (SelfieScanResultDao_Impl.stateSeed + 85) % 128;
    return completable;
  }

  @Override
  public final Single<Long> insertSelfieScanResult(final SelfieScanResultEntity result) {
    // fromCallable defers the insert, so an unsubscribed Single never writes, and each
    // subscription inserts the entity again.
    final Single single = Single.fromCallable(new Callable<Long>() {
      private static int stateIndex = 1;

      private static int stateValue;

      private Long insertEntity() throws Exception {
        stateValue = (stateIndex + 57) % 128;
        SelfieScanResultDao_Impl.this.database.beginTransaction();
        final Long insertedId;
        try {
          // insertAndReturnId binds the entity through the adapter's bind method, executes the
          // insert and returns the new row id.
          final long rowId = SelfieScanResultDao_Impl.this.insertionAdapter.
              insertAndReturnId(result);
          SelfieScanResultDao_Impl.this.database.setTransactionSuccessful();
          // The id is kept only after the transaction is marked successful, so a failed insert
          // never reaches the return.
          insertedId = rowId;
        }
        finally {
          // endTransaction commits when the transaction was marked successful and otherwise rolls
          // back; the original exception then reaches the Single as an error.
          SelfieScanResultDao_Impl.this.database.endTransaction();
        }
        stateIndex = (stateValue + 59) % 128;
        return insertedId;
      }

      @Override
      public Long call() throws Exception {
        stateValue = (stateIndex + 83) % 128;
        final Long insertedId = this.insertEntity();
        final int next = stateValue + 93;
        stateIndex = next % 128;
        if((next % 2) == 0) {
          throw null;
        }
        return insertedId;
      }
    });
    // The counter update runs after the Single is built, and the parity of the sum decides whether
    // the Single is returned.
    final int next = SelfieScanResultDao_Impl.stateSeed + 81;
    SelfieScanResultDao_Impl.stateIndex = next % 128;
    if((next % 2) == 0) {
      throw null;
    }
    return single;
  }
}
