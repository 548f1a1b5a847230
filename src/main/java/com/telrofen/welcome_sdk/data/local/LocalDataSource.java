package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The local side of the onboarding repository: the session values and the data read from the ID
 * in the SDK's shared preferences, the faces, templates and feature flags in its database, and the
 * configurations of the running session in memory.
 */
public class LocalDataSource {
    private final Application application;
    private final SharedPreferences sharedPreferences;
    private final WelcomeDatabase database;

    private CommonConfig commonConfig;
    private SessionConfig sessionConfig;
    private ResponseOnboardingStart serverConfig;
    private IdScanResult idFrontResult;
    private IdScanResult idBackResult;
    private IdScan.IdType nfcIdType;
    private final Map<IdCategory, IdScan.IdType> idTypes = new HashMap<>();

    @Inject
    public LocalDataSource(Application application, SharedPreferences sharedPreferences, WelcomeDatabase database) {
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.database = database;
    }

    /**
     * Runs the packed call selected by first + second on the data source in args[0], with the
     * value in args[1].
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        LocalDataSource source = (LocalDataSource) args[0];
        switch (first + second) {
            case 0:
                return source.getDocumentNumberSecondId();
            case 1:
                source.setInterviewSessionId((String) args[1]);
                return null;
            case 2:
                return source.getAllTemplates();
            case 3:
                source.setState((String) args[1]);
                return null;
            case 4:
                return source.getPoaPostalCode();
            case 5:
                source.setCameraPermissionRequested((Boolean) args[1]);
                return null;
            case 6:
                return source.getLastName();
            case 7:
                return source.isEnabledRotationOnRetakeScreen();
            case 8:
            case 19:
                source.setFirstName((String) args[1]);
                return null;
            case 9:
                return source.isExternalTokenUsed();
            case 10:
                source.saveNfcIdType((IdScan.IdType) args[1]);
                return null;
            case 11:
                return source.isCameraPermissionRequested();
            case 12:
                return source.isShowNfcSymbolConfirmationScreen();
            case 14:
                return source.getCity();
            case 15:
                return source.getInterviewId();
            case 16:
                source.setLastName((String) args[1]);
                return null;
            case 17:
                source.persistServerConfig((ResponseOnboardingStart) args[1]);
                return null;
            case 18:
                source.setHouseNumber((String) args[1]);
                return null;
            case 20:
                return source.getBirthDateSecondId();
            case 21:
                source.saveShowRetakeScreenForAutoCapture((Boolean) args[1]);
                return null;
            case 22:
                return source.getPersistedFeatureConfig();
            case 23:
                return source.getLastNameMrz();
            case 24:
                source.setAddress((String) args[1]);
                return null;
            case 25:
                source.persistEnableRotationOnRetakeScreen((Boolean) args[1]);
                return null;
            case 27:
                source.setPoaStreet((String) args[1]);
                return null;
            case 28:
                return source.getInterviewToken();
            case 30:
                return source.getGender();
            default:
                return null;
        }
    }

    public String getAddress() {
        return sharedPreferences.getString("address", null);
    }

    public void setAddress(String address) {
        sharedPreferences.edit().putString("address", address).apply();
    }

    public String getBirthDate() {
        return sharedPreferences.getString("birthDate", null);
    }

    public void setBirthDate(String birthDate) {
        sharedPreferences.edit().putString("birthDate", birthDate).apply();
    }

    public String getBirthDateSecondId() {
        return sharedPreferences.getString("birthDateSecondId", null);
    }

    public void setBirthDateSecondId(String birthDateSecondId) {
        sharedPreferences.edit().putString("birthDateSecondId", birthDateSecondId).apply();
    }

    public String getCity() {
        return sharedPreferences.getString("city", null);
    }

    public void setCity(String city) {
        sharedPreferences.edit().putString("city", city).apply();
    }

    public String getCurp() {
        return sharedPreferences.getString("curp", null);
    }

    public void setCurp(String curp) {
        sharedPreferences.edit().putString("curp", curp).apply();
    }

    public String getCurrentLocation() {
        return sharedPreferences.getString("currentLocation", null);
    }

    public void setCurrentLocation(String currentLocation) {
        sharedPreferences.edit().putString("currentLocation", currentLocation).apply();
    }

    public String getCustomerToken() {
        return sharedPreferences.getString("customerToken", null);
    }

    public void setCustomerToken(String customerToken) {
        sharedPreferences.edit().putString("customerToken", customerToken).apply();
    }

    public String getCustomerUUID() {
        return sharedPreferences.getString("customerUUID", null);
    }

    public void setCustomerUUID(String customerUUID) {
        sharedPreferences.edit().putString("customerUUID", customerUUID).apply();
    }

    public DeviceFingerprint getDeviceFingerprint() {
        return DeviceFingerprint.ofThisDevice();
    }

    public String getDocumentNumber() {
        return sharedPreferences.getString("documentNumber", null);
    }

    public void setDocumentNumber(String documentNumber) {
        sharedPreferences.edit().putString("documentNumber", documentNumber).apply();
    }

    public String getDocumentNumberSecondId() {
        return sharedPreferences.getString("documentNumberSecondId", null);
    }

    public void setDocumentNumberSecondId(String documentNumberSecondId) {
        sharedPreferences.edit().putString("documentNumberSecondId", documentNumberSecondId).apply();
    }

    public String getExpireAt() {
        return sharedPreferences.getString("expireAt", null);
    }

    public void setExpireAt(String expireAt) {
        sharedPreferences.edit().putString("expireAt", expireAt).apply();
    }

    public String getExpireAtSecondId() {
        return sharedPreferences.getString("expireAtSecondId", null);
    }

    public void setExpireAtSecondId(String expireAtSecondId) {
        sharedPreferences.edit().putString("expireAtSecondId", expireAtSecondId).apply();
    }

    public String getExternalCustomerId() {
        return sharedPreferences.getString("externalCustomerId", null);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        sharedPreferences.edit().putString("externalCustomerId", externalCustomerId).apply();
    }

    public String getExternalId() {
        return sharedPreferences.getString("externalId", null);
    }

    public void setExternalId(String externalId) {
        sharedPreferences.edit().putString("externalId", externalId).apply();
    }

    public String getFirstName() {
        return sharedPreferences.getString("firstName", null);
    }

    public void setFirstName(String firstName) {
        sharedPreferences.edit().putString("firstName", firstName).apply();
    }

    public String getFullName() {
        return sharedPreferences.getString("fullName", null);
    }

    public void setFullName(String fullName) {
        sharedPreferences.edit().putString("fullName", fullName).apply();
    }

    public String getFullNameSecondId() {
        return sharedPreferences.getString("fullNameSecondId", null);
    }

    public void setFullNameSecondId(String fullNameSecondId) {
        sharedPreferences.edit().putString("fullNameSecondId", fullNameSecondId).apply();
    }

    public String getGender() {
        return sharedPreferences.getString("gender", null);
    }

    public void setGender(String gender) {
        sharedPreferences.edit().putString("gender", gender).apply();
    }

    public String getGivenNameMrz() {
        return sharedPreferences.getString("givenNameMrz", null);
    }

    public void setGivenNameMrz(String givenNameMrz) {
        sharedPreferences.edit().putString("givenNameMrz", givenNameMrz).apply();
    }

    public String getHouseNumber() {
        return sharedPreferences.getString("houseNumber", null);
    }

    public void setHouseNumber(String houseNumber) {
        sharedPreferences.edit().putString("houseNumber", houseNumber).apply();
    }

    public String getIdCic() {
        return sharedPreferences.getString("idCic", null);
    }

    public void setIdCic(String idCic) {
        sharedPreferences.edit().putString("idCic", idCic).apply();
    }

    public String getInterviewCode() {
        return sharedPreferences.getString("interviewCode", null);
    }

    public void setInterviewCode(String interviewCode) {
        sharedPreferences.edit().putString("interviewCode", interviewCode).apply();
    }

    public String getInterviewId() {
        return sharedPreferences.getString("interviewId", null);
    }

    public void setInterviewId(String interviewId) {
        sharedPreferences.edit().putString("interviewId", interviewId).apply();
    }

    public String getInterviewSessionId() {
        return sharedPreferences.getString("interviewSessionId", null);
    }

    public void setInterviewSessionId(String interviewSessionId) {
        sharedPreferences.edit().putString("interviewSessionId", interviewSessionId).apply();
    }

    public String getInterviewToken() {
        return sharedPreferences.getString("interviewToken", null);
    }

    public void setInterviewToken(String interviewToken) {
        sharedPreferences.edit().putString("interviewToken", interviewToken).apply();
    }

    public String getIssuingCountry() {
        return sharedPreferences.getString("issuingCountry", null);
    }

    public void setIssuingCountry(String issuingCountry) {
        sharedPreferences.edit().putString("issuingCountry", issuingCountry).apply();
    }

    public String getLastName() {
        return sharedPreferences.getString("lastName", null);
    }

    public void setLastName(String lastName) {
        sharedPreferences.edit().putString("lastName", lastName).apply();
    }

    public String getLastNameMrz() {
        return sharedPreferences.getString("lastNameMrz", null);
    }

    public void setLastNameMrz(String lastNameMrz) {
        sharedPreferences.edit().putString("lastNameMrz", lastNameMrz).apply();
    }

    public String getMiddleName() {
        return sharedPreferences.getString("middleName", null);
    }

    public void setMiddleName(String middleName) {
        sharedPreferences.edit().putString("middleName", middleName).apply();
    }

    public String getModelAndLibsPath() {
        return sharedPreferences.getString("modelAndLibsPath", null);
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        sharedPreferences.edit().putString("modelAndLibsPath", modelAndLibsPath).apply();
    }

    public String getPoaCity() {
        return sharedPreferences.getString("poaCity", null);
    }

    public void setPoaCity(String poaCity) {
        sharedPreferences.edit().putString("poaCity", poaCity).apply();
    }

    public String getPoaPostalCode() {
        return sharedPreferences.getString("poaPostalCode", null);
    }

    public void setPoaPostalCode(String poaPostalCode) {
        sharedPreferences.edit().putString("poaPostalCode", poaPostalCode).apply();
    }

    public String getPoaState() {
        return sharedPreferences.getString("poaState", null);
    }

    public void setPoaState(String poaState) {
        sharedPreferences.edit().putString("poaState", poaState).apply();
    }

    public String getPoaStreet() {
        return sharedPreferences.getString("poaStreet", null);
    }

    public void setPoaStreet(String poaStreet) {
        sharedPreferences.edit().putString("poaStreet", poaStreet).apply();
    }

    public String getPostalCode() {
        return sharedPreferences.getString("postalCode", null);
    }

    public void setPostalCode(String postalCode) {
        sharedPreferences.edit().putString("postalCode", postalCode).apply();
    }

    public String getState() {
        return sharedPreferences.getString("state", null);
    }

    public void setState(String state) {
        sharedPreferences.edit().putString("state", state).apply();
    }

    public String getStreet() {
        return sharedPreferences.getString("street", null);
    }

    public void setStreet(String street) {
        sharedPreferences.edit().putString("street", street).apply();
    }

    public String getToken() {
        return sharedPreferences.getString("token", null);
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString("token", token).apply();
    }

    public boolean isProcessNfcData() {
        return sharedPreferences.getBoolean("processNfcData", false);
    }

    public void saveProcessNfcData(boolean processNfcData) {
        sharedPreferences.edit().putBoolean("processNfcData", processNfcData).apply();
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        return sharedPreferences.getBoolean("showNfcSymbolConfirmationScreen", false);
    }

    public void saveShowNfcSymbolConfirmationScreen(boolean show) {
        sharedPreferences.edit().putBoolean("showNfcSymbolConfirmationScreen", show).apply();
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        return sharedPreferences.getBoolean("showRetakeScreenForAutoCapture", false);
    }

    public void saveShowRetakeScreenForAutoCapture(boolean show) {
        sharedPreferences.edit().putBoolean("showRetakeScreenForAutoCapture", show).apply();
    }

    public boolean isShowRetakeScreenForManualCapture() {
        return sharedPreferences.getBoolean("showRetakeScreenForManualCapture", false);
    }

    public void saveShowRetakeScreenForManualCapture(boolean show) {
        sharedPreferences.edit().putBoolean("showRetakeScreenForManualCapture", show).apply();
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        return sharedPreferences.getBoolean("enableRotationOnRetakeScreen", false);
    }

    public void persistEnableRotationOnRetakeScreen(boolean enableRotation) {
        sharedPreferences.edit().putBoolean("enableRotationOnRetakeScreen", enableRotation).apply();
    }

    public boolean isExternalTokenUsed() {
        return sharedPreferences.getBoolean("externalTokenUsed", false);
    }

    public void persistExternalTokenUsage(boolean used) {
        sharedPreferences.edit().putBoolean("externalTokenUsed", used).apply();
    }

    public boolean isCameraPermissionRequested() {
        return sharedPreferences.getBoolean("cameraPermissionRequested", false);
    }

    public void setCameraPermissionRequested(boolean requested) {
        sharedPreferences.edit().putBoolean("cameraPermissionRequested", requested).apply();
    }

    public void setShowDelayedOnboardingIntroScreen() {
        sharedPreferences.edit().putBoolean("showDelayedOnboardingIntroScreen", true).apply();
    }

    public void persistCommonConfig(CommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }

    public CommonConfig getPersistedCommonConfig() {
        return commonConfig;
    }

    public void saveSessionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public SessionConfig getPersistedSessionConfig() {
        return sessionConfig;
    }

    public void persistServerConfig(ResponseOnboardingStart serverConfig) {
        this.serverConfig = serverConfig;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        return serverConfig;
    }

    public void saveIdFrontResult(IdScanResult idFrontResult) {
        this.idFrontResult = idFrontResult;
    }

    public IdScanResult getIdFrontResult() {
        return idFrontResult;
    }

    public void saveIdBackResult(IdScanResult idBackResult) {
        this.idBackResult = idBackResult;
    }

    public IdScanResult getIdBackResult() {
        return idBackResult;
    }

    public void saveIdType(IdScan.IdType idType, IdCategory idCategory) {
        idTypes.put(idCategory, idType);
    }

    public IdScan.IdType getIdType(IdCategory idCategory) {
        return idTypes.get(idCategory);
    }

    public void saveNfcIdType(IdScan.IdType idType) {
        this.nfcIdType = idType;
    }

    public IdScan.IdType getNfcIdType() {
        return nfcIdType;
    }

    public File getImagesDirectory() {
        return directory(application.getExternalFilesDir(null), "images");
    }

    public File getInternalImagesDirectory() {
        return directory(application.getFilesDir(), "images");
    }

    public File getDownloadsDirectory() {
        return directory(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
    }

    public File getScreenRecordingsDirectory() {
        return directory(application.getExternalFilesDir(null), "screen_recordings");
    }

    private File directory(File parent, String name) {
        File dir = new File(parent != null ? parent : application.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public void saveFace(FaceInfo faceInfo) {
        database.faceInfoDao().addFaceInfo(faceInfo).subscribeOn(Schedulers.io()).subscribe();
    }

    public void setFaces(List<FaceInfo> faces) {
        database.faceInfoDao().deleteFaceInfos()
                .andThen(database.faceInfoDao().setFaceInfos(faces))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void removeFace(String customerUUID) {
        database.faceInfoDao().removeFaceInfo(customerUUID).subscribeOn(Schedulers.io()).subscribe();
    }

    public Maybe<List<FaceInfo>> getFaces() {
        return database.faceInfoDao().getFaceInfos();
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerUUID) {
        return database.faceInfoDao().getFaceInfosByCustomerUUID(customerUUID);
    }

    public Maybe<String> getCustomerUUIDByTemplateId(String templateId) {
        return database.faceInfoDao().getCustomerUUID(templateId);
    }

    public TemplateModel getTemplate() {
        return database.templateModelDao().getTemplate();
    }

    public List<TemplateModel> getAllTemplates() {
        return database.templateModelDao().getAll();
    }

    public void saveFeatureConfig(Map<String, Boolean> features) {
        List<FeatureConfig> rows = new ArrayList<>();
        for (Map.Entry<String, Boolean> feature : features.entrySet()) {
            rows.add(new FeatureConfig(0, feature.getKey(), feature.getValue()));
        }
        database.featureConfigDao().deleteAll()
                .andThen(io.reactivex.Observable.fromIterable(rows)
                        .flatMapSingle(row -> database.featureConfigDao().insert(row))
                        .ignoreElements())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        return database.featureConfigDao().getAll().map(rows -> {
            Map<String, Boolean> features = new HashMap<>();
            for (FeatureConfig row : rows) {
                features.put(row.getName(), row.isEnabled());
            }
            return features;
        });
    }
}
