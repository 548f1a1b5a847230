package com.cydaza.appboy;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.IInAppMessageImmersiveView;
import com.appboy.ui.inappmessage.views.InAppMessageViewUtils;
import com.appboy.ui.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import plugin.google.maps.FakedR;

/**
 * Custom modal in-app message view.
 */
public class CustomModalInAppMessage extends RelativeLayout implements IInAppMessageImmersiveView {
  /**
   * Imageview for the banner image.
   */
  protected ImageView ivBanner;

  /**
   * Icon View for icon.
   */
  private TextView tvInappIcon;

  /**
   * Layout for the banner.
   */
  protected LinearLayout vgInappBanner;

  /**
   * TextView for the message header.
   */
  protected TextView tvInappHeader;

  /**
   * TextView for the message.
   */
  protected TextView tvInappExtra;

  /**
   * First footer button (NO).
   */
  protected Button btnInappNo;

  /**
   * Second footer button (YES).
   */
  protected Button btnInappYes;

  /**
   * LinearLayout wrapper for the footer buttons.
   */
  protected LinearLayout mVgInappButtonFooter;



  public CustomModalInAppMessage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomModalInAppMessage(Context context) {
    super(context);
  }

  /**
   * Views are resolved by resource name at runtime through FakedR. An id missing from the layout
   * leaves its field null, and the later setters then throw. The "no" button is looked up under
   * the id "tv_inapp_no" and cast to Button.
   */
  public void initView(ViewGroup root) {
    FakedR fakedR = new FakedR(getContext());

    ivBanner = (ImageView)root.findViewById(fakedR.getId("id", "iv_banner"));
    vgInappBanner = (LinearLayout)root.findViewById(fakedR.getId("id", "vg_inapp_banner"));
    tvInappHeader = (TextView)root.findViewById(fakedR.getId("id", "tv_inapp_header"));
    tvInappExtra = (TextView)root.findViewById(fakedR.getId("id", "tv_inapp_extra"));
    tvInappIcon = (TextView)root.findViewById(fakedR.getId("id", "tv_inapp_icon"));
    btnInappNo = (Button) root.findViewById(fakedR.getId("id", "tv_inapp_no"));
    btnInappYes = (Button) root.findViewById(fakedR.getId("id", "tv_inapp_yes"));
    mVgInappButtonFooter = (LinearLayout) root.findViewById(fakedR.getId("id", "vg_inapp_button_footer"));
  }

  @Override
  public View getMessageClickableView() {
    return this;
  }

  /**
   * This view supplies no close button view.
   */
  @Override
  public View getMessageCloseButtonView() {
    return null;
  }

  /**
   * The order matters because setButtons pairs these views with message buttons by index: index 0
   * is the "no" button and index 1 is the "yes" button. A new list is built on every call.
   */
  @Override
  public List<View> getMessageButtonViews() {
    List<View> viewList = new ArrayList<View>();
    viewList.add(btnInappNo);
    viewList.add(btnInappYes);
    return viewList;
  }

  public void setMessageButtons(List<MessageButton> messageButtons) {
    setButtons(getMessageButtonViews(), mVgInappButtonFooter, messageButtons);
  }

  /**
   * Adds buttons to an in-app message and hides extra button views that are not used.
   * If there are no buttons then the button view (footer) is removed.
   *
   * @param buttonViews      views for the buttons that should be set on this in-app message.
   * @param buttonLayoutView layoutView containing the buttons.
   * @param messageButtons   {@link MessageButton}s that have the data for populating the button view.
   */
  private void setButtons(List<View> buttonViews, View buttonLayoutView, List<MessageButton> messageButtons) {
    // With no buttons, the whole footer is detached from its parent rather than just hidden.
    if (messageButtons == null || messageButtons.size() == 0) {
      ViewUtils.removeViewFromParent(buttonLayoutView);
      return;
    }

    // Views beyond the number of message buttons are set to GONE, and message buttons beyond the
    // number of views are ignored. For example, one MessageButton puts its text on btnInappNo and
    // hides btnInappYes. Only Button views receive text.
    for (int i = 0; i < buttonViews.size(); i++) {
      if (messageButtons.size() <= i) {
        buttonViews.get(i).setVisibility(View.GONE);
      } else if (buttonViews.get(i) instanceof Button) {
        Button button = (Button) buttonViews.get(i);
        MessageButton messageButton = messageButtons.get(i);
        button.setText(messageButton.getText());
      }
    }
  }

  public void setHeaderMessage(String headerText) {
    tvInappHeader.setText(headerText);
  }


  public void setMessage(String message) {
    tvInappExtra.setText(message);
  }

  /**
   * A null image leaves both views as they were. A non-null image replaces the icon.
   */
  public void setMessageImage(Bitmap image) {
    if (image != null) {
      InAppMessageViewUtils.setImage(image, getMessageImageView());
      showImageView();
      hideIconView();
    }
  }

  /**
   * An invalid icon leaves visibility unchanged. A valid one hides the image view.
   */
  public void setMessageIcon(String messageIcon, int iconColor, int iconBackgroundColor) {
    // Only load if the message icon is valid.
    if (InAppMessageViewUtils.isValidIcon(messageIcon)) {
      InAppMessageViewUtils.setIcon(this.getContext(), messageIcon, iconColor, iconBackgroundColor, getMessageIconView());
      showIconView();
      hideImageView();
    }
  }

  public ImageView getMessageImageView() {
    return ivBanner;
  }

  public TextView getMessageIconView() {
    return this.tvInappIcon;
  }

  /**
   * Shows icon view.
   */
  private void showIconView() {
    getMessageIconView().setVisibility(VISIBLE);
  }

  /**
   * Hides icon view.
   */
  private void hideIconView() {
    getMessageIconView().setVisibility(GONE);
  }

  /**
   * Shows image view.
   */
  private void showImageView() {
    getMessageImageView().setVisibility(VISIBLE);
  }

  /**
   * Hides image view.
   */
  private void hideImageView() {
    getMessageImageView().setVisibility(GONE);
  }

}
