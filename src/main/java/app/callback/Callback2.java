/*
 * Receives notifications that a task started, completed, failed, or reported a message.
 */
package app.callback;

public interface Callback2 {

    void onStarted(Object task);

    void onCompleted(Object task);

    void onFailed(Object task, String message);

    void onMessage(Object task, String message);
}
