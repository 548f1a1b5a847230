/*
 * Shows the captured document image with repeat and continue buttons, so the user can reject or
 * accept it, and sends that choice as an Intent. The post-create callback runs loadConfiguration2,
 * which copies configuration texts, colors and icon names into fields and takes the blur and
 * brights flags from the view model. onCreateView then applies those fields to the inflated views.
 * On post-resume, onCheckReady opens the information popup by itself when the image was flagged,
 * and keeps the button bar's bottom margin matched to the screen. A button press sends the result
 * through launchIntentWithCallback, whose callback hides and disables the controls.
 */
package app.zallelix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import app.config2.BaseConfiguration;
import app.sydevio.ColorIds;
import app.sydevio.LayoutIds;
import app.sydevio.Layouts;

import app.detection.fps.FileUtils2;
import app.display.DisplayUtils;
import app.fragment.BaseFragment2;
import app.fragment.FragmentLifecycleAdapter;
import app.logging.Logger2;

import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

import java.io.File;
import java.io.IOException;

public class CheckDocumentFragment extends DocumentClassificationBase {

    /**
     * The view references below stay null until onCreateView looks them up, so hideControls and
     * updateBottomMargin need the view to be built first.
     */
    @Nullable
    public ProgressBar progressBar = null;

    @Nullable
    public View rootView;

    @Nullable
    public ImageView imageView = null;

    @Nullable
    public Button repeatButton = null;

    @Nullable
    public Button continueButton = null;

    @Nullable
    public ImageButton informationButton = null;

    @Nullable
    public TextView checkDocumentTextView = null;

    /**
     * Popup messages: createPopup uses badQualityInfo when the image is blurry, otherwise
     * brightsInfoText when brights were found, otherwise userInfo.
     */
    public String userInfo;
    public String brightsInfoText;
    public String badQualityInfo;
    /**
     * These start as empty text and keep that value if loadConfiguration2 fails before it reaches
     * their key.
     */
    public String checkDocumentText = "";
    public String repeatButtonText = "";
    public String continueButtonText = "";

    /**
     * Each flag is true when its icon key holds anything but "undefined". When it is false,
     * onCreateView leaves that button's icon as inflated.
     */
    public boolean hasRepeatIcon;
    public boolean hasContinueIcon;
    public boolean hasInformationIcon;

    /**
     * Both flags are copied from the view model at the end of loadConfiguration2. Either one makes
     * onCheckReady open the information popup by itself.
     */
    public boolean isBlurry = false;
    public boolean hasBrights = false;

    public String continueButtonIcon;
    public String repeatButtonIcon;
    public String informationButtonIcon;
    /**
     * This color is kept as the raw configuration string because the popup builder's setTextColor
     * takes text, unlike the int colors below.
     */
    public String popupValidationTextColor;

    /**
     * In the layout listener, the image view's width is divided by this to give each result button
     * its width.
     */
    public float buttonsWidthDivisor;

    /**
     * Holds the button bar's bottom margin as inflated, captured once in onCreateView.
     * updateBottomMargin always adds its offset to this base, so repeated calls don't stack
     * offsets.
     */
    public int bottomMargin;

    public int validationBackgroundColor;
    public int repeatButtonTextColor;
    public int repeatButtonBackgroundColor;
    public int continueButtonTextColor;
    public int continueButtonBackgroundColor;
    public int checkDocumentTextColor;
    public int popupValidationBackgroundColor;

    /**
     * Tag used for every message this fragment logs.
     */
    public static final String TAG2 = "c";

    /**
     * Registers the fragment's steps with BaseFragment2's lifecycle callbacks: configuration loads
     * after create, and the check-ready step runs after resume.
     */
    public CheckDocumentFragment() {
        this.addLifecycleCallbacks(new FragmentLifecycleAdapter() {

            @Override
            public void onPostCreate(final BaseFragment2 pFragment, final Bundle pSavedInstanceState) {
                CheckDocumentFragment.this.loadConfiguration2();
            }

            @Override
            public void onPostResume(final BaseFragment2 pFragment) {
                CheckDocumentFragment.this.onCheckReady();
            }
        });
    }

    /**
     * Sets the bar's bottom margin to the stored base plus DisplayUtils' offset for the current
     * screen width, rounded. For example, a base of 16 and an offset of 23.6 give 16 + 24 = 40.
     * The params object is changed in place and then the root is invalidated. This needs rootView
     * from onCreateView and a RelativeLayout parent for the bar.
     */
    public final void updateBottomMargin(){
        final Context lContext = getContext();
        int lScreenWidth = DisplayUtils.getScreenWidth(DisplayUtils.getDisplayMetrics(lContext));
        View lButtonLayout = this.rootView.findViewById(LayoutIds.button_layout);
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)lButtonLayout.getLayoutParams();
        lParams.setMargins(lParams.leftMargin, lParams.topMargin, lParams.rightMargin, this.bottomMargin + Math.round(DisplayUtils.getBottomMarginOffset(lContext, lScreenWidth)));
        this.rootView.invalidate();
    }

    public final void showPopup(LayoutInflater inflater, ViewGroup container, View view) {
        // The popups built before are dismissed before each popup is built.
        cleanupHook.dismissAll();
        // createPopup is called again on every show, so the message follows the current blur and
        // brights flags.
        final PopupWindow popup = createPopup(inflater, container);
        if (!popup.isShowing()) {
            popup.showAtLocation(this.rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Runs as the callback after a result is sent. It hides every control, drops the bitmap and
     * disables both result buttons so they no longer respond to clicks.
     */
    public final void hideControls() {
        this.progressBar.setVisibility(View.INVISIBLE);

        this.continueButton.setVisibility(View.INVISIBLE);
        this.repeatButton.setVisibility(View.INVISIBLE);
        this.informationButton.setVisibility(View.INVISIBLE);
        this.imageView.setImageBitmap(null);

        this.continueButton.setEnabled(false);
        this.repeatButton.setEnabled(false);

        this.checkDocumentTextView.setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * When the image was flagged as blurry or bright, this posts a click on the information button
     * 300 ms later, on a Handler bound to the calling thread. The click goes through the listener
     * set in onCreateView and shows the popup with the matching warning. Any exception thrown by
     * the click is dropped.
     */
    public void onCheckReady() {

        if (this.isBlurry || this.hasBrights) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                    CheckDocumentFragment.this.informationButton.performClick();
                        } catch (Exception e) {
                    }
                }
            }, 300);
        }

        // The margin is recomputed on every resume, whether or not a popup was scheduled.
        this.updateBottomMargin();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen width can change with the new configuration, so the margin offset is
        // recomputed from it.
        this.updateBottomMargin();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Views are styled from the fields loadConfiguration2 filled. Values it failed to load
        // show up as their defaults, such as a 0 color or empty text.
        this.rootView = inflater.inflate(Layouts.fragment_check_document, container, false);

        // Get the elements...
        View lRelativeLayout = this.rootView.findViewById(LayoutIds.validation_layout);
        View lButtonLayout = this.rootView.findViewById(LayoutIds.button_layout);

        // ... to set their properties
        lRelativeLayout.setBackgroundColor(this.validationBackgroundColor);

        this.repeatButton = this.rootView.findViewById(LayoutIds.repeat_button);
        this.repeatButton.setText(HtmlCompat.fromHtml(this.repeatButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        this.repeatButton.setTextColor(this.repeatButtonTextColor);
        this.repeatButton.setBackgroundColor(this.repeatButtonBackgroundColor);
        // Both result buttons start disabled and are enabled later in this method and in the
        // layout listener.
        this.repeatButton.setEnabled(false);

        final Context context = this.requireActivity();
        final Resources resources = context.getResources();
        if (this.hasRepeatIcon) {
            // getIdentifier returns 0 for an unknown drawable name, and a 0 start drawable leaves
            // the button without an icon.
            final int lRepeatIcon = resources.getIdentifier(this.repeatButtonIcon, "drawable", context.getPackageName());
            this.repeatButton.setCompoundDrawablesWithIntrinsicBounds(lRepeatIcon, 0, 0, 0);
        }
        this.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View pView) {
                // Repeat reports false, meaning the document is rejected; continue below reports
                // true.
                CheckDocumentFragment.this.sendValidationResult(false);
            }
        });

        this.continueButton = this.rootView.findViewById(LayoutIds.continue_button);
        this.continueButton.setText(HtmlCompat.fromHtml(this.continueButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        this.continueButton.setTextColor(this.continueButtonTextColor);
        this.continueButton.setBackgroundColor(this.continueButtonBackgroundColor);
        this.continueButton.setEnabled(false);

        if (this.hasContinueIcon) {
            final int lContinueIcon = resources.getIdentifier(this.continueButtonIcon, "drawable", context.getPackageName());
            this.continueButton.setCompoundDrawablesWithIntrinsicBounds(lContinueIcon, 0, 0, 0);
        }
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View pView) {
                CheckDocumentFragment.this.sendValidationResult(true);
            }
        });

        this.progressBar = this.rootView.findViewById(LayoutIds.progress_bar);
        this.progressBar.setVisibility(View.VISIBLE);

        this.imageView = this.rootView.findViewById(LayoutIds.check_image);
        this.imageView.setAdjustViewBounds(true);
        this.imageView.setVisibility(View.VISIBLE);

        this.progressBar.setVisibility(View.GONE);

        // The image path comes from the view model. A null path or a missing file is only logged,
        // which leaves the image view empty but keeps the rest of the screen working.
        final String lImagePath = this.viewModel.getCheckImagePath();
        if (lImagePath != null) {
            final File lCheckImage = new File(lImagePath);
            try {
                if (lCheckImage.exists()) {
                    final byte[] lLoadedFile = FileUtils2.readBytes(lCheckImage);
                    // decodeByteArray returns null for bytes it can't decode, which leaves the
                    // image view empty.
                    this.imageView.setImageBitmap(BitmapFactory.decodeByteArray(lLoadedFile,  0, lLoadedFile.length));
                } else {
                    Logger2.log(TAG2, "File does not exist.");
                }
            } catch (final IOException pException) {
                Logger2.logException(TAG2, pException);
            }
        } else {
            Logger2.log(TAG2, "File path is empty.");
        }

        if (this.continueButton != null) {
            this.continueButton.setEnabled(true);
            this.repeatButton.setEnabled(true);
        }

        RelativeLayout.LayoutParams lLayoutParams =  (RelativeLayout.LayoutParams)lButtonLayout.getLayoutParams();
        // The inflated margin is read before updateBottomMargin adds the offset, so it gives the
        // fixed base that later calls add to.
        this.bottomMargin = lLayoutParams.bottomMargin;

        updateBottomMargin();

        // Button widths wait for a layout pass so that the image view has its real width. For
        // example, a width of 900 px and a divisor of 2.0 give each button 450 px. The listener
        // removes itself at the end, so it runs once per inflated view.
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int measuredWidth = (int) (CheckDocumentFragment.this.imageView.getWidth() / CheckDocumentFragment.this.buttonsWidthDivisor);
                CheckDocumentFragment.this.continueButton.setWidth(measuredWidth);
                CheckDocumentFragment.this.continueButton.invalidate();
                CheckDocumentFragment.this.continueButton.requestLayout();

                CheckDocumentFragment.this.repeatButton.setWidth(measuredWidth);
                CheckDocumentFragment.this.repeatButton.invalidate();
                CheckDocumentFragment.this.repeatButton.requestLayout();

                // The buttons are shown and enabled only after they get their final width.
                CheckDocumentFragment.this.continueButton.setVisibility(View.VISIBLE);
                CheckDocumentFragment.this.repeatButton.setVisibility(View.VISIBLE);

                CheckDocumentFragment.this.continueButton.setEnabled(true);
                CheckDocumentFragment.this.repeatButton.setEnabled(true);

                CheckDocumentFragment.this.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        };
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        this.checkDocumentTextView = this.rootView.findViewById(LayoutIds.check_document_text);
        this.checkDocumentTextView.setTextColor(this.checkDocumentTextColor);
        this.checkDocumentTextView.setText(HtmlCompat.fromHtml(this.checkDocumentText, HtmlCompat.FROM_HTML_MODE_LEGACY));

        this.informationButton = this.rootView.findViewById(LayoutIds.information_button);

        if (this.hasInformationIcon) {
            final int lInformationIcon = resources.getIdentifier(this.informationButtonIcon, "drawable", context.getPackageName());
            this.informationButton.setImageResource(lInformationIcon);
        }

        // A click shows the popup using the inflater and container from this onCreateView call.
        this.informationButton.setOnClickListener(
                (View pButton) -> {
                    CheckDocumentFragment.this.showPopup(inflater, container, pButton);
                }
        );

        // Return the root view
        return this.rootView;
    }

    /**
     * Builds an Intent whose action and boolean extra share one name, with true for continue and
     * false for repeat. It hands the Intent to launchIntentWithCallback with hideControls as the
     * callback.
     */
    public final void sendValidationResult(final boolean pIsValid) {

        final Intent lIntent = new Intent("com.zenratro.sydeVio.checkDocument.documentValidated");
        lIntent.putExtra("com.zenratro.sydeVio.checkDocument.documentValidated", pIsValid);

        this.launchIntentWithCallback(lIntent,  new Runnable() {
            @Override
            public void run() {
                CheckDocumentFragment.this.hideControls();
            }
        });
    }

    /**
     * Gives two thirds of the screen width, rounded. For example, a 1080 px wide screen gives
     * round(720.04) = 720.
     */
    public final int getPopupWidth(final Point pScreenSize) {
        return Math.round(pScreenSize.x * 0.6667F);
    }

    /**
     * Blurry takes precedence over brights, so a picture flagged both ways shows badQualityInfo;
     * with neither flag set, the popup shows userInfo.
     */
    public final PopupWindow createPopup(final LayoutInflater pLayoutInflater,
                                    final ViewGroup pContainer) {

        final FragmentActivity lActivity = this.requireActivity();

        String lMessage = userInfo;
        if (isBlurry){
            lMessage = badQualityInfo;
        }else{
            if (hasBrights){
                lMessage = brightsInfoText;
            }
        }

        // The message's HTML asks for no background, so the web view is transparent over the
        // popup's background drawable.
        return cleanupHook.newBuilder()
                .setContext(lActivity)

                .setLayoutInflater(pLayoutInflater)
                .setContainer(pContainer)

                .setPopupViewId(Layouts.popup_validation)
                .setPopupTextViewId(LayoutIds.popup_message)
                .setTextColor(this.popupValidationTextColor)
                .message(lMessage)

                .setFocusable(true)
                .setBackgroundColor(Color.TRANSPARENT)
                .setVerticalScrollbarEnabled(true)

                .setWidth(this.getPopupWidth(this.getDisplaySize()))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

                .setOutsideTouchable(true)
                .setTouchable(true)
                .setBackgroundDrawable(new ColorDrawable(this.popupValidationBackgroundColor))
                .build();
    }

    /**
     * Every key is read inside one try. The first missing key or bad color stops the rest, so
     * later fields keep their previous values, and the exception is only logged. isBlurry and
     * hasBrights are read after the try, so they are set even when loading fails.
     */
    public void loadConfiguration2() {
        final BaseConfiguration lConfiguration = this.requireConfiguration();

        try {
            this.badQualityInfo = lConfiguration.getString("badqualitypictureinfo");
            this.brightsInfoText = lConfiguration.getString("capturebrightsdetectioninfotext");
            this.checkDocumentText = lConfiguration.getString("checkdocumenttext");
            this.checkDocumentTextColor = lConfiguration.getColor("checkdocumenttextcolor");
            this.continueButtonBackgroundColor = lConfiguration.getColor("continuebuttonbackgroundcolor");
            this.continueButtonIcon = lConfiguration.getString("continuebuttonicon");
            this.continueButtonText = lConfiguration.getString("continuebuttontext");
            this.continueButtonTextColor = lConfiguration.getColor("continuebuttontextcolor");
            // "undefined" marks an icon as absent, and the comparison here is case-sensitive.
            this.hasContinueIcon = !lConfiguration.getString("continuebuttonicon").equals("undefined");
            this.hasRepeatIcon = !lConfiguration.getString("repeatbuttonicon").equals("undefined");
            this.popupValidationBackgroundColor = lConfiguration.getColor("popupvalidationbackgroundcolor");
            this.popupValidationTextColor = lConfiguration.getString("popupvalidationtextcolor");
            this.repeatButtonBackgroundColor = lConfiguration.getColor("repeatbuttonbackgroundcolor");
            this.repeatButtonIcon = lConfiguration.getString("repeatbuttonicon");
            this.repeatButtonText = lConfiguration.getString("repeatbuttontext");
            this.repeatButtonTextColor = lConfiguration.getColor("repeatbuttontextcolor");
            this.userInfo = lConfiguration.getString("userinfo");
            this.buttonsWidthDivisor = lConfiguration.getFloat("validatedocumentbuttonswidthdivisor");
            this.validationBackgroundColor = lConfiguration.getColor("validationbackgroundcolor");
            this.informationButtonIcon = lConfiguration.getString("informationbuttonicon");
            this.hasInformationIcon = !lConfiguration.getString("informationbuttonicon").equals("undefined");

        } catch (final IllegalColorValueException | PropertyNameNotFoundException pException) {
            Logger2.logException(TAG2, pException);
        }

        this.isBlurry = this.viewModel.isBlurry();
        this.hasBrights = this.viewModel.getHasBrights();
    }
}
