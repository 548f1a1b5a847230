/*
 * Offers only a static route to StateModule.provideStateHandler, which builds a
 * CurrentJourneyIdQuerySource from an AlvaLinPresenter and a SchedulerProvider2.
 */
package app.di15;

import app.journey.creation.CurrentJourneyIdQuerySource;
import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class OrderRequestFactory implements c_2<CurrentJourneyIdQuerySource> {
    public static CurrentJourneyIdQuerySource proxyProvide(StateModule instance, AlvaLinPresenter alvaLinPresenter, SchedulerProvider2 scheduler) {
        return Preconditions2.checkProvidesReturn(instance.provideStateHandler(alvaLinPresenter, scheduler));
    }
}
