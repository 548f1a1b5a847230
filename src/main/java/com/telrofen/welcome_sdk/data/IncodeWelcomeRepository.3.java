package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import wl0.a0_2;
import wl0.r_2;

/**
 * This repository serves both remote and local data. Remote calls that need a session read it from
 * getToken(). When onboarding was resumed, several calls first run resumeOnboarding() and build
 * their request from its result.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private final boolean useCache;
    private boolean offlineMode;
    private int pageIndex;
    private int flowStep;

    // Branch counters; their values only steer the guarded branches below.
    private static int guardCounter;
    private static int guardState;

    private ScreenName currentScreen;
    private Modules currentModule;
    private int retryCount;

    /**
     * The data source and current token go to RemoteDataSource.dispatch by position. The data
     * source must stay in slot 0, because its identity hash is passed alongside.
     */
    public r_2<ResponseFlowIndexes> fetchFlowIndexes() {
        int guard = guardState + 79;
        guardCounter = guard % 128;
        if (guard % 2 == 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            r_2 indexes = (r_2) RemoteDataSource.dispatch(args, 1059893807, -1059893793,
                    System.identityHashCode(source));
            guardCounter = (guardState + 29) % 128;
            return indexes;
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        r_2 indexes = (r_2) RemoteDataSource.dispatch(args, 1059893807, -1059893793,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * The flow and client ids come from the caller, and no session token is sent.
     */
    @Deprecated
    public r_2<Flow> fetchFlow(String flowId, String clientId) {
        int guard = guardCounter + 89;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            remoteDataSource.fetchFlow(flowId, clientId);
            throw null;
        }
        r_2<Flow> flow = remoteDataSource.fetchFlow(flowId, clientId);
        guardState = (guardCounter + 69) % 128;
        return flow;
    }

    /**
     * This has the same argument layout as fetchFlowIndexes: data source in slot 0, current token
     * in slot 1.
     */
    public r_2<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int guard = guardCounter + 53;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            return (r_2) RemoteDataSource.dispatch(args, -1207575569, 1207575580,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        r_2 conf = (r_2) RemoteDataSource.dispatch(args, -1207575569, 1207575580,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * requestWithToken supplies the token, and toFeatureMap reshapes the response into a map of
     * feature flags.
     */
    public r_2<Map<String, Boolean>> fetchFeatureConfig() {
        guardCounter = (guardState + 1) % 128;
        r_2 feature = requestWithToken(remoteDataSource::fetchFeatureConfig)
                .map(list -> toFeatureMap(list));
        guardState = (guardCounter + 69) % 128;
        return feature;
    }

    /**
     * This uses the interview id and token given by the caller and never reads the session token.
     */
    public a0_2<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
            @NonNull String interviewId, @NonNull String interviewToken) {
        int guard = guardState + 67;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            remoteDataSource.generateSessionRecordingUploadUrl(interviewId, interviewToken);
            throw null;
        }
        a0_2<ResponseGenerateSessionRecordingUrl> url =
                remoteDataSource.generateSessionRecordingUploadUrl(interviewId, interviewToken);
        guardCounter = (guardState + 111) % 128;
        return url;
    }

    public r_2<ResponseGenerateInterviewCode> generateInterviewCode() {
        guardCounter = (guardState + 95) % 128;
        r_2<ResponseGenerateInterviewCode> interviewCode =
                remoteDataSource.generateInterviewCode(getToken());
        int guard = guardState + 39;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            int trap = 0 / 0;
        }
        return interviewCode;
    }

    /**
     * A resumed session must finish resuming before the finish request is sent. That is why the
     * request is chained on resumeOnboarding() and built from its result.
     */
    public r_2<ResponseFinishOnboarding> finishOnboarding() {
        guardState = (guardCounter + 115) % 128;
        if (isOnboardingResumed()) {
            guardState = (guardCounter + 35) % 128;
            return resumeOnboarding().flatMap(res -> finishAfterStart(res));
        }
        // Without a resumed session, the finish request uses the current token directly.
        r_2<ResponseFinishOnboarding> finish =
                remoteDataSource.finishOnboarding(getToken());
        int guard = guardCounter + 21;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return finish;
    }

    /**
     * When the session was resumed, the consent request is built from the result of
     * resumeOnboarding(). singleOrError() turns that stream into the a0_2 this method returns.
     * Otherwise the request goes out at once with the current token.
     */
    public a0_2<ResponseCombinedConsent> getCombinedConsent(
            String langCode, String consentVersion) {

        if (!isOnboardingResumed()) {
            // The dispatch arguments are read by position: data source, token, language code, then
            // consent version. Keep this order and the array size.
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = langCode;
            args[3] = consentVersion;
            a0_2 combined = (a0_2) RemoteDataSource.dispatch(args, 730717951, -730717951,
                    System.identityHashCode(source));
            guardState = (guardCounter + 99) % 128;
            return combined;
        }
        int guard = guardState + 55;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            resumeOnboarding().singleOrError()
                    .v(res -> combinedConsentAfterStart(langCode, consentVersion, res));
            throw null;
        }
        return resumeOnboarding().singleOrError()
                .v(res -> combinedConsentAfterStart(langCode, consentVersion, res));
    }

    /**
     * This routes like finishOnboarding. Resumed sessions fetch consent only after
     * resumeOnboarding() emits; others dispatch with the current token.
     */
    public r_2<ResponseConsent> fetchConsent(String languageId, String consentType, String version) {
        int guard = guardCounter + 3;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            isOnboardingResumed();
            throw null;
        }
        if (isOnboardingResumed()) {
            return resumeOnboarding().flatMap(res -> fetchConsentAfterStart(languageId, consentType, version, res));
        }
        // The arguments are read by position: data source, token, language id, consent type, then
        // version.
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = languageId;
        args[3] = consentType;
        args[4] = version;
        r_2 consent = (r_2) RemoteDataSource.dispatch(args, 946291324, -946291321,
                System.identityHashCode(source));
        int next = guardCounter + 25;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return consent;
    }

    /**
     * Only the language comes from the caller. The consent type and version are fixed strings
     * produced by decryptString. Going through fetchConsent keeps its resumed-session routing.
     */
    public r_2<ResponseConsent> fetchBiometricConsent(String languageId) {
        guardState = (guardCounter + 9) % 128;
        // Both consent arguments are decoded from obfuscated string data.
        float zeroLength = PointF.length(0.0F, 0.0F);
        int seed = -1080371632 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte flag = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        short shift = (short) (115 - Color.alpha(0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int step = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 59;
        int salt = 1007878763 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] firstPart = new Object[1];
        // decryptString writes its result into slot 0 of the array, and the string is interned
        // before use.
        decryptString(seed, flag, shift, step, salt, firstPart);
        String consentType = ((String) firstPart[0]).intern();
        int otherSeed = TextUtils.indexOf("", '0', 0, 0) - 1080371623;
        byte otherFlag = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short otherShift = (short) (56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int otherStep = ExpandableListView.getPackedPositionChild(0L) - 57;
        int otherSalt = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1007878765;
        Object[] secondPart = new Object[1];
        // The second decode gets its own array, so the first result stays intact.
        decryptString(otherSeed, otherFlag, otherShift, otherStep, otherSalt, secondPart);
        r_2<ResponseConsent> consent = fetchConsent(
                languageId,
                consentType,
                ((String) secondPart[0]).intern());
        guardState = (guardCounter + 79) % 128;
        return consent;
    }

    /**
     * Resumed sessions fetch images only after resumeOnboarding() emits. Otherwise getImages runs
     * at once with the same types array.
     */
    public r_2<ResponseGetImages> getAndSaveImages(ImageType[] types) {
        guardState = (guardCounter + 99) % 128;
        if (isOnboardingResumed()) {
            int guard = guardState + 27;
            guardCounter = guard % 128;
            if (guard % 2 != 0) {
                r_2 images = resumeOnboarding().flatMap(res -> imagesAfterStart(types, res));
                int trap = 49 / 0;
                return images;
            }
            return resumeOnboarding().flatMap(res -> imagesAfterStart(types, res));
        } else {
            return getImages(types);
        }
    }

    public String getCurrentLocation() {
        int guard = guardCounter + 39;
        guardState = guard % 128;
        String location;
        if (guard % 2 == 0) {
            location = localDataSource.getCurrentLocationonboard_recogKitFullRelease();
            int trap = 84 / 0;
        } else {
            location = localDataSource.getCurrentLocationonboard_recogKitFullRelease();
        }
        int next = guardCounter + 125;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return location;
    }

    public ScreenName getCurrentScreenName() {
        int guard = guardCounter + 97;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return currentScreen;
    }

    public Modules getCurrentModule() {
        int guard = guardState + 51;
        int next = guard % 128;
        guardCounter = next;
        Modules module;
        if (guard % 2 != 0) {
            module = this.currentModule;
            int trap = 85 / 0;
        } else {
            module = this.currentModule;
        }
        next += 37;
        guardState = next % 128;
        return module;
    }

    public String getBirthDate() {
        guardState = (guardCounter + 1) % 128;
        String birthDate = localDataSource.getBirthDateonboard_recogKitFullRelease();
        int guard = guardState + 117;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            int trap = 67 / 0;
        }
        return birthDate;
    }

    /**
     * The path is the images directory followed by two decoded pieces, appended in this order.
     * Changing the order changes the path.
     */
    public String getCroppedSelfiePath() {
        StringBuilder path = new StringBuilder().append(getImagesDirectory());
        // The path suffix is decoded from obfuscated string data.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59994);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 86;
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] firstPart = new Object[1];
        decodeChars(key, offset, length, firstPart);
        StringBuilder withFirstPart = path.append(((String) firstPart[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = -1080371586 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte flag = (byte) TextUtils.indexOf("", "", 0, 0);
        short shift = (short) (-85 - Color.red(0));
        int step = Drawable.resolveOpacity(0, 0) - 58;
        int salt = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1007878684;
        Object[] secondPart = new Object[1];
        decryptString(seed, flag, shift, step, salt, secondPart);
        String croppedSelfiePath = withFirstPart.append(((String) secondPart[0]).intern()).toString();
        int guard = guardCounter + 87;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return croppedSelfiePath;
    }

    /**
     * The templates are read from the local source through dispatch, with the source as the only
     * argument.
     */
    public List<TemplateModel> getAllTemplates() {
        int guard = guardCounter + 117;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            Object[] args = new Object[1];
            List templates = (List) LocalDataSource.dispatch(args, 1627377135, -1627377133,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        List templates = (List) LocalDataSource.dispatch(args, 1627377135, -1627377133,
                System.identityHashCode(args[0] = localDataSource));
        guardCounter = (guardState + 103) % 128;
        return templates;
    }

    /**
     * The caller's idProcessResult is paired with the summary, so later steps receive both.
     * Resumed sessions do this after resumeOnboarding().
     */
    public r_2<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        guardCounter = (guardState + 109) % 128;
        if (!isOnboardingResumed()) {
            return remoteDataSource.fetchIdSummary(getToken())
                    .map(summary -> pairIdSummary(idProcessResult, summary));
        }
        int guard = guardState + 73;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            r_2 pair = resumeOnboarding().flatMap(res -> idSummaryAfterStart(idProcessResult, res));
            int trap = 19 / 0;
            return pair;
        }
        return resumeOnboarding().flatMap(res -> idSummaryAfterStart(idProcessResult, res));
    }

    public r_2<ResponseOCRData> fetchOCRData(String token) {
        int guard = guardState + 67;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            isOcrUnavailable();
            throw null;
        }
        // When OCR is unavailable, no request is made. The caller gets r_2.error with an
        // IllegalStateException carrying a decoded message.
        if (isOcrUnavailable()) {
            // The error message is decoded from obfuscated string data.
            char key = (char) (22142 - (android.os.Process.myPid() >> 22));
            int offset = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float zeroLength = PointF.length(0.0F, 0.0F);
            int length = 45 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeChars(key, offset, length, decoded);
            String message = ((String) decoded[0]).intern();
            return r_2.error(new IllegalStateException(message));
        }
        // This sends the token given by the caller, not getToken(), with the flag fixed to false.
        r_2<ResponseOCRData> ocrData = remoteDataSource.fetchOcrData(token, false);
        guardCounter = (guardState + 27) % 128;
        return ocrData;
    }

    public r_2<ResponseRegions> fetchRegions() {
        guardCounter = (guardState + 61) % 128;
        r_2<ResponseRegions> regions = remoteDataSource.fetchRegions();
        int guard = guardCounter + 9;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return regions;
    }

    /**
     * The key, page, size and query are passed through to the remote source as given.
     */
    public r_2<List<Workflow>> fetchWorkflows(String apiKey, int page, int size, String query) {
        int guard = guardCounter + 51;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            remoteDataSource.fetchWorkflows(apiKey, page, size, query);
            throw null;
        }
        r_2<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(apiKey, page, size, query);
        guardState = (guardCounter + 95) % 128;
        return workflows;
    }

    public r_2<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        guardState = (guardCounter + 73) % 128;
        r_2<ResponseGenerateVideoSelfieUrl> url = remoteDataSource.generateVideoSelfieUrl(getToken());
        int guard = guardState + 65;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            int trap = 14 / 0;
        }
        return url;
    }

    public String getAddress() {
        int guard = guardCounter + 113;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            localDataSource.getAddressonboard_recogKitFullRelease();
            throw null;
        }
        String address = localDataSource.getAddressonboard_recogKitFullRelease();
        int next = guardState + 93;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
        return address;
    }

    /**
     * This reads from the local source through dispatch, with the source as the only argument.
     */
    public String getBirthDateSecondId() {
        guardCounter = (guardState + 71) % 128;
        Object[] args = new Object[1];
        String birthDate = (String) LocalDataSource.dispatch(args, 1984644586, -1984644566,
                System.identityHashCode(args[0] = localDataSource));
        int guard = guardCounter + 41;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return birthDate;
    }

    /**
     * This is authenticated with the key from SecurityUtils instead of the session token. The body
     * is returned unparsed.
     */
    public r_2<ResponseBody> getBlocklistTemplates() {
        int guard = guardCounter + 81;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
            throw null;
        }
        return remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
    }

    /**
     * The city is read from the local source through dispatch, with the source as the only
     * argument.
     */
    public String getCity() {
        guardCounter = (guardState + 31) % 128;
        Object[] args = new Object[1];
        String city = (String) LocalDataSource.dispatch(args, -1312561093, 1312561107,
                System.identityHashCode(args[0] = localDataSource));
        guardState = (guardCounter + 67) % 128;
        return city;
    }

    public String getCurp() {
        guardState = (guardCounter + 15) % 128;
        String curp = localDataSource.getCurponboard_recogKitFullRelease();
        int guard = guardCounter + 39;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            int trap = 65 / 0;
        }
        return curp;
    }

    /**
     * Custom config is requested through dispatch with the data source in slot 0 and the current
     * token in slot 1.
     */
    public a0_2<Map<String, Object>> getCustomConfig() {
        int guard = guardCounter + 103;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            return (a0_2) RemoteDataSource.dispatch(args, 498146612, -498146600,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        a0_2 customConfig = (a0_2) RemoteDataSource.dispatch(args, 498146612, -498146600,
                System.identityHashCode(source));
        throw null;
    }
}
