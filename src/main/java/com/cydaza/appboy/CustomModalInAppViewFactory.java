/*
 * Builds the view shown for a Braze in-app message. Modal messages get a custom layout that is
 * inflated, bound and filled from the message. Full, slide-up and HTML full messages go to the
 * library's stock factories. Any other message type falls through, so the method returns null.
 */
package com.cydaza.appboy;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.appboy.models.IInAppMessage;
import com.appboy.models.InAppMessageFull;
import com.appboy.models.InAppMessageHtmlFull;
import com.appboy.models.InAppMessageModal;
import com.appboy.models.InAppMessageSlideup;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;
import com.appboy.ui.inappmessage.factories.AppboyFullViewFactory;
import com.appboy.ui.inappmessage.factories.AppboyHtmlFullViewFactory;
import com.appboy.ui.inappmessage.factories.AppboySlideupViewFactory;
import com.appboy.ui.inappmessage.listeners.AppboyInAppMessageWebViewClientListener;

import plugin.google.maps.FakedR;

/**
 * This implements the IInAppMessageViewFactory interface, and overrides the Modal
 * IInAppMessage view. All non-Modal in-app messages are delegated
 * to the default implementation.
 */
public class CustomModalInAppViewFactory implements IInAppMessageViewFactory {

  public CustomModalInAppViewFactory() {
  }

  @Override
  public View createInAppMessageView(Activity activity, IInAppMessage inAppMessage) {
    RelativeLayout layout = null;
    if (inAppMessage instanceof InAppMessageModal) {
      FakedR fR = new FakedR(activity);
      // The layout is found by name through FakedR at run time, and its root element must be a
      // CustomModalInAppMessage or the cast fails; it is inflated with no parent.
      CustomModalInAppMessage inappModalMessageView = (CustomModalInAppMessage) LayoutInflater.from(activity).inflate(fR.getId("layout", "inapp_appboy_modal_custom"), null);
      layout = inappModalMessageView;
      // This must run before any setter below, because they use the child views it looks up; the
      // view passes itself as the root to search.
      inappModalMessageView.initView(layout);

      InAppMessageModal inAppMessageModal = (InAppMessageModal) inAppMessage;
      inappModalMessageView.setMessage(inAppMessage.getMessage());
      inappModalMessageView.setMessageIcon(inAppMessage.getIcon(), inAppMessage.getIconColor(), inAppMessage.getIconBackgroundColor());
      // The image is applied after the icon and hides the icon view when a bitmap is present, so a
      // message with both a valid icon and a bitmap shows only the image.
      inappModalMessageView.setMessageImage(inAppMessage.getBitmap());

      String header = inAppMessageModal.getHeader();
      // A null or empty header is skipped, so the header view keeps whatever text the layout gives
      // it.
      if (!TextUtils.isEmpty(header)) {
        inappModalMessageView.setHeaderMessage(header);
      }

      // A null or empty button list removes the whole footer; one button hides the second button
      // view.
      inappModalMessageView.setMessageButtons(((InAppMessageModal) inAppMessage).getMessageButtons());
    }
    else if (inAppMessage instanceof InAppMessageFull) {
      layout = new AppboyFullViewFactory().createInAppMessageView(activity, inAppMessage);
    } else if (inAppMessage instanceof InAppMessageSlideup) {
      layout = new AppboySlideupViewFactory().createInAppMessageView(activity, inAppMessage);
    } else if (inAppMessage instanceof InAppMessageHtmlFull) {
      layout = new AppboyHtmlFullViewFactory(new AppboyInAppMessageWebViewClientListener()).createInAppMessageView(activity, inAppMessage);
    }
    return layout;
  }
}
