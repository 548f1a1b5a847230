/*
 * Receives each throwable passed to BaseFragment2.dispatchError.
 */
package app.fragment;

public interface ErrorHandler extends Callback2 {
    void onError(BaseFragment2 fragment, Throwable throwable);
}
