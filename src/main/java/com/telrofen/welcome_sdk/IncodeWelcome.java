/*
 * Serves as the SDK's single entry point. Builder.build() creates the instance, stores it in the
 * static field, writes the API URL and key to Constants, and builds the dependency graph that
 * supplies the repository. An integrator sets up a session with setupOnboardingSession and then
 * runs a flow with startOnboardingSection. That call goes to handleModules, which resets
 * moduleIndex and calls advanceToNextModule. For each supported module, startModule subscribes
 * once to that module's result subject and then opens its screen. A successful result is reported
 * to the listener and the next module starts; when the index passes the end, the section is
 * reported complete. The flow state lives in flowConfig, flowContext, onboardingListener,
 * moduleIndex and moduleCompositeDisposable, and clearStoredOnboardingState resets it.
 */
package com.telrofen.welcome_sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.os.StatFs;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.components.BaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.theme.IncodeThemeConfig;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.StreamFramesModule;
import com.telrofen.welcome_sdk.data.flowconfiguration.FlowConfigurator;
import com.telrofen.welcome_sdk.data.remote.beans.Module;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.listeners.FaceMatchListener;
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener;
import com.telrofen.welcome_sdk.listeners.GetUserScoreListener;
import com.telrofen.welcome_sdk.listeners.IdScanListener;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.modules.Approval;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.CombinedConsent;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.ScreenRecordModule;
import com.telrofen.welcome_sdk.modules.UserConsent;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleNotAvailableException;
import com.telrofen.welcome_sdk.modules.mappers.WorkflowMapper;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.BiometricConsentResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.CombinedConsentResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.IdValidationResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.QESResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.VideoSelfieActivityB;
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentActivity;
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity;
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ConnectionSpec;
import recognition.FaceRecognitionController;
import timber.log.Timber;

/**
 * The SDK's entry point: built once by the host application, it holds the session's graph and
 * configuration, runs the modules of a flow one after the other and reports their results to the
 * integrator's listeners.
 */
@Keep
public class IncodeWelcome {

    /** The instance the builder made, or null before that. */
    public static IncodeWelcome instance;
    /** Whether the builder has made the instance. */
    public static boolean isInitialized;
    /** The screen recording permission the user granted, while it is valid. */
    @Nullable
    public static RecordingPermissionData recordingPermissionData;
    /**
     * Set by initViaContentProvider. It holds the application context, not the provider's own
     * context.
     */
    private static Context providerContext;

    private final Application application;
    private final boolean loggingEnabled;
    private final boolean testMode;
    /**
     * This field and the next three are set once in the constructor from one shared base
     * component, so the repository and the recording manager belong to the same graph.
     */
    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;
    private final DelayedOnboardingRepositoryComponent delayedOnboardingRepositoryComponent;
    private final IncodeWelcomeRepository incodeWelcomeRepository;
    private final ScreenRecordingManager screenRecordingManager;

    /**
     * setInternalConfig replaces this with a new object. Code that kept the old reference keeps
     * reading the old values.
     */
    private InternalConfig internalConfig = new InternalConfig();
    @Nullable
    private IncodeThemeConfig incodeThemeConfig;
    @Nullable
    private FlowConfig flowConfig;
    @Nullable
    private OnboardingListener onboardingListener;
    // Text of the biometric consent fetched from the server, shown by the biometric consent screen.
    private ResponseConsent biometricConsentContent;
    @Nullable
    private Context flowContext;
    /**
     * A value of -1 means no module has started. advanceToNextModule increments before it reads
     * the list, so its first call runs the module at index 0.
     */
    private int moduleIndex = -1;
    private boolean captureOnlyMode;
    private boolean submitOnlyMode;
    private boolean delayedMode;
    private boolean externalTokenUsed;
    @Nullable
    private MovementDetector movementDetector;
    @Nullable
    private Disposable finishOnboardingDisposable;
    @Nullable
    private SelfieScanResult selfieScanResult;
    /**
     * The server's feature flags as last given to setFeatureConfig. setInternalConfig copies them
     * into each new InternalConfig, so they survive when the config is replaced.
     */
    private final Map<String, Boolean> featureConfig = new HashMap<>();
    @Nullable
    private ResponseFlowConfiguration serverConfiguration;

    /**
     * Holds the current module's result subscription and the session requests:
     * setupOnboardingSession, faceMatch, getUserScore and the workflow step. It is cleared at
     * every advance and by clearStoredOnboardingState, so anything still pending in it is disposed
     * at those points.
     */
    private final CompositeDisposable moduleCompositeDisposable = new CompositeDisposable();
    private final CompositeDisposable compositeDisposableOldIdApi = new CompositeDisposable();
    /**
     * Holds the interview-event subscriptions made by startOnboardingSection. Neither advancing
     * nor clearStoredOnboardingState clears it, and each new section adds one more subscription.
     */
    private final CompositeDisposable compositeDisposableEvents = new CompositeDisposable();
    /**
     * Starts false. The getter returns this same AtomicBoolean, so other code can set and read it
     * across threads.
     */
    private final AtomicBoolean unsafeEnvironmentDetected = new AtomicBoolean(false);

    /**
     * This and the following fields are the result subjects the screens post to. A PublishSubject
     * does not replay, so a result posted before anyone subscribes is lost. For that reason
     * startModule subscribes before it opens a screen.
     */
    private final PublishSubject<ResultCode> introBus = PublishSubject.create();
    private final PublishSubject<ResultCode> prepareResultSubject = PublishSubject.create();
    private final PublishSubject<UserConsentResult> userConsentBus = PublishSubject.create();
    private final PublishSubject<MachineLearningConsentResult> machineLearningConsentBus = PublishSubject.create();
    private final PublishSubject<BiometricConsentResult> biometricConsentBus = PublishSubject.create();
    private final PublishSubject<NameResult> nameBus = PublishSubject.create();
    private final PublishSubject<EmailAddressResult> emailAddressBus = PublishSubject.create();
    private final PublishSubject<IdInfoResult> idInfoBus = PublishSubject.create();
    private final PublishSubject<IdProcessResult> idProcessBus = PublishSubject.create();
    private final PublishSubject<OCRData> ocrDataBus = PublishSubject.create();
    private final PublishSubject<VideoSelfieResult> videoSelfieBus = PublishSubject.create();
    private final PublishSubject<Boolean> videoSelfieTipsBus = PublishSubject.create();
    private final PublishSubject<Boolean> videoSelfiePermissionChecksBus = PublishSubject.create();
    private final PublishSubject<AcceptVideoSelfieResult> acceptVideoSelfieBus = PublishSubject.create();
    private final PublishSubject<ApproveResult> approveBus = PublishSubject.create();
    private final PublishSubject<CustomWatchlistResult> customWatchlistBus = PublishSubject.create();
    private final PublishSubject<GlobalWatchlistResult> globalWatchlistBus = PublishSubject.create();
    private final PublishSubject<GovernmentValidationResult> governmentValidationBus = PublishSubject.create();
    private final PublishSubject<GeolocationResult> geolocationBus = PublishSubject.create();
    private final PublishSubject<OnDeviceGeolocationResult> onDeviceGeolocationResultBus = PublishSubject.create();
    private final PublishSubject<AntifraudResult> antifraudBus = PublishSubject.create();
    private final PublishSubject<EKYBResult> ekybBus = PublishSubject.create();
    private final PublishSubject<QESResult> qesBus = PublishSubject.create();
    private final PublishSubject<CombinedConsentResult> combinedConsentBus = PublishSubject.create();
    private final PublishSubject<DynamicFormsResult> dynamicFormsBus = PublishSubject.create();
    private final PublishSubject<EventResult> eventResultBus = PublishSubject.create();
    private final PublishSubject<InterviewEventResult> interviewEventResultBus = PublishSubject.create();

    private IncodeWelcome(Builder builder) {
        this.application = builder.application;
        this.loggingEnabled = builder.loggingEnabled;
        this.testMode = builder.testModeEnabled;
        // These are static values in Constants. Building a second instance overwrites them for
        // every component that reads them afterwards.
        Constants.apiUrl = builder.apiUrl;
        Constants.apiKey = builder.apiKey;
        // A single base component supplies the application and network modules. Both repository
        // components below are built on top of it.
        BaseComponent baseComponent = DaggerBaseComponent.builder()
                .applicationModule(new ApplicationModule(builder.application))
                .networkModule(new NetworkModule(builder.sslConfig, builder.loggingEnabled))
                .build();
        this.incodeWelcomeRepositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
                .repositoryModule(new IncodeWelcomeRepositoryModule(builder.loggingEnabled))
                .component(baseComponent)
                .build();
        this.delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
                .module(new DelayedOnboardingRepositoryModule())
                .component(baseComponent)
                .build();
        this.incodeWelcomeRepository = incodeWelcomeRepositoryComponent.getIncodeRepository();
        this.screenRecordingManager = new ScreenRecordingManager(builder.application, incodeWelcomeRepository);
        // The builder's two detection flags go into the first InternalConfig; setInternalConfig
        // carries them over when it replaces the config.
        internalConfig.hookDetectionDisabled = builder.hookCheckDisabled;
        internalConfig.rootDetectionDisabled = builder.rootDetectionDisabled;
        // Timber keeps every tree it is given, so building more than one instance with logging on
        // plants more than one debug tree.
        if (builder.loggingEnabled) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    /** The SDK instance; the builder has to have made it. */
    public static IncodeWelcome getInstance() {
        // Without this check, callers would get null back before Builder.build() has run; the
        // check makes them fail at once.
        if (instance == null) {
            throw new IllegalStateException("IncodeWelcome is not initialized: build it with IncodeWelcome.Builder");
        }
        return instance;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    /** Called by the SDK's content provider when the host process starts. */
    public static void initViaContentProvider(ContentProvider provider) {
        // The provider may not have a context yet. The application context is kept so that no
        // provider-scoped context is held in a static field.
        if (provider.getContext() != null) {
            providerContext = provider.getContext().getApplicationContext();
        }
    }

    // ---- graph and configuration ----

    public IncodeWelcomeRepositoryComponent getIncodeWelcomeRepositoryComponent() {
        return incodeWelcomeRepositoryComponent;
    }

    public DelayedOnboardingRepositoryComponent getDelayedOnboardingRepositoryComponent() {
        return delayedOnboardingRepositoryComponent;
    }

    public IncodeWelcomeRepository getIncodeWelcomeRepository() {
        return incodeWelcomeRepository;
    }

    public ScreenRecordingManager getScreenRecordingManager() {
        return screenRecordingManager;
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }

    /** Takes over the session's and the flow's settings for the screens of the flow. */
    public void setInternalConfig(SessionConfig sessionConfig, FlowConfig flowConfig) {
        // Builds a new config instead of editing the current one. Only the queue name, the
        // age-assurance flag, the theme, the hook and root flags and the feature map are carried
        // over. Every other field goes back to its default: the blur threshold to 0.98, the glare
        // threshold to 0.7, liveness mode to SERVER, disk space to 0 and the validation list to
        // empty. Call calculateDiskSpace and setupValidationModules after this method, or their
        // values are lost.
        InternalConfig config = new InternalConfig();
        config.queueName = sessionConfig.getQueueName();
        config.ageAssuranceUXEnabled = flowConfig.isAgeAssuranceUXEnabled();
        config.themeConfiguration = internalConfig.themeConfiguration;
        config.hookDetectionDisabled = internalConfig.hookDetectionDisabled;
        config.rootDetectionDisabled = internalConfig.rootDetectionDisabled;
        // The map's contents are copied, not shared, so a later setFeatureConfig has to update
        // both maps, and it does.
        config.featureConfig.putAll(featureConfig);
        this.internalConfig = config;
    }

    @Nullable
    public IncodeThemeConfig getIncodeThemeConfig() {
        return incodeThemeConfig;
    }

    public boolean isCaptureOnlyMode() {
        return captureOnlyMode;
    }

    public boolean isSubmitOnlyMode() {
        return submitOnlyMode;
    }

    public boolean isDelayedMode() {
        return delayedMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isExternalTokenUsed() {
        return externalTokenUsed;
    }

    /** Libraries are bundled with the host application; nothing is downloaded to save space. */
    public boolean isEnabledInstallSizeOptimization() {
        // Returns false on every call; no download path is chosen here.
        return false;
    }

    public void setFeatureConfig(Map<String, Boolean> featureConfig) {
        // Replaces the flags instead of merging them: a key missing from the new map is gone from
        // both the field and the current InternalConfig. The new flags are then persisted through
        // the repository.
        this.featureConfig.clear();
        this.featureConfig.putAll(featureConfig);
        internalConfig.featureConfig.clear();
        internalConfig.featureConfig.putAll(featureConfig);
        incodeWelcomeRepository.persistFeatureConfig(featureConfig);
    }

    public void setServerConfiguration(ResponseFlowConfiguration configuration) {
        this.serverConfiguration = configuration;
    }

    public FaceRecognitionController getFaceRecognitionController() {
        // Each call creates a new controller for the application; nothing caches it.
        return new FaceRecognitionController(application);
    }

    // ---- buses ----

    public PublishSubject<ResultCode> getIntroBus() {
        return introBus;
    }

    public PublishSubject<ResultCode> getPrepareResultSubject() {
        return prepareResultSubject;
    }

    public PublishSubject<UserConsentResult> getUserConsentBus() {
        return userConsentBus;
    }

    public PublishSubject<MachineLearningConsentResult> getMachineLearningConsentBus() {
        return machineLearningConsentBus;
    }

    public PublishSubject<BiometricConsentResult> getBiometricConsentBus() {
        return biometricConsentBus;
    }

    public PublishSubject<NameResult> getNameBus() {
        return nameBus;
    }

    public PublishSubject<EmailAddressResult> getEmailAddressBus() {
        return emailAddressBus;
    }

    public PublishSubject<IdInfoResult> getIdInfoBus() {
        return idInfoBus;
    }

    public PublishSubject<IdProcessResult> getIdProcessBus() {
        return idProcessBus;
    }

    public PublishSubject<OCRData> getOcrDataBus() {
        return ocrDataBus;
    }

    public PublishSubject<VideoSelfieResult> getVideoSelfieBus() {
        return videoSelfieBus;
    }

    public PublishSubject<Boolean> getVideoSelfieTipsBus() {
        return videoSelfieTipsBus;
    }

    public PublishSubject<Boolean> getVideoSelfiePermissionChecksBus() {
        return videoSelfiePermissionChecksBus;
    }

    public PublishSubject<AcceptVideoSelfieResult> getAcceptVideoSelfieBus() {
        return acceptVideoSelfieBus;
    }

    public PublishSubject<ApproveResult> getApproveBus() {
        return approveBus;
    }

    public PublishSubject<CustomWatchlistResult> getCustomWatchlistBus() {
        return customWatchlistBus;
    }

    public PublishSubject<GlobalWatchlistResult> getGlobalWatchlistBus() {
        return globalWatchlistBus;
    }

    public PublishSubject<GovernmentValidationResult> getGovernmentValidationBus() {
        return governmentValidationBus;
    }

    public PublishSubject<GeolocationResult> getGeolocationBus() {
        return geolocationBus;
    }

    public PublishSubject<OnDeviceGeolocationResult> getOnDeviceGeolocationResultBus() {
        return onDeviceGeolocationResultBus;
    }

    public PublishSubject<AntifraudResult> getAntifraudBus() {
        return antifraudBus;
    }

    public PublishSubject<EKYBResult> getEkybBus() {
        return ekybBus;
    }

    public PublishSubject<QESResult> getQesBus() {
        return qesBus;
    }

    public PublishSubject<CombinedConsentResult> getCombinedConsentBus() {
        return combinedConsentBus;
    }

    public PublishSubject<DynamicFormsResult> getDynamicFormsBus() {
        return dynamicFormsBus;
    }

    public PublishSubject<EventResult> getEventResultBus() {
        return eventResultBus;
    }

    public PublishSubject<InterviewEventResult> getInterviewEventResultBus() {
        return interviewEventResultBus;
    }

    // ---- state of the running flow ----

    public CompositeDisposable getModuleCompositeDisposable() {
        return moduleCompositeDisposable;
    }

    public CompositeDisposable getCompositeDisposableOldIdApi() {
        return compositeDisposableOldIdApi;
    }

    public CompositeDisposable getCompositeDisposableEvents() {
        return compositeDisposableEvents;
    }

    public AtomicBoolean getUnsafeEnvironmentDetected() {
        return unsafeEnvironmentDetected;
    }

    @Nullable
    public Disposable getFinishOnboardingDisposable() {
        return finishOnboardingDisposable;
    }

    @Nullable
    public OnboardingListener getOnboardingListener() {
        return onboardingListener;
    }

    public void setBiometricConsentContent(ResponseConsent biometricConsentContent) {
        this.biometricConsentContent = biometricConsentContent;
    }

    public ResponseConsent getBiometricConsentContent() {
        return biometricConsentContent;
    }

    @Nullable
    public MovementDetector getMovementDetector() {
        return movementDetector;
    }

    public void setSelfieScanResult(@Nullable SelfieScanResult selfieScanResult) {
        this.selfieScanResult = selfieScanResult;
    }

    /** The device's motion during the capture that just ended. */
    public DeviceStats handleDeviceStats() {
        // Reads the field once into a local. With no detector, the stats carry a null motion
        // status instead of failing.
        MovementDetector detector = movementDetector;
        return new DeviceStats(detector != null ? detector.getMotionStatus() : null);
    }

    // ---- sessions ----

    /** Starts (or resumes) the onboarding session the flows of the user run in. */
    public void setupOnboardingSession(SessionConfig sessionConfig, OnboardingSessionListener listener) {
        // The session config is persisted before any request is made. An external token, if given,
        // marks the session and is set on the repository, and so is an interview ID, before the
        // start request uses them.
        incodeWelcomeRepository.persistSessionConfig(sessionConfig);
        externalTokenUsed = sessionConfig.getExternalToken() != null;
        if (sessionConfig.getExternalToken() != null) {
            incodeWelcomeRepository.setToken(sessionConfig.getExternalToken());
        }
        if (sessionConfig.getInterviewId() != null) {
            incodeWelcomeRepository.setInterviewId(sessionConfig.getInterviewId());
        }
        // Sends the configuration ID, the API key from Constants, an empty map and the external
        // ID. The request runs on the io scheduler and answers on the main thread. Its
        // subscription is held in moduleCompositeDisposable, so an advance before it answers
        // disposes it.
        moduleCompositeDisposable.add(incodeWelcomeRepository
                .startOnboarding(sessionConfig.getConfigurationId(), Constants.apiKey, new HashMap<>(),
                        sessionConfig.getExternalId(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(start -> listener.onOnboardingSessionCreated(
                                start.getTokenValue(), start.getInterviewIdValue(), null),
                        error -> {
                            // Stored state is cleared before the integrator hears of the error, so
                            // a retry from inside onError starts from a clean state.
                            onSetupOnboardingError(error);
                            listener.onError(error);
                        }));
    }

    public void onSetupOnboardingError(Throwable error) {
        // Logs the failure, then drops any running flow state; see clearStoredOnboardingState for
        // what that keeps.
        Timber.e(error, "Setting up the onboarding session failed");
        clearStoredOnboardingState();
    }

    /** Runs a flow in the session set up before. */
    public void startOnboardingSection(Context context, FlowConfig flowConfig, OnboardingListener listener) {
        // The wrapper holds both composites and this instance, with false as its last argument.
        // Every module callback of the section, and every interview event, reaches the
        // integrator's listener through the wrapper.
        WrappedOnboardingListener wrapper = new WrappedOnboardingListener(listener,
                new CompositeDisposable[]{moduleCompositeDisposable, compositeDisposableEvents}, this, false);
        // Interview events are delivered on the main thread. An error on the event subject is only
        // logged and does not reach the listener; it also ends this subscription.
        compositeDisposableEvents.add(interviewEventResultBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper::onEvent, error -> Timber.e(error)));
        // The wrapper, not the raw listener, becomes the flow's listener, so results go through it
        // as well.
        handleModules(context, flowConfig, wrapper);
    }

    /** Closes the onboarding on the server once every flow has run. */
    public void finishOnboarding(Context context, FinishOnboardingListener listener) {
        // Only the latest request's disposable is kept in the field; a second call replaces the
        // reference.
        finishOnboardingDisposable = incodeWelcomeRepository.finishOnboarding()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // State is cleared before onOnboardingFinished, so a listener that starts a
                    // new flow from the callback finds no leftover module state.
                    clearStoredOnboardingState();
                    listener.onOnboardingFinished();
                }, listener::onError);
    }

    /** Matches the session's selfie against the photo of the given ID. */
    public void faceMatch(@Nullable String interviewId, IdCategory idCategory, FaceMatchListener listener) {
        // A non-null interview ID switches the repository to that interview first; null keeps the
        // current one.
        if (interviewId != null) {
            incodeWelcomeRepository.setInterviewId(interviewId);
        }
        // A one-element list holding the category to match. It is passed on to the conversion so
        // the result names the ID that was matched.
        List<IdCategory> categories = new ArrayList<>();
        categories.add(idCategory);
        // Always requests an ID-to-selfie match, with false as the second argument. The result is
        // converted with that same match type and null as the last argument.
        moduleCompositeDisposable.add(incodeWelcomeRepository
                .processFace(FaceMatch.MatchType.ID_SELFIE, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onFaceMatchCompleted(
                                response.toFaceMatchResult(categories, FaceMatch.MatchType.ID_SELFIE, null)),
                        listener::onError));
    }

    /** Fetches the scores the server gave the session. */
    public void getUserScore(IDResultsFetchMode mode, @Nullable String interviewId, GetUserScoreListener listener) {
        if (interviewId != null) {
            incodeWelcomeRepository.setInterviewId(interviewId);
        }
        // ACCURATE sends true and FAST sends false. A null mode also sends false, because the
        // check is a plain equality.
        moduleCompositeDisposable.add(incodeWelcomeRepository
                .getResults(mode == IDResultsFetchMode.ACCURATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> listener.onUserScoreFetched(toUserScoreResult(results)), listener::onError));
    }

    /**
     * Every fetched result is reported with ResultCode.SUCCESS and a null error, and the
     * response's status and score parts are copied across. Failures never come here; they go to
     * listener.onError.
     */
    private static UserScoreResult toUserScoreResult(ResponseResults results) {
        return new UserScoreResult(ResultCode.SUCCESS, null, results.getStatus(), results.getIdVerification(),
                results.getLiveness(), results.getFacial(), results.getGovernment(), results.getExtras());
    }

    public void logFinishGptEvent(@Nullable String interviewId) {
        // Only writes a debug log line. With logging off, no tree is planted and nothing is
        // output.
        Timber.d("Resumed interview %s", interviewId);
    }

    /** Builds the flow the server configured for the session, starting at the given module when one is given. */
    public FlowConfig createFlowConfig(@Nullable Modules initialModule, ResponseFlowConfiguration configuration)
            throws ModuleConfigurationException {
        // Keeps the server's module order and drops everything before the first module whose name
        // equals initialModule.name(), compared exactly. For example, with server modules A, B, C
        // and initialModule B, the flow is B, C; with null it is A, B, C. If no name matches, the
        // list stays empty, and running that flow reports the section complete at once.
        List<Module> modules = new ArrayList<>();
        boolean started = initialModule == null;
        for (Module module : configuration.getModules()) {
            if (!started && initialModule.name().equals(module.getName())) {
                started = true;
            }
            if (started) {
                modules.add(module);
            }
        }
        // The configurator reads the current internalConfig. The final build() can throw
        // ModuleConfigurationException, which this method passes on to its caller.
        return new FlowConfigurator(modules, new FlowConfig.Builder()).configure(internalConfig).build();
    }

    /** Checks that the server's validations and the flow agree. */
    public void setupValidationModules(FlowConfig flowConfig, SessionConfig sessionConfig) {
        // Replaces the list instead of appending to it. A null list from the session leaves it
        // empty.
        internalConfig.validationModules.clear();
        if (sessionConfig.getValidationModuleList() != null) {
            internalConfig.validationModules.addAll(sessionConfig.getValidationModuleList());
        }
    }

    /** Stops the flow when the device lacks the space the flow's captures need. */
    public void calculateDiskSpace(Context context, FlowConfig flowConfig) {
        // Measures the file system that holds the app's files directory. getAvailableBytes gives
        // the bytes available to the app, and they are stored in the current config only.
        StatFs statFs = new StatFs(context.getFilesDir().getAbsolutePath());
        internalConfig.availableDiskSpace = statFs.getAvailableBytes();
    }

    public Observable<Object> setupE2eeEncryption() {
        // The repository's response is widened to Object. Nothing subscribes here, so the caller
        // decides when the result is consumed.
        return incodeWelcomeRepository.getPublicKeyE2EE().toObservable().map(body -> (Object) body);
    }

    // ---- running a flow ----

    /** Runs the modules of the flow one after the other, reporting to the listener. */
    public void handleModules(Context context, FlowConfig flowConfig, OnboardingListener listener) {
        // These three fields are the shared state that advanceToNextModule and startModule read.
        // Setting them replaces any flow that was running.
        this.flowContext = context;
        this.flowConfig = flowConfig;
        this.onboardingListener = listener;
        // Reset to -1 so that the increment in advanceToNextModule lands on the first module.
        this.moduleIndex = -1;
        advanceToNextModule();
    }

    /** Runs the flow of a workflow starting at the given node. */
    public void handleWorkflows(Context context, OnboardingListener listener, FlowConfig config, ResponseWorkflowNode node) {
        // Builds a one-module flow from the node and keeps the outer flow's tag. If the node maps
        // to no module, the flow is empty and the section is reported complete with that tag right
        // away.
        BaseModule module = WorkflowMapper.createModule(node);
        FlowConfig.Builder builder = new FlowConfig.Builder().setFlowTag(config.getFlowTag());
        if (module != null) {
            builder.addModule(module);
        }
        try {
            handleModules(context, builder.build(), listener);
        } catch (Exception e) {
            // Errors from build(), such as a module rejecting its place in the flow, go to the
            // listener, not to the caller.
            listener.onError(e);
        }
    }

    /** Moves to the next node of the workflow the server holds. */
    public void advanceToNextModuleInWorkflow() {
        // The fields are copied to locals, and the method returns silently when no flow is
        // running, for example after clearStoredOnboardingState has set the flow and context to
        // null.
        OnboardingListener listener = onboardingListener;
        Context context = flowContext;
        FlowConfig config = flowConfig;
        if (listener == null || context == null || config == null) {
            return;
        }
        // Each answer is handled by a new RootWorkflowNodeHandler that holds this flow's context,
        // listener and config. The request is disposed if the flow advances before it answers.
        moduleCompositeDisposable.add(incodeWelcomeRepository.processWorkflowNode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RootWorkflowNodeHandler(this, context, listener, config)::invoke, listener::onError));
    }

    public void advanceToNextModule() {
        // Clears before the checks, so even a call with no running flow disposes any pending
        // module subscriptions and requests.
        moduleCompositeDisposable.clear();
        FlowConfig config = flowConfig;
        OnboardingListener listener = onboardingListener;
        if (config == null || listener == null) {
            return;
        }
        // For a flow of three modules, successive calls move the index from -1 to 0, 1 and 2 and
        // start each module. The fourth call reaches 3, which is not less than 3, so the section
        // is reported with the flow's tag or an empty string.
        moduleIndex++;
        List<BaseModule> modules = config.getAllModules();
        if (moduleIndex >= modules.size()) {
            String flowTag = config.getFlowTag();
            listener.onOnboardingSectionCompleted(flowTag != null ? flowTag : "");
            return;
        }
        startModule(modules.get(moduleIndex), listener);
    }

    private void startModule(BaseModule module, OnboardingListener listener) {
        Context context = flowContext;
        // The repository is told the current module before any screen opens.
        incodeWelcomeRepository.setCurrentModule(module.getModule());
        // Only five kinds open a screen here; any other kind falls to the default branch.
        switch (module.getModule()) {
            case USER_CONSENT:
                // Each case subscribes to its result subject first and opens the screen second,
                // because the subjects do not replay a result posted before the subscription.
                awaitResult(userConsentBus, listener, result -> listener.onUserConsentCompleted(result));
                UserConsentActivity.Companion.start(context, (UserConsent) module);
                break;
            case ML_CONSENT:
                awaitResult(machineLearningConsentBus, listener, result -> listener.onMachineLearningConsentCompleted(result));
                // The consent screen receives only the module's consent type, not the module
                // itself.
                MachineLearningConsentActivity.Companion.start(context, ((MachineLearningConsent) module).getConsentType());
                break;
            case COMBINED_CONSENT:
                awaitResult(combinedConsentBus, listener, result -> listener.onCombinedConsentCompleted(result));
                CombinedConsentActivity.Companion.start(context, (CombinedConsent) module);
                break;
            case VIDEO_ONBOARDING:
                awaitResult(videoSelfieBus, listener, result -> listener.onVideoSelfieCompleted(result));
                VideoSelfieActivityB.Companion.start(context, (VideoSelfie) module);
                break;
            case USER_APPROVAL:
                awaitResult(approveBus, listener, result -> listener.onApproveCompleted(result));
                Approval approval = (Approval) module;
                // The first argument is always true. The selfie result is whatever
                // setSelfieScanResult stored last, and it may be null.
                ApproveActivity.Companion.start(context, true, approval.skipsFaceMatch(), approval.isApproved(), selfieScanResult);
                break;
            default:
                // The error is reported and nothing advances, so moduleIndex stays on this module.
                listener.onError(new ModuleNotAvailableException(module.getModule()));
                break;
        }
    }

    /**
     * Lets each switch case pass in its own listener call while awaitResult keeps the shared
     * result handling.
     */
    private interface ResultCallback<T> {
        void onResult(T result);
    }

    /** Waits for a module's result: success reports it and moves on; cancel and error end the flow. */
    private <T extends BaseResult> void awaitResult(PublishSubject<T> bus, OnboardingListener listener, ResultCallback<T> onSuccess) {
        // Results are handled on the main thread. take(1) makes only the first result on the
        // subject count; later posts are ignored until another module subscribes again.
        moduleCompositeDisposable.add(bus
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(result -> {
                    // A cancel ends the flow: the listener hears of it, but nothing advances.
                    if (result.resultCode == ResultCode.USER_CANCELLED) {
                        listener.onUserCancelled();
                    } else if (result.resultCode == ResultCode.ERROR) {
                        // A result with ERROR but no error object is reported as an
                        // IncodeGenericError, so onError never gets null.
                        listener.onError(result.error != null ? result.error : new IncodeGenericError());
                    } else {
                        // Any other result code, not only SUCCESS, counts as a success. The
                        // listener is called before the next module starts, so it sees each result
                        // in flow order.
                        onSuccess.onResult(result);
                        advanceToNextModule();
                    }
                }, listener::onError));
    }

    /** After the front of the ID, the back follows unless the ID has only one side. */
    public void advanceToNextStepAfterFrontIdCompleted(Context context, String interviewId, IdScan idScan,
                                                       IdScanListener listener, IdScanResult frontIdScanResult) {
        // Advances when the scan step is FRONT, or when the front result says to skip the back. In
        // any other case this method does nothing.
        if (idScan.getScanStep() == IdScan.ScanStep.FRONT || frontIdScanResult.skipBackIdCapture) {
            advanceToNextModule();
        }
    }

    /** Biometric consent is asked when the server's configuration asks for it. */
    public boolean shouldAskForBiometricConsent() {
        // Boolean.TRUE.equals treats a missing key or a null value as false, so consent is asked
        // only when the flag is explicitly true.
        return Boolean.TRUE.equals(featureConfig.get("biometricConsent"));
    }

    public void startBiometricConsent(Context context, String interviewId, OnboardingListener listener, FlowConfig flowConfig,
                                      IdScan idScan, IdScanListener idScanListener, IdScanResult frontIdScanResult) {
        // Takes one result on the main thread. Consent given continues as after the front of an
        // ID; consent refused ends the flow through onUserCancelled.
        moduleCompositeDisposable.add(biometricConsentBus
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(result -> {
                    if (result.isConsentGiven) {
                        advanceToNextStepAfterFrontIdCompleted(context, interviewId, idScan, idScanListener, frontIdScanResult);
                    } else {
                        listener.onUserCancelled();
                    }
                }, listener::onError));
    }

    // ---- recording and streaming ----

    public void startRecordingAndStreamingIfNeeded(BaseModule module, ScreenRecordModule recordModule, StreamFramesModule streamModule) {
        // Recording starts only when a flow is running, that flow enables recording and a
        // permission grant has been stored. The stop signal passed is Observable.never(), and
        // audio follows the flow's audio flag.
        if (flowConfig != null && flowConfig.isScreenRecordingEnabled() && recordingPermissionData != null) {
            screenRecordingManager.startRecording(recordModule, recordingPermissionData,
                    Observable.never(), flowConfig.isScreenRecordingAudioEnabled());
        }
    }

    public void stopRecordingAndStreamingIfNeeded(BaseModule module, StreamFramesModule streamModule) {
        // Recording is stopped only when the flow had it enabled. The disconnect below runs in
        // every case, and it only writes a log line.
        if (flowConfig != null && flowConfig.isScreenRecordingEnabled()) {
            screenRecordingManager.stopRecording();
        }
        disconnectOpenTokSession(streamModule);
    }

    public void disconnectOpenTokSession(StreamFramesModule streamModule) {
        Timber.d("Streaming of %s ended", streamModule);
    }

    // ---- lifecycle of the host application ----

    public void onAppForegrounded() {
        Timber.d("Host application in the foreground");
    }

    public void onAppBackgrounded() {
        Timber.d("Host application in the background");
    }

    public void hideTransitionLoader() {
    }

    public void stopActivityStackTracking() {
    }

    /** Forgets the flow that was running. */
    public void clearStoredOnboardingState() {
        // Disposes the module and old-API subscriptions and forgets the flow, its context, its
        // position and the stored selfie result. The listener, the event subscriptions, the
        // feature flags and the current InternalConfig are kept. Afterwards both advance methods
        // return without doing anything until a new flow is handled.
        moduleCompositeDisposable.clear();
        compositeDisposableOldIdApi.clear();
        flowConfig = null;
        flowContext = null;
        moduleIndex = -1;
        selfieScanResult = null;
    }

    // ---- nested types ----

    /** How the SDK is set up by the host application. */
    @Keep
    public static class Builder {
        private final Application application;
        private final String apiUrl;
        private final String apiKey;
        private boolean loggingEnabled;
        private boolean testModeEnabled;
        private boolean hookCheckDisabled;
        private boolean rootDetectionDisabled;
        @Nullable
        private SSLConfig sslConfig;

        /**
         * The application, API URL and API key are required. Every other setting defaults to
         * false, or to null for the TLS config.
         */
        public Builder(Application application, String apiUrl, String apiKey) {
            this.application = application;
            this.apiUrl = apiUrl;
            this.apiKey = apiKey;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setTestModeEnabled(boolean testModeEnabled) {
            this.testModeEnabled = testModeEnabled;
            return this;
        }

        public Builder disableHookCheck(boolean disabled) {
            this.hookCheckDisabled = disabled;
            return this;
        }

        public Builder disableRootDetection(boolean disabled) {
            this.rootDetectionDisabled = disabled;
            return this;
        }

        /**
         * The value is passed unchanged to the NetworkModule, null included.
         */
        public Builder setSSLConfig(@Nullable SSLConfig sslConfig) {
            this.sslConfig = sslConfig;
            return this;
        }

        /** Makes the SDK instance. */
        public IncodeWelcome build() {
            // Each call creates a new instance and replaces the static one, so getInstance returns
            // the instance built last; earlier instances keep their own state.
            IncodeWelcome welcome = new IncodeWelcome(this);
            instance = welcome;
            isInitialized = true;
            return welcome;
        }
    }

    /** The settings of the running session that the screens of the flow read. */
    @Keep
    public static class InternalConfig {
        /**
         * Null unless setInternalConfig copies a queue name from the session config.
         */
        @Nullable
        public String queueName;
        public boolean ageAssuranceUXEnabled;
        public ThemeConfiguration themeConfiguration;
        @Nullable
        public SelfieScan.Mode selfieMode;
        /**
         * Bytes available, as measured by calculateDiskSpace. It is 0 until then, and 0 again
         * after setInternalConfig replaces the config.
         */
        public long availableDiskSpace;
        public SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.SERVER;
        public float brightnessThreshold = 50f;
        /**
         * Package-private, so only IncodeWelcome fills it: through setInternalConfig and
         * setFeatureConfig. setupValidationModules refills the list below.
         */
        final Map<String, Boolean> featureConfig = new HashMap<>();
        final List<String> validationModules = new ArrayList<>();
        /**
         * Default thresholds of the ID capture. No setter is shown, so callers read these values
         * through the getters.
         */
        private float idBlurThreshold = 0.98f;
        private float idGlareThreshold = 0.7f;
        private boolean introAllowContinueWithoutConsent;
        private boolean waitForIdTutorials = true;
        private boolean waitForVideoSelfieTutorials = true;
        private boolean downloadImagesEnabled;
        // The device checks before a capture; the builder's disableHookCheck and disableRootDetection set
        // the first two, nothing turns off the emulator and virtual-environment checks.
        boolean hookDetectionDisabled;
        boolean rootDetectionDisabled;
        private boolean emulatorDetectionDisabled;
        private boolean virtualEnvironmentDetectionDisabled;

        public float getIdBlurThreshold() {
            return idBlurThreshold;
        }

        public float getIdGlareThreshold() {
            return idGlareThreshold;
        }

        public boolean isIntroAllowContinueWithoutConsent() {
            return introAllowContinueWithoutConsent;
        }

        public boolean isWaitForIdTutorials() {
            return waitForIdTutorials;
        }

        public boolean isWaitForVideoSelfieTutorials() {
            return waitForVideoSelfieTutorials;
        }

        public boolean isDownloadImagesEnabled() {
            return downloadImagesEnabled;
        }

        public boolean isHookDetectionDisabled() {
            return hookDetectionDisabled;
        }

        public boolean isRootDetectionDisabled() {
            return rootDetectionDisabled;
        }

        public boolean isEmulatorDetectionDisabled() {
            return emulatorDetectionDisabled;
        }

        public boolean isVirtualEnvironmentDetectionDisabled() {
            return virtualEnvironmentDetectionDisabled;
        }

        public boolean isFeatureConfigEnabledForType(Object type) {
            // The type is turned into a key with String.valueOf; an enum constant gives its name,
            // and null gives the key "null". A missing key or a false value returns false.
            return Boolean.TRUE.equals(featureConfig.get(String.valueOf(type)));
        }
    }

    /** Custom TLS settings for the SDK's connections. */
    @Keep
    public static class SSLConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;
        public final List<ConnectionSpec> connectionSpecs;

        /**
         * Stores the three TLS parts as given; the list is kept by reference, not copied.
         */
        public SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, List<ConnectionSpec> connectionSpecs) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            this.connectionSpecs = connectionSpecs;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }

        public List<ConnectionSpec> getConnectionSpecs() {
            return connectionSpecs;
        }
    }

    /** How exact the scores fetched are. */
    @Keep
    public enum IDResultsFetchMode {
        /**
         * getUserScore asks the repository for accurate results only with ACCURATE. FAST, or a
         * null mode, asks for the fast ones.
         */
        FAST,
        ACCURATE
    }

    @Keep
    public enum DeleteUserError {
        SERVER_ERROR
    }

    /** The screen recording permission the user granted. */
    @Keep
    public static class RecordingPermissionData {
        /**
         * The result code and intent from the screen-capture permission grant.
         * startRecordingAndStreamingIfNeeded reads the static field and records only when it is
         * set.
         */
        public final int resultCode;
        public final Intent data;

        public RecordingPermissionData(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }
    }

    /** An address split into its parts. */
    @Keep
    public static class AddressFields {
        @Nullable
        private final String street;
        @Nullable
        private final String colony;
        @Nullable
        private final String postalCode;
        @Nullable
        private final String city;
        @Nullable
        private final String state;
        @Nullable
        private final String country;

        public AddressFields(@Nullable String street, @Nullable String colony, @Nullable String postalCode,
                             @Nullable String city, @Nullable String state, @Nullable String country) {
            this.street = street;
            this.colony = colony;
            this.postalCode = postalCode;
            this.city = city;
            this.state = state;
            this.country = country;
        }

        @Nullable
        public String getStreet() {
            return street;
        }

        @Nullable
        public String getColony() {
            return colony;
        }

        @Nullable
        public String getPostalCode() {
            return postalCode;
        }

        // Packed call the repository reads the postal code through: args[0] is the fields object.
        public static Object dispatch(Object[] args, int selector, int key, int salt) {
            // The selector, key and salt are not read. args must hold an AddressFields at index 0;
            // anything else throws ClassCastException, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            return ((AddressFields) args[0]).getPostalCode();
        }

        @Nullable
        public String getCity() {
            return city;
        }

        @Nullable
        public String getState() {
            return state;
        }

        @Nullable
        public String getCountryName() {
            return country;
        }
    }

    /** The data read from an ID, as the integrator receives it. */
    @Keep
    public static class OCRData {
        @Nullable
        private final ResponseOCRData data;

        /**
         * A null response is allowed. Every getter then returns null, and getNotExtracted returns
         * false.
         */
        public OCRData(@Nullable ResponseOCRData data) {
            this.data = data;
        }

        public static OCRData createEmpty() {
            return new OCRData(null);
        }

        /** Data that stands in for the read data in test mode. */
        public static OCRData createDummy() {
            // Wraps the repository's dummy response, so the getters return its values instead of
            // null.
            return new OCRData(ResponseOCRData.createDummy());
        }

        @Nullable
        public String getFullName() {
            return data != null ? data.getFullName() : null;
        }

        @Nullable
        public String getFirstName() {
            return data != null ? data.getFirstName() : null;
        }

        @Nullable
        public String getMiddleName() {
            return data != null ? data.getMiddleName() : null;
        }

        @Nullable
        public String getLastName() {
            return data != null ? data.getLastName() : null;
        }

        @Nullable
        public String getGender() {
            return data != null ? data.getGender() : null;
        }

        @Nullable
        public String getAddress() {
            return data != null ? data.getAddress() : null;
        }

        @Nullable
        public AddressFields getAddressFields() {
            return data != null ? data.getAddressFields() : null;
        }

        @Nullable
        public AddressFields getAddressFieldsFromStatement() {
            return data != null ? data.getAddressFieldsFromStatement() : null;
        }

        @Nullable
        public String getBirthDate() {
            return data != null ? data.getBirthDate() : null;
        }

        @Nullable
        public String getIssueDate() {
            return data != null ? data.getIssueDate() : null;
        }

        @Nullable
        public String getExpirationDate() {
            return data != null ? data.getExpirationDate() : null;
        }

        @Nullable
        public String getRegistrationDate() {
            return data != null ? data.getRegistrationDate() : null;
        }

        @Nullable
        public String getClaveDeElector() {
            return data != null ? data.getClaveDeElector() : null;
        }

        @Nullable
        public String getCurp() {
            return data != null ? data.getCurp() : null;
        }

        @Nullable
        public String getNumeroEmisionCredencial() {
            return data != null ? data.getNumeroEmisionCredencial() : null;
        }

        @Nullable
        public String getCic() {
            return data != null ? data.getCic() : null;
        }

        @Nullable
        public String getOcr() {
            return data != null ? data.getOcr() : null;
        }

        public boolean getNotExtracted() {
            // Reports false, not an error, when there is no response at all.
            return data != null && data.getNotExtracted();
        }

        @Nullable
        public String getIssuingCountry() {
            return data != null ? data.getIssuingCountry() : null;
        }

        @Nullable
        public Map<String, Object> getExtendedOcrJsonData() {
            return data != null ? data.getExtendedOcrJsonData() : null;
        }
    }

    /** Callbacks of the flows the SDK runs; each one does nothing unless overridden. */
    @Keep
    public abstract static class OnboardingListener {

        /**
         * Called with the flow's tag, or an empty string when the flow has no tag, once every
         * module has run.
         */
        public void onOnboardingSectionCompleted(@NonNull String flowTag) {
        }

        public void onSuccess() {
        }

        public void onUserCancelled() {
        }

        public void onError(@NonNull Throwable error) {
        }

        /**
         * The older form of the event callback. The wrapper set up by startOnboardingSection
         * receives the InterviewEventResult overload below.
         */
        @Deprecated
        public void onEvent(@NonNull Event event, @NonNull HashMap<String, Object> eventData) {
        }

        public void onEvent(@NonNull InterviewEventResult eventResult) {
        }

        public void onIdFrontCompleted(@NonNull IdScanResult frontIdScanResult) {
        }

        public void onIdBackCompleted(@NonNull IdScanResult backIdScanResult) {
        }

        public void onIdProcessed(@NonNull IdProcessResult idProcessResult) {
        }

        public void onIdValidationCompleted(@NonNull IdValidationResult result) {
        }

        public void onSelfieScanCompleted(@NonNull SelfieScanResult selfieScanResult) {
        }

        public void onFaceMatchCompleted(@NonNull FaceMatchResult faceMatchResult) {
        }

        public void onDocumentValidationCompleted(@NonNull DocumentType documentType, @NonNull DocumentValidationResult result) {
        }

        public void onUserConsentCompleted(@NonNull UserConsentResult result) {
        }

        public void onMachineLearningConsentCompleted(@NonNull MachineLearningConsentResult result) {
        }

        public void onCombinedConsentCompleted(@NonNull CombinedConsentResult result) {
        }

        public void onVideoSelfieCompleted(@NonNull VideoSelfieResult result) {
        }

        public void onApproveCompleted(@NonNull ApproveResult result) {
        }

        public void onGetFacesCompleted(@NonNull List<com.telrofen.welcome_sdk.data.local.FaceInfo> faces) {
        }
    }

    /**
     * Callback pair for adding data: exactly one of the two is expected per request.
     */
    @Keep
    public interface AddDataListener {
        void onSuccess();

        void onError(Throwable error);
    }

    @Keep
    public interface VerifyListener {
        void onVerified();

        void onError(Throwable error);
    }

    @Keep
    public interface FetchFlowListener {
        void onFlowFetched(com.telrofen.welcome_sdk.data.remote.beans.Flow flow);

        void onError(Throwable error);
    }

    @Keep
    public interface FetchFlowIndexesListener {
        void onFlowIndexesFetched(List<com.telrofen.welcome_sdk.data.remote.beans.FlowIndexItem> flowIndexes);

        void onError(Throwable error);
    }

    /**
     * Reports failures as a DeleteUserError instead of a Throwable; SERVER_ERROR is its only
     * value.
     */
    @Keep
    public interface DeleteUserListener {
        void onSuccess();

        void onError(DeleteUserError error);
    }
}
