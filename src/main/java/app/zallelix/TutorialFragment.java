/*
 * Shows a configurable tutorial screen with a title, an image loaded through Glide, a text and a
 * continue button, plus an optional close button in the top-left corner. The post-create callback
 * runs loadConfiguration3, which fills the fields from configuration, and onCreateView applies
 * them to the inflated layout. Continue reports true and close reports false through
 * sendTutorialFinished, which sends an Intent and finishes the activity in its callback. When the
 * device configuration says a navigation bar is shown, the content gets a 50 dp bottom margin.
 */
package app.zallelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import app.resources2.AssetFile;
import app.config2.BaseConfiguration;
import app.sydevio.Dimens;
import app.sydevio.Drawables;
import app.sydevio.LayoutIds;
import app.sydevio.Layouts;

import app.display.DisplayUtils;
import app.fragment.BaseFragment2;
import app.fragment.FragmentLifecycleAdapter;
import app.logging.Logger2;

import com.bumptech.glide.Glide;
import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

public class TutorialFragment extends DocumentClassificationBase {
    /**
     * hasCloseButton comes straight from the closebutton key. hasCloseImage is true when
     * closebuttonimage is anything but "undefined", ignoring case.
     */
    public boolean hasCloseButton;
    public boolean hasCloseImage;
    public int tutorialBackgroundColor;
    public int tutorialContinueButtonColor;
    public int tutorialContinueButtonTextColor;
    public int tutorialTextColor;
    public int tutorialTitleColor;

    public String closeButtonImage;
    /**
     * These are asset paths for the tutorial image: the GIF path is used when its asset exists,
     * otherwise the alternative path.
     */
    public String tutorialAlternativePath = "";
    public String tutorialContinueButtonText = "";
    public String tutorialGifPath = "";
    public String tutorialText = "";
    public String tutorialTitle = "";

    /**
     * Tag used for every message this fragment logs.
     */
    public static final String TAG3 = "d";

    /**
     * Registers loadConfiguration3 to run in BaseFragment2's post-create callback, so the fields
     * are filled before they are read.
     */
    public TutorialFragment() {
        this.addLifecycleCallbacks(new FragmentLifecycleAdapter() {
            @Override
            public void onPostCreate(BaseFragment2 pFragment, Bundle pSavedInstanceState) {
                TutorialFragment.this.loadConfiguration3();
            }
        });
    }

    /**
     * Both exits share this method. The activity is captured when the method is called, so the
     * callback finishes that same activity; if getActivity returned null because the fragment is
     * not attached, nothing is finished.
     */
    private void sendTutorialFinished(final boolean pIsFinished) {
        final Activity lActivity = this.getActivity();

        final Intent lIntent = new Intent("com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished");
        lIntent.putExtra("com.zenratro.sydeVio.documentTutorialFragment.tutorialFinished", pIsFinished);

        this.launchIntentWithCallback(lIntent, new Runnable() {
            @Override
            public void run() {
                if (lActivity != null) {
                    lActivity.finish();
                }
            }
        });
    }

    /**
     * Same pattern as the check screen: the first missing key or bad color stops the remaining
     * reads, and the exception is only logged.
     */
    private void loadConfiguration3() {
        final BaseConfiguration lConfiguration = this.requireConfiguration();

        try {
            this.closeButtonImage = lConfiguration.getString("closebuttonimage");
            this.hasCloseButton = lConfiguration.getBoolean("closebutton");
            this.hasCloseImage = !lConfiguration.getString("closebuttonimage").equalsIgnoreCase("undefined");
            this.tutorialBackgroundColor = lConfiguration.getColor("tutorialbackgroundcolor");
            this.tutorialAlternativePath = lConfiguration.getString("tutorialalternativepath");
            this.tutorialGifPath = lConfiguration.getString("tutorialgifpath");
            this.tutorialTextColor = lConfiguration.getColor("tutorialtextcolor");
            this.tutorialContinueButtonColor = lConfiguration.getColor("tutorialcontinuebuttoncolor");
            this.tutorialContinueButtonText = lConfiguration.getString("tutorialcontinuebuttontext");
            this.tutorialContinueButtonTextColor = lConfiguration.getColor("tutorialcontinuebuttontextcolor");
            this.tutorialText = lConfiguration.getString("tutorialtext");
            this.tutorialTitle = lConfiguration.getString("tutorialtitle");
            this.tutorialTitleColor = lConfiguration.getColor("tutorialtitlecolor");
        } catch (final IllegalColorValueException | PropertyNameNotFoundException pException) {
            Logger2.logException(TAG3, pException);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is styled from fields filled by loadConfiguration3; anything it failed to
        // load shows up as its default.
        View lView = inflater.inflate(Layouts.fragment_tutorial, container, false);

        lView.setBackgroundColor(this.tutorialBackgroundColor);

        TextView lTextView = lView.findViewById(LayoutIds.tutorial_title);
        lTextView.setText(HtmlCompat.fromHtml(this.tutorialTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
        lTextView.setTextColor(this.tutorialTitleColor);

        ImageView lImageView = lView.findViewById(LayoutIds.tutorial_image);
        Resources r = this.getResources();
        AssetFile lGif = new AssetFile(this.tutorialGifPath);
        AssetFile lAlternative = new AssetFile(this.tutorialAlternativePath);

        // Both existence checks run before the choice is made. The GIF is used when both exist,
        // and when neither exists the image view is set to GONE so it takes no space.
        boolean lGifExists = lGif.exists(r);
        boolean lAlternativeExists = lAlternative.exists(r);

        if (lGifExists || lAlternativeExists) {

            final AssetFile lElementToLoad = (lGifExists) ? lGif : lAlternative;
            lImageView.setBackgroundColor(Color.TRANSPARENT);

            // Glide loads the asset URI asynchronously and ties the request to the activity's
            // lifecycle.
            Glide.with(this.requireActivity())
                    .load(lElementToLoad.getAssetUri())
                    .into(lImageView);
        } else {

            lImageView.setVisibility(ImageView.GONE);
        }

        lTextView = lView.findViewById(LayoutIds.tutorial_text);

        lTextView.setText(HtmlCompat.fromHtml(this.tutorialText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        lTextView.setTextColor(this.tutorialTextColor);

        Button lButtonView = lView.findViewById(LayoutIds.tutorial_continue_button);
        lButtonView.setText(HtmlCompat.fromHtml(this.tutorialContinueButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        lButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View pView) {
                TutorialFragment.this.sendTutorialFinished(true);
            }
        });
        lButtonView.setBackgroundColor(this.tutorialContinueButtonColor);
        lButtonView.setTextColor(this.tutorialContinueButtonTextColor);

        // The content gets a 50 dp bottom margin, so at a density of 2.75 it is (int) 137.5 = 137
        // px. The other three margins are set to 0, which replaces any inflated values.
        if(this.isNavigationBarShown()) {
            LinearLayout lLinearLayout = lView.findViewById(LayoutIds.tutorial_content_layout);
            int lPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
            LinearLayout.MarginLayoutParams lLayoutParams = (LinearLayout.MarginLayoutParams) lLinearLayout.getLayoutParams();
            lLayoutParams.setMargins(0, 0, 0, lPixels);
        }

        // The root of fragment_tutorial must be a RelativeLayout, or the cast below fails.
        if (this.hasCloseButton){
           final ImageButton lCloseButton = new ImageButton(this.getActivity());
           this.setupCloseButton(lCloseButton);
           ((RelativeLayout) lView).addView(lCloseButton);
        }

        return lView;
    }

    /**
     * Needs an attached activity. It sizes a square button from the close_button_size dimension as
     * scaled by DisplayUtils, then scales the chosen bitmap to fill it.
     */
    public final void setupCloseButton(ImageButton pImageButton){
        final Activity lActivity = this.getActivity();
        final Resources lResources = lActivity.getResources();

        final Context lApplication = lActivity.getApplicationContext();
        final int lButtonSize = DisplayUtils.getScaledSize(lApplication, lResources.getDimension(Dimens.close_button_size));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lButtonSize, lButtonSize);
        pImageButton.setLayoutParams(params);

        int lId = 0;
        if(this.hasCloseImage){
            // closebuttonimage names a drawable in the app package; an unknown name falls back to the default.
            lId = lResources.getIdentifier(this.closeButtonImage, "drawable", lActivity.getPackageName());
        }
        Bitmap lCloseButtonBitmap = BitmapFactory.decodeResource(lResources, lId != 0 ? lId : Drawables.close_button);

        final int lWidth = lCloseButtonBitmap.getWidth();
        final int lHeight = lCloseButtonBitmap.getHeight();
        final int lDesiredWidth = pImageButton.getLayoutParams().width;
        final int lDesiredHeight = pImageButton.getLayoutParams().height;

        final Matrix lMatrix = new Matrix();
        // The width and height are scaled separately, so the bitmap fills the button exactly. For
        // example, a 96 px bitmap for a 132 px button is scaled by 1.375.
        final float lScaleWidth = ((float)lDesiredWidth) / lWidth;
        final float lScaleHeight = ((float)lDesiredHeight) / lHeight;
        lMatrix.postScale(lScaleWidth, lScaleHeight);
        lCloseButtonBitmap = Bitmap.createBitmap(lCloseButtonBitmap, 0, 0, lWidth, lHeight, lMatrix, true);
        pImageButton.setBackgroundColor(Color.TRANSPARENT);
        pImageButton.setImageBitmap(lCloseButtonBitmap);

        // The button is offset from the top-left by a fifth of its size on both axes. For example,
        // a 132 px button sits at 26.4 px.
        float lX = (float) (lButtonSize * 0.2);
        pImageButton.setX(lX);
        pImageButton.setY(lX);

        pImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Close reports false, while continue reports true.
                TutorialFragment.this.sendTutorialFinished(false);
            }
        });
    }

    /**
     * Looks up the framework's bool resource by name. getIdentifier returns 0 when that resource
     * doesn't exist, which counts as no navigation bar.
     */
    public boolean isNavigationBarShown() {
        final Resources lResources = this.getResources();

        int lNavBarId = lResources.getIdentifier("config_showNavigationBar", "bool", "android");
        return lNavBarId > 0 && lResources.getBoolean(lNavBarId);
    }
}
