package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import androidx.core.util.Pair;
import cm0.o_2;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import wl0.a0_2;
import wl0.e0_2;
import wl0.r_2;
import wl0.w_2;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that steer the obfuscated control flow.
    private static int controlFlowState;
    /**
     * Every update adds a positive constant to a non-negative value and takes % 128, so both
     * counters always stay in 0..127.
     */
    private static int controlFlowCounter;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final boolean debugEnabled;

    private int retryCount;
    private int statusCode;

    /**
     * This only fills in ID results when no front result is stored yet. An existing front result
     * is left as is, and the summary is passed through unchanged.
     */
    private Pair processIdSummary(Pair pair) throws Exception {
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary responseIdSummary = (ResponseIdSummary) pair.second;
        if (idFrontResult == null) {
            int step = (controlFlowCounter + 101) % 128;
            controlFlowState = step;
            if (responseIdSummary != null) {
                step += 125;
                controlFlowCounter = step % 128;
                AddResult frontResult = responseIdSummary.getFrontResult();
                AddResult backResult = (AddResult) ResponseIdSummary.dispatch(new Object[]{responseIdSummary},
                        -1246672678, 1246672678, System.identityHashCode(responseIdSummary));
                IdScanResult backIdScanResult = null;
                if (frontResult != null) {
                    int nextStep = controlFlowCounter + 85;
                    controlFlowState = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult, responseIdSummary.isOneSided());
                        throw null;
                    }
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult, responseIdSummary.isOneSided());
                }
                // The back side is stored only for two-sided documents that came back with a back
                // result. One-sided summaries never produce a back result here.
                if (!responseIdSummary.isOneSided() && backResult != null) {
                    backIdScanResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(backResult, responseIdSummary.isOneSided());
                }
                if (idFrontResult != null) {
                    int nextStep = controlFlowState + 119;
                    controlFlowCounter = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        persistIdFrontResult(idFrontResult);
                        int trap = 69 / 0;
                    } else {
                        persistIdFrontResult(idFrontResult);
                    }
                }
                if (backIdScanResult != null) {
                    persistIdBackResult(backIdScanResult);
                }
            } else {
                // With no summary, a placeholder front result with scanStatus -1 is stored. Later
                // reads then get a non-null front result and can detect the failed summary by that
                // status.
                IdScanResult tempIdScanResult = new IdScanResult();
                tempIdScanResult.scanStatus = -1;
                persistIdFrontResult(tempIdScanResult);
            }
        }
        // A new Pair is built with the same summary. The first element is cast to IdProcessResult,
        // so the incoming pair must hold that type there.
        return new Pair<>((IdProcessResult) pair.first, responseIdSummary);
    }

    /**
     * The auth status is accepted so this fits as a step after onboarding start, but only
     * sendUnsafeEnvironment's result is returned.
     */
    private w_2 sendUnsafeEnvironmentStep(ResponseOnboardingStart responseAuthStatus) throws Exception {
        controlFlowState = (controlFlowCounter + 109) % 128;
        r_2<ResponseSuccess> response = sendUnsafeEnvironment();
        int step = controlFlowState + 3;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 91 / 0;
        }
        return response;
    }

    /**
     * The first flag is passed through to sendDeviceStats unchanged. The auth status only places
     * this step in the chain.
     */
    private w_2 sendDeviceStatsStep(Status stats, boolean first, ResponseOnboardingStart responseAuthStatus)
            throws Exception {
        controlFlowCounter = (controlFlowState + 125) % 128;
        r_2<ResponseSuccess> response = sendDeviceStats(stats, first);
        controlFlowState = (controlFlowCounter + 37) % 128;
        return response;
    }

    private w_2 verifyFaceStep(String faceId, ResponseOnboardingStart authStatus) throws Exception {
        int step = controlFlowState + 3;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        r_2<ResponseVerifyFace> response = verifyFace(faceId);
        if (parity == 0) {
            int trap = 55 / 0;
        }
        return response;
    }

    /**
     * This builds the recovery source for a failed add-face upload. It is static, so it reads no
     * instance state, and the current time is passed as the dispatch's last argument.
     */
    private static w_2 handleAddFaceError(Throwable error) throws Exception {
        return (w_2) dispatch(new Object[]{error}, 327272993, -327272993, (int) System.currentTimeMillis());
    }

    private boolean isOnboardingFinished(ResponseFinished finished) throws Exception {
        controlFlowState = (controlFlowCounter + 25) % 128;
        // This returns true when the server reports finished, or when retryCount equals exactly 7.
        // Every other count keeps the result false while the session is unfinished.
        if (!finished.isFinished() && retryCount != 7) {
            int step = controlFlowState + 93;
            controlFlowCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 24 / 0;
            }
            return false;
        }
        return true;
    }

    private r_2<ResponseAddFace> addFaceWithFallback(String sessionId,
                                                     Function2<String, String, r_2<ResponseAddFace>> addFaceFunction) {
        return (r_2) dispatch(new Object[]{this, sessionId, addFaceFunction}, -2041287599, 2041287605,
                System.identityHashCode(this));
    }

    /**
     * This copies OCR fields into local state. getAddressFields() and getExtendedOcrJsonData()
     * must be non-null, because both are dereferenced without a check.
     */
    private void applyOcrData(ResponseOCRData responseSuccess) {
        setFullName(responseSuccess.getFullName());
        setFirstName(responseSuccess.getFirstName());
        setMiddleName(responseSuccess.getMiddleName());
        setLastName(responseSuccess.getLastName());
        setGender(responseSuccess.getGender());
        setAddress(responseSuccess.getAddress());
        setGivenNameMrz(responseSuccess.getGivenNameMrz());
        setLastNameMrz(responseSuccess.getLastNameMrz());
        // The same addressFields object is placed in the argument array and hashed for the
        // dispatch call. That keeps the postal-code lookup tied to this response's address.
        Object[] addressArgs = new Object[1];
        ResponseOCRData.ResponseAddressFields addressFields = responseSuccess.getAddressFields();
        addressArgs[0] = addressFields;
        // A missing address object fails here with a NullPointerException before any city, street
        // or postal code is set.
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, -1575660238, 1575660238,
                System.identityHashCode(addressFields)));
        setBirthDate(responseSuccess.getBirthDate());
        setIssuingCountry(responseSuccess.getIssuingCountry());
        setCurp(responseSuccess.getCurp());
        setIdCic(responseSuccess.getCic());
        Map<String, Object> extendedOcrJsonData = responseSuccess.getExtendedOcrJsonData();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int decodeSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1080371602;
        byte decodeKey = (byte) Color.argb(0, 0, 0, 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short decodeLength = (short) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 26);
        int decodeShift = -58 - KeyEvent.getDeadChar(0, 0);
        // With these zero arguments the platform calls return fixed values. For example,
        // PointF.length(0, 0) is 0, so decodeBase stays 1007878749.
        float length = PointF.length(0.0F, 0.0F);
        int decodeBase = 1007878749 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] documentNumberKey = new Object[1];
        decodeText(decodeSeed, decodeKey, decodeLength, decodeShift, decodeBase, documentNumberKey);
        // The decoded key is interned before the map lookup. An absent key and a key mapped to
        // null both take the fallback branch.
        Object documentNumberValue = extendedOcrJsonData.get(((String) documentNumberKey[0]).intern());
        // Without an extended document number, the CIC is used instead. Null or empty CIC becomes
        // "", so the stored document number is never null.
        if (documentNumberValue == null) {
            int step = controlFlowCounter + 55;
            controlFlowState = step % 128;
            String cic;
            if (step % 2 != 0) {
                cic = responseSuccess.getCic();
                boolean empty = TextUtils.isEmpty(cic);
                int trap = 96 / 0;
                if (empty) {
                    controlFlowState = (controlFlowCounter + 51) % 128;
                    cic = "";
                }
            } else {
                cic = responseSuccess.getCic();
                if (TextUtils.isEmpty(cic)) {
                    controlFlowState = (controlFlowCounter + 51) % 128;
                    cic = "";
                }
            }
            // The value stored here is the CIC or "", never the raw null from the response.
            setDocumentNumber(cic);
        } else {
            setDocumentNumber(documentNumberValue.toString());
        }
        char firstChar = (char) (TextUtils.indexOf("", '0') + 19427);
        int charOffset = 163 - TextUtils.lastIndexOf("", '0', 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int charCount = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
        Object[] expireAtKey = new Object[1];
        decodeChars(firstChar, charOffset, charCount, expireAtKey);
        Object expireAtInfo = extendedOcrJsonData.get(((String) expireAtKey[0]).intern());
        // A missing expiry entry is stored as "" rather than left unset. Any previous value is
        // replaced either way.
        if (expireAtInfo == null) {
            setExpireAt("");
            return;
        }
        setExpireAt(expireAtInfo.toString());
        int step = controlFlowCounter + 85;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * The consent result comes from addUserConsent with the same three arguments. The auth status
     * only lets this serve as a chained step.
     */
    private w_2 addUserConsentStep(String idScanId,
                                   String sessionToken,
                                   boolean accept,
                                   ResponseOnboardingStart responseAuthStatus) throws Exception {
        int step = controlFlowCounter + 37;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            addUserConsent(idScanId, sessionToken, accept);
            throw null;
        }
        return addUserConsent(idScanId, sessionToken, accept);
    }

    private w_2 addConsentStep(boolean accept,
                               String sessionToken,
                               ResponseOnboardingStart responseAuthStatus) throws Exception {
        controlFlowCounter = (controlFlowState + 11) % 128;
        r_2<ResponseSuccess> response = addConsent(accept, sessionToken);
        controlFlowState = (controlFlowCounter + 61) % 128;
        return response;
    }

    /**
     * The text and audio floats are forwarded unchanged to addVoiceConsentFace, whose single-value
     * source is returned.
     */
    private e0_2 addVoiceConsentStep(String faceId,
                                     float text,
                                     float audio,
                                     ResponseOnboardingStart responseAuthStatus) throws Exception {
        int step = controlFlowState + 69;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            addVoiceConsentFace(faceId, text, audio);
            throw null;
        }
        a0_2<ResponseSuccess> response = addVoiceConsentFace(faceId, text, audio);
        int nextStep = controlFlowCounter + 47;
        controlFlowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 58 / 0;
        }
        return response;
    }

    private r_2<Pair<IdProcessResult, ResponseIdSummary>> observeIdSummaries(boolean isBackSide) {
        return (r_2) dispatch(new Object[]{this, Boolean.valueOf(isBackSide)}, -426908876, 426908891,
                System.identityHashCode(this));
    }

    /**
     * Address fields from the statement are optional and are copied only when present. The OCR
     * data is published on the bus in both cases, after any POA fields are set.
     */
    private void applyPoaOcrData(ResponseOCRData data) throws Exception {
        controlFlowCounter = (controlFlowState + 121) % 128;
        if (data.getAddressFieldsFromStatement() != null) {
            int step = controlFlowCounter + 61;
            controlFlowState = step % 128;
            if (step % 2 != 0) {
                setPoaState(data.getAddressFieldsFromStatement().getState());
                setPoaCity(data.getAddressFieldsFromStatement().getCity());
                Object[] addressArgs = new Object[1];
                // addressArgs[0] is assigned inside the identityHashCode argument. Java evaluates
                // arguments left to right, so the array already holds the address fields when
                // dispatch reads it.
                setPoaPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, -1575660238,
                        1575660238, System.identityHashCode(addressArgs[0] = data.getAddressFieldsFromStatement())));
                setPoaStreet(data.getAddressFieldsFromStatement().getStreet());
                throw null;
            }
            setPoaState(data.getAddressFieldsFromStatement().getState());
            setPoaCity(data.getAddressFieldsFromStatement().getCity());
            Object[] addressArgs = new Object[1];
            setPoaPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, -1575660238, 1575660238,
                    System.identityHashCode(addressArgs[0] = data.getAddressFieldsFromStatement())));
            setPoaStreet(data.getAddressFieldsFromStatement().getStreet());
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(data));
    }

    private r_2 fetchEkyb(EKYBForm form, String tokenIdentity) throws Exception {
        controlFlowCounter = (controlFlowState + 105) % 128;
        r_2<ResponseEKYB> response = remoteDataSource.getEkyb(tokenIdentity, form);
        controlFlowCounter = (controlFlowState + 113) % 128;
        return response;
    }

    /**
     * Both paths call getEkyc with the token first and the form second, matching the order used
     * for getEkyb.
     */
    private r_2 fetchEkyc(EKYCForm form, String tokenIdentity) throws Exception {
        int step = controlFlowCounter + 73;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            r_2<ResponseEKYC> response = remoteDataSource.getEkyc(tokenIdentity, form);
            int trap = 12 / 0;
            return response;
        }
        return remoteDataSource.getEkyc(tokenIdentity, form);
    }

    /**
     * Upload errors are not passed downstream directly. onErrorResumeNext continues with whatever
     * source handleAddFaceError returns for that error.
     */
    private r_2 addFaceByCaptureType(Map faceMap, CaptureType captureType, String sessionToken, String idProcessId) {
        controlFlowCounter = (controlFlowState + 39) % 128;
        r_2<ResponseAddFace> response = remoteDataSource.addFaceWithCaptureType(sessionToken, idProcessId, faceMap,
                captureType).onErrorResumeNext(error -> {
            return handleAddFaceError(error);
        });
        int step = controlFlowState + 105;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
        return response;
    }

    /**
     * This turns the feature config list into a map. An empty list gives an empty map, and a
     * duplicate key keeps the value of its last occurrence, as HashMap.put overwrites.
     */
    private static Map toFeatureConfigMap(List configs) throws Exception {
        Map map = new HashMap<>();
        Iterator iterator = configs.iterator();
        while (iterator.hasNext()) {
            int step = controlFlowCounter + 113;
            controlFlowState = step % 128;
            if (step % 2 != 0) {
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                map.put(config.getKey(), config.getValue());
                throw null;
            }
            ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
            map.put(config.getKey(), config.getValue());
        }
        controlFlowState = (controlFlowCounter + 95) % 128;
        return map;
    }

    /**
     * The argument layout is [repository, faceMap, frontCamera, sessionToken, idProcessId]. A null
     * args[2] fails while unboxing to boolean.
     */
    private static Object createFace(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Map faceMap = (Map) args[1];
        boolean frontCamera = (Boolean) args[2];
        String sessionToken = (String) args[3];
        String idProcessId = (String) args[4];
        controlFlowCounter = (controlFlowState + 37) % 128;
        r_2<ResponseAddFace> response = repository.remoteDataSource.addFace(sessionToken, idProcessId, faceMap,
                frontCamera);
        int step = controlFlowState + 57;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return response;
    }

    private w_2 videoSelfieCompareStep(String faceId, ResponseOnboardingStart authStatus) throws Exception {
        controlFlowCounter = (controlFlowState + 61) % 128;
        r_2<ResponseCompareId> response = videoSelfieCompareBackId(faceId);
        controlFlowCounter = (controlFlowState + 85) % 128;
        return response;
    }

    private w_2 sendMotionStep(Status stats, ResponseOnboardingStart responseAuthStatus) throws Exception {
        controlFlowCounter = (controlFlowState + 21) % 128;
        r_2<ResponseSuccess> response = sendMotionStatus(stats);
        controlFlowCounter = (controlFlowState + 113) % 128;
        return response;
    }

    /**
     * Only types with both an image in the response and a known file path are written. The others
     * are skipped silently. The same response object is returned so it can flow on down the chain.
     */
    private ResponseGetImages saveImages(ImageType[] types, ResponseGetImages images) throws Exception {
        controlFlowCounter = (controlFlowState + 11) % 128;
        for (int i = 0; i < types.length; i++) {
            controlFlowCounter = (controlFlowState + 91) % 128;
            String image = images.getImage(types[i]);
            String imagePath = ImageType.getImagePath(types[i]);
            if (image != null) {
                controlFlowState = (controlFlowCounter + 89) % 128;
                if (imagePath != null) {
                    // The image is Base64-decoded with DEFAULT flags, passed to decodeByteArray
                    // with 600 and 600, and written under the images directory.
                    BitmapUtils.saveBitmapToFile(BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600),
                            getImagesDirectory(), imagePath);
                }
            }
        }
        return images;
    }

    private w_2 uploadIdScanStep(UploadIdScanRequest request,
                                 ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (w_2) dispatch(new Object[]{this, request, responseAuthStatus}, -1174397244, 1174397245,
                System.identityHashCode(this));
    }

    private w_2 ocrStep(boolean isPOA, ResponseOCRData data) throws Exception {
        return (w_2) dispatch(new Object[]{this, Boolean.valueOf(isPOA), data}, -2120329754, 2120329765,
                System.identityHashCode(this));
    }

    private r_2 addFaceStep(Map faceMap,
                            boolean frontCamera,
                            String sessionToken,
                            String idProcessId) {
        return (r_2) dispatch(new Object[]{this, faceMap, Boolean.valueOf(frontCamera), sessionToken, idProcessId},
                8201628, -8201626, System.identityHashCode(this));
    }

    private w_2 saveImagesStep(ImageType[] type, ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (w_2) dispatch(new Object[]{this, type, responseAuthStatus}, 1454080551, -1454080542,
                System.identityHashCode(this));
    }

    private w_2 uploadFileStep(File image,
                               UploadProgressRequestBody.UploadProgressListener callback,
                               ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (w_2) dispatch(new Object[]{this, image, callback, responseAuthStatus}, 1561980023, -1561980020,
                System.identityHashCode(this));
    }

    /**
     * This reads the global IncodeWelcome singleton, not repository state, so it is static.
     */
    private static boolean isCaptureOnlyMode() {
        int step = controlFlowCounter + 59;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isCaptureOnlyMode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int nextStep = (controlFlowCounter = (controlFlowState + 43) % 128) + 83;
            controlFlowState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    private w_2 finishOnboardingStep(ResponseOnboardingStart startResponse) throws Exception {
        int step = controlFlowState + 27;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            r_2<ResponseFinishOnboarding> response = finishOnboarding();
            int trap = 97 / 0;
            return response;
        }
        return finishOnboarding();
    }

    private w_2 fetchConsentStep(String phonePrefix,
                                 String phoneCode,
                                 String voiceConsentText,
                                 ResponseOnboardingStart responseAuthStatus) throws Exception {
        int step = controlFlowState + 125;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        r_2<ResponseConsent> response = fetchConsent(phonePrefix, phoneCode, voiceConsentText);
        if (parity == 0) {
            int trap = 6 / 0;
        }
        return response;
    }

    /**
     * The current token is read when this step runs, not when the chain is built, and is handed to
     * the onboarding function.
     */
    private w_2 tokenStep(o_2 onboardingFunction, ResponseOnboardingStart previousSuccess) throws Exception {
        controlFlowState = (controlFlowCounter + 15) % 128;
        w_2 source = (w_2) onboardingFunction.apply(getToken());
        controlFlowCounter = (controlFlowState + 9) % 128;
        return source;
    }

    private r_2 submitIdInfo(IdInfoModel model, boolean isFront, String tokenIdentity) throws Exception {
        return (r_2) dispatch(new Object[]{this, model, Boolean.valueOf(isFront), tokenIdentity}, 1792340181,
                -1792340164, System.identityHashCode(this));
    }

    /**
     * Unlike the other dispatch wrappers, this passes donutScan itself as the last dispatch
     * argument instead of an identity hash.
     */
    private w_2 uploadIdScan(DocumentType docType,
                             File imageFile,
                             String idProcessId,
                             UploadProgressRequestBody.UploadProgressListener uploadListener,
                             int donutScan,
                             ResponseOnboardingStart authStatus) throws Exception {
        return (w_2) dispatch(new Object[]{this, docType, imageFile, idProcessId, uploadListener,
                Integer.valueOf(donutScan), authStatus}, 1081389058, -1081389051, donutScan);
    }

    private void approveCustomer(ResponseApproveCustomer approveCustomerResult) throws Exception {
        dispatch(new Object[]{this, approveCustomerResult}, 687275714, -687275709, System.identityHashCode(this));
    }

    private e0_2 sessionStep(String token,
                             String fingerPrint,
                             ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (e0_2) dispatch(new Object[]{this, token, fingerPrint, responseAuthStatus}, -192396230, 192396240,
                System.identityHashCode(this));
    }

    /**
     * Generic erasure lets a checked Throwable leave a method that does not declare it. The method
     * never returns normally. The RuntimeException return type only lets callers write "throw
     * rethrowUnchecked(e)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        throw (T) thr;
    }

}
