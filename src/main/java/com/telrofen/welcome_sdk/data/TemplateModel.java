/*
 * Room entity for the templates table, keyed by a non-null templateId and holding the template
 * text. toString turns two encoded literals into readable text with decrypt and places them around
 * the two fields. decrypt depends on static state, cipherKey and the name table, that the static
 * initializer sets up. It also depends on static methods found by reflection through
 * CommonConfigBuilder.resolveClass and stored in CommonConfigBuilder.methodCache, so each lookup
 * happens only when the cache has no entry.
 */
package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
@Entity(tableName = "templates")
public class TemplateModel {

    private static byte[] nameTable;
    private static int nameTableSeed;
    /**
     * Mixed into the key passed to CipherState.prepare and passed to each per-character call in
     * decrypt.
     */
    private static long cipherKey;

    /**
     * Resets the name table to an empty array and the seed to 6; the static initializer calls it
     * before it assigns cipherKey.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 6;
    }

    // Builds a reflective method name from the name table
    private static String decodeName(byte start, byte base, byte halfLength) {
        // The output holds halfLength*2+1 bytes; with halfLength 0 the loop writes one byte and
        // returns before it reads the table.
        int lastIndex = halfLength * 2;
        byte[] table = nameTable;
        int current = 116 - base * 4;
        int tableIndex = start + 4;
        byte[] output = new byte[lastIndex + 1];
        int outIndex = 0;
        if (table == null) {
            current = -current + lastIndex;
        }
        // Each later byte is the previous byte minus the next table entry, read from start+5
        // onward.
        while (true) {
            output[outIndex] = (byte) current;
            int next = outIndex + 1;
            if (outIndex == lastIndex) {
                // The hibyte constructor with 0 maps each byte to a char whose high byte is zero.
                return new String(output, 0);
            }
            tableIndex++;
            current = -table[tableIndex] + current;
            outIndex = next;
        }
    }

    static {
        initNameTable();
        cipherKey = 2325078334696090405L;
    }

    /**
     * Room primary key; it must not be null when a row is inserted.
     */
    @NonNull
    @PrimaryKey
    String templateId;

    String template;

    /**
     * Room skips this constructor and uses the two-argument one to build rows it reads.
     */
    @Ignore
    public TemplateModel() {
    }

    public TemplateModel(final String templateId, final String template) {
        this.templateId = templateId;
        this.template = template;
    }

    // Decodes an encoded string; the result is stored in result[0]
    private static void decrypt(String encoded, int seed, Object[] result) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            // prepare gets the key XORed with a fixed constant, the input chars and the seed; the
            // first four chars it returns form a header that the loop reads but the result leaves
            // out.
            char[] decoded = CipherState.prepare(cipherKey ^ 0x8e22084c0e7873e5L, chars, seed);
            // Starts after the header; only the advance call below can move position, and the loop
            // cannot end unless that call moves it forward.
            state.position = 4;
            while (state.position < decoded.length) {
                int index = state.position;
                int offset = state.offset = index - 4;
                // Each char is XORed with the header char at index mod 4; for example, index 9
                // uses decoded[1].
                long mixed = decoded[index] ^ decoded[index % 4];
                try {
                    Map cache = CommonConfigBuilder.methodCache;
                    // A cache miss leads to a reflective lookup whose result is stored under the
                    // same fixed key.
                    Object charMethod = cache.get(-1815179041);
                    if (charMethod == null) {
                        Class<?> owner = (Class<?>) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                + 79, (char) (48234 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                444 - ImageFormat.getBitsPerPixel(0));
                        charMethod = owner.getMethod("", long.class, long.class, long.class);
                        cache.put(-1815179041, charMethod);
                    }
                    Object[] args = {mixed, (long) offset, cipherKey};
                    // The static method gets the mixed value, the char's offset after the header
                    // and the key; its Character result replaces the char in place.
                    decoded[index] = (Character) ((Method) charMethod).invoke(null, args);
                    Object advanceMethod = cache.get(-510646515);
                    if (advanceMethod == null) {
                        Class<?> owner = (Class<?>) CommonConfigBuilder.resolveClass(Color.argb(0, 0, 0, 0) + 87,
                                (char) KeyEvent.keyCodeFromString(""),
                                955 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte start = (byte) -1;
                        byte base = (byte) (start + 1);
                        advanceMethod = owner.getMethod(decodeName(start, base, base), Object.class, Object.class);
                        cache.put(-510646515, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, state, state);
                } catch (Throwable e) {
                    // A reflective invoke wraps exceptions in InvocationTargetException; throwing
                    // the cause lets callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Skips the four-char header.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Lets checked exceptions leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(final String template) {
        this.template = template;
    }

    @Override
    public String toString() {
        // Builds the result as decoded piece, templateId, quote, decoded piece, template, quote
        // and closing brace.
        StringBuilder builder = new StringBuilder();
        Object[] prefix = new Object[1];
        // decrypt writes its result into the one-element array, which works as an out parameter;
        // both pieces are decoded again on every call and then interned.
        decrypt("", TextUtils.getOffsetBefore("", 0), prefix);
        StringBuilder partial = builder.append(((String) prefix[0]).intern()).append(templateId).append('\'');
        Object[] separator = new Object[1];
        decrypt("", KeyEvent.getDeadChar(0, 0), separator);
        return partial.append(((String) separator[0]).intern()).append(template).append('\'').append('}').toString();
    }

    /**
     * The generic cast lets any Throwable escape unchecked; the return type exists only so callers
     * can write throw rethrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
