package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.io.File;
import java.util.List;
import wl0.l;
import wl0.r_2;

/**
 * One instance per application scope, in front of a local and a remote data source. Getters pass
 * stored session values through from the local side. Remote calls attach the token returned by
 * getToken() at the moment of the call.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters advanced on every call; their parity selects the branches below.
    private static int altStepCounter;
    /**
     * Both counters stay within 0..127 because every update reduces modulo 128. A counter of at
     * most 127 plus a constant under 128 cannot overflow an int. For example, altStepCounter 10
     * plus 119 gives 129, which is stored as 1 and is odd.
     */
    private static int stepCounter;
    private int pendingCount;
    private int editOcrViewsCount;
    private boolean spoofChecked;
    private final boolean enabled;
    private int facingIndex;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * The token is read on each call, so the returned observable carries whichever token is stored
     * when this method runs, not when it is subscribed.
     */
    public r_2<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String uuid) {
        int i = altStepCounter + 119;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getCustomerInterviewPosition(getToken(), uuid);
            throw null;
        }
        return remoteDataSource.getCustomerInterviewPosition(getToken(), uuid);
    }

    @Deprecated
    public String getCustomerToken() {
        int i = altStepCounter + 77;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getCustomerToken();
            throw null;
        }
        String customerToken = localDataSource.getCustomerToken();
        altStepCounter = (stepCounter + 15) % 128;
        return customerToken;
    }

    public String getCustomerUUID() {
        int i = altStepCounter + 71;
        stepCounter = i % 128;
        String customerUuid;
        if (i % 2 == 0) {
            customerUuid = localDataSource.getCustomerUUID();
            int i1 = 5 / 0;
        } else {
            customerUuid = localDataSource.getCustomerUUID();
        }
        int i2 = altStepCounter + 89;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return customerUuid;
    }

    public l<String> getCustomerUUIDByTemplateId(String str) {
        int i = stepCounter + 95;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            l<String> customerUuid = localDataSource.getCustomerUUIDByTemplateId(str);
            int i1 = 54 / 0;
            return customerUuid;
        }
        return localDataSource.getCustomerUUIDByTemplateId(str);
    }

    public DeviceFingerprint getDeviceFingerprint() {
        altStepCounter = (stepCounter + 87) % 128;
        DeviceFingerprint fingerprint = localDataSource.getDeviceFingerprint();
        int i = altStepCounter + 111;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 66 / 0;
        }
        return fingerprint;
    }

    public String getDocumentNumber() {
        stepCounter = (altStepCounter + 57) % 128;
        String documentNumber = localDataSource.getDocumentNumber();
        stepCounter = (altStepCounter + 117) % 128;
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        stepCounter = (altStepCounter + 59) % 128;
        Object[] objArr = new Object[1];
        // The receiver is stored into objArr[0] while the last argument is evaluated. Java
        // evaluates arguments left to right before the call, so dispatch already sees the filled
        // array.
        String str = (String) LocalDataSource.dispatch(objArr, 1717512660, -1717512660,
                System.identityHashCode(objArr[0] = localDataSource));
        int i = stepCounter + 67;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 18 / 0;
        }
        return str;
    }

    public File getDownloadsDirectory() {
        int i = altStepCounter + 19;
        stepCounter = i % 128;
        File downloadsDirectory;
        if (i % 2 == 0) {
            downloadsDirectory = localDataSource.getDownloadsDirectory();
            int i1 = 68 / 0;
        } else {
            downloadsDirectory = localDataSource.getDownloadsDirectory();
        }
        int i2 = altStepCounter + 81;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 87 / 0;
        }
        return downloadsDirectory;
    }

    public int getEditOcrViewsCount() {
        // The field is read before the counter update, as a plain read with no locking.
        int count = editOcrViewsCount;
        stepCounter = (altStepCounter + 41) % 128;
        return count;
    }

    public r_2<ResponseEventReport> getEventReport(String str, File file) {
        stepCounter = (altStepCounter + 89) % 128;
        Object[] objArr = new Object[4];
        // The array holds the receiver, the token, the string and the file, in that order. Keep
        // this order matched to the dispatch call that consumes it.
        objArr[0] = remoteDataSource;
        objArr[1] = getToken();
        objArr[2] = str;
        objArr[3] = file;
        r_2 observable = (r_2) RemoteDataSource.dispatch(objArr, 839251923, -839251905, System.identityHashCode(remoteDataSource));
        stepCounter = (altStepCounter + 65) % 128;
        return observable;
    }

    public r_2<?> getEventsSignature() {
        stepCounter = (altStepCounter + 103) % 128;
        // In offline mode no request is made. A locally built result wrapping a placeholder object
        // is returned instead, so callers still get an r_2 to subscribe to.
        if (isOfflineMode()) {
            return r_2.just(new Object());
        }
        Object[] objArr = new Object[2];
        objArr[0] = remoteDataSource;
        objArr[1] = getToken();
        // Only the receiver and the token are passed here. The signature request takes no other
        // input.
        r_2 observable = (r_2) RemoteDataSource.dispatch(objArr, -192463768, 192463776, System.identityHashCode(remoteDataSource));
        stepCounter = (altStepCounter + 23) % 128;
        return observable;
    }

    public String getExpireAt() {
        altStepCounter = (stepCounter + 109) % 128;
        String expireAt = localDataSource.getExpireAt();
        altStepCounter = (stepCounter + 125) % 128;
        return expireAt;
    }

    public String getExpireAtSecondId() {
        int i = stepCounter + 9;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            String expireAt = localDataSource.getExpireAtSecondId();
            int i1 = 74 / 0;
            return expireAt;
        }
        return localDataSource.getExpireAtSecondId();
    }

    public String getExternalCustomerId() {
        stepCounter = (altStepCounter + 121) % 128;
        String externalCustomerId = localDataSource.getExternalCustomerId();
        int i = altStepCounter + 105;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return externalCustomerId;
    }

    public String getExternalId() {
        altStepCounter = (stepCounter + 23) % 128;
        String externalId = localDataSource.getExternalId();
        stepCounter = (altStepCounter + 71) % 128;
        return externalId;
    }

    public r_2<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String str) {
        int i = altStepCounter + 85;
        stepCounter = i % 128;
        boolean uploadDisabled;
        if (i % 2 == 0) {
            uploadDisabled = isScreenshotUploadDisabled();
            int i1 = 97 / 0;
        } else {
            uploadDisabled = isScreenshotUploadDisabled();
        }
        // When screenshot upload is disabled, the remote source is never called. The caller gets a
        // response constructed locally from an empty string and must handle that case.
        if (uploadDisabled) {
            return r_2.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        // The token is taken at call time, like the other remote requests.
        r_2<ResponseExternalScreenGenerateUploadUrl> uploadUrl = remoteDataSource.getExternalScreenshotUploadUrl(getToken(), str);
        int i2 = altStepCounter + 109;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return uploadUrl;
    }

    public r_2<ResponseFaceTemplate> getFaceTemplate(String str, String str2, String str3, String str4) {
        int i = stepCounter + 111;
        altStepCounter = i % 128;
        r_2<ResponseFaceTemplate> faceTemplate;
        if (i % 2 != 0) {
            faceTemplate = remoteDataSource.getFaceTemplate(str, str2, str3, str4);
            int i1 = 41 / 0;
        } else {
            faceTemplate = remoteDataSource.getFaceTemplate(str, str2, str3, str4);
        }
        altStepCounter = (stepCounter + 79) % 128;
        return faceTemplate;
    }

    public l<List<FaceInfo>> getFaces() {
        int i = altStepCounter + 7;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFaces();
            throw null;
        }
        return localDataSource.getFaces();
    }

    public l<List<FaceInfo>> getFacesByCustomerId(String str) {
        int i = stepCounter + 19;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getFacesByCustomerId(str);
            throw null;
        }
        return localDataSource.getFacesByCustomerId(str);
    }

    public String getFirstName() {
        int i = altStepCounter + 123;
        stepCounter = i % 128;
        String firstName;
        if (i % 2 == 0) {
            firstName = localDataSource.getFirstName();
            int i1 = 44 / 0;
        } else {
            firstName = localDataSource.getFirstName();
        }
        int i2 = stepCounter + 19;
        altStepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return firstName;
    }

    public String getFrontIdFaceCropPath() {
        // The path is the images directory followed by two decoded segments. The decodeString
        // arguments are built from platform calls and must stay exactly as written, since any
        // change alters the resulting text and so the path.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59994 - MotionEvent.axisFromString(""));
        int i = ExpandableListView.getPackedPositionGroup(0L) + 85;
        int i1 = Color.blue(0) + 1;
        Object[] objArr = new Object[1];
        decodeString(c, i, i1, objArr);
        StringBuilder builder1 = builder.append(((String) objArr[0]).intern());
        char c1 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30111);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] objArr1 = new Object[1];
        decodeString(c1, deadChar, i2, objArr1);
        String str = builder1.append(((String) objArr1[0]).intern()).toString();
        int i3 = stepCounter + 47;
        altStepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 26 / 0;
        }
        return str;
    }

    public String getFrontSecondIdFaceCropPath() {
        // Same shape as the front face crop path. The second segment comes from
        // decodeStringExtended, whose five arguments are likewise built from platform calls.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long uptimeMillis = SystemClock.uptimeMillis();
        char c = (char) (59996 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = 85 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int i1 = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeString(c, i, i1, objArr);
        StringBuilder builder1 = builder.append(((String) objArr[0]).intern());
        float minVolume1 = AudioTrack.getMinVolume();
        int i2 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 1080371586;
        byte b = (byte) KeyEvent.keyCodeFromString("");
        short s = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 80);
        int i3 = View.MeasureSpec.getMode(0) - 58;
        int i4 = 1007878659 - View.combineMeasuredStates(0, 0);
        Object[] objArr1 = new Object[1];
        decodeStringExtended(i2, b, s, i3, i4, objArr1);
        String str = builder1.append(((String) objArr1[0]).intern()).toString();
        int i5 = stepCounter + 53;
        altStepCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getFullFrameSelfiePath() {
        // Same composition: images directory plus two decoded segments. Only a path string is
        // built here; no file is created or checked.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59996);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = 85 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] objArr = new Object[1];
        decodeString(c, i, i1, objArr);
        StringBuilder builder1 = builder.append(((String) objArr[0]).intern());
        char c1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i2 = View.MeasureSpec.getMode(0) + 86;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i3 = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] objArr1 = new Object[1];
        decodeString(c1, i2, i3, objArr1);
        String str = builder1.append(((String) objArr1[0]).intern()).toString();
        altStepCounter = (stepCounter + 97) % 128;
        return str;
    }

    public String getFullName() {
        int i = altStepCounter + 1;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFullName();
            throw null;
        }
        String fullName = localDataSource.getFullName();
        int i1 = stepCounter + 59;
        altStepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return fullName;
    }

    public String getFullNameSecondId() {
        int i = stepCounter + 121;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    public String getGender() {
        int i = altStepCounter + 91;
        stepCounter = i % 128;
        String str;
        if (i % 2 == 0) {
            Object[] objArr = new Object[1];
            str = (String) LocalDataSource.dispatch(objArr, -1517394708, 1517394738,
                    System.identityHashCode(objArr[0] = localDataSource));
            int i1 = 37 / 0;
        } else {
            Object[] objArr = new Object[1];
            str = (String) LocalDataSource.dispatch(objArr, -1517394708, 1517394738,
                    System.identityHashCode(objArr[0] = localDataSource));
        }
        int i2 = altStepCounter + 59;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return str;
    }

    public String getGivenNameMrz() {
        int i = stepCounter + 31;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getGivenNameMrz();
            throw null;
        }
        return localDataSource.getGivenNameMrz();
    }

    public String getHouseNumber() {
        int i = stepCounter + 75;
        altStepCounter = i % 128;
        String houseNumber;
        if (i % 2 != 0) {
            houseNumber = localDataSource.getHouseNumber();
            int i1 = 66 / 0;
        } else {
            houseNumber = localDataSource.getHouseNumber();
        }
        stepCounter = (altStepCounter + 57) % 128;
        return houseNumber;
    }

    /**
     * May return null; callers must check before use.
     */
    @Nullable
    public IdScanResult getIdBackResult() {
        altStepCounter = (stepCounter + 57) % 128;
        IdScanResult idBackResult = localDataSource.getIdBackResult();
        int i = altStepCounter + 37;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return idBackResult;
    }

    public String getIdCic() {
        int i = stepCounter + 107;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getIdCic();
            throw null;
        }
        return localDataSource.getIdCic();
    }

    /**
     * May return null; callers must check before use.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = stepCounter + 107;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            IdScanResult idFrontResult = localDataSource.getIdFrontResult();
            int i1 = 16 / 0;
            return idFrontResult;
        }
        return localDataSource.getIdFrontResult();
    }

    /**
     * May return null for the given category; callers must check before use.
     */
    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        stepCounter = (altStepCounter + 33) % 128;
        IdScan.IdType idType = localDataSource.getIdType(idCategory);
        altStepCounter = (stepCounter + 75) % 128;
        return idType;
    }

    public r_2<ResponseGetImages> getImages(ImageType[] imageTypeArr, boolean z) {
        stepCounter = (altStepCounter + 117) % 128;
        // Offline mode returns an empty ResponseGetImages without contacting the server, so
        // callers must accept a response with no images.
        if (isOfflineMode()) {
            return r_2.just(new ResponseGetImages());
        }
        // With no pending resume, the request goes out directly. The array holds the receiver, the
        // token, the requested types and the boxed flag, in that order.
        if (!isOnboardingResumeRequired()) {
            Object[] objArr = new Object[4];
            objArr[0] = remoteDataSource;
            objArr[1] = getToken();
            objArr[2] = imageTypeArr;
            objArr[3] = Boolean.valueOf(z);
            return (r_2) RemoteDataSource.dispatch(objArr, 739694664, -739694663, System.identityHashCode(remoteDataSource));
        }
        // A resume is needed first. resumeOnboarding runs, and its result reaches
        // getImagesAfterResume as start, so images are requested only after the resume produces a
        // value. If it fails, no images request is made.
        int i = stepCounter + 71;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            r_2 flatMap = (r_2) resumeOnboarding().flatMap(start -> getImagesAfterResume(imageTypeArr, z, start));
            int i1 = 98 / 0;
            return flatMap;
        }
        return (r_2) resumeOnboarding().flatMap(start -> getImagesAfterResume(imageTypeArr, z, start));
    }

    /**
     * The returned directory is the base for the face crop and selfie paths above, so changing it
     * moves all of them.
     */
    public File getImagesDirectory() {
        int i = altStepCounter + 63;
        stepCounter = i % 128;
        File imagesDirectory;
        if (i % 2 == 0) {
            imagesDirectory = localDataSource.getImagesDirectory();
            int i1 = 33 / 0;
        } else {
            imagesDirectory = localDataSource.getImagesDirectory();
        }
        altStepCounter = (stepCounter + 75) % 128;
        return imagesDirectory;
    }

    public File getInternalImagesDirectory() {
        int i = altStepCounter + 5;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInternalImagesDirectory();
            throw null;
        }
        return localDataSource.getInternalImagesDirectory();
    }

    public String getInterviewCode() {
        int i = altStepCounter + 71;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInterviewCode();
            throw null;
        }
        String interviewCode = localDataSource.getInterviewCode();
        altStepCounter = (stepCounter + 31) % 128;
        return interviewCode;
    }

}
