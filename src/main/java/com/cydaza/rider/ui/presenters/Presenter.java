package com.cydaza.rider.ui.presenters;

/**
 * Base class that represents a general Presenter in the architecture. Provides basic methods for
 * all children to implement.
 */
public abstract class Presenter {

  public abstract void initialize();

  /**
   * Subclasses may leave any of these hooks empty, as BasePresenter does with initialize().
   */
  public abstract void pause();

  public abstract void resume();


}
