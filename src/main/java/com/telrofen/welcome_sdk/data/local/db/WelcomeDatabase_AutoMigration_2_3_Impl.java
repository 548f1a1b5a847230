package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;

import java.lang.reflect.Method;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
class WelcomeDatabase_AutoMigration_2_3_Impl extends Migration {
  private static byte[] stringData = null;
  private static int stringSeed = 0;
  private static int branchResult;
  private static int branchSeed;
  private static int migrateState;
  private static int migrateStep;
  private static int[] keyData;

  static {
    init0();
    branchResult = 0;
    branchSeed = 1;
    migrateState = 0;
    migrateStep = 1;
    keyData = new int[]{};
  }

  // Builds a short name from the encoded string table.
  private static String decodeString(byte b, short s, byte b1) {
    int length = s * 3 + 1;
    int value = 68 - b;
    byte[] data = stringData;
    int index = 3 - b1 * 4;
    byte[] out = new byte[length];
    int pos;
    if (data == null) {
      value += index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) value;
      pos++;
      index++;
      if (pos == length) {
        return new String(out, 0);
      }
      value += data[index];
    }
  }

  public WelcomeDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  // Decrypts the packed input into a string of the given length and stores it in out[0].
  private static void decrypt(int[] input, int length, Object[] out) {
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] chars = new char[input.length * 2];
      int[] key = keyData;
      Class<Integer> intType = int.class;
      Throwable e;
      outer: {
        if (key != null) {
          int keyLength = key.length;
          int[] converted = new int[keyLength];
          for (int k = 0; k < keyLength; k++) {
            int branch = branchSeed + 47;
            branchResult = branch % 128;
            if (branch % 2 != 0) {
              int keyValue = key[k];
              int intValue;
              try {
                Object[] args = {keyValue};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-676345893);
                if (method == null) {
                  int first = 51 - TextUtils.getCapsMode("", 0, 0);
                  char second = (char) Color.green(0);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class owner = (Class) CommonConfigBuilder.resolveClass(first, second,
                          (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 745);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = owner.getMethod(decodeString(b, b1, (byte) b1), intType);
                  methodCache.put(-676345893, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break outer;
              }
              converted[k] = intValue;
            } else {
              int keyValue = key[k];
              int intValue;
              try {
                Object[] args = {keyValue};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-676345893);
                if (method == null) {
                  Class owner = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionType(0L)
                          + 51, (char) TextUtils.indexOf("", "", 0),
                          TextUtils.getOffsetBefore("", 0) + 746);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = owner.getMethod(decodeString(b, b1, (byte) b1), intType);
                  methodCache.put(-676345893, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break outer;
              }
              converted[k] = intValue;
            }
          }
          key = converted;
        }
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = keyData;
        if (source != null) {
          int branch = branchSeed + 77;
          branchResult = branch % 128;
          int sourceLength;
          int[] converted;
          if (branch % 2 != 0) {
            sourceLength = source.length;
            converted = new int[sourceLength];
          } else {
            sourceLength = source.length;
            converted = new int[sourceLength];
          }
          int k = 0;
          while (k < sourceLength) {
            int innerBranch = branchSeed + 125;
            branchResult = innerBranch % 128;
            if (innerBranch % 2 != 0) {
              int keyValue = source[k];
              int intValue;
              try {
                Object[] args = {keyValue};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-676345893);
                if (method == null) {
                  Class owner = (Class) CommonConfigBuilder.resolveClass(51
                          - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                          (char) (TextUtils.indexOf("", '0') + 1), 745 - TextUtils.indexOf("", '0'));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = owner.getMethod(decodeString(b, b1, (byte) b1), intType);
                  methodCache.put(-676345893, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break outer;
              }
              converted[k] = intValue;
            } else {
              int keyValue = source[k];
              int intValue;
              try {
                Object[] args = {keyValue};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-676345893);
                if (method == null) {
                  Class owner = (Class) CommonConfigBuilder.resolveClass(51 - View.resolveSize(0, 0),
                          (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                          (ViewConfiguration.getWindowTouchSlop() >> 8) + 746);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = owner.getMethod(decodeString(b, b1, (byte) b1), intType);
                  methodCache.put(-676345893, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break outer;
              }
              converted[k] = intValue;
              k++;
            }
          }
          source = converted;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.position = 0;
        blocks: while (true) {
          int position = state.position;
          if (position < input.length) {
            branchResult = (branchSeed + 13) % 128;
            int word = input[position];
            char c1 = block[0] = (char) (word >> 16);
            char c2 = block[1] = (char) word;
            char c3 = block[2] = (char) (input[position + 1] >> 16);
            position++;
            char c4 = block[3] = (char) input[position];
            state.left = (c1 << 16) + c2;
            state.right = (c3 << 16) + c4;
            CipherState.swapKey(roundKeys);
            for (int round = 0; round < 16; round++) {
              int roundValue = CipherState.mix(state.left ^= roundKeys[round]);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = roundValue;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-1309309778);
                if (method == null) {
                  int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 51;
                  char second = (char) TextUtils.getCapsMode("", 0, 0);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class owner = (Class) CommonConfigBuilder.resolveClass(first, second,
                          747 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                  byte b = (byte) 3;
                  byte b1 = (byte) (b - 3);
                  method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, intType, Object.class, Object.class);
                  methodCache.put(-1309309778, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break blocks;
              }
              state.left = state.right;
              state.right = intValue;
            }
            int oldLeft = state.left;
            int newLeft = state.left = state.right;
            state.right = oldLeft;
            int rightOut = oldLeft ^ roundKeys[16];
            state.right = rightOut;
            int leftOut = newLeft ^ roundKeys[17];
            state.left = leftOut;
            block[0] = (char) (leftOut >>> 16);
            block[1] = (char) leftOut;
            block[2] = (char) (rightOut >>> 16);
            block[3] = (char) rightOut;
            CipherState.swapKey(roundKeys);
            int outPosition = state.position;
            chars[outPosition * 2] = block[0];
            chars[outPosition * 2 + 1] = block[1];
            chars[outPosition * 2 + 2] = block[2];
            chars[outPosition * 2 + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-1770567972);
              if (method == null) {
                int first = Color.blue(0) + 50;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class owner = (Class) CommonConfigBuilder.resolveClass(first,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        KeyEvent.getDeadChar(0, 0) + 3217);
                byte b = (byte) 2;
                byte b1 = (byte) (b - 2);
                method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(-1770567972, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e1) {
              e = e1;
              break;
            }
          }
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void init0() {
    stringData = new byte[]{};
    stringSeed = 208;
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    migrateStep = (migrateState + 41) % 128;
    int[] input = {};
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 147;
    Object[] out = new Object[1];
    decrypt(input, length, out);
    database.execSQL(((String) out[0]).intern());
    int next = migrateStep + 17;
    migrateState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
