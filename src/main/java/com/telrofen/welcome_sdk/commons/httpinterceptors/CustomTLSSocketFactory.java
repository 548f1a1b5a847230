/*
 * Wraps another SSLSocketFactory so that each socket it returns, if it is an SSLSocket, is limited
 * to a fixed list of TLS protocol names. Each createSocket overload forwards to the delegate and
 * passes the result through configureTls, while the cipher-suite queries return the delegate's
 * answers. The protocol list is built once in the static initializer. decrypt turns an int array
 * into a string using the key from initCipherKey and static helper methods found by reflection.
 * decodeName builds those helpers' names from the table set by initNameTable, and the Method
 * objects are kept in CommonConfigBuilder.methodCache. The delegate field must be assigned before
 * any instance method runs.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CustomTLSSocketFactory extends SSLSocketFactory {
    /**
     * Byte table walked by decodeName to build reflective method names; assigned, together with
     * nameSeed, by initNameTable, which the static block calls before decrypt.
     */
    private static byte[] nameTable = null;
    /**
     * Its low bits choose the offset passed to decodeName for the round helper (nameSeed & 3) and
     * the per-block helper (nameSeed & 2).
     */
    private static int nameSeed;
    /**
     * Key words for decrypt, each mapped through a reflective int-to-int helper before use; the
     * round loop reads roundKey[0] through roundKey[17], so the decoded key needs at least 18
     * entries.
     */
    private static int[] cipherKey;
    // Counters that only drive control-flow obfuscation.
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    /**
     * One-element array filled by the static block and handed to setEnabledProtocols; the same
     * array is shared by every socket this class configures.
     */
    private static final String[] protocols;
    /**
     * Package-private and never assigned in this class; every createSocket and cipher-suite call
     * dereferences it.
     */
    SSLSocketFactory delegate;

    static {
        // Name data and key must be set up before decrypt runs, since decrypt reads cipherKey and
        // calls decodeName.
        nameSeed = 0;
        initNameTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initCipherKey();
        int[] encrypted = {};
        float minVolume = AudioTrack.getMinVolume();
        // The sign of AudioTrack.getMinVolume() (1, 0 or -1) is added to 7 to give the number of
        // chars decrypt keeps; for example, a positive minimum volume gives 8.
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7;
        String[] result = new String[1];
        Object[] out = new Object[1];
        decrypt(encrypted, length, out);
        // intern() yields the canonical String instance for the protocol name, which becomes the
        // only entry of protocols.
        result[0] = ((String) out[0]).intern();
        protocols = result;
        int step = counterB + 15;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 29 / 0;
        }
    }

    // Rebuilds a reflective method name from the name table.
    private static String decodeName(int offset, short step, int length) {
        // Starts at 68 - offset and, from position 3 - step*2, subtracts each following table byte
        // from a running value, emitting one byte per step for length*4 + 1 bytes in all. With a
        // non-null table and length 0 the result is a single character of value 68 - offset.
        // String(byte[], 0) maps each byte b to the char b & 0xFF.
        byte[] table = nameTable;
        int value = 68 - offset;
        int end = length * 4;
        int position = 3 - step * 2;
        byte[] decoded = new byte[end + 1];
        int index;
        if (table == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) value;
            if (index == end) {
                return new String(decoded, 0);
            }
            index++;
            value = -table[position] + value;
        }
    }

    /**
     * Sockets that are not SSLSocket are returned unchanged. The same object comes back, with its
     * enabled protocols replaced before the caller can start a handshake, so the restriction
     * applies to that handshake.
     */
    private static Socket configureTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            counterB = (counterA + 79) % 128;
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        int step = counterA + 55;
        counterB = step % 128;
        if (step % 2 == 0) {
            int trap = 28 / 0;
        }
        return socket;
    }

    // Decrypts a block-encoded int array into a string stored in out[0].
    private static void decrypt(int[] data, int length, Object[] out) {
        // Every Throwable ends in rethrow, which lets decrypt propagate checked exceptions,
        // including those from Method.invoke, without a throws clause.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars per input int, since each int contributes its high and low 16 bits.
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            Class<Integer> intType = int.class;
            Throwable error;
            keySetup: {
                // Each key word is passed through a static int method found by reflection. It is
                // looked up once under cache key -676345893, and both decoding loops reuse that
                // entry.
                if (key != null) {
                    int keyLength = key.length;
                    int[] decodedKey = new int[keyLength];
                    for (int i = 0; i < keyLength; i++) {
                        int entry = key[i];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                int classArg = (ViewConfiguration.getTapTimeout() >> 16) + 51;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) CommonConfigBuilder.resolveClass(classArg,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        746 - KeyEvent.normalizeMetaState(0));
                                byte nameOffset = (byte) 0;
                                byte nameStep = (byte) nameOffset;
                                method = owner.getMethod(decodeName(nameOffset, nameStep, (byte) nameStep), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            // Leaving the labeled block with error set skips decryption and goes
                            // straight to the unwrap-and-throw code.
                            break keySetup;
                        }
                        decodedKey[i] = intValue;
                    }
                    key = decodedKey;
                }
                // roundKey takes its length from the decoded key but its contents from a second
                // decoding of cipherKey. arraycopy copies keyLength entries, so the second
                // decoding must be at least that long.
                int keyLength = key.length;
                int[] roundKey = new int[keyLength];
                int[] source = cipherKey;
                if (source != null) {
                    int step = decodeCounterB + 123;
                    decodeCounterA = step % 128;
                    int sourceLength;
                    int[] decodedSource;
                    int i;
                    // The parity of the counter picks the start index; starting at 1 leaves
                    // decodedSource[0] at 0.
                    if (step % 2 != 0) {
                        sourceLength = source.length;
                        decodedSource = new int[sourceLength];
                        i = 1;
                    } else {
                        sourceLength = source.length;
                        decodedSource = new int[sourceLength];
                        i = 0;
                    }
                    while (i < sourceLength) {
                        int entry = source[i];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.getMode(0) + 51,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        TextUtils.indexOf("", "", 0, 0) + 746);
                                byte nameOffset = (byte) 0;
                                byte nameStep = (byte) nameOffset;
                                method = owner.getMethod(decodeName(nameOffset, nameStep, (byte) nameStep), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break keySetup;
                        }
                        decodedSource[i] = intValue;
                        i++;
                        decodeCounterA = (decodeCounterB + 85) % 128;
                    }
                    source = decodedSource;
                }
                System.arraycopy(source, 0, roundKey, 0, keyLength);
                // state.index is the read position in data, and the block loop ends once it
                // reaches data.length. No line here increments it: the local index++ below only
                // selects the second word, and state is passed to the helper invoked after each
                // block.
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    if (index < data.length) {
                        int word = data[index];
                        // A block is two consecutive ints, split into 16-bit halves and rebuilt
                        // into left (first int) and right (second int); a block at state.index
                        // reads data[state.index + 1] too.
                        char high1 = block[0] = (char) (word >> 16);
                        char low1 = block[1] = (char) word;
                        char high2 = block[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char low2 = block[3] = (char) data[index];
                        state.left = (high1 << 16) + low1;
                        state.right = (high2 << 16) + low2;
                        // Reversing the key before the rounds and again after the block leaves
                        // roundKey in its original order at the start of every block.
                        CipherState.reverseKey(roundKey);
                        // Sixteen rounds: left is XORed with roundKey[i] and mixed, then a
                        // reflective helper (cache key -1309309778) combines that value with
                        // state. The halves then shift so that the old right becomes left and the
                        // helper's result becomes right.
                        for (int i = 0; i < 16; i++) {
                            int roundValue = CipherState.mix(state.left ^= roundKey[i]);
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
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(52
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) KeyEvent.keyCodeFromString(""),
                                            746 - ExpandableListView.getPackedPositionType(0L));
                                    byte nameOffset = (byte) (nameSeed & 3);
                                    byte nameStep = (byte) (nameOffset - 3);
                                    method = owner.getMethod(decodeName(nameOffset, nameStep, (byte) nameStep), Object.class, intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // The last shift is undone, then the halves are XORed with roundKey[16]
                        // and roundKey[17] to produce the output words.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int newRight = left ^ roundKey[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKey[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.reverseKey(roundKey);
                        int position = state.index;
                        // The four output halves go to chars[index*2] through chars[index*2 + 3],
                        // matching where the block's two ints sit in the char view of data.
                        chars[position * 2] = block[0];
                        chars[position * 2 + 1] = block[1];
                        chars[position * 2 + 2] = block[2];
                        chars[position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                int classArg = 50 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) CommonConfigBuilder.resolveClass(classArg,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3217);
                                byte nameOffset = (byte) (nameSeed & 2);
                                byte nameStep = (byte) (nameOffset - 2);
                                method = owner.getMethod(decodeName(nameOffset, nameStep, (byte) nameStep), Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Restarts the block loop; a failing per-block helper instead breaks
                            // out with error set.
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Only the first length chars form the result, so any chars beyond length are
                    // dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present and the wrapper only when it has none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 207;
    }

    public static void initCipherKey() {
        cipherKey = new int[]{};
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        counterA = (counterB + 55) % 128;
        // Layers TLS over an already connected socket through the delegate; autoClose decides
        // whether closing the TLS socket also closes the underlying one.
        Socket configured = configureTls(delegate.createSocket(socket, host, port, autoClose));
        counterB = (counterA + 77) % 128;
        return configured;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        counterB = (counterA + 103) % 128;
        // Cipher suites come straight from the delegate; this class alters only the enabled
        // protocols.
        String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        int step = counterB + 71;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int step = counterB + 123;
        counterA = step % 128;
        if (step % 2 != 0) {
            String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
            int trap = 9 / 0;
            return supportedCipherSuites;
        }
        // The delegate's supported list is returned as is.
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        int step = counterB + 115;
        counterA = step % 128;
        if (step % 2 != 0) {
            configureTls(delegate.createSocket(host, port));
            throw null;
        }
        // The delegate resolves the host name and connects, after which the protocol list is
        // applied to the returned socket.
        return configureTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        counterB = (counterA + 81) % 128;
        // localHost and localPort choose the local bind address; otherwise the forwarding is the
        // same as in the other overloads.
        Socket socket = configureTls(delegate.createSocket(host, port, localHost, localPort));
        counterA = (counterB + 117) % 128;
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        counterA = (counterB + 67) % 128;
        // Connects to an already resolved address through the delegate, so no host name lookup is
        // involved.
        Socket socket = configureTls(delegate.createSocket(address, port));
        counterB = (counterA + 53) % 128;
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        int step = counterB + 77;
        counterA = step % 128;
        if (step % 2 != 0) {
            configureTls(delegate.createSocket(address, port, localAddress, localPort));
            throw null;
        }
        // Uses both a resolved remote address and an explicit local bind address, then applies the
        // protocol list.
        Socket socket = configureTls(delegate.createSocket(address, port, localAddress, localPort));
        counterB = (counterA + 73) % 128;
        return socket;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave a method without a
     * throws clause. The RuntimeException return type exists only so callers can write throw
     * rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
