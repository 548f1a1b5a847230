/*
 * Runs one document capture session at a time through static state and reports its results to a
 * host callback. startWithDocumentIDs checks its arguments and, only when no session runs, warms
 * up the dependency injector, builds a configuration from resources and optional developer
 * settings, starts logging, filters the document ids, registers a broadcast receiver and opens a
 * tutorial or the capture screen. The screens answer by broadcast: the receiver reads captured
 * image files, converts ids to legacy enums and VDDocument objects, and calls the delegate.
 * finishSdk, reached by a finish broadcast, a declined tutorial or stop, unregisters the receiver,
 * clears state and reports the outcome.
 */
package com.talbetro.vddocumentcapture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.mvp.BroadcastHelper;

import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration;
import com.talbetro.vddocumentcapture.other.VDDocument;
import com.talbetro.vddocumentcapture.other.VDEnums;
import com.talbetro.vddocumentcapture.other.VDGroup;
import com.zenratro.config.PropertyNameNotFoundException;
import com.zenratro.di.CommonLibraryDepInjector;
import com.zenratro.logger.VDLoggerException;
import com.zenratro.resource.LegacyIdUtil;
import com.zenratro.resource.database.IBlockingResourcesDatabase;

import app.config2.BaseConfiguration;

import app.sydevio.ui.SydeVioActivity;
import app.sydevio.ui.DocumentTutorialActivity;

import document.resources.Document;

import app.detection.fps.FileUtils2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import loggerfactory.LoggerFactory;

import app.logging4.Logger2.LogTag;
import app.logging4.Loggers;

import logging.Logger2;

@Keep
public final class VDSydeVio {

    /**
     * Action that stop broadcasts to the package before finishing; the session receiver is not
     * registered for it.
     */
    public static final String FORCE_STOP = "com.zenratro.sydeVio.stopSdk";
    /**
     * The four actions the session receiver listens for; each has a matching case in
     * createBroadcastReceiver, so a new action added here needs a case there too or it falls into
     * the default branch and is ignored.
     */
    private static final List<String> RECEIVER_LIST = Arrays.asList(
            "com.zenratro.sydeVio.documentClassificationActivity.finishSdk",
            "com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished",
            "com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture",
            "com.zenratro.sydeVio.documentClassificationActivity.imageCapture"
    );
    private static final String TAG = "VDSydeVio";
    /**
     * Session state shared by the static methods: set by startWithDocumentIDs and reset by
     * cleanPrivateVariables when the session finishes.
     */
    private static IVDSydeVio mDelegate = null;
    /**
     * True from a start that runs setup until finishSdk; getAndSet on it lets start and finish
     * each run their body at most once per session.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Filtered document ids of the running session; when the caller passed one id or none, this is
     * the caller's own list.
     */
    private static List<String> mDocuments = null;
    private static BroadcastReceiver receiver = null;

    private VDSydeVio() {
    }

    public static IVDSydeVio getDelegate() {
        return mDelegate;
    }

    /**
     * Returns null when no session is running, since finishing nulls the field.
     */
    public static List getDocuments() {
        return mDocuments;
    }

    /**
     * Public route into finishSdk, used by the receiver; repeated calls after the first do
     * nothing.
     */
    public static void finish(Context context, boolean z) {
        finishSdk(context, z);
    }

    /**
     * started is not touched here because finishSdk has already cleared it before calling this.
     */
    private static void cleanPrivateVariables() {
        mDelegate = null;
        receiver = null;
        if (mDocuments != null) {
            // clear can throw UnsupportedOperationException when the list is fixed-size, for
            // example a caller's single-id list that the filter kept as is; that case is ignored
            // because the reference is dropped right after.
            try {
                mDocuments.clear();
            } catch (UnsupportedOperationException e) {
                // Nothing to do
            }
            mDocuments = null;
        }
    }

    /**
     * Builds the receiver that turns the capture screens' broadcasts into delegate callbacks. It
     * keeps the configuration built at start, so the capture screen opened after the tutorial gets
     * the same settings.
     */
    private static BroadcastReceiver createBroadcastReceiver(final BaseConfiguration baseConfiguration) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.zenratro.sydeVio.documentClassificationActivity.finishSdk":
                        // The extra tells whether the capture ended successfully; when it is
                        // missing the session finishes as unsuccessful.
                        VDSydeVio.finish(context,
                                intent.getBooleanExtra("com.zenratro.sydeVio.documentClassificationActivity.finishSdk", false));
                        break;
                    case "com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished": {
                        // A missing extra defaults to true, so such an intent goes on to capture.
                        boolean booleanExtra = intent.getBooleanExtra("com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished", true);
                        if (booleanExtra) {
                            // Skips the launch if the session already finished, so a late tutorial
                            // broadcast does not reopen the capture screen.
                            if (VDSydeVio.isStarted()) {
                                SydeVioActivity.launch(context, baseConfiguration, VDSydeVio.getDocuments());
                            }
                        } else if (!booleanExtra) {
                            VDSydeVio.finish(context, false);
                        }
                        break;
                    }
                    case "com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture": {
                        // Seconds default to 0 when the extra is missing; the value and the
                        // capture type go straight to the delegate.
                        int intExtra = intent.getIntExtra("com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture.seconds", 0);
                        VDEnums.VDCaptureType vDCaptureType = (VDEnums.VDCaptureType) intent.getSerializableExtra("com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture.type");
                        VDSydeVio.getDelegate().VDTimeWithoutPhotoTaken(intExtra, vDCaptureType);
                        break;
                    }
                    case "com.zenratro.sydeVio.documentClassificationActivity.imageCapture": {
                        String stringExtra = intent.getStringExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture");
                        VDEnums.VDCaptureType vDCaptureType2 = (VDEnums.VDCaptureType) intent.getSerializableExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.type");
                        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.documents");
                        // Both conversions keep input order; ids with no legacy mapping become
                        // VD_ERROR_DOCUMENT in the enum list and placeholder entries in the
                        // document list.
                        List parseIdsToEnumList = VDSydeVio.parseIdsToEnumList(context, stringArrayListExtra);
                        List parseIdsToDocumentList = VDSydeVio.parseIdsToDocumentList(context, stringArrayListExtra);
                        boolean booleanExtra2 = intent.getBooleanExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.cut", false);
                        // The string extra is the path of the captured image file; its bytes are
                        // read once and given to the delegate through both the deprecated stream
                        // overload and the byte-array overload.
                        File file = new File(stringExtra);
                        try {
                            if (file.exists()) {
                                byte[] readBytes = FileUtils2.readBytes(file);
                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readBytes);
                                // The cut flag, false when missing, chooses the
                                // VDDocumentCutCaptured pair over the VDDocumentCaptured pair.
                                if (booleanExtra2) {
                                    VDSydeVio.getDelegate().VDDocumentCutCaptured(byteArrayInputStream, vDCaptureType2, parseIdsToEnumList);
                                    VDSydeVio.getDelegate().VDDocumentCutCaptured(readBytes, vDCaptureType2, parseIdsToDocumentList);
                                } else {
                                    VDSydeVio.getDelegate().VDDocumentCaptured(byteArrayInputStream, vDCaptureType2, parseIdsToEnumList);
                                    VDSydeVio.getDelegate().VDDocumentCaptured(readBytes, vDCaptureType2, parseIdsToDocumentList);
                                }
                            }
                        } catch (IOException e) {
                            Logger2.error(VDSydeVio.TAG, e);
                        } finally {
                            // Delete is called in every outcome: after a successful read, after an
                            // IOException, and when the file was not there.
                            FileUtils2.delete(file);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Public entry for the receiver that forwards to parseIDToEnumList.
     */
    public static List parseIdsToEnumList(Context context, List list) {
        return parseIDToEnumList(context, list);
    }

    /**
     * Public entry for the receiver that forwards to parseIDToVDDocumentList.
     */
    public static List parseIdsToDocumentList(Context context, List list) {
        return parseIDToVDDocumentList(context, list);
    }

    /**
     * Drops documents flagged as needing to be passed alone, but only when more than one id was
     * requested; a single id is returned as the same list even if flagged. Ids unknown to the
     * database are kept. For example, ids A and B with only B flagged give a new list holding A.
     */
    private static List<String> filterDocumentsThatMustBePassedAlone(Context context, List<String> listIds, IBlockingResourcesDatabase resourcesDatabase) {
        if (listIds.size() <= 1) {
            return listIds;
        }
        List<String> listFilteredIds = new ArrayList<>();
        for (String id : listIds) {
            Document document = resourcesDatabase.getDocumentById(id);
            if (document == null || !document.isMustBePassedAlone()) {
                listFilteredIds.add(id);
            } else {
                Logger2.debug(TAG, "Document %s must be passed alone and it will be removed", id);
            }
        }
        return listFilteredIds;
    }

    /**
     * Only the first finish of a session runs. It unregisters the receiver, logs, clears the
     * session state, and then notifies the delegate the session had. Later calls do nothing.
     */
    private static void finishSdk(Context context, boolean finishedSuccessfully) {
        // Only the call that flips started from true to false continues, so stop followed by a
        // finish broadcast reaches here twice but notifies the delegate once.
        if (started.getAndSet(false)) {
            if (receiver != null) {
                BroadcastHelper.INSTANCE.unregisterReceiver(context, receiver);
            }
            Loggers.logTagFormatted(LogTag.FINISH_SDK, "Successfully: %b", Boolean.valueOf(finishedSuccessfully));
            Loggers.finish(finishedSuccessfully);
            // Kept in a local because cleanPrivateVariables nulls mDelegate; calling back last
            // means a delegate that starts a new session from the callback finds started false and
            // the fields reset.
            IVDSydeVio delegate = mDelegate;
            cleanPrivateVariables();
            delegate.VDSydeVioFinished(finishedSuccessfully);
        }
    }

    /**
     * Reads the keys of a configuration built from the app resources alone; no running session is
     * needed.
     */
    public static ArrayList<String> getConfigurationKeys(Context context) {
        return new VDDocumentConfiguration(context.getResources()).getKeys();
    }

    public static Map<String, List<String>> getCountryDocuments(Context context) {
        // Warms up the injector itself, so this works without a running session.
        CommonLibraryDepInjector.warmup(context);
        return CommonLibraryDepInjector.getBlockingResourcesDatabase(context).getDocumentIdsByCountryMap();
    }

    public static String getVersion() {
        return "4.23.0";
    }

    public static boolean isStarted() {
        return started.get();
    }

    /**
     * Maps each legacy enum, by its ordinal, to a document id and skips enums with no mapping, so
     * the result can be shorter than the input or empty, and an empty result makes
     * startWithDocumentIDs throw.
     */
    private static List<String> parseEnumToIDlist(Context context, List<VDEnums.VDDocumentType> list) {
        List<String> arrayList = new ArrayList<>();
        for (VDEnums.VDDocumentType vDDocumentType : list) {
            String documentIdFromLegacyId = LegacyIdUtil.getDocumentIdFromLegacyId(vDDocumentType.getOrdinal());
            if (documentIdFromLegacyId != null) {
                arrayList.add(documentIdFromLegacyId);
            }
        }
        return arrayList;
    }

    /**
     * Keeps one entry per id: an id with no legacy number becomes VD_ERROR_DOCUMENT, so three ids
     * with one unknown still give three enums.
     */
    private static List<VDEnums.VDDocumentType> parseIDToEnumList(Context context, List<String> list) {
        List<VDEnums.VDDocumentType> arrayList = new ArrayList<>();
        for (String str : list) {
            Integer numLegacyIdFromDocumentId = LegacyIdUtil.getLegacyIdFromDocumentId(str);
            if (numLegacyIdFromDocumentId != null) {
                arrayList.add(VDEnums.VDDocumentType.fromInt(numLegacyIdFromDocumentId));
            } else {
                arrayList.add(VDEnums.VDDocumentType.VD_ERROR_DOCUMENT);
            }
        }
        return arrayList;
    }

    /**
     * Builds one VDDocument per id, all typed TD1. A known id gets its country group, obverse and
     * reverse flags from whether the document defines each side, the legacy enum when one maps,
     * and a shortened name; an unknown id gets a placeholder with both sides true, the group for a
     * null code, the error enum and no name.
     */
    private static List<VDDocument> parseIDToVDDocumentList(Context context, List<String> list) {
        IBlockingResourcesDatabase resourcesDatabase = CommonLibraryDepInjector.getBlockingResourcesDatabase(context);
        List<VDDocument> arrayList = new ArrayList<>();
        for (String str : list) {
            Document document = resourcesDatabase.getDocumentById(str);
            if (document != null) {
                VDDocument vDDocument = new VDDocument();
                vDDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD1);
                vDDocument.setGroup(VDGroup.VDGroupFromIsoCode(document.getCountryCode()));
                vDDocument.setObverse(document.getObverse() != null);
                vDDocument.setReverse(document.getReverse() != null);
                Integer numLegacyIdFromDocumentId = LegacyIdUtil.getLegacyIdFromDocumentId(str);
                if (numLegacyIdFromDocumentId != null) {
                    vDDocument.setDocumentEnum(VDEnums.VDDocumentType.fromInt(numLegacyIdFromDocumentId));
                }
                // Shortens the document id for display; for example an id ending in IdCard ends in
                // ID instead, and DrivingLicense and ResidencePermit become DL and RP.
                vDDocument.setName(document.getId().replaceAll("DrivingLicense", "DL").replaceAll("IdCard", "ID").replaceAll("ResidencePermit", "RP"));
                vDDocument.setID(str);
                arrayList.add(vDDocument);
            } else {
                VDDocument vDDocument2 = new VDDocument();
                vDDocument2.setDocumentType(VDEnums.VDDocumentTypeTravel.TD1);
                vDDocument2.setGroup(VDGroup.VDGroupFromIsoCode(null));
                vDDocument2.setObverse(true);
                vDDocument2.setReverse(true);
                vDDocument2.setDocumentEnum(VDEnums.VDDocumentType.VD_ERROR_DOCUMENT);
                vDDocument2.setID(str);
                arrayList.add(vDDocument2);
            }
        }
        return arrayList;
    }

    /**
     * Has to run after receiver is assigned, since it registers the current field value.
     */
    private static void registerReceivers(Context context) {
        BroadcastHelper.INSTANCE.registerReceiversForIntents(context, receiver, RECEIVER_LIST);
    }

    @Deprecated
    public static void start(@NonNull IVDSydeVio iVDSydeVio, @NonNull Context context, @NonNull List<VDEnums.VDDocumentType> documents) {
        // Enums without an id mapping are dropped before the id-based start runs.
        startWithDocumentIDs(iVDSydeVio, context, parseEnumToIDlist(context, documents), null);
    }

    /**
     * Registers the default LoggerFactory, then any factory class the configuration names, then
     * initializes logging. A missing property or logger error is only logged, and start carries
     * on.
     */
    private static void startLogger(Context context, BaseConfiguration baseConfiguration) {
        try {
            Loggers.registerFactoryClass(LoggerFactory.class);
            String classname = baseConfiguration.getString("loggerfactoryclass");
            if (classname != null && !classname.isEmpty()) {
                Loggers.registerFactoryByName(classname);
            }
            Loggers.initialize(context);
        } catch (PropertyNameNotFoundException | VDLoggerException e) {
            Logger2.error(TAG, e);
        }
    }

    public static void startWithDocumentIDs(@NonNull IVDSydeVio delegate, @NonNull Context context, List<String> documentList, Map<String, String> developerSettings) {
        // The @NonNull annotations do not stop nulls at run time, so these checks do; an empty
        // document list also throws NullPointerException.
        if (delegate == null) {
            throw new NullPointerException("Delegate must not be null");
        } else if (context == null) {
            throw new NullPointerException("Context must not be null");
        } else if (documentList == null || documentList.isEmpty()) {
            throw new NullPointerException("Documents list must not be null or empty");
        } else {
            // The delegate is stored before the started check, so a second call while a session
            // runs swaps the delegate but repeats none of the setup below.
            mDelegate = delegate;
            if (!started.getAndSet(true)) {
                // All setup uses the application context, so the static receiver registration is
                // not tied to the calling activity.
                Context applicationContext = context.getApplicationContext();
                CommonLibraryDepInjector.warmup(applicationContext);
                BaseConfiguration configuration = new VDDocumentConfiguration(applicationContext.getResources());
                // Developer settings are loaded over the configuration read from resources.
                if (developerSettings != null) {
                    configuration.load(developerSettings);
                }
                startLogger(applicationContext, configuration);
                // Runs after warmup above, because the filter reads the injector's resources
                // database.
                mDocuments = filterDocumentsThatMustBePassedAlone(applicationContext, documentList, CommonLibraryDepInjector.getBlockingResourcesDatabase(applicationContext));
                // The receiver is created and registered before any screen opens, so no broadcast
                // from the screens is sent before it is listening.
                receiver = createBroadcastReceiver(configuration);
                registerReceivers(applicationContext);
                try {
                    // If the showtutorial property is missing, the error is only logged: no screen
                    // opens and started stays true until stop or a finish.
                    if (configuration.getBoolean("showtutorial")) {
                        DocumentTutorialActivity.launchTutorial(applicationContext, configuration);
                    } else {
                        SydeVioActivity.launch(applicationContext, configuration, mDocuments);
                    }
                } catch (PropertyNameNotFoundException e) {
                    Logger2.error(TAG, e);
                }
            }
        }
    }

    public static void stop(@NonNull Context context) {
        if (isStarted()) {
            // Tells the open screens to stop, then finishes the session as unsuccessful; does
            // nothing when no session runs.
            BroadcastHelper.INSTANCE.sendPackageBroadcast(context, new Intent(FORCE_STOP));
            finishSdk(context, false);
        }
    }

    @Deprecated
    public static void start(@NonNull IVDSydeVio iVDSydeVio, @NonNull Context context, @NonNull List<VDEnums.VDDocumentType> documents, Map<String, String> developerSettings) {
        // Same as the other deprecated start, with developer settings passed through.
        startWithDocumentIDs(iVDSydeVio, context, parseEnumToIDlist(context, documents), developerSettings);
    }

    /**
     * Callbacks the host implements. For each capture both overloads of the matching pair are
     * called with the same image: one with a stream and legacy enums, one with the raw bytes and
     * VDDocument objects.
     */
    @Keep
    public interface IVDSydeVio {
        @Deprecated
        void VDDocumentCaptured(ByteArrayInputStream faceImage, VDEnums.VDCaptureType captureType, List<VDEnums.VDDocumentType> list);

        void VDDocumentCaptured(byte[] faceImage, VDEnums.VDCaptureType captureType, List<VDDocument> vdDocuments);

        @Deprecated
        void VDDocumentCutCaptured(ByteArrayInputStream faceImage, VDEnums.VDCaptureType captureType, List<VDEnums.VDDocumentType> list);

        @Deprecated
        void VDDocumentCutCaptured(byte[] faceImage, VDEnums.VDCaptureType captureType, List<VDDocument> vdDocuments);

        /**
         * time is the seconds value from the broadcast, 0 when it was missing.
         */
        void VDTimeWithoutPhotoTaken(int time, VDEnums.VDCaptureType captureType);

        /**
         * Called once per session, after the receiver is unregistered and the static state is
         * cleared.
         */
        void VDSydeVioFinished(boolean finishedSuccessfully);
    }
}
