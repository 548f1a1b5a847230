/*
 * Implements ModuleTypeDao on a Room database. insertAll writes ModuleTypeEntity rows in a single
 * transaction through an EntityInsertionAdapter. getModuleTypeName binds one argument into a query
 * and defers the read into an RxJava Maybe. Neither SQL text is a literal: decryptString builds
 * the lookup query and the adapter's decryptIntArray builds the insert statement. Both routines
 * look up helper methods by reflection through CommonConfigBuilder.resolveClass and cache them in
 * the shared CommonConfigBuilder.reflectionCache map under fixed integer keys. Static counters
 * kept modulo 128 are updated as methods run, and their parity chooses between branches in several
 * places.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;
import com.telrofen.welcome_sdk.StringState;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

public final class ModuleTypeDao_Impl implements ModuleTypeDao {
  /**
   * Byte table read by decodeSeedString as a sequence of increments; initKeys fills it from the
   * static initializer before any decoding can run.
   */
  private static byte[] keyBytes = null;
  private static int keySeed;
  /**
   * Counters that are always stored as a value modulo 128, so they stay in 0 to 127; several
   * methods branch on whether a sum involving them is even or odd.
   */
  private static int counterA;
  private static int counterB;
  private static int indexA;
  private static int indexB;
  /**
   * Key table for decryptString; each entry is passed through a reflected method before it is used
   * as a lookup table.
   */
  private static char[] charKeys;
  /**
   * Passed to a reflected method whose int result becomes the shift that decryptString subtracts
   * from every decoded character.
   */
  private static int hashSeed;
  /**
   * Together with useShift, chooses which of decryptString's three inputs is read; the static
   * initializer sets both to true, so the byteSource path runs first and returns.
   */
  private static boolean useReverse;
  private static boolean useShift;
  /**
   * Package-private so the anonymous Callable in getModuleTypeName can reach the database through
   * its captured dao reference.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<ModuleTypeEntity> insertionAdapter;

  static {
    // Must run before any decode, because decodeSeedString and decryptString index keyBytes
    // directly.
    initKeys();
    counterA = 0;
    counterB = 1;
    indexA = 0;
    indexB = 1;
    charKeys = new char[]{};
    hashSeed = 1317680327;
    useReverse = true;
    useShift = true;
  }

  /**
   * Builds a string of lengthSeed*3+1 bytes as a running sum: the first byte is valueSeed+119 and
   * each later byte adds the next keyBytes entry, starting at index 4-offsetSeed*3. For example,
   * lengthSeed 1 gives 4 bytes and consumes 3 table entries.
   */
  private static String decodeSeedString(byte lengthSeed, short offsetSeed, short valueSeed) {
    int length = lengthSeed * 3 + 1;
    byte[] source = keyBytes;
    int value = valueSeed + 119;
    int position = 4 - offsetSeed * 3;
    byte[] result = new byte[length];
    int index;
    if (source == null) {
      int previous = position;
      position++;
      value = previous + length;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      result[index] = (byte) value;
      if (next == length) {
        // The hibyte constructor makes each char's high byte 0 and its low byte the stored byte,
        // so the chars fall in 0 to 255.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
      index = next;
    }
  }

  public ModuleTypeDao_Impl(RoomDatabase paramRoomDatabase) {
    this.database = paramRoomDatabase;
    // Has its own static keys and counters, separate from the outer class's fields of the same
    // names, and its own initKeys.
    this.insertionAdapter = new EntityInsertionAdapter(paramRoomDatabase) {
        private static byte[] keyBytes = null;
        
        private static int keySeed;
        
        private static int counterA;
        
        private static int counterB;
        
        private static int stateA;
        
        private static int stateB;
        
        private static int[] keyInts;

        static {
          keySeed = 0;
          initKeys();
          counterA = 0;
          counterB = 1;
          stateA = 0;
          stateB = 1;
          keyInts = new int[]{};
        }
        
        // Uses the same running-sum scheme as decodeSeedString but with lengthSeed*4+1 bytes, a
        // start index of 4-offsetSeed*4 and a first byte of valueSeed+65. For example, lengthSeed
        // 2 yields 9 bytes built from 8 table entries; lengthSeed 0 yields one byte and reads no
        // table entry.
        private static String decodeKeyString(int valueSeed, byte offsetSeed, int lengthSeed) {
          int length = lengthSeed * 4 + 1;
          byte[] source = keyBytes;
          int position = 4 - offsetSeed * 4;
          int value = valueSeed + 65;
          byte[] result = new byte[length];
          int index;
          if (source == null) {
            value = length + position;
            position++;
            index = 0;
          } else {
            index = 0;
          }
          while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
              return new String(result, 0);
            }
            value += source[position];
            position++;
            index = next;
          }
        }
        
        // The insert statement has one placeholder, at index 1, which receives the entity's table
        // name or SQL NULL.
        private static void bindValues(SupportSQLiteStatement statement, ModuleTypeEntity entity) {
          if (entity.getTableName() == null) {
            statement.bindNull(1);
            int i = stateB + 25;
            stateA = i % 128;
            if (i % 2 != 0) {
              throw null;
            }
            return;
          } 
          statement.bindString(1, entity.getTableName());
          stateA = (stateB + 23) % 128;
        }
        
        // Decodes data as 64-bit blocks, each formed from two ints, with a 16-round Feistel
        // structure and 18 round keys. Each block yields four chars, so output holds two chars per
        // int, and the final string is cut to outputLength.
        private static void decryptIntArray(int[] data, int outputLength, Object[] out) {
          try {
            CipherState cipherState = new CipherState();
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] keys = keyInts;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
              // Each stored key is mapped through a reflected int-to-int method, which is cached
              // under -676345893 so the lookup happens only once per process.
              if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                for (int k = 0; k < keyCount; k++) {
                  int key = keys[k];
                  int decoded;
                  try {
                    Object[] args = {key};
                    Map map = CommonConfigBuilder.reflectionCache;
                    Object method = map.get(-676345893);
                    if (method == null) {
                      float scrollFriction = ViewConfiguration.getScrollFriction();
                      Class target = (Class) CommonConfigBuilder.resolveClass((scrollFriction > 0.0F ? 1
                              : scrollFriction == 0.0F ? 0 : -1) + 50,
                              (char) (android.os.Process.myTid() >> 22),
                              746 - KeyEvent.normalizeMetaState(0));
                      byte b = (byte) (keySeed & 0xf);
                      byte b1 = (byte) (b - 3);
                      method = target.getMethod(decodeKeyString(b, b1, (byte) b1), intType);
                      map.put(-676345893, method);
                    }
                    decoded = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  decodedKeys[k] = decoded;
                }
                counterB = (counterA + 15) % 128;
                keys = decodedKeys;
              }
              // The round-key count is taken from the converted key array; indexes 16 and 17 are
              // read after the rounds, so at least 18 keys are needed.
              int roundKeyCount = keys.length;
              int[] roundKeys = new int[roundKeyCount];
              int[] source = keyInts;
              if (source != null) {
                int tick = counterA + 61;
                counterB = tick % 128;
                int sourceCount;
                int[] decodedSource;
                if (tick % 2 == 0) {
                  sourceCount = source.length;
                  decodedSource = new int[sourceCount];
                } else {
                  sourceCount = source.length;
                  decodedSource = new int[sourceCount];
                }
                for (int k = 0; k < sourceCount; k++) {
                  int key = source[k];
                  int decoded;
                  try {
                    Object[] args = {key};
                    Map map = CommonConfigBuilder.reflectionCache;
                    Object method = map.get(-676345893);
                    if (method == null) {
                      Class target = (Class) CommonConfigBuilder.resolveClass(KeyEvent.keyCodeFromString("")
                              + 51, (char) KeyEvent.keyCodeFromString(""),
                              746 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                      byte b = (byte) (keySeed & 0xf);
                      byte b1 = (byte) (b - 3);
                      method = target.getMethod(decodeKeyString(b, b1, (byte) b1), intType);
                      map.put(-676345893, method);
                    }
                    decoded = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  decodedSource[k] = decoded;
                }
                source = decodedSource;
              }
              // keys and source both come from keyInts and are converted the same way, so their
              // lengths agree and the copy fills roundKeys exactly.
              System.arraycopy(source, 0, roundKeys, 0, roundKeyCount);
              cipherState.index = 0;
              blocks: while (true) {
                int index = cipherState.index;
                if (index < data.length) {
                  // Splitting into 16-bit halves and rejoining them as (high << 16) + low restores
                  // data[index] as left and data[index+1] as right.
                  int first = data[index];
                  char c1 = block[0] = (char) (first >> 16);
                  char c2 = block[1] = (char) first;
                  char c3 = block[2] = (char) (data[index + 1] >> 16);
                  index++;
                  char c4 = block[3] = (char) data[index];
                  cipherState.left = (c1 << 16) + c2;
                  cipherState.right = (c3 << 16) + c4;
                  // permuteKey is applied to the round keys before the rounds and again after the
                  // output step, and roundKeys stays shared from one block to the next.
                  CipherState.permuteKey(roundKeys);
                  int round = 0;
                  while (round < 16) {
                    // Each round XORs left with its round key, scrambles it, and hands the result
                    // to a reflected method (cached under -1309309778) that computes the new right
                    // half; the halves then swap.
                    int mixed = CipherState.scramble(cipherState.left ^= roundKeys[round]);
                    int next;
                    try {
                      Object[] args = new Object[4];
                      args[3] = cipherState;
                      args[2] = cipherState;
                      args[1] = mixed;
                      args[0] = cipherState;
                      Map map = CommonConfigBuilder.reflectionCache;
                      Object method = map.get(-1309309778);
                      if (method == null) {
                        Class target = (Class) CommonConfigBuilder.resolveClass(51
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                (byte) KeyEvent.getModifierMetaStateMask() + 747);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = target.getMethod(decodeKeyString(b, b1, (byte) b1), Object.class, intType,
                                Object.class, Object.class);
                        map.put(-1309309778, method);
                      }
                      next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                      error = t;
                      break blocks;
                    }
                    cipherState.left = cipherState.right;
                    cipherState.right = next;
                    round++;
                    counterA = (counterB + 39) % 128;
                  }
                  // Undoes the swap made by the last round, then whitens the two halves with round
                  // keys 16 and 17.
                  int oldLeft = cipherState.left;
                  int newLeft = cipherState.left = cipherState.right;
                  cipherState.right = oldLeft;
                  int right = oldLeft ^ roundKeys[16];
                  cipherState.right = right;
                  int left = newLeft ^ roundKeys[17];
                  cipherState.left = left;
                  block[0] = (char) (left >>> 16);
                  block[1] = (char) left;
                  block[2] = (char) (right >>> 16);
                  block[3] = (char) right;
                  CipherState.permuteKey(roundKeys);
                  int position = cipherState.index;
                  // Four chars are written at position*2, matching the two chars per input int.
                  output[position * 2] = block[0];
                  output[position * 2 + 1] = block[1];
                  output[position * 2 + 2] = block[2];
                  output[position * 2 + 3] = block[3];
                  // This reflected call receives cipherState and is the only thing inside the loop
                  // that moves it toward the next block; the loop ends when cipherState.index
                  // reaches data.length.
                  try {
                    Object[] args = new Object[2];
                    args[1] = cipherState;
                    args[0] = cipherState;
                    Map map = CommonConfigBuilder.reflectionCache;
                    Object method = map.get(-1770567972);
                    if (method == null) {
                      Class target = (Class) CommonConfigBuilder.resolveClass(50 - View.getDefaultSize(0, 0),
                              (char) (ViewConfiguration.getTapTimeout() >> 16),
                              3217 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                      byte b = (byte) (keySeed & 5);
                      byte b1 = (byte) (b - 1);
                      method = target.getMethod(decodeKeyString(b, b1, (byte) b1), Object.class, Object.class);
                      map.put(-1770567972, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                  } catch (Throwable t) {
                    error = t;
                    break;
                  }
                }
                out[0] = new String(output, 0, outputLength);
                return;
              }
            }
            // Method.invoke wraps failures in InvocationTargetException, so the cause is unwrapped
            // to let the original exception propagate.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          } catch (Throwable undeclared) {
            // The generic cast in rethrow is erased, so any Throwable, checked or not, escapes
            // without being declared or wrapped.
            throw rethrow(undeclared);
          }
        }
        
        public static void initKeys() {
          keyBytes = new byte[]{};
          keySeed = 243;
        }
        
        // Room calls this once per entity during insert; the work is delegated to bindValues.
        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
          int i = stateA + 3;
          stateB = i % 128;
          int parity = i % 2;
          bindValues(statement, (ModuleTypeEntity) entity);
          if (parity == 0) {
            throw null;
          }
        }
        
        // Room calls this to get the insert SQL. Both branches decode through decryptIntArray and
        // differ only in how outputLength is computed, and intern makes equal results share one
        // instance.
        @Override
        public String createQuery() {
          int i = stateA + 77;
          stateB = i % 128;
          Object query;
          if (i % 2 == 0) {
            int[] data = {};
            int outputLength = 87 >> android.os.Process.myPid() * 27;
            Object[] out = new Object[1];
            decryptIntArray(data, outputLength, out);
            query = out[0];
          } else {
            int[] data = {};
            // myPid() >> 22 is 0 for any pid below 2^22, so in that range outputLength is 63.
            int outputLength = 63 - (android.os.Process.myPid() >> 22);
            Object[] out = new Object[1];
            decryptIntArray(data, outputLength, out);
            query = out[0];
          }
          String str = ((String) query).intern();
          int tick = stateA + 105;
          stateB = tick % 128;
          if (tick % 2 == 0) {
            int unused = 14 / 0;
          }
          return str;
        }
      };
  }

  // Decodes an obfuscated string from one of the three sources into out[0].
  private static void decryptString(String charSource, int[] intSource, String byteSource, int offset, Object[] out) {
    try {
      // ISO-8859-1 maps each char in 0 to 255 to exactly one byte, so byte values match the source
      // chars.
      byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
      char[] chars = charSource != null ? charSource.toCharArray() : null;
      StringState stringState = new StringState();
      char[] keys = charKeys;
      Class<Integer> intType = int.class;
      Throwable error;
      decode: {
        if (keys != null) {
          int keyCount = keys.length;
          char[] decodedKeys = new char[keyCount];
          for (int k = 0; k < keyCount; k++) {
            char key = keys[k];
            char decoded;
            try {
              Object[] args = {(int) key};
              Map map = CommonConfigBuilder.reflectionCache;
              Object method = map.get(74796453);
              if (method == null) {
                Class target = (Class) CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0) + 41,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        3611 - ExpandableListView.getPackedPositionType(0L));
                byte b = keyBytes[1];
                byte b1 = (byte) (b - 1);
                method = target.getMethod(decodeSeedString(b1, (byte) b1, (byte) b), intType);
                map.put(74796453, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            decodedKeys[k] = decoded;
          }
          counterA = (counterB + 63) % 128;
          keys = decodedKeys;
        }
        // The shift is computed once per call through a reflected method cached under 1504177578
        // and applies to every character.
        int seed = hashSeed;
        int shift;
        try {
          Object[] args = {seed};
          Map map = CommonConfigBuilder.reflectionCache;
          Object method = map.get(1504177578);
          if (method == null) {
            int classId = ImageFormat.getBitsPerPixel(0) + 68;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    (byte) KeyEvent.getModifierMetaStateMask() + 1927);
            byte b = (byte) (keyBytes[1] - 1);
            byte b1 = (byte) b;
            method = target.getMethod(decodeSeedString(b, b1, (byte) b1), intType);
            map.put(1504177578, method);
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break decode;
        }
        if (useShift) {
          // Reads bytes from the end: after length-- the index is length-1-index, so for 5 bytes
          // index 0 reads bytes[4] and index 4 reads bytes[0]. Each byte plus offset selects a
          // key, and shift is subtracted from it.
          char[] decoded = new char[stringState.length = bytes.length];
          stringState.index = 0;
          while (true) {
            int index = stringState.index;
            int length = stringState.length;
            if (index >= length) {
              out[0] = new String(decoded);
              return;
            }
            length--;
            decoded[index] = (char) (keys[bytes[length - index] + offset] - shift);
            // This loop never increments stringState.index itself; the reflected call cached under
            // -1362111163 receives stringState and is what moves the loop forward.
            try {
              Object[] args = new Object[2];
              args[1] = stringState;
              args[0] = stringState;
              Map map = CommonConfigBuilder.reflectionCache;
              Object method = map.get(-1362111163);
              if (method == null) {
                Class target = (Class) CommonConfigBuilder.resolveClass(AndroidCharacter.getMirror('0') - 14,
                        (char) (Color.rgb(0, 0, 0) + 16777216),
                        2646 - (android.os.Process.myPid() >> 22));
                byte b = (byte) (keyBytes[1] - 1);
                byte b1 = (byte) b;
                method = target.getMethod(decodeSeedString(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                map.put(-1362111163, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
          }
        }
        if (!useReverse) {
          // Reads intSource in reverse and subtracts offset before indexing keys; unlike the other
          // paths, it advances the index locally.
          char[] decoded = new char[stringState.length = intSource.length];
          stringState.index = 0;
          while (true) {
            int index = stringState.index;
            int length = stringState.length;
            if (index >= length) {
              break;
            }
            length--;
            decoded[index] = (char) (keys[intSource[length - index] - offset] - shift);
            index++;
            stringState.index = index;
          }
          out[0] = new String(decoded);
          return;
        }
        // Fallback path over charSource; counter parity chooses between two formulas, and each
        // formula advances stringState through the same reflected method.
        char[] decoded = new char[stringState.length = chars.length];
        stringState.index = 0;
        while (true) {
          int index = stringState.index;
          int length = stringState.length;
          if (index >= length) {
            String text = new String(decoded);
            int tick = counterA + 29;
            counterB = tick % 128;
            if (tick % 2 == 0) {
              throw null;
            }
            out[0] = text;
            return;
          }
          int tick = counterB + 103;
          counterA = tick % 128;
          if (tick % 2 != 0) {
            length--;
            decoded[index] = (char) (keys[chars[length << index] + offset] << shift);
            try {
              Object[] args = new Object[2];
              args[1] = stringState;
              args[0] = stringState;
              Map map = CommonConfigBuilder.reflectionCache;
              Object method = map.get(-1362111163);
              if (method == null) {
                Class target = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22)
                        + 34, (char) (-1 - MotionEvent.axisFromString("")),
                        2646 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte b = (byte) (keyBytes[1] - 1);
                byte b1 = (byte) b;
                method = target.getMethod(decodeSeedString(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                map.put(-1362111163, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break;
            }
          } else {
            length--;
            decoded[index] = (char) (keys[chars[length - index] - offset] - shift);
            try {
              Object[] args = new Object[2];
              args[1] = stringState;
              args[0] = stringState;
              Map map = CommonConfigBuilder.reflectionCache;
              Object method = map.get(-1362111163);
              if (method == null) {
                Class target = (Class) CommonConfigBuilder.resolveClass(34
                        - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        2646 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte b = (byte) (keyBytes[1] - 1);
                byte b1 = (byte) b;
                method = target.getMethod(decodeSeedString(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                map.put(-1362111163, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
        }
      }
      // Unwraps the InvocationTargetException cause, as in decryptIntArray, before rethrowing.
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
   * Resets the outer byte table and seed; the static initializer calls it before decoding.
   */
  public static void initKeys() {
    keyBytes = new byte[]{};
    keySeed = 219;
  }
  
  /**
   * Returns an immutable empty list, so callers receive no class entries from this DAO.
   */
  public static List<Class<?>> supportedTypes() {
    List<Class<?>> list = Collections.emptyList();
    int i = indexA + 77;
    indexB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return list;
  }
  
  /**
   * The query is decoded, acquired and bound immediately, but it runs only when the Maybe is
   * subscribed; each subscription reruns the same bound statement.
   */
  @Override
  public final Maybe<String> getModuleTypeName(String moduleType) {
    int i = indexB;
    indexA = (i + 103) % 128;
    TextUtils.lastIndexOf("", '0', 0);
    // getWindowTouchSlop() >> 8 is 0 for any slop under 256, which gives an offset of 127 for
    // decryptString's key indexing.
    int offset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] out = new Object[1];
    decryptString(null, null, "", offset, out);
    // Acquires a pooled statement sized for one argument; it is returned to the pool in the
    // Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
    // Room uses 1-based argument indexes; a null moduleType is bound as SQL NULL instead of
    // failing.
    if (moduleType == null) {
      _statement.bindNull(1);
      i = indexA;
      indexB = (i + 125) % 128;
    } else {
      _statement.bindString(1, moduleType);
    } 
    final ModuleTypeDao_Impl dao = this;
    // In RxJava 2, Maybe.fromCallable completes without a value when the callable returns null, so
    // no row or a NULL column reaches the subscriber as an empty completion.
    return Maybe.fromCallable(new Callable<String>() {
          private static int stateA = 1;
          
          private static int stateB;
          
          // Runs the query with no sort flag and no cancellation signal, and reads at most the
          // first row. The cursor is closed on every path, including when moveToFirst or getString
          // throws.
          private String readName() throws Exception {
            try {
              Cursor cursor = DBUtil.query(dao.database, _statement, false, null);
              String name;
              read: {
                Throwable error;
                try {
                  if (!cursor.moveToFirst() || cursor.isNull(0)) {
                    name = null;
                    break read;
                  }
                } catch (Throwable t) {
                  error = t;
                  cursor.close();
                  throw error;
                }
                int tick = stateA + 111;
                stateB = tick % 128;
                int parity = tick % 2;
                try {
                  // Counter parity chooses between reading column 1 and column 0 of the first row.
                  name = parity != 0 ? cursor.getString(1) : cursor.getString(0);
                  break read;
                } catch (Throwable t) {
                  error = t;
                }
                cursor.close();
                throw error;
              }
              cursor.close();
              int tick = stateA + 79;
              stateB = tick % 128;
              if (tick % 2 != 0) {
                throw null;
              }
              return name;
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          }
          
          @Override
          public String call() throws Exception {
            stateA = (stateB + 69) % 128;
            String str = readName();
            stateB = (stateA + 105) % 128;
            return str;
          }
          
          // The statement is released when the Callable is garbage collected rather than after
          // each call, so repeated subscriptions can reuse the same bound query.
          @Override
          public void finalize() {
            stateA = (stateB + 99) % 128;
            _statement.release();
            int tick = stateB + 47;
            stateA = tick % 128;
            if (tick % 2 == 0) {
              throw null;
            }
          }

          // Relies on the same erasure trick as the outer rethrow, so checked exceptions from the
          // cursor pass through call() unchanged.
          private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
          }
        });
  }
  
  @Override
  public final void insertAll(ModuleTypeEntity... entities) {
    int i = indexB + 87;
    indexA = i % 128;
    // Throws if called on a thread inside a suspending transaction, where a blocking transaction
    // would conflict.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    } 
    i = indexB + 45;
    indexA = i % 128;
  }
  
  /**
   * Sneaky throw used by decryptString: the erased type parameter lets it throw checked Throwables
   * from a method that declares none.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
