package app.capture;

import android.os.Handler;
import android.os.HandlerThread;

import logging.Logger2;

public class HandlerThreadHelper {
	public static final String 		TAG = "a";

	public HandlerThread 			saveImageThread = null;
	public Handler 					saveImageHandler = null;
	public HandlerThread 			helpThread = null;
	public Handler 					helpHandler = null;

	/**
	 * Cleanly quit handler thread
	 */
	public static void quitThread(HandlerThread thread, Handler handler)
	{
		// Drop pending messages, then quit the thread.
		handler.removeCallbacksAndMessages(null);
		thread.quit();
		try {
			// Waits up to 30000 ms for the looper to finish its current message. On interrupt the
			// wait ends early, the thread may still be alive, and the interrupt flag has been
			// cleared.
			thread.join(1000 * 30);
		}
		catch (InterruptedException ex) {
			Logger2.e(TAG,ex);
		}
	}

	public Handler getHelpHandler() {
		return helpHandler;
	}

	public Handler getSaveImageHandler() {
		return saveImageHandler;
	}

	/**
	 * Ensure help handler exists
	 */
	public final void ensureHelpHandler() {
		if(helpHandler == null) {
			helpHandler = new Handler(helpThread.getLooper());
		}
	}

	/**
	 * Ensure help handler thread exists
	 */
	public final void ensureHelpThread() {
		if(helpThread == null) {
			helpThread = new HandlerThread("helpThread");
			helpThread.setPriority(Thread.MAX_PRIORITY);
			helpThread.start();
		}
	}

	/**
	 * Ensure save image handler
	 */
	public final void ensureSaveImageHandler() {
		if(saveImageHandler == null) {
			saveImageHandler = new Handler(saveImageThread.getLooper());
		}
	}

	/**
	 * Ensure save image handler thread
	 */
	public final void ensureSaveImageThread() {
		if(saveImageThread == null) {
			saveImageThread = new HandlerThread("SaveImage");
			saveImageThread.start();
		}
	}

	public void startThreads()
	{
		// Each handler is built on its thread's looper, so a thread must be started before its
		// handler is made.
		ensureSaveImageThread();
		ensureSaveImageHandler();
		ensureHelpThread();
		ensureHelpHandler();
	}

	/**
	 * Stop handlers and threads
	 */
	public void stopThreads()
	{
		stopHelpThread();
		stopSaveImageThread();
	}

	/**
	 * Stop help handler and thread
	 */
	public final void stopHelpThread() {
		// The fields are nulled afterwards, so a second stop call, or one before start, throws
		// NullPointerException.
		quitThread(helpThread,helpHandler);
		helpThread = null;
		helpHandler = null;
	}

	/**
	 * Stop save image handler and thread
	 */
	public final void stopSaveImageThread() {
		quitThread(saveImageThread,saveImageHandler);
		saveImageThread = null;
		saveImageHandler = null;
	}
}
