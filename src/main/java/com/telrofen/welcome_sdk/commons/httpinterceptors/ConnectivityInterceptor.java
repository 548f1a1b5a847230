/*
 * Stops outgoing HTTP calls when the device reports no connected network. OkHttp calls intercept()
 * for each request, and intercept() asks isNetworkConnected() with the injected Application as the
 * Context. That method fetches a system service whose name comes from decryptString(), then reads
 * the active NetworkInfo. decryptString() depends on secretKey, which the static initializer sets,
 * and on reflective methods cached in CommonConfigBuilder.methodCache. A missing connection and a
 * socket timeout both reach the caller as NoConnectivityException.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.StringCipher;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class ConnectivityInterceptor implements Interceptor {
    private Application application;
    private static long secretKey;
    private static byte[] decodeTable = null;
    private static int decodeBase;
    // Call counters; their parity guards branches that throw.
    private static int lastDecryptSequence;
    private static int decryptSequence;
    private static int lastSequence;
    private static int sequence;
    static {
        initTables();
        lastDecryptSequence = 0;
        decryptSequence = 1;
        lastSequence = 0;
        sequence = 1;
        secretKey = -6106491172184056841L;
    }

    @Inject
    public ConnectivityInterceptor(Application application) {
        this.application = application;}

    public static boolean isNetworkConnected(Context context) {
        sequence = (lastSequence + 105) % 128;
        int length = -1 - TextUtils.indexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        // The system service name is decrypted at runtime.
        decryptString("", length, result);
        // The service returned for the decrypted name must be a ConnectivityManager, or the cast
        // throws before any network state is read; a null active network counts as not connected.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(((String) result[0]).intern())).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            int next = sequence + 79;
            lastSequence = next % 128;
            return next % 2 == 0;
        }
        return false;
    }

    // Decrypts a string through reflectively resolved cipher steps and stores it in result[0].
    private static void decryptString(String encrypted, int length, Object[] result) {
        try {
            char[] chars;
            if (encrypted != null) {
                int next = lastDecryptSequence + 107;
                decryptSequence = next % 128;
                if (next % 2 == 0) {
                    encrypted.toCharArray();
                    throw null;
                }
                chars = encrypted.toCharArray();
            } else {
                chars = null;
            }
            StringCipher cipher = new StringCipher();
            // prepare gets the masked key, the input characters (null when encrypted is null) and
            // length; the first four entries of its result serve only as mixing values and are
            // left out of the output.
            char[] decoded = StringCipher.prepare(secretKey ^ 0x8e22084c0e7873e5L, chars, length);
            cipher.position = 4;
            lastDecryptSequence = (decryptSequence + 121) % 128;
            // The loop has no increment of its own: it rereads cipher.position on each pass, so
            // whether it ends depends on the second reflective call moving that field forward.
            while (true) {
                int index = cipher.position;
                if (index >= decoded.length) {
                    break;
                }
                int offset = cipher.offset = index - 4;
                // Each character from index 4 on is XORed with one of the first four, chosen by
                // index % 4; for index 6 that is decoded[2].
                long mixed = decoded[index] ^ decoded[index % 4];
                Throwable failure;
                try {
                    Object[] args = new Object[]{mixed, (long) offset, secretKey};
                    // A method is resolved and looked up only on a cache miss and then stored
                    // under its fixed key, so later calls skip class resolution and getMethod.
                    Object method = CommonConfigBuilder.methodCache.get(-1815179041);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionGroup(0L) + 79;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48234),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 445);
                        method = type.getMethod("", long.class, long.class, long.class);
                        CommonConfigBuilder.methodCache.put(-1815179041, method);
                    }
                    decoded[index] = (Character) ((Method) method).invoke(null, args);

                    Object[] cipherArgs = new Object[]{cipher, cipher};
                    Object advance = CommonConfigBuilder.methodCache.get(-510646515);
                    if (advance == null) {
                        int classId = 87 - Color.alpha(0);
                        float distance = PointF.length(0.0F, 0.0F);
                        Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", "", 0) + 955);
                        byte zero = (byte) 0;
                        advance = type.getMethod(decodeBytes(zero, zero, zero), Object.class, Object.class);
                        CommonConfigBuilder.methodCache.put(-510646515, advance);
                    }
                    ((Method) advance).invoke(null, cipherArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                // Reflection wraps exceptions thrown by the invoked method, so the cause, when
                // present, is rethrown in place of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four mixing entries: a decoded array of length 10 yields a six-character
            // string.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initTables() {
        decodeTable = new byte[]{};
        decodeBase = 28;
    }

    // Builds a short string from the decode table.
    private static String decodeBytes(short count, int seed, short start) {
        // The output has 1 - 3 * count bytes, so count must be zero or below for a valid array
        // size; each byte after the first adds the next table entry to a running value that starts
        // from seed.
        int length = count * 3;
        byte[] table = decodeTable;
        int value = seed * 2 + 116;
        int position = start * 3 + 4;
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int index;
        if (table == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }

            byte step = table[position];
            index++;
            value += step;
            position++;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        lastSequence = (sequence + 93) % 128;
        // The check runs before the request is sent, so no network call is attempted while the
        // device reports no connection.
        if (!isNetworkConnected(application)) {
            throw new NoConnectivityException();
        } else {
            Request.Builder builder = chain.request().newBuilder();
            Response response;
            try {
                // Only SocketTimeoutException is mapped to NoConnectivityException; other
                // IOExceptions from the chain pass through unchanged.
                response = chain.proceed(builder.build());
            } catch (java.net.SocketTimeoutException e) {
                throw new NoConnectivityException();
            }
            int next = sequence + 69;
            lastSequence = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return response;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked Throwable escapes without being
     * declared, and the RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
