/*
 * Holds image URLs keyed by ImageType, built from an HTTP JSON response by parse and read back
 * through getImage and getImages. parse looks up each ImageType's toString() as a JSON key and
 * keeps only the keys that are present. toString prefixes the map with text produced by
 * decodeChars. decodeChars resolves helper methods reflectively through CommonConfigBuilder and
 * caches them in CommonConfigBuilder.methodCache. The static counters flag and flag2 are shared by
 * every instance and rewritten on each call to the public methods.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.data.ImageType;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keep stops code shrinkers from removing or renaming this class and its members.
 */
@Keep
public class ResponseGetImages {

    /**
     * Stays null when the no-argument constructor is used, so both getters can return null.
     */
    private Map<ImageType, String> images;

    public ResponseGetImages() {

    }

    /**
     * Stores the caller's map reference directly, so later changes the caller makes to that map
     * show through getImage and getImages.
     */
    public ResponseGetImages(Map<ImageType, String> images) {
        this.images = images;
    }

    /**
     * Returns the URL stored for imageType, or null when the map is null or has no entry for that
     * type.
     */
    public String getImage(ImageType imageType){
        int counter = flag2;
        flag = (counter + 27) % 128;
        Map<ImageType, String> images = this.images;
        if (images != null) {
            counter++;
            flag = counter % 128;
            if (counter % 2 != 0) {
                images.get(imageType);
                throw null;
            }
            String key2 = images.get(imageType);
            flag2 = (flag + 63) % 128;
            return key2;
        }
        counter += 25;
        flag = counter % 128;
        if (counter % 2 != 0) {
            int unused = 61 / 0;
        }
        return null;
    }

    /**
     * Called from the static initializer, so after class loading keyBytes is an empty array rather
     * than null.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 249;
    }

    /**
     * Builds a string of lengthSeed * 2 + 1 characters: the first byte starts from 100 - i2, and
     * each further byte adds keyBytes[i5] to the running value. With lengthSeed 0, as in every
     * call here, the length is 1, so the loop stores one byte and returns before it reads
     * keyBytes.
     */
    private static String decodeBytesToString(byte lengthSeed, int i, int i2) {
        byte[] bArr = keyBytes;
        int i3 = (-i2) + 100;
        int i4 = (lengthSeed * 2) + 1;
        // i5 starts at 3 - 3 * i and is incremented before each read, so the first index read is 4
        // - 3 * i.
        int i5 = (-(i * 3)) + 3;
        byte[] bArr2 = new byte[i4];
        int i6 = 0;
        // This branch runs only when keyBytes is null, which initKeys rules out once the class has
        // loaded.
        if (bArr == null) {
            i3 += i5;
        }
        while (true) {
            i5++;
            bArr2[i6] = (byte) i3;
            if (i6 + 1 == i4) {
                // The deprecated String(byte[], int) constructor with a high byte of 0 maps each
                // byte to the char with the same unsigned value.
                return new String(bArr2, 0);
            }
            i3 = bArr[i5] + i3;
            i6++;
        }
    }

    // Branch counters used by getImage, getImages, parse and toString.
    private static int flag = 0;
    private static int flag2 = 1;
    // Branch counters used by decodeChars.
    private static int decodeFlag = 0;
    private static int decodeFlag2 = 1;
    /**
     * decodeChars reads from this array starting at its offset argument i.
     */
    private static char[] encodedChars = new char[]{};

    // Decodes i2 characters of encodedChars starting at i through reflectively resolved helpers.
    private static void decodeChars(char key, int i, int i2, Object[] charArr2) {
        // The first loop turns each source character into a long in jArr, and the second loop
        // narrows those longs to chars and puts the finished String in charArr2[0]. Within these
        // loops, decodeCursor.index changes only through the reflective advance call, and each
        // loop ends only when index reaches i2.
        try {
            DecodeCursor decodeCursor = new DecodeCursor();
            long[] jArr = new long[i2];
            decodeCursor.index = 0;
            decodeFlag2 = (decodeFlag + 27) % 128;
            Throwable error;
            while (true) {
                int index = decodeCursor.index;
                if (index >= i2) {
                    char[] cArr22 = new char[i2];
                    decodeCursor.index = 0;
                    while (true) {
                        int charIndex = decodeCursor.index;
                        if (charIndex >= i2) {
                            charArr2[0] = new String(cArr22);
                            return;
                        }
                        cArr22[charIndex] = (char) jArr[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = decodeCursor;
                            advanceArgs[0] = decodeCursor;
                            // On a cache miss, the helper class is loaded and the method is looked
                            // up by name, then stored under the same integer id so later calls
                            // skip loadClass and getMethod.
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object advance = methodCache.get(-889968282);
                            if (advance == null) {
                                Class helperClass = (Class) CommonConfigBuilder.loadClass(
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 39,
                                        (char) (TextUtils.getOffsetBefore("", 0) + 17520),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1993);
                                byte zero = 0;
                                advance = helperClass.getMethod(decodeBytesToString(zero, zero, zero),
                                        Object.class, Object.class);
                                methodCache.put(-889968282, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            // A failure in the second pass leaves both loops and goes to the
                            // unwrap-and-rethrow code at the bottom.
                            error = t;
                            break;
                        }
                        decodeFlag2 = (decodeFlag + 97) % 128;
                    }
                    break;
                }
                decodeFlag = (decodeFlag2 + 121) % 128;
                // Reads the source character at offset i plus the current cursor position.
                char cArr3 = encodedChars[i + index];
                Object[] charArgs;
                Map methodCache;
                Object charMethod;
                try {
                    charArgs = new Object[]{(int) cArr3};
                    methodCache = CommonConfigBuilder.methodCache;
                    charMethod = methodCache.get(276083759);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (charMethod == null) {
                        Class helperClass = (Class) CommonConfigBuilder.loadClass(
                                47 - ImageFormat.getBitsPerPixel(0),
                                (char) Color.blue(0),
                                2532 - TextUtils.getOffsetAfter("", 0));
                        byte zero = 0;
                        charMethod = helperClass.getMethod(decodeBytesToString(zero, zero, (byte) (zero + 3)), intType);
                        methodCache.put(276083759, charMethod);
                    }
                    // The helper maps the character code to a Long, which becomes the first
                    // argument of the mixing call below.
                    charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    charValue.longValue();
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = decodeCursor.index;
                long seed = seedValue;
                long longValue;
                try {
                    Object[] charArr22 = new Object[4];
                    // The argument order (charValue, position, seed, key) matches parameterTypes:
                    // three longs followed by an int.
                    charArr22[3] = (int) key;
                    charArr22[2] = seed;
                    charArr22[1] = position;
                    charArr22[0] = charValue;
                    Object mixMethod = methodCache.get(-408333954);
                    if (mixMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class helperClass = (Class) CommonConfigBuilder.loadClass(
                                50 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (android.os.Process.myTid() >> 22),
                                Drawable.resolveOpacity(0, 0) + 3217);
                        byte zero = 0;
                        String methodName = decodeBytesToString(zero, zero, (byte) (zero + 1));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(-408333954, mixMethod);
                    }
                    longValue = (Long) ((Method) mixMethod).invoke(null, charArr22);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // Holds the mixed value until the second pass narrows it to a char.
                jArr[index] = longValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = decodeCursor;
                    advanceArgs[0] = decodeCursor;
                    Object advance = methodCache.get(-889968282);
                    if (advance == null) {
                        int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39;
                        char classKey = (char) (Color.blue(0) + 17520);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class helperClass = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                1994 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte zero = 0;
                        advance = helperClass.getMethod(decodeBytesToString(zero, zero, zero),
                                Object.class, Object.class);
                        methodCache.put(-889968282, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Goes back for the next character; the break below runs only after the
                    // advance call has failed.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // underlying cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked Throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String toString() {
        // Yields the 25 decoded characters, interned, followed by the map's own toString and a
        // closing brace; combineMeasuredStates(0, 0) ORs two zeros, so length is 25.
        StringBuilder sb2 = new StringBuilder();
        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int offset = ViewConfiguration.getTouchSlop() >> 8;
        int length = View.combineMeasuredStates(0, 0) + 25;
        Object[] cArr = new Object[1];
        decodeChars(key, offset, length, cArr);
        String key2 = sb2.append(((String) cArr[0]).intern()).append(this.images).append('}').toString();
        int next = flag + 121;
        flag2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return key2;
    }

    /**
     * Returns the stored map reference itself, or null when the no-argument constructor was used.
     */
    public Map<ImageType, String> getImages() {
        int next = flag + 49;
        int state = next % 128;
        flag2 = state;
        Map<ImageType, String> images;
        if (next % 2 == 0) {
            images = this.images;
            int unused = 53 / 0;
        } else {
            images = this.images;
        }
        state += 49;
        flag = state % 128;
        return images;
    }

    private static byte[] keyBytes;
    private static int keySeed;

    /**
     * Passed to the mixing helper as the seed argument for every character.
     */
    private static long seedValue = -2470619400016773855L;

    static {
        // These assignments run before initKeys, which then replaces both values; that order
        // leaves keyBytes non-null.
        keyBytes = null;
        keySeed = 0;
        initKeys();
    }

    /**
     * Reads the whole body with ResponseBody.string(), which consumes it, so the body cannot be
     * read again afterwards. Malformed JSON makes the JSONObject constructor throw JSONException
     * before any map entry is added.
     */
    public static ResponseGetImages parse(ResponseBody body) throws IOException, JSONException {
        Map<ImageType, String> images = new HashMap<>();
        String bodyString = body.string();

        JSONObject json = new JSONObject(bodyString);
        ImageType[] imageTypes = ImageType.values();
        flag = (flag2 + 37) % 128;
        for (ImageType imageType : imageTypes) {
            // The null fallback lets missing keys be told apart. For a type whose key is absent,
            // no entry is added, so getImage later returns null for that type.
            String url = json.optString(imageType.toString(), null);
            if (url != null) {
                flag = (flag2 + 111) % 128;
                images.put(imageType, url);
            }
        }

        ResponseGetImages result = new ResponseGetImages(images);
        int next = flag2 + 37;
        flag = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
