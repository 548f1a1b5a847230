package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.Status;

import java.io.File;
import java.util.List;
import wl0.r_2;

/**
 * Application-scoped repository that stores values in the local data source and sends data through
 * the remote one. The send methods check whether onboarding has started. If it has, they resume it
 * first and chain the upload onto the result. If not, they call the remote source directly with
 * the current token.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters advanced on every call; their parity guards the branches that throw.
    private static int flowCounter;
    /**
     * Both counters start at 0 and are only ever set to a non-negative sum taken modulo 128, so
     * they stay in 0..127. The largest sum is 127 + 123 = 250, so the int never overflows. For
     * example, flowSeed 100 in sendEvent gives flowCounter (100 + 39) % 128 = 11.
     */
    private static int flowSeed;
    private int stateFlags;
    private boolean dynamicLocalisationAvailable;
    private ScreenName currentScreenName;
    private Modules currentModule;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamAvailableForStreaming;
    /**
     * Final, so the offline decision is fixed for the life of this instance. The event methods
     * check it on every call.
     */
    private final boolean offlineMode;
    private int stateValue;
    /**
     * Both data sources are final and never reassigned. Every setter below writes through this
     * same local instance.
     */
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * Sends one interview event. In offline mode it returns an already-completed canned response
     * and never touches the network or the token.
     */
    public r_2<ResponseInterviewEventsSingle> sendEvent(InterviewEvent event) {
        flowCounter = (flowSeed + 39) % 128;
        if (isOfflineMode()) {
            return r_2.just(new ResponseInterviewEventsSingle(""));
        }
        // The token is read at call time, so an earlier setInterviewToken call takes effect here.
        r_2<ResponseInterviewEventsSingle> result = remoteDataSource.sendEvent(getToken(), event);
        flowCounter = (flowSeed + 61) % 128;
        return result;
    }

    /**
     * Batch counterpart of sendEvent. Offline, it yields a ResponseSuccess built with false rather
     * than a remote result.
     */
    public r_2<ResponseSuccess> sendEvents(List<InterviewEvent> events) {
        flowCounter = (flowSeed + 71) % 128;
        if (isOfflineMode()) {
            r_2 result = r_2.just(new ResponseSuccess(false));
            int i = flowSeed + 19;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.sendEvents(getToken(), events);
    }

    /**
     * The token is not read here. withToken supplies it to the lambda, so the request and token
     * are paired inside sendFrontIdScanWithToken.
     */
    public r_2<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest request) {
        int i = flowSeed + 79;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            withToken(token -> sendFrontIdScanWithToken(request, token));
            throw null;
        }
        r_2 result = withToken(token -> sendFrontIdScanWithToken(request, token));
        int i1 = flowCounter + 49;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * All address fields are forwarded unchanged and in the same order on both paths. Keep the
     * parameter order in step with the remote and after-start signatures.
     */
    public r_2<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String province, String state,
            String suburb, String city, String street, String zip, String neighborhood, String buildingNumber,
            String roofType) {
        // Direct path: no onboarding to resume, so the token is used as it is now.
        if (!hasOnboardingStarted()) {
            r_2<ResponseGeolocation> result = remoteDataSource.sendGeolocation(getToken(), latitude, longitude,
                    province, state, suburb, city, street, zip, neighborhood, buildingNumber, roofType);
            int i = flowCounter + 109;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return result;
        }
        int i = flowSeed + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            resumeOnboarding()
                    .flatMap(start -> sendGeolocationAfterStart(latitude, longitude, province, state, suburb, city,
                            street, zip, neighborhood, buildingNumber, roofType, start));
            throw null;
        }
        // The upload runs only after resumeOnboarding emits. Its start value is handed to the
        // after-start variant together with every original field.
        return resumeOnboarding()
                .flatMap(start -> sendGeolocationAfterStart(latitude, longitude, province, state, suburb, city,
                        street, zip, neighborhood, buildingNumber, roofType, start));
    }

    /**
     * Same split as sendGeolocation. Both parity arms test hasOnboardingStarted before choosing
     * between the direct and resumed paths.
     */
    public r_2<ResponseSuccess> sendMotionStatus(Status status) {
        int i = flowCounter + 113;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            boolean started = hasOnboardingStarted();
            int i1 = 87 / 0;
            if (!started) {
                return remoteDataSource.sendMotionStatus(getToken(), status);
            }
        } else if (!hasOnboardingStarted()) {
            return remoteDataSource.sendMotionStatus(getToken(), status);
        }
        // Reached only when onboarding has started. The motion status is sent inside the flatMap,
        // after the resume completes.
        r_2 result = resumeOnboarding().flatMap(start -> sendMotionStatusAfterStart(status, start));
        int i1 = flowCounter + 91;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public r_2<ResponseSuccess> sendOtp(OtpCommunicationChannel communicationChannel) {
        int i = flowCounter + 37;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            hasOnboardingStarted();
            throw null;
        }
        // hasOnboardingStarted is called again here. Its result decides whether the OTP request
        // waits for resumeOnboarding.
        if (hasOnboardingStarted()) {
            flowSeed = (flowCounter + 113) % 128;
            return resumeOnboarding().flatMap(start -> sendOtpAfterStart(communicationChannel, start));
        }
        return remoteDataSource.sendOtp(getToken(), communicationChannel);
    }

    /**
     * The progress listener is passed through on both paths, so callers get upload progress
     * whether or not onboarding had to be resumed first.
     */
    public r_2<ResponseSuccess> sendSignature(File signature, UploadProgressRequestBody.UploadProgressListener progressListener) {
        int i = flowCounter + 55;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            hasOnboardingStarted();
            throw null;
        }
        if (hasOnboardingStarted()) {
            flowSeed = (flowCounter + 15) % 128;
            r_2 result = resumeOnboarding().flatMap(start -> sendSignatureAfterStart(signature, progressListener, start));
            flowCounter = (flowSeed + 81) % 128;
            return result;
        }
        return remoteDataSource.sendSignature(getToken(), signature, progressListener);
    }

    public r_2<ResponseSuccess> sendUnsafeEnvironment() {
        int i = flowCounter + 83;
        flowSeed = i % 128;
        // Breaking out of this labelled block skips the resume path and falls through to the
        // direct remote call below. Only the started case returns from inside the block.
        direct: {
            if (i % 2 == 0) {
                boolean started = hasOnboardingStarted();
                int i1 = 72 / 0;
                if (!started) {
                    break direct;
                }
            } else if (!hasOnboardingStarted()) {
                break direct;
            }
            r_2 result = resumeOnboarding().flatMap(start -> sendUnsafeEnvironmentAfterStart(start));
            flowCounter = (flowSeed + 111) % 128;
            return result;
        }
        // Indirect call into the remote data source through its static dispatcher
        Object[] args = new Object[2];
        // args[0] must be the receiver and args[1] the token. The identity hash passed last is
        // taken from that same receiver object.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        r_2 result = (r_2) RemoteDataSource.dispatch(args, 1246929428, -1246929406, System.identityHashCode(source));
        int i1 = flowCounter + 69;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * optionalToken is forwarded separately from the session token that getToken returns. Both
     * reach the remote call.
     */
    public r_2<ResponseSuccess> sendZoomedFrame(String frameFileName, String optionalToken) {
        int i = flowCounter + 111;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            hasOnboardingStarted();
            throw null;
        }
        if (hasOnboardingStarted()) {
            r_2 result = resumeOnboarding().flatMap(start -> sendZoomedFrameAfterStart(frameFileName, optionalToken, start));
            flowCounter = (flowSeed + 101) % 128;
            return result;
        }
        return remoteDataSource.sendZoomedFrame(getToken(), frameFileName, optionalToken);
    }

    public void setAddress(String address) {
        flowCounter = (flowSeed + 53) % 128;
        localDataSource.setAddress(address);
        flowCounter = (flowSeed + 111) % 128;
    }

    public void setBirthDate(String birthDate) {
        int i = flowCounter + 39;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            throw null;
        }
        localDataSource.setBirthDate(birthDate);
    }

    public void setBirthDateSecondId(String birthDate) {
        flowSeed = (flowCounter + 15) % 128;
        localDataSource.setBirthDateSecondId(birthDate);
        int i = flowSeed + 27;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 84 / 0;
        }
    }

    /**
     * The boolean is boxed into the argument array. Slot 0 holds the receiver and slot 1 the
     * value, with the receiver's identity hash as the last argument.
     */
    public void setCameraPermissionRequested(boolean isRequested) {
        flowSeed = (flowCounter + 7) % 128;
        Object[] args = new Object[2];
        // The cast only assigns the receiver, which is stored in args[0] in the same expression.
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = isRequested;
        LocalDataSource.dispatch(args, -64683601, 64683606, System.identityHashCode(source));
        flowCounter = (flowSeed + 67) % 128;
    }

    public void setCity(String city) {
        int i = flowSeed + 47;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.setCity(city);
            throw null;
        }
        localDataSource.setCity(city);
        flowSeed = (flowCounter + 93) % 128;
    }

    public void setCurp(String curp) {
        flowSeed = (flowCounter + 49) % 128;
        localDataSource.setCurp(curp);
        int i = flowCounter + 47;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setCurrentLocation(String currentLocation) {
        flowCounter = (flowSeed + 33) % 128;
        localDataSource.setCurrentLocation(currentLocation);
        flowSeed = (flowCounter + 95) % 128;
    }

    /**
     * Stored only in this instance, not in the local data source, so the value does not outlive
     * the repository.
     */
    public void setCurrentModule(Modules currentModule) {
        int i = flowSeed + 105;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.currentModule = currentModule;
            int i1 = 14 / 0;
            return;
        }
        this.currentModule = currentModule;
    }

    /**
     * The counter is read before the field is written. The new flowSeed comes from that earlier
     * value.
     */
    public void setCurrentScreenName(ScreenName screenName) {
        int counter = flowCounter;
        this.currentScreenName = screenName;
        flowSeed = (counter + 33) % 128;
    }

    /**
     * Deprecated, but it still writes through to the local data source.
     */
    @Deprecated
    public void setCustomerToken(String token) {
        flowSeed = (flowCounter + 51) % 128;
        localDataSource.setCustomerToken(token);
        int i = flowCounter + 103;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setCustomerUUID(String customerUUID) {
        flowSeed = (flowCounter + 39) % 128;
        localDataSource.setCustomerUUID(customerUUID);
        flowCounter = (flowSeed + 41) % 128;
    }

    public void setDocumentNumber(String number) {
        flowSeed = (flowCounter + 71) % 128;
        localDataSource.setDocumentNumber(number);
        int i = flowSeed + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 47 / 0;
        }
    }

    public void setDocumentNumberSecondId(String number) {
        flowCounter = (flowSeed + 13) % 128;
        localDataSource.setDocumentNumberSecondId(number);
        flowSeed = (flowCounter + 63) % 128;
    }

    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int counter = flowCounter;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        flowSeed = (counter + 37) % 128;
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int i = flowCounter + 1;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            this.dynamicStylingAvailable = dynamicStylingAvailable;
            int i1 = 54 / 0;
            return;
        }
        this.dynamicStylingAvailable = dynamicStylingAvailable;
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRamAvailable) {
        // The chained assignment stores the new flowCounter and also keeps it in i for the next
        // step. For example, flowSeed 20 gives 3, and then 3 + 15 = 18.
        int i = flowCounter = (flowSeed + 111) % 128;
        this.enoughRamAvailableForStreaming = enoughRamAvailable;
        int i1 = i + 15;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setExpireAt(String expiryDate) {
        flowCounter = (flowSeed + 77) % 128;
        localDataSource.setExpireAt(expiryDate);
        int i = flowSeed + 45;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 79 / 0;
        }
    }

    public void setExpireAtSecondId(String expiryDate) {
        flowCounter = (flowSeed + 19) % 128;
        localDataSource.setExpireAtSecondId(expiryDate);
        int i = flowCounter + 43;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setExternalCustomerId(String externalCustomerId) {
        flowCounter = (flowSeed + 89) % 128;
        localDataSource.setExternalCustomerId(externalCustomerId);
        flowSeed = (flowCounter + 101) % 128;
    }

    public void setExternalId(String externalId) {
        int i = flowCounter + 99;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setExternalId(externalId);
            int i1 = 87 / 0;
            return;
        }
        localDataSource.setExternalId(externalId);
    }

    public void setFaces(List<FaceInfo> faces) {
        int i = flowCounter + 85;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setFaces(faces);
            throw null;
        }
        localDataSource.setFaces(faces);
    }

    /**
     * Goes through the static dispatcher rather than a named setter. The argument layout is the
     * same as in setCameraPermissionRequested.
     */
    public void setFirstName(String firstName) {
        flowSeed = (flowCounter + 29) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = firstName;
        LocalDataSource.dispatch(args, 1216490019, -1216490000, System.identityHashCode(source));
        int i = flowSeed + 21;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setFullName(String fullName) {
        flowSeed = (flowCounter + 21) % 128;
        localDataSource.setFullName(fullName);
        flowSeed = (flowCounter + 77) % 128;
    }

    public void setFullNameSecondId(String fullName) {
        int i = flowCounter + 89;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setFullNameSecondId(fullName);
            int i1 = 66 / 0;
        } else {
            localDataSource.setFullNameSecondId(fullName);
        }
        flowSeed = (flowCounter + 87) % 128;
    }

    public void setGender(String gender) {
        int i = flowCounter + 41;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setGender(gender);
            throw null;
        }
        localDataSource.setGender(gender);
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int i = flowCounter + 95;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setGivenNameMrz(givenNameMrz);
            int i1 = 86 / 0;
            return;
        }
        localDataSource.setGivenNameMrz(givenNameMrz);
    }

    /**
     * Same dispatcher layout as setFirstName, but with its own pair of selector constants. Keep
     * each pair exactly as it is.
     */
    public void setHouseNumber(String houseNumber) {
        flowCounter = (flowSeed + 51) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = houseNumber;
        LocalDataSource.dispatch(args, 1943709442, -1943709424, System.identityHashCode(source));
        flowCounter = (flowSeed + 105) % 128;
    }

    public void setIdCic(String idCic) {
        flowSeed = (flowCounter + 53) % 128;
        localDataSource.setIdCic(idCic);
        flowCounter = (flowSeed + 63) % 128;
    }

    public void setInterviewCode(String interviewCode) {
        int i = flowCounter + 87;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setInterviewCode(interviewCode);
            int i1 = 54 / 0;
        } else {
            localDataSource.setInterviewCode(interviewCode);
        }
        flowSeed = (flowCounter + 87) % 128;
    }

    public void setInterviewId(String interviewId) {
        flowCounter = (flowSeed + 43) % 128;
        localDataSource.setInterviewId(interviewId);
        flowSeed = (flowCounter + 5) % 128;
    }

    /**
     * Both parity arms dispatch with identical arguments, so the session id is stored either way
     * before the arms part.
     */
    public void setInterviewSessionId(String interviewSessionId) {
        int i = flowCounter + 93;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = interviewSessionId;
            LocalDataSource.dispatch(args, -1369275815, 1369275816, System.identityHashCode(source));
            int i1 = 67 / 0;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = interviewSessionId;
        LocalDataSource.dispatch(args, -1369275815, 1369275816, System.identityHashCode(source));
    }

    public void setInterviewToken(String token) {
        flowCounter = (flowSeed + 99) % 128;
        localDataSource.setInterviewToken(token);
        int i = flowCounter + 123;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setIssuingCountry(String issuingCountry) {
        int i = flowSeed + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.setIssuingCountry(issuingCountry);
            throw null;
        }
        localDataSource.setIssuingCountry(issuingCountry);
        int i1 = flowSeed + 33;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both arms dispatch the last name the same way. Only the odd-parity arm returns normally.
     */
    public void setLastName(String lastName) {
        int i = flowCounter + 65;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = lastName;
            LocalDataSource.dispatch(args, 356131816, -356131800, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = lastName;
        LocalDataSource.dispatch(args, 356131816, -356131800, System.identityHashCode(source));
        throw null;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int i = flowSeed + 97;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.setLastNameMrz(lastNameMrz);
    }
}
