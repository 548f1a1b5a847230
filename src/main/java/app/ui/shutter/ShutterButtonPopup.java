/*
 * Builds a speech-bubble popup that takes no touches and no focus, with its bubble colour, text
 * colour and HTML message read from configuration. The constructor reads the three settings and
 * inflates the layout. It then tints the arrow and the message background through setBubbleColor
 * and sets the text through setMessage. Both methods can be called again later to restyle a popup
 * that is already built.
 */
package app.ui.shutter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.config2.BaseConfiguration;
import app.sydevio.LayoutIds;
import app.sydevio.Layouts;

import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;

import logging.Logger;

public class ShutterButtonPopup extends PopupWindow {

    /**
     * Both views are set in the constructor before setBubbleColor or setMessage run, and those
     * methods dereference them.
     */
    public TextView messageView;
    public ImageView arrowView;

    public ShutterButtonPopup(Activity context, BaseConfiguration config) {

        int bubbleColor = 0;
        int textColor = 0;
        String message = "";
        // The first failing lookup skips the rest. Values not yet read keep their defaults: colour
        // 0 is fully transparent and the message stays empty.
        try {
            bubbleColor = config.getColor("shutterbuttonmessagebackgroundcolor");
            textColor = config.getColor("shutterbuttonmessagetextcolor");
            message = config.getString("shutterbuttonmessage");
        } catch (IllegalColorValueException | PropertyNameNotFoundException e) {
            Logger.e(getClass().getSimpleName(), e);
        }

        // The layout is inflated with the application context and a null parent, so layout params
        // on the layout's root element are not applied.
        Context appContext = context.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(Layouts.shutterMessage, null);

        messageView = container.findViewById(LayoutIds.shutterMessageText);
        messageView.setTextColor(textColor);
        arrowView = container.findViewById(LayoutIds.arrowView);

        // This must come after both findViewById calls, because setBubbleColor reads the
        // backgrounds of both views.
        setBubbleColor(bubbleColor);
        setMessage(message);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // With touch and focus disabled, the popup only displays and never receives touch events
        // or key focus.
        setTouchable(false);
        setFocusable(false);

        setBackgroundDrawable(new BitmapDrawable());

        setContentView(container);
    }

    /**
     * The arrow and the bubble get the same colour. The casts expect the arrow background to be a
     * LayerDrawable whose arrowLayer is a RotateDrawable wrapping a GradientDrawable, and the
     * message background to be a GradientDrawable. Any other drawable type throws
     * ClassCastException.
     */
    public void setBubbleColor(int color) {
        LayerDrawable layerDrawable = (LayerDrawable) arrowView.getBackground();
        RotateDrawable d = (RotateDrawable) layerDrawable.findDrawableByLayerId(LayoutIds.arrowLayer);
        GradientDrawable gd = (GradientDrawable) d.getDrawable();
        gd.setColor(color);

        GradientDrawable messageGradient = (GradientDrawable) messageView.getBackground();
        messageGradient.setColor(color);
    }

    public void setMessage(String message) {
        // Legacy-mode HTML parsing lets markup in the configured message show as styled text. An
        // empty message gives empty text.
        messageView.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public void showAtAnchor(View anchor, int x, int y) {
        // The anchor only supplies the window. The position comes from END gravity plus the x and
        // y offsets within that window, not from the anchor view's own location.
        showAtLocation(anchor, Gravity.END, x, y);
    }
}
