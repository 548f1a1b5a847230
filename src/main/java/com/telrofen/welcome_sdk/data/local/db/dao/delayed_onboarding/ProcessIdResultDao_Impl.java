/*
 * Stores and clears process-ID result rows in a Room database, exposing the work as RxJava
 * sources. insertProcessIdResult binds one entity through insertionAdapter inside a transaction
 * and emits the new row id; deleteAll runs the shared clear statement inside a transaction.
 * Neither statement's SQL is a literal: when Room first needs a statement it calls that class's
 * createQuery, which rebuilds the text from key tables through helper methods loaded reflectively
 * and cached in CommonConfigBuilder.methodCache. Small static counters, updated modulo 128 on
 * every call, pick between paired branches by parity. Nothing touches the database until a
 * returned Completable or Single is subscribed.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.RecognitionThresholdHolder;
import com.telrofen.welcome_sdk.ExitConfirmationHolder;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
  // Outer counters read and rewritten by deleteAll, insertProcessIdResult and emptyClassList; the
  // parity of each sum decides which branch those methods take.
  private static int sIndex;
  private static int sCounter = 1;

  // Database handle shared by both anonymous statement classes and by the Rx callables, which open
  // and close transactions on it.
  final RoomDatabase __db;

  // Binds an entity into a six-placeholder statement; insertProcessIdResult calls its
  // insertAndReturnId to get the new row id.
  final EntityInsertionAdapter<ProcessIdResultEntity> insertionAdapter;

  // Serializes the data and metadata maps into strings for columns 3 and 4; a null result is bound
  // as SQL NULL.
  final MapStringStringTypeConverter __mapStringStringTypeConverter = new MapStringStringTypeConverter();

  // Compiled clear statement, acquired and released around each deleteAll run so it can be reused
  // between runs.
  final SharedSQLiteStatement __preparedStmtOfClear;

  public ProcessIdResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The static fields below belong to this anonymous class alone; the clear statement further
    // down has its own set with the same names.
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      // Table read by decryptString; initKeys sets it to an empty array before any other static
      // value is assigned.
      private static byte[] nameBytes = null;
      private static int intKey = 0;
      private static short[] shortKey;
      private static int decodeCounter;
      private static int decodeCounterSeed;
      // stateCounter and stateSeed steer createQuery, bindEntity and bind; stateSeed is only
      // assigned in the static block, so it stays 1 here.
      private static int stateCounter;
      private static int stateSeed;
      private static int seedA;
      private static int seedB;
      private static int seedC;
      private static byte[] byteKey;

      static {
        initKeys();
        decodeCounter = 0;
        decodeCounterSeed = 1;
        stateCounter = 0;
        stateSeed = 1;
        // seedA, seedB and seedC are XORed with one fixed long before use, and only the low bits
        // survive the casts to int, byte or short.
        seedA = 315619951;
        seedB = -1841670778;
        seedC = -1082978185;
        byteKey = new byte[]{};
      }

      @Override
      public String createQuery() {
        int next = stateSeed + 39;
        stateCounter = next % 128;
        Object decoded;
        if (next % 2 != 0) {
          int key = -1607100373 / (ViewConfiguration.getScrollDefaultDelay() - 83);
          long threadTime = SystemClock.currentThreadTimeMillis();
          byte mask = (byte) (-1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
          short shift = (short) View.getDefaultSize(1, 1);
          float maxVolume = AudioTrack.getMaxVolume();
          int count = -1921199450 - (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
          // Java masks an int shift distance to its low five bits, so << 110 shifts by 14.
          int start = (ViewConfiguration.getTouchSlop() << 110) + 227114490;
          Object[] result = new Object[1];
          decodeBytes(key, mask, shift, count, start, result);
          decoded = result[0];
        } else {
          int key = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1607100373;
          long threadTime = SystemClock.currentThreadTimeMillis();
          // The comparison gives 1 for any thread time of 0 or more, for example 500 ms, so mask
          // becomes 0 on this path.
          byte mask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
          short shift = (short) View.getDefaultSize(0, 0);
          float maxVolume = AudioTrack.getMaxVolume();
          // With the usual maximum volume of 1.0 the comparison yields 1, so count is -1921199451.
          int count = -1921199450 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
          // For a touch slop of 8, shifting right by 8 gives 0, so start is 227114490.
          int start = (ViewConfiguration.getTouchSlop() >> 8) + 227114490;
          Object[] result = new Object[1];
          decodeBytes(key, mask, shift, count, start, result);
          decoded = result[0];
        }
        // Interning gives Room one canonical String instance for the same statement text.
        String query = ((String) decoded).intern();
        int after = stateSeed + 5;
        stateCounter = after % 128;
        if (after % 2 != 0) {
          int trap = 65 / 0;
        }
        return query;
      }

      // Binds id, createdAt, data, metadata, a value from dispatch and status to positions 1 to 6;
      // this order must match the placeholder order in the text from createQuery.
      private void bindEntity(final SupportSQLiteStatement stmt, final ProcessIdResultEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        final String _tmp = __mapStringStringTypeConverter.fromMap(value.getData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __mapStringStringTypeConverter.fromMap(value.getMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Column 5 comes from ProcessIdResultEntity.dispatch, called once to test for null and
        // again to bind, so both calls must give the same answer for the same entity.
        if ((String) com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity.dispatch(new Object[]{value}, 1908667749, -1908667749, System.identityHashCode(value)) == null) {
          stateCounter = (stateSeed + 7) % 128;
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, (String) com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity.dispatch(new Object[]{value}, 1908667749, -1908667749, System.identityHashCode(value)));
        }
        // A null status binds SQL NULL at position 6; otherwise the string is bound as is.
        if (value.getStatus() == null) {
          stmt.bindNull(6);
          int next = stateSeed + 73;
          stateCounter = next % 128;
          if (next % 2 != 0) {
            throw null;
          }
        } else {
          stmt.bindString(6, value.getStatus());
        }
      }

      // Builds a reflective method name from the name bytes.
      private static String decryptString(int base, short lengthFactor, short offsetFactor) {
        // The result has lengthFactor * 3 + 1 bytes; the first is base + 67 and each later byte
        // adds the next nameBytes entry, starting at index 4 - offsetFactor * 4. With lengthFactor
        // 0 the loop returns after one byte and never reads the table.
        int position = 3 - offsetFactor * 4;
        int lastIndex = lengthFactor * 3;
        byte[] source = nameBytes;
        int value = base + 67;
        byte[] result = new byte[lastIndex + 1];
        int index = -1;
        if (source == null) {
          // Only without a table does the first byte become position + lastIndex instead of base +
          // 67.
          value = position + lastIndex;
        }
        while (true) {
          position++;
          index++;
          result[index] = (byte) value;
          if (index == lastIndex) {
            // The hibyte of 0 turns each byte into one char in the range 0 to 255.
            return new String(result, 0);
          }
          value += source[position];
        }
      }

      // Decodes the statement text from the key tables, partly through reflective helpers.
      private static void decodeBytes(int key, byte mask, short shift, int count, int start, Object[] out) {
        // holder carries the read cursor (end), the loop index and the previous and current chars
        // across the reflective helper and the loop below; any helper failure jumps out of the
        // labelled block to the rethrow at the end.
        ExitConfirmationHolder holder = new ExitConfirmationHolder();
        StringBuilder builder = new StringBuilder();
        int seed = seedB;
        Throwable error;
        decode: {
          Object[] args;
          Map methodCache;
          Object method;
          try {
            args = new Object[2];
            args[1] = seed;
            args[0] = count;
            methodCache = CommonConfigBuilder.methodCache;
            // Helpers are cached by fixed integer keys, so the class load and getMethod run only
            // on a cache miss and later calls go straight to invoke.
            method = methodCache.get(-1293342587);
          } catch (Throwable t) {
            error = t;
            break decode;
          }
          Class<Integer> intType = int.class;
          int length;
          try {
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.loadClass(39 - TextUtils.getOffsetBefore("", 0),
                  (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17520),
                  (ViewConfiguration.getFadingEdgeLength() >> 16) + 1993);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = type.getMethod(decryptString(zero, zeroCopy, (byte) zeroCopy), intType, intType);
              methodCache.put(-1293342587, method);
            }
            // The first helper turns count and seedB into the character count; -1 sends the method
            // to derive the count from the key tables instead.
            length = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break decode;
          }
          int fromKey;
          if (length == -1) {
            decodeCounter = (decodeCounterSeed + 123) % 128;
            fromKey = 1;
          } else {
            fromKey = 0;
          }
          if (fromKey != 0) {
            // byteKey is passed element by element through a one-argument reflective helper, and
            // the bytes it returns replace the table for the null check below.
            byte[] keyBytes = byteKey;
            if (keyBytes != null) {
              int keyLength = keyBytes.length;
              byte[] converted = new byte[keyLength];
              int index = 0;
              while (index < keyLength) {
                byte keyByte = keyBytes[index];
                byte byteValue;
                try {
                  Object[] byteArgs = {(int) keyByte};
                  Map byteMethodCache = CommonConfigBuilder.methodCache;
                  Object byteMethod = byteMethodCache.get(-987807742);
                  if (byteMethod == null) {
                    Class type = (Class) CommonConfigBuilder.loadClass(79 - View.resolveSize(0, 0),
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 11006),
                        1578 - TextUtils.lastIndexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    byteMethod = type.getMethod(decryptString((byte) 55, zero, (byte) zero), intType);
                    byteMethodCache.put(-987807742, byteMethod);
                  }
                  byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
                converted[index] = byteValue;
                index++;
                decodeCounter = (decodeCounterSeed + 1) % 128;
              }
              keyBytes = converted;
            }
            if (keyBytes != null) {
              byte[] rawKey = byteKey;
              int offset = seedA;
              int keyIndex;
              try {
                Object[] indexArgs = new Object[2];
                indexArgs[1] = offset;
                indexArgs[0] = start;
                Map indexMethodCache = CommonConfigBuilder.methodCache;
                Object indexMethod = indexMethodCache.get(-1293342587);
                if (indexMethod == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class type = (Class) CommonConfigBuilder.loadClass((scrollFriction > 0.0F ? 1
                      : scrollFriction == 0.0F ? 0 : -1) + 38,
                      (char) (17520 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                      1993 - Color.green(0));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  indexMethod = type.getMethod(decryptString(zero, zeroCopy, (byte) zeroCopy), intType, intType);
                  indexMethodCache.put(-1293342587, indexMethod);
                }
                keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
              } catch (Throwable t) {
                error = t;
                break decode;
              }
              // The derived count is narrowed to a byte or short, so a negative result skips the
              // append below and out[0] becomes the empty builder's text.
              length = (byte) ((byte) (int) (rawKey[keyIndex] ^ 0x8c09094e0b97869L)
                  + (int) (seedB ^ 0x8c09094e0b97869L));
            } else {
              length = (short) ((short) (int) (shortKey[start
                  + (int) (seedA ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                  + (int) (seedB ^ 0x8c09094e0b97869L));
            }
          }
          if (length > 0) {
            // Both branches set the backwards read cursor; the difference is whether start is
            // shifted left by length or has length added.
            int branch = decodeCounterSeed + 57;
            decodeCounter = branch % 128;
            int position;
            int adjust;
            if (branch % 2 != 0) {
              position = (start << length) - 3 - (int) (seedA ^ 0x8c09094e0b97869L);
              if (fromKey == 0) {
                adjust = 0;
              } else {
                adjust = 1;
              }
            } else {
              position = start + length - 2 + (int) (seedA ^ 0x8c09094e0b97869L);
              if (fromKey == 0) {
                adjust = 0;
              } else {
                adjust = 1;
              }
            }
            // adjust is 1 only when the count came from the key tables, moving the cursor one
            // place further.
            holder.end = position + adjust;
            int seedValue = seedC;
            Object appended;
            try {
              Object[] appendArgs = new Object[4];
              appendArgs[3] = builder;
              appendArgs[2] = seedValue;
              appendArgs[1] = key;
              appendArgs[0] = holder;
              Map appendMethodCache = CommonConfigBuilder.methodCache;
              Object appendMethod = appendMethodCache.get(1823500468);
              if (appendMethod == null) {
                Class type = (Class) CommonConfigBuilder.loadClass((android.os.Process.myPid() >> 22)
                    + 32, (char) View.MeasureSpec.getMode(0), 2157 - Color.alpha(0));
                byte nameLength = (byte) nameBytes.length;
                byte nameOffset = (byte) (nameLength - 4);
                appendMethod = type.getMethod(decryptString(nameLength, nameOffset, (byte) nameOffset), Object.class, intType, intType, Object.class);
                appendMethodCache.put(1823500468, appendMethod);
              }
              // The append helper gets holder, key, seedC and the builder and returns the builder
              // that receives the first char, holder.current.
              appended = ((Method) appendMethod).invoke(null, appendArgs);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            ((StringBuilder) appended).append(holder.current);
            holder.previous = holder.current;
            byte[] keyBytes = byteKey;
            if (keyBytes != null) {
              int keyLength = keyBytes.length;
              byte[] converted = new byte[keyLength];
              for (int index = 0; index < keyLength; index++) {
                // Casting the XOR result to byte keeps only the low eight bits of the long mask.
                converted[index] = (byte) (int) (keyBytes[index] ^ 0x8c09094e0b97869L);
              }
              keyBytes = converted;
            }
            int next;
            int useBytes;
            if (keyBytes != null) {
              next = 1;
              useBytes = 1;
            } else {
              next = 1;
              useBytes = 0;
            }
            // The index runs from 1 to length - 1 and the helper supplies the first char, so
            // exactly length chars are written; for length 3 that is the helper's char plus
            // indexes 1 and 2.
            while (true) {
              holder.index = next;
              if (holder.index >= length) {
                break;
              }
              int step = decodeCounter + 57;
              decodeCounterSeed = step % 128;
              byte keyByte;
              short keyShort;
              if (step % 2 == 0) {
                int trap = 12 / 0;
                if (useBytes == 0) {
                  keyShort = (short) (int) (shortKey[holder.end--] ^ 0x8c09094e0b97869L);
                  // Each char is the previous one plus the masked table entry, a running sum: with
                  // previous 100, entry plus shift 5 and mask 0 the next char is 105.
                  holder.current = (char) (holder.previous
                      + ((short) (keyShort + shift) ^ mask));
                } else {
                  // The byte path reads byteKey and the short path reads shortKey, each moving the
                  // cursor one entry backwards per char.
                  keyByte = (byte) (int) (byteKey[holder.end--] ^ 0x8c09094e0b97869L);
                  holder.current = (char) (holder.previous
                      + ((byte) (keyByte + shift) ^ mask));
                }
              } else if (useBytes == 0) {
                keyShort = (short) (int) (shortKey[holder.end--] ^ 0x8c09094e0b97869L);
                holder.current = (char) (holder.previous
                    + ((short) (keyShort + shift) ^ mask));
              } else {
                keyByte = (byte) (int) (byteKey[holder.end--] ^ 0x8c09094e0b97869L);
                holder.current = (char) (holder.previous
                    + ((byte) (keyByte + shift) ^ mask));
              }
              builder.append(holder.current);
              holder.previous = holder.current;
              next = holder.index + 1;
            }
          }
          out[0] = builder.toString();
          return;
        }
        // Reflective calls wrap helper exceptions in InvocationTargetException, so the cause is
        // preferred and the caller sees the helper's own exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw ProcessIdResultDao_Impl.<RuntimeException>rethrow(cause);
        }
        throw ProcessIdResultDao_Impl.<RuntimeException>rethrow(error);
      }

      // Runs first in the static block, so nameBytes is set before any decryptString call.
      public static void initKeys() {
        nameBytes = new byte[]{};
        intKey = 244;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        stateCounter = (stateSeed + 63) % 128;
        bindEntity(stmt, (ProcessIdResultEntity) value);
        int next = stateSeed + 27;
        stateCounter = next % 128;
        if (next % 2 != 0) {
          int trap = 24 / 0;
        }
      }
    };
    // Statement run by deleteAll; like the adapter, its SQL is rebuilt in createQuery rather than
    // held as a literal.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      private static byte[] nameBytes = null;
      private static int intKey = 0;
      private static int decodeCounter;
      private static int decodeCounterSeed;
      private static int stateCounter;
      private static int stateSeed;
      // longKey, intMask and charKey are each XORed with the same long constant and folded into
      // every output char of decodeChars.
      private static long longKey;
      private static int intMask;
      private static char charKey;

      static {
        initKeys();
        decodeCounter = 0;
        decodeCounterSeed = 1;
        stateCounter = 0;
        stateSeed = 1;
        longKey = 8436181795558671355L;
        intMask = -555293623;
        charKey = '\ue449';
      }

      // Builds a reflective method name from the name bytes.
      private static String decryptString(byte start, byte lengthFactor, short base) {
        byte[] source = nameBytes;
        // The result has 1 - lengthFactor * 3 bytes; the first is 117 - base and each later byte
        // subtracts the next nameBytes entry, starting at index start + 5.
        int value = 117 - base;
        int length = 1 - lengthFactor * 3;
        int position = start + 4;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
          value = -position + length;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          result[index] = (byte) value;
          index++;
          position++;
          if (index == length) {
            return new String(result, 0);
          }
          value = -source[position] + value;
        }
      }

      // Decodes the statement text from the given key and table, partly through reflective helpers.
      private static void decodeChars(String table, int tableShift, char keyMask, String keyText, String data,
          Object[] out) {
        // decodeChars converts the data, key and table strings to char arrays and writes one
        // output char per data char into out[0]; an empty data string gives an empty result
        // without calling any helper.
        Object dataChars;
        if (data != null) {
          dataChars = data.toCharArray();
          decodeCounterSeed = (decodeCounter + 97) % 128;
        } else {
          dataChars = data;
        }
        char[] input = (char[]) dataChars;
        Object keyChars;
        if (keyText != null) {
          int branch = decodeCounterSeed + 123;
          decodeCounter = branch % 128;
          if (branch % 2 != 0) {
            keyChars = keyText.toCharArray();
            int trap = 83 / 0;
          } else {
            keyChars = keyText.toCharArray();
          }
        } else {
          keyChars = keyText;
        }
        char[] key = (char[]) keyChars;
        Object tableChars;
        if (table != null) {
          decodeCounter = (decodeCounterSeed + 41) % 128;
          tableChars = table.toCharArray();
        } else {
          tableChars = table;
        }
        char[] tableSource = (char[]) tableChars;
        RecognitionThresholdHolder holder = new RecognitionThresholdHolder();
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        int tableLength = tableSource.length;
        char[] tableCopy = new char[tableLength];
        // The loop writes into both copies, so the copies keep those changes away from the arrays
        // made from the arguments.
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        System.arraycopy(tableSource, 0, tableCopy, 0, tableLength);
        // Before the loop the first key char is XORed with keyMask and the third table char gets
        // tableShift, cut to its low 16 bits.
        keyCopy[0] ^= keyMask;
        tableCopy[2] += (char) tableShift;
        int outputLength = input.length;
        char[] output = new char[outputLength];
        holder.index = 0;
        while (holder.index < outputLength) {
          decodeCounterSeed = (decodeCounter + 47) % 128;
          Throwable error;
          step: {
            Map methodCache;
            int tableIndex;
            int keyIndex;
            try {
              Object[] args = {holder};
              methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-741942535);
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.loadClass((android.os.Process.myTid() >> 22)
                    + 45, (char) (MotionEvent.axisFromString("") + 4879),
                    3304 - TextUtils.getTrimmedLength(""));
                byte minusOne = (byte) -1;
                method = type.getMethod(decryptString(minusOne, (byte) (minusOne + 1), (byte) nameBytes.length), Object.class);
                methodCache.put(-741942535, method);
              }
              // Two helpers, each given only holder, return the table and key positions used for
              // this char.
              tableIndex = (Integer) ((Method) method).invoke(null, args);
              Object[] secondArgs = {holder};
              Object secondMethod = methodCache.get(-926250207);
              if (secondMethod == null) {
                Class type = (Class) CommonConfigBuilder.loadClass(79
                    - View.resolveSizeAndState(0, 0, 0),
                    (char) (TextUtils.indexOf("", '0', 0) + 12797),
                    (ViewConfiguration.getTapTimeout() >> 16) + 876);
                byte minusOne = (byte) -1;
                byte zero = (byte) (minusOne + 1);
                secondMethod = type.getMethod(decryptString(minusOne, zero, (byte) (zero + 5)), Object.class);
                methodCache.put(-926250207, secondMethod);
              }
              keyIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable t) {
              error = t;
              break step;
            }
            // Key chars are reused in a cycle of four: output index 5 reads keyCopy[1].
            int scaledKey = keyCopy[holder.index % 4] * 32718;
            char tableChar = tableCopy[tableIndex];
            Object[] mixArgs;
            Object mixMethod;
            try {
              mixArgs = new Object[3];
              mixArgs[2] = (int) tableChar;
              mixArgs[1] = scaledKey;
              mixArgs[0] = holder;
              mixMethod = methodCache.get(-1287371856);
            } catch (Throwable t) {
              error = t;
              break step;
            }
            Class<Integer> intType = int.class;
            try {
              if (mixMethod == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                mixMethod = ((Class) CommonConfigBuilder.loadClass((packedPosition < 0L ? -1
                    : packedPosition == 0L ? 0 : 1) + 78,
                    (char) TextUtils.indexOf("", "", 0), 3799 - (KeyEvent.getMaxKeyCode() >> 16)))
                    .getMethod("", Object.class, intType, intType);
                methodCache.put(-1287371856, mixMethod);
              }
              ((Method) mixMethod).invoke(null, mixArgs);
            } catch (Throwable t) {
              error = t;
              break step;
            }
            int scaledSecond = keyCopy[keyIndex] * 32718;
            char secondTableChar = tableCopy[tableIndex];
            char charValue;
            try {
              Object[] charArgs = new Object[2];
              charArgs[1] = (int) secondTableChar;
              charArgs[0] = scaledSecond;
              Object charMethod = methodCache.get(-1881309358);
              if (charMethod == null) {
                int classId = Color.blue(0) + 37;
                char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3467);
                byte minusOne = (byte) -1;
                byte zero = (byte) (minusOne + 1);
                charMethod = type.getMethod(decryptString(minusOne, zero, (byte) zero), intType, intType);
                methodCache.put(-1881309358, charMethod);
              }
              // A fourth helper combines the scaled key char at keyIndex with the table char into
              // the new table entry.
              charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
            } catch (Throwable t) {
              error = t;
              break step;
            }
            tableCopy[keyIndex] = charValue;
            // holder.value, filled by the helpers, becomes both the new key char and the XOR
            // stream for this output char.
            char keyChar = keyCopy[keyIndex] = holder.value;
            int position = holder.index;
            // The output char is the data char XORed with the key char and the three unmasked
            // constants; the cast keeps the low 16 bits.
            output[position] = (char) (int) (keyChar ^ input[position] ^ (longKey ^ 0xa7e7a9e6dee6e449L)
                ^ (int) (intMask ^ 0xa7e7a9e6dee6e449L)
                ^ (char) (int) (charKey ^ 0xa7e7a9e6dee6e449L));
            // The index lives in holder, so the helpers invoked on the next pass see the updated
            // position.
            holder.index = position + 1;
            continue;
          }
          // Any helper failure rethrows the underlying cause when there is one, otherwise the
          // throwable itself.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw ProcessIdResultDao_Impl.<RuntimeException>rethrow(cause);
          }
          throw ProcessIdResultDao_Impl.<RuntimeException>rethrow(error);
        }
        out[0] = new String(output);
      }

      // Sets nameBytes, which decryptString reads when a helper's method name is built.
      public static void initKeys() {
        nameBytes = new byte[]{};
        intKey = 178;
      }

      @Override
      public String createQuery() {
        int next = stateSeed + 97;
        stateCounter = next % 128;
        Object decoded;
        if (next % 2 != 0) {
          android.os.Process.getGidForName("");
          TextUtils.getTrimmedLength("");
          int tableShift = 363706995 - TextUtils.indexOf("", '\0');
          char keyMask = (char) (24016 >>> MotionEvent.axisFromString(""));
          Object[] result = new Object[1];
          decodeChars("", tableShift, keyMask, "",
              "",
              result);
          decoded = result[0];
        } else {
          android.os.Process.getGidForName("");
          TextUtils.getTrimmedLength("");
          // indexOf on an empty string returns -1, giving a tableShift of 363706994.
          int tableShift = TextUtils.indexOf("", '0') + 363706995;
          // axisFromString returns -1 for an unknown name, so keyMask is 631.
          char keyMask = (char) (630 - MotionEvent.axisFromString(""));
          Object[] result = new Object[1];
          decodeChars("", tableShift, keyMask, "",
              "",
              result);
          decoded = result[0];
        }
        // Interned so Room holds one canonical String for the statement.
        final String _query = ((String) decoded).intern();
        stateSeed = (stateCounter + 101) % 128;
        return _query;
      }
    };
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable error) throws E {
    throw (E) error;
  }

  @Override
  public final Completable deleteAll() {
    Completable result = Completable.fromCallable(new Callable<Void>() {
      private static int callState = 1;
      private static int callSeed;

      private Void runDelete() throws Exception {
        callState = (callSeed + 29) % 128;
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
        callState = (callSeed + 99) % 128;
        return null;
      }

      @Override
      public Void call() throws Exception {
        callState = (callSeed + 17) % 128;
        Void _result = runDelete();
        int next = callState + 99;
        callSeed = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return _result;
      }
    });
    // With sIndex at its default 0 the sum is 29, odd, so the Completable is returned.
    int next = ProcessIdResultDao_Impl.sIndex + 29;
    sCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final Single<Long> insertProcessIdResult(final ProcessIdResultEntity ProcessIdResult) {
    Single<Long> result = Single.fromCallable(new Callable<Long>() {
      private static int callSeed;
      private static int callState = 1;

      private Long runInsert() throws Exception {
        callState = (callSeed + 65) % 128;
        __db.beginTransaction();
        Long _result;
        try {
          long _id = insertionAdapter.insertAndReturnId(ProcessIdResult);
          __db.setTransactionSuccessful();
          _result = _id;
        } finally {
          __db.endTransaction();
        }
        callSeed = (callState + 69) % 128;
        return _result;
      }

      @Override
      public Long call() throws Exception {
        // callSeed only moves by an even amount (callState = callSeed + odd, then callSeed =
        // callState + odd), so from 0 it stays even and the sum is always odd: runInsert runs once
        // and its id is returned.
        int next = callSeed + 117;
        callState = next % 128;
        if (next % 2 == 0) {
          runInsert();
          throw null;
        }
        return runInsert();
      }
    });
    // With sIndex at 0 the sum is 107, odd, so the Single is returned.
    int next = sIndex + 107;
    sCounter = next % 128;
    if (next % 2 == 0) {
      int trap = 37 / 0;
    }
    return result;
  }

  // Returns the immutable empty list from Collections.emptyList and advances the outer counters:
  // from sCounter 1, sIndex becomes 46 and the check sum is 145, odd, so the list is returned.
  public static List<Class<?>> emptyClassList() {
    sIndex = (sCounter + 45) % 128;
    List<Class<?>> emptyList = Collections.emptyList();
    int next = sIndex + 99;
    sCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return emptyList;
  }
}
