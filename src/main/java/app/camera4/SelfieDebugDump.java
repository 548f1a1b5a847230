/*
 * Classifies a face's head pose into orientation bands from its Euler angles, scores how far the
 * head has moved toward a target band or back toward center, and writes capture artifacts into a
 * per-capture debug directory. buildState is the entry point for pose work: it runs
 * classifyHeadPose and computeProgress on the same two angles, and both use the same thresholds
 * (25 and 15.000001 for Y, 13 and 7.8 for X). dumpDebugFiles sends text artifacts through
 * writeText to writeTextToFile, and file artifacts through copyFileTo and writeBytes to
 * writeBytesToFile. Each step logs an IOException under TAG and does not rethrow it, so one failed
 * artifact does not stop the rest.
 */
package app.camera4;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbetro.vdphotoselfiecapture.VDPhotoRalbeZo;
import com.talbetro.vdphotoselfiecapture.api.model.Action.ActionStatus;
import com.talbetro.vdphotoselfiecapture.api.model.Token;
import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel;
import com.google.mlkit.vision.face.Face;

import app.detection.fps.FileUtils2;

import app.logging.Logger2;

import facedetection.HeadPoseState;
import facedetection2.TokenSerializer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Date;

/**
 * Head pose helpers and debug file dumping for the selfie capture.
 */
public class SelfieDebugDump {


    /**
     * Log tag used when the copy and write helpers report a caught IOException.
     */
    public static final String TAG = "c";
    /**
     * Maps one angle linearly from min (0%) to max (100%), then takes the absolute value and
     * truncates to int. Example: REACHING_POSITION toward CENTER_LEFT with rotY 10 gives
     * (10-0)/(25-0)*100 = 40. The result is not capped, so rotY 30 gives 120. Any status or
     * position not handled below leaves x, min and max at 0, so the division is 0/0 = NaN, and
     * casting NaN to int yields 0.
     */
    public static int computeProgress(float rotX, float rotY, ActionStatus status, HeadPoseState.Orientation headPosition) {

        float x = 0;
        float min = 0;
        float max = 0;

        // Clamping at 0 makes movement in the wrong direction score 0 rather than a negative value
        // that abs() would turn positive.
        if (status == ActionStatus.REACHING_POSITION) {
            // User needs to put the head in central positions:
            if (headPosition == HeadPoseState.Orientation.CENTER_LEFT) {
                // Min left angle is 0, max left angle is 25:
                x = Math.max(rotY, 0F);
                min = 0;
                max = 25.0F;
            } else if (headPosition == HeadPoseState.Orientation.CENTER_RIGHT) {
                // A negative max keeps the ratio positive for rightward or downward targets. For
                // example, rotY -5 gives (-5-0)/(-25-0)*100 = 20.
                x = Math.min(rotY, 0F);
                min = 0;
                max = -25.0F;
            } else if (headPosition == HeadPoseState.Orientation.TOP_CENTER) {
                x = Math.max(rotX, 0F);
                min = 0;
                max = 13.0F;
            } else if (headPosition == HeadPoseState.Orientation.BOTTOM_CENTER) {
                x = Math.min(rotX, 0F);
                min = 0;
                max = -13.0F;
            }

        } else if (status == ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_LEFT) {
            // User needs to put the head in the center:
            x = Math.min(rotY, 25.0F);
            min = 25.0F;
            max = 15.000001F;
        } else if (status == ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_RIGHT) {

            x = Math.max(rotY, -25.0F);
            min = -25.0F;
            max = -15.000001F;
        } else if (status == ActionStatus.RETURNING_TO_CENTER_VERTICAL_TOP) {
            x = Math.min(rotX, 13.0F);
            min = 13.0F;
            max = 7.8F;
        } else if (status == ActionStatus.RETURNING_TO_CENTER_VERTICAL_BOTTOM) {
            x = Math.max(rotX, -13.0F);
            min = -13.0F;
            max = -7.8F;
        }

        // The same formula serves every branch. The sign of max-min varies between branches, and
        // Math.abs evens it out.
        return (int) Math.abs(((x - min) / (max - min)) * 100);
    }

    /**
     * The ML Kit X angle feeds the vertical bands and the Y angle feeds the horizontal ones.
     * headPosition is the target band used only for scoring, while the returned orientation is
     * classified from the current angles.
     */
    public static HeadPoseState buildState(Face face, ActionStatus status, HeadPoseState.Orientation headPosition) {

        float rotX = face.getHeadEulerAngleX();
        float rotY = face.getHeadEulerAngleY();


        HeadPoseState.Orientation currentHeadPosition;
        currentHeadPosition = classifyHeadPose(rotX, rotY);
        int progress = computeProgress(rotX, rotY, status, headPosition);

        return new HeadPoseState(currentHeadPosition, progress);
    }

    /**
     * Yaw is checked before pitch, so any |rotY| above 15.000001 decides the result on its own.
     * For example, rotY 20 with rotX 20 gives DEAD_ZONE, not TOP_CENTER. The boundaries are
     * strict, so rotY exactly 25 falls in DEAD_ZONE.
     */
    public static HeadPoseState.Orientation classifyHeadPose(float rotX, float rotY) {
        // Horizontally:
        if (rotY > 25.0F) {
            return HeadPoseState.Orientation.CENTER_LEFT;

        } else if (rotY > 15.000001F) {
            // Between deadzone and position:
            return HeadPoseState.Orientation.DEAD_ZONE;

        } else if (rotY < -25.0F) {
            return HeadPoseState.Orientation.CENTER_RIGHT;

        } else if (rotY < -15.000001F) {
            // Between deadzone and position:
            return HeadPoseState.Orientation.DEAD_ZONE;

        } else if (rotX > 13.0F) {
            return HeadPoseState.Orientation.TOP_CENTER;

        } else if (rotX > 7.8F) {
            // Between deadzone and position:
            return HeadPoseState.Orientation.DEAD_ZONE;
        }

        // This is reached only when |rotY| <= 15.000001 and rotX <= 7.8.
        if (rotX < -13.0F) {
            return HeadPoseState.Orientation.BOTTOM_CENTER;

        } else if (rotX < -7.8F) {
            // Between deadzone and position:
            return HeadPoseState.Orientation.DEAD_ZONE;

        } else { // -7.8 <= rotX <= 7.8:
            return HeadPoseState.Orientation.CENTER_CENTER;
        }
    }

    /**
     * A null source is a no-op. Read or write failures are logged, not thrown. An empty source
     * file produces no destination file, because writeBytesToFile skips empty arrays.
     */
    public static void copyFileTo(@Nullable String source,
                                  @NonNull String destination) {
        if (source != null) {
            try {
                File sourceFile = new File(source);
                byte[] bytes = FileUtils2.readBytes(sourceFile);
                writeBytes(destination, bytes);
            } catch (IOException e) {
                Logger2.error(TAG, e);
            }
        }
    }

    /**
     * Dump debug information about a completed capture. Files will be saved to {@code zenratro_debug}
     * folder in the app's private files directory.
     *
     * @param context context whose files directory receives the dump.
     * @param result  capture result to be dumped.
     * @param capture true if the capture was successful, false otherwise.
     */
    public static void dumpDebugFiles(
            Context context,
            VDPhotoSelfieViewModel result,
            boolean capture) {
        // Using the epoch-millisecond timestamp plus an _ok or _ko suffix gives each dump its own
        // directory and records whether the capture succeeded. If the directory cannot be created,
        // the later createNewFile calls throw IOException, which the helpers log.
        File zenratroDirectory = new File(context.getFilesDir().getAbsolutePath() + "/zenratro_debug/" + new Date().getTime() + (capture ? "_ok/" : "_ko/"));

        if (!zenratroDirectory.exists()) {
            zenratroDirectory.mkdirs();
        }

        String path = zenratroDirectory.getAbsolutePath();

        // Each writer checks its own input for null, so a missing token, image or video skips only
        // that file. The challenge token is written as JSON into webvtt.vtt.
        writeChallengeToken(result.getChallengeToken(), path + "/webvtt.vtt");
        writeChallengeJws(result.getChallengeJWSToken(), path + "/challenge_token.txt");
        copyFullImage(result.getFullImagePath(), path + "/image.jpg");
        copyFrameImage(result.getFrameImagePath(), path + "/frame.jpg");
        copyChallengeVideo(result.getChallengeVideoPath(), path + "/challenge_video.mp4");
    }

    public static void copyFrameImage(@Nullable String source,
                                      @NonNull String destination) {
        copyFileTo(source, destination);
    }

    public static void copyFullImage(@Nullable String source,
                                     @NonNull String destination) {
        copyFileTo(source, destination);
    }

    /**
     * Null or empty JWS strings are skipped, so no empty file is created.
     */
    public static void writeChallengeJws(@Nullable String challengeJws,
                                         @NonNull String destination) {
        if (challengeJws != null && !challengeJws.isEmpty()) {
            try {
                writeText(destination, challengeJws);
            } catch (IOException e) {
                Logger2.error(TAG, e);
            }
        }
    }

    public static void copyChallengeVideo(@Nullable String source,
                                          @NonNull String destination) {
        copyFileTo(source, destination);
    }

    /**
     * A null token is skipped. Otherwise the token is turned into JSON text by TokenSerializer
     * before being written.
     */
    public static void writeChallengeToken(@Nullable Token challengeToken,
                                           @NonNull String destination) {
        if (challengeToken != null) {
            try {
                String tokenInfo = TokenSerializer.toJson(challengeToken);
                writeText(destination, tokenInfo);
            } catch (IOException e) {
                Logger2.error(TAG, e);
            }
        }
    }

    /**
     * Empty text returns before the file is created. A null text throws NullPointerException at
     * isEmpty(). FileWriter truncates any existing file, and the finally block closes the writer
     * even if write fails.
     */
    public static void writeTextToFile(File file, String text) throws IOException {
        if (text.isEmpty()) {
            return;
        }
        Logger2.debug(VDPhotoRalbeZo.class.getSimpleName(), "Writing to %s", file.getAbsolutePath());
        file.createNewFile();
        Writer writer = new FileWriter(file);
        try {
            writer.write(text);
            writer.flush();
        } finally {
            writer.close();
        }
    }

    /**
     * Null or empty arrays write nothing. The finally block closes the output stream before the
     * input stream, whether or not the copy succeeds.
     */
    public static void writeBytesToFile(File file, byte[] bytes) throws IOException {
        if (bytes != null && bytes.length != 0) {
            Logger2.debug(VDPhotoRalbeZo.class.getSimpleName(), "Writing to %s", file.getAbsolutePath());
            file.createNewFile();
            InputStream input = new ByteArrayInputStream(bytes);
            FileOutputStream output = new FileOutputStream(file);
            try {
                FileUtils2.copy(input, output);
            } finally {
                output.close();
                input.close();
            }
        }
    }

    /**
     * Wraps the path in a File and has the same empty-text behaviour as writeTextToFile.
     */
    public static void writeText(String path, String text) throws IOException {
        writeTextToFile(new File(path), text);
    }

    /**
     * Wraps the path in a File and has the same null/empty-array behaviour as writeBytesToFile.
     */
    public static void writeBytes(String path, byte[] bytes) throws IOException {
        writeBytesToFile(new File(path), bytes);
    }
}
