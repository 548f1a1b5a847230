/*
 * Loads and shows the signed-in rider's previous journeys: either the default recent list or one
 * month chosen through a filter. Requests go to interactors and results come back as a
 * MiveRioEvent on the default EventBus, which the presenter listens to only between resume and
 * pause. A synchronized loading flag allows one request at a time and is cleared by any result or
 * by pause. The active filter is a DateEvent, where reset means the default list. The view saves
 * journeys and filter so loadJourneys can restore them without a new fetch; setView must precede
 * initialize.
 */
package com.cydaza.rider.ui.presenters.previous_journeys;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.previous_journeys.GetLastMiveRio;
import com.cydaza.rider.domain.interactors.previous_journeys.GetLastMiveRioInteractor;
import com.cydaza.rider.domain.interactors.previous_journeys.GetMiveRioByDate;
import com.cydaza.rider.domain.interactors.previous_journeys.GetMiveRioByDateInteractor;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.events.DateEvent;
import com.cydaza.rider.io.events.MiveRioEvent;
import com.cydaza.rider.ui.mapper.JourneyModelDataMapper;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class MiveRioListPresenter extends Presenter {

    public interface View {
        void renderMiveRio(Collection<JourneyModel> journeyModelCollection);
        void hideLoading();
        void showLoading();
        void showEmptyView();
        void showErrorMessage();
        void openJourney(JourneyModel journey);
        void showCurrentFilterCriteria(String date);
        boolean isReady();
        boolean isAlreadyLoaded();
        void saveJourneys(Collection<JourneyModel> journeyModelCollection);
        void saveCriteria(DateEvent dateEvent);
        void showJourneyFilterSelector(int mYear, int mMonth);
        void hideList();
    }


    private View mView;
    /**
     * Holds the raw journeys from the last successful result, while mJourneys holds the mapped
     * models that the view renders.
     */
    private List<Journey> mMiveRio;
    private Collection<JourneyModel> mJourneys;
    private Session mSession;
    private boolean mIsLoading;
    private GetLastMiveRio mGetJourneysInteractor;
    private GetMiveRioByDate mGetJourneysByDateInteractor;
    private final JourneyModelDataMapper mJourneyModelDataMapper;
    /**
     * Starts as a reset filter (year 0, month 0), which shows the default list.
     */
    private DateEvent mDateEvent;

    @Inject
    public MiveRioListPresenter(Session session, JourneyModelDataMapper dataMapper) {
        // The presenter also refuses a session that has no logged-in user at construction time.
        if (session == null || session.getLoggedUser() == null || dataMapper == null) {
            throw new IllegalArgumentException("You must provide a valid active user");
        }
        mSession = session;
        this.mJourneyModelDataMapper = dataMapper;

        mGetJourneysInteractor = new GetLastMiveRioInteractor(new MainThreadExecutor());
        mGetJourneysByDateInteractor = new GetMiveRioByDateInteractor(new MainThreadExecutor());

        mDateEvent = new DateEvent(0,0,true);
    }

    @Override
    public void initialize() {
        checkViewAlreadySet();
        // If the view already holds journeys, for example restored through loadJourneys, no new
        // fetch starts.
        if (!mView.isAlreadyLoaded()) {
            loadMiveRio();
        }
    }

    private void checkViewAlreadySet() {
        if (mView == null) {
            throw new IllegalArgumentException("You must provide a valid view to the presenter");
        }
    }

    /**
     * The flag is set even when the view is not ready to show the spinner, so a second call cannot
     * start a parallel request.
     */
    private void loadMiveRio() {
        if (! isLoading()) {
            LoggedUser user = mSession.getLoggedUser();

            if (user != null) {
                setIsLoading(true);
                if (mView.isReady()) {
                    mView.showLoading();
                }
                mGetJourneysInteractor.execute(user);
            }
        }
    }

    /**
     * Both accessors are synchronized so the flag reads and writes stay consistent whichever
     * thread touches them.
     */
    private synchronized boolean isLoading() {
        return mIsLoading;
    }

    private synchronized void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    @Override
    public void resume() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering first means a late result is not received; clearing the flag lets the next
     * initialize or filter change start a new request.
     */
    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
        if (isLoading()) {
            setIsLoading(false);
            mView.hideLoading();
        }
    }

    /**
     * The flag is cleared on success and on failure; the filter is saved to the view in both
     * cases, but the journeys are saved only on success.
     */
    public void onEvent(MiveRioEvent event) {
        setIsLoading(false);

        if (event.isResultOk()) {
            mMiveRio = new ArrayList<Journey>();
            mMiveRio.addAll(event.getMiveRio());
            mJourneys = mJourneyModelDataMapper.transform(mMiveRio);

            showCriteria();
            showMiveRio(mJourneys);
            mView.saveJourneys(mJourneys);
        } else {
            showGenericError();
        }

        mView.saveCriteria(mDateEvent);
    }

    private void showCriteria() {
        if (mView.isReady()) {
            String criteria = CydazaApplication.getAppContext().getString(R.string.previous_journeys_last_30_days);
            if (!mDateEvent.isReset()) {
                // Joda months are 1-based, so month 3 prints as "March" followed by the four-digit
                // year, in the default locale; day and time are fixed values because only month
                // and year are printed.
                criteria = new DateTime(mDateEvent.getYear(), mDateEvent.getMonth(), 1, 1, 1).toString("MMMM yyyy");
            }
            mView.showCurrentFilterCriteria(criteria);
        }
    }

    private void showMiveRio(Collection<JourneyModel> journeys) {
        if (mView.isReady()) {
            mView.hideLoading();
            mView.renderMiveRio(journeys);
        }
    }

    /**
     * An error shows the empty view and the message, hides the list, and still refreshes the
     * filter label so the user sees which filter failed.
     */
    private void showGenericError() {
        if (mView.isReady()) {
            mView.hideLoading();

            mView.showEmptyView();
            mView.hideList();
            mView.showErrorMessage();

            showCriteria();
        }
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view to the presenter");
        }
        mView = view;
    }

    /**
     * Returns a new list, empty when nothing has loaded, so callers cannot change the presenter's
     * collection through it.
     */
    public ArrayList<JourneyModel> getCurrentList() {
        ArrayList<JourneyModel> currentList = new ArrayList<>();
        if (mJourneys != null) {
            currentList.addAll(mJourneys);
        }
        return currentList;
    }

    /**
     * Never returns null; without a stored filter a new reset filter is returned.
     */
    public DateEvent getFilterCriteria() {
        return mDateEvent == null ? new DateEvent(0, 0, true) : mDateEvent;
    }

    /**
     * Restores saved state without fetching and leaves the loading flag unchanged; the list is
     * drawn before the filter label.
     */
    public void loadJourneys(ArrayList<JourneyModel> journeyList, DateEvent dateEvent) {
        mJourneys = journeyList;
        mDateEvent = dateEvent;
        showMiveRio(mJourneys);
        showCriteria();
    }

    /**
     * A filter equal to the current one, by DateEvent.equals, or any filter arriving while
     * loading, is ignored; the new filter is stored before the fetch, so selecting it again does
     * nothing.
     */
    public void onEvent(DateEvent dateEvent) {
        if (!mDateEvent.equals(dateEvent) && !isLoading()) {
            mDateEvent = dateEvent;
            if (mDateEvent.isReset()) {
                loadMiveRio();
            }
            else {
                loadMiveRioByDate(dateEvent.getYear(), dateEvent.getMonth());
            }
        }
    }

    /**
     * This calls showLoading without checking isReady, and passes month before year to the
     * interactor.
     */
    private void loadMiveRioByDate(int year, int month) {
        if (! isLoading()) {
            LoggedUser user = mSession.getLoggedUser();

            if (user != null) {
                setIsLoading(true);
                mView.showLoading();
                mGetJourneysByDateInteractor.execute(user, month, year);
            }
        }
    }

    /**
     * The selector receives the year and 1-based month of the user's account creation, or of a
     * fixed fallback date when that is null; taps during a load are ignored.
     */
    public void onFilterClick() {
        if (! isLoading()) {
            LoggedUser loggedUser = mSession.getLoggedUser();
            DateTime created = loggedUser.getCreatedAt();
            if (created == null) {
                created = new DateTime(2011, 9, 1, 5, 10);
            }
            mView.showJourneyFilterSelector(created.getYear(), created.getMonthOfYear());
        }
    }

    public void onJourneyClicked(JourneyModel journeyModel) {
        mView.openJourney(journeyModel);
    }
}
