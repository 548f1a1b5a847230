/*
 * Turns each onboarding, face-login and video-interview request into one remote call and its reply
 * into a typed result. A method builds a JSONObject through put, wraps it with jsonBody and posts
 * it under a call name to the onboarding service or the video conference service; file uploads
 * instead send the file as an octet-stream body, with any other values in a string query map.
 * Replies arrive as an RxJava Observable or Single of ResponseBody and are mapped by a bean's
 * static parser or by the private parse helpers at the end, so a parse failure becomes the
 * stream's error. The shared state is the set of services and the logging flag, all fixed in the
 * constructor, and dispatch lets a caller reach some of the calls through an argument array.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.google.gson.Gson;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The remote side of the onboarding repository: each call sends its values as a JSON body (files
 * as the raw body, the other values as query parameters) through the onboarding or the video
 * conference API, and parses the reply into its response bean.
 */
public class RemoteDataSource {
    /**
     * Content type of every JSON body built by jsonBody; the charset makes OkHttp encode
     * json.toString() as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type for raw file uploads: the file bytes are sent as they are, with no JSON
     * wrapping, and the other values go in the query map.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Carries the calls that take a token (or null) and a call name; most methods here go through
     * it.
     */
    private final SmileToOnboardService smileToOnboardService;
    /**
     * Carries the interview and recording calls: session creation, queueing, interview codes,
     * events and stream recording.
     */
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceUnsecured;
    private final VideoConferenceService videoConferenceServiceUnsecured;
    private final boolean enableLogging;

    /**
     * Takes all four services and the logging flag once; every field is final, so one instance
     * keeps its routing for its whole life.
     */
    public RemoteDataSource(SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService,
                            SmileToOnboardService smileToOnboardServiceUnsecured, VideoConferenceService videoConferenceServiceUnsecured,
                            boolean enableLogging) {
        this.smileToOnboardService = smileToOnboardService;
        this.videoConferenceService = videoConferenceService;
        this.smileToOnboardServiceUnsecured = smileToOnboardServiceUnsecured;
        this.videoConferenceServiceUnsecured = videoConferenceServiceUnsecured;
        this.enableLogging = enableLogging;
    }

    /**
     * Runs the packed call selected by first + second on the data source in args[0], with the
     * token and the call's values in the following slots.
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // args[0] must hold the data source; any other type throws ClassCastException before the
        // switch runs.
        RemoteDataSource source = (RemoteDataSource) args[0];
        // Only the sum picks the call, so different pairs land on the same case: first 3 with
        // second 4 and first 0 with second 7 both give 7 and run addUserConsent with args[1] to
        // args[4]. The seed plays no part in the choice.
        switch (first + second) {
            case 0:
                return source.getCombinedConsent((String) args[1], (String) args[2], (String) args[3]);
            case 5:
                return source.addNOM151Archive((String) args[1]);
            case 6:
                return source.uploadVideo((String) args[1], (File) args[2]);
            case 7:
                // The Boolean casts unbox into boolean parameters, so a null in that slot throws
                // NullPointerException rather than sending false.
                return source.addUserConsent((String) args[1], (String) args[2], (String) args[3], (Boolean) args[4]);
            case 8:
                return source.getEventsSignature((String) args[1]);
            case 9:
                return source.stopOpenTokStreamRecording((String) args[1], (String) args[2]);
            case 10:
                return source.addNfcData((String) args[1], (Boolean) args[2], (NfcScanResult) args[3]);
            case 14:
                return source.fetchFlowIndexes((String) args[1]);
            case 15:
                return source.startOpenTokStreamRecording((String) args[1], (String) args[2], (String) args[3], (String) args[4]);
            case 19:
                return source.processFace((String) args[1], (FaceMatch.MatchType) args[2], (Boolean) args[3]);
            case 21:
                return source.sendDeviceStats((String) args[1], (Status) args[2], (Boolean) args[3]);
            case 22:
                return source.sendUnsafeEnvironment((String) args[1]);
            // Any sum without a case, such as 1 or 23, returns null and builds no request, so a
            // caller must check for null before subscribing.
            default:
                return null;
        }
    }

    /**
     * Puts one value into the body by its runtime type, in the order of the checks: maps become
     * nested objects, collections become arrays, plain values go in as they are, an InterviewEvent
     * becomes a nested object, and anything else becomes its toString text.
     */
    private static void put(JSONObject json, String name, Object value) {
        try {
            // A Map turns into a nested JSON object key by key; an empty map gives {}, and a
            // Map<String, Float> such as {left=0.1, top=0.2} becomes {"left":0.1,"top":0.2}.
            if (value instanceof Map) {
                json.put(name, new JSONObject((Map) value));
            } else if (value instanceof Collection) {
                // A collection goes through Gson and is parsed back as a JSONArray, so its items
                // are serialized field by field by Gson; an empty list gives [] rather than
                // dropping the key.
                json.put(name, new JSONArray(new Gson().toJson(value)));
            } else if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
                // A null value removes the key in org.json, so a null argument leaves that name
                // out of the body instead of sending JSON null. A Number that is NaN or infinite
                // makes org.json throw, which ends as the IllegalArgumentException below.
                json.put(name, value);
            } else if (value instanceof InterviewEvent) {
                // An InterviewEvent is the one object type turned into a real nested object,
                // through a Gson round trip to text and back.
                json.put(name, new JSONObject(new Gson().toJson(value)));
            } else {
                // Every other object, including enums such as Status and form or model objects, is
                // sent as its String.valueOf text, that is its toString result rather than its
                // fields.
                json.put(name, String.valueOf(value));
            }
        } catch (JSONException e) {
            // Rethrown unchecked so callers of put need no try block; it surfaces from the public
            // method while the request is being built, before any Observable or Single exists.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Serializes the object once; keys added to json after this call are not in the body.
     */
    private static RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(JSON, json.toString());
    }

    /**
     * Posts {"consent":…,"description":…}; a null description drops that key while consent is
     * always present. The reply is parsed into ResponseSuccess on the stream.
     */
    public Observable<ResponseSuccess> addConsent(String token, boolean consent, String description) {
        JSONObject json = new JSONObject();
        put(json, "consent", consent);
        put(json, "description", description);
        return smileToOnboardService.post(token, "addConsent", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Sends the value under "curp" and parses the reply with ResponseAddCurp rather than the plain
     * success bean.
     */
    public Observable<ResponseAddCurp> addCurp(String token, String curp) {
        JSONObject json = new JSONObject();
        put(json, "curp", curp);
        return smileToOnboardService.post(token, "addCurp", jsonBody(json)).map(ResponseAddCurp::parse);
    }

    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        JSONObject json = new JSONObject();
        put(json, "documentId", documentId);
        return smileToOnboardService.post(token, "addDocumentId", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * notify is always present as a JSON boolean, while email is left out when null.
     */
    public Observable<ResponseSuccess> addEmail(String token, String email, boolean notify) {
        JSONObject json = new JSONObject();
        put(json, "email", email);
        put(json, "notify", notify);
        return smileToOnboardService.post(token, "addEmail", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * The model is none of the types put expands, so the body holds its toString text under
     * "globalWatchlistModel". The raw ResponseBody is returned unparsed, and the caller owns it
     * and must read or close it.
     */
    public Single<ResponseBody> addGlobalWatchlistData(String token, GlobalWatchlistModel globalWatchlistModel) {
        JSONObject json = new JSONObject();
        put(json, "globalWatchlistModel", globalWatchlistModel);
        return smileToOnboardService.postSingle(token, "addGlobalWatchlistData", jsonBody(json));
    }

    public Observable<ResponseSuccess> addName(String token, String fullName) {
        JSONObject json = new JSONObject();
        put(json, "fullName", fullName);
        return smileToOnboardService.post(token, "addName", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * updateUUID is sent as a boolean; the scan result falls to put's last branch and travels as
     * its toString text. dispatch reaches this call with sum 10.
     */
    public Observable<ResponseSuccess> addNfcData(String token, boolean updateUUID, NfcScanResult nfcScanResult) {
        JSONObject json = new JSONObject();
        put(json, "updateUUID", updateUUID);
        put(json, "nfcScanResult", nfcScanResult);
        return smileToOnboardService.post(token, "addNfcData", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> addQrCodeText(String token, String qrCodeText) {
        JSONObject json = new JSONObject();
        put(json, "qrCodeText", qrCodeText);
        return smileToOnboardService.post(token, "addQrCodeText", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Upload call: the file is the whole octet-stream body and the query map stays empty, so no
     * extra parameters are sent. A File body is read when the request is written, so the file must
     * still exist when the stream is subscribed.
     */
    public Observable<ResponseSuccess> addSpeech(String token, File snippetSpeech) {
        Map<String, String> query = new HashMap<>();
        return smileToOnboardService.upload(token, "addSpeech", query, RequestBody.create(OCTET_STREAM, snippetSpeech)).map(ResponseSuccess::parse);
    }

    /**
     * title and consentId are dropped when null, version is always a JSON boolean; dispatch
     * reaches this call with sum 7.
     */
    public Observable<ResponseSuccess> addUserConsent(String token, String title, String consentId, boolean version) {
        JSONObject json = new JSONObject();
        put(json, "title", title);
        put(json, "consentId", consentId);
        put(json, "version", version);
        return smileToOnboardService.post(token, "addUserConsent", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * The two floats are boxed as Float and stored as numbers; a NaN in either throws
     * IllegalArgumentException from put before any request is made. As a Single it ends with one
     * reply or one error.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(String token, String speaker, float descriptionDesc, float text) {
        JSONObject json = new JSONObject();
        put(json, "speaker", speaker);
        put(json, "descriptionDesc", descriptionDesc);
        put(json, "text", text);
        return smileToOnboardService.postSingle(token, "addVoiceConsentFace", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseApproveCustomer> approve(String token, String faceFull) {
        JSONObject json = new JSONObject();
        put(json, "faceFull", faceFull);
        return smileToOnboardService.post(token, "approve", jsonBody(json)).map(ResponseApproveCustomer::parse);
    }

    /**
     * The list becomes a JSON array of strings through Gson, e.g. ["a","b"]; an empty list still
     * sends [] and only a null list drops the key.
     */
    public Observable<ResponseAttachFlow> attachFlow(String token, List<String> descriptionFlowId, boolean bodyFlowId) {
        JSONObject json = new JSONObject();
        put(json, "descriptionFlowId", descriptionFlowId);
        put(json, "bodyFlowId", bodyFlowId);
        return smileToOnboardService.post(token, "attachFlow", jsonBody(json)).map(ResponseAttachFlow::parse);
    }

    public Observable<ResponseSuccess> bankAccountLogin(String token, String urlId, String descriptionIn, String urlIn) {
        JSONObject json = new JSONObject();
        put(json, "urlId", urlId);
        put(json, "descriptionIn", descriptionIn);
        put(json, "urlIn", urlIn);
        return smileToOnboardService.post(token, "bankAccountLogin", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * The channel is outside put's special cases, so its toString text is sent next to the code.
     */
    public Observable<ResponseSuccess> compareOtp(String token, String code, OtpCommunicationChannel channel) {
        JSONObject json = new JSONObject();
        put(json, "code", code);
        put(json, "channel", channel);
        return smileToOnboardService.post(token, "compareOtp", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Routed to the video conference service as a Single and parsed with fromResponseBody instead
     * of a parse method.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String token, String customerId) {
        JSONObject json = new JSONObject();
        put(json, "customerId", customerId);
        return videoConferenceService.postSingle(token, "createOpenTokSession", jsonBody(json)).map(ResponseCreateSession::fromResponseBody);
    }

    public Observable<ResponseDecryptedData> decrypt(String token, String descriptionId) {
        JSONObject json = new JSONObject();
        put(json, "descriptionId", descriptionId);
        return smileToOnboardService.post(token, "decrypt", jsonBody(json)).map(ResponseDecryptedData::parse);
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String smsValue) {
        JSONObject json = new JSONObject();
        put(json, "smsValue", smsValue);
        return smileToOnboardService.post(token, "deleteCustomer", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> deleteUser(String token, String businessId) {
        JSONObject json = new JSONObject();
        put(json, "businessId", businessId);
        return smileToOnboardService.post(token, "deleteUser", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Sent with a null token: the customerHandler value in the body is the only input.
     */
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String customerHandler) {
        JSONObject json = new JSONObject();
        put(json, "customerHandler", customerHandler);
        return smileToOnboardService.post(null, "fetchAllFlows", jsonBody(json)).map(ResponseFetchAllFlows::parse);
    }

    /**
     * Sends an empty object {}; the token is the only per-call input. dispatch reaches this call
     * with sum 14.
     */
    public Observable<ResponseFlowIndexes> fetchFlowIndexes(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "fetchFlowIndexes", jsonBody(json)).map(ResponseFlowIndexes::parse);
    }

    /**
     * Empty body; the reply is parsed by ResponseIdSummary.fromResponse.
     */
    public Observable<ResponseIdSummary> fetchIdSummary(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "fetchIdSummary", jsonBody(json)).map(ResponseIdSummary::fromResponse);
    }

    /**
     * Needs neither token nor values: a null token and an empty object.
     */
    public Observable<ResponseRegions> fetchRegions() {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(null, "fetchRegions", jsonBody(json)).map(ResponseRegions::parse);
    }

    /**
     * page and size go in as integers, e.g. page 0 and size 20 give "page":0,"size":20, and a null
     * query is dropped. Workflow.parse turns the one reply into a whole List.
     */
    public Observable<List<Workflow>> fetchWorkflows(String apiKey, int page, int size, String query) {
        JSONObject json = new JSONObject();
        put(json, "apiKey", apiKey);
        put(json, "page", page);
        put(json, "size", size);
        put(json, "query", query);
        return smileToOnboardService.post(null, "fetchWorkflows", jsonBody(json)).map(Workflow::parse);
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "finishOnboarding", jsonBody(json)).map(ResponseFinishOnboarding::parse);
    }

    /**
     * Goes through the video conference service though it takes only the token and an empty body.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode(String token) {
        JSONObject json = new JSONObject();
        return videoConferenceService.post(token, "generateInterviewCode", jsonBody(json)).map(ResponseGenerateInterviewCode::parse);
    }

    /**
     * No token is passed; the interview id and interview token ride in the body instead, and the
     * Single yields the parsed upload url bean.
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(String interviewId, String interviewToken) {
        JSONObject json = new JSONObject();
        put(json, "interviewId", interviewId);
        put(json, "interviewToken", interviewToken);
        return videoConferenceService.postSingle(null, "generateSessionRecordingUploadUrl", jsonBody(json)).map(ResponseGenerateSessionRecordingUrl::fromResponse);
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "generateVideoSelfieUrl", jsonBody(json)).map(ResponseGenerateVideoSelfieUrl::parse);
    }

    /**
     * A null langCode or consentVersion is left out of the body; dispatch reaches this call with
     * sum 0 and three string slots.
     */
    public Single<ResponseCombinedConsent> getCombinedConsent(String token, String langCode, String consentVersion) {
        JSONObject json = new JSONObject();
        put(json, "langCode", langCode);
        put(json, "consentVersion", consentVersion);
        return smileToOnboardService.postSingle(token, "getCombinedConsent", jsonBody(json)).map(ResponseCombinedConsent::parse);
    }

    /**
     * Queue position calls use the video conference service; fromBody builds the bean from the raw
     * reply.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token, String uuid) {
        JSONObject json = new JSONObject();
        put(json, "uuid", uuid);
        return videoConferenceService.post(token, "getCustomerInterviewPosition", jsonBody(json)).map(ResponseGetCustomerQueuePosition::fromBody);
    }

    /**
     * The form is sent as its toString text under "form", not as nested fields.
     */
    public Observable<ResponseEKYB> getEkyb(String token, EKYBForm form) {
        JSONObject json = new JSONObject();
        put(json, "form", form);
        return smileToOnboardService.post(token, "getEkyb", jsonBody(json)).map(ResponseEKYB::parse);
    }

    /**
     * The identity token goes in the body as "tokenIdentity" while the service token argument is
     * null; the form again travels as toString text.
     */
    public Observable<ResponseEKYC> getEkyc(String tokenIdentity, EKYCForm form) {
        JSONObject json = new JSONObject();
        put(json, "tokenIdentity", tokenIdentity);
        put(json, "form", form);
        return smileToOnboardService.post(null, "getEkyc", jsonBody(json)).map(ResponseEKYC::parse);
    }

    /**
     * Returns the raw reply unparsed; the subscriber owns each ResponseBody and must read or close
     * it. dispatch reaches this call with sum 8.
     */
    public Observable<ResponseBody> getEventsSignature(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "getEventsSignature", jsonBody(json));
    }

    /**
     * The one string value goes under the literal key "str".
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String token, String str) {
        JSONObject json = new JSONObject();
        put(json, "str", str);
        return smileToOnboardService.post(token, "getExternalScreenshotUploadUrl", jsonBody(json)).map(ResponseExternalScreenGenerateUploadUrl::fromBody);
    }

    public Observable<ResponseFinished> getFinishedStatus(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "getFinishedStatus", jsonBody(json)).map(ResponseFinished::parse);
    }

    /**
     * The public key comes back as a raw body in a Single; reading it is left to the caller.
     */
    public Single<ResponseBody> getPublicKeyE2EE(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.postSingle(token, "getPublicKeyE2EE", jsonBody(json));
    }

    /**
     * arg2 is sent as an integer and arg3 as a boolean, under those literal key names.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String token, int arg2, boolean arg3) {
        JSONObject json = new JSONObject();
        put(json, "arg2", arg2);
        put(json, "arg3", arg3);
        return smileToOnboardService.post(token, "getQuestionAndAnswer", jsonBody(json)).map(ResponseVideoSelfieQuestions::parse);
    }

    public Observable<ResponseResults> getResults(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "getResults", jsonBody(json)).map(ResponseResults::parse);
    }

    /**
     * Same reply bean as getFinishedStatus under a different call name, so both results can be
     * handled alike.
     */
    public Observable<ResponseFinished> isManualCorrectionFinished(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "isManualCorrectionFinished", jsonBody(json)).map(ResponseFinished::parse);
    }

    public Observable<ResponseSuccess> processAddressStatement(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "processAddressStatement", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseAntifraud> processAntifraud(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "processAntifraud", jsonBody(json)).map(ResponseAntifraud::parse);
    }

    public Observable<ResponseSuccess> processCustomWatchlist(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "processCustomWatchlist", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * matchType falls to put's last branch and is sent as toString text; registryCandidate is a
     * boolean. dispatch reaches this call with sum 19.
     */
    public Single<ResponseProcessFace> processFace(String token, FaceMatch.MatchType matchType, boolean registryCandidate) {
        JSONObject json = new JSONObject();
        put(json, "matchType", matchType);
        put(json, "registryCandidate", registryCandidate);
        return smileToOnboardService.postSingle(token, "processFace", jsonBody(json)).map(ResponseProcessFace::fromResponse);
    }

    /**
     * Uses the same parser as processFace but returns an Observable and sends only the
     * waitUntilFinish flag.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(String token, boolean waitUntilFinish) {
        JSONObject json = new JSONObject();
        put(json, "waitUntilFinish", waitUntilFinish);
        return smileToOnboardService.post(token, "processFaceVideoSelfie", jsonBody(json)).map(ResponseProcessFace::fromResponse);
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "processGovernmentValidation", jsonBody(json)).map(ResponseGovernmentValidation::parse);
    }

    public Observable<ResponseSuccess> processLaborHistory(String token, String laborType) {
        JSONObject json = new JSONObject();
        put(json, "laborType", laborType);
        return smileToOnboardService.post(token, "processLaborHistory", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> processPaymentProof(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "processPaymentProof", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Resumes without a token: the three ids are the whole body and any null id is dropped. The
     * result uses the same bean and parser as startOnboarding.
     */
    public Observable<ResponseOnboardingStart> resumeOnboarding(String interviewId, String externalId, String externalCustomerId) {
        JSONObject json = new JSONObject();
        put(json, "interviewId", interviewId);
        put(json, "externalId", externalId);
        put(json, "externalCustomerId", externalCustomerId);
        return smileToOnboardService.post(null, "resumeOnboarding", jsonBody(json)).map(ResponseOnboardingStart::fromBody);
    }

    /**
     * deviceStatus is sent as its toString text and refreshSession as a boolean; dispatch reaches
     * this call with sum 21.
     */
    public Observable<ResponseSuccess> sendDeviceStats(String token, Status deviceStatus, boolean refreshSession) {
        JSONObject json = new JSONObject();
        put(json, "deviceStatus", deviceStatus);
        put(json, "refreshSession", refreshSession);
        return smileToOnboardService.post(token, "sendDeviceStats", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Uploads the scan bytes with type, tag and dpi as query strings. String.valueOf turns a null
     * type or tag into the text "null" rather than omitting it, and dpi 300 becomes "300". The
     * file body is wrapped so the listener sees upload progress as bytes are written.
     */
    public Observable<ResponseSuccess> sendDocumentScan(String token, DocumentType type, File documentFile, String tag, UploadProgressRequestBody.UploadProgressListener progressListener, int dpi) {
        Map<String, String> query = new HashMap<>();
        query.put("type", String.valueOf(type));
        query.put("tag", String.valueOf(tag));
        query.put("dpi", String.valueOf(dpi));
        return smileToOnboardService.upload(token, "sendDocumentScan", query, new UploadProgressRequestBody(RequestBody.create(OCTET_STREAM, documentFile), progressListener, false)).map(ResponseSuccess::parse);
    }

    /**
     * The event becomes a nested JSON object through Gson, the one object type put expands this
     * way.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(String token, InterviewEvent event) {
        JSONObject json = new JSONObject();
        put(json, "event", event);
        return videoConferenceService.post(token, "sendEvent", jsonBody(json)).map(ResponseInterviewEventsSingle::fromBody);
    }

    /**
     * The list passes through Gson into a JSON array of event objects; the reply is a plain
     * success bean.
     */
    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        JSONObject json = new JSONObject();
        put(json, "events", events);
        return videoConferenceService.post(token, "sendEvents", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Coordinates are stored as JSON numbers, and a NaN latitude or longitude throws from put.
     * Each null address part is left out, so the body may lack any of the nine text keys.
     */
    public Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude, String province, String state, String suburb, String city, String street, String zip, String neighborhood, String buildingNumber, String roofType) {
        JSONObject json = new JSONObject();
        put(json, "latitude", latitude);
        put(json, "longitude", longitude);
        put(json, "province", province);
        put(json, "state", state);
        put(json, "suburb", suburb);
        put(json, "city", city);
        put(json, "street", street);
        put(json, "zip", zip);
        put(json, "neighborhood", neighborhood);
        put(json, "buildingNumber", buildingNumber);
        put(json, "roofType", roofType);
        return smileToOnboardService.post(token, "sendGeolocation", jsonBody(json)).map(ResponseGeolocation::fromBody);
    }

    /**
     * status falls to put's last branch and is sent as its toString text.
     */
    public Observable<ResponseSuccess> sendMotionStatus(String token, Status status) {
        JSONObject json = new JSONObject();
        put(json, "status", status);
        return smileToOnboardService.post(token, "sendMotionStatus", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendOtp(String token, OtpCommunicationChannel channel) {
        JSONObject json = new JSONObject();
        put(json, "channel", channel);
        return smileToOnboardService.post(token, "sendOtp", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Signature upload: empty query map, file bytes wrapped for progress reporting with the same
     * false flag as sendDocumentScan.
     */
    public Observable<ResponseSuccess> sendSignature(String token, File signature, UploadProgressRequestBody.UploadProgressListener progressListener) {
        Map<String, String> query = new HashMap<>();
        return smileToOnboardService.upload(token, "sendSignature", query, new UploadProgressRequestBody(RequestBody.create(OCTET_STREAM, signature), progressListener, false)).map(ResponseSuccess::parse);
    }

    /**
     * Only the token and an empty body; dispatch reaches this call with sum 22.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "sendUnsafeEnvironment", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * optionalToken goes in the body and is dropped when null, while token is passed to the
     * service as usual.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String token, String frameFileName, String optionalToken) {
        JSONObject json = new JSONObject();
        put(json, "frameFileName", frameFileName);
        put(json, "optionalToken", optionalToken);
        return smileToOnboardService.post(token, "sendZoomedFrame", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * This and setManualSelfieCheckNeeded send the same "visible" key and differ only in the call
     * name.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(String token, boolean visible) {
        JSONObject json = new JSONObject();
        put(json, "visible", visible);
        return smileToOnboardService.post(token, "setManualIdCheckNeeded", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean visible) {
        JSONObject json = new JSONObject();
        put(json, "visible", visible);
        return smileToOnboardService.post(token, "setManualSelfieCheckNeeded", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * The request object is sent as its toString text under "body", not as nested fields.
     */
    public Single<ResponseSuccess> signCombinedConsent(String token, SendCombinedConsentRequest body) {
        JSONObject json = new JSONObject();
        put(json, "body", body);
        return smileToOnboardService.postSingle(token, "signCombinedConsent", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Starts with no token: the client id and key go in the body, and the document types map
     * becomes a nested object, e.g. {"a":"b"} stays an object rather than text.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String apiClientId, String apiKey, Map<String, String> selectedDocTypes, String clientUserId, String ocrVersion) {
        JSONObject json = new JSONObject();
        put(json, "apiClientId", apiClientId);
        put(json, "apiKey", apiKey);
        put(json, "selectedDocTypes", selectedDocTypes);
        put(json, "clientUserId", clientUserId);
        put(json, "ocrVersion", ocrVersion);
        return smileToOnboardService.post(null, "startOnboarding", jsonBody(json)).map(ResponseOnboardingStart::fromBody);
    }

    /**
     * Sent on the video conference service; dispatch reaches it with sum 15, using args[1] to
     * args[4] as token, step, session id and the second token.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String token, String step, String sessionId, String tokboxToken) {
        JSONObject json = new JSONObject();
        put(json, "step", step);
        put(json, "sessionId", sessionId);
        put(json, "tokboxToken", tokboxToken);
        return videoConferenceService.postSingle(token, "startOpenTokStreamRecording", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * scanType is the only body value; dispatch reaches this call with sum 9.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String scanType) {
        JSONObject json = new JSONObject();
        put(json, "scanType", scanType);
        return videoConferenceService.postSingle(token, "stopOpenTokStreamRecording", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * formDataJson is put as a String, so the body carries it as an escaped string, not a nested
     * object: {"a":1} arrives as "{\"a\":1}".
     */
    public Single<ResponseSuccess> submitDynamicForm(String token, String formDataJson, String docId, String interviewId) {
        JSONObject json = new JSONObject();
        put(json, "formDataJson", formDataJson);
        put(json, "docId", docId);
        put(json, "interviewId", interviewId);
        return smileToOnboardService.postSingle(token, "submitDynamicForm", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * No token; the key is the only query value, and a null key becomes the text "null". The raw
     * body is returned for the caller to read and close.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String key, File file) {
        Map<String, String> query = new HashMap<>();
        query.put("key", String.valueOf(key));
        return smileToOnboardService.upload(null, "uploadExternalScreenshot", query, RequestBody.create(OCTET_STREAM, file));
    }

    /**
     * Single form of the same upload shape under the uploadVideo call; dispatch reaches it with
     * sum 6, args[1] as the key and args[2] as the file.
     */
    public Single<ResponseBody> uploadVideo(String key, File file) {
        Map<String, String> query = new HashMap<>();
        query.put("key", String.valueOf(key));
        return smileToOnboardService.uploadSingle(null, "uploadVideo", query, RequestBody.create(OCTET_STREAM, file));
    }

    /**
     * The value goes under "rfc" and the Single is parsed into ResponseValidateRfc.
     */
    public Single<ResponseValidateRfc> validateRfc(String token, String rfc) {
        JSONObject json = new JSONObject();
        put(json, "rfc", rfc);
        return smileToOnboardService.postSingle(token, "validateRfc", jsonBody(json)).map(ResponseValidateRfc::parse);
    }

    /**
     * Checked on the video conference service; the code goes in the body.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String token, String interviewCode) {
        JSONObject json = new JSONObject();
        put(json, "interviewCode", interviewCode);
        return videoConferenceService.post(token, "verifyInterviewCode", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * The image travels as the given string under "imageFile"; the front and back variants differ
     * only in call name, and the Ocr variants only in returning the plain success bean.
     */
    public Observable<ResponseCompareId> videoSelfieCompareBackId(String token, String imageFile) {
        JSONObject json = new JSONObject();
        put(json, "imageFile", imageFile);
        return smileToOnboardService.post(token, "videoSelfieCompareBackId", jsonBody(json)).map(ResponseCompareId::parse);
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String token, String imageFile) {
        JSONObject json = new JSONObject();
        put(json, "imageFile", imageFile);
        return smileToOnboardService.post(token, "videoSelfieCompareBackIdOcr", jsonBody(json)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String token, String imageFile) {
        JSONObject json = new JSONObject();
        put(json, "imageFile", imageFile);
        return smileToOnboardService.post(token, "videoSelfieCompareFrontId", jsonBody(json)).map(ResponseCompareId::parse);
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String token, String imageFile) {
        JSONObject json = new JSONObject();
        put(json, "imageFile", imageFile);
        return smileToOnboardService.post(token, "videoSelfieCompareFrontIdOcr", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Six text values; any null part, such as an absent second name, is left out of the body.
     */
    public Observable<ResponseAddCurpV2> addCurpV2(String token, String curp, String firstName, String secondName, String firstSurname, String secondSurname, String issuingCountry) {
        JSONObject json = new JSONObject();
        put(json, "curp", curp);
        put(json, "firstName", firstName);
        put(json, "secondName", secondName);
        put(json, "firstSurname", firstSurname);
        put(json, "secondSurname", secondSurname);
        put(json, "issuingCountry", issuingCountry);
        return smileToOnboardService.post(token, "addCurpV2", jsonBody(json)).map(ResponseAddCurpV2::parse);
    }

    /**
     * Queue entry on the video conference service, parsed with fromResponse.
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String token, String interviewHandle) {
        JSONObject json = new JSONObject();
        put(json, "interviewHandle", interviewHandle);
        return videoConferenceService.post(token, "addCustomerToInterviewQueue", jsonBody(json)).map(ResponseAddToQueue::fromResponse);
    }

    /**
     * Same body and parser as fetchOcrData; only the call name differs.
     */
    public Observable<ResponseOCRData> getOcrData(String token, boolean withDetails) {
        JSONObject json = new JSONObject();
        put(json, "withDetails", withDetails);
        return smileToOnboardService.post(token, "getOcrData", jsonBody(json)).map(ResponseOCRData::parse);
    }

    public Observable<ResponseOCRData> fetchOcrData(String token, boolean withDetails) {
        JSONObject json = new JSONObject();
        put(json, "withDetails", withDetails);
        return smileToOnboardService.post(token, "fetchOcrData", jsonBody(json)).map(ResponseOCRData::parse);
    }

    /**
     * No token; the reply is returned raw for the caller to read and close.
     */
    public Observable<ResponseBody> getBlocklistTemplates(String blocklistKey) {
        JSONObject json = new JSONObject();
        put(json, "blocklistKey", blocklistKey);
        return smileToOnboardService.post(null, "getBlocklistTemplates", jsonBody(json));
    }

    /**
     * The image string goes under "base64Image", the coordinates map becomes a nested object of
     * numbers, and frontCamera is a boolean.
     */
    public Observable<ResponseAddFace> addFace(String token, String image, Map<String, Float> faceCoordinates, boolean frontCamera) {
        JSONObject json = new JSONObject();
        put(json, "base64Image", image);
        put(json, "faceCoordinates", faceCoordinates);
        put(json, "frontCamera", frontCamera);
        return smileToOnboardService.post(token, "addFace", jsonBody(json)).map(ResponseAddFace::parse);
    }

    /**
     * Uses the same addFace call but sends a captureType key, as toString text, in place of
     * frontCamera.
     */
    public Observable<ResponseAddFace> addFaceWithCaptureType(String token, String image, Map<String, Float> faceCoordinates, CaptureType captureType) {
        JSONObject json = new JSONObject();
        put(json, "base64Image", image);
        put(json, "faceCoordinates", faceCoordinates);
        put(json, "captureType", captureType);
        return smileToOnboardService.post(token, "addFace", jsonBody(json)).map(ResponseAddFace::parse);
    }

    /**
     * Empty body; dispatch reaches this call with sum 5.
     */
    public Observable<ResponseAddNOM151Archive> addNOM151Archive(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "addNOM151Archive", jsonBody(json)).map(ResponseAddNOM151Archive::parse);
    }

    /**
     * No token; the reply goes through parseFlow, which fails the stream when no flow can be read.
     */
    public Observable<Flow> fetchFlow(String flowId, String clientId) {
        JSONObject json = new JSONObject();
        put(json, "flowId", flowId);
        put(json, "clientId", clientId);
        return smileToOnboardService.post(null, "fetchFlow", jsonBody(json)).map(RemoteDataSource::parseFlow);
    }

    /**
     * Parsed by parseFeatureConfig, which accepts either a bare array or an object holding
     * "features".
     */
    public Observable<List<ResponseFeatureConfig>> fetchFeatureConfig(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "fetchFeatureConfig", jsonBody(json)).map(RemoteDataSource::parseFeatureConfig);
    }

    /**
     * The token is the last parameter here but is still handed to the service as the token; it is
     * not in the body.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String interviewId, String templateType, String templateOrigin, String token) {
        JSONObject json = new JSONObject();
        put(json, "interviewId", interviewId);
        put(json, "templateType", templateType);
        put(json, "templateOrigin", templateOrigin);
        return smileToOnboardService.post(token, "getFaceTemplate", jsonBody(json)).map(ResponseFaceTemplate::parse);
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "getPaymentProofInfo", jsonBody(json)).map(ResponsePaymentProofInfo::parse);
    }

    public Observable<ResponseWorkflowInfo> getWorkflowInfo(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "getWorkflowInfo", jsonBody(json)).map(ResponseWorkflowInfo::parse);
    }

    /**
     * No token; the customer UUID in the body is the only input.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String customerUUID) {
        JSONObject json = new JSONObject();
        put(json, "customerUUID", customerUUID);
        return smileToOnboardService.post(null, "initFaceAuth", jsonBody(json)).map(ResponseInitFaceAuth::parse);
    }

    /**
     * Face login without a token; faceTag is a long stored as a JSON number and the coordinate map
     * becomes a nested object. parseFaceLogin fills missing fields with false or null.
     */
    public Single<ResponseFaceLogin> loginFaceOneToN(String scaleFaces, String selfie, Map<String, Float> perCoordinates, boolean showMultipleFaceErrorMessage, String faceAuthMode, long faceTag) {
        JSONObject json = new JSONObject();
        put(json, "scaleFaces", scaleFaces);
        put(json, "selfie", selfie);
        put(json, "perCoordinates", perCoordinates);
        put(json, "showMultipleFaceErrorMessage", showMultipleFaceErrorMessage);
        put(json, "faceAuthMode", faceAuthMode);
        put(json, "faceTag", faceTag);
        return smileToOnboardService.postSingle(null, "loginFaceOneToN", jsonBody(json)).map(RemoteDataSource::parseFaceLogin);
    }

    /**
     * Like loginFaceOneToN but tied to one customer by UUID and workflow execution key; the same
     * parser builds the result.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(String customerUUID, String workflowExecutionKey, Map<String, Float> perCoordinates, String selfie, boolean showMultipleFaceErrorMessage, String faceAuthMode, long faceTag) {
        JSONObject json = new JSONObject();
        put(json, "customerUUID", customerUUID);
        put(json, "workflowExecutionKey", workflowExecutionKey);
        put(json, "perCoordinates", perCoordinates);
        put(json, "selfie", selfie);
        put(json, "showMultipleFaceErrorMessage", showMultipleFaceErrorMessage);
        put(json, "faceAuthMode", faceAuthMode);
        put(json, "faceTag", faceTag);
        return smileToOnboardService.postSingle(null, "loginFaceOneToOne", jsonBody(json)).map(RemoteDataSource::parseFaceLogin);
    }

    /**
     * queueName is dropped when null while waitUntilFinish is always sent.
     */
    public Observable<ResponseSuccess> processId(String token, String queueName, boolean waitUntilFinish) {
        JSONObject json = new JSONObject();
        put(json, "queueName", queueName);
        put(json, "waitUntilFinish", waitUntilFinish);
        return smileToOnboardService.post(token, "processId", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * The reply content is not read: the body is closed and an empty ResponseMedicalDoc is
     * emitted, so only success or error carries meaning.
     */
    public Observable<ResponseMedicalDoc> processMedicalDoc(String token) {
        JSONObject json = new JSONObject();
        return smileToOnboardService.post(token, "processMedicalDoc", jsonBody(json)).map(body -> {
            // Closing here releases the response, since nothing else holds this ResponseBody after
            // the map.
            body.close();
            return new ResponseMedicalDoc();
        });
    }

    /**
     * Copies four getters into flat keys; a null fingerprint throws NullPointerException while the
     * request is built, and a null getter result drops its key.
     */
    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String token, DeviceFingerprint fingerprint) {
        JSONObject json = new JSONObject();
        put(json, "fingerprint", fingerprint.getFingerprint());
        put(json, "manufacturer", fingerprint.getManufacturer());
        put(json, "model", fingerprint.getModel());
        put(json, "osVersion", fingerprint.getOsVersion());
        return smileToOnboardService.post(token, "sendDeviceInfo", jsonBody(json)).map(ResponseDeviceFingerprint::parse);
    }

    /**
     * A fresh empty object is the whole body; Gson reads the reply into ResponseWorkflowNode.
     */
    public Observable<ResponseWorkflowNode> getWorkflowRootNode(String token) {
        return smileToOnboardService.post(token, "getWorkflowRootNode", jsonBody(new JSONObject())).map(RemoteDataSource::parseWorkflowNode);
    }

    /**
     * Same shape as getWorkflowRootNode under a different call name.
     */
    public Observable<ResponseWorkflowNode> processWorkflowNode(String token) {
        return smileToOnboardService.post(token, "processWorkflowNode", jsonBody(new JSONObject())).map(RemoteDataSource::parseWorkflowNode);
    }

    /**
     * Flattens the model into six keys plus isFront; a field the model leaves null is omitted, so
     * the body may hold as little as {"isFront":true}.
     */
    public Observable<ResponseSuccess> sendIdInfo(String token, IdInfoModel model, boolean isFront) {
        JSONObject json = new JSONObject();
        put(json, "fullName", model.getFullName());
        put(json, "dateOfBirth", model.getDateOfBirth());
        put(json, "sex", model.getSex());
        put(json, "address", model.getAddress());
        put(json, "documentNumber", model.getDocumentNumber());
        put(json, "expiryDate", model.getExpiryDate());
        put(json, "isFront", isFront);
        return smileToOnboardService.post(token, "sendIdInfo", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * All six floats become JSON numbers, and NaN throws from put; detectionData is sent as
     * toString text and the last parameter is written under "faceAuthMode".
     */
    public Observable<ResponseSuccess> insertLivenessStat(String token, float key1, float value1, float x, float y, float frameTs, float density, FaceProcessingUtils.DetectionData detectionData, String deviceType, String customerImage, SelfieScan.FaceAuthMode reportReference) {
        JSONObject json = new JSONObject();
        put(json, "key1", key1);
        put(json, "value1", value1);
        put(json, "x", x);
        put(json, "y", y);
        put(json, "frameTs", frameTs);
        put(json, "density", density);
        put(json, "detectionData", detectionData);
        put(json, "deviceType", deviceType);
        put(json, "customerImage", customerImage);
        put(json, "faceAuthMode", reportReference);
        return smileToOnboardService.post(token, "insertLivenessStat", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Values go under their parameter names as keys, including "b" and "index"; facemesh is sent
     * as toString text and the last parameter under "faceAuthMode".
     */
    public Single<ResponseSuccess> updateLivenessStat(String token, String before, float previewWidth, float previewHeight, float displayWidth, float displayHeight, FaceProcessingUtils.DetectionData facemesh, String index, boolean b, float widthRatioVersion, SelfieScan.FaceAuthMode after) {
        JSONObject json = new JSONObject();
        put(json, "before", before);
        put(json, "previewWidth", previewWidth);
        put(json, "previewHeight", previewHeight);
        put(json, "displayWidth", displayWidth);
        put(json, "displayHeight", displayHeight);
        put(json, "facemesh", facemesh);
        put(json, "index", index);
        put(json, "b", b);
        put(json, "widthRatioVersion", widthRatioVersion);
        put(json, "faceAuthMode", after);
        return smileToOnboardService.postSingle(token, "updateLivenessStat", jsonBody(json)).map(ResponseSuccess::parse);
    }

    /**
     * Front side: delegates to the private overload with the call name "addFront".
     */
    public Observable<ResponseIdScan> uploadIdScan(String token, UploadIdScanRequest request) {
        return uploadIdScan(token, "addFront", request);
    }

    /**
     * Back side: the same upload as the front, under "addBack".
     */
    public Observable<ResponseIdScan> sendBackIdScan(String token, UploadIdScanRequest request) {
        return uploadIdScan(token, "addBack", request);
    }

    /**
     * Builds one ID side upload: the request's metadata goes in the query, its file in the body,
     * and the reply is read by parseIdScan.
     */
    private Observable<ResponseIdScan> uploadIdScan(String token, String call, UploadIdScanRequest request) {
        Map<String, String> query = new HashMap<>();
        // category, captureType and requestId are always present; a null among them is sent as the
        // text "null".
        query.put("category", String.valueOf(request.getCategory()));
        query.put("captureType", String.valueOf(request.getCaptureType()));
        query.put("requestId", String.valueOf(request.getRequestId()));
        // glare is the one optional value: when null it is left out of the query instead of being
        // sent as "null".
        if (request.getGlare() != null) {
            query.put("glare", String.valueOf(request.getGlare()));
        }
        RequestBody file = RequestBody.create(OCTET_STREAM, request.getFile());
        // Without a listener the file body is sent as is; with one it is wrapped so progress is
        // reported.
        RequestBody body = request.getProgressListener() == null ? file
                : new UploadProgressRequestBody(file, request.getProgressListener(), false);
        return smileToOnboardService.upload(token, call, query, body).map(RemoteDataSource::parseIdScan);
    }

    /**
     * Reads the whole reply as text; Flow.parseFlowOrNull returns null when no flow is found, and
     * that null is turned into an error.
     */
    private static Flow parseFlow(ResponseBody responseBody) throws java.io.IOException, JSONException {
        Flow flow = Flow.parseFlowOrNull(new JSONObject(responseBody.string()));
        if (flow == null) {
            // Throwing inside map makes RxJava deliver this as onError, so subscribers never
            // receive a null Flow.
            throw new JSONException("fetchFlow: the reply holds no flow id");
        }
        return flow;
    }

    private static ResponseWorkflowNode parseWorkflowNode(ResponseBody responseBody) throws java.io.IOException {
        // Gson fills the fields it finds in the reply; missing ones keep their default values.
        return new Gson().fromJson(responseBody.string(), ResponseWorkflowNode.class);
    }

    private static List<ResponseFeatureConfig> parseFeatureConfig(ResponseBody responseBody) throws java.io.IOException, JSONException {
        String body = responseBody.string();
        // Accepts two reply shapes: a body whose trimmed text starts with "[" is the list itself,
        // otherwise the list is read from "features". An object without that key gives a null
        // array.
        JSONArray array = body.trim().startsWith("[") ? new JSONArray(body) : new JSONObject(body).optJSONArray("features");
        List<ResponseFeatureConfig> configs = new ArrayList<>();
        // The null check covers the missing "features" case, so {} yields an empty list rather
        // than an error.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // enabled defaults to false when absent, but a missing "feature" throws JSONException
            // and fails the whole list. Example:
            // [{"feature":"f1"},{"feature":"f2","enabled":true}] gives two configs, the first
            // disabled.
            configs.add(new ResponseFeatureConfig(item.optBoolean("enabled", false), item.getString("feature")));
        }
        return configs;
    }

    private static ResponseFaceLogin parseFaceLogin(ResponseBody responseBody) throws java.io.IOException, JSONException {
        // A reply that is not a JSON object throws JSONException, which fails the Single.
        JSONObject json = new JSONObject(responseBody.string());
        // Every field is optional: faceMatch falls back to false and each id or token to null.
        return new ResponseFaceLogin(
                json.optBoolean("faceMatch", false),
                optString(json, "customerId"),
                optString(json, "interviewId"),
                optString(json, "interviewToken"),
                optString(json, "token"),
                optString(json, "transactionId"));
    }

    private static ResponseIdScan parseIdScan(ResponseBody responseBody) throws java.io.IOException, JSONException {
        JSONObject json = new JSONObject(responseBody.string());
        // Missing scores fall back to zero and missing flags to false, so a reply {} gives a bean
        // of zeros, falses and null texts.
        return new ResponseIdScan(
                json.optBoolean("classification", false),
                json.optBoolean("readability", false),
                json.optInt("glare", 0),
                json.optInt("sharpness", 0),
                json.optDouble("shadow", 0.0),
                optString(json, "label"),
                optString(json, "details"),
                optString(json, "idType"),
                optString(json, "issueName"),
                json.optInt("issueYear", 0),
                optString(json, "countryCode"),
                null);
    }

    /**
     * Maps both a missing key and an explicit JSON null to Java null; without the isNull test,
     * org.json can return the text "null" for a JSON null value.
     */
    private static String optString(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name, null);
    }
}
