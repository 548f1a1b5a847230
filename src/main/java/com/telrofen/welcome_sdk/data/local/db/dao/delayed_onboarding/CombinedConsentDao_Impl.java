package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexCounter;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.PositionCounter;
import com.telrofen.welcome_sdk.ReverseDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringBooleanTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class CombinedConsentDao_Impl implements CombinedConsentDao {
  private static byte[] nameBytes = null;

  private static int nameSeed = 0;

  private static int decodeCounter;

  private static int decodeState;

  private static int callCounter;

  private static int callState;

  private static char[] encodedChars;

  private static long decodeKey;

  final RoomDatabase __db;

  final EntityInsertionAdapter<CombinedConsentEntity> insertionAdapter;

  final EntityDeletionOrUpdateAdapter<CombinedConsentEntity> updateAdapter;

  final SharedSQLiteStatement deleteAllStatement;

  final MapStringBooleanTypeConverter typeConverter = MapStringBooleanTypeConverter.INSTANCE;

  // Builds a reflective method name from nameBytes.
  private static String decodeName(int start, short size, byte base) {
    int value = 100 - base;
    int index = 3 - start * 3;
    int length = size * 3 + 1;
    byte[] source = nameBytes;
    byte[] result = new byte[length];
    int count;
    if (source == null) {
      count = 0;
      value = length + value;
    } else {
      count = 0;
    }
    while (true) {
      result[count] = (byte) value;
      if (++count == length) {
        return new String(result, 0);
      }
      index++;
      value += source[index];
    }
  }

  public CombinedConsentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CombinedConsentEntity>(__db) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static short[] encodedShorts;
      private static int decodeCounter;
      private static int decodeState;
      private static int callCounter;
      private static int callState;
      private static int offsetKey;
      private static int lengthKey;
      private static int appendKey;
      private static byte[] encodedBytes;

      static {
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        offsetKey = 723860055;
        lengthKey = 1896586898;
        appendKey = 2006403899;
        encodedBytes = new byte[]{};
      }

      // Builds a reflective method name from nameBytes.
      private static String decodeName(byte start, int size, short base) {
        byte[] source = nameBytes;
        int index = start * 4 + 4;
        int value = 122 - base;
        int scaled = size * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int count;
        if (source == null) {
          int previous = index;
          index++;
          value += previous;
          count = 0;
        } else {
          count = 0;
        }
        while (true) {
          result[count] = (byte) value;
          int next = count + 1;
          if (count == last) {
            return new String(result, 0);
          }
          byte delta = source[index];
          index++;
          value += delta;
          count = next;
        }
      }

      private void bindEntity(SupportSQLiteStatement stmt,
          CombinedConsentEntity value) {
        stmt.bindLong(1, value.getId());
        int flag = 1;
        if (value.getModuleType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleType());
        }
        final String _tmp = typeConverter.toJson(value.getConsents());
        if (_tmp == null) {
          callState = (callCounter + 103) % 128;
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.isModuleCompleted() ? 1L : 0L);
        stmt.bindLong(5, value.isEnabled() ? 1L : 0L);
        if (value.isSynced()) {
          callState = (callCounter + 85) % 128;
        } else {
          flag = 0;
        }
        stmt.bindLong(6, flag);
        int branch = callCounter + 11;
        callState = branch % 128;
        if (branch % 2 == 0) {
          throw null;
        }
      }

      // Decodes an encoded string into out[0].
      private static void decodeString(int key, byte mask, short shift, int offset, int start, Object[] out) {
        try {
          CharDecodeState state = new CharDecodeState();
          StringBuilder builder = new StringBuilder();
          int lengthSeed = lengthKey;
          Throwable error;
          decode: {
            Object[] args;
            Map cache;
            Object method;
            try {
              args = new Object[2];
              args[1] = lengthSeed;
              args[0] = offset;
              cache = CommonConfigBuilder.methodCache;
              method = cache.get(-1293342587);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            Class<Integer> intType = int.class;
            int length;
            try {
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 39,
                    (char) (17520 - View.MeasureSpec.getSize(0)),
                    (android.os.Process.myPid() >> 22) + 1993);
                byte zero = (byte) 0;
                byte seed = (byte) zero;
                method = type.getMethod(decodeName(zero, seed, (byte) (seed | 0x37)), intType, intType);
                cache.put(-1293342587, method);
              }
              length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            int missing;
            if (length == -1) {
              missing = 1;
            } else {
              missing = 0;
            }
            if (missing != 0) {
              int step = decodeCounter + 37;
              decodeState = step % 128;
              if (step % 2 == 0) {
                throw null;
              }
              byte[] bytes = encodedBytes;
              if (bytes != null) {
                int count = bytes.length;
                byte[] decoded = new byte[count];
                for (int i = 0; i < count; i++) {
                  byte current = bytes[i];
                  byte decodedByte;
                  try {
                    Object[] byteArgs = {(int) current};
                    Map methods = CommonConfigBuilder.methodCache;
                    Object found = methods.get(-987807742);
                    if (found == null) {
                      Class type = (Class) CommonConfigBuilder.resolveClass(79
                          - View.MeasureSpec.makeMeasureSpec(0, 0),
                          (char) (KeyEvent.keyCodeFromString("") + 11005),
                          TextUtils.lastIndexOf("", '0', 0, 0) + 1580);
                      byte zero = (byte) 0;
                      byte seed = (byte) zero;
                      found = type.getMethod(decodeName(zero, seed, (byte) seed), intType);
                      methods.put(-987807742, found);
                    }
                    decodedByte = (Byte) ((Method) found).invoke(null, byteArgs);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  decoded[i] = decodedByte;
                }
                bytes = decoded;
              }
              if (bytes != null) {
                int branch = decodeCounter + 69;
                decodeState = branch % 128;
                int value;
                if (branch % 2 == 0) {
                  byte[] source = encodedBytes;
                  int offsetSeed = offsetKey;
                  int index;
                  try {
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = offsetSeed;
                    indexArgs[0] = start;
                    Map methods = CommonConfigBuilder.methodCache;
                    Object found = methods.get(-1293342587);
                    if (found == null) {
                      int classId = (android.os.Process.myPid() >> 22) + 39;
                      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                      Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                          (char) (17520
                              - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                          1992 - TextUtils.lastIndexOf("", '0', 0));
                      byte zero = (byte) 0;
                      byte seed = (byte) zero;
                      found = type.getMethod(decodeName(zero, seed, (byte) (seed | 0x37)), intType, intType);
                      methods.put(-1293342587, found);
                    }
                    index = (Integer) ((Method) found).invoke(null, indexArgs);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  value = (byte) (int) (source[index] ^ 0x8c09094e0b97869L)
                      << (int) (lengthKey + 630662916931680361L);
                } else {
                  byte[] source = encodedBytes;
                  int offsetSeed = offsetKey;
                  int index;
                  try {
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = offsetSeed;
                    indexArgs[0] = start;
                    Map methods = CommonConfigBuilder.methodCache;
                    Object found = methods.get(-1293342587);
                    if (found == null) {
                      Class type = (Class) CommonConfigBuilder.resolveClass(View.resolveSizeAndState(0,
                          0, 0) + 39,
                          (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17520),
                          Color.green(0) + 1993);
                      byte zero = (byte) 0;
                      byte seed = (byte) zero;
                      found = type.getMethod(decodeName(zero, seed, (byte) (seed | 0x37)), intType, intType);
                      methods.put(-1293342587, found);
                    }
                    index = (Integer) ((Method) found).invoke(null, indexArgs);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  value = (byte) (int) (source[index] ^ 0x8c09094e0b97869L)
                      + (int) (lengthKey ^ 0x8c09094e0b97869L);
                }
                length = (byte) value;
              } else {
                length = (short) ((short) (int) (encodedShorts[start
                    + (int) (offsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
              }
            }
            if (length > 0) {
              state.position = start + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L) + missing;
              int appendSeed = appendKey;
              Object appended;
              try {
                Object[] appendArgs = new Object[4];
                appendArgs[3] = builder;
                appendArgs[2] = appendSeed;
                appendArgs[1] = key;
                appendArgs[0] = state;
                Map methods = CommonConfigBuilder.methodCache;
                Object found = methods.get(1823500468);
                if (found == null) {
                  int classId = 32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  float floatValue = TypedValue.complexToFloat(0);
                  Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                      (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1),
                      KeyEvent.keyCodeFromString("") + 2157);
                  byte zero = (byte) 0;
                  byte seed = (byte) zero;
                  found = type.getMethod(decodeName(zero, seed, (byte) (seed | 0x33)), Object.class, intType, intType,
                      Object.class);
                  methods.put(1823500468, found);
                }
                appended = ((Method) found).invoke(null, appendArgs);
              } catch (Throwable t) {
                error = t;
                break decode;
              }
              ((StringBuilder) appended).append(state.current);
              state.previous = state.current;
              byte[] bytes = encodedBytes;
              if (bytes != null) {
                decodeCounter = (decodeState + 73) % 128;
                int count = bytes.length;
                byte[] decoded = new byte[count];
                int i = 0;
                while (i < count) {
                  int branch = decodeState + 67;
                  decodeCounter = branch % 128;
                  if (branch % 2 != 0) {
                    decoded[i] = (byte) (int) (bytes[i] ^ 0x8c09094e0b97869L);
                    continue;
                  }
                  decoded[i] = (byte) (int) (bytes[i] ^ 0x8c09094e0b97869L);
                  i++;
                }
                bytes = decoded;
              }
              int index;
              int hasBytes;
              if (bytes != null) {
                index = 1;
                hasBytes = 1;
              } else {
                hasBytes = 0;
                index = 1;
              }
              while (true) {
                state.count = index;
                if (state.count >= length) {
                  break;
                }
                if (hasBytes != 0) {
                  byte current = (byte) (int) (encodedBytes[state.position--] ^ 0x8c09094e0b97869L);
                  state.current = (char) (state.previous + ((byte) (current + shift) ^ mask));
                } else {
                  short current = (short) (int) (encodedShorts[state.position--] ^ 0x8c09094e0b97869L);
                  state.current = (char) (state.previous + ((short) (current + shift) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                index = state.count + 1;
              }
            }
            out[0] = builder.toString();
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 76;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CombinedConsentEntity value) {
        callCounter = (callState + 47) % 128;
        bindEntity(statement, value);
        callCounter = (callState + 29) % 128;
      }

      @Override
      public String createQuery() {
        callState = (callCounter + 89) % 128;
        int key = View.resolveSizeAndState(0, 0, 0) + 1758579959;
        byte mask = (byte) (-119 - KeyEvent.getDeadChar(0, 0));
        short shift = (short) Color.green(0);
        int offset = Drawable.resolveOpacity(0, 0) + 1850546575;
        int start = 878951874 - Color.blue(0);
        Object[] out = new Object[1];
        decodeString(key, mask, shift, offset, start, out);
        String str = ((String) out[0]).intern();
        int branch = callState + 55;
        callCounter = branch % 128;
        if (branch % 2 != 0) {
          throw null;
        }
        return str;
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CombinedConsentEntity>(__db) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeCounter;
      private static int decodeState;
      private static int callCounter;
      private static int callState;
      private static char[] encodedChars;

      static {
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        encodedChars = new char[]{};
      }

      // Builds a reflective method name from nameBytes.
      private static String decodeName(int start, short size, byte base) {
        byte[] source = nameBytes;
        int value = 111 - base;
        int scaled = size * 4;
        int index = start + 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int count = -1;
        if (source == null) {
          value += -last;
        }
        while (true) {
          count++;
          result[count] = (byte) value;
          if (count == last) {
            return new String(result, 0);
          }
          index++;
          value += -source[index];
        }
      }

      private void bindEntity(SupportSQLiteStatement stmt,
          CombinedConsentEntity value) {
        stmt.bindLong(1, value.getId());
        int flag = 1;
        if (value.getModuleType() == null) {
          callCounter = (callState + 103) % 128;
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleType());
        }
        final String _tmp = typeConverter.toJson(value.getConsents());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.isModuleCompleted() ? 1L : 0L);
        stmt.bindLong(5, value.isEnabled() ? 1L : 0L);
        if (!value.isSynced()) {
          callState = (callCounter + 87) % 128;
          flag = 0;
        }
        stmt.bindLong(6, flag);
        stmt.bindLong(7, value.getId());
      }

      // Decodes an encoded string into out[0].
      private static void decodeString(String flagsText, int[] params, boolean reverse, Object[] out) {
        try {
          byte[] flags = (byte[]) (flagsText != null ? flagsText.getBytes("") : flagsText);
          PositionCounter counter = new PositionCounter();
          int offset = params[0];
          int length = params[1];
          int shift = params[2];
          int rotation = params[3];
          char[] chars = encodedChars;
          Class<Integer> intType = int.class;
          Throwable error;
          decode: {
            if (chars != null) {
              int count = chars.length;
              char[] decoded = new char[count];
              int i = 0;
              while (i < count) {
                char current = chars[i];
                char decodedChar;
                try {
                  Object[] args = {(int) current};
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-988135443);
                  if (method == null) {
                    int classId = 78 - TextUtils.indexOf("", '0');
                    char classKey = (char) (11005 - View.getDefaultSize(0, 0));
                    long timeout = ViewConfiguration.getZoomControlsTimeout();
                    Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                        (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1578);
                    byte start = (byte) -1;
                    byte seed = (byte) (start + 1);
                    method = type.getMethod(decodeName(start, seed, (byte) seed), intType);
                    methods.put(-988135443, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
                decoded[i] = decodedChar;
                i++;
                decodeState = (decodeCounter + 69) % 128;
              }
              decodeCounter = (decodeState + 25) % 128;
              chars = decoded;
            }
            char[] result = new char[length];
            System.arraycopy(chars, offset, result, 0, length);
            if (flags != null) {
              int branch = decodeState + 57;
              decodeCounter = branch % 128;
              char[] mixed;
              char previous;
              if (branch % 2 != 0) {
                mixed = new char[length];
                counter.position = 0;
                previous = '\u0001';
              } else {
                mixed = new char[length];
                counter.position = 0;
                previous = '\0';
              }
              while (true) {
                int position = counter.position;
                if (position >= length) {
                  result = mixed;
                  break;
                }
                decodeCounter = (decodeState + 111) % 128;
                if (flags[position] == 1) {
                  char current = result[position];
                  char decodedChar;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-1513621233);
                    if (method == null) {
                      method = ((Class) CommonConfigBuilder.resolveClass(TextUtils.lastIndexOf("", '0', 0,
                          0) + 75, (char) (TextUtils.indexOf("", "") + 30965),
                          371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                          .getMethod("", intType, intType);
                      methods.put(-1513621233, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  mixed[position] = decodedChar;
                } else {
                  char current = result[position];
                  char decodedChar;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-152933715);
                    if (method == null) {
                      int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 39;
                      char classKey = (char) (17520 - Color.blue(0));
                      long timeout = ViewConfiguration.getZoomControlsTimeout();
                      Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                          1994
                              - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                      byte start = (byte) -1;
                      method = type.getMethod(decodeName(start, (byte) (start + 1), (byte) nameBytes.length), intType,
                          intType);
                      methods.put(-152933715, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  mixed[position] = decodedChar;
                }
                previous = mixed[counter.position];
                try {
                  Object[] args = new Object[2];
                  args[1] = counter;
                  args[0] = counter;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(656832001);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0)
                        + 43, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48504),
                        2072 - TextUtils.getTrimmedLength(""));
                    byte start = (byte) -1;
                    byte seed = (byte) (start + 1);
                    method = type.getMethod(decodeName(start, seed, (byte) (seed + 1)), Object.class, Object.class);
                    methods.put(656832001, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
              }
            }
            if (rotation > 0) {
              int branch = decodeState + 113;
              decodeCounter = branch % 128;
              if (branch % 2 != 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 1, length);
                System.arraycopy(copy, 0, result, length + rotation, rotation);
                System.arraycopy(copy, rotation, result, 1, length / rotation);
              } else {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
              }
            }
            if (reverse) {
              char[] reversed = new char[length];
              counter.position = 0;
              while (true) {
                int position = counter.position;
                if (position >= length) {
                  break;
                }
                int branch = decodeCounter + 45;
                decodeState = branch % 128;
                if (branch % 2 == 0) {
                  reversed[position] = result[length % position << 1];
                } else {
                  reversed[position] = result[length - position - 1];
                  position++;
                }
                counter.position = position;
              }
              result = reversed;
            }
            if (shift > 0) {
              counter.position = 0;
              while (true) {
                int position = counter.position;
                if (position >= length) {
                  break;
                }
                result[position] -= params[2];
                position++;
                counter.position = position;
              }
            }
            out[0] = new String(result);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 225;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CombinedConsentEntity value) {
        callCounter = (callState + 71) % 128;
        bindEntity(statement, value);
        int i = callState + 75;
        callCounter = i % 128;
        if (i % 2 != 0) {
          int trap = 89 / 0;
        }
      }

      @Override
      public String createQuery() {
        callCounter = (callState + 23) % 128;
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("",
            params, false, out);
        String str = ((String) out[0]).intern();
        callCounter = (callState + 3) % 128;
        return str;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeCounter;
      private static int decodeState;
      private static int callCounter;
      private static int callState;
      private static char[] encodedChars;
      private static int charOffsetKey;
      private static boolean useChars;
      private static boolean useBytes;

      static {
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        encodedChars = new char[]{};
        charOffsetKey = 1317680375;
        useChars = true;
        useBytes = true;
      }

      // Builds a reflective method name from nameBytes.
      private static String decodeName(int start, int base, short size) {
        byte[] source = nameBytes;
        int index = 4 - start * 3;
        int value = 121 - base;
        int scaled = size * 2;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int count = -1;
        if (source == null) {
          value = index + last;
          index++;
        }
        while (true) {
          count++;
          result[count] = (byte) value;
          if (count == last) {
            return new String(result, 0);
          }
          value += source[index];
          index++;
        }
      }

      // Decodes an encoded string into out[0].
      private static void decodeString(String charsText, int[] indexes, String bytesText, int offset, Object[] out) {
        try {
          Object bytesValue = bytesText;
          int flow = decodeState;
          int branch = flow + 53;
          decodeCounter = branch % 128;
          convert: {
            if (branch % 2 != 0) {
              int trap = 50 / 0;
              if (bytesText == null) {
                break convert;
              }
            } else if (bytesText == null) {
              break convert;
            }
            flow += 67;
            decodeCounter = flow % 128;
            if (flow % 2 != 0) {
              bytesValue = bytesText.getBytes("");
              int trap = 15 / 0;
            } else {
              bytesValue = bytesText.getBytes("");
            }
          }
          byte[] bytes = (byte[]) bytesValue;
          Object charsValue;
          if (charsText != null) {
            int next = decodeState + 91;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
              charsValue = charsText.toCharArray();
              int trap = 19 / 0;
            } else {
              charsValue = charsText.toCharArray();
            }
          } else {
            charsValue = charsText;
          }
          char[] chars = (char[]) charsValue;
          ReverseDecodeState cursor = new ReverseDecodeState();
          char[] table = encodedChars;
          Class<Integer> intType = int.class;
          Throwable error;
          decode: {
            if (table != null) {
              int count = table.length;
              char[] decoded = new char[count];
              for (int i = 0; i < count; i++) {
                char current = table[i];
                char decodedChar;
                try {
                  Object[] args = {(int) current};
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(74796453);
                  if (method == null) {
                    int classId = 41 - Drawable.resolveOpacity(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        3611 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte key = nameBytes[1];
                    byte seed = (byte) key;
                    method = type.getMethod(decodeName(seed, (byte) (seed + 1), (byte) key), intType);
                    methods.put(74796453, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
                decoded[i] = decodedChar;
              }
              table = decoded;
            }
            int offsetSeed = charOffsetKey;
            int charOffset;
            try {
              Object[] args = {offsetSeed};
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(1504177578);
              if (method == null) {
                int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 67;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                    (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1),
                    ExpandableListView.getPackedPositionChild(0L) + 1927);
                byte key = nameBytes[1];
                byte seed = (byte) key;
                method = type.getMethod(decodeName(seed, (byte) (seed + 2), (byte) key), intType);
                methods.put(1504177578, method);
              }
              charOffset = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            if (useBytes) {
              char[] result = new char[cursor.length = bytes.length];
              cursor.position = 0;
              while (true) {
                int position = cursor.position;
                int last = cursor.length;
                if (position >= last) {
                  out[0] = new String(result);
                  return;
                }
                last--;
                result[position] = (char) (table[bytes[last - position] + offset] - charOffset);
                try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-1362111163);
                  if (method == null) {
                    int classId = Color.blue(0) + 34;
                    char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                    float floatValue = TypedValue.complexToFloat(0);
                    Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                        (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 2646);
                    byte key = (byte) nameBytes[1];
                    byte seed = (byte) key;
                    method = type.getMethod(decodeName(key, seed, (byte) seed), Object.class, Object.class);
                    methods.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
              }
            }
            if (useChars) {
              char[] result = new char[cursor.length = chars.length];
              cursor.position = 0;
              while (true) {
                int position = cursor.position;
                int last = cursor.length;
                if (position >= last) {
                  out[0] = new String(result);
                  return;
                }
                last--;
                result[position] = (char) (table[chars[last - position] - offset] - charOffset);
                try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-1362111163);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.resolveClass(33
                        - android.os.Process.getGidForName(""),
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        Gravity.getAbsoluteGravity(0, 0) + 2646);
                    byte key = (byte) nameBytes[1];
                    byte seed = (byte) key;
                    method = type.getMethod(decodeName(key, seed, (byte) seed), Object.class, Object.class);
                    methods.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
              }
            }
            char[] result = new char[cursor.length = indexes.length];
            cursor.position = 0;
            decodeCounter = (decodeState + 41) % 128;
            while (true) {
              int position = cursor.position;
              int last = cursor.length;
              if (position >= last) {
                break;
              }
              last--;
              result[position] = (char) (table[indexes[last - position] - offset] - charOffset);
              position++;
              cursor.position = position;
            }
            out[0] = new String(result);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 133;
      }

      @Override
      public String createQuery() {
        callCounter = (callState + 25) % 128;
        ExpandableListView.getPackedPositionForGroup(0);
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 127;
        Object[] out = new Object[1];
        decodeString(null, null,
            "",
            offset, out);
        String str = ((String) out[0]).intern();
        callCounter = (callState + 51) % 128;
        return str;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    List list = Collections.EMPTY_LIST;
    int counter = callCounter;
    int i = counter + 53;
    callState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    counter += 87;
    callState = counter % 128;
    return list;
  }

  // Decodes an encoded string into out[0].
  private static void decodeString(char key, int offset, int length, Object[] out) {
    try {
      IndexCounter counter = new IndexCounter();
      long[] decoded = new long[length];
      counter.index = 0;
      Throwable error;
      while (true) {
        int index = counter.index;
        if (index >= length) {
          char[] chars = new char[length];
          counter.index = 0;
          while (true) {
            int position = counter.index;
            if (position >= length) {
              out[0] = new String(chars);
              return;
            }
            decodeState = (decodeCounter + 39) % 128;
            chars[position] = (char) (int) decoded[position];
            try {
              Object[] args = new Object[2];
              args[1] = counter;
              args[0] = counter;
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(-889968282);
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.getOffsetBefore("", 0) + 39,
                    (char) (Color.green(0) + 17520),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1993);
                byte zero = (byte) 0;
                byte seed = (byte) zero;
                method = type.getMethod(decodeName(zero, seed, (byte) seed), Object.class, Object.class);
                methods.put(-889968282, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          break;
        }
        int branch = decodeCounter + 51;
        decodeState = branch % 128;
        int parity = branch % 2;
        Class<Long> longType = long.class;
        Class<Integer> intType = int.class;
        if (parity == 0) {
          char encoded = encodedChars[offset + index];
          Map methods;
          long value;
          try {
            Object[] args = {(int) encoded};
            methods = CommonConfigBuilder.methodCache;
            Object method = methods.get(276083759);
            if (method == null) {
              int classId = ExpandableListView.getPackedPositionType(0L) + 48;
              float friction = ViewConfiguration.getScrollFriction();
              Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                  (char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                  KeyEvent.getDeadChar(0, 0) + 2532);
              byte zero = (byte) 0;
              byte seed = (byte) zero;
              method = type.getMethod(decodeName(zero, seed, (byte) (seed + 3)), intType);
              methods.put(276083759, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          long position = counter.index;
          long keyValue = decodeKey;
          long decodedValue;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = position;
            args[0] = value;
            Object method = methods.get(-408333954);
            if (method == null) {
              long uptime = SystemClock.uptimeMillis();
              int classId = 51 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
              char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
              float floatValue = TypedValue.complexToFloat(0);
              Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                  (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 3217);
              byte zero = (byte) 0;
              byte seed = (byte) zero;
              method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), longType, longType, longType, intType);
              methods.put(-408333954, method);
            }
            decodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          decoded[index] = decodedValue;
          try {
            Object[] args = new Object[2];
            args[1] = counter;
            args[0] = counter;
            Object method = methods.get(-889968282);
            if (method == null) {
              int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 40;
              char classKey = (char) (MotionEvent.axisFromString("") + 17521);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                  (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                      + 1993);
              byte zero = (byte) 0;
              byte seed = (byte) zero;
              method = type.getMethod(decodeName(zero, seed, (byte) seed), Object.class, Object.class);
              methods.put(-889968282, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable t) {
            error = t;
          }
        } else {
          char encoded = encodedChars[offset + index];
          Map methods;
          long value;
          try {
            Object[] args = {(int) encoded};
            methods = CommonConfigBuilder.methodCache;
            Object method = methods.get(276083759);
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.resolveClass(48 - Color.argb(0, 0, 0, 0),
                  (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                  (ViewConfiguration.getScrollBarSize() >> 8) + 2532);
              byte zero = (byte) 0;
              byte seed = (byte) zero;
              method = type.getMethod(decodeName(zero, seed, (byte) (seed + 3)), intType);
              methods.put(276083759, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          long position = counter.index;
          long keyValue = decodeKey;
          long decodedValue;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = position;
            args[0] = value;
            Object method = methods.get(-408333954);
            if (method == null) {
              float friction = ViewConfiguration.getScrollFriction();
              Class type = (Class) CommonConfigBuilder.resolveClass(51
                  - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                  (char) View.resolveSizeAndState(0, 0, 0),
                  View.MeasureSpec.makeMeasureSpec(0, 0) + 3217);
              byte zero = (byte) 0;
              byte seed = (byte) zero;
              method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), longType, longType, longType, intType);
              methods.put(-408333954, method);
            }
            decodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          decoded[index] = decodedValue;
          try {
            Object[] args = new Object[2];
            args[1] = counter;
            args[0] = counter;
            Object method = methods.get(-889968282);
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.resolveClass(View.combineMeasuredStates(0, 0) + 39,
                  (char) (TextUtils.lastIndexOf("", '0') + 17521),
                  1993 - (android.os.Process.myPid() >> 22));
              byte zero = (byte) 0;
              byte seed = (byte) zero;
              method = type.getMethod(decodeName(zero, seed, (byte) seed), Object.class, Object.class);
              methods.put(-889968282, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable t) {
            error = t;
          }
        }
        break;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void initNameBytes() {
    nameBytes = new byte[]{};
    nameSeed = 95;
  }

  @Override
  public final Single<Long> insertCombinedConsent(
      final CombinedConsentEntity combinedConsent) {
    Single insertion = Single.fromCallable(new Callable<Long>() {
      private static int callState = 1;
      private static int callCounter;

      private Long insert() throws Exception {
        callState = (callCounter + 11) % 128;
        __db.beginTransaction();
        Long id;
        try {
          long insertAndReturnId = insertionAdapter.insertAndReturnId(combinedConsent);
          __db.setTransactionSuccessful();
          id = insertAndReturnId;
        } finally {
          __db.endTransaction();
        }
        callState = (callCounter + 39) % 128;
        return id;
      }

      @Override
      public Long call() throws Exception {
        int i = callCounter + 43;
        callState = i % 128;
        if (i % 2 == 0) {
          Long id = insert();
          int trap = 35 / 0;
          return id;
        }
        return insert();
      }
    });
    callCounter = (callState + 53) % 128;
    return insertion;
  }

  @Override
  public final Maybe<CombinedConsentEntity> getCombinedConsentById(long id) {
    ViewConfiguration.getKeyRepeatTimeout();
    KeyEvent.getModifierMetaStateMask();
    PointF.length(0.0F, 0.0F);
    char key = (char) (KeyEvent.getDeadChar(0, 0) + 33813);
    int offset = TextUtils.getOffsetBefore("", 0);
    int length = 43 - Drawable.resolveOpacity(0, 0);
    Object[] out = new Object[1];
    decodeString(key, offset, length, out);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
    _statement.bindLong(1, id);
    Maybe lookup = Maybe.fromCallable(new Callable<CombinedConsentEntity>() {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeCounter;
      private static int decodeState;
      private static int callCounter;
      private static int callState;
      private static char[] encodedChars;
      private static char encodedWidth;

      static {
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        encodedChars = new char[]{};
        encodedWidth = '\u599f';
      }

      // Builds a reflective method name from nameBytes.
      private static String decodeName(byte start, byte size, int base) {
        int index = start * 2 + 4;
        byte[] source = nameBytes;
        int scaled = size * 4;
        int value = base * 2 + 102;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int count;
        if (source == null) {
          count = 0;
          value += last;
          index++;
        } else {
          count = 0;
        }
        while (true) {
          result[count] = (byte) value;
          if (count == last) {
            return new String(result, 0);
          }
          count++;
          value += source[index];
          index++;
        }
      }

      private CombinedConsentEntity readEntity() throws Exception {
        try {
          callCounter = (callState + 47) % 128;
          RoomDatabase database = __db;
          RoomSQLiteQuery query = _statement;
          String consents = null;
          CombinedConsentEntity entity = null;
          Cursor cursor = DBUtil.query(database, query, false, null);
          read: {
            int idIndex;
            int textIndex;
            int consentsIndex;
            int acceptedIndex;
            int syncedIndex;
            int enabledIndex;
            Throwable error;
            try {
              float maxVolume = AudioTrack.getMaxVolume();
              int idLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1;
              byte idMask = (byte) (28 - KeyEvent.getDeadChar(0, 0));
              Object[] idOut = new Object[1];
              decodeString(idLength, "", idMask, idOut);
              idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
              int textLength = 19 - Drawable.resolveOpacity(0, 0);
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              byte textMask = (byte) (89 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
              Object[] textOut = new Object[1];
              decodeString(textLength, "",
                  textMask, textOut);
              textIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) textOut[0]).intern());
              int consentsLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
              byte consentsMask = (byte) (86 - (ViewConfiguration.getScrollBarSize() >> 8));
              Object[] consentsOut = new Object[1];
              decodeString(consentsLength, "", consentsMask, consentsOut);
              consentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) consentsOut[0]).intern());
              float minVolume = AudioTrack.getMinVolume();
              int acceptedLength = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              byte acceptedMask = (byte) (110 - TextUtils.indexOf("", ""));
              Object[] acceptedOut = new Object[1];
              decodeString(acceptedLength, "", acceptedMask, acceptedOut);
              acceptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) acceptedOut[0]).intern());
              int syncedLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
              byte syncedMask = (byte) (69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              Object[] syncedOut = new Object[1];
              decodeString(syncedLength, "", syncedMask, syncedOut);
              syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedOut[0]).intern());
              enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_enabled");
              if (!cursor.moveToFirst()) {
                break read;
              }
            } catch (Throwable t) {
              error = t;
              cursor.close();
              throw error;
            }
            callState = (callCounter + 5) % 128;
            long entityId;
            String text;
            consentsRead: {
              try {
                entityId = cursor.getLong(idIndex);
                text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                if (!cursor.isNull(consentsIndex)) {
                  consents = cursor.getString(consentsIndex);
                  break consentsRead;
                }
              } catch (Throwable t) {
                error = t;
                cursor.close();
                throw error;
              }
              int branch = callCounter + 37;
              callState = branch % 128;
              int parity = branch % 2;
              try {
                if (parity == 0) {
                  throw null;
                }
              } catch (Throwable t) {
                error = t;
                cursor.close();
                throw error;
              }
            }
            Map<String, Boolean> map;
            boolean accepted;
            boolean enabled;
            boolean synced;
            syncedRead: {
              try {
                map = typeConverter.fromJson(consents);
                accepted = cursor.getInt(acceptedIndex) != 0;
                enabled = cursor.getInt(enabledIndex) != 0;
                if (cursor.getInt(syncedIndex) == 0) {
                  synced = false;
                  break syncedRead;
                }
              } catch (Throwable t) {
                error = t;
                cursor.close();
                throw error;
              }
              callState = (callCounter + 55) % 128;
              synced = true;
            }
            try {
              entity = new CombinedConsentEntity(entityId, text, map, accepted, enabled, synced);
              break read;
            } catch (Throwable t) {
              error = t;
            }
            cursor.close();
            throw error;
          }
          cursor.close();
          return entity;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Decodes an encoded string into out[0].
      private static void decodeString(int length, String text, byte mask, Object[] out) {
        try {
          int flow = decodeCounter;
          decodeState = (flow + 25) % 128;
          Object textValue;
          if (text != null) {
            flow += 41;
            decodeState = flow % 128;
            textValue = text.toCharArray();
          } else {
            textValue = text;
          }
          char[] source = (char[]) textValue;
          PairDecodeState pair = new PairDecodeState();
          char[] table = encodedChars;
          Class<Integer> intType = int.class;
          Throwable error;
          decode: {
            if (table != null) {
              int branch = decodeState + 13;
              decodeCounter = branch % 128;
              int count;
              char[] decoded;
              int i;
              if (branch % 2 != 0) {
                count = table.length;
                decoded = new char[count];
                i = 1;
              } else {
                count = table.length;
                decoded = new char[count];
                i = 0;
              }
              for (; i < count; i++) {
                char current = table[i];
                char decodedChar;
                try {
                  Object[] args = {(int) current};
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(136519697);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.resolveClass(47 - View.MeasureSpec.getMode(0),
                        (char) Color.alpha(0), 2718 - TextUtils.getOffsetAfter("", 0));
                    byte zero = (byte) 0;
                    byte seed = (byte) zero;
                    method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), intType);
                    methods.put(136519697, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }
                decoded[i] = decodedChar;
              }
              decodeState = (decodeCounter + 77) % 128;
              table = decoded;
            }
            char widthKey = encodedWidth;
            char width;
            try {
              Object[] args = {(int) widthKey};
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(136519697);
              if (method == null) {
                int classId = TextUtils.lastIndexOf("", '0') + 48;
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    View.MeasureSpec.getSize(0) + 2718);
                byte zero = (byte) 0;
                byte seed = (byte) zero;
                method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), intType);
                methods.put(136519697, method);
              }
              width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            char[] result = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
              pairEnd = length - 1;
              result[pairEnd] = (char) (source[pairEnd] - mask);
            } else {
              pairEnd = length;
            }
            if (pairEnd > 1) {
              decodeState = (decodeCounter + 103) % 128;
              pair.position = 0;
              while (true) {
                int position = pair.position;
                if (position >= pairEnd) {
                  break;
                }
                char first = source[position];
                pair.first = first;
                char second = source[position + 1];
                pair.second = second;
                if (first == second) {
                  result[position] = (char) (first - mask);
                  position++;
                  result[position] = (char) (second - mask);
                } else {
                  Map methods;
                  int column;
                  try {
                    Object[] args = new Object[13];
                    args[12] = pair;
                    args[11] = (int) width;
                    args[10] = pair;
                    args[9] = pair;
                    args[8] = (int) width;
                    args[7] = pair;
                    args[6] = pair;
                    args[5] = (int) width;
                    args[4] = pair;
                    args[3] = pair;
                    args[2] = (int) width;
                    args[1] = pair;
                    args[0] = pair;
                    methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-249127856);
                    if (method == null) {
                      int classId = MotionEvent.axisFromString("") + 51;
                      char classKey = (char) View.combineMeasuredStates(0, 0);
                      long timeout = ViewConfiguration.getZoomControlsTimeout();
                      Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                          3218
                              - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                      byte zero = (byte) 0;
                      byte seed = (byte) zero;
                      String name = decodeName(zero, seed, (byte) seed);
                      Class[] types = new Class[13];
                      types[0] = Object.class;
                      types[1] = Object.class;
                      types[2] = intType;
                      types[3] = Object.class;
                      types[4] = Object.class;
                      types[5] = intType;
                      types[6] = Object.class;
                      types[7] = Object.class;
                      types[8] = intType;
                      types[9] = Object.class;
                      types[10] = Object.class;
                      types[11] = intType;
                      types[12] = Object.class;
                      method = type.getMethod(name, types);
                      methods.put(-249127856, method);
                    }
                    column = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    error = t;
                    break decode;
                  }
                  int secondColumn = pair.secondColumn;
                  if (column == secondColumn) {
                    decodeState = (decodeCounter + 23) % 128;
                    int index;
                    try {
                      Object[] args = new Object[11];
                      args[10] = pair;
                      args[9] = (int) width;
                      args[8] = pair;
                      args[7] = (int) width;
                      args[6] = (int) width;
                      args[5] = pair;
                      args[4] = pair;
                      args[3] = (int) width;
                      args[2] = (int) width;
                      args[1] = pair;
                      args[0] = pair;
                      Object method = methods.get(348145677);
                      if (method == null) {
                        Class type = (Class) CommonConfigBuilder.resolveClass(74
                            - KeyEvent.keyCodeFromString(""),
                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                            145 - KeyEvent.keyCodeFromString(""));
                        Class[] types = new Class[11];
                        types[0] = Object.class;
                        types[1] = Object.class;
                        types[2] = intType;
                        types[3] = intType;
                        types[4] = Object.class;
                        types[5] = Object.class;
                        types[6] = intType;
                        types[7] = intType;
                        types[8] = Object.class;
                        types[9] = intType;
                        types[10] = Object.class;
                        method = type.getMethod("", types);
                        methods.put(348145677, method);
                      }
                      index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                      error = t;
                      break decode;
                    }
                    int secondIndex = pair.secondRow * width + pair.secondColumn;
                    int target = pair.position;
                    result[target] = table[index];
                    result[target + 1] = table[secondIndex];
                  } else {
                    int firstRow = pair.firstRow;
                    int secondRow = pair.secondRow;
                    if (firstRow == secondRow) {
                      int firstColumn = pair.firstColumn = (pair.firstColumn + width
                          - 1) % width;
                      int shiftedColumn = pair.secondColumn = (secondColumn + width - 1)
                          % width;
                      int target = pair.position;
                      result[target] = table[firstRow * width + firstColumn];
                      result[target + 1] = table[secondRow * width + shiftedColumn];
                    } else {
                      int secondIndex = secondRow * width + pair.firstColumn;
                      int target = pair.position;
                      result[target] = table[firstRow * width + secondColumn];
                      result[target + 1] = table[secondIndex];
                    }
                  }
                }
                pair.position += 2;
              }
            }
            for (int i = 0; i < length; i++) {
              decodeCounter = (decodeState + 7) % 128;
              result[i] ^= 0x359a;
            }
            out[0] = new String(result);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw CombinedConsentDao_Impl.rethrow(thrown);
        }
      }

      public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 52;
      }

      @Override
      public CombinedConsentEntity call() throws Exception {
        callState = (callCounter + 117) % 128;
        CombinedConsentEntity entity = readEntity();
        callCounter = (callState + 91) % 128;
        return entity;
      }

      @Override
      public void finalize() {
        int i = callState + 115;
        callCounter = i % 128;
        if (i % 2 != 0) {
          _statement.release();
          int trap = 43 / 0;
        } else {
          _statement.release();
        }
        callState = (callCounter + 87) % 128;
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    callState = (callCounter + 63) % 128;
    return lookup;
  }

  @Override
  public final Completable update(final CombinedConsentEntity combinedConsent) {
    return (Completable) dispatch(new Object[]{this, combinedConsent}, 711307513, -711307513, System.identityHashCode(this));
  }

  // Creates the update operation for the entity in args[1] on the DAO in args[0].
  private static Object createUpdate(Object[] args) {
    CombinedConsentDao_Impl dao = (CombinedConsentDao_Impl) args[0];
    CombinedConsentEntity entity = (CombinedConsentEntity) args[1];
    Completable result = Completable.fromCallable(new UpdateCallable(dao, entity));
    int i = callCounter + 69;
    callState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return result;
  }

  public static Object dispatch(Object[] args, int key, int check, int hash) {
    return createUpdate(args);
  }

  @Override
  public final Completable deleteAll() {
    Completable deletion = Completable.fromCallable(new Callable<Void>() {
      private static int callState;
      private static int callCounter = 1;

      private Void execute() throws Exception {
        callCounter = (callState + 25) % 128;
        SupportSQLiteStatement supportSQLiteStatement = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          supportSQLiteStatement.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          deleteAllStatement.release(supportSQLiteStatement);
        }
        callState = (callCounter + 81) % 128;
        return null;
      }

      @Override
      public Void call() throws Exception {
        callCounter = (callState + 9) % 128;
        Void result = execute();
        callCounter = (callState + 91) % 128;
        return result;
      }
    });
    callCounter = (callState + 43) % 128;
    return deletion;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    initNameBytes();
    decodeCounter = 0;
    decodeState = 1;
    callCounter = 0;
    callState = 1;
    encodedChars = new char[]{};
    decodeKey = 8018076892621600991L;
  }

  static class UpdateCallable implements Callable<Void> {
      // Rolling counters updated on every call; they pick the branches taken below.
      private static int stepCounter = 1;
      private static int callCounter;
      private CombinedConsentDao_Impl dao;
      private CombinedConsentEntity entity;

      public UpdateCallable(CombinedConsentDao_Impl dao, CombinedConsentEntity entity) {
          this.dao = dao;
          this.entity = entity;
      }

      private Void deleteEntity() throws Exception {
          callCounter = (stepCounter + 83) % 128;
          this.dao.__db.beginTransaction();
          try {
              this.dao.updateAdapter.handle(this.entity);
              this.dao.__db.setTransactionSuccessful();
          } finally {
              this.dao.__db.endTransaction();
          }
          int counter = callCounter + 47;
          stepCounter = counter % 128;
          if (counter % 2 == 0) {
              int trap = 5 / 0;
          }
          return null;
      }

      @Override
      public Void call() throws Exception {
          int counter = stepCounter + 89;
          callCounter = counter % 128;
          if (counter % 2 != 0) {
              Void result = deleteEntity();
              int trap = 38 / 0;
              return result;
          }
          return deleteEntity();
      }
  }
}
