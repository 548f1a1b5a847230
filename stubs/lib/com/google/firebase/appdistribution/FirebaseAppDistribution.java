// Stand-in for Firebase App Distribution (firebase-appdistribution-api is not served). It is a
// tester sign-in and update service that is not here: no tester is signed in, signing in fails,
// there is never a new release, and an update attempt fails.
package com.google.firebase.appdistribution;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppDistribution {
    private static final FirebaseAppDistribution INSTANCE = new FirebaseAppDistribution();

    private FirebaseAppDistribution() {
    }

    public static FirebaseAppDistribution getInstance() {
        return INSTANCE;
    }

    public boolean isTesterSignedIn() {
        return false;
    }

    public Task<Void> signInTester() {
        return Tasks.forException(new IllegalStateException("App Distribution is not available"));
    }

    public Task<AppDistributionRelease> checkForNewRelease() {
        return Tasks.forResult(null);
    }

    public UpdateTask updateApp() {
        return new UpdateTask(Tasks.<Void>forException(new IllegalStateException("App Distribution is not available")));
    }
}
