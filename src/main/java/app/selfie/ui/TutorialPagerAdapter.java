/*
 * ViewPager adapter that shows one tutorial page per TitledImage in steps. instantiateItem
 * inflates the page layout and fills the image, title and description from the item. It reads
 * button texts and colors from the BaseConfiguration on every call, attaches the stored listeners
 * and shows next or previous depending on the position. The inflated view itself is the page key
 * that isViewFromObject and destroyItem rely on. Listeners reach the buttons only when a page is
 * built, so they should be set before the pager creates pages.
 */
package app.selfie.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.config2.BaseConfiguration;

import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

import java.util.List;

import logging.Logger2;

public class TutorialPagerAdapter extends PagerAdapter {

  public static final String LOG_TAG = "j";
  public Context context;
  public LayoutInflater inflater;
  /**
   * Held by reference; getCount and the last-page check both read its current size.
   */
  public List<TitledImage> steps;
  public View.OnClickListener nextClickListener;
  public View.OnClickListener previousClickListener;
  public BaseConfiguration properties;

  public TutorialPagerAdapter(List<TitledImage> pages, Context context, BaseConfiguration properties) {
    this.steps = pages;
    this.context = context;
    this.properties = properties;
  }

  public void setNextClickListener(View.OnClickListener listener) {
    this.nextClickListener = listener;
  }

  public void setPreviousClickListener(View.OnClickListener listener) {
    this.previousClickListener = listener;
  }

  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    this.inflater = LayoutInflater.from(this.context);

    View pageLayout = inflater.inflate(Layouts.tutorialPage, container, false);

    Integer titleColor = null;
    Integer descriptionColor = null;
    String nextButtonText = null;
    String previousButtonText = null;
    Integer nextButtonTextColor = null;
    Integer previousButtonTextColor = null;
    // One try block covers every read. The first missing property or bad color leaves the
    // remaining values at null, and those views keep the text and colors from the layout.
    try {
      nextButtonText = properties.getString("selfietutorialstepbuttonnexttext");
      previousButtonText = properties.getString("selfietutorialstepbuttonprevioustext");
      titleColor = properties.getColor("selfietutorialsteptitlecolor");
      descriptionColor = properties.getColor("selfietutorialdescriptioncolor");
      nextButtonTextColor = properties.getColor("selfietutorialstepbuttonnexttextcolor");
      previousButtonTextColor = properties.getColor("selfietutorialstepbuttonprevioustextcolor");
    } catch (IllegalColorValueException | PropertyNameNotFoundException e) {
      Logger2.error(LOG_TAG, e);
    }
    ImageView imageView = (ImageView) pageLayout.findViewById(ViewIds.tutorialImage);
    TextView titleView = (TextView) pageLayout.findViewById(ViewIds.tutorialTitle);
    TextView descriptionView = (TextView) pageLayout.findViewById(ViewIds.tutorialDescription);
    Button nextButton = (Button) pageLayout.findViewById(ViewIds.tutorialNextButton);
    Button previousButton = (Button) pageLayout.findViewById(ViewIds.tutorialPreviousButton);

    // A null listener leaves the button without a click handler; later setter calls do not reach
    // pages already built.
    nextButton.setOnClickListener(this.nextClickListener);
    previousButton.setOnClickListener(this.previousClickListener);


    // Position runs from 0 to getCount() - 1; a position outside that range throws
    // IndexOutOfBoundsException.
    TitledImage currentImage = this.steps.get(position);
    imageView.setImageResource(currentImage.getImage());
    titleView.setText(HtmlCompat.fromHtml(currentImage.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    descriptionView.setText(HtmlCompat.fromHtml(currentImage.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));

    if (titleColor != null) {
      titleView.setTextColor(titleColor);
    }
    if (descriptionColor != null) {
      descriptionView.setTextColor(descriptionColor);
    }

    if (nextButtonText != null) {
      nextButton.setText(HtmlCompat.fromHtml(nextButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
    if (nextButtonTextColor != null) {
      nextButton.setTextColor(nextButtonTextColor);
    }
    // The arrow drawable is loaded even without a configured color, so each button gets an arrow,
    // tinted only when a color was read.
    Drawable nextImage = this.context.getResources().getDrawable(Drawables.tutorialNextArrow);
    if (nextButtonTextColor != null) {
      // MULTIPLY scales each arrow pixel by the text color, so the arrow takes on the button
      // text's color.
      nextImage.setColorFilter(nextButtonTextColor, PorterDuff.Mode.MULTIPLY);
    }
    nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, nextImage, null);
    if (previousButtonText != null) {
      previousButton.setText(HtmlCompat.fromHtml(previousButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
    if (previousButtonTextColor != null) {
      previousButton.setTextColor(previousButtonTextColor);
    }
    Drawable previousImage = this.context.getResources().getDrawable(Drawables.tutorialPreviousArrow);
    if (previousButtonTextColor != null) {
      previousImage.setColorFilter(previousButtonTextColor, PorterDuff.Mode.MULTIPLY);
    }
    previousButton.setCompoundDrawablesWithIntrinsicBounds(previousImage, null, null, null);

    // With three pages, position 0 shows only next, 1 shows both and 2 shows only previous. A
    // single page hits the first branch, so it shows next and hides previous.
    if (position == 0) {
      nextButton.setVisibility(View.VISIBLE);
      previousButton.setVisibility(View.GONE);
    } else if (position == steps.size() - 1) {
      nextButton.setVisibility(View.GONE);
      previousButton.setVisibility(View.VISIBLE);
    } else {
      nextButton.setVisibility(View.VISIBLE);
      previousButton.setVisibility(View.VISIBLE);
    }


    // The page is added to the container here; destroyItem removes the same view.
    container.addView(pageLayout, 0);

    // The view doubles as the key that PagerAdapter hands back to isViewFromObject and
    // destroyItem.
    return pageLayout;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Matches because instantiateItem returns the view itself as the key.
    return view.equals(object);
  }

  @Override
  public int getCount() {
    return this.steps.size();
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The cast holds because every key comes from instantiateItem, which returns a View.
    container.removeView((View) object);
  }
}
