/*
 * Shows the rider's help screen: rows to call the driver or the local office, send an email and
 * open the FAQ, terms and privacy pages, plus a button to cancel the journey. The host activity
 * must implement TerminateJourney, which receives the cancel request, and ParentInterface, which
 * gives the location used to choose the nearest city's agency. On resume the fragment either uses
 * the cached AgencyCollection or starts a fetch and shows a loading view until a FetchAgencyEvent
 * arrives. The shared State decides whether the call-driver row and the cancel button are shown.
 */
package com.cydaza.rider.ui.fragments.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.AgencyCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.City;
import com.cydaza.rider.io.Driver;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.events.FetchAgencyEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.fragments.BaseFragment;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import timber.log.Timber;

public class HelpFragment extends BaseFragment implements LoadingInteractor {

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @InjectView(R.id.layout_help_call_driver) LinearLayout layoutCallDriver;

    @InjectView(R.id.layout_help_call_office) LinearLayout layoutCallOffice;

    @InjectView(R.id.layout_help_email_cydaza) LinearLayout layoutSendEmail;

    @InjectView(R.id.layout_help_faq) LinearLayout layoutFaq;

    @InjectView(R.id.layout_help_terms_and_conditions) LinearLayout layoutTermsAndConditions;

    @InjectView(R.id.layout_help_privacy_policy) LinearLayout layoutPrivacyPolicy;

    @InjectView(R.id.bt_help_cancel_journey) Button btnCancelJourney;

    /**
     * Set by the activity's injection in onActivityCreated, which runs before onResume reads the
     * logged-in user from it.
     */
    @Inject Session session;

    @InjectView(R.id.help_loading_view)
    View loadingView;

    @InjectView(R.id.tv_help_title) View tvHelpTitle;

    @InjectView(R.id.contact_container) View contactContainer;

    /**
     * Both listeners are the host activity itself. They are set in onAttach and cleared in
     * onDetach, so a callback that fires after detaching finds null.
     */
    private TerminateJourney terminateJourneyListener;
    private ParentInterface parentListener;
    private AgencyCollection agencyCollection;
    /**
     * Shared journey state. It is null only if State.getInstance returned null, and in that case
     * the driver row and the cancel button are hidden.
     */
    private State state;
    /**
     * Both of these stay null until onAgencyCollectionUpdate finds an agency. Until then the
     * office dialog reports that there is no phone, and the email has an empty recipient.
     */
    private String agencyPhoneNumber;
    private String agencyEmail;
    private LoggedUser loggedUser;
    /**
     * True from the moment onResume starts a fetch until the FetchAgencyEvent arrives or onStop
     * cancels the fetch.
     */
    private boolean areAgenciesLoading;

    /**
     * Both casts fail early with a message that names the activity, instead of failing later when
     * a callback is first used.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            terminateJourneyListener = (TerminateJourney) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IonJourneyTerminated");
        }
        try {
            parentListener = (ParentInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ParentInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (state == null) {
            state = State.getInstance();
        }
        agencyCollection = AgencyCollection.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection comes first so that session is set before onResume. The views are already
        // bound at this point, which the two setup calls rely on because they use the fields
        // without checking for null.
        injectDependencies();
        setElementsVisibilityByParent();
        setElementsOnClickListeners();
    }

    private void injectDependencies() {
        ((BaseActivity)getActivity()).inject(this);
    }

    /**
     * Matches the two journey controls to the current state. For example, HIRE shows only the
     * cancel button, HIRED and ARRIVED show both, and DROP_OFF shows the driver row but hides
     * cancel. Any other state hides both, and a null state type leaves both as they are. The
     * per-view null checks guard the fields that onDestroyView clears.
     */
    public void setElementsVisibilityByParent() {
        if (state == null) {
            btnCancelJourney.setVisibility(View.GONE);
            layoutCallDriver.setVisibility(View.GONE);
        }else{
            State.StateType stateType = state.getCurrentState();
            if (stateType != null) {
                switch (stateType){
                    case HIRE:
                        if (btnCancelJourney != null) btnCancelJourney.setVisibility(View.VISIBLE);
                        break;
                    case HIRED:
                    case ARRIVED:
                        if (btnCancelJourney != null) btnCancelJourney.setVisibility(View.VISIBLE);
                        if (layoutCallDriver != null) layoutCallDriver.setVisibility(View.VISIBLE);
                        break;
                    case DROP_OFF:
                        if (btnCancelJourney != null)btnCancelJourney.setVisibility(View.GONE);
                        if (layoutCallDriver != null )layoutCallDriver.setVisibility(View.VISIBLE);
                        break;
                    default:
                        //Hide the states that requires a Journey
                        if (btnCancelJourney != null) btnCancelJourney.setVisibility(View.GONE);
                        if (layoutCallDriver != null) layoutCallDriver.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Attaches a listener to every row and to the cancel button. The two call rows open a dialog,
     * and they dial only after the user confirms. ACTION_DIAL opens the dialer with the number
     * filled in but does not place the call.
     */
    public void setElementsOnClickListeners() {
        layoutSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               sendEmailComposer();
            }
        });

        View.OnClickListener onCallNearestOfficeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(android.R.drawable.ic_dialog_info);
                // agencyPhoneNumber is read at the moment of the tap, not when the listener is
                // built, so a number found by a later fetch is still used.
                if(!TextUtils.isEmpty(agencyPhoneNumber)){
                    builder.setMessage(R.string.alert_phone_office);
                    builder.setPositiveButton(R.string.alert_button_cancel_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String uri = "tel:" + agencyPhoneNumber;
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                            // resolveActivity is null when no installed app handles tel: URIs.
                            // Calling startActivity would then throw ActivityNotFoundException, so
                            // a toast is shown instead.
                            if (getActivity() != null && getActivity().getPackageManager() != null &&
                                    intent.resolveActivity(getActivity().getPackageManager())	!= null	) {
                                startActivity(intent);
                            } else{
                                Timber.w("Can't dial phone, app not available.");
                                Toast.makeText(getActivity(),
                                        R.string.journey_app_not_available,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.alert_button_cancel_no, null);
                }else{
                    builder.setTitle(getString(R.string.alert_no_phone_title));
                    builder.setMessage(R.string.alert_no_office_phone);
                    builder.setNeutralButton(R.string.alert_dialog_ok, null);
                }
                AlertDialog dialog = builder.create();
                // The dialog closes only through its buttons or the back key, not through a stray
                // tap outside it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        };

        layoutCallOffice.setOnClickListener(onCallNearestOfficeClick);

        View.OnClickListener onCallDriverClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(android.R.drawable.ic_dialog_info);
                // Reads the driver at tap time from the journey currently held in State.
                final Driver driver = state.getJourney().getDriver();
                // Needs a mobile number longer than three characters. For example, a null driver
                // or a mobile of "123" gets the no-phone dialog instead.
                if(driver != null && driver.getMobile() != null && driver.getMobile().length() > 3){
                    builder.setMessage(R.string.alert_phone);
                    builder.setPositiveButton(R.string.alert_button_cancel_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String uri = "tel:" + driver.getMobile();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                            if (getActivity() != null && getActivity().getPackageManager() != null &&
                                    intent.resolveActivity(getActivity().getPackageManager())	!= null	) {
                                startActivity(intent);
                            } else{
                                Timber.w("Can't dial phone, app not available.");
                                Toast.makeText(getActivity(),
                                        R.string.journey_app_not_available,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.alert_button_cancel_no, null);
                }else{
                    builder.setTitle(getString(R.string.alert_no_phone_title));
                    builder.setMessage(R.string.alert_no_phone);
                    builder.setNeutralButton(R.string.alert_dialog_ok, null);
                }
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        };

        View.OnClickListener onFaqClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.rides.example/help"));
                // The page opens in whichever app handles ACTION_VIEW for web links, started as a
                // new task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        };

        layoutFaq.setOnClickListener(onFaqClick);
        layoutCallDriver.setOnClickListener(onCallDriverClick);

        btnCancelJourney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelJourneyTap();
            }
        });

        View.OnClickListener onTermsAndConditionsClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.rides.example/terms_of_use"));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        };

        layoutTermsAndConditions.setOnClickListener(onTermsAndConditionsClick);

        View.OnClickListener onPrivacyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.rides.example/privacy_policy"));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        };

        layoutPrivacyPolicy.setOnClickListener(onPrivacyClick);
    }

    /**
     * With agencyEmail still null the mailto has an empty address, so the user must fill in the
     * recipient. The chooser lets the user pick a mail app every time.
     */
    private void sendEmailComposer() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", agencyEmail != null ? agencyEmail : "", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.help_screen_email_subject));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.help_screen_send_email)));
    }

    /**
     * Only the confirming button forwards the request to the host. The listener is checked because
     * it is null after onDetach.
     */
    public void onCancelJourneyTap() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.journey_cancel_alert_title))
                .setMessage(R.string.journey_cancel_alert_text)
                .setNegativeButton(R.string.alert_button_cancel_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.alert_button_cancel_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (terminateJourneyListener != null) {
                            terminateJourneyListener.onSylaFenRequest();
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only from onStart to onStop, so a FetchAgencyEvent posted while the fragment
        // is stopped is never delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who is not logged in has no auth token. For such a user nothing is fetched and
        // the cached agencies are not applied.
        loggedUser = session.getLoggedUser();

        // A fetch starts only when nothing is cached and a user is logged in, because it needs the
        // auth token. A cached collection is applied at once for a logged-in user, without the
        // loading view.
        if (agencyCollection.isEmpty()) {
            if (loggedUser != null) {
                agencyCollection.fetch(loggedUser.getAuthToken());
                areAgenciesLoading = true;
            }
        } else if (loggedUser != null) {
            onAgencyCollectionUpdate();
        }
        // Only a fetch started just above can make this true, because onStop clears the flag and
        // cancels any fetch still running.
        if (areAgenciesLoading) showLoadingView();
    }

    /**
     * Chooses the agency of the city that the collection finds nearest to the host's location
     * within the user's country. It needs loggedUser and parentListener to be set. If no city or
     * agency is found, the previous phone number and email stay as they were.
     */
    private void onAgencyCollectionUpdate(){
        if (agencyCollection != null) {
            City currentCity = agencyCollection.nearestCity(loggedUser.getCountry(), parentListener.getLocationPoint());
            if (currentCity != null) {
                Agency agency = currentCity.getAgency();
                if (agency != null) {
                    // Trimmed so that spaces do not end up in the tel: URI. A number made only of
                    // spaces becomes empty, and the office dialog then reports that there is no
                    // phone.
                    agencyPhoneNumber = agency.getTelephone().trim();
                    // An agency with a null or empty email falls back to the fixed address in this
                    // line.
                    agencyEmail = TextUtils.isEmpty(agency.getEmail()) ? "info@rides.example" : agency.getEmail();
                }
            }
        }else{
            Timber.w("AgencyCollection is null");
        }
    }

    /**
     * Hides the title, the contacts and the cancel button while the agencies load. The views are
     * not checked for null, because this is called only from onResume while the view exists.
     */
    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        tvHelpTitle.setVisibility(View.GONE);
        contactContainer.setVisibility(View.GONE);
        btnCancelJourney.setVisibility(View.GONE);
    }

    /**
     * showLoadingView hid the cancel button whatever the state was, so the state-based visibility
     * is applied again here.
     */
    @Override
    public void hideLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (tvHelpTitle != null) tvHelpTitle.setVisibility(View.VISIBLE);
        if (contactContainer != null) contactContainer.setVisibility(View.VISIBLE);
        setElementsVisibilityByParent();
    }

    @Override
    public void onStop() {
        // Unregisters first, so a result from the cancelled fetch cannot reach the stopped
        // fragment. Clearing the flag lets the next onResume start a new fetch if the collection
        // is still empty.
        EventBus.getDefault().unregister(this);
        if (agencyCollection != null) {
            agencyCollection.cancelFetch();
            areAgenciesLoading = false;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        terminateJourneyListener = null;
        parentListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts hidden; onResume shows it only when a fetch is running.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears four view references. setElementsVisibilityByParent checks two of these before it
        // uses them.
        btnCancelJourney = null;
        layoutCallDriver = null;
        layoutCallOffice = null;
        layoutSendEmail = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.help_fragment;
    }

    /**
     * Found by EventBus through the public onEvent name and the parameter type. The loading state
     * ends whatever the result is. Success applies the nearest agency, and failure shows a toast,
     * but only while an activity is attached.
     */
    public void onEvent(FetchAgencyEvent event) {
        areAgenciesLoading = false;
        hideLoadingView();
        if (event.isResultOk()) {
            onAgencyCollectionUpdate();
        } else {
            if(getActivity() != null) {
                Toast.makeText(getActivity(),
                        getString(R.string.error_network_error),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Implemented by the host activity. The returned point is the location that nearestCity
     * measures against.
     */
    public interface ParentInterface {
        Point getLocationPoint() ;
    }
}
