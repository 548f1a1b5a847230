package mvi

/** The names MVI screens use for the view model plumbing the other screens share. */
typealias LazyViewModel<T> = lazyvalue.LazyValue<T>
typealias NavigatorProvider<S> = viewmodelfactory.ViewModelFactory<S>
typealias SavedStateKey<S> = savedstate.SavedStateSource<S>
