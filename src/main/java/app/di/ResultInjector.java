package app.di;

import dagger.MembersInjector;

import devicePosition.UseCase;

public final class ResultInjector implements MembersInjector<GpsStatusReceiver> {
  // No provider is held here; the value is set through injectValue.
  @Override
  public void injectMembers(GpsStatusReceiver instance) {
    // Always throws; the receiver is filled only through the static injectValue.
    throw new UnsupportedOperationException();
  }

  public static void injectValue(GpsStatusReceiver instance, UseCase value) {
    // Writes the field directly, so notifyGpsStatusUpdated must be visible from this package.
    instance.notifyGpsStatusUpdated = value;
  }
}
