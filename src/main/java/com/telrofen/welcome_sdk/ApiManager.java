/*
 * Keeps one shared ApiManager holding two QueueService instances. Retrofit creates each one over
 * its own OkHttpClient with 30-second timeouts and certificate pinning for the base URL, plus an
 * interceptor from NetworkServiceProvider when the backend flag is set. getInstance and
 * createInstance build the manager on their first call. validateClientId then sends the client id,
 * together with a string built by decryptString, through the secondary service. The static
 * counters sequenceA to sequenceD are rewritten by several methods, always modulo 128, and the
 * parity of some of them picks between code paths.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

/**
 * Creates the queue services and validates client ids against the backend.
 **/
public class ApiManager {
    /**
     * Set once by whichever of getInstance or createInstance runs first; later calls return it and
     * ignore their arguments.
     */
    private static  ApiManager instance;
    private final QueueService service;
    /**
     * Built the same way as service but over a separate client; validateClientId calls only this
     * one.
     */
    private final QueueService secondaryService;
    /**
     * Counters kept in 0..127. For example, with sequenceD at its initial 1, createRetrofit sets
     * sequenceC to (1 + 21) % 128 = 22.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int sequenceC = 0;
    private static int sequenceD = 1;
    /**
     * decodeKey supplies the byte steps used by decodeString; initDecodeKey sets both fields when
     * the class loads.
     */
    private static byte[] decodeKey;
    private static int decodeSalt;
    /**
     * Passed with each shifted character to the reflected conversion method in decryptString.
     */
    private static int mask = -778713701;

    static {
        initDecodeKey();
    }

    public static void initDecodeKey() {
        // The method is public, so calling it again resets the key and salt to these values.
        decodeKey = new byte[]{};
        decodeSalt = 158;
    }

    /**
     * Builds n*2+1 bytes. The first byte is b2*3+98, and each next byte adds key[n2] to the
     * running value, with n2 starting at b*3+4 and rising by one each step. The byte cast keeps
     * the low 8 bits of each value. The String(byte[], int) constructor with a high byte of 0
     * turns each byte into the char with its unsigned value.
     */
    private static String decodeString(int n, byte b, int b2) {
        int off = n * 2;
        byte[] key = decodeKey;
        int n2 = b * 3 + 4;
        b2 = b2 * 3 + 98;
        byte[] buffer = new byte[off + 1];
        int j = -1;
        if (key == null) {
            b2 = n2 + b2;
            n2++;
        }
        while (true) {
            j++;
            buffer[j] = (byte) b2;
            if (j == off) return new String(buffer, 0);
            b2 += key[n2];
            n2++;
        }
    }

    /**
     * Both clients get the same settings and pinning. Pinning is applied to each builder before
     * build(), since a built OkHttpClient keeps only the settings it was built with.
     */
    private ApiManager(String baseUrl, boolean incodeBackend) {

        OkHttpClient.Builder clientBuilder = (OkHttpClient.Builder) buildClient(new Object[]{Boolean.valueOf(incodeBackend)}, 1523925952, -1523925952, (int) System.currentTimeMillis());
        NetworkUtils.enableSSLPinning(clientBuilder, baseUrl);
        OkHttpClient client = clientBuilder.build();
        this.service = createRetrofit(baseUrl, client).create(QueueService.class);
        OkHttpClient.Builder secondaryBuilder = createBuilder(incodeBackend);
        NetworkUtils.enableSSLPinning(secondaryBuilder, baseUrl);
        this.secondaryService = createRetrofit(baseUrl, secondaryBuilder.build()).create(QueueService.class);
    }
    /**
     * Retrofit requires a base URL ending in '/', hence addTrailingSlash; the RxJava2 adapter lets
     * QueueService methods return Observable.
     */
    private static Retrofit createRetrofit(String baseUrl, OkHttpClient client) {
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(baseUrl)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
        sequenceC = (sequenceD + 21) % 128;
        if (sequenceC % 2 != 0) {
            int fail = 71 / 0;
        }
        return retrofit2;
    }

    /**
     * Writes its string to result[0] instead of returning it. Each of the first length chars of s
     * is shifted by offset and passed, with mask, to a reflected static (int, int) method that
     * returns a Character. A second reflected method then takes state twice, and the loop relies
     * on that call to move state.index forward. Afterwards the chars may be rotated left by shift
     * and then reversed. s must hold at least length chars.
     */
    private static void decryptString(boolean reverse, int shift, int length, int offset, String s, Object[] result) {
        try {
            sequenceB = (sequenceA + 69) % 128;
            if (sequenceB % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            char[] charArray;
            if (s != null) {
                charArray = s.toCharArray();
                sequenceB = (sequenceA + 101) % 128;
            } else {
                charArray = null;
            }
            CharCipherState state = new CharCipherState();
            char[] arr = new char[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index >= length) {
                    break;
                }
                sequenceB = (sequenceA + 115) % 128;
                char c = charArray[index];
                state.current = c;
                arr[index] = (char) (c + offset);
                try {
                    Object[] args = new Object[2];
                    args[0] = Integer.valueOf(arr[index]);
                    args[1] = Integer.valueOf(mask);
                    // Methods are cached under fixed integer keys, so each reflective lookup
                    // happens only once per key.
                    Map map = CommonConfigBuilder.methodCache;
                    Object convertMethod = map.get(597457832);
                    if (convertMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        convertMethod = ((Class) CommonConfigBuilder.resolveClass(46 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)), (char) (9460 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), 2397 + Drawable.resolveOpacity(0, 0))).getMethod(decodeString(0, (byte) 0, (byte) 0), Integer.TYPE, Integer.TYPE);
                        map.put(597457832, convertMethod);
                    }
                    arr[index] = ((Character) ((Method) convertMethod).invoke(null, args)).charValue();
                    Object[] args2 = new Object[2];
                    args2[0] = state;
                    args2[1] = state;
                    Object stepMethod = map.get(182075930);
                    if (stepMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        stepMethod = ((Class) CommonConfigBuilder.resolveClass((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 48, (char) Color.green(0), 2532 + (android.os.Process.myTid() >> 22))).getMethod(decodeString(0, (byte) 0, (byte) 1), Object.class, Object.class);
                        map.put(182075930, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, args2);
                } catch (Throwable error) {
                    // Method.invoke wraps a failure of the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            if (shift > 0) {
                sequenceB = (sequenceA + 101) % 128;
                state.shift = shift;
                char[] arr2 = new char[length];
                System.arraycopy(arr, 0, arr2, 0, length);
                int shiftCount = state.shift;
                // Rotates left by shift. With length 5 and shift 2, abcde becomes cdeab: the first
                // copy moves ab to the end and the next moves cde to the front. shift must not
                // exceed length.
                System.arraycopy(arr2, 0, arr, length - shiftCount, shiftCount);
                int remainingShift = state.shift;
                System.arraycopy(arr2, remainingShift, arr, 0, length - remainingShift);
            }
            if (reverse) {
                char[] arr3 = new char[length];
                sequenceB = (sequenceA + 27) % 128;
                state.index = 0;
                sequenceB = (sequenceA + 37) % 128;
                while (true) {
                    int index = state.index;
                    if (index >= length) {
                        arr = arr3;
                        break;
                    }
                    // Writes the chars in reverse order into arr3, which replaces arr when the
                    // loop ends; state.index again advances only through the reflected call.
                    arr3[index] = arr[(length - index) - 1];
                    try {
                        Object[] args3 = new Object[2];
                        args3[0] = state;
                        args3[1] = state;
                        Map map2 = CommonConfigBuilder.methodCache;
                        Object stepMethod = map2.get(182075930);
                        if (stepMethod == null) {
                            char mirror = AndroidCharacter.getMirror('0');
                            float complexToFloat = TypedValue.complexToFloat(0);
                            stepMethod = ((Class) CommonConfigBuilder.resolveClass(mirror, (char) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), 2532 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod(decodeString(0, (byte) 0, (byte) 1), Object.class, Object.class);
                            map2.put(182075930, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, args3);
                    } catch (Throwable error) {
                        Throwable cause2 = error.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw error;
                    }
                }
            }
            result[0] = new String(arr);
        } catch (Throwable e) {
            // Every Throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Creates the instance with the backend flag set, if none exists yet.
     */
    public static ApiManager getInstance(String baseUrl) {
        sequenceD = (sequenceC + 55) % 128;
        if (sequenceD % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (instance == null) {
            instance = new ApiManager(baseUrl, true);
            sequenceD = (sequenceC + 95) % 128;
        }
        return instance;
    }

    /**
     * args[0], a Boolean, decides whether the interceptor is added. The builder comes back typed
     * as Object, so callers cast it to OkHttpClient.Builder.
     */
    public static Object buildClient(Object[] args, int selector, int selectorComplement, int timestamp) {
        boolean booleanValue = ((Boolean) args[0]).booleanValue();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient.Builder builder2 = builder.connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        if (booleanValue) {
            sequenceD = (sequenceC + 109) % 128;
            builder2.addInterceptor(NetworkServiceProvider.createInterceptor());
            sequenceC = (sequenceD + 123) % 128;
        }
        return builder2;
    }

    /**
     * Produces a separate builder with the same settings as the one made in the constructor.
     */
    private  static OkHttpClient.Builder createBuilder(boolean z) {
        return (OkHttpClient.Builder) buildClient(new Object[]{Boolean.valueOf(z)}, 1523925952, -1523925952, (int) System.currentTimeMillis());
    }

    /**
     * Unlike getInstance, this lets the caller choose the backend flag, but only when no instance
     * exists yet.
     */
    public static ApiManager createInstance(String baseUrl, boolean incodeBackend) {
        sequenceC = (sequenceD + 61) % 128;
        if (instance == null) {
            instance = new ApiManager(baseUrl, incodeBackend);
            sequenceC = (sequenceD + 51) % 128;
        }
        return instance;
    }

    /**
     * Both branches call secondaryService with clientId and an interned string from decryptString.
     * They differ in the reverse flag and in how shift, length and offset are derived, and the
     * parity of sequenceD + 125 picks the branch.
     */
    public final Observable<ResponseBody> validateClientId(String clientId) {
        Observable<ResponseBody> validateClientId;
        int i = sequenceD + 125;
        sequenceC = i % 128;
        if (i % 2 != 0) {
            QueueService queueService = this.secondaryService;
            Object[] result = new Object[1];
            int shift = 4 * TextUtils.getCapsMode("", 0, 0);
            // Java masks an int shift count to its low 5 bits, so << 34 acts as << 2.
            int length = 3 + (ViewConfiguration.getMinimumFlingVelocity() << 34);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The elapsedRealtimeNanos comparison yields -1, 0 or 1; for a time above 1 the offset
            // is 2669 >>> 1 = 1334.
            decryptString(false, shift, length, 2669 >>> (elapsedRealtimeNanos < 1 ? -1 : (elapsedRealtimeNanos == 1 ? 0 : 1)), "", result);
            validateClientId = queueService.validateClientId(clientId, ((String) result[0]).intern());
        } else {
            QueueService queueService2 = this.secondaryService;
            Object[] result2 = new Object[1];
            int shift = 3 - TextUtils.getCapsMode("", 0, 0);
            int length = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // For a positive time the offset is 243 - 1 = 242.
            decryptString(true, shift, length, 243 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)), "", result2);
            validateClientId = queueService2.validateClientId(clientId, ((String) result2[0]).intern());
        }
        int exitCounter = sequenceD + 111;
        sequenceC = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return validateClientId;
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as RuntimeException at the call
     * site and the cast is unchecked, so checked exceptions pass through. The RuntimeException
     * return type only lets callers write throw rethrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
