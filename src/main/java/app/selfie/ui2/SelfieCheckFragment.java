/*
 * Shows the captured selfie with continue and repeat buttons, an info button and a help popup, all
 * styled from configuration. The constructor registers lifecycle hooks. After creation,
 * loadConfiguration5 reads colours, texts, icon names and the alive flag into public fields.
 * onCreateView and the setup methods read those fields, so that hook must have run before the view
 * is built. After destruction, clearViews drops view references and dismisses the popup. Either
 * button disables both buttons and broadcasts a finished intent carrying true for continue or
 * false for repeat; the info button shows the popup and touching the popup dismisses it.
 */
package app.selfie.ui2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration;
import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel;
import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

import app.detection.fps.FileUtils2;
import app.detection.fps.PopupDismisser;

import app.selfie.ui.Layouts;
import app.selfie.ui.ViewIds;

import app.fragment.BaseFragment2;
import app.fragment.FragmentLifecycleAdapter;

import app.logging.Logger2;
import app.logging4.Loggers;
import app.logging4.Logger2.LogTag;

import java.io.File;
import java.io.IOException;

/**
 * This class provides a UI to check the captured selfie and continue or repeat the capture.
 */
public class SelfieCheckFragment extends BaseFragment2<VDPhotoSelfieConfiguration, VDPhotoSelfieViewModel> {

    /**
     * Tag passed to Logger2 for this fragment's log lines.
     */
    public static final String TAG = "mc0.b0";
    /**
     * Colour ints filled by loadConfiguration5 through getColor; any not reached before a loading
     * error keep the default 0.
     */
    public int checkBackgroundColor, checkTextColor, continueBackgroundColor, continueTextColor,
            popupBackgroundColor, repeatBackgroundColor, repeatTextColor;
    /**
     * popupTextColor stays a string because it is pasted verbatim into the help page's CSS color
     * rule; the check, continue and repeat texts are parsed as HTML.
     */
    public String checkText, continueIcon, continueText, repeatText, repeatIcon, popupTextColor,
            userInfo;
    /**
     * The has-icon flags are false only when the configured icon name is the literal "undefined";
     * selfieAlive switches the displayed image from the full-image paths to the frame-image paths.
     */
    public boolean hasContinueIcon, hasRepeatIcon, selfieAlive;

    /**
     * Set in onCreateView and the setup methods, nulled again by clearViews after destruction.
     */
    public View mRootView;
    public Button mPositiveButton, mNegativeButton;
    public PopupWindow mPopupWindow;

    /**
     * The hooks forward to static helpers, which call the private instance methods.
     */
    public SelfieCheckFragment() {

        addLifecycleCallbacks(new FragmentLifecycleAdapter() {

            @Override
            public void onPostCreate(BaseFragment2 fragment, Bundle savedState) {
                onFragmentCreated(SelfieCheckFragment.this);
            }

            @Override
            public void onPostDestroy(BaseFragment2 fragment) {
                onFragmentDestroyed(SelfieCheckFragment.this);
            }
        });
    }

    @Override
    public Class<VDPhotoSelfieConfiguration> createConfigurationClass() {
        return VDPhotoSelfieConfiguration.class;
    }

    @Override
    public Class<VDPhotoSelfieViewModel> createViewModelClass() {
        return VDPhotoSelfieViewModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(Layouts.checkSelfie, container, false);
        mRootView.setBackgroundColor(checkBackgroundColor);
        // Example: with selfieAlive false the cropped full image is tried, then the full image;
        // with it true the cropped frame image is tried, then the frame image.
        String frameImagePath = viewModel.getFullImagePath();
        String croppedTokenFrameImagePath = viewModel.getCroppedFullImagePath();
        if (selfieAlive) {
            frameImagePath = viewModel.getFrameImagePath();
            croppedTokenFrameImagePath = viewModel.getCroppedFrameImagePath();
        }

        File frameImage = new File(croppedTokenFrameImagePath);

        // The uncropped path is used only when the cropped file does not exist on disk.
        if (!frameImage.exists()) frameImage = new File(frameImagePath);

        // A read failure is only logged, and undecodable bytes give a null bitmap; either way the
        // image stays empty while the rest of the screen is still built.
        try {
            final byte[] frameBytes = FileUtils2.readBytes(frameImage);
            final Bitmap frameBitmap = BitmapFactory.decodeByteArray(frameBytes, 0,
                frameBytes.length);
            final ImageView glasses = mRootView.findViewById(ViewIds.selfieImage);
            glasses.setImageBitmap(frameBitmap);
        } catch (IOException e) {
            Logger2.e(TAG, e);
        }

        // Initialization of POSITIVE BUTTON
        setupPositiveButton();
        // Initialization of NEGATIVE BUTTON
        setupNegativeButton();
        // Initialization of CHECK TEXT
        final TextView checkTextView = mRootView.findViewById(ViewIds.checkText);
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines, as older platform HTML
        // parsing did.
        checkTextView.setText(HtmlCompat.fromHtml(checkText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        checkTextView.setTextColor(checkTextColor);
        // Initialization of POPUP WINDOW
        createHelpPopup(inflater, container);
        // Initialization of INFO BUTTON
        final ImageButton infoBtn = mRootView.findViewById(ViewIds.infoButton);
        // Shows the help popup through onInfoClicked.
        infoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                onInfoClicked(SelfieCheckFragment.this);
            }
        });
        return mRootView;
    }

    private void loadConfiguration5() {

        final VDPhotoSelfieConfiguration configuration = requireConfiguration();

        // All keys are read in one try block, so a missing key or bad colour stops loading there.
        // Fields before that key are set, later ones keep their defaults (0, null, false), and the
        // error is only logged.
        try {
            checkBackgroundColor = configuration.getColor("checkselfiebackgroundcolor");
            checkText = configuration.getString("checkselfietext");
            checkTextColor = configuration.getColor("checkselfietextcolor");
            continueBackgroundColor = configuration.getColor("continuebuttonbackgroundcolor");
            continueIcon = configuration.getString("continuebuttonicon");
            continueText = configuration.getString("continuebuttontext");
            continueTextColor = configuration.getColor("continuebuttontextcolor");
            // Any icon name other than "undefined" turns the icon on, even one with no matching
            // drawable.
            hasContinueIcon = !configuration.getString("continuebuttonicon").equals("undefined");
            hasRepeatIcon = !configuration.getString("repeatbuttonicon").equals("undefined");
            popupBackgroundColor = configuration.getColor("popupvalidationbackgroundcolor");
            popupTextColor = configuration.getString("popupvalidationtextcolor");
            repeatBackgroundColor = configuration.getColor("repeatbuttonbackgroundcolor");
            repeatIcon = configuration.getString("repeatbuttonicon");
            repeatText = configuration.getString("repeatbuttontext");
            repeatTextColor = configuration.getColor("repeatbuttontextcolor");
            userInfo = configuration.getString("userinfo");
            // Either alive mode counts: the flag is true if isSelfieAlive or isSelfieAlivePro
            // returns true.
            final boolean selfieLive =
                configuration.isSelfieAlive() || configuration.isSelfieAlivePro();
            selfieAlive = selfieLive;
        } catch (PropertyNameNotFoundException | IllegalColorValueException e) {
            Logger2.e(TAG, e);
        }
    }

    /**
     * Styles the repeat button from the loaded fields and wires it to send a false result;
     * mRootView must already be inflated.
     */
    public final void setupNegativeButton() {

        mNegativeButton = mRootView.findViewById(ViewIds.repeatButton);
        mNegativeButton.setText(HtmlCompat.fromHtml(repeatText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        mNegativeButton.setTextColor(repeatTextColor);
        mNegativeButton.setBackgroundColor(repeatBackgroundColor);

        if (hasRepeatIcon) {
            // getIdentifier looks the configured name up among this package's drawables and
            // returns 0 when none matches; 0 as the left drawable id sets no icon.
            final int resourceId =
                getResources().getIdentifier(repeatIcon, "drawable", getActivity().getPackageName());
            mNegativeButton.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
        }

        mNegativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Logger2.log(TAG, "Click on mNegativeButton");
                // Both buttons are disabled before the result is sent, so a second tap on either
                // cannot send another result. mPositiveButton is already set by then, because
                // onCreateView sets up both buttons before returning.
                mNegativeButton.setClickable(false);
                mPositiveButton.setClickable(false);
                Loggers.logTag(LogTag.REPEAT, "repeat");
                sendResult(SelfieCheckFragment.this, false);
            }
        });
    }

    /**
     * Mirrors setupNegativeButton with the continue fields, sending a true result.
     */
    public final void setupPositiveButton() {

        mPositiveButton = mRootView.findViewById(ViewIds.continueButton);
        mPositiveButton.setText(HtmlCompat.fromHtml(continueText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        mPositiveButton.setTextColor(continueTextColor);
        mPositiveButton.setBackgroundColor(continueBackgroundColor);

        if (hasContinueIcon) {
            final int resourceId =
                getResources().getIdentifier(continueIcon, "drawable", getActivity().getPackageName());
            mPositiveButton.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
        }

        mPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger2.log(TAG, "Click on mPositiveButton");
                // Disables both buttons first, so only one result is sent.
                mPositiveButton.setClickable(false);
                mNegativeButton.setClickable(false);
                Loggers.logTag(LogTag.CONTINUE, "continue");
                sendResult(SelfieCheckFragment.this, true);
            }
        });
    }

    /**
     * Builds the help popup once per view and does not show it. The popup holds a WebView page
     * with userInfo inside a styled body, sized to wrap its content, and is focusable.
     */
    public final void createHelpPopup(LayoutInflater inflater, ViewGroup container) {

        final View popupLayout = inflater.inflate(Layouts.helpPopup, container, false);
        // Returning true consumes every touch on the popup, and any touch dismisses it.
        popupLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {

                onPopupTouched(SelfieCheckFragment.this);
                return true;
            }
        });

        final WebView webView = popupLayout.findViewById(ViewIds.helpWebView);
        // userInfo is inserted without escaping, so its HTML tags render as markup; popupTextColor
        // lands inside the color rule as given.
        final String html = "<html>\n"
                + " <head></head>\n"
                + " <body style=\"text-align:justify;"
                + "color:" + popupTextColor + ";"
                + "font-size:20px;"
                + "background-color:transparent;"
                + "margin-left:30px;"
                + "margin-right:30px;"
                + "margin-top:20px;"
                + "margin-bottom:20px;" + "\">" + "\n" + userInfo + "\n" + " </body>\n" + "</html>";
        // The page is wrapped in a string element and base64-encoded; passing "base64" as
        // loadData's encoding makes the WebView decode it before rendering.
        final String base64 = Base64.encodeToString(String.format("<string name=\"help\">\n%s\n</string>",
            html).getBytes(), Base64.NO_PADDING);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadData(base64, "text/html; charset=utf-8", "base64");
        webView.setBackgroundColor(popupBackgroundColor);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // focusable true lets the popup take input focus while it is shown.
        boolean focusable = true;
        mPopupWindow = new PopupWindow(popupLayout, width, height, focusable);
    }

    /**
     * Centres the popup over the root view, posted through runOnUiThread.
     */
    private void showPopup() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Dismisses the popup before dropping the reference, so one still on screen is closed. The
     * null check covers destruction before onCreateView built the popup.
     */
    private void clearViews() {

        mPositiveButton = null;
        mNegativeButton = null;
        if (mPopupWindow != null) mPopupWindow.dismiss();
        mPopupWindow = null;
        mRootView = null;
    }

    /**
     * The field is read when the runnable runs, not when it is posted.
     */
    public final void dismissPopup() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PopupDismisser.dismissPopup(mPopupWindow);
            }
        });
    }

    /**
     * These static entry points are used by the lifecycle hooks and listeners; each one forwards
     * to a single instance method.
     */
    public static void onFragmentCreated(final SelfieCheckFragment fragment) {

        fragment.loadConfiguration5();
    }

    public static void onFragmentDestroyed(final SelfieCheckFragment fragment) {

        fragment.clearViews();
    }

    public static void onInfoClicked(final SelfieCheckFragment fragment) {

        fragment.showPopup();
    }

    public static void onPopupTouched(final SelfieCheckFragment fragment) {

        fragment.dismissPopup();
    }

    /**
     * The same string serves as both the intent action and the boolean extra key; true means
     * continue and false means repeat.
     */
    public final void broadcastFinished(final boolean value) {

        final Intent intent =
            new Intent("com.talbetro.ralbeZo.showSelfieFragment.finished");
        intent.putExtra("com.talbetro.ralbeZo.showSelfieFragment.finished", value);
        launchIntent(intent);
    }

    /**
     * Sends the outcome of the button clicks; true is sent by continue, false by repeat.
     */
    public static void sendResult(final SelfieCheckFragment fragment, final boolean value) {

        fragment.broadcastFinished(value);
    }
}
