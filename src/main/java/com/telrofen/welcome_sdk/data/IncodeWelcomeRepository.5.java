package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

import wl0.a0_2;
import wl0.r_2;

/**
 * Repository in front of the local and remote data sources. Stored values come from
 * LocalDataSource, and server calls go through RemoteDataSource using the token that is stored
 * when the call is made. One instance exists per application scope.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters driving the obfuscated control flow.
    private static int primaryBranchCounter;
    /**
     * Both counters are static, so every instance advances the same pair. Each update is reduced
     * modulo 128, which keeps both values in 0..127.
     */
    private static int secondaryBranchCounter;
    private static int spoofIndex;
    private static int delayedIndex;
    private int configVersion;
    private boolean configLoaded;
    private boolean hasError;
    private String companyName;
    private boolean flowStarted;
    /**
     * Returned unchanged by getNfcScanAttemptCount.
     */
    private int nfcScanAttemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public String getInterviewId() {
        int i = secondaryBranchCounter + 93;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 297027611, -297027596,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        return (String) LocalDataSource.dispatch(os, 297027611, -297027596,
                System.identityHashCode(os[0] = localDataSource));
    }

    public String getInterviewSessionId() {
        int i = primaryBranchCounter + 51;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInterviewSessionId();
            throw null;
        }
        return localDataSource.getInterviewSessionId();
    }

    public String getInterviewToken() {
        int i = secondaryBranchCounter + 115;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 1461590217, -1461590189,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 60 / 0;
            return s;
        }
        Object[] os = new Object[1];
        return (String) LocalDataSource.dispatch(os, 1461590217, -1461590189,
                System.identityHashCode(os[0] = localDataSource));
    }

    /**
     * The token is read through getToken when this method runs and goes in slot 1, after the
     * remote data source in slot 0.
     */
    public r_2<ResponseGetInterviewerInfo> getInterviewerInfo() {
        primaryBranchCounter = (secondaryBranchCounter + 51) % 128;
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        r_2 observable = (r_2) RemoteDataSource.dispatch(os, 395024986, -395024970, System.identityHashCode(source));
        int i = secondaryBranchCounter + 59;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public String getIssuingCountry() {
        secondaryBranchCounter = (primaryBranchCounter + 17) % 128;
        String s = localDataSource.getIssuingCountry();
        secondaryBranchCounter = (primaryBranchCounter + 39) % 128;
        return s;
    }

    public String getLastName() {
        primaryBranchCounter = (secondaryBranchCounter + 93) % 128;
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.dispatch(os, -1978246975, 1978246981,
                System.identityHashCode(os[0] = localDataSource));
        primaryBranchCounter = (secondaryBranchCounter + 125) % 128;
        return s;
    }

    public String getLastNameMrz() {
        int i = primaryBranchCounter + 99;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 436879094, -436879071,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.dispatch(os, 436879094, -436879071,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = primaryBranchCounter + 71;
        secondaryBranchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getMiddleName() {
        secondaryBranchCounter = (primaryBranchCounter + 5) % 128;
        String s = localDataSource.getMiddleName();
        int i = secondaryBranchCounter + 29;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getModelAndLibsPath() {
        primaryBranchCounter = (secondaryBranchCounter + 9) % 128;
        String s = localDataSource.getModelAndLibsPath();
        secondaryBranchCounter = (primaryBranchCounter + 5) % 128;
        return s;
    }

    public IdScan.IdType getNfcIdType() {
        primaryBranchCounter = (secondaryBranchCounter + 113) % 128;
        IdScan.IdType type = localDataSource.getNfcIdType();
        secondaryBranchCounter = (primaryBranchCounter + 97) % 128;
        return type;
    }

    public int getNfcScanAttemptCount() {
        int i = primaryBranchCounter + 123;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return nfcScanAttemptCount;
    }

    public String getNfcSelfiePath() {
        // The path is the images directory followed by two segments decoded at run time. Nothing
        // is cached, so every call decodes both segments again.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        char c = (char) (59996 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        // Shifting right by 16 gives 0 for any timeout below 65536 ms. In that case i is 85.
        int i = 85 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i1 = maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i2 = ExpandableListView.getPackedPositionType(0L) - 1080371591;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61);
        int i3 = TextUtils.getOffsetBefore("", 0) - 58;
        float maxVolume2 = AudioTrack.getMaxVolume();
        int i4 = 1007878691 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeKeyedString(i2, b, s, i3, i4, os1);
        String s1 = builder1.append(((String) os1[0]).intern()).toString();
        secondaryBranchCounter = (primaryBranchCounter + 21) % 128;
        return s1;
    }

    public String getOptInCompanyName() {
        int counter = secondaryBranchCounter;
        String companyName = this.companyName;
        int i = counter + 79;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return companyName;
    }

    /**
     * When a resume is required, the payment proof request is chained after resumeOnboarding and
     * receives its response. Otherwise it is sent at once with the stored token.
     */
    public r_2<ResponsePaymentProofInfo> getPaymentProofInfo() {
        primaryBranchCounter = (secondaryBranchCounter + 25) % 128;
        if (isResumeRequired()) {
            primaryBranchCounter = (secondaryBranchCounter + 69) % 128;
            IncodeWelcomeRepository repository = this;
            // fetchPaymentProof runs for each resume response. It is not reached until
            // resumeOnboarding emits, so a resume that fails produces no payment proof request.
            r_2 observable = resumeOnboarding().flatMap(start -> repository.fetchPaymentProof(start));
            primaryBranchCounter = (secondaryBranchCounter + 1) % 128;
            return observable;
        }
        return remoteDataSource.getPaymentProofInfo(getToken());
    }

    public CommonConfig getPersistedCommonConfig() {
        int i = secondaryBranchCounter + 101;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPersistedCommonConfig();
            throw null;
        }
        CommonConfig config = localDataSource.getPersistedCommonConfig();
        secondaryBranchCounter = (primaryBranchCounter + 19) % 128;
        return config;
    }

    public a0_2<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = primaryBranchCounter + 85;
        secondaryBranchCounter = i % 128;
        a0_2 single;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            single = (a0_2) LocalDataSource.dispatch(os, -412467041, 412467063,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 98 / 0;
        } else {
            Object[] os = new Object[1];
            single = (a0_2) LocalDataSource.dispatch(os, -412467041, 412467063,
                    System.identityHashCode(os[0] = localDataSource));
        }
        int i1 = secondaryBranchCounter + 115;
        primaryBranchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return single;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = secondaryBranchCounter + 109;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPersistedServerConfig();
            throw null;
        }
        ResponseOnboardingStart start = localDataSource.getPersistedServerConfig();
        secondaryBranchCounter = (primaryBranchCounter + 9) % 128;
        return start;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = primaryBranchCounter + 55;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            SessionConfig sessionConfig = localDataSource.getPersistedSessionConfig();
            int i1 = 84 / 0;
            return sessionConfig;
        }
        return localDataSource.getPersistedSessionConfig();
    }

    public String getPoaCity() {
        secondaryBranchCounter = (primaryBranchCounter + 85) % 128;
        String s = localDataSource.getPoaCity();
        int i = secondaryBranchCounter + 71;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getPoaPostalCode() {
        secondaryBranchCounter = (primaryBranchCounter + 77) % 128;
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.dispatch(os, -2139200142, 2139200146,
                System.identityHashCode(os[0] = localDataSource));
        primaryBranchCounter = (secondaryBranchCounter + 21) % 128;
        return s;
    }

    public String getPoaState() {
        primaryBranchCounter = (secondaryBranchCounter + 9) % 128;
        String s = localDataSource.getPoaState();
        secondaryBranchCounter = (primaryBranchCounter + 61) % 128;
        return s;
    }

    public String getPoaStreet() {
        int i = primaryBranchCounter + 67;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            String s = localDataSource.getPoaStreet();
            int i1 = 21 / 0;
            return s;
        }
        return localDataSource.getPoaStreet();
    }

    public String getPostalCode() {
        int i = secondaryBranchCounter + 123;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPostalCode();
            throw null;
        }
        String s = localDataSource.getPostalCode();
        secondaryBranchCounter = (primaryBranchCounter + 31) % 128;
        return s;
    }

    public a0_2<ResponseBody> getPublicKeyE2EE() {
        primaryBranchCounter = (secondaryBranchCounter + 101) % 128;
        a0_2<ResponseBody> single = remoteDataSource.getPublicKeyE2EE(getToken());
        secondaryBranchCounter = (primaryBranchCounter + 125) % 128;
        return single;
    }

    public r_2<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        secondaryBranchCounter = (primaryBranchCounter + 81) % 128;
        r_2<ResponseVideoSelfieQuestions> observable = remoteDataSource.getQuestionAndAnswer(getToken(), i, z);
        secondaryBranchCounter = (primaryBranchCounter + 65) % 128;
        return observable;
    }

    /**
     * Results come by one of three paths. If a resume is required, it runs first. Otherwise, with
     * z false, the results are fetched once. With z true, the finished status is polled and the
     * results are fetched after it.
     */
    public r_2<ResponseResults> getResults(boolean z) {
        primaryBranchCounter = (secondaryBranchCounter + 19) % 128;
        // loadResults gets the resume response and the caller's z, so both the polling and the
        // single fetch decisions wait until the resume has produced its response.
        if (isResumeRequired()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.loadResults(z, start));
        }
        // With z false there is no polling: one results request is made with the stored token.
        if (!z) {
            return remoteDataSource.getResults(getToken());
        }
        primaryBranchCounter = (secondaryBranchCounter + 27) % 128;
        IncodeWelcomeRepository repository = this;
        // getToken() is evaluated once, when getResults is called. Every repeat scheduled through
        // repeatWhen reuses that same status request and token, so a token stored after this point
        // does not reach later polls.
        return remoteDataSource.getFinishedStatus(getToken()).subscribeOn(qn0.a_2.c())
                .repeatWhen(completions -> waitAndRetry(completions)).takeUntil(finished -> {
            return repository.isFinalState(finished);
        }).filter(finished -> repository.isSuccessful(finished)).flatMap(finished -> repository.fetchResults(z, finished))
                .doOnTerminate(() -> repository.resetFlow());
    }

    public File getScreenRecordingsDirectory() {
        int i = primaryBranchCounter + 105;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            File file = localDataSource.getScreenRecordingsDirectory();
            int i1 = 65 / 0;
            return file;
        }
        return localDataSource.getScreenRecordingsDirectory();
    }

    public String getState() {
        primaryBranchCounter = (secondaryBranchCounter + 53) % 128;
        String state = localDataSource.getState();
        secondaryBranchCounter = (primaryBranchCounter + 121) % 128;
        return state;
    }

    public String getStreet() {
        secondaryBranchCounter = (primaryBranchCounter + 3) % 128;
        String street = localDataSource.getStreet();
        int i = secondaryBranchCounter + 89;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return street;
    }

    public TemplateModel getTemplate() {
        primaryBranchCounter = (secondaryBranchCounter + 81) % 128;
        TemplateModel template = localDataSource.getTemplate();
        primaryBranchCounter = (secondaryBranchCounter + 93) % 128;
        return template;
    }

    /**
     * The token is read from local storage on every call and no copy is kept here, so each remote
     * call uses the value stored at that moment.
     */
    public String getToken() {
        secondaryBranchCounter = (primaryBranchCounter + 23) % 128;
        String token = localDataSource.getToken();
        primaryBranchCounter = (secondaryBranchCounter + 3) % 128;
        return token;
    }

    public String getVideoSelfiePath() {
        // Same layout as getNfcSelfiePath: the images directory, a char-decoded segment, then a
        // key-decoded segment.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (Color.alpha(0) + 59995);
        int i = 85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        // Shifting right by 24 gives 0 for any cache size below 16,777,216 bytes. In that case i2
        // is the constant itself.
        int i2 = -1080371615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte b = (byte) Color.green(0);
        short s = (short) (63 - TextUtils.lastIndexOf("", '0', 0, 0));
        // getThreadPriority(0) reads the calling thread, whose priority lies in -20..19. Adding 20
        // gives 0..39, and shifting by 6 gives 0, so i3 is -58.
        int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 58;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1 ms, so the comparison yields 1, and the +1 makes it 2
        // added to the constant.
        int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1007878699;
        Object[] os1 = new Object[1];
        decodeKeyedString(i2, b, s, i3, i4, os1);
        String s1 = builder1.append(((String) os1[0]).intern()).toString();
        secondaryBranchCounter = (primaryBranchCounter + 121) % 128;
        return s1;
    }

    public String getVideoSelfieTempPath() {
        // Unlike the selfie paths, both segments here come from decodeCharString.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (-16717221 - Color.rgb(0, 0, 0));
        int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 85;
        // lastIndexOf on an empty string finds nothing and returns -1, so i1 is 1.
        int i1 = -TextUtils.lastIndexOf("", '0', 0);
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (45817 - ExpandableListView.getPackedPositionGroup(0L));
        int i2 = 103 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i3 = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        secondaryBranchCounter = (primaryBranchCounter + 45) % 128;
        return s;
    }

    public String getVsAudioPath() {
        // Images directory followed by two char-decoded segments. Each call builds a new string.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59995 - KeyEvent.getDeadChar(0, 0));
        int i = 85 - (ViewConfiguration.getTouchSlop() >> 8);
        int i1 = -android.os.Process.getGidForName("");
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (35976 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int i2 = KeyEvent.keyCodeFromString("") + 156;
        int i3 = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i4 = primaryBranchCounter + 35;
        secondaryBranchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getVsDocumentPath() {
        // Images directory followed by two char-decoded segments, built anew on each call.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59994);
        int i = 85 - (ViewConfiguration.getScrollBarSize() >> 8);
        int i1 = 1 - Color.blue(0);
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (TextUtils.indexOf("", "") + 18305);
        int i2 = KeyEvent.keyCodeFromString("") + 145;
        int i3 = View.getDefaultSize(0, 0) + 11;
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i4 = secondaryBranchCounter + 73;
        primaryBranchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 38 / 0;
        }
        return s;
    }
}
