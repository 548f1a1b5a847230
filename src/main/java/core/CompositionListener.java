/*
 * Single-method callback that receives a loaded LottieComposition.
 */
package core;

import com.airbnb.lottie.LottieComposition;

public interface CompositionListener {
  void onCompositionLoaded(LottieComposition composition);
}
