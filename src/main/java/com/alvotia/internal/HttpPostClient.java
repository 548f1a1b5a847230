/*
 * Sends HTTPS POST requests on a background executor and reports outcomes through SuccessListener
 * or ErrorListener. performRequest checks connectivity, builds headers, encodes and optionally
 * encrypts the body, then connects. It writes the body, optionally prefixed with a fingerprint of
 * the server certificates, and reads the response. The response is decrypted when its encoding
 * header calls for it, then decoded. Error statuses and throwables become NetworkException
 * subtypes.
 */
package com.alvotia.internal;

import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.SystemClock;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import kotlin.collections.ArraysKt;
import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import org.json.JSONException;

public final class HttpPostClient<RequestType, ResponseType> {
   /**
    * Stands in for a null fingerprint, so the prefix becomes a zero length followed by no bytes.
    */
   public static final byte[] EMPTY_BYTES = new byte[0];
   public final Converter2<RequestType, byte[]> requestEncoder;
   public final String endpointUrl;
   /**
    * When its flag is off, the connectivity check passes without looking at the network.
    */
   public final ConfigFlagListener connectivityChecker;
   public final Converter2<byte[], ResponseType> responseDecoder;
   public final Clock2 timing;
   public final HeaderProvider headersProvider;
   public final TaskExecutor executor;
   public final CertificateFingerprinter signer;
   /**
    * May be null. When set, its params for the encoded body are merged into the headers.
    */
   public final DeviceInfoEncoder signatureHeaderProvider;

   public HttpPostClient(
      String url,
      RequestEncoder requestEncoder,
      Converter2 responseDecoder,
      TaskExecutor executor,
      ConfigFlagListener connectivityChecker,
      Clock2 timing,
      HeaderProvider headersProvider,
      CertificateFingerprinter signer,
      DeviceInfoEncoder signatureHeaderProvider
   ) {
      super();
      this.endpointUrl = url;
      this.requestEncoder = requestEncoder;
      this.responseDecoder = responseDecoder;
      this.executor = executor;
      this.connectivityChecker = connectivityChecker;
      this.timing = timing;
      this.headersProvider = headersProvider;
      this.signer = signer;
      this.signatureHeaderProvider = signatureHeaderProvider;
      // Runs on the executor, so the stats tag lands on the executor's thread rather than the
      // caller's.
      executor.execute(() -> tagThreadStats());
   }

   // Bits of defaultsMask select which arguments are replaced by their defaults.
   public HttpPostClient(
      String url,
      RequestEncoder requestEncoder,
      ResponseDecoder responseDecoder,
      ConfigFlagListener connectivityChecker,
      Clock2 timing,
      CertificateFingerprinter signer,
      DeviceInfoEncoder signatureHeaderProvider,
      int defaultsMask
   ) {
      // For example, mask 0x48 supplies a new QueuedTaskExecutor and a DefaultHeaderProvider. Bits
      // 4 and 0x100 null out the decoder and the signature provider. With bit 8 clear the executor
      // is null, so the primary constructor's execute call throws.
      this(
         url,
         requestEncoder,
         (defaultsMask & 4) != 0 ? null : responseDecoder,
         (defaultsMask & 8) != 0 ? new QueuedTaskExecutor(ExecutorType.Network.INSTANCE) : null,
         connectivityChecker,
         timing,
         (defaultsMask & 0x40) != 0 ? new DefaultHeaderProvider() : null,
         signer,
         (defaultsMask & 0x100) != 0 ? null : signatureHeaderProvider
      );
   }

   // Tags the executor thread's sockets for traffic accounting; failures are ignored.
   public static void tagThreadStats() {
      try {
         // The tag is the thread id truncated to an int.
         TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
      } catch (Throwable ignored) {
      }
   }

   public final void send(RequestType request, boolean useCrypto, boolean withSignature, Map<String, String> customHeaders, HttpPostClient.SuccessListener<ResponseType> onSuccess, HttpPostClient.ErrorListener onError) {
      this.executor.execute(() -> performRequest(this, onError, customHeaders, request, useCrypto, withSignature, onSuccess));
   }

   public static void performRequest(
      HttpPostClient client,
      HttpPostClient.ErrorListener onError,
      Map<String, String> customHeaders,
      Object request,
      boolean useCrypto,
      boolean withSignature,
      HttpPostClient.SuccessListener onSuccess
   ) {
      HttpsURLConnection connection = null;
      Map<String, String> headers;
      byte[] body;
      try {
         // Fails fast with NetworkUnavailableException before any header or body work.
         if (!hasConnectivity(client.connectivityChecker)) {
            onError.onError(new NetworkException.NetworkUnavailableException(client.endpointUrl));
            return;
         }

         // A caller-supplied map is used as given and gains the entries put below. Otherwise
         // headersProvider supplies the map.
         headers = customHeaders;
         if (headers == null) {
            headers = client.headersProvider.getHeaders();
         }

         headers.put((String)HeaderNames.primaryHeaderName.getValue(), (String)HeaderNames.primaryHeaderValue.getValue());
         body = (byte[])client.requestEncoder.convert(request);
         // The encoding header is set only for an encrypted body.
         if (useCrypto) {
            body = PayloadCipher.encryptBytes(body);
            headers.put(HeaderNames.encodingHeaderName(), (String)HeaderNames.primaryHeaderValue.getValue());
         }

         // The signer preference defaults to true when unset. The same test after connect decides
         // the fingerprint prefix.
         if (withSignature && client.signer.settings.getBoolean(CertificateFingerprinter.prefKey, true)) {
            headers.put((String)HeaderNames.signatureHeaderName.getValue(), (String)HeaderNames.signatureHeaderValue.getValue());
         }

         DeviceInfoEncoder paramsProvider = client.signatureHeaderProvider;
         if (paramsProvider != null) {
            // Params see the encoded, possibly encrypted body, but not the fingerprint prefix
            // added after connect.
            Map<String, String> params = paramsProvider.buildParams(body);
            if (params != null) {
               headers.putAll(params);
            }
         }

         // Any failure up to here, such as an encoding error or a bad URL, reaches onError with no
         // connection to release.
         connection = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(new URL(client.endpointUrl).openConnection());
      } catch (Throwable throwable) {
         onError.onError(mapThrowable(throwable, client.endpointUrl));
         return;
      }

      try {
         // A timeout surfaces as SocketTimeoutException and maps to NetworkTimeoutException.
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(10000);
         connection.setRequestMethod("POST");
         connection.setDoOutput(true);
         for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
         }

         connection.setChunkedStreamingMode(1024);
         client.timing.getClass();
         SystemClock.elapsedRealtime();
         // Connecting before the write makes the server certificates available for the
         // fingerprint.
         connection.connect();
         if (withSignature && client.signer.settings.getBoolean(CertificateFingerprinter.prefKey, true)) {
            // Prefix the body with the length-prefixed fingerprint of the server certificates.
            byte[] fp = client.signer.computeFingerprint(ArraysKt.toList(connection.getServerCertificates()));
            if (fp == null) {
               fp = EMPTY_BYTES;
            }

            // For example, a 32-byte fingerprint gives the prefix 00 00 00 20.
            body = ArraysKt.plus(ArraysKt.plus(intToBytes(fp.length), fp), body);
         }

         OutputStream output = connection.getOutputStream();
         try {
            output.write(body);
         } catch (Throwable writeError) {
            // closeFinally closes the stream, attaching any close failure to writeError, which the
            // rethrow sends to the outer catch.
            CloseableKt.closeFinally(output, writeError);
            throw writeError;
         }
         CloseableKt.closeFinally(output, null);

         int responseCode = connection.getResponseCode();
         // 2xx and 3xx count as success. For example, 404 gives HttpStatusCauseException, 503
         // gives HttpErrorException, and -1 for an unreadable status gives
         // UnknownNetworkException.
         if (!(200 <= responseCode && responseCode < 400)) {
            NetworkException error;
            if (400 <= responseCode && responseCode < 500) {
               error = new NetworkException.HttpStatusCauseException(responseCode, client.endpointUrl, null, 4);
            } else if (500 <= responseCode && responseCode <= Integer.MAX_VALUE) {
               error = new NetworkException.HttpErrorException(responseCode, client.endpointUrl);
            } else {
               error = new NetworkException.UnknownNetworkException(client.endpointUrl, null);
            }

            onError.onError(error);
         } else {
            InputStream input = connection.getInputStream();
            // A null stream leaves body null, so the decoder is skipped and onSuccess receives
            // null.
            if (input == null) {
               body = null;
            } else {
               try {
                  body = ByteStreamsKt.readBytes(input);
               } catch (Throwable readError) {
                  CloseableKt.closeFinally(input, readError);
                  throw readError;
               }
               CloseableKt.closeFinally(input, null);
            }

            Object response = null;
            if (client.responseDecoder != null && body != null) {
               String encoding = connection.getHeaderField(HeaderNames.encodingHeaderName());
               // A missing header never triggers decryption. When present, it decrypts if this
               // request was encrypted or if its value matches the primary value.
               if (encoding != null && (useCrypto || encoding.contentEquals((String)HeaderNames.primaryHeaderValue.getValue()))) {
                  body = PayloadCipher.decryptBytes(body);
               }

               response = client.responseDecoder.convert(body);
            }

            // If onSuccess throws, the catch below also calls onError.
            onSuccess.onSuccess(response);
         }

         connection.getHeaderFields();
      } catch (Throwable throwable) {
         try {
            onError.onError(mapThrowable(throwable, client.endpointUrl));
         } finally {
            if (connection != null) {
               connection.disconnect();
            }
         }

         return;
      }

      connection.disconnect();
   }

   /**
    * On the SDK 24 path with a registered config, its cached listening value decides. Otherwise
    * the active NetworkInfo must be connected or connecting, and null gives false.
    */
   private static boolean hasConnectivity(ConfigFlagListener networkChecker) {
      if (!networkChecker.flag.get()) {
         return true;
      }

      if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2) && networkChecker.config.registered.get()) {
         return networkChecker.config.listening;
      }

      NetworkInfo activeNetworkInfo = networkChecker.config.connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
   }

   private static byte[] intToBytes(int value) {
      // Big-endian, e.g. 300 gives 00 00 01 2C.
      return new byte[]{(byte)(value >> 24), (byte)(value >> 16), (byte)(value >> 8), (byte)value};
   }

   private static NetworkException mapThrowable(Throwable throwable, String urlString) {
      // SocketTimeoutException is an IOException, so it must be tested first to keep its own type.
      if (throwable instanceof SocketTimeoutException) {
         return new NetworkException.NetworkTimeoutException(urlString, throwable);
      } else if (throwable instanceof JSONException || throwable instanceof IOException) {
         // JSON and other I/O failures share HttpStatusCauseException with status 0.
         return new NetworkException.HttpStatusCauseException(0, urlString, throwable, 1);
      } else {
         return new NetworkException.UnknownNetworkException(urlString, throwable);
      }
   }

   public interface ErrorListener {
      void onError(NetworkException error);
   }

   public interface SuccessListener<ResponseType> {
      void onSuccess(ResponseType response);
   }
}
