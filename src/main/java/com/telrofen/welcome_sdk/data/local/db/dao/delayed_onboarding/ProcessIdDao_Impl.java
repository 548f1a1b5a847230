/*
 * Implements the ProcessIdDao contract on Room, turning reads, inserts, updates and deletes of
 * ProcessIdEntity rows into RxJava Completable, Maybe and Single values whose Callables do the
 * database work only when subscribed. The constructor builds one insertion adapter, one update
 * adapter and one shared delete statement, all bound to the RoomDatabase held in __db, and the DAO
 * methods pass entities to these helpers inside begin, mark-successful and end transaction blocks.
 * SQL text and column names are not kept as literals; decode routines rebuild them at run time by
 * calling helper methods that are looked up reflectively and cached in
 * CommonConfigBuilder.methodCache. Any failure in those lookups or calls is unwrapped and rethrown
 * unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.KeyedDecodeState;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Static fields here belong to the outer class; each anonymous helper class below declares its own
 * static fields with the same names, and those shadow these inside its body.
 */
public final class ProcessIdDao_Impl implements ProcessIdDao {
  /**
   * Signed byte steps that decodeString adds up into a string; initCipher replaces this array
   * during class loading, and decodeSql also reads cipherData[1] as a seed when it must look up a
   * helper method.
   */
  private static byte[] cipherData = null;
  private static int cipherOffset = 0;
  /**
   * decodeGuard and decodeToggle are stepped by fixed amounts modulo 128 inside the decode
   * routines, so they always hold 0 through 127, and the parity of their sums selects between
   * branch paths.
   */
  private static int decodeGuard;
  private static int decodeToggle;
  /**
   * callGuard and callToggle are the same kind of modulo-128 counters, advanced by the DAO methods
   * rather than by the decoders.
   */
  private static int callGuard;
  private static int callToggle;
  /**
   * Raw round-key words for decodeSql; each entry is passed through a reflected int-to-int helper
   * before use, and the decoded array needs at least 18 entries because the block loop indexes
   * roundKeys[0] through roundKeys[17].
   */
  private static int[] keyTable;

  /**
   * Database that every query, transaction and statement helper in this class runs against; the
   * anonymous Callables reach it through the enclosing instance.
   */
  final RoomDatabase __db;

  /**
   * Compiles its SQL once through createQuery and binds three values per entity; insertProcessId
   * uses it to insert a row and get back the new row id.
   */
  final EntityInsertionAdapter<ProcessIdEntity> __insertionAdapterOfProcessIdEntity;

  /**
   * Binds four values per entity and runs the update SQL its createQuery returns; updateProcessId
   * passes entities to it through handle.
   */
  final EntityDeletionOrUpdateAdapter<ProcessIdEntity> __updateAdapterOfProcessIdEntity;

  /**
   * Shared delete statement: each deleteAll acquires it, runs it and releases it, so Room can
   * reuse the compiled statement.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // initCipher has to run before any decodeString call because it installs cipherData; the
    // counters then start at 0 and 1.
    initCipher();
    decodeGuard = 0;
    decodeToggle = 1;
    callGuard = 0;
    callToggle = 1;
    // An empty keyTable makes the decoded round-key array empty as well.
    keyTable = new int[]{};
  }

  // Builds a string from the cipher bytes, starting at a seed-derived offset.
  private static String decodeString(int lengthSeed, int startSeed, byte valueSeed) {
    // Builds the output by a running sum: the first byte is a seed-derived start value and every
    // later byte is the previous one plus the next signed step from data.
    byte[] data = cipherData;
    // Reading starts four bytes in and moves four bytes per startSeed step, so startSeed 0 begins
    // at data[4] and startSeed 2 at data[12].
    int pos = startSeed * 4 + 4;
    // The buffer holds 1 - 3*lengthSeed bytes, so lengthSeed must be zero or negative; for example
    // lengthSeed -1 gives count -3, a four-byte buffer, and last = 3, the final index written.
    int count = lengthSeed * 3;
    // The start value is 68 - valueSeed, so valueSeed 10 makes the first output byte 58.
    int value = 68 - valueSeed;
    byte[] out = new byte[1 - count];
    int last = 0 - count;
    int index;
    if (data == null) {
      pos++;
      value += last;
      index = 0;
    } else {
      index = 0;
    }
    // The loop stores a byte before it tests the index, so index last is written before the return
    // and out is filled exactly from 0 through last.
    while (true) {
      out[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // The String(byte[], int hibyte) constructor gives each char a high byte of hibyte and a
        // low byte of the matching byte, so with 0 every output char lies in 0 to 255; a negative
        // byte such as -1 becomes char 255.
        return new String(out, 0);
      }
      // Steps are signed bytes and the sum is cast to byte when stored, so running totals wrap
      // modulo 256 rather than overflow.
      byte step = data[pos];
      pos++;
      value += step;
      index = next;
    }
  }

  /**
   * Builds the three statement helpers once per DAO instance; each anonymous class keeps its own
   * static counters and decode tables, separate from the outer class's fields that share their
   * names.
   */
  public ProcessIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: Room calls createQuery to get the insert SQL, then calls bind once per
    // entity before each execution.
    this.__insertionAdapterOfProcessIdEntity = new EntityInsertionAdapter<ProcessIdEntity>(__db) {
      private static byte[] cipherData = null;
      private static int cipherOffset = 0;
      private static int decodeGuard;
      private static int decodeToggle;
      private static int callGuard;
      private static int callToggle;
      // Encoded characters that decodeSql reads from offset onward, one per output char.
      private static char[] encodedChars;
      // Passed unchanged as the third argument of the per-character combining helper in decodeSql.
      private static long decodeKey;

      static {
        // Calls this anonymous class's own initCipher, which fills the shadowing cipherData rather
        // than the outer one.
        initCipher();
        decodeGuard = 0;
        decodeToggle = 1;
        callGuard = 0;
        callToggle = 1;
        encodedChars = new char[]{};
        decodeKey = 7810027539975916040L;
      }

      // Same running-sum scheme as the outer decodeString, but pos moves before the test and the
      // step is read after index grows, so the first step comes from data[startSeed + 5]; the
      // buffer holds 1 - 4*lengthSeed bytes, e.g. lengthSeed -1 gives five bytes at indices 0
      // through 4.
      private static String decodeString(int startSeed, short lengthSeed, int valueSeed) {
        // The start value is 100 - valueSeed; later bytes add data steps and wrap modulo 256 when
        // stored.
        int value = 100 - valueSeed;
        int count = lengthSeed * 4;
        byte[] data = cipherData;
        int pos = startSeed + 4;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (data == null) {
          index = 0;
          value = last + value;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          pos++;
          if (index == last) {
            return new String(out, 0);
          }
          index++;
          value += data[pos];
        }
      }

      // Binds the insert's three placeholders in order: slot 1 gets the long that
      // ProcessIdEntity.dispatch returns for this entity, and slots 2 and 3 get the two flags as 1
      // or 0, the integer form SQLite stores booleans in.
      private static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        callToggle = (callGuard + 79) % 128;
        // dispatch receives the entity in a one-element array together with two integer keys and
        // the entity's identity hash; its result is cast to Long and unboxed, so a null result
        // would throw NullPointerException here.
        long longValue = ((Long) ProcessIdEntity.dispatch(new Object[]{entity}, 1516929988, -1516929988,
            System.identityHashCode(entity))).longValue();
        // secondValue starts at 1 and is cleared only when the second flag is false, so slot 3
        // mirrors isSecondFlag.
        int secondValue = 1;
        statement.bindLong(1, longValue);
        int firstValue;
        if (entity.isFirstFlag()) {
          firstValue = 1;
        } else {
          callGuard = (callToggle + 83) % 128;
          firstValue = 0;
        }
        // firstValue is 1 exactly when isFirstFlag is true, so a true flag is stored as 1 and a
        // false one as 0.
        statement.bindLong(2, firstValue);
        if (entity.isSecondFlag()) {
          callToggle = (callGuard + 43) % 128;
        } else {
          secondValue = 0;
        }
        statement.bindLong(3, secondValue);
      }

      // Decodes the insert statement's SQL into result[0] through reflectively resolved helpers.
      private static void decodeSql(char key, int offset, int count, Object[] result) {
        // CharDecodeState carries the loop position; neither loop increments state.index itself,
        // so both depend on the reflected advance helper to move it forward, or they would never
        // end.
        CharDecodeState state = new CharDecodeState();
        // decoded holds one long per output char; the first pass fills it and the second pass
        // narrows each entry to a char.
        long[] decoded = new long[count];
        state.index = 0;
        decodeToggle = (decodeGuard + 35) % 128;
        Throwable error;
        while (true) {
          int index = state.index;
          // Once the first pass has covered count chars, the index is reset and the second pass
          // copies the decoded values into chars.
          if (index >= count) {
            char[] chars = new char[count];
            state.index = 0;
            while (true) {
              int charIndex = state.index;
              if (charIndex >= count) {
                // The result goes back through result[0] because this method returns void;
                // createQuery reads it from there.
                result[0] = new String(chars);
                return;
              }
              int branch = decodeToggle + 39;
              decodeGuard = branch % 128;
              if (branch % 2 != 0) {
                chars[charIndex] = (char) (int) decoded[charIndex];
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  // Helper lookup is lazy: the Method is found once by class and decoded name and
                  // stored in CommonConfigBuilder.methodCache under a fixed integer key, and every
                  // site using key -889968282 reuses that cached entry.
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-889968282);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.resolveClass(39
                        - Drawable.resolveOpacity(0, 0),
                        (char) (TextUtils.indexOf("", "", 0) + 17520),
                        1993 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    byte seed = (byte) -1;
                    byte nextSeed = (byte) (seed + 1);
                    method = type.getMethod(decodeString(seed, nextSeed, (byte) nextSeed), Object.class, Object.class);
                    methodCache.put(-889968282, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break;
                }
                throw null;
              }
              chars[charIndex] = (char) (int) decoded[charIndex];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-889968282);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass(39
                      - (ViewConfiguration.getFadingEdgeLength() >> 16),
                      (char) (17520 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                      Gravity.getAbsoluteGravity(0, 0) + 1993);
                  byte seed = (byte) -1;
                  byte nextSeed = (byte) (seed + 1);
                  method = type.getMethod(decodeString(seed, nextSeed, (byte) nextSeed), Object.class, Object.class);
                  methodCache.put(-889968282, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
            }
            break;
          }
          decodeToggle = (decodeGuard + 83) % 128;
          // offset selects where this string starts inside encodedChars, so offset + count must
          // not exceed encodedChars.length.
          char encoded = encodedChars[offset + index];
          Object[] args;
          Map methodCache;
          Object method;
          try {
            // The char is widened to an int and boxed, because Method.invoke needs Object
            // arguments even for a helper with an int parameter.
            args = new Object[]{(int) encoded};
            methodCache = CommonConfigBuilder.methodCache;
            method = methodCache.get(276083759);
          } catch (Throwable thrown) {
            error = thrown;
            break;
          }
          Class<Integer> intType = int.class;
          Long mixed;
          try {
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                  >> 16) + 48, (char) View.resolveSize(0, 0), 2532 - KeyEvent.keyCodeFromString(""));
              byte seed = (byte) -1;
              byte nextSeed = (byte) (seed + 1);
              method = type.getMethod(decodeString(seed, nextSeed, (byte) (nextSeed + 3)), intType);
              methodCache.put(276083759, method);
            }
            // The first helper maps the char's code to a Long; longValue() unboxes it at once, so
            // a null result fails here rather than later.
            mixed = (Long) ((Method) method).invoke(null, args);
            mixed.longValue();
          } catch (Throwable thrown) {
            error = thrown;
            break;
          }
          // The combining helper takes (mixed, position, decodeKey, key) typed as long, long, long
          // and int, with position being the current state index.
          long position = state.index;
          long currentKey = decodeKey;
          long value;
          try {
            Object[] callArgs = new Object[4];
            callArgs[3] = (int) key;
            callArgs[2] = currentKey;
            callArgs[1] = position;
            callArgs[0] = mixed;
            Object combine = methodCache.get(-408333954);
            if (combine == null) {
              float pointLength = PointF.length(0.0F, 0.0F);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class type = (Class) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                  : pointLength == 0.0F ? 0 : -1) + 50,
                  (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                  3217 - KeyEvent.keyCodeFromString(""));
              byte seed = (byte) -1;
              byte nextSeed = (byte) (seed + 1);
              String name = decodeString(seed, nextSeed, (byte) (nextSeed + 1));
              Class[] parameterTypes = new Class[4];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              parameterTypes[3] = intType;
              combine = type.getMethod(name, parameterTypes);
              methodCache.put(-408333954, combine);
            }
            // The combined Long is unboxed into value, which becomes this char's entry in decoded.
            value = (Long) ((Method) combine).invoke(null, callArgs);
          } catch (Throwable thrown) {
            error = thrown;
            break;
          }
          decoded[index] = value;
          try {
            Object[] advanceArgs = new Object[2];
            advanceArgs[1] = state;
            advanceArgs[0] = state;
            Object advance = methodCache.get(-889968282);
            if (advance == null) {
              int classSeed = 39 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class type = (Class) CommonConfigBuilder.resolveClass(classSeed,
                  (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17520),
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1993);
              byte seed = (byte) -1;
              byte nextSeed = (byte) (seed + 1);
              advance = type.getMethod(decodeString(seed, nextSeed, (byte) nextSeed), Object.class, Object.class);
              methodCache.put(-889968282, advance);
            }
            ((Method) advance).invoke(null, advanceArgs);
            // After a successful advance the loop continues with the next char; any throwable
            // drops through to the shared rethrow below.
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
          break;
        }
        // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so its
        // cause is rethrown when present, while lookup or access failures are usually rethrown as
        // they are.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw ProcessIdDao_Impl.rethrow(cause);
        }
        throw ProcessIdDao_Impl.rethrow(error);
      }

      // Resets this adapter's byte table and offset; the static initializer calls it before any
      // decode runs.
      public static void initCipher() {
        cipherData = new byte[]{};
        cipherOffset = 69;
      }

      // Room calls bind for each entity before it executes the compiled insert; the binding itself
      // is done by bindEntity.
      @Override
      public void bind(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        callToggle = (callGuard + 63) % 128;
        bindEntity(statement, entity);
        int branch = callGuard + 81;
        callToggle = branch % 128;
        if (branch % 2 == 0) {
          throw null;
        }
      }

      // Room asks for the SQL when it first needs the compiled statement; key, offset and count
      // are each a constant adjusted by platform calls and are handed to decodeSql.
      @Override
      public String createQuery() {
        int branch = callGuard + 75;
        callToggle = branch % 128;
        Object query;
        if (branch % 2 == 0) {
          char key = (char) (39456 >>> ViewConfiguration.getTouchSlop() * 94);
          int offset = -1 % ExpandableListView.getPackedPositionChild(0L);
          int count = 1 / (ViewConfiguration.getKeyRepeatTimeout() + 36);
          Object[] result = new Object[1];
          decodeSql(key, offset, count, result);
          query = result[0];
        } else {
          char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 39456);
          int offset = -1 - ExpandableListView.getPackedPositionChild(0L);
          int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 96;
          Object[] result = new Object[1];
          decodeSql(key, offset, count, result);
          query = result[0];
        }
        // intern() returns the canonical String instance, so every call that builds equal SQL
        // hands Room the same object.
        return ((String) query).intern();
      }
    };
    // Update adapter: handle(entity) binds through bind and executes the update SQL that
    // createQuery returns.
    this.__updateAdapterOfProcessIdEntity = new EntityDeletionOrUpdateAdapter<ProcessIdEntity>(__db) {
      private static byte[] cipherData = null;
      private static int cipherOffset;
      private static int decodeGuard;
      private static int decodeToggle;
      private static int callGuard;
      private static int callToggle;
      // Round-key source for this adapter's decodeSql, decoded entry by entry through the same
      // reflected int-to-int helper.
      private static int[] keyTable;

      static {
        cipherOffset = 0;
        initCipher();
        decodeGuard = 0;
        decodeToggle = 1;
        callGuard = 0;
        callToggle = 1;
        keyTable = new int[]{};
      }

      // Starts reading at 3 - 2*startSeed with start value 68 - valueSeed and a buffer of 1 -
      // 3*lengthSeed bytes; pos moves before the test, so startSeed 0 reads its first step from
      // data[4].
      private static String decodeString(int valueSeed, int lengthSeed, int startSeed) {
        byte[] data = cipherData;
        int pos = 3 - startSeed * 2;
        int count = lengthSeed * 3;
        int value = 68 - valueSeed;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (data == null) {
          value += pos;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          pos++;
          if (index == last) {
            return new String(out, 0);
          }
          index++;
          value = data[pos] + value;
        }
      }

      // Decodes the update statement's SQL into result[0] with a 16-round block cipher.
      private static void decodeSql(int[] words, int outputLength, Object[] result) {
        // BlockDecodeState holds the two 32-bit halves and the block position, and block is
        // four-char scratch space for one 64-bit block.
        BlockDecodeState state = new BlockDecodeState();
        char[] block = new char[4];
        // chars has two slots per input word; each block uses two words and writes four chars.
        char[] chars = new char[words.length * 2];
        int[] keys = keyTable;
        Class<Integer> intType = int.class;
        int keyIndex = 1;
        Throwable error;
        decode: {
          if (keys != null) {
            int branch = decodeToggle + 1;
            decodeGuard = branch % 128;
            int keyCount;
            int[] decodedKeys;
            if (branch % 2 != 0) {
              keyCount = keys.length;
              decodedKeys = new int[keyCount];
            } else {
              keyCount = keys.length;
              decodedKeys = new int[keyCount];
              keyIndex = 0;
            }
            while (keyIndex < keyCount) {
              int key = keys[keyIndex];
              int decodedKey;
              try {
                Object[] args = {key};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-676345893);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getEdgeSlop()
                      >> 16) + 51, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      TextUtils.lastIndexOf("", '0') + 747);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), intType);
                  methodCache.put(-676345893, method);
                }
                decodedKey = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              decodedKeys[keyIndex] = decodedKey;
              keyIndex++;
              decodeGuard = (decodeToggle + 23) % 128;
            }
            decodeToggle = (decodeGuard + 95) % 128;
            keys = decodedKeys;
          }
          // roundKeys is sized from the first decoded key array and then filled by copying a
          // second decoding of keyTable; both come from keyTable, so their lengths match and
          // arraycopy stays in bounds.
          int keyCount = keys.length;
          int[] roundKeys = new int[keyCount];
          int[] sourceKeys = keyTable;
          if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] decodedSource = new int[sourceCount];
            for (int k = 0; k < sourceCount; k++) {
              decodeToggle = (decodeGuard + 1) % 128;
              int key = sourceKeys[k];
              int decodedKey;
              try {
                Object[] args = {key};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-676345893);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.getTrimmedLength("")
                      + 51, (char) Color.alpha(0),
                      (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 746);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), intType);
                  methodCache.put(-676345893, method);
                }
                decodedKey = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              decodedSource[k] = decodedKey;
            }
            sourceKeys = decodedSource;
          }
          // The copy gives the block loop its own array, which swapKeyOrder then changes in place
          // without touching keyTable.
          System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
          state.index = 0;
          // Each pass decodes one 64-bit block from words[blockIndex] and words[blockIndex + 1];
          // the loop ends when the reflected advance helper moves state.index to or past
          // words.length.
          blocks: while (true) {
            int blockIndex = state.index;
            if (blockIndex < words.length) {
              int word = words[blockIndex];
              // Each word is split into its high and low 16 bits, e.g. word 0x00410042 gives high
              // 0x0041 and low 0x0042.
              char high = block[0] = (char) (word >> 16);
              char low = block[1] = (char) word;
              char nextHigh = block[2] = (char) (words[blockIndex + 1] >> 16);
              blockIndex++;
              char nextLow = block[3] = (char) words[blockIndex];
              // Reassembling high and low gives back the original 32-bit word, because the chars
              // are unsigned and carry no sign bits into the shift.
              state.left = (high << 16) + low;
              state.right = (nextHigh << 16) + nextLow;
              // roundKeys is passed to BlockDecodeState.swapKeyOrder before the 16 rounds and
              // again after the output step, so the two calls bracket each block.
              BlockDecodeState.swapKeyOrder(roundKeys);
              // Feistel-style rounds: left is XORed with the round key, roundFunction mixes the
              // result, a reflected helper turns it and the state into the next right half, and
              // then the halves swap.
              for (int round = 0; round < 16; round++) {
                decodeGuard = (decodeToggle + 123) % 128;
                int mixed = BlockDecodeState.roundFunction(state.left ^= roundKeys[round]);
                int nextRight;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-1309309778);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.resolveClass(99
                        - AndroidCharacter.getMirror('0'),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        746 - Gravity.getAbsoluteGravity(0, 0));
                    byte seed = (byte) 3;
                    byte nextSeed = (byte) (seed - 3);
                    method = type.getMethod(decodeString(seed, nextSeed, (byte) nextSeed), Object.class, intType,
                        Object.class, Object.class);
                    methodCache.put(-1309309778, method);
                  }
                  nextRight = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break blocks;
                }
                state.left = state.right;
                state.right = nextRight;
              }
              // After the last round the final swap is undone and the halves are XORed with
              // roundKeys[16] and roundKeys[17], which is why the key array needs at least 18
              // entries.
              int oldLeft = state.left;
              int newLeft = state.left = state.right;
              state.right = oldLeft;
              int right = oldLeft ^ roundKeys[16];
              state.right = right;
              int left = newLeft ^ roundKeys[17];
              state.left = left;
              // >>> splits each half into two unsigned 16-bit chars, and the left half's chars
              // come before the right half's.
              block[0] = (char) (left >>> 16);
              block[1] = (char) left;
              block[2] = (char) (right >>> 16);
              block[3] = (char) right;
              BlockDecodeState.swapKeyOrder(roundKeys);
              // Output starts at twice the block position, so block position 2 writes chars[4]
              // through chars[7].
              int outIndex = state.index;
              chars[outIndex * 2] = block[0];
              chars[outIndex * 2 + 1] = block[1];
              chars[outIndex * 2 + 2] = block[2];
              chars[outIndex * 2 + 3] = block[3];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-1770567972);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass(50
                      - View.MeasureSpec.makeMeasureSpec(0, 0),
                      (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                      3217 - Drawable.resolveOpacity(0, 0));
                  byte seed = (byte) (3 & cipherOffset);
                  byte nextSeed = (byte) (seed - 2);
                  method = type.getMethod(decodeString(seed, nextSeed, (byte) nextSeed), Object.class, Object.class);
                  methodCache.put(-1770567972, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
            }
            // Only the first outputLength chars become the string, e.g. four words give eight
            // chars and outputLength 7 keeps the first seven; outputLength must not exceed
            // words.length * 2.
            result[0] = new String(chars, 0, outputLength);
            return;
          }
        }
        // Same unwrapping as the insert decoder: the helper's own exception is rethrown instead of
        // the InvocationTargetException around it.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw ProcessIdDao_Impl.rethrow(cause);
        }
        throw ProcessIdDao_Impl.rethrow(error);
      }

      // Binds four placeholders: the dispatch long at slot 1, the two flags as 1 or 0 at slots 2
      // and 3, and the dispatch long again at slot 4, so the fourth slot gets the same value as
      // the first.
      private static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        long longValue = ((Long) ProcessIdEntity.dispatch(new Object[]{entity}, 1516929988, -1516929988,
            System.identityHashCode(entity))).longValue();
        int secondValue = 1;
        statement.bindLong(1, longValue);
        int firstValue;
        if (entity.isFirstFlag()) {
          firstValue = 1;
        } else {
          callGuard = (callToggle + 99) % 128;
          firstValue = 0;
        }
        statement.bindLong(2, firstValue);
        if (entity.isSecondFlag()) {
          callToggle = (callGuard + 5) % 128;
        } else {
          secondValue = 0;
        }
        statement.bindLong(3, secondValue);
        // dispatch is called a second time here instead of reusing longValue, so slot 4 gets
        // whatever that second call returns.
        statement.bindLong(4,
            ((Long) ProcessIdEntity.dispatch(new Object[]{entity}, 1516929988, -1516929988,
            System.identityHashCode(entity))).longValue());
      }

      // Resets this adapter's byte table and offset before any of its decodes run.
      public static void initCipher() {
        cipherData = new byte[]{};
        cipherOffset = 94;
      }

      // Room calls bind for each entity that handle passes in, just before the update runs;
      // bindEntity does the binding.
      @Override
      public void bind(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        int branch = callGuard + 71;
        callToggle = branch % 128;
        int parity = branch % 2;
        bindEntity(statement, entity);
        if (parity == 0) {
          int trap = 61 / 0;
        }
        int next = callToggle + 67;
        callGuard = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
      }

      // Rebuilds the update SQL from words and a length made of a constant adjusted by the sign of
      // the elapsed-realtime clock; decodeSql keeps that many chars.
      @Override
      public String createQuery() {
        int branch = callGuard + 11;
        callToggle = branch % 128;
        Object query;
        if (branch % 2 == 0) {
          int[] words = {};
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          int length = 88 / (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
          Object[] result = new Object[1];
          decodeSql(words, length, result);
          query = result[0];
        } else {
          int[] words = {};
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 92;
          Object[] result = new Object[1];
          decodeSql(words, length, result);
          query = result[0];
        }
        // Interned so that repeated calls hand Room the same String instance.
        return ((String) query).intern();
      }
    };
    // Shared delete statement: createQuery supplies the SQL, and acquire and release around each
    // use let Room reuse one compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] cipherData = null;
      private static int cipherOffset = 0;
      private static int decodeGuard;
      private static int decodeToggle;
      private static int callGuard;
      private static int callToggle;
      // Row-major grid of substitution characters, each decoded through a reflected char helper
      // before decodeSql uses it.
      private static char[] alphabet;
      // Decoded on every decodeSql call into the grid's row width, which every row and column
      // calculation there uses.
      private static char gridWidthKey;

      static {
        initCipher();
        decodeGuard = 0;
        decodeToggle = 1;
        callGuard = 0;
        callToggle = 1;
        alphabet = new char[]{};
        gridWidthKey = '\u599e';
      }

      // Buffer is 2*lengthSeed + 1 bytes, so lengthSeed must be at least 0 (lengthSeed 2 gives
      // five bytes, indices 0 through 4); the start value is 104 - 2*valueSeed and each later byte
      // subtracts the next step, read from index 4 - 4*startSeed onward.
      private static String decodeString(byte startSeed, int valueSeed, short lengthSeed) {
        int last = lengthSeed * 2;
        int value = 104 - valueSeed * 2;
        int pos = 4 - startSeed * 4;
        byte[] data = cipherData;
        byte[] out = new byte[last + 1];
        int index;
        if (data == null) {
          int nextPos = pos;
          index = 0;
          nextPos++;
          value = pos + -last;
          pos = nextPos;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          if (index == last) {
            return new String(out, 0);
          }
          index++;
          byte step = data[pos];
          pos++;
          value += -step;
        }
      }

      // Decodes the delete statement's SQL into result[0] by substituting character pairs on a grid.
      private static void decodeSql(int outputLength, String encoded, byte shift, Object[] result) {
        // The encoded text becomes a char array, and each output char comes from the input char at
        // the same position.
        Object source;
        if (encoded != null) {
          decodeToggle = (decodeGuard + 65) % 128;
          source = encoded.toCharArray();
        } else {
          source = encoded;
        }
        char[] input = (char[]) source;
        PairDecodeState state = new PairDecodeState();
        char[] grid = alphabet;
        Class<Integer> intType = int.class;
        Throwable error;
        decode: {
          // Every grid entry is mapped through the reflected char helper into a fresh array, so
          // alphabet itself is never changed.
          if (grid != null) {
            int gridSize = grid.length;
            char[] decodedGrid = new char[gridSize];
            for (int k = 0; k < gridSize; k++) {
              char entry = grid[k];
              char decodedEntry;
              try {
                Object[] args = {(int) entry};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(136519697);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class type = (Class) CommonConfigBuilder.resolveClass(48
                      - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                      (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 2718);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), intType);
                  methodCache.put(136519697, method);
                }
                decodedEntry = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              decodedGrid[k] = decodedEntry;
            }
            decodeToggle = (decodeGuard + 79) % 128;
            grid = decodedGrid;
          }
          // The width comes from the same cached helper (key 136519697) as the grid entries.
          char widthKey = gridWidthKey;
          char gridWidth;
          try {
            Object[] args = {(int) widthKey};
            Map methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(136519697);
            if (method == null) {
              int classSeed = 47 - Color.red(0);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class type = (Class) CommonConfigBuilder.resolveClass(classSeed,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  2718 - (ViewConfiguration.getJumpTapTimeout() >> 16));
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), intType);
              methodCache.put(136519697, method);
            }
            gridWidth = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break decode;
          }
          // With an odd outputLength the last char has no partner and is decoded alone by
          // subtracting shift, e.g. outputLength 7 sets out[6] = input[6] - shift and pairs
          // positions 0 through 5.
          char[] out = new char[outputLength];
          int pairEnd;
          if (outputLength % 2 != 0) {
            pairEnd = outputLength - 1;
            out[pairEnd] = (char) (input[pairEnd] - shift);
          } else {
            pairEnd = outputLength;
          }
          if (pairEnd > 1) {
            int branch = decodeToggle + 93;
            decodeGuard = branch % 128;
            if (branch % 2 != 0) {
              state.index = 1;
            } else {
              state.index = 0;
            }
            // Pairs are handled two positions at a time until state.index reaches pairEnd.
            while (true) {
              int pos = state.index;
              if (pos >= pairEnd) {
                break;
              }
              char first = input[pos];
              state.first = first;
              char second = input[pos + 1];
              state.second = second;
              // Identical chars in a pair skip the grid: each is just shifted down by shift.
              if (first == second) {
                decodeGuard = (decodeToggle + 35) % 128;
                out[pos] = (char) (first - shift);
                pos++;
                out[pos] = (char) (second - shift);
              } else {
                Map methodCache;
                int located;
                try {
                  // The 13-argument helper gets the state and the grid width and returns a value
                  // compared with state.secondColumn; the code after it reads firstRow,
                  // firstColumn, secondRow and secondColumn from state, so the helper has to fill
                  // those fields for the current pair.
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) gridWidth;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) gridWidth;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) gridWidth;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) gridWidth;
                  args[1] = state;
                  args[0] = state;
                  methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-249127856);
                  if (method == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class type = (Class) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                        : pointLength == 0.0F ? 0 : -1) + 50,
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        3217 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte seed = (byte) 0;
                    byte nextSeed = (byte) (seed + 1);
                    String name = decodeString(seed, nextSeed, (byte) (nextSeed - 1));
                    Class[] parameterTypes = new Class[13];
                    parameterTypes[0] = Object.class;
                    parameterTypes[1] = Object.class;
                    Class<Integer> intParameter = int.class;
                    parameterTypes[2] = intParameter;
                    parameterTypes[3] = Object.class;
                    parameterTypes[4] = Object.class;
                    parameterTypes[5] = intParameter;
                    parameterTypes[6] = Object.class;
                    parameterTypes[7] = Object.class;
                    parameterTypes[8] = intParameter;
                    parameterTypes[9] = Object.class;
                    parameterTypes[10] = Object.class;
                    parameterTypes[11] = intParameter;
                    parameterTypes[12] = Object.class;
                    method = type.getMethod(name, parameterTypes);
                    methodCache.put(-249127856, method);
                  }
                  located = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                // secondColumn is read before the same-row branch changes state.secondColumn, so
                // the later calculations use the value the helper left.
                int secondColumn = state.secondColumn;
                // When the helper's result equals secondColumn, a second reflected helper gives
                // the grid index for the first char, while the second char's index is computed
                // directly as secondRow * gridWidth + secondColumn.
                if (located == secondColumn) {
                  decodeGuard = (decodeToggle + 3) % 128;
                  int firstIndex;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) gridWidth;
                    args[8] = state;
                    args[7] = (int) gridWidth;
                    args[6] = (int) gridWidth;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) gridWidth;
                    args[2] = (int) gridWidth;
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(348145677);
                    if (method == null) {
                      Class type = (Class) CommonConfigBuilder.resolveClass(74
                          - (KeyEvent.getMaxKeyCode() >> 16),
                          (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                          145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                      Class[] parameterTypes = new Class[11];
                      parameterTypes[0] = Object.class;
                      parameterTypes[1] = Object.class;
                      Class<Integer> intParameter = int.class;
                      parameterTypes[2] = intParameter;
                      parameterTypes[3] = intParameter;
                      parameterTypes[4] = Object.class;
                      parameterTypes[5] = Object.class;
                      parameterTypes[6] = intParameter;
                      parameterTypes[7] = intParameter;
                      parameterTypes[8] = Object.class;
                      parameterTypes[9] = intParameter;
                      parameterTypes[10] = Object.class;
                      method = type.getMethod("", parameterTypes);
                      methodCache.put(348145677, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                  }
                  int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                  int target = state.index;
                  out[target] = grid[firstIndex];
                  out[target + 1] = grid[secondIndex];
                } else {
                  int firstRow = state.firstRow;
                  int secondRow = state.secondRow;
                  // Same row: both columns move one step left and wrap, e.g. width 5 turns column
                  // 0 into 4 and column 3 into 2; adding gridWidth before subtracting keeps the
                  // operand non-negative, so % never gives a negative index.
                  if (firstRow == secondRow) {
                    int firstColumn = state.firstColumn = (state.firstColumn + gridWidth
                        - 1) % gridWidth;
                    int shiftedSecond = state.secondColumn = (secondColumn + gridWidth - 1)
                        % gridWidth;
                    int target = state.index;
                    out[target] = grid[firstRow * gridWidth + firstColumn];
                    out[target + 1] = grid[secondRow * gridWidth + shiftedSecond];
                  } else {
                    // Different rows and columns: each char takes the other's column in its own
                    // row, e.g. width 5 with the first at row 1, column 2 and the second at row 3,
                    // column 4 gives grid[9] and grid[17].
                    int secondIndex = secondRow * gridWidth + state.firstColumn;
                    int target = state.index;
                    out[target] = grid[firstRow * gridWidth + secondColumn];
                    out[target + 1] = grid[secondIndex];
                  }
                }
              }
              // Moves to the next pair; both branches wrote out[target] and out[target + 1].
              state.index += 2;
            }
          }
          // The XOR runs after substitution on every output char, the odd trailing one included;
          // chars are 16 bits, so the result is still a char.
          for (int k = 0; k < outputLength; k++) {
            decodeToggle = (decodeGuard + 13) % 128;
            out[k] ^= 0x359a;
          }
          result[0] = new String(out);
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw ProcessIdDao_Impl.rethrow(cause);
        }
        throw ProcessIdDao_Impl.rethrow(error);
      }

      // Resets this statement's byte table and offset before any of its decodes run.
      public static void initCipher() {
        cipherData = new byte[]{};
        cipherOffset = 62;
      }

      // length and shift are constants adjusted by platform calls; decodeSql turns them and the
      // encoded text into the delete SQL that Room compiles and SharedSQLiteStatement reuses.
      @Override
      public String createQuery() {
        int branch = callGuard + 21;
        callToggle = branch % 128;
        Object query;
        if (branch % 2 == 0) {
          Color.blue(0);
          KeyEvent.normalizeMetaState(0);
          float minVolume = AudioTrack.getMinVolume();
          int length = 54 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          byte shift = (byte) (47 / TextUtils.indexOf("", "", 0));
          Object[] result = new Object[1];
          decodeSql(length, "",
              shift, result);
          query = result[0];
        } else {
          Color.blue(0);
          KeyEvent.normalizeMetaState(0);
          float minVolume = AudioTrack.getMinVolume();
          int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
          byte shift = (byte) (TextUtils.indexOf("", "", 0) + 7);
          Object[] result = new Object[1];
          decodeSql(length, "",
              shift, result);
          query = result[0];
        }
        // The SQL is interned before return, so repeated calls give the same String instance.
        String sql = ((String) query).intern();
        int next = callGuard + 65;
        callToggle = next % 128;
        if (next % 2 == 0) {
          int trap = 54 / 0;
        }
        return sql;
      }
    };
  }

  /**
   * The result is the shared immutable empty list from resolveConverters, so callers get no
   * classes and cannot add to it.
   */
  public static List<Class<?>> getEmptyClassList() {
    return (List) resolveConverters(new Object[0], -1609450933, 1609450933, (int) System.currentTimeMillis());
  }

  // Decodes the select statement's SQL into result[0] with a 16-round block cipher.
  private static void decodeSql(int[] words, int outputLength, Object[] result) {
    // Same block scheme as the update adapter's decoder; this outer try turns the checked
    // Throwable thrown at the end into an undeclared one through rethrow.
    try {
      BlockDecodeState state = new BlockDecodeState();
      char[] block = new char[4];
      char[] chars = new char[words.length * 2];
      int[] keys = keyTable;
      Class<Integer> intType = int.class;
      Throwable error;
      decode: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] decodedKeys = new int[keyCount];
          for (int k = 0; k < keyCount; k++) {
            int key = keys[k];
            int decodedKey;
            try {
              Object[] args = {key};
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-676345893);
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.resolveClass(51 - TextUtils.getOffsetBefore("", 0),
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    746 - Drawable.resolveOpacity(0, 0));
                byte seed = (byte) cipherData[1];
                byte seedCopy = (byte) seed;
                method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), intType);
                methodCache.put(-676345893, method);
              }
              decodedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            decodedKeys[k] = decodedKey;
          }
          keys = decodedKeys;
        }
        // As in the update decoder, roundKeys is sized from the first decoded array and filled
        // from a second decoding of keyTable.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
          decodeToggle = (decodeGuard + 53) % 128;
          int sourceCount = sourceKeys.length;
          int[] decodedSource = new int[sourceCount];
          int k = 0;
          while (k < sourceCount) {
            int key = sourceKeys[k];
            int decodedKey;
            try {
              Object[] args = {key};
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-676345893);
              if (method == null) {
                int classSeed = 51 - View.combineMeasuredStates(0, 0);
                char charSeed = (char) View.combineMeasuredStates(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class type = (Class) CommonConfigBuilder.resolveClass(classSeed, charSeed,
                    747 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte seed = (byte) cipherData[1];
                byte seedCopy = (byte) seed;
                method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), intType);
                methodCache.put(-676345893, method);
              }
              decodedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            decodedSource[k] = decodedKey;
            k++;
            decodeToggle = (decodeGuard + 3) % 128;
          }
          sourceKeys = decodedSource;
        }
        // Copies the decoded keys into the working array that swapKeyOrder changes for each block.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        // Each pass reads two words, runs the rounds and writes four chars; the reflected advance
        // helper must move state.index, or the loop would not end.
        blocks: while (true) {
          int blockIndex = state.index;
          if (blockIndex < words.length) {
            int word = words[blockIndex];
            char high = block[0] = (char) (word >> 16);
            char low = block[1] = (char) word;
            char nextHigh = block[2] = (char) (words[blockIndex + 1] >> 16);
            blockIndex++;
            char nextLow = block[3] = (char) words[blockIndex];
            state.left = (high << 16) + low;
            state.right = (nextHigh << 16) + nextLow;
            BlockDecodeState.swapKeyOrder(roundKeys);
            int round = 0;
            // Each round XORs left with roundKeys[round], mixes it through roundFunction, gets the
            // next right half from the reflected helper and shifts the halves along.
            while (round < 16) {
              int branch = decodeGuard + 35;
              decodeToggle = branch % 128;
              if (branch % 2 == 0) {
                int mixed = BlockDecodeState.roundFunction(state.left ^= roundKeys[round]);
                int nextRight;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-1309309778);
                  if (method == null) {
                    int classSeed = 51 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    Class type = (Class) CommonConfigBuilder.resolveClass(classSeed,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        746 - TextUtils.indexOf("", ""));
                    byte seed = (byte) cipherData[1];
                    byte seedCopy = (byte) seed;
                    method = type.getMethod(decodeString(seed, seedCopy, (byte) (seedCopy + 3)), Object.class, intType,
                        Object.class, Object.class);
                    methodCache.put(-1309309778, method);
                  }
                  nextRight = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break blocks;
                }
                state.left = state.right;
                state.right = nextRight;
                round += 9;
                continue;
              }
              int mixed = BlockDecodeState.roundFunction(state.left ^= roundKeys[round]);
              int nextRight;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-1309309778);
                if (method == null) {
                  int classSeed = 51 - KeyEvent.keyCodeFromString("");
                  char charSeed = (char) (android.os.Process.getGidForName("") + 1);
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  Class type = (Class) CommonConfigBuilder.resolveClass(classSeed, charSeed,
                      (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 746);
                  byte seed = (byte) cipherData[1];
                  byte seedCopy = (byte) seed;
                  method = type.getMethod(decodeString(seed, seedCopy, (byte) (seedCopy + 3)), Object.class, intType,
                      Object.class, Object.class);
                  methodCache.put(-1309309778, method);
                }
                nextRight = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break blocks;
              }
              state.left = state.right;
              state.right = nextRight;
              round++;
            }
            // As in the update decoder, the last swap is undone and keys 16 and 17 are XORed in
            // before the halves are split back into chars.
            int oldLeft = state.left;
            int newLeft = state.left = state.right;
            state.right = oldLeft;
            int right = oldLeft ^ roundKeys[16];
            state.right = right;
            int left = newLeft ^ roundKeys[17];
            state.left = left;
            block[0] = (char) (left >>> 16);
            block[1] = (char) left;
            block[2] = (char) (right >>> 16);
            block[3] = (char) right;
            BlockDecodeState.swapKeyOrder(roundKeys);
            int outIndex = state.index;
            chars[outIndex * 2] = block[0];
            chars[outIndex * 2 + 1] = block[1];
            chars[outIndex * 2 + 2] = block[2];
            chars[outIndex * 2 + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-1770567972);
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.resolveClass(Color.alpha(0) + 50,
                    (char) Color.red(0), 3217 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte seed = (byte) cipherData[1];
                byte seedCopy = (byte) seed;
                method = type.getMethod(decodeString(seed, seedCopy, (byte) (seedCopy + 2)), Object.class, Object.class);
                methodCache.put(-1770567972, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Keeps the first outputLength decoded chars; getProcessId interns the result and uses
          // it as the select SQL.
          result[0] = new String(chars, 0, outputLength);
          return;
        }
      }
      // The helper's own exception is preferred over the InvocationTargetException that wraps it.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Installs the outer class's byte table and offset; the static initializer calls it first of
   * all.
   */
  public static void initCipher() {
    cipherData = new byte[]{};
    cipherOffset = 113;
  }

  /**
   * Ignores all four arguments and returns Collections.EMPTY_LIST, which throws
   * UnsupportedOperationException if anyone tries to add to it.
   */
  public static Object resolveConverters(Object[] args, int key, int check, int seed) {
    callToggle = (callGuard + 97) % 128;
    List list = Collections.EMPTY_LIST;
    callToggle = (callGuard + 113) % 128;
    return list;
  }

  /**
   * Nothing touches the database until the Completable is subscribed; then runDeleteAll runs on
   * the subscribing thread.
   */
  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable() {
      private static int callGuard = 1;
      private static int callToggle;

      // Acquires the shared statement, runs it in a transaction and releases it in finally after
      // endTransaction, so the statement goes back to the helper even if the delete throws.
      private Void runDeleteAll() throws Exception {
        callGuard = (callToggle + 123) % 128;
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // setTransactionSuccessful is reached only when executeUpdateDelete returns normally;
          // otherwise endTransaction rolls the work back. The affected row count is ignored.
          statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(statement);
        }
        int branch = callToggle + 79;
        callGuard = branch % 128;
        if (branch % 2 == 0) {
          throw null;
        }
        return null;
      }

      // Completable.fromCallable ignores the returned value and only passes on completion or the
      // thrown error.
      @Override
      public Object call() throws Exception {
        callGuard = (callToggle + 87) % 128;
        Void result = runDeleteAll();
        callGuard = (callToggle + 37) % 128;
        return result;
      }
    });
    int branch = callGuard + 23;
    callToggle = branch % 128;
    if (branch % 2 == 0) {
      throw null;
    }
    return completable;
  }

  /**
   * The select SQL is decoded once per call, acquired as a RoomSQLiteQuery with one bind slot, and
   * the id is bound to slot 1 before the Maybe is built.
   */
  @Override
  public final Maybe<ProcessIdEntity> getProcessId(long id) {
    TextUtils.indexOf("", "");
    int[] words = {};
    int length = 38 - Color.alpha(0);
    Object[] result = new Object[1];
    decodeSql(words, length, result);
    // RoomSQLiteQuery.acquire takes a query from Room's pool sized for one argument; finalize in
    // the Callable returns it.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
    query.bindLong(1, id);
    Maybe maybe = Maybe.fromCallable(new Callable() {
      private static byte[] cipherData = null;
      private static int cipherOffset = 0;
      private static int decodeGuard;
      private static int decodeToggle;
      private static int callGuard;
      private static int callToggle;
      // Folded into every decoded column char in decodeColumn, XORed together with a fixed
      // constant.
      private static long decodeKey;

      static {
        initCipher();
        decodeGuard = 0;
        decodeToggle = 1;
        callGuard = 0;
        callToggle = 1;
        decodeKey = -8646255174726376121L;
      }

      // The buffer is 1 - 4*lengthSeed bytes, e.g. lengthSeed -1 gives five; the start value is
      // 105 - 4*valueSeed, and each later byte subtracts the step read from index 4 - 3*startSeed
      // onward.
      private static String decodeString(byte startSeed, int valueSeed, byte lengthSeed) {
        int count = 1 - lengthSeed * 4;
        int pos = 4 - startSeed * 3;
        int value = 105 - valueSeed * 4;
        byte[] data = cipherData;
        byte[] out = new byte[count];
        int index;
        if (data == null) {
          index = 0;
          value = pos + -count;
          pos++;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          if (++index == count) {
            return new String(out, 0);
          }
          value += -data[pos];
          pos++;
        }
      }

      // Decodes a column name into result[0] through reflectively resolved helpers.
      private static void decodeColumn(String encoded, int key, Object[] result) {
        int toggle = decodeToggle;
        int branch = toggle + 87;
        decodeGuard = branch % 128;
        if (branch % 2 != 0) {
          throw null;
        }
        Object source;
        if (encoded != null) {
          toggle += 85;
          decodeGuard = toggle % 128;
          if (toggle % 2 != 0) {
            encoded.toCharArray();
            throw null;
          }
          source = encoded.toCharArray();
        } else {
          source = encoded;
        }
        char[] input = (char[]) source;
        // KeyedDecodeState carries the caller's key and the loop position to the reflected
        // helpers.
        KeyedDecodeState state = new KeyedDecodeState();
        state.key = key;
        int length = input.length;
        // One long per input char; the first pass fills it and the second narrows each entry to a
        // char.
        long[] decoded = new long[length];
        state.index = 0;
        Throwable error;
        while (true) {
          int index = state.index;
          if (index >= input.length) {
            char[] chars = new char[length];
            state.index = 0;
            while (true) {
              int charIndex = state.index;
              if (charIndex >= input.length) {
                result[0] = new String(chars);
                return;
              }
              // The cast to char keeps only the low 16 bits, e.g. 0x10041 becomes 0x0041.
              chars[charIndex] = (char) (int) decoded[charIndex];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-693219838);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 87,
                      (char) View.combineMeasuredStates(0, 0),
                      (android.os.Process.getThreadPriority(0) + 20 >> 6) + 955);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), Object.class, Object.class);
                  methodCache.put(-693219838, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
            }
            break;
          }
          // Each input char, widened to int, goes with the state to a helper that returns a Long.
          char current = input[index];
          Map methodCache;
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) current;
            methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(-889751658);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              method = ((Class) CommonConfigBuilder.resolveClass(72
                  - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                  (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                  ViewConfiguration.getScrollBarSize() >> 8))
                  .getMethod("", int.class, Object.class, Object.class);
              methodCache.put(-889751658, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break;
          }
          // The helper's value is XORed with decodeKey and with a fixed constant, and the result
          // is stored as this char's long.
          decoded[index] = value ^ (decodeKey ^ 0x7924f04176545a52L);
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = methodCache.get(-693219838);
            if (method == null) {
              int classSeed = (android.os.Process.myPid() >> 22) + 87;
              float pointLength = PointF.length(0.0F, 0.0F);
              Class type = (Class) CommonConfigBuilder.resolveClass(classSeed,
                  (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 956);
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              method = type.getMethod(decodeString(seed, seedCopy, (byte) seedCopy), Object.class, Object.class);
              methodCache.put(-693219838, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
          break;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw ProcessIdDao_Impl.rethrow(cause);
        }
        throw ProcessIdDao_Impl.rethrow(error);
      }

      // Runs the bound query, finds the three column indexes by decoded names, and builds at most
      // one entity from the first row.
      private ProcessIdEntity runQuery() throws Exception {
        try {
          boolean defaultFlag = false;
          ProcessIdEntity entity = null;
          // false tells DBUtil.query not to copy the cursor into memory, and null passes no
          // cancellation signal.
          Cursor cursor = DBUtil.query(__db, query, false, null);
          read: {
            int idColumn;
            int firstFlagColumn;
            int secondFlagColumn;
            Throwable error;
            try {
              // Each column name is decoded with its own numeric key; getColumnIndexOrThrow throws
              // IllegalArgumentException if the cursor lacks that column.
              int idKey = 15601 - View.MeasureSpec.getMode(0);
              Object[] idName = new Object[1];
              decodeColumn("", idKey, idName);
              idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
              int firstKey = 39097 - ExpandableListView.getPackedPositionGroup(0L);
              Object[] firstName = new Object[1];
              decodeColumn("", firstKey, firstName);
              firstFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstName[0]).intern());
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int secondKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3570;
              Object[] secondName = new Object[1];
              decodeColumn("", secondKey, secondName);
              secondFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondName[0]).intern());
              // With no row, entity stays null, the cursor is closed below, and RxJava's
              // Maybe.fromCallable turns the null result into an empty completion.
              if (!cursor.moveToFirst()) {
                break read;
              }
            } catch (Throwable thrown) {
              error = thrown;
              // Every failure path closes the cursor before rethrowing, so no cursor stays open.
              cursor.close();
              throw error;
            }
            callGuard = (callToggle + 11) % 128;
            long processId;
            boolean firstFlag;
            flag: {
              try {
                // Only the first row is read; the id is taken with getLong.
                processId = cursor.getLong(idColumn);
                if (cursor.getInt(firstFlagColumn) != 0) {
                  firstFlag = true;
                  break flag;
                }
              } catch (Throwable thrown) {
                error = thrown;
                cursor.close();
                throw error;
              }
              callToggle = (callGuard + 45) % 128;
              firstFlag = false;
            }
            try {
              // Integer columns become booleans by a nonzero test, so a stored 2 reads as true and
              // 0 as false.
              boolean secondFlag = cursor.getInt(secondFlagColumn) != 0 ? true : defaultFlag;
              entity = new ProcessIdEntity(processId, firstFlag, secondFlag);
              break read;
            } catch (Throwable thrown) {
              error = thrown;
            }
            cursor.close();
            throw error;
          }
          // Shared close for the found and not-found paths alike.
          cursor.close();
          return entity;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // Resets this Callable class's byte table and offset before decodeString can read it.
      public static void initCipher() {
        cipherData = new byte[]{};
        cipherOffset = 40;
      }

      // Called by RxJava when the Maybe is subscribed; every subscription runs the same bound
      // query again.
      @Override
      public Object call() throws Exception {
        callToggle = (callGuard + 57) % 128;
        ProcessIdEntity entity = runQuery();
        int branch = callGuard + 47;
        callToggle = branch % 128;
        if (branch % 2 == 0) {
          throw null;
        }
        return entity;
      }

      // The query is released only when this Callable is garbage-collected, not after each run, so
      // it stays bound for later subscriptions.
      @Override
      public void finalize() {
        int branch = callToggle + 17;
        callGuard = branch % 128;
        if (branch % 2 != 0) {
          query.release();
          throw null;
        }
        query.release();
      }

      // The cast to T is erased at run time, so the original throwable goes up unchanged without
      // being declared.
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int branch = callToggle + 71;
    callGuard = branch % 128;
    if (branch % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  /**
   * The insert runs only when the Single is subscribed, inside its own transaction.
   */
  @Override
  public final Single<Long> insertProcessId(ProcessIdEntity entity) {
    Single single = Single.fromCallable(new Callable() {
      private static int callToggle;
      private static int callGuard = 1;

      // The transaction is ended in finally, so a failed insert rolls back and the exception
      // reaches the Single.
      private Long runInsert() throws Exception {
        callToggle = (callGuard + 115) % 128;
        __db.beginTransaction();
        Long id;
        try {
          // insertAndReturnId binds the entity through the insertion adapter and returns the new
          // row id.
          long insertAndReturnId = __insertionAdapterOfProcessIdEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          id = insertAndReturnId;
        } finally {
          __db.endTransaction();
        }
        int branch = callGuard + 61;
        callToggle = branch % 128;
        if (branch % 2 != 0) {
          int trap = 53 / 0;
        }
        return id;
      }

      @Override
      public Object call() throws Exception {
        int branch = callToggle + 93;
        callGuard = branch % 128;
        if (branch % 2 == 0) {
          runInsert();
          throw null;
        }
        Long id = runInsert();
        callGuard = (callToggle + 109) % 128;
        return id;
      }
    });
    callToggle = (callGuard + 109) % 128;
    return single;
  }

  /**
   * The update runs only when the Completable is subscribed, inside its own transaction.
   */
  @Override
  public final Completable updateProcessId(ProcessIdEntity entity) {
    Completable completable = Completable.fromCallable(new Callable() {
      private static int callToggle;
      private static int callGuard = 1;

      private Void runUpdate() throws Exception {
        callGuard = (callToggle + 47) % 128;
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter and runs the update; the returned
          // count of changed rows is ignored.
          __updateAdapterOfProcessIdEntity.handle(entity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        int branch = callGuard + 27;
        callToggle = branch % 128;
        if (branch % 2 != 0) {
          int trap = 3 / 0;
        }
        return null;
      }

      @Override
      public Object call() throws Exception {
        callToggle = (callGuard + 115) % 128;
        Void result = runUpdate();
        callGuard = (callToggle + 3) % 128;
        return result;
      }
    });
    int branch = callToggle + 49;
    callGuard = branch % 128;
    if (branch % 2 != 0) {
      throw null;
    }
    return completable;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the cast to T is erased, any throwable, checked or not, goes up unchanged; the
    // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees that
    // path end.
    throw (T) thrown;
  }
}
