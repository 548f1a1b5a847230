/*
 * Implements all four callbacks as empty methods, so subclasses override only the notifications
 * they need.
 */
package app.callback;

public abstract class EmptyCallback implements Callback2 {

    @Override
    public void onCompleted(final Object task) {

    }

    @Override
    public void onFailed(final Object task, final String message) {

    }

    @Override
    public void onMessage(final Object task, final String message) {

    }

    @Override
    public void onStarted(Object task) {

    }
}
