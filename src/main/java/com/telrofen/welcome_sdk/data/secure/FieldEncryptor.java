/*
 * Encrypts and decrypts strings with one static javax.crypto Cipher, whose transformation name
 * comes from the decode routine. The static initializer fills the char and byte tables, resets the
 * branch counters and decodes ALGORITHM. The constructor loads secrets through SecretsHolder,
 * stores the EncryptHelper and creates the cipher. encrypt() takes key bytes and algorithm from
 * the helper's SecretKeyInfo, adds an IV from generateIv() and hands cipher text, IV and algorithm
 * to EncryptHelper.buildPayload. decrypt() pulls key, IV and cipher text back out of the payload
 * string with EncryptHelper's static extractors.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class FieldEncryptor {

    private static int salt = 0;

    /**
     * Source table for decode(): when set, each entry is first mapped through a reflectively found
     * method, then a slice is taken. The static initializer fills it through initChars().
     */
    private static char[] chars;
    // Branch state shared by the obfuscated control flow below.
    private static int decodeCounter = 0;

    /**
     * Difference table read by decodeString(); its length also seeds one decodeString call inside
     * decode(), so replacing the table changes which name that call builds.
     */
    private static byte[] decodeBytes = null;
    private static int decodeParity = 1;
    /**
     * Set once, in the static initializer, from decode() with reverse set to true, and interned.
     */
    private static final String ALGORITHM;

    /**
     * Static, so every FieldEncryptor shares this one Cipher; each encrypt or decrypt call
     * re-initializes it with its own key and IV before doFinal.
     */
    private static Cipher cipher;

    /**
     * Source of key material for encrypt(); decrypt() uses only EncryptHelper's static extractors
     * and never touches this instance's helper.
     */
    private EncryptHelper encryptHelper;
    private static int cipherCounter = 0;
    private static int cipherParity = 1;

    // Builds a short string from the decode bytes table.
    private static String decodeString(short indexSeed, byte valueSeed, byte lengthSeed) {

        // Output length is 1 - 3 * lengthSeed, so lengthSeed 0 gives one byte and lengthSeed -2
        // gives 7 bytes.
        int length = 1 - (lengthSeed * 3);
        byte[] table = decodeBytes;
        // First output byte is 111 - valueSeed; each later byte is the running value minus the
        // next table entry, truncated to a byte.
        int current = 111 - valueSeed;
        // Start index into the table is 4 - 3 * indexSeed, and it advances by one per output byte
        // after the first.
        int index = 4 - (indexSeed * 3);
        byte[] out = new byte[length];
        int pos = 0;
        // A null table moves the start value down by length and the index up by one; with a
        // one-byte output the table is never read afterwards.
        if (table == null) {
            current += -length;
            index++;
        }
        while (true) {
            out[pos] = (byte) current;
            pos++;
            if (pos == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 gives each char the
                // byte's unsigned value in its low eight bits and zero above.
                return new String(out, 0);
            }
            current += -table[index];
            index++;
        }
    }

    static {
        // Both tables must be filled before decode() runs, since decode reads chars and its inner
        // decodeString calls read decodeBytes.
        initDecodeBytes();
        decodeCounter = 0;
        decodeParity = 1;
        cipherCounter = 0;
        cipherParity = 1;
        initChars();
        int[] params = {};
        Object[] result = new Object[1];
        decode("", params, true, result);
        // decode() hands its result back only through out[0], which it writes just before
        // returning normally.
        ALGORITHM = ((String) result[0]).intern();
        int step = cipherParity + 97;
        cipherCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 23 / 0;
        }
    }

    public FieldEncryptor(Context context, EncryptHelper encryptHelper) {
        try {
            // Secrets load before the cipher is built; an IOException is only printed, so
            // construction goes on.
            SecretsHolder.load(context, "");
        }
        catch (IOException iOException) {

            iOException.printStackTrace();
        }

        this.encryptHelper = encryptHelper;

        // A GeneralSecurityException from init() is printed and swallowed, leaving the static
        // cipher as it was, which is null if no earlier instance set it.
        try {
            init();
        } catch (GeneralSecurityException generalSecurityException) {
            generalSecurityException.printStackTrace();
        }
    }

    private void init() throws GeneralSecurityException {
        int step = cipherCounter + 77;
        cipherParity = step % 128;
        Object transformation;
        // Both branches decode the transformation the same way, with reverse true; the counter's
        // parity only picks which branch runs.
        if (step % 2 == 0) {
            int[] params = {};
            Object[] result = new Object[1];
            decode("", params, true, result);
            transformation = result[0];
        } else {
            int[] params = {};
            Object[] result = new Object[1];
            decode("", params, true, result);
            transformation = result[0];
        }
        // Cipher.getInstance replaces the shared static field, so building a new FieldEncryptor
        // swaps the cipher that every existing instance uses.
        cipher = Cipher.getInstance(((String) transformation).intern());
        cipherParity = (cipherCounter + 95) % 128;
    }

    public String decrypt(String actionString) {

        String decrypted;
        try {

            // Key, IV and cipher text all come from the one payload string, so the key travels
            // with the data and not from this instance's helper.
            byte[] secret = EncryptHelper.extractKey(actionString);
            byte[] iv = EncryptHelper.extractIv(actionString);
            byte[] encryptedData = EncryptHelper.extractCipherText(actionString);
            int[] params = {};
            Object[] result = new Object[1];
            // The key algorithm name is decoded with reverse false, unlike the transformation in
            // init().
            decode("", params, false, result);
            SecretKeySpec key = new SecretKeySpec(secret, ((String) result[0]).intern());
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // Re-initializing before doFinal clears any state that an earlier call left on the
            // shared cipher.
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            byte[] decryptDatacipher = cipher.doFinal(encryptedData);
            // new String(bytes) uses the platform default charset, the same one encrypt() uses in
            // str.getBytes().
            decrypted = new String(decryptDatacipher);

        } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            // Only these four checked exceptions turn into a null result; unchecked ones, such as
            // one from the extractors or from a null cipher, still propagate.
            e.printStackTrace();
            return null;
        }

        int step = cipherParity + 11;
        cipherCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 85 / 0;
        }
        return decrypted;
    }

    public String encrypt(String str) {

        String encrypted;
        try {

            // Key bytes and algorithm name come from the helper's SecretKeyInfo; the algorithm
            // string does not configure the cipher and is only passed into the payload.
            SecretKeyInfo secretKeyInfo = this.encryptHelper.getSecretKeyInfo();
            EncryptHelper encryptHelper = this.encryptHelper;
            String algorithm = secretKeyInfo.getAlgorithm();
            byte[] keyBytes = secretKeyInfo.getKeyBytes();
            // The IV comes from EncryptHelper.generateIv() on every call and goes to buildPayload
            // next to the cipher text, where decrypt() can later recover it with extractIv.
            byte[] iv = EncryptHelper.generateIv();
            int[] params = {};
            Object[] result = new Object[1];
            decode("", params, false, result);
            // The SecretKeySpec algorithm name is decoded here, not taken from
            // secretKeyInfo.getAlgorithm().
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, ((String) result[0]).intern());

            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

            // The default charset is used, matching the decoding in decrypt().
            byte[] bytes = str.getBytes();
            byte[] cipherText = cipher.doFinal(bytes);

            // buildPayload takes the helper, cipher text, IV and algorithm packed in an Object[],
            // plus three ints, the last being the helper's identity hash; its result is cast to
            // String and returned.
            encrypted = (String) EncryptHelper.buildPayload(new Object[]{encryptHelper, cipherText, iv, algorithm}, 1236142813, -1236142812, System.identityHashCode(encryptHelper));

        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            // As in decrypt(), only the listed exceptions give null; a null str throws from
            // getBytes() and is not caught.
            return null;
        }

        int step = cipherCounter + 63;
        cipherParity = step % 128;
        if (step % 2 == 0) {
            int trap = 63 / 0;
        }
        return encrypted;
    }

    public static void initDecodeBytes() {
        // Public, so a call after class load swaps the table that decodeString() reads; salt is
        // set alongside it.
        decodeBytes = new byte[]{};
        salt = 119;
    }

    public static void initChars() {
        // Public as well; a later call changes the source table for every following decode().
        chars = new char[]{};
    }

    // Decodes an obfuscated string from the character table into out[0].
    private static void decode(String s, int[] params, boolean reverse, Object[] out) {
        try {
            // s becomes a per-position flag array, where a byte of 1 picks one mixing method and
            // any other byte picks a second; a null s skips the mixing stage entirely.
            byte[] flags = s != null ? s.getBytes("") : null;
            IndexHolder indexHolder = new IndexHolder();
            // params holds offset, length, shift and rotation in slots 0 to 3. The stages run in
            // order: map the table, slice, mix, rotate, reverse, shift.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = chars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                if (table != null) {
                    decodeParity = (decodeCounter + 53) % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int pos = 0;
                    while (pos < tableLength) {
                        int step = decodeParity + 57;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            char original = table[pos];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-988135443);
                                // On a cache miss the owner class is resolved through
                                // CommonConfigBuilder.resolveClass and the method is stored under
                                // a fixed key, so the lookup is paid once per key across all
                                // calls.
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(80
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 11005),
                                            1579 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    method = owner.getMethod(decodeString(zero, zero, zero), intType);
                                    methodCache.put(-988135443, method);
                                }
                                // The method is invoked with a null receiver, so it must be
                                // static; its boxed Character fills the mapped table at pos.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            mapped[pos] = charValue;
                            pos = 0;
                            continue;
                        }
                        char original = table[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-988135443);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) CommonConfigBuilder.resolveClass((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) + 78, (char) (Color.argb(0, 0, 0, 0) + 11005),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1579);
                                byte zero = (byte) 0;
                                method = owner.getMethod(decodeString(zero, zero, zero), intType);
                                methodCache.put(-988135443, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        mapped[pos] = charValue;
                        pos++;
                    }
                    // Later stages read the mapped copy, and the chars field itself stays
                    // unchanged.
                    table = mapped;
                }
                char[] decoded = new char[length];
                // Takes the slice [offset, offset + length); an offset or length past the table's
                // end makes arraycopy throw, and that throw reaches the caller through the outer
                // catch.
                System.arraycopy(table, offset, decoded, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    // indexHolder.index is the loop position; nothing in this loop raises it
                    // except the reflective call at the end of each pass, which receives the
                    // holder, so the loop ends only if that call advances it.
                    indexHolder.index = 0;
                    // previous passes the last mixed char into the next pass, so each output char
                    // depends on the one before it; it starts at '\0'.
                    char previous = '\0';
                    while (true) {
                        int pos = indexHolder.index;
                        if (pos >= length) {
                            break;
                        }
                        int step = (decodeCounter + 21) % 128;
                        decodeParity = step;
                        if (flags[pos] == 1) {
                            step += 27;
                            decodeCounter = step % 128;
                            char current = decoded[pos];
                            char charValue;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1513621233);
                                if (method == null) {
                                    method = ((Class) CommonConfigBuilder.resolveClass(KeyEvent.keyCodeFromString("") + 74,
                                            (char) (30965 - Gravity.getAbsoluteGravity(0, 0)),
                                            371 - View.MeasureSpec.getMode(0))).getMethod("", intType, intType);
                                    methodCache.put(-1513621233, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            mixed[pos] = charValue;
                        } else {
                            char current = decoded[pos];
                            char charValue;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-152933715);
                                if (method == null) {
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(KeyEvent.getDeadChar(0, 0) + 39,
                                            (char) (17520 - KeyEvent.keyCodeFromString("")),
                                            1993 - View.getDefaultSize(0, 0));
                                    byte bytesLength = (byte) decodeBytes.length;
                                    method = owner.getMethod(decodeString((byte) 0, bytesLength, (byte) (bytesLength - 4)), intType, intType);
                                    methodCache.put(-152933715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            mixed[pos] = charValue;
                        }
                        // Read from mixed at the current index before the reflective call moves
                        // the index on.
                        previous = mixed[indexHolder.index];
                        try {
                            Object[] args = {indexHolder, indexHolder};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(656832001);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(Color.red(0) + 43,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 48505),
                                        2071 - ImageFormat.getBitsPerPixel(0));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = owner.getMethod(decodeString(zero, one, (byte) (one - 1)), Object.class, Object.class);
                                methodCache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodeParity = (decodeCounter + 89) % 128;
                    }
                    // The mixed chars replace the slice for the rotate, reverse and shift stages.
                    decoded = mixed;
                }
                // Moves the first rotation chars to the end: with length 5 and rotation 2,
                // copy[0..1] land at positions 3 and 4, and copy[2..4] land at 0 to 2. A rotation
                // larger than length makes split negative, and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                // Writes decoded[length - 1 - pos] into position pos, so with length 3 position 0
                // takes the char at index 2.
                if (reverse) {
                    char[] reversed = new char[length];
                    indexHolder.index = 0;
                    while (true) {
                        int pos = indexHolder.index;
                        if (pos >= length) {
                            break;
                        }
                        reversed[pos] = decoded[length - pos - 1];
                        pos++;
                        indexHolder.index = pos;
                    }
                    decoded = reversed;
                }
                // The counter's parity decides whether the walk starts at 0 or at 1, that is,
                // whether the first char is shifted.
                if (shift > 0) {
                    int step = decodeParity + 79;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        indexHolder.index = 1;
                    } else {
                        indexHolder.index = 0;
                    }
                    while (true) {
                        int pos = indexHolder.index;
                        if (pos >= length) {
                            break;
                        }
                        // Char arithmetic wraps modulo 65536, so subtracting more than a char's
                        // value yields a high code point rather than a negative one.
                        decoded[pos] -= params[2];
                        pos++;
                        indexHolder.index = pos;
                    }
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflection failures are rethrown as their underlying cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unwrapped through sneakyThrow, even though
            // decode declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the same object unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
