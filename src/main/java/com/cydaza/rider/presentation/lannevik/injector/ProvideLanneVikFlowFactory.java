package com.cydaza.rider.presentation.lannevik.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.selfie.verification.IncodeSessionController;
import app.solrador.LanneVikNavigator;
import app.solrador.LanneVikPresenter;
import app.state2.StateReader;
import di.Factory;
import di.Preconditions;
import profileverification.ProfileVerificationEventHandler;
import profileverification.VerificationRequestSender;
import scheduling.SchedulerProvider2;
import solrador.CompletableUseCase;
import solrador.GetPartialLanneVikResultUseCase;
import solrador.PartialLanneVikResultSaver;
import solrador.LanneVikResultSubmitter;

/**
 * Builds the LanneVikPresenter for the whole flow. Nothing is held by this class, so
 * callers pass every dependency straight to the static method.
 */
public abstract class ProvideLanneVikFlowFactory implements Factory<LanneVikPresenter> {
    public static LanneVikPresenter provideLanneVikFlow(
        LanneVikActivityModule module,
        LanneVikNavigator navigator,
        IncodeSessionController capture,
        LanneVikResultSubmitter upload,
        PartialLanneVikResultSaver validator,
        GetPartialLanneVikResultUseCase repository,
        CompletableUseCase clear,
        StateReader state,
        AnalyticsTracker analytics,
        ProfileVerificationEventHandler interactor,
        VerificationRequestSender handler,
        CurrentUserRepository session,
        SchedulerProvider2 scheduler
    ) {
        // Each argument is forwarded by position, so its type must match the module method's
        // parameter in the same slot. The upload argument is the submitter built by
        // LanneVikControllerFactory.
        return Preconditions.e(module.provideLanneVikInteractor(
            navigator,
            capture,
            upload,
            validator,
            repository,
            clear,
            state,
            analytics,
            interactor,
            handler,
            session,
            scheduler
        ));
    }
}
