/*
 * Supplies a QuaneVanManager by resolving five providers and passing the values, in a fixed order,
 * to JourneyModule.provideJourneyRepository. The constructor and create only keep the module and
 * the providers, so no dependency is built until get() runs. The static provideJourney makes the
 * call and passes the result through di.Preconditions2.checkProvidesReturn. ServiceFactory also
 * consumes the QuaneVanSubject type used here, and the three GarraNex factories consume the
 * JourneySubjectWrapper type.
 */
package com.cydaza.rider.presentation.states.injector;

import analytics2.AnalyticsTracker;
import com.cydaza.rider.domain.journey.QuaneVanManager;
import app.journey3.JourneyCreator;
import app.journey3.JourneySubjectWrapper;
import app.journey.state2.QuaneVanSubject;
import app.alvalin.AlvaLinPresenter;

/**
 * Supplies the QuaneVanManager from JourneyModule's provideJourneyRepository. That method
 * needs the journey state subject, its wrapper, the creator, the tracker and the ride-hailing
 * presenter.
 */
public final class JourneyFactory implements di.c_2<QuaneVanManager> {
    public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final dagger.internal.Provider<QuaneVanSubject> quaneVanSubjectProvider;
    /**
     * Module whose provideJourneyRepository builds the manager. It is the JourneyModule of this
     * package, which the GarraNex factories also use.
     */
    public final JourneyModule component;
    public final dagger.internal.Provider<JourneyCreator> journeyCreatorProvider;
    public final dagger.internal.Provider<JourneySubjectWrapper> journeySubjectWrapperProvider;
    public final dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider;

    /**
     * Parameters run subject, wrapper, creator, tracker, presenter, in the order the module
     * expects. All five provider types differ, so a swap does not compile.
     */
    public JourneyFactory(JourneyModule journeyModule, dagger.internal.Provider<QuaneVanSubject> quaneVanSubjectProvider, dagger.internal.Provider<JourneySubjectWrapper> journeySubjectWrapperProvider, dagger.internal.Provider<JourneyCreator> journeyCreatorProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider) {
        this.component = journeyModule;
        this.quaneVanSubjectProvider = quaneVanSubjectProvider;
        this.journeySubjectWrapperProvider = journeySubjectWrapperProvider;
        this.journeyCreatorProvider = journeyCreatorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.alvaLinPresenterProvider = alvaLinPresenterProvider;
    }

    public static JourneyFactory create(JourneyModule journeyModule, dagger.internal.Provider<QuaneVanSubject> quaneVanSubjectProvider, dagger.internal.Provider<JourneySubjectWrapper> journeySubjectWrapperProvider, dagger.internal.Provider<JourneyCreator> journeyCreatorProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider) {
        return new JourneyFactory(journeyModule, quaneVanSubjectProvider, journeySubjectWrapperProvider, journeyCreatorProvider, analyticsTrackerProvider, alvaLinPresenterProvider);
    }

    public static QuaneVanManager provideJourney(JourneyModule journeyModule, QuaneVanSubject quaneVanSubject, JourneySubjectWrapper journeySubjectWrapper, JourneyCreator journeyCreator, AnalyticsTracker analyticsTracker, AlvaLinPresenter alvaLinPresenter) {
        return di.Preconditions2.checkProvidesReturn(journeyModule.provideJourneyRepository(quaneVanSubject, journeySubjectWrapper, journeyCreator, analyticsTracker, alvaLinPresenter));
    }

    @Override
    public QuaneVanManager get() {
        // Evaluates the five get() calls left to right. An exception from any provider stops the
        // build before the module method is called.
        return provideJourney(this.component, this.quaneVanSubjectProvider.get(), this.journeySubjectWrapperProvider.get(), this.journeyCreatorProvider.get(), this.analyticsTrackerProvider.get(), this.alvaLinPresenterProvider.get());
    }
}
