// Stand-in for the HBRecorder screen-recorder library (not served): a screen recorder is a device,
// so this one keeps the settings it is given and reports start and completion to its listener
// without capturing frames; no file is written.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;

/**
 * The setters only store their values, and onRecordingError is never called.
 */
public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private boolean busyRecording;
    private boolean customSettings;
    private boolean audioEnabled;
    private String videoEncoder;
    private int screenWidth;
    private int screenHeight;
    private int videoFrameRate;
    private int videoBitrate;
    private String outputPath;
    private String fileName;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void enableCustomSettings() {
        customSettings = true;
    }

    public void setVideoEncoder(String videoEncoder) {
        this.videoEncoder = videoEncoder;
    }

    public void setScreenDimensions(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void isAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isBusyRecording() {
        return busyRecording;
    }

    /**
     * The permission Intent and result code are ignored here, while the library uses them to
     * obtain screen capture; the start is reported at once.
     */
    public void startScreenRecording(Intent data, int resultCode) {
        busyRecording = true;
        listener.onRecordingStarted();
    }

    public void stopScreenRecording() {
        if (!busyRecording) {
            return;
        }
        busyRecording = false;
        listener.onRecordingCompleted();
    }
}
