/*
 * Backs an address-search screen: it shows addresses fetched into a JourneyLocationCollection,
 * reuses that list for 10 minutes and hands the chosen address to the view. The presenter receives
 * list results (AddressEvent) and place-detail results (PlaceDetailEvent) over the default
 * EventBus, and only between resume() and pause(). Two flags, read and written only through
 * synchronized accessors, mark a list fetch and a place lookup in flight. pause() cancels a
 * pending fetch and clears both flags.
 */
package com.cydaza.rider.ui.presenters;

import com.cydaza.rider.collections.JourneyLocationCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.ThreadExecutor;
import com.cydaza.rider.domain.interactors.address.GetAddressDetail;
import com.cydaza.rider.domain.interactors.address.GetAddressDetailInteractor;
import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.io.events.AddressEvent;
import com.cydaza.rider.io.events.PlaceDetailEvent;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class SearchAddressPresenter extends Presenter {

  private static final long CACHE_AGE_IN_MILLIS = 600000L; // 10 min

  Session mSession;
  private final View mView;
  /**
   * Never null, because the constructor turns null into "". onDoneTap compares the query with it
   * to detect an unchanged entry.
   */
  private final String mInitialStreetName;
  private JourneyLocationCollection mMiveRioLocation;
  private final LaunchType mCallingActivity;
  private boolean mIsFetching;
  private boolean mIsSearching;



  public interface View {

    void setFocusOnAddressList();

    void showKeyBoard();

    void hideKeyBoard();

    void renderAddresses(List<CydazaAddress> addresses);

    void showGenericError();

    void sendAddressSelected(CydazaAddress cydazaAddress, LaunchType callingActivity);

    void navigateBack();

    void navigateToSplash();

    void clearDropOffAddress(LaunchType activity);

    void onStopScrolling();
  }

  /**
   * The collection starts empty, so the first isAddressCached() check is always false. The session
   * may be null here, but initMiveRio() rejects a null session.
   */
  public SearchAddressPresenter(View view, String initialStreetName,
                                LaunchType launchType, Session session) {
    if (view == null) {
      throw new IllegalArgumentException("Presenter needs a view");
    }
    mView = view;
    if (initialStreetName == null) {
      mInitialStreetName = "";
    } else {
      mInitialStreetName = initialStreetName;
    }
    mMiveRioLocation = new JourneyLocationCollection();
    mCallingActivity = launchType;
    mSession = session;
  }

  /**
   * Method to init the user and load the previous journeys.
   */
  public void initMiveRio() {
    if (mSession == null) {
      throw new IllegalArgumentException("You must initialize the user before calling iniMiveRio()");
    }

    // A fresh cached list is rendered without fetching. With no logged user the screen goes to the
    // splash screen. Otherwise a fetch starts with the user's auth token, and
    // onEvent(AddressEvent) delivers the result.
    if (isAddressCached()) {
      mView.renderAddresses(mMiveRioLocation.asAddresList());

    } else {
      LoggedUser user = mSession.getLoggedUser();
      if (user == null) {
        mView.navigateToSplash();
      } else {
        setIsFetching(true);
        mMiveRioLocation.fetch(user.getAuthToken(), null);
      }
    }
  }

  private boolean isAddressCached() {
    // Check if the cache/list is still valid.
    Date date = new Date();
    // Example: the list was fetched at 1,000,000 ms. At now = 1,500,000 the cutoff is 900,000, so
    // the list is valid. At now = 1,700,000 the cutoff is 1,100,000, so it is stale. A list
    // exactly 10 minutes old still counts as valid because the test is >=.
    long cacheExpiry = date.getTime() - CACHE_AGE_IN_MILLIS;
    return mMiveRioLocation != null && !mMiveRioLocation.isEmpty()
        && mMiveRioLocation.getLastFetched() != null
        && (mMiveRioLocation.getLastFetched().getTime() >= cacheExpiry);
  }

  private synchronized void setIsFetching(boolean isFetching) {
    mIsFetching = isFetching;
  }

  // Handle listeners
  public void onDeleteInputTextTap() {
    mView.showKeyBoard();
    mView.renderAddresses(mMiveRioLocation.asAddresList());
  }

  // Lifecycle methods

  @Override
  public void initialize() {
    // nothing to do yet
  }

  @Override
  public void resume() {
    EventBus.getDefault().register(this);
    mView.showKeyBoard();
  }

  @Override
  public void pause() {
    EventBus.getDefault().unregister(this);
    // Only a fetch that is still pending is cancelled. The searching flag is reset so that
    // onDoneTap accepts input after the next resume().
    if (isFetching()) {
      mMiveRioLocation.cancelFetch();
      setIsFetching(false);
    }
    setIsSearching(false);
  }

  private synchronized boolean isFetching() {
    return mIsFetching;
  }

  public void onEvent(AddressEvent event) {
    // The flag is cleared even on error. On success the event's collection replaces the current
    // one, and its last-fetched time then governs isAddressCached(). On error the old list stays.
    setIsFetching(false);

    if (!event.isError()) {
      mMiveRioLocation = event.getCollection();
      mView.renderAddresses(mMiveRioLocation.asAddresList());
    }
    mView.showKeyBoard();
  }

    /**
     * The greenrobot EventBus delivers onEventMainThread handlers on the main thread. A null
     * address means the lookup gave no result.
     */
    public void onEventMainThread(PlaceDetailEvent event) {
    setIsSearching(false);
    CydazaAddress cydazaAddress = event.getCydazaAddress();
    if (cydazaAddress == null) {
      mView.showGenericError();
    } else {
      mView.sendAddressSelected(cydazaAddress, mCallingActivity);
    }
  }

  private synchronized void setIsSearching(boolean isSearching) {
    mIsSearching = isSearching;
  }

  /**
   * Ignored while a place lookup is running, unless the user is filtering, which only shows the
   * keyboard. With an empty query, a null or BUILDER_ORDER caller navigates back, BUILDER_CONFIRM
   * clears the drop-off address, and any other caller does nothing. A query equal to the initial
   * street name navigates back, and any other query picks currentAddress if one is given.
   */
  public void onDoneTap(String query, CydazaAddress currentAddress, boolean isFiltering) {
    if (!isSearching() && !isFiltering) {
      if (query == null || query.length() == 0) {
        if (mCallingActivity != null && mCallingActivity != LaunchType.BUILDER_ORDER) {
          if (mCallingActivity == LaunchType.BUILDER_CONFIRM) {
            mView.clearDropOffAddress(mCallingActivity);
          }
        } else {
          mView.navigateBack();
        }
      } else if (query.equals(mInitialStreetName)) {
        mView.navigateBack();
      } else if (currentAddress != null) {
        onAddressTap(currentAddress);
      }
    } else if (isFiltering) {
      mView.showKeyBoard();
    }

  }

  private synchronized boolean isSearching() {
    return mIsSearching;
  }

  public void onAddressTap(CydazaAddress address) {
    mView.hideKeyBoard();
    // PLACE entries need a detail lookup on a background executor, and its result comes back as a
    // PlaceDetailEvent. The searching flag makes onDoneTap ignore input until then. Every other
    // address type is sent to the view at once.
    if (CydazaAddress.AddressType.PLACE == address.getType()) {
      setIsSearching(true);
      GetAddressDetail getAddressDetail = new GetAddressDetailInteractor(new ThreadExecutor());
      getAddressDetail.execute(address);
    } else {
      mView.sendAddressSelected(address, mCallingActivity);
    }
  }

  public void onAddressListScroll() {
    mView.setFocusOnAddressList();
    mView.hideKeyBoard();
  }

  public void onAddressListStopScrolling() {
    mView.onStopScrolling();
  }
}
