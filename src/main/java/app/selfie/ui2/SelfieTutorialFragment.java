/*
 * Shows a swipeable selfie tutorial: a pager of two or three pages with a dot indicator, a title,
 * a gradient continue button and an optional close button, all styled from configuration values.
 * The lifecycle callbacks registered in the constructor read the configuration into fields in
 * onPostCreate, and onCreateView then builds the views from those fields, so the read must come
 * first. Page changes redraw the dots. The continue button reports a finished tutorial and the
 * close button an abandoned one, each through an intent carrying a boolean extra. On destroy the
 * view references are dropped.
 */
package app.selfie.ui2;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.ViewPager;

import app.config2.BaseConfiguration;
import app.display.ScreenOrientation;
import app.fragment.BaseFragment2;
import app.fragment.FragmentLifecycleAdapter;
import app.logging4.Logger2;
import app.logging4.Loggers;
import app.selfie.ui.ColorResourceIds;
import app.selfie.ui.Colors;
import app.selfie.ui.TitledImage;
import app.selfie.ui.TutorialPagerAdapter;
import app.selfie.ui.Drawables;
import app.selfie.ui.Layouts;
import app.selfie.ui.ViewIds;

import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration;
import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel;
import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

import java.util.ArrayList;
import java.util.List;

public class SelfieTutorialFragment extends BaseFragment2<VDPhotoSelfieConfiguration, VDPhotoSelfieViewModel> {
  /**
   * Used as the fragment name in the lifecycle and close-button log lines and as the tag for
   * configuration errors.
   */
  public static final String TAG = "a0";

  public String generalTitle;

  public boolean showCloseButton;

  /**
   * False only when the configured close image name is the literal text undefined; the built-in
   * cancel drawable is then used.
   */
  public boolean hasCloseImage;

  public String closeButtonImage;
  public String step1Title;
  public String selfieStep2Title;
  public String ngaStep3Title;
  public String smileStep3Title;
  public String description1;
  public String description2;
  public String ngaDescription3;
  public String smileDescription3;
  public LinearLayout dotsLayout;
  public ViewPager viewPager;
  public TutorialPagerAdapter adapter;
  public String continueButtonText;
  /**
   * Stays null unless showCloseButton was true when the view was built, and is reset to null on
   * destroy.
   */
  public ImageButton closeButton = null;
  /**
   * Chooses which display side sizes the close button: the height in landscape, the width
   * otherwise.
   */
  public boolean landscape = false;

  public int generalTitleColor;
  public int backgroundColor;
  public int currentPointColor;
  public int continueTextColor;
  public int gradientStartColor;
  public int gradientEndColor;

  public boolean showLogo;
  public boolean livePhoto;
  /**
   * True only when livePhoto is set and a non-empty jwstoken is configured; it wins over livePhoto
   * when the third page is chosen.
   */
  public boolean liveMode;

  public SelfieTutorialFragment() {
    // Registered at construction so that onPostCreate reads the configuration before onCreateView
    // uses the fields.
    addLifecycleCallbacks(new FragmentLifecycleAdapter() {
      @Override
      public void onPostCreate(BaseFragment2 baseFragment2, Bundle savedInstanceState) {
        readConfiguration();
      }

      @Override
      public void onPostPause(BaseFragment2 baseFragment2) {
        Loggers.logTagFormatted(Logger2.LogTag.ON_PAUSE, "On paused called in: %s", TAG);
      }

      @Override
      public void onPostResume(BaseFragment2 baseFragment2) {
        Loggers.logTagFormatted(Logger2.LogTag.ON_RESUME, "On resumed called in: %s", TAG);
      }

      @Override
      public void onPostDestroy(BaseFragment2 baseFragment2) {
        // Drops the view and adapter references so the destroyed fragment no longer holds them.
        clearViews();
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment system adds the returned view to the container
    // itself.
    View view = inflater.inflate(Layouts.selfieTutorial, container, false);
    view.setBackgroundColor(backgroundColor);

    // The first two steps are always shown; a third is added in live mode, or for live photo when
    // liveMode is false, and none otherwise.
    List<TitledImage> pages = new ArrayList<TitledImage>();

    pages.add(new TitledImage(Drawables.step1Image, step1Title, description1));
    pages.add(new TitledImage(Drawables.step2Image, selfieStep2Title, description2));
    if (liveMode) {
      pages.add(new TitledImage(Drawables.step3NgaImage, ngaStep3Title, ngaDescription3));
    } else if (livePhoto) {
      pages.add(new TitledImage(Drawables.step3SmileImage, smileStep3Title, smileDescription3));
    }

    BaseConfiguration configuration = requireConfiguration();
    // The adapter must exist before updateDots runs, because the indicator is sized from
    // adapter.getCount().
    adapter = new TutorialPagerAdapter(pages, getContext(), configuration);

    // INVISIBLE rather than GONE keeps the logo's space in the layout.
    if (!showLogo) {
      ((ImageView) view.findViewById(ViewIds.logo)).setVisibility(View.INVISIBLE);
    }

    dotsLayout = (LinearLayout) view.findViewById(ViewIds.dots);
    viewPager = (ViewPager) view.findViewById(ViewIds.viewPager);
    viewPager.setAdapter(adapter);

    // Highlights the first page; pageChangeListener handles every later page change.
    updateDots(0);

    viewPager.addOnPageChangeListener(pageChangeListener);
    adapter.setNextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // ViewPager clamps the target index, so next on the last page or previous on the first
        // page stays put.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
      }
    });
    adapter.setPreviousClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
      }
    });

    TextView title = (TextView) view.findViewById(ViewIds.title);
    // Title and button text may contain simple HTML markup, which HtmlCompat renders as styled
    // text.
    title.setText(HtmlCompat.fromHtml(generalTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
    title.setTextColor(generalTitleColor);

    Button continueButton = (Button) view.findViewById(ViewIds.continueButton);
    continueButton.setText(HtmlCompat.fromHtml(continueButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    GradientDrawable gd = new GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        new int[] {gradientStartColor, gradientEndColor});
    // Converts 8 dp to pixels and truncates; at a density of 2.75 this gives 22 pixels.
    int radius = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    gd.setCornerRadius(radius);
    continueButton.setBackground(gd);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // true marks the tutorial as completed, while the close button sends false.
        sendTutorialFinished(true);
      }
    });
    continueButton.setTextColor(continueTextColor);

    // The close button is looked up and styled only when it is enabled; otherwise the view is not
    // touched and closeButton stays null.
    if (showCloseButton) {
      closeButton = (ImageButton) view.findViewById(ViewIds.closeButton);
      setupCloseButton();
    }

    return view;
  }

  /**
   * Only onPageSelected matters here; the scroll callbacks are left empty.
   */
  public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageSelected(int position) {
      updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
  };

  /**
   * Rebuilds the whole indicator on every call: it removes the old dots, adds one 8 dp dot per
   * page in the unselected color, then turns the dot at position into a 14 dp dot in
   * currentPointColor. position must be below the page count; the isEmpty check only covers an
   * adapter with no pages.
   */
  public final void updateDots(int position) {
    List<View> dots = new ArrayList<View>();

    dotsLayout.removeAllViews();

    Resources res = getResources();

    int dotSize = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics());
    int dotSize2 = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 14, res.getDisplayMetrics());

    Drawable dotNotSelected = res.getDrawable(Drawables.dotIcon);
    dotNotSelected.setColorFilter(res.getColor(Colors.unselectedDot), PorterDuff.Mode.SRC_IN);

    Drawable dotSelected = res.getDrawable(Drawables.dotIcon);
    dotSelected.setColorFilter(currentPointColor, PorterDuff.Mode.SRC_IN);

    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(dotSize, dotSize);
    // Margins are raw pixels, not dp, so the gap between dots looks smaller on denser screens.
    param.setMargins(4, 4, 4, 4);

    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(dotSize2, dotSize2);
    param2.setMargins(4, 4, 4, 4);

    for (int i = 0; i < adapter.getCount(); i++) {
      dots.add(new View(getContext()));
      dots.get(i).setBackground(dotNotSelected);
      dots.get(i).setLayoutParams(param);
      dotsLayout.addView(dots.get(i));
    }

    if (!dots.isEmpty()) {
      dots.get(position).setBackground(dotSelected);
      dots.get(position).setLayoutParams(param2);
    }
  }

  /**
   * All reads share one try block, so the first missing key or bad color stops the remaining
   * assignments. Those fields keep their defaults (null, 0 or false), and the error is only
   * logged. landscape is set after the block, so it is computed either way.
   */
  private void readConfiguration() {
    BaseConfiguration configuration = requireConfiguration();
    try {
      closeButtonImage = configuration.getString("closebuttonimage");
      // Any casing of YES enables the close button; every other value disables it.
      showCloseButton = configuration.getString("closebutton").equalsIgnoreCase("YES");
      hasCloseImage = !configuration.getString("closebuttonimage").equals("undefined");
      backgroundColor = configuration.getColor("selfietutorialbackgroundcolor");
      continueTextColor = configuration.getColor("selfietutorialcontinuebuttontextcolor");
      continueButtonText = configuration.getString("selfietutorialcontinuebuttontext");
      step1Title = configuration.getString("selfietutorialstep1title");
      selfieStep2Title = configuration.getString("selfietutorialstep2title");
      ngaStep3Title = configuration.getString("selfiengastutorialstep3title");
      smileStep3Title = configuration.getString("selfiesmiletutorialstep3title");
      description1 = configuration.getString("selfietutorialdescription1");
      description2 = configuration.getString("selfietutorialdescription2");
      ngaDescription3 = configuration.getString("selfiengastutorialdescription3");
      smileDescription3 = configuration.getString("selfiesmiletutorialdescription3");
      generalTitle = configuration.getString("selfietutorialgeneraltitle");
      generalTitleColor = configuration.getColor("selfietutorialgeneraltitlecolor");
      showLogo = configuration.getBoolean("veridaslogoshow");
      currentPointColor = configuration.getColor("selfietutorialcurrentpointcolor");
      gradientStartColor = configuration.getColor("selfietutorialcontinuebuttonfirstgradientcolor");
      gradientEndColor = configuration.getColor("selfietutorialcontinuebuttonsecondgradientcolor");
      livePhoto = configuration.getBoolean("livephoto");
      // For example, livephoto true with an empty jwstoken gives liveMode false, so onCreateView
      // shows the smile page.
      liveMode = livePhoto && !configuration.getString("jwstoken").isEmpty();
    } catch (PropertyNameNotFoundException | IllegalColorValueException ex) {
      app.logging.Logger2.logError(TAG, ex);
    }

    landscape = viewModel.getDisplayOrientation() == ScreenOrientation.LANDSCAPE;
  }

  private void clearViews() {
    closeButton = null;
    adapter = null;
    viewPager = null;
    dotsLayout = null;
  }

  /**
   * The extra key is the same string as the action, and the intent is handed to the base
   * fragment's launchIntent.
   */
  public final void sendTutorialFinished(boolean finished) {
    Intent intentToFinish = new Intent("com.zenratro.ralbeZo.selfieTutorialFragment.tutorialFinished");
    Bundle tutorialFinished = new Bundle();
    tutorialFinished.putBoolean("com.zenratro.ralbeZo.selfieTutorialFragment.tutorialFinished", finished);
    intentToFinish.putExtras(tutorialFinished);
    launchIntent(intentToFinish);
  }

  /**
   * Sizes the close button to a square of 9 percent of the chosen display side, picks the
   * configured drawable or the cancel fallback, and scales the bitmap to exactly that square.
   */
  public final void setupCloseButton() {
    Point display = getDisplaySize();
    double dim = landscape ? display.y : display.x;
    // For example, a portrait width of 1080 pixels gives 97.2, which is truncated to a 97 by 97
    // button.
    double buttonDim = 0.09 * dim;
    closeButton.setLayoutParams(new LinearLayout.LayoutParams((int) buttonDim, (int) buttonDim));

    Bitmap bmp;
    if (hasCloseImage) {
      // getIdentifier returns 0 when no drawable has that name, and 0 selects the cancel drawable
      // instead.
      int drawableResourceId = this.getResources().getIdentifier(
          closeButtonImage, "drawable", getActivity().getPackageName());
      bmp = BitmapFactory.decodeResource(getResources(),
          drawableResourceId != 0 ? drawableResourceId : Drawables.cancel);
    } else {
      bmp = BitmapFactory.decodeResource(getResources(), Drawables.cancel);
    }

    closeButton.setVisibility(View.VISIBLE);

    int width = bmp.getWidth();
    int height = bmp.getHeight();
    // Reads back the size just set so the bitmap scale matches the button; a 48 by 48 bitmap and a
    // 97 pixel button give a scale of about 2.02 on each axis.
    int newWidth = closeButton.getLayoutParams().width;
    int newHeight = closeButton.getLayoutParams().height;
    float scaleWidth = ((float) newWidth) / width;
    float scaleHeight = ((float) newHeight) / height;

    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);

    Bitmap newBmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

    // A transparent background leaves only the scaled bitmap visible.
    closeButton.setBackgroundColor(Color.TRANSPARENT);
    closeButton.setImageBitmap(newBmp);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Loggers.logTagFormatted(Logger2.LogTag.CLOSE, "CLOSE button called in: %s", TAG);
        sendTutorialFinished(false);
      }
    });
  }

  @Override
  public Class<VDPhotoSelfieConfiguration> createConfigurationClass() {
    return VDPhotoSelfieConfiguration.class;
  }

  /**
   * Names the view model class for the base fragment, whose viewModel supplies the display
   * orientation read in readConfiguration.
   */
  @Override
  public Class<VDPhotoSelfieViewModel> createViewModelClass() {
    return VDPhotoSelfieViewModel.class;
  }
}
