/*
 * Creates the ViewModel for the add-comment screen by passing a StateWriter to
 * AddCommentModule.provideAddCommentViewModel. DaggerAddCommentActivityComponent builds one of
 * these over its CommentProvider and keys it under AddCommentViewModel in the view-model map. get
 * resolves the StateWriter on each call and delegates to the static provideViewModel.
 */
package com.cydaza.rider.presentation.addcomment.injector;

import androidx.lifecycle.ViewModel;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.state2.StateWriter;

public final class CommentViewModelFactory implements c_2<ViewModel> {
  public final AddCommentModule module;

  public final Provider<StateWriter> commentProvider;

  public CommentViewModelFactory(AddCommentModule module, Provider<StateWriter> commentProvider) {
    this.module = module;
    this.commentProvider = commentProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, commentProvider.get());
  }

  public static CommentViewModelFactory create(AddCommentModule module,
      Provider<StateWriter> commentProvider) {
    return new CommentViewModelFactory(module, commentProvider);
  }

  public static ViewModel provideViewModel(AddCommentModule instance, StateWriter stateWriter) {
    return Preconditions2.checkProvidesReturn(instance.provideAddCommentViewModel(stateWriter));
  }
}
