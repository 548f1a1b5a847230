// Stand-in for the HBRecorder screen-recorder library (not served): what the recorder tells
// its owner about a recording.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void onRecordingStarted();

    void onRecordingCompleted();

    void onRecordingError(int errorCode, String reason);
}
