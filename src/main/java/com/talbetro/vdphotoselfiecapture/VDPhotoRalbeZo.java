package com.talbetro.vdphotoselfiecapture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talbetro.vdphotoselfiecapture.activities.LandscapeSelfieActivity;
import com.talbetro.vdphotoselfiecapture.activities.PortraitSelfieActivity;
import com.talbetro.vdphotoselfiecapture.activities.SelfieTutorialActivity;
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration;
import com.zenratro.config.PropertyNameNotFoundException;
import com.zenratro.di.CommonLibraryDepInjector;
import com.zenratro.logger.VDLoggerException;

import app.detection.fps.FileUtils2;

import app.lifecycle2.BaseActivity2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config2.BaseConfiguration;

import app.mvp.BroadcastHelper;

import logging.Logger2;
import app.logging4.Logger2.LogTag;
import app.logging4.Loggers;

import loggerfactory.LoggerFactory;

/**
 * This class is the main entry point to the Selfie.
 * <p>
 * It is used to capture a photo or a video, depending on the settings.
 * <p>
 * To capture the selfie, start the component using {@link #start(IVDPhotoRalbeZo, Context, Map)}.
 * When the capture is finished, <code>VDPhotoSelfieFinished()</code> is called on the delegate.
 * <p>
 * To stop the Selfie, call {@link #stop(Context)}; <code>VDPhotoSelfieFinished(false)</code> is then called
 * on the delegate.
 */
@Keep
public final class VDPhotoRalbeZo {

	/**
	 * Identifier for Loggers
	 */
	public static final String LOG_TAG_FINISH_SDK = "Successfully: %s";
	public static final String LOG_TAG_ON_BACK_PRESSED = "ON_BACK_PRESSED";
	public static final String LOG_TAG_REPEAT = "repeat";
	public static final String LOG_TAG_STOP_SDK = "Stopping SDK";
	public static final String LOG_TAG_TRUE = "True";
	public static final String LOG_TAG_FALSE = "False";

	/**
	 * Action of the broadcast sent by {@link #stop(Context)} to force the SDK to finish
	 */
	public static final String FORCE_STOP = "com.talbetro.ralbeZo.forceStop";

	/**
	 * Exception messages
	 */
	private static final String EXCEPTION_DELEGATE_NOT_NULL = "Delegate must not be null";
	private static final String EXCEPTION_CONTEXT_NOT_NULL = "Context must not be null";

	/**
	 * Log tag
	 */
	private static final String LOG_TAG = VDPhotoRalbeZo.class.getSimpleName();

	/**
	 * In order to avoid starting the SDK multiple times
	 */
	private static final AtomicBoolean started = new AtomicBoolean(false);

	/**
	 * Result delegate
	 */
	private static IVDPhotoRalbeZo mDelegate;

	/**
	 * Broadcast receiver
	 */
	private static BroadcastReceiver receiver = null;

	/**
	 * Next challenge token set by {@link #updateChallenge(String)}
	 */
	private static String nextToken;

	/**
	 * Private constructor in order to disallow instantiation.
	 */
	private VDPhotoRalbeZo() {
	}

	/**
	 * Get the delegate that will receive the result of the capture.
	 *
	 * @return The delegate registered on {@link #start(IVDPhotoRalbeZo, Context, Map)}
	 */
	public static IVDPhotoRalbeZo getDelegate() {
		return mDelegate;
	}

	/**
	 * This method finishes the SDK with the given result
	 * @param context Context
	 * @param result result of Activity/Sdk
	 */
	public static void finish(Context context, boolean result) { finishSdk(context, result); }

	/**
	 * Reads the video at filePath into memory, hands it to the delegate, then deletes the file.
	 */
	public static void processChallenge(String filePath, String vtt) {
		processChallengeAndDelegate(filePath, vtt);
	}

	/**
	 * Resets the fields that start() fills, so a later start() begins without the previous
	 * delegate.
	 */
	private static void cleanPrivateVariables() {
		if (VDPhotoRalbeZo.mDelegate != null) {
			VDPhotoRalbeZo.mDelegate = null;
		}
		if (VDPhotoRalbeZo.receiver != null) {
			VDPhotoRalbeZo.receiver = null;
		}
	}

	/**
	 * This method delegate Photo captured event using {@link #getDelegate()}
	 *
	 * @param selfieImage path of the file with the taken/selected Photo
	 * @param faceImage   path of the file with the detected Face
	 *
	 */
	public static void processImages(String selfieImage, String faceImage, boolean bestImage) {
		// Both image files are deleted after this call, whether or not they were delegated.
		processImagesAndDelegate(selfieImage, faceImage, bestImage);
	}

	/**
	 * This method starts capture Activity from Internal Activities using a configuration
	 *
	 * @param context       Context
	 * @param configuration a BaseConfiguration
	 */
	public static void startCapture(Context context, BaseConfiguration configuration) {
		startPhotoRalbeZoActivity(context, configuration);
	}

	/**
	 * This method stops the Sdk.
	 */
	private static void finishSdk(Context context, boolean result) {

		// getAndSet(false) lets only the first caller finish the session. If stop() and the
		// receiver's FORCE_STOP or finished handling both get here, the unregistering, logging and
		// VDPhotoSelfieFinished call happen once.
		if (started.getAndSet(false)) {

			// Unregister receivers
			unregisterReceivers(context);

			// For example, a successful finish logs "Successfully: True".
			Loggers.logTagFormatted(LogTag.FINISH_SDK, LOG_TAG_FINISH_SDK,
				result ? LOG_TAG_TRUE : LOG_TAG_FALSE);
			Loggers.finish(result);

			// receiver is already null here after unregisterReceivers(); this mainly drops the
			// delegate reference. It runs before the delegate is called, so a session the delegate
			// starts keeps its own delegate and receiver.
			IVDPhotoRalbeZo delegate = getDelegate();
			cleanPrivateVariables();

			// Call delegate
			delegate.VDPhotoSelfieFinished(result);
		}

	}

	/**
	 * Returns the list of all configuration key names.
	 *
	 * @return the list of all configuration key names.
	 */
	public static ArrayList<String> getConfigurationKeys(Context context) {
		// Builds a fresh configuration from resources, so the keys do not depend on any map passed
		// to start().
		VDPhotoSelfieConfiguration configuration = new VDPhotoSelfieConfiguration(context.getResources());
		return configuration.getKeys();
	}

	/**
	 * Returns the challenge token set by {@link #updateChallenge(String)}.
	 *
	 * @return the next challenge token.
	 */
	public static String getNextChallenge() {
		return nextToken;
	}

	/**
	 * Returns the version of the Selfie.
	 *
	 * @return the version of the Selfie.
	 */
	public static String getVersion() {
		return "3.17.0";
	}

	/**
	 * Return if the capture is started
	 *
	 * @return true if the capture is started
	 */
	public static boolean isStarted() {
		return started.get();
	}

	private static void processChallengeAndDelegate(String filePath, String vtt) {
		// Create file
		File video = new File(filePath);
		try {
			if (video.exists()) {
				byte[] bytes = FileUtils2.readBytes(video);
				ByteArrayInputStream videoStream = new ByteArrayInputStream(bytes);
				// The delegate receives the same bytes twice: once as a stream for the deprecated
				// callback, then as a byte array.
				VDPhotoRalbeZo.getDelegate().VDPhotoSelfieAndChallengeVideoCaptured(videoStream, vtt);
				VDPhotoRalbeZo.getDelegate().VDPhotoSelfieAndChallengeVideoCaptured(bytes, vtt);
			}
		}
		catch (IOException exception) {
			Logger2.error(LOG_TAG, exception);
		} finally {
			// Runs whether the read succeeded, failed or the file was missing, so the temporary
			// video never outlives this call.
			FileUtils2.delete(video);
		}
	}

	private static void processImagesAndDelegate(String selfieImage, String faceImage, boolean bestImage) {
		// Create files
		File selfieFile = new File(selfieImage);
		File faceFile = new File(faceImage);
		try {
			// Both files must exist for a callback. If only one exists, nothing is delegated, but
			// both are still deleted in finally.
			if (selfieFile.exists() && faceFile.exists()) {
				byte[] selfieBytes = FileUtils2.readBytes(selfieFile);
				byte[] faceBytes = FileUtils2.readBytes(faceFile);
				ByteArrayInputStream selfieImageStream = new ByteArrayInputStream(selfieBytes);
				ByteArrayInputStream faceImageStream =  new ByteArrayInputStream(faceBytes);
				// bestImage is true only for frameCaptured broadcasts, which go to the
				// live-detection callbacks. photoCaptured uses the plain ones.
				if (bestImage) {
					VDPhotoRalbeZo.getDelegate().VDPhotoSelfieAndFaceCapturedWithLiveDetection(selfieImageStream,
						faceImageStream);
					VDPhotoRalbeZo.getDelegate().VDPhotoSelfieAndFaceCapturedWithLiveDetection(selfieBytes,
						faceBytes);
				} else {
					VDPhotoRalbeZo.getDelegate().VDPhotoSelfieAndFaceCaptured(selfieImageStream,
						faceImageStream);
					VDPhotoRalbeZo.getDelegate().VDPhotoSelfieAndFaceCaptured(selfieBytes,
						faceBytes);
				}
			}
		}
		catch (IOException exception) {
			Logger2.error(LOG_TAG, exception);
		} finally {
			FileUtils2.delete(selfieFile);
			FileUtils2.delete(faceFile);
		}
	}

	private static void registerAndProcessBroadcasts(final BaseConfiguration configuration) {
		VDPhotoRalbeZo.receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context context, Intent intent) {
				String action = intent.getAction();
				switch (action) {
					case VDPhotoRalbeZo.FORCE_STOP: {
						VDPhotoRalbeZo.finish(context, false);
						break;
					}
					case "com.zenratro.ralbeZo.selfieTutorialActivity.tutorialFinished": {
						// A missing extra counts as a finished tutorial.
						boolean tutorialFinished = intent.getBooleanExtra("com.zenratro.ralbeZo.selfieTutorialActivity.tutorialFinished", true);
						if (tutorialFinished) {
							// Opens the capture screen only if the session was not stopped while
							// the tutorial was showing.
							if (isStarted()) {
								startCapture(context, configuration);
							}
						} else {
							// tutorialFinished is false here, so the session ends with
							// VDPhotoSelfieFinished(false).
							finish(context, tutorialFinished);
						}
						break;
					}
					case "com.talbetro.ralbeZo.selfieActivity.repeated": {
						// Reopens capture with the configuration captured when start() built this
						// receiver.
						startCapture(context, configuration);
						break;
					}
					case "com.talbetro.ralbeZo.selfieActivity.photoCaptured": {
						String selfieImage = intent.getStringExtra("com.talbetro.ralbeZo.selfieActivity.photoCaptured.selfie");
						String faceImage = intent.getStringExtra("com.talbetro.ralbeZo.selfieActivity.photoCaptured.face");
						processImages(selfieImage, faceImage, false);
						break;
					}
					case "com.talbetro.ralbeZo.selfieActivity.challengeRepeated": {
						// Only tells the delegate. The session stays started until a finished or
						// force-stop broadcast.
						getDelegate().VDPhotoSelfieChallengeFinishedWithError();
						break;
					}
					case "com.talbetro.ralbeZo.selfieActivity.challengeCaptured": {
						String filePath = intent.getStringExtra("com.talbetro.ralbeZo.selfieActivity.challengeCaptured.video");
						String vtt = intent.getStringExtra("com.talbetro.ralbeZo.selfieActivity.challengeCaptured.vtt");
						processChallenge(filePath, vtt);
						break;
					}
					case "com.talbetro.ralbeZo.selfieActivity.frameCaptured": {
						String selfieImage = intent.getStringExtra("com.talbetro.ralbeZo.selfieActivity.frameCaptured.selfie");
						String faceImage = intent.getStringExtra("com.talbetro.ralbeZo.selfieActivity.frameCaptured.face");
						processImages(selfieImage, faceImage, true);
						break;
					}
					case "com.talbetro.ralbeZo.selfieActivity.finished": {
						// A missing extra is reported as a successful finish.
						boolean result = intent.getBooleanExtra("com.talbetro.ralbeZo.selfieActivity.finished", true);
						finish(context, result);
						break;
					}
					default:
						break;
				}
			}
		};
	}

	private static void registerReceivers(Context context) {
		// Only the actions in this list reach onReceive. A case added to the switch without an
		// entry here never runs.
		List<String> actions = Arrays.asList(VDPhotoRalbeZo.FORCE_STOP,
			"com.zenratro.ralbeZo.selfieTutorialActivity.tutorialFinished",
			"com.talbetro.ralbeZo.selfieActivity.repeated",
			"com.talbetro.ralbeZo.selfieActivity.frameCaptured",
			"com.talbetro.ralbeZo.selfieActivity.photoCaptured",
			"com.talbetro.ralbeZo.selfieActivity.challengeRepeated",
			"com.talbetro.ralbeZo.selfieActivity.challengeCaptured",
			"com.talbetro.ralbeZo.selfieActivity.finished");
		BroadcastHelper.INSTANCE.registerReceiversForIntents(context, receiver, actions);
	}

	/**
	 * Starts the SDK engine in order to be able to {@link #startCapture(Context, BaseConfiguration)}.
	 * <p>
	 * <p>
	 * The result of the capture is the the argument <b>delegate</b>. This callback will be executed
	 * when the selfie is captured successfully or if there is an error.
	 *
	 * @param delegate Delegate that will receive the result of the capture.
	 * @param context  App context.
	 */
	public static void start(@NonNull IVDPhotoRalbeZo delegate, @NonNull Context context) {

		// Starts with resource configuration only.
		start(delegate, context, null);
	}

	/**
	 * Starts the SDK engine in order to be able to {@link #startCapture(Context, BaseConfiguration)}.
	 * <p>
	 * <p>
	 * The result of the capture is the the argument <b>delegate</b>. This callback will be executed
	 * when the selfie is captured successfully or if there is an error.
	 *
	 * @param delegate Delegate that will receive the result of the capture.
	 * @param context  App context.
	 * @param config   Configuration map, loaded into the configuration if not null.
	 */
	public static void start(@NonNull IVDPhotoRalbeZo delegate, @NonNull Context context, Map<String, String> config) {
		if (delegate == null) {
			throw new NullPointerException(VDPhotoRalbeZo.EXCEPTION_DELEGATE_NOT_NULL);
		}

		if (context == null) {
			throw new NullPointerException(VDPhotoRalbeZo.EXCEPTION_CONTEXT_NOT_NULL);
		}

		// A start() call while a session is running does nothing, so its delegate and config map
		// are ignored. The flag is set before any setup, so a second call cannot get past this
		// check during setup.
		if (!VDPhotoRalbeZo.started.getAndSet(true)) {

			// The application context is used for the receiver, logger and activity launches. It
			// lives as long as the app, not as long as the caller's screen.
			Context applicationContext = context.getApplicationContext();
			VDPhotoRalbeZo.mDelegate = delegate;
			// Clears any token left by updateChallenge() in an earlier session.
			VDPhotoRalbeZo.nextToken = null;

			CommonLibraryDepInjector.warmup(applicationContext);

			// Configuration
			BaseConfiguration configuration = new VDPhotoSelfieConfiguration(applicationContext.getResources());
			if (config != null) {
				// The map is loaded into the configuration read from resources. With no map, only
				// the resource values apply.
				configuration.load(config);
			} else {
				Logger2.info(LOG_TAG, "No configuration");
			}

			// Start the logger
			startLogger(applicationContext, configuration);

			// Builds the receiver before registerReceivers() reads the static field. In the
			// reverse order the helper would be handed null.
			registerAndProcessBroadcasts(configuration);

			// Register the broadcast receiver
			registerReceivers(applicationContext);

			try {
				// Start the SDK
				if (configuration.getBoolean("showtutorial")) {
					startPhotoRalbeZoTutorialActivity(applicationContext, configuration);
				} else {
					startPhotoRalbeZoActivity(applicationContext, configuration);
				}
			} catch (PropertyNameNotFoundException exception) {
				Logger2.error(LOG_TAG, exception);
			}
		}
	}

	private static void startLogger(Context context, BaseConfiguration configuration) {

		try {
			// LoggerFactory is always registered. A custom factory is added only when
			// "loggerfactoryclass" is non-null and non-empty, and initialize() comes after all
			// registrations.
			Loggers.registerFactoryClass(LoggerFactory.class);
			String loggerFactoryClass = configuration.getString("loggerfactoryclass");
			if (loggerFactoryClass != null && !loggerFactoryClass.isEmpty()) {
				Loggers.registerFactoryByName(loggerFactoryClass);
			}
			Loggers.initialize(context);
		} catch (PropertyNameNotFoundException | VDLoggerException exception) {
			Logger2.error(LOG_TAG, exception);
		}
	}

	private static void startPhotoRalbeZoActivity(Context context, BaseConfiguration configuration) {
		Class<?> mainActivity = null;

		try {
			String orientation = configuration.getString("screenorientation");

			// Any value other than "portrait", compared ignoring case, selects the landscape
			// activity.
			mainActivity = orientation.equalsIgnoreCase("portrait") ?
				PortraitSelfieActivity.class :
				LandscapeSelfieActivity.class;

		} catch (PropertyNameNotFoundException exception) {
			Logger2.error(LOG_TAG, exception);
		}

		BaseActivity2.startClassWithConfig(context, mainActivity, configuration);
	}

	private static void startPhotoRalbeZoTutorialActivity(Context context, BaseConfiguration configuration) {
		BaseActivity2.startClassWithConfig(context, SelfieTutorialActivity.class, configuration);
	}

	/**
	 * Forces the SDK to stop.
	 * The delegate receives <code>VDPhotoSelfieFinished(false)</code>.
	 */
	public static void stop(@NonNull Context context) {
		if (context == null) {
			throw new NullPointerException(VDPhotoRalbeZo.EXCEPTION_CONTEXT_NOT_NULL);
		}

		// Calling stop() when no session is running does nothing.
		if (isStarted()) {
			Intent intent = new Intent(VDPhotoRalbeZo.FORCE_STOP);
			// Sent before finishSdk() unregisters the receiver. Thanks to the started guard, the
			// delegate receives VDPhotoSelfieFinished(false) only once, whichever path runs first.
			BroadcastHelper.INSTANCE.sendPackageBroadcast(context, intent);
			Loggers.logTag(LogTag.STOP_SDK, LOG_TAG_STOP_SDK);
			finishSdk(context, false);
		}
	}

	private static void unregisterReceivers(Context context) {
		// The null check makes repeated unregistering harmless. After the first call the field is
		// null.
		if (receiver != null) {
			BroadcastHelper.INSTANCE.unregisterReceiver(context, receiver);
			receiver = null;
		}
	}

	/**
	 * Sets the challenge token returned by {@link #getNextChallenge()}.
	 *
	 * @param faceIdToken the next challenge token.
	 */
	public static void updateChallenge(String faceIdToken) {
		VDPhotoRalbeZo.nextToken = faceIdToken;
	}

	/**
	 * Interface describing the callbacks executed when the face is detected.
	 */
	@Keep
	public interface IVDPhotoRalbeZo {

		/**
		 * Callback executed when the selfie has been captured successfully.
		 *
		 * @param selfieImage The stream of the captured selfie.
		 * @param faceImage   The stream of the detected face.
		 */
		@Deprecated
		void VDPhotoSelfieAndFaceCaptured(ByteArrayInputStream selfieImage, ByteArrayInputStream faceImage);

		/**
		 * Callback executed when the selfie has been captured successfully.
		 *
		 * @param selfieImage A byte array of the captured selfie.
		 * @param faceImage   A byte array of the detected face.
		 */
		void VDPhotoSelfieAndFaceCaptured(byte[] selfieImage, byte[] faceImage);

		/**
		 * Callback executed when the challenge video has been captured successfully.
		 *
		 * @param video The stream of the captured video.
		 * @param vtt   The challenge vtt.
		 */
		@Deprecated
		void VDPhotoSelfieAndChallengeVideoCaptured(ByteArrayInputStream video, String vtt);

		/**
		 * Callback executed when the challenge video has been captured successfully.
		 *
		 * @param video The byte array of the captured video.
		 * @param vtt   The challenge vtt.
		 */
		void VDPhotoSelfieAndChallengeVideoCaptured(byte[] video, String vtt);

		/**
		 * Callback executed when the selfie has been captured with live detection.
		 *
		 * @param selfieImage The stream of the captured selfie.
		 * @param faceImage   The stream of the detected face.
		 */
		@Deprecated
		void VDPhotoSelfieAndFaceCapturedWithLiveDetection(ByteArrayInputStream selfieImage,
		                                                                      ByteArrayInputStream faceImage);

		/**
		 * Callback executed when the selfie has been captured with live detection.
		 *
		 * @param selfieImage A byte array of the captured selfie.
		 * @param faceImage   A byte array of the detected face.
		 */
		void VDPhotoSelfieAndFaceCapturedWithLiveDetection(byte[] selfieImage, byte[] faceImage);

		/**
		 * Callback executed when the challenge capture has to be repeated.
		 */
		void VDPhotoSelfieChallengeFinishedWithError();

		/**
		 * Callback executed always when the capture finishes.
		 */
		void VDPhotoSelfieFinished(boolean goFurther);
	}
}
