package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;

import java.lang.reflect.Method;
import java.util.Map;

class DelayedOnboardingDatabase_AutoMigration_1_2_Impl extends Migration {
  public DelayedOnboardingDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    int next = migrateSeed + 25;
    migrateCounter = next % 128;
    Object decoded;
    if (next % 2 == 0) {
      int[] input = {};
      float complexToFloat = TypedValue.complexToFloat(0);
      int length = 122 / (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
      Object[] out = new Object[1];
      decode(input, length, out);
      decoded = out[0];
    } else {
      int[] input = {};
      float complexToFloat = TypedValue.complexToFloat(0);
      int length = 80 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] out = new Object[1];
      decode(input, length, out);
      decoded = out[0];
    }
    db.execSQL(((String) decoded).intern());
  }

  public static void initStrings() {
    stringBytes = new byte[]{};
    stringOffset = 80;
  }

  private static byte[] stringBytes = null;
  private static int stringOffset = 0;
  private static int decodeCounter;
  private static int decodeSeed;
  private static int migrateSeed;
  private static int migrateCounter;
  private static int[] keyTable;

  static {
    initStrings();
    decodeCounter = 0;
    decodeSeed = 1;
    migrateSeed = 0;
    migrateCounter = 1;
    keyTable = new int[]{};
  }

  private static String decodeName(int len, byte offset, short key) {
    int offsetIndex = (4 + (offset * 4));
    int arrayLength = (1 - (len * 3));
    byte[] source = stringBytes;
    int currentByte = (key + 65);
    byte[] newArray = new byte[arrayLength];
    int arrayIndex;
    if (source == null) {
      currentByte = arrayLength + currentByte;
      offsetIndex++;
      arrayIndex = 0;
    } else {
      arrayIndex = 0;
    }
    while (true) {
      int nextIndex = arrayIndex + 1;
      newArray[arrayIndex] = (byte) currentByte;
      if (nextIndex == arrayLength) {
        return new String(newArray, 0);
      }
      currentByte += source[offsetIndex];
      offsetIndex++;
      arrayIndex = nextIndex;
    }
  }

  // Decodes the given blocks into a string of the given length and stores it in out[0].
  private static void decode(int[] input, int length, Object[] out) {
    try {
      CipherState sc = new CipherState();
      char[] arr = new char[4];
      char[] result = new char[input.length * 2];
      int[] table = keyTable;
      Class<Integer> intType = int.class;
      Throwable error;
      decoding: {
        if (table != null) {
          int tableLength = table.length;
          int[] mapped = new int[tableLength];
          for (int i = 0; i < tableLength; i++) {
            int entry = table[i];
            int intResult;
            try {
              Object[] args = {entry};
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-676345893);
              if (method == null) {
                Class owner = (Class) CommonConfigBuilder.loadClass(51 - KeyEvent.normalizeMetaState(0),
                        (char) Drawable.resolveOpacity(0, 0),
                        746 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte zero = (byte) 0;
                byte zeroByte = (byte) zero;
                method = owner.getMethod(decodeName(zero, zeroByte, (byte) (zeroByte + 3)), intType);
                methodCache.put(-676345893, method);
              }
              intResult = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decoding;
            }
            mapped[i] = intResult;
          }
          table = mapped;
        }
        int keyCount = table.length;
        int[] mySubValues = new int[keyCount];
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
          decodeCounter = (decodeSeed + 65) % 128;
          int sourceLength = sourceKeys.length;
          int[] mapped = new int[sourceLength];
          for (int i = 0; i < sourceLength; i++) {
            int entry = sourceKeys[i];
            int intResult;
            try {
              Object[] args = {entry};
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-676345893);
              if (method == null) {
                Class owner = (Class) CommonConfigBuilder.loadClass(51
                        - View.resolveSizeAndState(0, 0, 0),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        TextUtils.lastIndexOf("", '0') + 747);
                byte zero = (byte) 0;
                byte zeroByte = (byte) zero;
                method = owner.getMethod(decodeName(zero, zeroByte, (byte) (zeroByte + 3)), intType);
                methodCache.put(-676345893, method);
              }
              intResult = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decoding;
            }
            mapped[i] = intResult;
          }
          sourceKeys = mapped;
        }
        System.arraycopy(sourceKeys, 0, mySubValues, 0, keyCount);
        sc.position = 0;
        blocks: while (true) {
          int position = sc.position;
          if (position < input.length) {
            int word = input[position];
            char c1 = arr[0] = (char) (word >> 16);
            char c2 = arr[1] = (char) word;
            char c3 = arr[2] = (char) (input[position + 1] >> 16);
            position++;
            char c4 = arr[3] = (char) input[position];
            sc.left = (c1 << 16) + c2;
            sc.right = (c3 << 16) + c4;
            CipherState.reverseKeys(mySubValues);
            for (int round = 0; round < 16; round++) {
              decodeCounter = (decodeSeed + 69) % 128;
              int mixed = CipherState.mix(sc.left ^= mySubValues[round]);
              int intResult;
              try {
                Object[] args = new Object[4];
                args[3] = sc;
                args[2] = sc;
                args[1] = mixed;
                args[0] = sc;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-1309309778);
                if (method == null) {
                  int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51;
                  char classKey = (char) Color.blue(0);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class owner = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                          747 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                  byte zero = (byte) 0;
                  byte zeroByte = (byte) zero;
                  method = owner.getMethod(decodeName(zero, zeroByte, (byte) zeroByte), Object.class, intType,
                          Object.class, Object.class);
                  methodCache.put(-1309309778, method);
                }
                intResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break blocks;
              }
              sc.left = sc.right;
              sc.right = intResult;
            }
            int oldLeft = sc.left;
            int newLeft = sc.left = sc.right;
            sc.right = oldLeft;
            int finalRight = oldLeft ^ mySubValues[16];
            sc.right = finalRight;
            int finalLeft = newLeft ^ mySubValues[17];
            sc.left = finalLeft;
            arr[0] = (char) (finalLeft >>> 16);
            arr[1] = (char) finalLeft;
            arr[2] = (char) (finalRight >>> 16);
            arr[3] = (char) finalRight;
            CipherState.reverseKeys(mySubValues);
            int outPosition = sc.position;
            result[outPosition * 2] = arr[0];
            result[outPosition * 2 + 1] = arr[1];
            result[outPosition * 2 + 2] = arr[2];
            result[outPosition * 2 + 3] = arr[3];
            try {
              Object[] args = new Object[2];
              args[1] = sc;
              args[0] = sc;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-1770567972);
              if (method == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class owner = (Class) CommonConfigBuilder.loadClass((complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1) + 50,
                        (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                        3217 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                byte zero = (byte) 0;
                byte zeroByte = (byte) zero;
                method = owner.getMethod(decodeName(zero, zeroByte, (byte) (zeroByte + 1)), Object.class,
                        Object.class);
                methodCache.put(-1770567972, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          String decoded = new String(result, 0, length);
          decodeCounter = (decodeSeed + 23) % 128;
          out[0] = decoded;
          return;
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
