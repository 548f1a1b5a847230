package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.lang.reflect.Method;
import java.util.Map;

class DelayedOnboardingDatabase_AutoMigration_2_3_Impl extends Migration {

  private static byte[] decryptKey = null;
  private static int decryptOffset;
  private static int cycleIndex;
  private static int cycleCounter;
  private static int migrateIndex;
  private static int migrateCounter;
  private static char[] chars;
  private static long seed;

  static {
    decryptOffset = 0;
    initKey();
    cycleIndex = 0;
    cycleCounter = 1;
    migrateIndex = 0;
    migrateCounter = 1;
    chars = new char[]{};
    long key = 3194119903134904883L;
    seed = key;
  }

  // Builds a reflective member name from the running sums of the key bytes.
  private static String decodeString(short in, int keyIndex, byte length) {
    int len = length * 2;
    byte[] key = decryptKey;
    int keyPos = 3 - keyIndex * 3;
    int value = in + 97;
    byte[] result = new byte[len + 1];
    int index;
    if (key == null) {
      value += keyPos;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      keyPos++;
      result[index] = (byte) value;
      int next = index + 1;
      if (index == len) {
        return new String(result, 0);
      }
      value += key[keyPos];
      index = next;
    }
  }

  public DelayedOnboardingDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  // Decodes length chars of the encrypted table starting at offset into content[0].
  private static void decryptString(char key, int offset, int length, Object[] content) {
    try {
      CipherState helper = new CipherState();
      long[] longArray = new long[length];
      helper.index = 0;
      Throwable failure;
      while (true) {
        int position = helper.index;
        if (position >= length) {
          char[] resultCharArray = new char[length];
          helper.index = 0;
          while (true) {
            int charPosition = helper.index;
            if (charPosition >= length) {
              String text = new String(resultCharArray);
              cycleIndex = (cycleCounter + 115) % 128;
              content[0] = text;
              return;
            }
            int step = cycleIndex + 9;
            cycleCounter = step % 128;
            if (step % 2 == 0) {
              resultCharArray[charPosition] = (char) (int) longArray[charPosition];
              try {
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = helper;
                advanceArgs[0] = helper;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object advance = methodCache.get(-889968282);
                if (advance == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class owner = (Class) CommonConfigBuilder.loadClass((elapsedRealtimeNanos < 0L ? -1
                      : elapsedRealtimeNanos == 0L ? 0 : 1) + 38,
                      (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 17520),
                      TextUtils.indexOf("", '0', 0, 0) + 1994);
                  byte nameOffset = (byte) (decryptOffset - 4);
                  byte nameIndex = (byte) (nameOffset - 3);
                  advance = owner.getMethod(decodeString(nameOffset, nameIndex, (byte) nameIndex),
                      Object.class, Object.class);
                  methodCache.put(-889968282, advance);
                }
                // Advances helper.index.
                ((Method) advance).invoke(null, advanceArgs);
              } catch (Throwable e) {
                failure = e;
                break;
              }
              throw null;
            }
            resultCharArray[charPosition] = (char) (int) longArray[charPosition];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = helper;
              advanceArgs[0] = helper;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object advance = methodCache.get(-889968282);
              if (advance == null) {
                Class owner = (Class) CommonConfigBuilder.loadClass(39
                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (char) (TextUtils.indexOf("", "", 0) + 17520),
                    ExpandableListView.getPackedPositionChild(0L) + 1994);
                byte nameOffset = (byte) (decryptOffset - 4);
                byte nameIndex = (byte) (nameOffset - 3);
                advance = owner.getMethod(decodeString(nameOffset, nameIndex, (byte) nameIndex),
                    Object.class, Object.class);
                methodCache.put(-889968282, advance);
              }
              ((Method) advance).invoke(null, advanceArgs);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        char currentChar = chars[offset + position];
        Object[] charArgs;
        Map methodCache;
        Object charMethod;
        try {
          charArgs = new Object[]{(int) currentChar};
          methodCache = CommonConfigBuilder.methodCache;
          charMethod = methodCache.get(276083759);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        Class<Integer> intType = int.class;
        long currentKey;
        try {
          if (charMethod == null) {
            Class owner = (Class) CommonConfigBuilder.loadClass(47 - TextUtils.lastIndexOf("", '0'),
                (char) Color.blue(0), 2532 - (ViewConfiguration.getPressedStateDuration() >> 16));
            byte nameOffset = (byte) 0;
            byte nameIndex = (byte) nameOffset;
            charMethod = owner.getMethod(decodeString(nameOffset, nameIndex, (byte) nameIndex), intType);
            methodCache.put(276083759, charMethod);
          }
          currentKey = (Long) ((Method) charMethod).invoke(null, charArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        long indexLong = helper.index;
        long seedValue = seed;
        long param;
        try {
          Object[] transformArgs = new Object[4];
          transformArgs[3] = (int) key;
          transformArgs[2] = seedValue;
          transformArgs[1] = indexLong;
          transformArgs[0] = currentKey;
          Object result = methodCache.get(-408333954);
          if (result == null) {
            int classId = 50 - View.getDefaultSize(0, 0);
            char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class owner = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                3218 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            byte nameOffset = (byte) (decryptOffset - 5);
            byte nameIndex = (byte) (nameOffset - 2);
            String name = decodeString(nameOffset, nameIndex, (byte) nameIndex);
            Class[] parameterTypes = new Class[4];
            Class<Long> longType = long.class;
            parameterTypes[0] = longType;
            parameterTypes[1] = longType;
            parameterTypes[2] = longType;
            parameterTypes[3] = intType;
            result = owner.getMethod(name, parameterTypes);
            methodCache.put(-408333954, result);
          }
          param = (Long) ((Method) result).invoke(null, transformArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        longArray[position] = param;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = helper;
          advanceArgs[0] = helper;
          Object advance = methodCache.get(-889968282);
          if (advance == null) {
            int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 39;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class owner = (Class) CommonConfigBuilder.loadClass(classId,
                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 17520),
                1993 - (ViewConfiguration.getLongPressTimeout() >> 16));
            byte nameOffset = (byte) (decryptOffset - 4);
            byte nameIndex = (byte) (nameOffset - 3);
            advance = owner.getMethod(decodeString(nameOffset, nameIndex, (byte) nameIndex),
                Object.class, Object.class);
            methodCache.put(-889968282, advance);
          }
          ((Method) advance).invoke(null, advanceArgs);
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void initKey() {
    decryptKey = new byte[]{};
    decryptOffset = 7;
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    migrateIndex = (migrateCounter + 31) % 128;
    char in = (char) TextUtils.getCapsMode("", 0, 0);
    int temp = View.getDefaultSize(0, 0);
    int firstOffset = 222 + MotionEvent.axisFromString("");
    Object[] obj = new Object[1];
    decryptString(in, temp, firstOffset, obj);
    String z = ((String) obj[0]).intern();
    database.execSQL(z);
    char in1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
    int local = TextUtils.indexOf("", '0');
    int firstOffset1 = 222 + local;
    int local2 = TextUtils.lastIndexOf("", '0', 0);
    int offset = 146 + local2;
    Object[] obj1 = new Object[1];
    decryptString(in1, firstOffset1, offset, obj1);
    z = ((String) obj1[0]).intern();
    database.execSQL(z);
    int next = migrateCounter + 1;
    migrateIndex = next % 128;
    if (next % 2 != 0) {
      int unused = 37 / 0;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
