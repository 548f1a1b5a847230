/*
 * Sends one protocol message over HTTP and turns the reply into a checked ProtocolMessage. The
 * Callable from createCallable runs two steps: performRequest builds, executes and parses, then
 * checkResponse compares the reply's identifying fields with the request. Challenge messages are
 * encrypted with the JweCodec and sent with JSON headers; others are sent as serialized JSON with
 * form headers. Replies are decrypted when their content type is APPLICATION_JOSE. Failures
 * surface as JoseException tagged with an ErrorCode, except serialization or encryption errors
 * while building, which become RuntimeException.
 */
package net.rentarex;

import android.text.TextUtils;

import atd.error.JoseException;
import atd.http.BaseRequest;
import atd.http.ContentTypes;
import atd.http.ContentTypes.ContentType;
import atd.http.ContentTypes.ContentTypeInfo;
import atd.http.HttpRequest;
import atd.http.HttpResponse;
import crypto.jwe.CompactJwe;
import crypto.jwe.JweCodec;
import app.message.BaseMessage;
import app.message.ProtocolMessage;
import app.message.ResultResponse;
import atd.protocol.ErrorCode;
import atd.protocol.ResponseType;
import app.request.JsonConvertible;
import app.request.RequestHeaders;
import atd.strings.StringDecoder;

import com.adyen.threeds2.internal.b_2;
import com.adyen.threeds2.internal.d_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class ApiRequest2 extends BaseRequest {
    /**
     * Both timeouts are ten seconds, converted to milliseconds and returned through the
     * BaseRequest getters.
     */
    private static final int connectTimeout = (int) TimeUnit.SECONDS.toMillis(10L);
    private static final int readTimeout = (int) TimeUnit.SECONDS.toMillis(10L);
    /**
     * Used to encode request bodies and to decode replies whose content type names no charset.
     */
    private static final Charset charset = b_2.a;

    private final JweCodec encrypter;
    private final String url;

    public ApiRequest2(String url, JweCodec encrypt) {
        this.url = url;
        this.encrypter = encrypt;
    }

    private ProtocolMessage sendAndParse(BaseMessage msg) throws JoseException {
        HttpRequest request;
        try {
            request = this.buildRequest(msg);
        } catch (JSONException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        HttpResponse response;
        try {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // map to TRANSACTION_TIMED_OUT rather than SYSTEM_CONNECTION_FAILURE.
            response = this.execute(request);
        } catch (SocketTimeoutException e2) {
            throw new JoseException(StringDecoder.decode(-4001002163255L), e2, ErrorCode.TRANSACTION_TIMED_OUT);
        } catch (IOException e1) {
            throw new JoseException(StringDecoder.decode(-4112671312951L), e1, ErrorCode.SYSTEM_CONNECTION_FAILURE);
        }
        return this.parseResponse(response);
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Each invocation of the returned Callable performs a full send, parse and validation for the
     * captured request.
     */
    public final Callable<ProtocolMessage> createCallable(BaseMessage request) {
        return new Callable<ProtocolMessage>() {
            @Override
            public ProtocolMessage call() throws JoseException {
                ProtocolMessage response = performRequest(ApiRequest2.this, request);
                return checkResponse(ApiRequest2.this, response, request);
            }
        };
    }

    private HttpRequest buildRequest(BaseMessage msg) throws JSONException, GeneralSecurityException {
        HttpRequest.Builder builder = new HttpRequest.Builder()
                .url(this.url);
        // isChallenge decides both the header set and whether the serialized JSON is encrypted
        // before it is sent.
        if (msg.isChallenge())
            builder.headers(RequestHeaders.getJsonHeaders()).body(encryptPayload(serializeToBytes((JsonConvertible) msg)));
        else
            builder.headers(RequestHeaders.getFormHeaders()).body(serializeToBytes((JsonConvertible) msg));
        return builder.build();
    }

    private JSONObject parseJson(byte[] data, Charset encoding) throws JSONException {
        String content = new String(data, encoding != null ? encoding : charset);
        return new JSONObject(content);
    }

    private byte[] encryptPayload(byte[] plaintext) throws GeneralSecurityException {
        // Encrypts the bytes, serializes the resulting JWE to its compact string, and encodes that
        // string with the default charset.
        return encrypter.encrypt(plaintext).serialize().getBytes(charset);
    }

    private byte[] serializeToBytes(JsonConvertible item) throws JSONException {
        JSONObject json = item.toJson();
        return json.toString().getBytes(charset);
    }

    private ProtocolMessage parseResponse(HttpResponse response) throws JoseException {
        byte[] body = response.getBody();
        // An absent or empty body yields null, which validateResponse accepts only when the
        // request's message type is ERROR.
        if (body == null || body.length <= 0)
            return null;

        // An unrecognised content type leaves both type and encoding null, so the reply then fails
        // the JSON check below.
        ContentTypeInfo contentType = ContentTypes.lookup(response.getContentType());
        ContentType type = contentType != null ? contentType.getContentType() : null;
        Charset encoding = contentType != null ? contentType.getCharset() : null;
        boolean isEncrypted = (type == ContentType.APPLICATION_JOSE);

        if (isEncrypted) {
            try {
                // The decrypted bytes replace the body so that both paths share the JSON parsing
                // below; a cryptographic failure maps to DATA_DECRYPTION_FAILURE.
                body = decryptPayload(body, encoding);
            } catch (GeneralSecurityException e) {
                throw new JoseException(StringDecoder.decode(-4245815299127L), e, ErrorCode.DATA_DECRYPTION_FAILURE);
            }
        }

        // Unencrypted replies must be APPLICATION_JSON; anything else is rejected before parsing.
        if (!isEncrypted && type != ContentType.APPLICATION_JSON)
            throw new JoseException(StringDecoder.decode(-4456268696631L), ErrorCode.MESSAGE_RECEIVED_INVALID);

        ProtocolMessage message;
        try {
            JSONObject json = parseJson(body, encoding);
            message = ProtocolMessage.fromJson(json);
        } catch (JSONException e1) {
            throw new JoseException(StringDecoder.decode(-4396139154487L), e1, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }

        // A message that requires a challenge, such as ResultResponse, is accepted only when it
        // arrived encrypted.
        if (!isEncrypted && message.isChallengeRequired())
            throw new JoseException(StringDecoder.decode(-4649542224951L), ErrorCode.MESSAGE_RECEIVED_INVALID);
        else return message;
    }

    private byte[] decryptPayload(byte[] data, Charset encoding) throws GeneralSecurityException, JoseException {
        // The compact JWE text is decoded with the reply's charset, or with the default when none
        // was given.
        String input = new String(data, encoding != null ? encoding : charset);
        CompactJwe jwe = CompactJwe.parse(input);
        return this.encrypter.decrypt(jwe);
    }

    /**
     * msg2 is the reply and msg1 the request. A reply whose message type is ERROR skips every
     * check. Otherwise each compared pair must match or a JoseException is thrown: the first
     * comparison is exact and the next three ignore case. For a ResultResponse the request's
     * attempt must equal the reply's count, so attempt 2 against count 1 fails.
     */
    private ProtocolMessage validateResponse(ProtocolMessage msg2, BaseMessage msg1) throws JoseException {
        if (msg2 == null && !ResponseType.ERROR.equals(msg1.getMessageType()))
            throw new JoseException(StringDecoder.decode(-4881470458935L), ErrorCode.MESSAGE_RECEIVED_INVALID);
        if (msg2 != null && !ResponseType.ERROR.equals(msg2.getMessageType())) {
            if (!msg1.getServerTransactionId().equals(msg2.getVersion())) {
                // The error text is built from the reply's getVersion and the result of d_2.a(),
                // joined into one string.
                String supportedVersions = TextUtils.join(StringDecoder.decode(-5006024510519L), d_2.a());
                String message = String.format(StringDecoder.decode(-5014614445111L), msg2.getVersion(), supportedVersions);
                throw new JoseException(message, ErrorCode.MESSAGE_VERSION_NOT_SUPPORTED);
            }
            if (!msg1.getSdkTransactionId().equalsIgnoreCase(msg2.getServerTransId()))
                throw new JoseException(StringDecoder.decode(-5229362809911L), ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED);
            if (!msg1.getDeviceInfo().equalsIgnoreCase(msg2.getDeviceInfo()))
                throw new JoseException(StringDecoder.decode(-5388276599863L), ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED);
            if (!msg1.getMessageVersion().equalsIgnoreCase(msg2.getSdkTransId()))
                throw new JoseException(StringDecoder.decode(-5534305487927L), ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED);
            if (msg2 instanceof ResultResponse && msg1.getAttempt() != ((ResultResponse) msg2).getCount())
                throw new JoseException(StringDecoder.decode(-5680334375991L), ErrorCode.DATA_DECRYPTION_FAILURE);
        }
        return msg2;
    }

    /**
     * Static entry points called by the Callable from createCallable; each one forwards to the
     * matching private instance method.
     */
    public static ProtocolMessage performRequest(ApiRequest2 apiRequest, BaseMessage req) throws JoseException {
        return apiRequest.sendAndParse(req);
    }

    public static ProtocolMessage checkResponse(ApiRequest2 apiRequest, ProtocolMessage resp, BaseMessage req) throws JoseException {
        return apiRequest.validateResponse(resp, req);
    }
}
