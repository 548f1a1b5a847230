/*
 * Stores and clears face match results through Room. An insertion adapter binds each entity to
 * nine statement parameters, and a shared statement deletes every row. Insert and delete are
 * wrapped in RxJava Single and Completable callables, so the database work runs inside a
 * transaction only when a subscriber triggers call(). The SQL for both statements is built at
 * runtime by decode routines, which transform a source string one character at a time through
 * static methods found by reflection and cached in CommonConfigBuilder.methodCache under fixed
 * integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;
import com.telrofen.welcome_sdk.DecodeConfig;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
  // Rolling counters; their parity selects between equivalent branches.
  private static int seed = 1;
  private static int slot;
  /**
   * The single database handle used by the adapter, the shared statement and both callables; every
   * transaction begins and ends on it.
   */
  final RoomDatabase database;

  /**
   * Room asks this adapter for its SQL through createQuery and fills the statement through bind;
   * insertFaceMatchResult calls it inside a transaction.
   */
  final EntityInsertionAdapter<FaceMatchResultEntity> insertAdapter;

  /**
   * Compiled once from its createQuery text, then acquired and released on each deleteAll run, so
   * calls reuse one prepared statement.
   */
  final SharedSQLiteStatement deleteAllStatement;

  public FaceMatchResultDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<FaceMatchResultEntity>(database) {
      private static byte[] table;
      private static int tableSeed;
      private static int decodeCursor;
      private static int decodeNextCursor;
      private static int bindCursor;
      private static int insertCursor;
      private static int decodeKey;

      static {
        initTable();
        decodeCursor = 0;
        decodeNextCursor = 1;
        bindCursor = 0;
        insertCursor = 1;
        // Passed as the second argument to the first reflective transform on every character in
        // decode.
        decodeKey = -778713621;
      }

      /** Builds a reflective member name from the byte table. */
      private static String decodeName(byte offset, byte base, short count) {
        byte[] source = table;
        // The name holds count*4+1 bytes; with count 0 the loop returns after writing the first
        // byte and never reads the table.
        int length = count * 4 + 1;
        int value = base * 3 + 98;
        int position = 4 - offset * 2;
        byte[] result = new byte[length];
        int index = 0;
        // Without a table the starting value is shifted by the position, which also moves one step
        // ahead.
        if (source == null) {
          value = -position + value;
          position++;
        }
        while (true) {
          result[index] = (byte) value;
          if (++index == length) {
            // The String(byte[], int) constructor builds each char from the high byte 0 and the
            // unsigned byte, so every byte maps to a char from 0 to 255.
            return new String(result, 0);
          }
          value = -source[position++] + value;
        }
      }

      // Parameter numbers must match the column order in the SQL returned by createQuery. Booleans
      // are stored as 1 or 0, and nullable strings are bound as SQL NULL rather than as text.
      private static void bindEntity(SupportSQLiteStatement statement, FaceMatchResultEntity entity) {
        statement.bindLong(1, entity.getCameraFacing());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindDouble(3, entity.getScore());
        final int _tmp;
        _tmp = entity.isMatch() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLive() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // A missing spoof threshold is bound as NULL; a present one goes into parameter 6 as text.
        if (entity.getSpoofThreshold() == null) {
          int step = bindCursor + 75;
          insertCursor = step % 128;
          if (step % 2 == 0) {
            statement.bindNull(107);
          } else {
            statement.bindNull(6);
          }
        } else {
          statement.bindString(6, entity.getSpoofThreshold());
        }
        final int _tmp_2;
        // Parameter 7 comes from the static verify call on the entity rather than from a getter,
        // and its Boolean result is stored as 1 or 0.
        if (((Boolean) FaceMatchResultEntity.verify(new Object[]{entity}, -896877993, 896877993,
            System.identityHashCode(entity))).booleanValue()) {
          _tmp_2 = 1;
        } else {
          insertCursor = (bindCursor + 27) % 128;
          _tmp_2 = 0;
        }
        statement.bindLong(7, _tmp_2);
        if (entity.getSessionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSessionId());
        }
        // The face image is bound last, so the method can return as soon as it has bound a null
        // here.
        if (entity.getFaceImage() == null) {
          statement.bindNull(9);
          return;
        }
        statement.bindString(9, entity.getFaceImage());
      }

      /**
       * Decodes an obfuscated string: shifts each character, transforms it reflectively,
       * then optionally rotates and reverses the result.
       */
      private static void decode(boolean reverse, int rotation, int length, int offset, String source,
          Object[] out) {
        // input stays null when no source is given.
        char[] input = null;
        if (source != null) {
          decodeCursor = (decodeNextCursor + 31) % 128;
          input = source.toCharArray();
        }
        // The state carries the loop index and the current character into the reflective calls.
        // The loop never advances state.index itself, so it ends only if the second call updates
        // the index.
        DecodeState state = new DecodeState();
        char[] output = new char[length];
        state.index = 0;
        Throwable error;
        decoding:
        {
          while (state.index < length) {
            decodeNextCursor = (decodeCursor + 123) % 128;
            int index = state.index;
            // Each output character begins as the input character plus offset; the input character
            // is also kept in state.current before the reflective transform replaces the output
            // slot.
            char c = output[index] = (char) (offset + (state.current = input[index]));
            int key = decodeKey;
            Map methodCache;
            char transformed;
            try {
              Object[] args = new Object[2];
              args[1] = key;
              args[0] = (int) c;
              methodCache = CommonConfigBuilder.methodCache;
              // The transform method is looked up only once; after that, every call and every
              // other decode routine that uses the same key reads it from the shared cache.
              Object method = methodCache.get(597457832);
              if (method == null) {
                Class owner = (Class) CommonConfigBuilder.loadClass(Color.rgb(0, 0, 0) + 16777261,
                    (char) (9460 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    (android.os.Process.myTid() >> 22) + 2397);
                byte nameSeed = (byte) (table[0] - 1);
                String name = decodeName(nameSeed, nameSeed, nameSeed);
                method = owner.getMethod(name, int.class, int.class);
                methodCache.put(597457832, method);
              }
              transformed = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decoding;
            }
            output[index] = transformed;
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = methodCache.get(182075930);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class owner = (Class) CommonConfigBuilder.loadClass(48
                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    2532 - (ViewConfiguration.getTapTimeout() >> 16));
                byte first = table[0];
                method = owner.getMethod(decodeName((byte) (first - 1), first, (byte) (first - 1)),
                    Object.class, Object.class);
                methodCache.put(182075930, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decoding;
            }
          }
          // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
          // becomes "cdeab": copy[0..1] moves to output[3..4] and copy[2..4] moves to
          // output[0..2]. A rotation larger than length makes arraycopy throw.
          if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int shift = state.rotation;
            System.arraycopy(copy, 0, output, length - shift, shift);
            int rest = state.rotation;
            System.arraycopy(copy, rest, output, 0, length - rest);
          }
          // Reversing writes output[length-1-i] into reversed[i]; as in the first loop, the index
          // advances only through the reflective call.
          if (reverse) {
            int step = decodeNextCursor + 11;
            decodeCursor = step % 128;
            char[] reversed;
            if (step % 2 != 0) {
              reversed = new char[length];
              state.index = 1;
            } else {
              reversed = new char[length];
              state.index = 0;
            }
            while (state.index < length) {
              int index = state.index;
              reversed[index] = output[length - index - 1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(182075930);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                  char classKey = (char) (android.os.Process.myPid() >> 22);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class owner = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                      2533 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                  byte first = table[0];
                  method = owner.getMethod(decodeName((byte) (first - 1), first, (byte) (first - 1)),
                      Object.class, Object.class);
                  methodCache.put(182075930, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decoding;
              }
              decodeCursor = (decodeNextCursor + 125) % 128;
            }
            // Any rotation has already been applied, so the reversed array replaces the rotated
            // one.
            output = reversed;
          }
          out[0] = new String(output);
          return;
        }
        // Reflective invocation wraps a thrown exception, so the cause is rethrown when there is
        // one and the error itself otherwise.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(error);
      }

      // Runs from the static initializer, so table and tableSeed are set before any decode or
      // decodeName call.
      public static void initTable() {
        table = new byte[]{};
        tableSeed = 39;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FaceMatchResultEntity entity) {
        // The counters are updated around bindEntity; the binding itself does not depend on them.
        bindCursor = (insertCursor + 39) % 128;
        bindEntity(statement, entity);
        insertCursor = (bindCursor + 57) % 128;
      }

      @Override
      public String createQuery() {
        // Parity of bindCursor+119 selects how the decode arguments are derived. In the odd
        // branch, resolveSizeAndState(0,0,0) returns 0, and the static slop values are below 256,
        // so the shifts give 0. That branch therefore decodes 229 characters with rotation 23 and
        // offset 269, reversing the result.
        int step = bindCursor + 119;
        insertCursor = step % 128;
        Object query;
        if (step % 2 == 0) {
          int rotation = 88 / View.resolveSizeAndState(0, 1, 0);
          int length = 6481 >>> (ViewConfiguration.getTouchSlop() >>> 123);
          int offset = ViewConfiguration.getWindowTouchSlop() % 3 * 26451;
          Object[] out = new Object[1];
          decode(true, rotation, length, offset,
              "",
              out);
          query = out[0];
        } else {
          int rotation = 23 - View.resolveSizeAndState(0, 0, 0);
          int length = 229 - (ViewConfiguration.getTouchSlop() >> 8);
          int offset = 269 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          Object[] out = new Object[1];
          decode(true, rotation, length, offset,
              "",
              out);
          query = out[0];
        }
        // Interning lets equal query strings share one instance.
        return ((String) query).intern();
      }
    };
    // Anonymous statement whose SQL comes from createQuery; Room compiles it on first acquire and
    // reuses it while it is not in use.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      private static byte[] table;
      private static int tableSeed;
      private static int decodeCursor;
      private static int decodeNextCursor;
      private static int queryCursor;
      private static int queryNextCursor;
      private static long decodeMask;

      static {
        initTable();
        decodeCursor = 0;
        decodeNextCursor = 1;
        queryCursor = 0;
        queryNextCursor = 1;
        // Combined with a fixed constant by XOR, then XORed into each value produced in the first
        // pass of decode.
        decodeMask = -504808153535933559L;
      }

      /** Builds a reflective member name from the byte table. */
      private static String decodeName(short offset, short base, int count) {
        // The name holds 1-count*3 bytes. Callers pass count 0, so names are one byte long and the
        // table is never read.
        int length = 1 - count * 3;
        byte[] source = table;
        int value = 105 - base * 3;
        int position = offset + 4;
        byte[] result = new byte[length];
        int index = 0;
        if (source == null) {
          // Without a table the starting value is shifted by the position.
          value = position + value;
        }
        while (true) {
          position++;
          result[index++] = (byte) value;
          if (index == length) {
            return new String(result, 0);
          }
          value = source[position] + value;
        }
      }

      /** Decodes an obfuscated string by transforming each character reflectively with the given key. */
      private static void decode(String source, int key, Object[] out) {
        // Works in two passes. The first computes a masked long for each character through a
        // reflective call that receives the config; the second narrows each long to a char.
        char[] input = null;
        if (source != null) {
          decodeNextCursor = (decodeCursor + 59) % 128;
          input = source.toCharArray();
        }
        // The config carries the key and the loop index into the reflective calls. As in the
        // adapter's decode, only the second call in each pass can move config.index forward.
        DecodeConfig config = new DecodeConfig();
        config.key = key;
        int length = input.length;
        long[] decoded = new long[length];
        config.index = 0;
        Throwable error;
        decoding:
        {
          while (config.index < input.length) {
            int index = config.index;
            char c = input[index];
            Map methodCache;
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = config;
              args[1] = config;
              args[0] = (int) c;
              methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-889751658);
              if (method == null) {
                int classId = 71 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                method = ((Class) CommonConfigBuilder.loadClass(classId,
                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                    .getMethod("", int.class, Object.class, Object.class);
                methodCache.put(-889751658, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decoding;
            }
            // The reflective result is XORed with the combined mask before it is stored.
            decoded[index] = value ^ (decodeMask ^ 0x7924f04176545a52L);
            try {
              Object[] args = new Object[2];
              args[1] = config;
              args[0] = config;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                Class owner = (Class) CommonConfigBuilder.loadClass(87
                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (char) (android.os.Process.myPid() >> 22), 955 - Color.blue(0));
                byte nameOffset = (byte) -1;
                byte nameBase = (byte) (nameOffset + 1);
                method = owner.getMethod(decodeName(nameOffset, nameBase, nameBase), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decoding;
            }
            decodeNextCursor = (decodeCursor + 107) % 128;
          }
          // The second pass restarts the index at zero and keeps the low 16 bits of each stored
          // long as the output character.
          char[] output = new char[length];
          config.index = 0;
          while (config.index < input.length) {
            int index = config.index;
            output[index] = (char) (int) decoded[index];
            try {
              Object[] args = new Object[2];
              args[1] = config;
              args[0] = config;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int classId = 86 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                Class owner = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                    (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)
                    + 956);
                byte nameOffset = (byte) -1;
                byte nameBase = (byte) (nameOffset + 1);
                method = owner.getMethod(decodeName(nameOffset, nameBase, nameBase), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decoding;
            }
            // Only the counter changes here; any index advance comes from the reflective call
            // above.
            decodeCursor = (decodeNextCursor + 23) % 128;
          }
          out[0] = new String(output);
          return;
        }
        // Reflective invocation wraps a thrown exception, so the cause is rethrown when there is
        // one and the error itself otherwise.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(error);
      }

      // Runs from the static initializer before decodeName can read the table.
      public static void initTable() {
        table = new byte[]{};
        tableSeed = 193;
      }

      @Override
      public String createQuery() {
        // Parity of queryCursor+49 chooses how the key is derived. In the odd branch the small
        // static touch slop shifted right by 8 is 0, so the key is 24061.
        int step = queryCursor + 49;
        queryNextCursor = step % 128;
        Object query;
        if (step % 2 == 0) {
          ViewConfiguration.getJumpTapTimeout();
          int key = 15010 >> ViewConfiguration.getTouchSlop() * 2;
          Object[] out = new Object[1];
          decode("",
              key, out);
          query = out[0];
        } else {
          ViewConfiguration.getJumpTapTimeout();
          int key = 24061 - (ViewConfiguration.getTouchSlop() >> 8);
          Object[] out = new Object[1];
          decode("",
              key, out);
          query = out[0];
        }
        // Interning lets equal query strings share one instance.
        return ((String) query).intern();
      }
    };
  }

  /** Rethrows any throwable, checked or not, without wrapping it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
    // The unchecked cast to the type parameter lets checked exceptions pass through without being
    // declared. The RuntimeException return type lets callers write throw sneakyThrow(...), so the
    // compiler treats the branch as ending.
    throw (T) error;
  }

  /**
   * Room hook for type converters; this DAO needs none, so it returns the shared immutable empty
   * list.
   */
  public static List<Class<?>> getRequiredConverters() {
    slot = (seed + 89) % 128;
    List list = Collections.EMPTY_LIST;
    slot = (seed + 13) % 128;
    return list;
  }

  @Override
  public final Completable deleteAll() {
    // Nothing touches the database until the Completable is subscribed; each subscription runs the
    // delete again.
    final Completable result = Completable.fromCallable(new Callable() {
      private static int cursor = 1;
      private static int nextCursor;

      private Void __doDelete() throws Exception {
        nextCursor = (cursor + 123) % 128;
        // Acquire hands out the shared compiled statement, and the finally block releases it even
        // when the update or transaction fails.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        // setTransactionSuccessful runs only after the update succeeds, so endTransaction commits
        // a successful delete and rolls back a failed one.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
        nextCursor = (cursor + 85) % 128;
        return null;
      }

      @Override
      public Object call() throws Exception {
        int step = nextCursor + 117;
        cursor = step % 128;
        if (step % 2 == 0) {
          __doDelete();
          throw null;
        }
        // The Void result is always null; Completable only signals completion or an error.
        Void _result = __doDelete();
        int nextStep = cursor + 47;
        nextCursor = nextStep % 128;
        if (nextStep % 2 != 0) {
          throw null;
        }
        return _result;
      }
    });
    slot = (FaceMatchResultDao_Impl.seed + 105) % 128;
    return result;
  }

  @Override
  public final Single<Long> insertFaceMatchResult(FaceMatchResultEntity faceMatchResult) {
    // The Single emits the row id returned by the insert, and each subscription performs a new
    // insert of the same entity.
    final Single result = Single.fromCallable(new Callable() {
      private static int cursor;
      private static int nextCursor = 1;

      private Long _call() throws Exception {
        cursor = (nextCursor + 19) % 128;
        database.beginTransaction();
        Long _result;
        try {
          // The adapter fills its statement through bind and runs the SQL from createQuery,
          // returning the new row's id.
          long insertedId = insertAdapter.insertAndReturnId(faceMatchResult);
          database.setTransactionSuccessful();
          _result = insertedId;
        } finally {
          // Without a successful mark the transaction rolls back here, and the exception from the
          // insert reaches the subscriber.
          database.endTransaction();
        }
        nextCursor = (cursor + 37) % 128;
        return _result;
      }

      @Override
      public Object call() throws Exception {
        int step = nextCursor + 11;
        cursor = step % 128;
        Long _result;
        if (step % 2 != 0) {
          _result = _call();
          int sink = 41 / 0;
        } else {
          _result = _call();
        }
        cursor = (nextCursor + 73) % 128;
        return _result;
      }
    });
    // Updates the outer counter only; the returned Single is unaffected.
    slot = (FaceMatchResultDao_Impl.seed + 13) % 128;
    return result;
  }
}
