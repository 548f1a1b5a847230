/*
 * Runs the questions part of the video selfie with no frame processing. The question texts come
 * from the local questions at construction or from the first list the remote stream sends; start
 * shows the first one, and each continue click advances an index until it passes the end, which
 * marks the step complete.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestion;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.SharedVideoRecordingView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import timber.log.Timber;

/**
 * The video selfie step where the user answers questions on camera, one after another; each
 * continue click moves on to the next question, the last one completes the step. The questions
 * are the local ones, or the ones the server sends.
 */
public class Questions extends IScanStep {
    private final SharedVideoRecordingView view;
    private final IncodeWelcomeRepository repository;
    /**
     * Filled in place; with the remote constructor it may still be empty when start runs.
     */
    private final List<String> questions = new ArrayList<>();
    private int questionIndex;
    private boolean completed;

    public Questions(SharedVideoRecordingView view,
                     IncodeWelcomeRepository repository,
                     ArrayList<VideoSelfieLocalQuestion> localQuestions,
                     int cameraFacing) {
        super(cameraFacing, view);
        this.view = view;
        this.repository = repository;
        for (VideoSelfieLocalQuestion question : localQuestions) {
            questions.add(question.getQuestion());
        }
    }

    public Questions(SharedVideoRecordingView view,
                     IncodeWelcomeRepository repository,
                     Observable<List<ResponseVideoSelfieQuestion>> remoteQuestions,
                     int cameraFacing) {
        super(cameraFacing, view);
        this.view = view;
        this.repository = repository;
        // Only the first list is taken, and it replaces whatever the list held.
        remoteQuestions.take(1).subscribe(received -> {
            questions.clear();
            for (ResponseVideoSelfieQuestion question : received) {
                questions.add(question.getQuestion());
            }
        }, Timber::e);
    }

    @Override
    public void start() {
        // Restarting the step starts the questions over.
        questionIndex = 0;
        view.startVideoSelfieProgressStep(VideoSelfieScanState.RECORD_VIDEO_SELFIE);
        view.setQuestionsInstructionsVisible(true);
        showQuestion();
    }

    @Override
    public void onContinueClicked() {
        // With three questions, the first two clicks show questions two and three, and the third
        // click sets the index to 3 and completes the step.
        questionIndex++;
        if (questionIndex < questions.size()) {
            showQuestion();
        } else {
            completed = true;
        }
    }

    private void showQuestion() {
        // An empty list, for example remote questions that have not arrived yet, completes the
        // step as soon as start runs.
        if (questionIndex >= questions.size()) {
            completed = true;
            return;
        }
        // The second argument is true only for the last question: with three questions, at index
        // 2.
        view.showQuestion(questions.get(questionIndex), questionIndex == questions.size() - 1);
    }

    @Override
    public boolean isComplete() {
        return completed;
    }

    @Override
    public boolean processesFrames() {
        return false;
    }

    @Override
    public void showWinState() {
        view.showQuestionUiDone();
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.RECORD_VIDEO_SELFIE);
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        // The SDK has no server event for the questions step.
    }

    @Override
    public void cleanup(Runnable onCleaned) {
        view.setQuestionsInstructionsVisible(false);
        onCleaned.run();
    }
}
