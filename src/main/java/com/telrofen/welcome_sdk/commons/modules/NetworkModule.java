/*
 * Builds the HTTP stack the module hands to Dagger. That stack consists of a shared
 * download-progress subject, a progress interceptor that reports into it, a logging interceptor,
 * and two OkHttpClients that differ only in certificate pinning. A Retrofit instance wraps each
 * client, and both point at Constants.apiUrl. getDefaultOkHttpBuilder assembles the common
 * interceptor chain and timeouts; the client providers append the pinning-error interceptor, and
 * createRetrofit wraps a client with the RxJava2 adapter. Dagger links them: the subject feeds the
 * progress interceptor, the interceptors and optional SSL config feed the clients, and each named
 * client feeds its named Retrofit.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecryptionState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import dagger.Provides;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.subjects.PublishSubject;

/**
 * Dagger 2 Module that provides dependencies that are network related e.g: HttpClient, Retrofit API
 */
@dagger.Module(includes = LocalModule.class)
public class NetworkModule {
    /**
     * Set to an empty array by initDecoderTable(); decodeMethodName reads entries only when asked
     * for more than one byte.
     */
    private static byte[] decoderTable = null;
    private static int decoderSeed;
    /**
     * Stepped modulo 128 only inside decodeString, separately from the branch pair below.
     */
    private static int decodeCounter;
    private static int decodeState;
    // Rolling values used only for opaque branch checks
    private static int branchCounter;
    private static int branchState;
    /**
     * Passed as the second int argument to the per-character method that decodeString looks up
     * reflectively.
     */
    private static int decodeKey;

    /**
     * Returned unchanged by providesSSLConfig; when null, the clients keep OkHttp's default socket
     * factory and connection specs.
     */
    private IncodeWelcome.SSLConfig mSSLConfig;
    /**
     * When true, getDefaultOkHttpBuilder adds the logging interceptor ahead of every other
     * interceptor.
     */
    boolean enableLogging;

    static {
        // Runs before the counters are set, so decoderTable is non-null before any method can
        // reach decodeMethodName.
        initDecoderTable();
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        decodeKey = -778713634;
    }

    // Builds a reflective method name from the decoder table
    private static String decodeMethodName(int offset, byte base, int size) {
        // The output holds 1 - 2*size bytes, so size must be 0 or below. With size 0 the array is
        // one byte long and the loop returns on its first pass without reading the table. Each
        // later byte is the previous one plus the next table entry, starting from 101 - 3*base and
        // from table index 4 - 4*offset.
        int position = 3 - offset * 4;
        byte[] table = decoderTable;
        int doubledSize = size * 2;
        int value = 101 - base * 3;
        byte[] out = new byte[1 - doubledSize];
        int last = 0 - doubledSize;
        int index = -1;
        if (table == null) {
            value = position + value;
        }
        while (true) {
            index++;
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char with the same unsigned value, with no charset decoding.
                return new String(out, 0);
            }
            value += table[position];
        }
    }

    public NetworkModule(IncodeWelcome.SSLConfig sslConfig, boolean enableLogging) {
        this.mSSLConfig = sslConfig;
        this.enableLogging = enableLogging;
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', hence addTrailingSlash; the
     * RxJava2 adapter lets service methods return Rx types.
     */
    @NonNull
    private Retrofit createRetrofit(OkHttpClient okHttpClient, String apiUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(apiUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        int state = branchState + 75;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 44 / 0;
        }

        return retrofit;
    }

    public static void initDecoderTable() {
        decoderTable = new byte[]{};
        decoderSeed = 109;
    }

    public OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor,
                                                        E2EEInterceptor e2EEInterceptor,
                                                        HttpLoggingInterceptor loggingInterceptor,
                                                        AuthenticationInterceptor authenticationInterceptor,
                                                        ConnectivityInterceptor connectivityInterceptor,
                                                        @Nullable IncodeWelcome.SSLConfig sslConfig) {

        // One 30-second limit, applied to connect, read and write alike.
        final long TIMEOUT_NET = 30L;

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // Added first, so as an application interceptor it sees each request before the later
        // interceptors change it, and sees the response after they have run.
        if (this.enableLogging) {
            branchCounter = (branchState + 23) % 128;
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }

        // The custom socket factory, trust manager and connection specs are applied only when an
        // SSL config was injected; with null the builder keeps OkHttp's defaults.
        if(sslConfig != null) {
            branchCounter = (branchState + 123) % 128;
            float pointLength = PointF.length(0.0F, 0.0F);
            int rotation = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12;
            int length = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int charOffset = 239 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(true, rotation, length, charOffset, "", decoded);
            ((String) decoded[0]).intern();
            int rotation2 = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int length2 = 31 - (ViewConfiguration.getTouchSlop() >> 8);
            int charOffset2 = 232 - TextUtils.indexOf("", "");
            Object[] decoded2 = new Object[1];
            decodeString(true, rotation2, length2, charOffset2,
                    "",
                    decoded2);
            ((String) decoded2[0]).intern();
            httpClientBuilder
                    .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .connectionSpecs(sslConfig.connectionSpecs);
        } else {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int rotation = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12;
            int length = Color.alpha(0) + 13;
            int charOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 239;
            Object[] decoded = new Object[1];
            decodeString(true, rotation, length, charOffset, "", decoded);
            ((String) decoded[0]).intern();
            int rotation2 = 3 - View.resolveSizeAndState(0, 0, 0);
            int length2 = 35 - ExpandableListView.getPackedPositionType(0L);
            int charOffset2 = 230 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] decoded2 = new Object[1];
            decodeString(true, rotation2, length2, charOffset2,
                    "",
                    decoded2);
            ((String) decoded2[0]).intern();
        }

        // OkHttp runs application interceptors in the order they are added. Connectivity is
        // therefore checked before authentication, then E2EE, then download progress. Any
        // interceptor a caller adds to the returned builder runs after these four.
        httpClientBuilder
                    .addInterceptor(connectivityInterceptor)
                    .addInterceptor(authenticationInterceptor)
                    .addInterceptor(e2EEInterceptor)
                    .addInterceptor(downloadProgressInterceptor)
                    .connectTimeout(TIMEOUT_NET, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_NET, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_NET, TimeUnit.SECONDS);
        branchCounter = (branchState + 107) % 128;
        return httpClientBuilder;
    }


    /**
     * Singleton, so the progress interceptor publishes into the same subject that other injected
     * consumers subscribe to.
     */
    @Provides
    @Singleton
    public PublishSubject<ProgressState> providesDownloadProgressBus() {
        int state = branchState + 49;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            PublishSubject.create();
            throw null;
        } else {
            PublishSubject<ProgressState> bus = PublishSubject.create();
            branchState = (branchCounter + 61) % 128;
            return bus;
        }
    }

    /**
     * The listener closes over the injected subject, so progress from every download goes through
     * that one bus.
     */
    @Provides
    @Singleton
    public DownloadProgressInterceptor providesDownloadProgressInterceptor(final PublishSubject<ProgressState> downloadBus) {
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor(
                (id, bytesRead, contentLength, done) -> {
                    branchState = (branchCounter + 7) % 128;
                    // Nothing is computed or emitted while no one subscribes, and a PublishSubject
                    // delivers only to current subscribers, so a late subscriber misses earlier
                    // progress.
                    if (downloadBus.hasObservers()) {
                        // Float arithmetic: 512 of 2048 bytes gives 25. A contentLength of 0 gives
                        // Infinity, or NaN when bytesRead is also 0, which Math.round turns into
                        // Integer.MAX_VALUE or 0. A negative contentLength yields a negative
                        // percent.
                        int percent = Math.round(bytesRead * 100.0F / contentLength);
                        downloadBus.onNext(new ProgressState(id, percent));
                        branchCounter = (branchState + 47) % 128;
                    }
                });
        branchCounter = (branchState + 91) % 128;
        return downloadProgressInterceptor;
    }

    /**
     * The interceptor is taken from NetworkServiceProvider.INSTANCE rather than built here; it
     * reaches a client only when enableLogging is true.
     */
    @Provides
    @Singleton
    public HttpLoggingInterceptor providesLoggingInterceptor() {
        int state = branchState + 121;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            NetworkServiceProvider.INSTANCE.getLoggingInterceptor();
            throw null;
        } else {
            HttpLoggingInterceptor loggingInterceptor = NetworkServiceProvider.INSTANCE.getLoggingInterceptor();
            int next = branchCounter + 49;
            branchState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }

            return loggingInterceptor;
        }
    }

    @Provides
    @Named("securedOkHttpClient")
    @Singleton
    public OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor,
                                             E2EEInterceptor e2EEInterceptor,
                                             HttpLoggingInterceptor loggingInterceptor,
                                             AuthenticationInterceptor authenticationInterceptor,
                                             ConnectivityInterceptor connectivityInterceptor,
                                             @Nullable IncodeWelcome.SSLConfig sslConfig,
                                             SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        int state = branchState + 117;
        branchCounter = state % 128;
        OkHttpClient client;
        if (state % 2 != 0) {
            OkHttpClient.Builder builder = this.getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig);
            builder.addInterceptor(sslPinningErrorInterceptor);
            NetworkUtils.enableSSLPinning(builder, Constants.apiUrl);
            client = builder.build();
            int trap = 47 / 0;
        } else {
            OkHttpClient.Builder builder = this.getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig);
            // The pinning-error interceptor is appended after the common chain, making it the last
            // application interceptor.
            builder.addInterceptor(sslPinningErrorInterceptor);
            // Pinning is configured on the builder before build(), since changes made to a builder
            // do not affect a client already built from it.
            NetworkUtils.enableSSLPinning(builder, Constants.apiUrl);
            client = builder.build();
        }

        int next = branchCounter + 29;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 10 / 0;
        }
        return client;
    }

    /**
     * Identical to the secured client, including the pinning-error interceptor, except that
     * NetworkUtils.enableSSLPinning is never called.
     */
    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    public OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor,
                                                      E2EEInterceptor e2EEInterceptor,
                                                      HttpLoggingInterceptor loggingInterceptor,
                                                      AuthenticationInterceptor authenticationInterceptor,
                                                      ConnectivityInterceptor connectivityInterceptor,
                                                      @Nullable IncodeWelcome.SSLConfig sslConfig,
                                                      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        branchCounter = (branchState + 11) % 128;
        OkHttpClient.Builder builder = this.getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig);
        builder.addInterceptor(sslPinningErrorInterceptor);
        OkHttpClient client = builder.build();
        branchCounter = (branchState + 39) % 128;
        return client;
    }

    /**
     * Consumes the secured client; the unsecured Retrofit targets the same Constants.apiUrl and
     * differs only in the client it wraps.
     */
    @Provides
    @Named("securedRetrofit")
    @Singleton
    public Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        branchState = (branchCounter + 81) % 128;
        Retrofit retrofit = createRetrofit(okHttpClient, Constants.apiUrl);
        int state = branchState + 35;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 5 / 0;
        }

        return retrofit;
    }

    @Provides
    @Named("unsecuredRetrofit")
    @Singleton
    public Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        branchCounter = (branchState + 7) % 128;
        Retrofit retrofit = createRetrofit(okHttpClient, Constants.apiUrl);
        branchState = (branchCounter + 21) % 128;
        return retrofit;
    }

    @Provides
    @Singleton
    @Nullable
    public IncodeWelcome.SSLConfig providesSSLConfig() {
        int currentState = branchState;
        IncodeWelcome.SSLConfig sslConfig = this.mSSLConfig;
        int state = currentState + 59;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        } else {
            return sslConfig;
        }
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decodeString(boolean reverse, int rotation, int length, int charOffset, String encoded,
            Object[] result) {
        // Any Throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            int counter = (decodeCounter + 101) % 128;
            decodeState = counter;
            Object source;
            // A null string leaves encodedChars null, so any length above 0 ends in a
            // NullPointerException that is passed on through rethrow.
            if (encoded != null) {
                counter += 59;
                decodeCounter = counter % 128;
                if (counter % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] encodedChars = (char[]) source;
            DecryptionState state = new DecryptionState();
            char[] decodedChars = new char[length];
            // Nothing in this method advances state.index during the per-character loop. The loop
            // ends only when the reflectively called state method moves the index to length, or
            // when a call throws.
            state.index = 0;
            Throwable error;
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by state.shift: with length 5 and shift 2, "abcde" becomes
                    // "cdeab", the first two chars moving to the end. A shift greater than length
                    // makes arraycopy throw; a rotation of 0 or less skips this step.
                    if (rotation > 0) {
                        decodeState = (decodeCounter + 35) % 128;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decodedChars, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, decodedChars, length - shift, shift);
                        int shiftAgain = state.shift;
                        System.arraycopy(copy, shiftAgain, decodedChars, 0, length - shiftAgain);
                        decodeCounter = (decodeState + 97) % 128;
                    }
                    // Reversal writes one char per pass, turning "cdeab" into "baedc". It calls
                    // the same state method after each char, and state.index is reset to 0 first
                    // because only that call moves it.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                decodedChars = reversed;
                                break;
                            }
                            reversed[reverseIndex] = decodedChars[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Reflective lookups are cached in CommonConfigBuilder.methodCache
                                // under fixed integer keys, so resolveClass and getMethod run only
                                // on a cache miss. This key is shared with the per-character loop
                                // below.
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object cached = methodCache.get(182075930);
                                if (cached == null) {
                                    Class target = (Class) CommonConfigBuilder.resolveClass(Color.rgb(0, 0, 0) + 16777264,
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            2532 - TextUtils.indexOf("", ""));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    cached = target.getMethod(decodeMethodName(first, second, (byte) second), Object.class,
                                            Object.class);
                                    methodCache.put(182075930, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    // Reached only after both optional passes finish without an error; result[0]
                    // is the caller's only way to get the decoded text.
                    result[0] = new String(decodedChars);
                    return;
                }
                decodeCounter = (decodeState + 37) % 128;
                // The shifted value is charOffset plus the encoded char, truncated to 16 bits by
                // the char cast. It is stored first and then overwritten by the reflected method's
                // result, while state.currentChar keeps the raw encoded char.
                char shifted = decodedChars[index] = (char) (charOffset + (state.currentChar = encodedChars[index]));
                int key = decodeKey;
                Map methodCache;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // args[0] is the shifted char as an int and args[1] is decodeKey, matching the
                    // (int, int) signature looked up below. The result is cast through Character,
                    // so the method must return a char.
                    args[0] = (int) shifted;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object cached = methodCache.get(597457832);
                    if (cached == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class target = (Class) CommonConfigBuilder.resolveClass(45
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 9460),
                                2397 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        String methodName = decodeMethodName(first, second, (byte) (second - 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        cached = target.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, cached);
                    }
                    decodedChar = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                decodedChars[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = methodCache.get(182075930);
                    if (cached == null) {
                        Class target = (Class) CommonConfigBuilder.resolveClass(48
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) TextUtils.getCapsMode("", 0, 0), 2532 - Color.green(0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        cached = target.getMethod(decodeMethodName(first, second, (byte) second), Object.class,
                                Object.class);
                        methodCache.put(182075930, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    // Success moves straight to the next character; a throw falls through to the
                    // break and then to the unwrapping below.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps whatever the called method throws in an
            // InvocationTargetException, so its cause is thrown when present to surface the
            // original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause. Erasure
     * means the cast never fails, and the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
