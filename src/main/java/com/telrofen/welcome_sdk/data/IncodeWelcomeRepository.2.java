package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import reactive.Observable;
import reactive.Single;

/**
 * Application-scoped repository that routes onboarding calls. Most calls go straight to the remote
 * source with the current token. When shouldResumeOnboarding() is true, they go through
 * resumeOnboarding() and the matching *OnResume method, which receives the emitted start value.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driven by the obfuscated control flow.
    private static int cursor;
    /**
     * Both counters are static, so every instance shares them. Each update adds a constant to a
     * non-negative value and reduces it modulo 128, keeping both in 0..127. For example, cursor
     * 100 plus 65 gives 165 % 128 = 37.
     */
    private static int marker;

    private int errorsCount;
    private boolean initialized;
    private boolean sessionActive;
    private boolean resumed;
    private int editOcrViewsCount;
    private boolean pending;
    private String customerToken;
    private boolean completed;
    private final boolean debugMode;
    private int nfcScanAttempts;
    private final LocalDataSource localDataSource;

    private final RemoteDataSource remoteDataSource;

    /**
     * When resumption is needed, consent is not sent directly. It is chained after
     * resumeOnboarding() so addConsentOnResume gets the start value.
     */
    public Observable<ResponseSuccess> addConsent(final boolean consent, final String description) {
        // The double negation is the plain check, so this branch runs exactly when resumption is
        // needed.
        if (!!shouldResumeOnboarding()) {
            marker = (cursor + 65) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentOnResume(consent, description, start));
        }
        // getToken() is read here, while the Observable is built, not when it is subscribed. A
        // token stored afterwards does not reach this request.
        Observable<ResponseSuccess> observable = this.remoteDataSource.addConsent(getToken(), consent, description);
        marker = (cursor + 123) % 128;
        return observable;
    }

    /**
     * CURP calls have no resume check and always go directly to the remote source.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        marker = (cursor + 61) % 128;
        Observable<ResponseAddCurp> observable = this.remoteDataSource.addCurp(getToken(), curp);
        int i = cursor + 21;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String firstName, String secondName, String firstSurname, String secondSurname, String issuingCountry) {
        marker = (cursor + 119) % 128;
        Observable<ResponseAddCurpV2> observable = this.remoteDataSource.addCurpV2(getToken(), curp, firstName, secondName, firstSurname, secondSurname, issuingCountry);
        int i = cursor + 39;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String interviewHandle) {
        cursor = (marker + 63) % 128;
        Observable<ResponseAddToQueue> observable = this.remoteDataSource.addCustomerToInterviewQueue(getToken(), interviewHandle);
        int i = cursor + 21;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Same split as addConsent: direct call with the token, or addDocumentIdOnResume after
     * resumption.
     */
    public Observable<ResponseSuccess> addDocumentId(final String documentId) {
        if (!shouldResumeOnboarding()) {
            Observable<ResponseSuccess> observable = this.remoteDataSource.addDocumentId(getToken(), documentId);
            marker = (cursor + 55) % 128;
            return observable;
        }
        int i = cursor + 61;
        marker = i % 128;
        if (i % 2 == 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.addDocumentIdOnResume(documentId, start));
            int i1 = 9 / 0;
            return observable;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addDocumentIdOnResume(documentId, start));
    }

    public Observable<ResponseSuccess> addEmail(final String email, final boolean notify) {
        cursor = (marker + 63) % 128;
        if (shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addEmailOnResume(email, notify, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.addEmail(getToken(), email, notify);
        marker = (cursor + 81) % 128;
        return observable;
    }

    /**
     * The two strings the request lambda uses come from dispatchCall, not from this method's
     * parameters. The nullable progress map and the capture type are captured from the arguments.
     */
    public Observable<ResponseAddFace> addFace(final String keyImage, @Nullable final Map<String, Float> uploadProgressListener, @NonNull final CaptureType descriptionIn) {
        cursor = (marker + 59) % 128;
        IncodeWelcomeRepository repository = this;
        // This instance's identity hash code is passed as the last dispatch argument alongside the
        // argument array.
        Observable observable = (Observable) dispatchCall(new Object[]{this, keyImage,
                (Function2<String, String, Observable>) (first, second) -> repository.addFaceRequest(uploadProgressListener, descriptionIn, first, second)}, -2041287599,
                2041287605, System.identityHashCode(this));
        int i = cursor + 101;
        marker = i % 128;
        if (i % 2 == 0) {
            int i1 = 11 / 0;
        }
        return observable;
    }

    /**
     * Built the same way as addFace, with the video-selfie request lambda capturing the map and
     * the face-detected flag.
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(String descriptionOut, Map<String, Float> imageFlow, boolean faceDetected) {
        int i = marker + 59;
        cursor = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = (Observable) dispatchCall(new Object[]{this, descriptionOut,
                    (Function2<String, String, Observable>) (first, second) -> repository.addFaceVideoSelfieRequest(imageFlow, faceDetected, first, second)}, -2041287599,
                    2041287605, System.identityHashCode(this));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return (Observable) dispatchCall(new Object[]{this, descriptionOut,
                (Function2<String, String, Observable>) (first, second) -> repository.addFaceVideoSelfieRequest(imageFlow, faceDetected, first, second)}, -2041287599,
                2041287605, System.identityHashCode(this));
    }

    /**
     * There is no resume check here, and the result is a Single of the raw ResponseBody rather
     * than a typed bean.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        int i = marker + 41;
        cursor = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
            throw null;
        }
        return this.remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        marker = (cursor + 71) % 128;
        if (shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addNOM151ArchiveOnResume(start));
        }
        // The array layout is fixed: the data source at index 0, then the token, in the order
        // RemoteDataSource.dispatch receives them.
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -517159523, 517159528, System.identityHashCode(source));
        marker = (cursor + 123) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> addName(final String fullName) {
        int i = marker + 47;
        cursor = i % 128;
        if (i % 2 != 0) {
            boolean resume = shouldResumeOnboarding();
            int i1 = 12 / 0;
            if (!resume) {
                return this.remoteDataSource.addName(getToken(), fullName);
            }
        } else if (!shouldResumeOnboarding()) {
            return this.remoteDataSource.addName(getToken(), fullName);
        }
        int i1 = cursor + 67;
        marker = i1 % 128;
        if (i1 % 2 == 0) {
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.addNameOnResume(fullName, start));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addNameOnResume(fullName, start));
    }

    /**
     * The NFC upload always goes direct. The array holds the source, token, UUID flag and scan
     * result, in that order.
     */
    public Observable<ResponseSuccess> addNfcData(boolean updateUUID, NfcScanResult nfcScanResult) {
        cursor = (marker + 79) % 128;
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
        args[1] = getToken();
        args[2] = updateUUID;
        args[3] = nfcScanResult;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 87059799, -87059789, System.identityHashCode(source));
        int i = marker + 71;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The token reaches the request as the value callWithToken supplies to the lambda, not through
     * getToken().
     */
    public Observable<ResponseSuccess> addOcrData(final IdInfoModel idInfoModel, final boolean flipImage) {
        int i = marker + 91;
        cursor = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            callWithToken(value -> repository.addOcrDataRequest(idInfoModel, flipImage, value));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        Observable observable = callWithToken(value -> repository.addOcrDataRequest(idInfoModel, flipImage, value));
        int i1 = cursor + 91;
        marker = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 97 / 0;
        }
        return observable;
    }

    /**
     * The direct path packs source, token and the three arguments into the dispatch array in this
     * exact order.
     */
    public Observable<ResponseSuccess> addPhone(final String descriptionTemp, final boolean processBack, final boolean getMetrics) {
        if (!shouldResumeOnboarding()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
            args[1] = getToken();
            args[2] = descriptionTemp;
            args[3] = processBack;
            args[4] = getMetrics;
            Observable observable = (Observable) RemoteDataSource.dispatch(args, -1402741306, 1402741308, System.identityHashCode(source));
            int i = cursor + 105;
            marker = i % 128;
            if (i % 2 == 0) {
                int i1 = 71 / 0;
            }
            return observable;
        }
        marker = (cursor + 69) % 128;
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addPhoneOnResume(descriptionTemp, processBack, getMetrics, start));
    }

    public Observable<ResponseSuccess> addQrCodeText(final String qrCodeText) {
        if (!!shouldResumeOnboarding()) {
            cursor = (marker + 31) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addQrCodeTextOnResume(qrCodeText, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int i = cursor + 79;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addSpeech(File snippetSpeech) {
        int i = marker + 77;
        cursor = i % 128;
        Observable<ResponseSuccess> observable;
        if (i % 2 != 0) {
            observable = this.remoteDataSource.addSpeech(getToken(), snippetSpeech);
            int i1 = 65 / 0;
        } else {
            observable = this.remoteDataSource.addSpeech(getToken(), snippetSpeech);
        }
        marker = (cursor + 1) % 128;
        return observable;
    }

    /**
     * User consent follows the resume split. The direct path sends version as the fifth array
     * element.
     */
    public Observable<ResponseSuccess> addUserConsent(String democodename, String consentId, boolean version) {
        int i = marker + 65;
        cursor = i % 128;
        if (i % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (!shouldResumeOnboarding()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
            args[1] = getToken();
            args[2] = democodename;
            args[3] = consentId;
            args[4] = version;
            return (Observable) RemoteDataSource.dispatch(args, -1406416325, 1406416332, System.identityHashCode(source));
        }
        IncodeWelcomeRepository repository = this;
        Observable observable = resumeOnboarding().flatMap(start -> repository.addUserConsentOnResume(democodename, consentId, version, start));
        cursor = (marker + 87) % 128;
        return observable;
    }

    /**
     * When resuming, the resume stream is turned into a Single so it can feed the Single-returning
     * addVoiceConsentFaceOnResume.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull final String speaker, @NonNull final float descriptionDesc, @NonNull final float text) {
        cursor = (marker + 19) % 128;
        if (!shouldResumeOnboarding()) {
            return this.remoteDataSource.addVoiceConsentFace(getToken(), speaker, descriptionDesc, text);
        }
        IncodeWelcomeRepository repository = this;
        Single single = resumeOnboarding().singleOrError().v(start -> repository.addVoiceConsentFaceOnResume(speaker, descriptionDesc, text, start));
        cursor = (marker + 123) % 128;
        return single;
    }

    public Observable<ResponseApproveCustomer> approve(final String faceFull) {
        marker = (cursor + 55) % 128;
        if (!shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            // The approval result is combined with the data requested for it. doOnNext stores each
            // combined customer, so storage sees the merged value, not the raw approval.
            return this.remoteDataSource.approve(getToken(), faceFull)
                    .flatMap(customer -> repository.requestApproval(customer),
                    (customer, data) -> repository.combineApproval(customer, data))
                    .doOnNext(customer -> repository.storeApprovedCustomer(customer));
        }
        int i = marker + 49;
        cursor = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.approveOnResume(faceFull, start));
            int i1 = 89 / 0;
            return observable;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.approveOnResume(faceFull, start));
    }

    /**
     * Attaching flows never waits for resumption.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> descriptionFlowId, boolean bodyFlowId) {
        int i = marker + 83;
        cursor = i % 128;
        Observable<ResponseAttachFlow> observable;
        if (i % 2 != 0) {
            observable = this.remoteDataSource.attachFlow(getToken(), descriptionFlowId, bodyFlowId);
            int i1 = 61 / 0;
        } else {
            observable = this.remoteDataSource.attachFlow(getToken(), descriptionFlowId, bodyFlowId);
        }
        marker = (cursor + 31) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> bankAccountLogin(String urlId, String descriptionIn, String urlIn) {
        cursor = (marker + 91) % 128;
        Observable<ResponseSuccess> observable = this.remoteDataSource.bankAccountLogin(getToken(), urlId, descriptionIn, urlIn);
        int i = cursor + 37;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Retries are allowed while the attempt count is at most 5. A count of 5 still returns true,
     * and 6 returns false.
     */
    public boolean canRetryNfcScan() {
        int counter = cursor;
        marker = (counter + 9) % 128;
        if (nfcScanAttempts <= 5) {
            counter += 13;
            marker = counter % 128;
            return true;
        }
        return false;
    }

    /**
     * Resets the edit-OCR view counter to zero. It does not affect NFC attempts or stored data.
     */
    public void clearEditOcrViewsCount() {
        int i = cursor = (marker + 83) % 128;
        editOcrViewsCount = 0;
        marker = (i + 99) % 128;
    }

    public void clearIdType() {
        int i = cursor + 55;
        marker = i % 128;
        if (i % 2 == 0) {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            int i1 = 14 / 0;
            return;
        }
        // Both ID categories are cleared by persisting null for each, FIRST before SECOND.
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
    }

    public void clearLocalData() {
        int i = marker + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
            resetLocalState();
            setCustomerToken(null);
            throw null;
        }
        // Local state is reset first, and then the customer token is cleared. After this, calls
        // that read the token get the cleared value.
        resetLocalState();
        setCustomerToken(null);
        cursor = (marker + 5) % 128;
    }

    public void clearNfcScanAttemptCount() {
        int i = marker + 113;
        int i1 = i % 128;
        cursor = i1;
        nfcScanAttempts = i % 2 != 0 ? 0 : 1;
        i1 += 119;
        marker = i1 % 128;
    }

    /**
     * Clears only the stored customer UUID. The token and other local state are left as they are.
     */
    public void clearUUID() {
        marker = (cursor + 119) % 128;
        setCustomerUUID(null);
        marker = (cursor + 27) % 128;
    }

    /**
     * OTP comparison uses the same resume split. The direct path sends the prompt and channel with
     * the current token.
     */
    public Observable<ResponseSuccess> compareOtp(String prompt, OtpCommunicationChannel redeemInfo) {
        cursor = (marker + 21) % 128;
        if (!!shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareOtpOnResume(prompt, redeemInfo, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.compareOtp(getToken(), prompt, redeemInfo);
        int i = cursor + 23;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * A session is created directly unless resumption is needed. In that case the resume stream is
     * turned into a Single first.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String customerId) {
        if (!shouldResumeOnboarding()) {
            return this.remoteDataSource.createOpenTokSession(getToken(), customerId);
        }
        marker = (cursor + 81) % 128;
        IncodeWelcomeRepository repository = this;
        Single single = resumeOnboarding().singleOrError().v(start -> repository.createOpenTokSessionOnResume(customerId, start));
        int i = marker + 63;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Decryption has no resume check and always calls the remote source with the current token.
     */
    public Observable<ResponseDecryptedData> decrypt(String descriptionId) {
        int i = marker + 105;
        cursor = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.decrypt(getToken(), descriptionId);
            throw null;
        }
        return this.remoteDataSource.decrypt(getToken(), descriptionId);
    }

    /**
     * Customer deletion always goes direct, with no resumption step.
     */
    public Observable<ResponseSuccess> deleteCustomer(String smsValue) {
        marker = (cursor + 61) % 128;
        Observable<ResponseSuccess> observable = this.remoteDataSource.deleteCustomer(getToken(), smsValue);
        marker = (cursor + 77) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> deleteUser(String businessId) {
        int i = marker + 71;
        cursor = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.deleteUser(getToken(), businessId);
            throw null;
        }
        return this.remoteDataSource.deleteUser(getToken(), businessId);
    }

    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String customerHandler) {
        cursor = (marker + 27) % 128;
        Observable<ResponseFetchAllFlows> observable = this.remoteDataSource.fetchAllFlows(customerHandler);
        int i = marker + 49;
        cursor = i % 128;
        if (i % 2 != 0) {
            int i1 = 26 / 0;
        }
        return observable;
    }
}
