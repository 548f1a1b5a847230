/*
 * Provides a shared transition and factory that apply nothing, returned as typed views over single
 * instances. The unchecked casts work for any R because the instances hold no state of that type.
 */
package app.transition;

public class NoTransition<R> implements Transition2<R> {

  public static final NoTransition<?> NO_TRANSITION = new NoTransition();
  public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory();

  @SuppressWarnings("unchecked")
  public static <R> Transition2<R> getNoTransition() {
    return (Transition2<R>) NO_TRANSITION;
  }

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getNoTransitionFactory() {
    return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
  }

  @Override
  public boolean transition(R drawable, Transition2.TransitionTarget target) {
    // Returning false signals that no animation was applied to the target.
    return false;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition2<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
      return (Transition2<R>) NO_TRANSITION;
    }
  }
}
