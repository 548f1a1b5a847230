/*
 * Non-cancelable Android dialog that shows a selfie error whose texts and accent color come from a
 * BaseConfiguration. onCreate inflates the layout and loads the string and color fields through
 * loadStrings. It then fills either the full layout with three numbered steps and images or a
 * short layout with the timeout message, as the constructor flag chooses. The button listener is
 * read while the layout is filled, so setButtonClickListener has to be called before the dialog is
 * shown.
 */
package app.selfie.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import app.config2.BaseConfiguration;

import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

import logging.Logger2;

public class SelfieErrorDialog extends Dialog {

  public String title = "";
  public String buttonText = "";
  public String description = "";
  public String step1Text = "";
  public String step2Text = "";
  public String step3Text = "";
  /**
   * Zero until loaded; as an ARGB color int, 0 is fully transparent, so a failed read leaves the
   * title, underline and button text invisible.
   */
  public int titleColor;
  public String smileTimeoutMessage = "";
  public View.OnClickListener buttonClickListener = null;
  public final boolean showFullLayout;
  public final BaseConfiguration properties;

  /**
   * The Boolean is unboxed into showFullLayout, so null throws a NullPointerException; true picks
   * the full layout. Back presses cannot cancel the dialog.
   */
  public SelfieErrorDialog(@NonNull Context context, Boolean smileTimeoutMessage, BaseConfiguration properties) {
    super(context);
    showFullLayout = smileTimeoutMessage;
    this.properties = properties;
    this.setCancelable(false);
  }

  /**
   * Every text goes through HtmlCompat in legacy mode, so config values may carry HTML markup. The
   * title color also tints the underline, the button text and the button background.
   */
  public final void showFullLayout() {
    TextView titleView = (TextView)findViewById(ViewIds.alertTitle);
    titleView.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
    titleView.setTextColor(titleColor);
    View titleUnderlineView = findViewById(ViewIds.alertTitleUnderline);
    titleUnderlineView.setBackgroundColor(titleColor);
    Button okButton = (Button)findViewById(ViewIds.alertButton);
    okButton.setText(HtmlCompat.fromHtml(buttonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    okButton.setTextColor(titleColor);
    okButton.getBackground().setTint(titleColor);
    okButton.setOnClickListener(buttonClickListener);
    ((TextView)findViewById(ViewIds.alertDescription)).setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
    TextView step1View = (TextView)findViewById(ViewIds.alertStep1Text);
    TextView step2View = (TextView)findViewById(ViewIds.alertStep2Text);
    TextView step3View = (TextView)findViewById(ViewIds.alertStep3Text);
    step1View.setText(HtmlCompat.fromHtml(step1Text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    step2View.setText(HtmlCompat.fromHtml(step2Text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    step3View.setText(HtmlCompat.fromHtml(step3Text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    // Step texts and images are made visible only here; the short layout leaves them as the layout
    // file sets them.
    step1View.setVisibility(View.VISIBLE);
    step2View.setVisibility(View.VISIBLE);
    step3View.setVisibility(View.VISIBLE);
    ImageView step1ImageView = (ImageView)findViewById(ViewIds.alertStep1Image);
    ImageView step2ImageView = (ImageView)findViewById(ViewIds.alertStep2Image);
    ImageView step3ImageView = (ImageView)findViewById(ViewIds.alertStep3Image);
    step1ImageView.setVisibility(View.VISIBLE);
    step2ImageView.setVisibility(View.VISIBLE);
    step3ImageView.setVisibility(View.VISIBLE);
    Resources res = getContext().getResources();

    step1ImageView.setImageDrawable(res.getDrawable(Drawables.alertStep1));
    step2ImageView.setImageDrawable(res.getDrawable(Drawables.alertStep2));
    step3ImageView.setImageDrawable(res.getDrawable(Drawables.alertStep3));
    // Transparent window background, so only the inflated layout's own background is drawn.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * Unlike the full layout, the description slot shows smileTimeoutMessage, the button background
   * is not tinted and the window background is left as it is.
   */
  public final void showShortLayout() {
    TextView titleView = (TextView)findViewById(ViewIds.alertTitle);
    titleView.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
    titleView.setTextColor(titleColor);
    View titleUnderlineView = findViewById(ViewIds.alertTitleUnderline);
    titleUnderlineView.setBackgroundColor(titleColor);
    Button okButton = (Button)findViewById(ViewIds.alertButton);
    okButton.setText(HtmlCompat.fromHtml(buttonText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    okButton.setTextColor(titleColor);
    okButton.setOnClickListener(buttonClickListener);
    ((TextView)findViewById(ViewIds.alertDescription)).setText(HtmlCompat.fromHtml(smileTimeoutMessage, HtmlCompat.FROM_HTML_MODE_LEGACY));
  }

  /**
   * Every read sits in one try block. The first missing property or bad color stops the remaining
   * reads, and the failure is only logged. Later fields keep their earlier values, empty or 0 at
   * first.
   */
  public final void loadStrings() {
    try {
      title = this.properties.getString("selfiengaserroralerttitle");
      buttonText = this.properties.getString("selfiengaserroralertbuttontext");
      description = this.properties.getString("selfiengaserroralertdescription");
      step1Text = this.properties.getString("selfiengaserroralertstep1");
      step2Text = this.properties.getString("selfiengaserroralertstep2");
      step3Text = this.properties.getString("selfiengaserroralertstep3");
      titleColor = this.properties.getColor("selfiengaserroralerttitlecolor");
      smileTimeoutMessage = this.properties.getString("smiletimeoutmessage");
    } catch (PropertyNameNotFoundException | IllegalColorValueException e) {
      Logger2.error("ContentValues", e);
    }
  }

  /**
   * Takes effect only if called before onCreate, which copies the listener onto the button once.
   */
  public void setButtonClickListener(View.OnClickListener listener) {
    buttonClickListener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.selfieErrorAlert);
    // Runs after setContentView and before either show method, because those read the fields it
    // fills; in the other order the views would get empty text and color 0.
    loadStrings();
    if(this.showFullLayout) {
      showFullLayout();
    } else {
      showShortLayout();
    }
  }
}
