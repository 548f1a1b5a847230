/*
 * A Dagger module that supplies local storage and scanning objects: a private SharedPreferences
 * file, two Room databases and a BarcodeDetector, each scoped as a singleton. The file and
 * database names are not literals; each provider rebuilds its name at call time through
 * decryptInto. decryptInto takes characters from decodeChars, maps them through methods fetched by
 * reflection, and then applies an optional chained per-character transform, a rotation, a reversal
 * and a subtraction. decodeString builds the reflective method names from decodeTable, which the
 * static initializer sets before any provider can run.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

@Module
public class LocalModule {
    /**
     * Bytes read by decodeString as successive increments. initTables replaces the array, so names
     * built afterwards use the new contents.
     */
    private static byte[] decodeTable = null;
    private static int tableVersion = 0;
    private static int cipherStep = 0;
    /**
     * cipherStep and cipherTurn are rewritten throughout decryptInto, always modulo 128. Because
     * they are static, one call's updates affect the branch choices of the next call.
     */
    private static int cipherTurn = 1;
    private static int prevState = 0;
    private static int nextState = 1;
    /**
     * Source characters for decryptInto; spec selects a slice of this array after every character
     * has been mapped.
     */
    private static char[] decodeChars = new char[0];

    static {
        // Runs when the class loads, so decodeTable is never null by the time a provider calls
        // decryptInto.
        initTables();
    }

    public static void initTables() {
        decodeTable = new byte[0];
        tableVersion = 16;
    }

    // Decodes an obfuscated string into out[0]; the character transforms are looked up
    // reflectively and cached in CommonConfigBuilder by key.
    private static void decryptInto(String text, int[] spec, boolean reverse, Object[] out) {
        try {
            byte[] mask;
            if (text != null) {
                mask = text.getBytes("");
            } else {
                mask = null;
            }
            DecodeState decodeState = new DecodeState();
            // spec is read positionally: [0] start offset into decodeChars, [1] output length, [2]
            // amount subtracted from each character, [3] rotation count. Any spec with fewer than
            // four entries throws here.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = decodeChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (chars != null) {
                    int count = chars.length;
                    char[] mapped = new char[count];
                    for (int index = 0; index < count; index++) {
                        char current = chars[index];
                        char mappedChar;
                        try {
                            // The character is widened to int because the reflected method is
                            // looked up with an int parameter; its boxed Character result is
                            // unboxed below.
                            Object[] args = {(int) current};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-988135443);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 79,
                                        (char) (Color.blue(0) + 11005), 1578 - TextUtils.indexOf("", '0', 0, 0));
                                byte zero = (byte) 0;
                                method = target.getMethod(decodeString(zero, (byte) zero, (byte) decodeTable.length), intType);
                                methodCache.put(-988135443, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    chars = mapped;
                }
                // offset plus length must not exceed the mapped array's length, or arraycopy
                // throws IndexOutOfBoundsException.
                char[] result = new char[length];
                System.arraycopy(chars, offset, result, 0, length);
                if (mask != null) {
                    char[] decoded = new char[length];
                    decodeState.index = 0;
                    // Chaining starts from the zero character, so the first position is
                    // transformed against '\0' and each later one against the output before it.
                    char previous = '\0';
                    while (true) {
                        int index = decodeState.index;
                        if (index >= length) {
                            result = decoded;
                            break;
                        }
                        int step = cipherStep + 21;
                        cipherTurn = step % 128;
                        // Both arms of the ternary make the same test, so the choice between the
                        // two reflected transforms depends only on whether the mask byte at this
                        // position equals 1.
                        if (step % 2 == 0 ? mask[index] == 1 : mask[index] == 1) {
                            char current = result[index];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1513621233);
                                if (method == null) {
                                    method = ((Class) CommonConfigBuilder.resolveClass(TextUtils.getOffsetAfter("", 0) + 74,
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 30965),
                                            371 - View.MeasureSpec.getSize(0))).getMethod("", intType, intType);
                                    methodCache.put(-1513621233, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = decodedChar;
                            cipherStep = (cipherTurn + 77) % 128;
                        } else {
                            char current = result[index];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-152933715);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class target = (Class) CommonConfigBuilder.resolveClass((minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1) + 39,
                                            (char) (17519 - TextUtils.indexOf("", '0')),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1993);
                                    byte zero = (byte) 0;
                                    method = target.getMethod(decodeString(zero, zero, (byte) zero), intType, intType);
                                    methodCache.put(-152933715, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = decodedChar;
                        }
                        // The value carried forward is the decoded output, not the input, so an
                        // error at one position changes every position after it.
                        previous = decoded[decodeState.index];
                        // Nothing else in this loop advances decodeState.index, so the loop ends
                        // only because this reflected call, which receives decodeState as both
                        // arguments, moves the index forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(656832001);
                            if (method == null) {
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class target = (Class) CommonConfigBuilder.resolveClass(42
                                        - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                        (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                        + 48504), 2072 - (android.os.Process.myPid() >> 22));
                                byte zero = (byte) 0;
                                method = target.getMethod(decodeString(zero, zero, (byte) (zero + 3)), Object.class, Object.class);
                                methodCache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // The rearrangement used is chosen from the parity of cipherTurn plus 35, so it
                // depends on the shared counters as well as on spec.
                if (rotation > 0) {
                    int turn = cipherTurn + 35;
                    cipherStep = turn % 128;
                    if (turn % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 1, result, length / rotation, rotation);
                        System.arraycopy(copy, rotation, result, 1, length >>> rotation);
                    } else {
                        // This arm rotates left by rotation places: the first rotation characters
                        // move to the end. With length 5 and rotation 2, "abcde" becomes "cdeab".
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, result, split, rotation);
                        System.arraycopy(copy, rotation, result, 0, split);
                    }
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    // Position i takes the character from length-1-i, so "abc" becomes "cba".
                    // decodeState.index is reused as the loop counter.
                    decodeState.index = 0;
                    while (decodeState.index < length) {
                        cipherStep = (cipherTurn + 75) % 128;
                        reversed[decodeState.index] = result[(length - decodeState.index) - 1];
                        decodeState.index++;
                    }
                    cipherStep = (cipherTurn + 125) % 128;
                    result = reversed;
                }
                if (shift > 0) {
                    decodeState.index = 0;
                    while (decodeState.index < length) {
                        // Subtracts spec[2] from every character; with a shift of 3, 'd' becomes
                        // 'a'. The subtraction is on a char, so it wraps around below zero instead
                        // of going negative.
                        result[decodeState.index] -= spec[2];
                        decodeState.index++;
                    }
                }
                // The result goes out through the array argument, so callers pass a one-element
                // Object[] and read slot 0.
                out[0] = new String(result);
                return;
            }
            // Reflective failures are unwrapped to their cause before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(byte b, int i, short s) {
        byte[] table = decodeTable;
        // Table reading starts at index 4 plus twice the first argument. The output has four times
        // the second argument plus one bytes; a second argument of 1 gives five bytes.
        int i2 = b * 2;
        int i3 = 4 + i2;
        int i4 = s + 107;
        int i5 = i * 4;
        byte[] bytes = new byte[i5 + 1];
        int i6 = 0;
        // When no table is present, the start index and the first byte are moved forward before
        // the loop. The loop still reads the table after the first byte unless the requested
        // length is one byte.
        if (table == null) {
            i6 = 0;
            i3++;
            i4 += i5;
        }
        while (true) {
            // Each output byte is a running sum: it starts at the third argument plus 107, and
            // each table byte read is added to produce the next byte.
            bytes[i6] = (byte) i4;
            if (i6 == i5) {
                // The two-argument String(byte[], int) constructor uses 0 as the high byte of
                // every character, so each byte becomes one char in the range 0 to 255.
                return new String(bytes, 0);
            }
            int i7 = table[i3];
            i6++;
            i3++;
            i4 = i7 + i4;
        }
    }

    @Provides
    @Singleton
    public SharedPreferences providesUserSharedPreferences(Application application) {
        Object obj;
        int i = nextState + 5;
        prevState = i % 128;
        // Both branches run the same decode. The branch only changes which counter value is
        // recorded.
        if (i % 2 != 0) {
            int[] spec = new int[0];
            Object[] out = new Object[1];
            decryptInto("", spec, false, out);
            obj = out[0];
        } else {
            int[] spec = new int[0];
            Object[] out = new Object[1];
            decryptInto("", spec, false, out);
            obj = out[0];
        }
        // The decoded name is interned before use, and mode 0 is Context.MODE_PRIVATE, so the
        // preferences file can only be read by this application.
        return application.getSharedPreferences(((String) obj).intern(), 0);
    }

    @Provides
    @Singleton
    public WelcomeDatabase providesWelcomeDatabase(Application application) {
        RoomDatabase.Builder<WelcomeDatabase> addMigrations;
        int i = nextState + 55;
        prevState = i % 128;
        if (i % 2 != 0) {
            int[] spec = new int[0];
            Object[] out = new Object[1];
            decryptInto("", spec, false, out);
            RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(application, WelcomeDatabase.class, ((String) out[0]).intern());
            Migration[] migrations = new Migration[1];
            migrations[0] = WelcomeDatabase.MIGRATION_2_4;
            // Both branches register the same two migrations. Room accumulates migrations across
            // separate addMigrations calls, so the two chained calls are equivalent to one call
            // with both.
            addMigrations = databaseBuilder.addMigrations(migrations).addMigrations(WelcomeDatabase.MIGRATION_3_4);
        } else {
            int[] spec = new int[0];
            Object[] out = new Object[1];
            decryptInto("", spec, false, out);
            addMigrations = Room.databaseBuilder(application, WelcomeDatabase.class, ((String) out[0]).intern()).addMigrations(WelcomeDatabase.MIGRATION_2_4).addMigrations(WelcomeDatabase.MIGRATION_3_4);
        }
        return addMigrations.build();
    }

    @Provides
    @Singleton
    public DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        int[] spec = new int[0];
        Object[] out = new Object[1];
        decryptInto("", spec, false, out);
        // The callback is attached before build(), so Room can invoke it when the database is
        // created or opened.
        RoomDatabase.Builder addCallback = Room.databaseBuilder(application, DelayedOnboardingDatabase.class, ((String) out[0]).intern()).addCallback(new DelayedOnboardingDatabaseCallback());
        DelayedOnboardingDatabase database = (DelayedOnboardingDatabase) addCallback.build();
        prevState = (nextState + 63) % 128;
        return database;
    }

    @Provides
    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        // The detector is built with the builder's default settings; only the Application context
        // is supplied.
        BarcodeDetector build = new BarcodeDetector.Builder(application).build();
        nextState = (prevState + 123) % 128;
        return build;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
