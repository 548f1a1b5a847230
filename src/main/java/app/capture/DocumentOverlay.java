/*
 * Drives the guidance layer of a document capture screen: the corner arrows, the outline
 * rectangle, the stencil image, the glare-spot marker, the prompt text and a completion tick.
 * bindViews has to run first, because loadConfiguration and every update method read the bound
 * views. loadConfiguration then fills the texts, colors and flags that the later calls read.
 * Detection results arrive through updateCaptureLevel, updateArrowsForProximity, updateLightSpots
 * and updateMessageForProximity. Many view changes go through MainThreadPoster, while others touch
 * views directly and need the caller to be on the view's thread. Prompt text is kept in
 * messageText under this object's lock, apart from messageView.
 */
package app.capture;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.config2.BaseConfiguration;
import app.detection.fps.MainThreadPoster;
import app.sydevio.ColorIds;
import app.sydevio.SydeVioState;
import app.sydevio.DrawableIds;
import app.sydevio.LayoutIds;
import app.sydevio.StringIds;
import app.sydevio.StyleIds;
import app.sydevio.ui.HelpActivity;
import app.sydevio.ui.TimeWithoutPhotoListener;
import app.lifecycle3.DialogRegistry;
import app.logging.Logger2;
import app.logging4.Logger2.LogTag;
import app.logging4.Loggers;

import com.talbetro.vddocumentcapture.document.DocumentFace;
import com.talbetro.vddocumentcapture.other.Arrow;
import com.talbetro.vddocumentcapture.other.DocumentRectangleOrFace;
import com.talbetro.vddocumentcapture.other.LightSpotsView;
import com.talbetro.vddocumentcapture.other.Rectangle;
import com.talbetro.vddocumentcapture.other.VDEnums;
import com.zenratro.seltanor.entities.SeltaNorRegion;
import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;
import com.zenratro.resource.AndroidResourcesUtil;
import com.zenratro.resource.database.IBlockingResourcesDatabase;
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;

import document.resources.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DocumentOverlay {
    /**
     * Passed as the log tag when tick tinting fails in tintTickDrawables.
     */
    public static final String TAG = "p";

    /**
     * getState picks the face in resolveCaptureType, getCaptureController receives the
     * time-without-photo notice, and getSupportedDocuments is handed to the help screen.
     */
    public interface OverlayHost {
        SydeVioState getState();
        TimeWithoutPhotoListener getCaptureController();
        List<String> getSupportedDocuments();
    }

    public OverlayHost callbacks;

    /**
     * Read from configuration and used twice by the help timer: multiplied by 1000 as the post
     * delay, and passed unchanged to VDTimeWithoutPhotoTaken. For example, 8 gives an 8000 ms
     * delay.
     */
    public int secondsWithoutPicture;

    public Arrow bottomLeftArrow, bottomRightArrow, topLeftArrow, topRightArrow;
    public Rectangle rectangle;

    public DocumentRectangleOrFace documentRectangle;
    public ImageView stencilView;

    public TextView messageView;

    public ImageView tickView;

    /**
     * Set by loadConfiguration: arrows gate updateArrowsForProximity, fixedRectangle picks drawing
     * or hiding the outline, fixedTemplate picks stencil visibility, frontFacing mirrors the
     * stencil, and showUserHelp decides whether the timer shows a dialog or re-arms.
     */
    public boolean arrowsEnabled;
    public boolean fixedRectangle;
    public boolean fixedTemplate;
    public boolean frontFacing;
    public boolean showUserHelp;
    public boolean stateFlag = false;

    public final Map<Object, SeltaNorRegion> regionsByKey = new HashMap<Object, SeltaNorRegion>();

    public LightSpotsView lightSpotsView;

    public String alertStyle;
    public int informativeTextColor;
    public int textBackgroundColor;
    public String userHelpDialogMessage;

    public String userHelpDialogNegativeButton;
    public String userHelpDialogPositiveButton;
    public String userHelpDialogTitle;
    public CharSequence defaultNotFoundText;

    public CharSequence documentVeryFarText;

    public CharSequence documentVeryCloseText;

    public CharSequence passportNotFoundText;

    public CharSequence obverseNotFoundText;

    public CharSequence reverseNotFoundText;

    /**
     * Set through setMessage and read through getMessageText, both under the object's lock;
     * assigning it does not update messageView.
     */
    public volatile CharSequence messageText;

    /**
     * getColorForLevel maps these in reverse order: LEVEL_TWO gives level3Color and LEVEL_FOUR
     * gives level1Color.
     */
    public int level1Color;
    public int level2Color;
    public int level3Color;

    public int tickColor;
    public int tickCircleColor;

    /**
     * Holds the color int chosen by getColorForLevel, not a percentage, and drawRoundedRectangle
     * passes it to the outline; it stays -1 until updateCaptureLevel first reaches a level above
     * LEVEL_ONE.
     */
    public volatile AtomicInteger progress = new AtomicInteger(-1);

    public DialogRegistry templateSource;

    /**
     * Empty until loadConfiguration fills it with five configured colors for the arrow paths.
     */
    public int[] arrowColors = new int[0];

    /**
     * The level that updateCaptureLevel steps from; resetLevel puts it back to LEVEL_ONE.
     */
    public volatile CaptureLevel currentLevel = CaptureLevel.LEVEL_ONE;

    public DocumentOverlay(
            OverlayHost callbacks,
            DialogRegistry templateSource) {
        this.callbacks = callbacks;
        this.templateSource = templateSource;
    }

    public void hideMessageViewAsync() {
        MainThreadPoster.post(() -> hideMessageView());
    }

    /**
     * A null or empty id clears the stencil. Otherwise stencil bytes are fetched only when the
     * document record exists and the face is OBVERSE or REVERSE; any other face, or missing bytes
     * or an undecodable blob, also clears it. A decoded bitmap is scaled to rect and placed at the
     * rect's top-left corner. The database calls run on the caller's thread.
     */
    public void loadStencilForDocument(
            String documentId,
            DocumentFace documentFace,
            Rect rect,
            IBlockingResourcesDatabase database) {
        if (
                documentId == null
                        || documentId.equalsIgnoreCase("")
        ) {
            showStencilBitmap(null, null);
        } else {
            Document document = database.getDocumentById(documentId);
            byte[] blob = null;
            if (document != null && documentFace == DocumentFace.OBVERSE) {
                blob = database.getObverseStencilBytes(documentId);
            } else if (document != null && documentFace == DocumentFace.REVERSE) {
                blob = database.getReverseStencilBytes(documentId);
            }

            Bitmap bitmap;
            if (blob != null) {
                bitmap = AndroidResourcesUtil.bytesToBitmap(blob);
            } else {
                bitmap = null;
            }

            if (bitmap != null) {
                bitmap = scaleStencilBitmap(bitmap, rect);

                showStencilBitmap(bitmap, rect);
            } else {
                showStencilBitmap(null, null);
            }
        }
    }

    /**
     * When the outline is fixed it is redrawn for rect, with point taken as the frame size;
     * otherwise it is made fully transparent.
     */
    public void updateDocumentRectangle(Activity activity, Rect rect, Point point) {
        if (fixedRectangle) {
            drawRoundedRectangle(activity, rect, point);
        } else {
            documentRectangle.setAlpha(0f);
        }
    }

    /**
     * rect is read only when bitmap is non-null, so clearing with (null, null) is allowed and
     * keeps the view's last position.
     */
    public final void showStencilBitmap(final Bitmap bitmap, final Rect rect) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    stencilView.setX(rect.left);
                    stencilView.setY(rect.top);
                }
                stencilView.setImageBitmap(bitmap);
                stencilView.requestLayout();
            }
        });
    }

    /**
     * The marker only ever shows one spot, the largest rect after filterRects grows it to the
     * minimum size.
     */
    public void updateLightSpots(List<Rect> rects) {
        lightSpotsView.setRects(filterRects(rects));
    }

    public void updateRectangle(Rect rect) {
        MainThreadPoster.post(() -> updateRectangleBounds(rect));
    }

    /**
     * Passport ids take precedence over the face flag. The text is parsed as HTML and colored, but
     * the view is left INVISIBLE, so a later showMessage is needed to reveal it.
     */
    public void showNotFoundMessage(final String documentId, final boolean isObverse) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                CharSequence promptText;
                if (Document.isPassportTemplateId(documentId)) {
                    promptText = passportNotFoundText;
                } else if (isObverse) {
                    promptText = obverseNotFoundText;
                } else {
                    promptText = reverseNotFoundText;
                }

                messageView.setBackgroundColor(textBackgroundColor);
                messageView.setText(HtmlCompat.fromHtml(promptText.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                messageView.setTextColor(informativeTextColor);
                messageView.setVisibility(View.INVISIBLE);
            }
        });

    }

    public void showMessage() {
        MainThreadPoster.post(() -> showMessageView());
    }

    //Dialogs

    public final void scheduleUserHelpDialog(final Activity activity, final BaseConfiguration configuration, HandlerThreadHelper analytics) {
        if (analytics == null) {
            return;
        }

        Handler handler = analytics.getHelpHandler();
        if (handler == null) {
            return;
        }

        final Runnable showHelpRunnable = new Runnable() {
            @Override
            public void run() {
                // The face is resolved when the timer fires, not when it is scheduled, so a flip
                // during the wait is reflected.
                final VDEnums.VDCaptureType captureType = resolveCaptureType();
                notifyTimeWithoutPhotoTaken(captureType);

                if (showUserHelp) {
                    int errorColor = activity.getResources().getColor(ColorIds.userHelpDialogColor);
                    DialogRegistry source = templateSource;
                    source
                            .newBuilder()
                            .useAlertType()
                            .setContext(activity)
                            .setStyle(alertStyle)
                            .setFallbackThemeId(StyleIds.userHelpDialog)
                            .setTitle(userHelpDialogTitle)
                            .message(userHelpDialogMessage)
                            .setCancelable(false)
                            .setNegativeButtonListener((dialog, which) -> onNegativeClick(activity, configuration, dialog, which))
                            .setPositiveButtonText(userHelpDialogPositiveButton)
                            .setPositiveButtonTextColor(errorColor)
                            .setNegativeButtonText(userHelpDialogNegativeButton)
                            .setPositiveButtonListener((dialog, which) -> onPositiveClick(activity, configuration, analytics, dialog, which))
                            .build()
                            .show();
                } else {
                    // With help disabled, re-arming keeps the controller notified once per
                    // interval.
                    scheduleUserHelpDialog(activity, configuration, analytics);
                }

            }

            // Opens the help screen with the host's supported documents and does not re-arm the
            // timer.
            public void onNegativeClick(final Activity activity, final BaseConfiguration configuration, DialogInterface dialog, int which) {
                if (activity == null) {
                    return;
                }

                HelpActivity.launchHelp(activity.getApplicationContext(), configuration, callbacks.getSupportedDocuments());
            }

            public void onPositiveClick(final Activity activity, final BaseConfiguration configuration, HandlerThreadHelper analytics, DialogInterface dialog, int which) {
                scheduleUserHelpDialog(activity, configuration, analytics);
            }
        };
        // For example, 5 seconds gives a 5000 ms delay, and 0 posts the runnable with no delay.
        int timeoutMs = secondsWithoutPicture * 1000;
        handler.postDelayed(showHelpRunnable, timeoutMs);
    }

    // region Document flipping

    public final void flipDocumentRectangle() {
        // The large camera distance lessens the perspective stretch of a Y-axis rotation.
        // rotationY animates to an absolute 180 degrees over 1.5 s, so a repeat call after the
        // first flip produces no further turn.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                documentRectangle.setCameraDistance(88888);
                documentRectangle.animate()
                        .rotationY(180f)
                        .setDuration(1500)
                        .start();
            }
        });
    }

    public void flipDocument() {
        flipDocumentRectangle();
    }
    // endregion

    public static Rect findLargestRect(List<Rect> rects) {
        Rect largest = rects.get(0);
        for (Rect rect : rects) {
            int rectArea = rect.width() * rect.height();
            int largestArea = largest.width() * largest.height();
            if (rectArea > largestArea) {
                largest = rect;
            }
        }

        return largest;
    }

    /**
     * The host's state decides the face, and both results are the without-flash variants.
     */
    public final VDEnums.VDCaptureType resolveCaptureType() {
        boolean isReverseFace = callbacks.getState().isReverseFace;
        return isReverseFace ? VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH : VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH;
    }

    /**
     * LEVEL_ONE and null fall through to 0, and updateCaptureLevel returns before asking for
     * LEVEL_ONE.
     */
    public final int getColorForLevel(CaptureLevel level) {
        if (level == CaptureLevel.LEVEL_TWO) {
            return level3Color;
        } else if (level == CaptureLevel.LEVEL_THREE) {
            return level2Color;
        } else if (level == CaptureLevel.LEVEL_FOUR) {
            return level1Color;
        }

        return 0;
    }

    public synchronized int getProgress() {
        return progress.get();
    }

    //region Stencils
    public final Bitmap scaleStencilBitmap(Bitmap bitmap, Rect rect) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int areaWidth = rect.width();
        int areaHeight = rect.height();

        Matrix matrix = new Matrix();
        float scaleX = (float) areaWidth / bitmapWidth;
        float scaleY = (float) areaHeight / bitmapHeight;
        matrix.postScale(scaleX, scaleY);

        // Mirror the stencil for the front camera
        if (frontFacing) {
            // Applied after scaling so only the sign of X changes, and createBitmap places the
            // flipped result back at the origin.
            matrix.postScale(-1.0f, 1.0f);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }
    // endregion

    public CharSequence getMessageText() {
        synchronized (this) {
            return messageText;
        }
    }

    public TextView getMessageViewField() {
        return messageView;
    }


    public void hideTick() {
        tickView.setVisibility(View.INVISIBLE);
    }

    /**
     * Must run before loadConfiguration, which sets arrow paths and tints the tick through these
     * views. The default not-found text comes from app resources, unlike the configured texts.
     */
    public void bindViews(Activity activity, View view) {
        defaultNotFoundText = activity.getResources().getText(StringIds.documentNotFound);
        bottomLeftArrow = view.findViewById(LayoutIds.bottomLeftArrow);
        bottomRightArrow = view.findViewById(LayoutIds.bottomRightArrow);
        topLeftArrow = view.findViewById(LayoutIds.topLeftArrow);
        topRightArrow = view.findViewById(LayoutIds.topRightArrow);
        documentRectangle = view.findViewById(LayoutIds.documentRectangle);
        stencilView = view.findViewById(LayoutIds.stencil);
        lightSpotsView = view.findViewById(LayoutIds.lightSpots);
        rectangle = view.findViewById(LayoutIds.rectangle);
        messageView = view.findViewById(LayoutIds.message);
        tickView = view.findViewById(LayoutIds.tick);
    }

    public final void hideMessageView() {
        messageView.setVisibility(View.GONE);
    }

    /**
     * Guarded because the rectangle view may not be bound when a posted update runs.
     */
    public final void updateRectangleBounds(Rect rect) {
        Rectangle rectangle = this.rectangle;
        if (rectangle != null) {
            rectangle.setRect(rect);
        }
    }

    public final void showMessageView() {
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the same timer, so the dialog appears only after the configured delay.
     */
    public void showUserHelpDialog(final Activity activity, final BaseConfiguration configuration, HandlerThreadHelper analytics) {
        scheduleUserHelpDialog(activity, configuration, analytics);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending item on that handler, not only the help
     * runnable.
     */
    public void cancelUserHelp(HandlerThreadHelper analytics) {
        Handler handler = analytics.getHelpHandler();
        if (handler == null) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * An empty list passes through filterRects unchanged, leaving the marker with no spots.
     */
    public void clearLightSpots() {
        updateLightSpots(new ArrayList<>());
    }

    public void resetLevel() {
        currentLevel = CaptureLevel.LEVEL_ONE;
    }

    // Grows a rect narrower than a tenth of the outline width to a square of that size around its centre
    public final Rect adjustToMinimumSize(Rect rect) {
        int width = documentRectangle.getWidth();
        int threshold = width / 10;

        int areaWidth = rect.width();
        if (areaWidth < threshold) {
            int cX = rect.centerX();
            int cY = rect.centerY();

            int offset = threshold / 2;
            int left = Math.max(0, cX - offset);
            int right = Math.min(cX + offset, width);
            int top = Math.max(0, cY - offset);
            int bottom = Math.min(cY + offset, documentRectangle.getHeight());
            return new Rect(left, top, right, bottom);
        } else {
            return rect;
        }
    }

    /**
     * Returns a new one-element list, or the same empty list when there is nothing to choose from.
     */
    public List<Rect> filterRects(List<Rect> rects) {
        if (!rects.isEmpty()) {
            List<Rect> result = new ArrayList<>();
            Rect largest = findLargestRect(rects);
            result.add(adjustToMinimumSize(largest));
            return result;
        } else {
            return rects;
        }
    }

    /**
     * Each arrow joins one corner of the detected rect to the matching corner of originSize, and
     * all four share one size.
     */
    public final void updateArrows(Rect rect, Rect originSize, int arrowSize) {
        topLeftArrow.updateArrow(
                new Point(rect.left, rect.top),
                new Point(originSize.left, originSize.top),
                arrowSize);

        topRightArrow.updateArrow(
                new Point(rect.right, rect.top),
                new Point(originSize.right, originSize.top),
                arrowSize);

        bottomLeftArrow.updateArrow(
                new Point(rect.left, rect.bottom),
                new Point(originSize.left, originSize.bottom),
                arrowSize);

        bottomRightArrow.updateArrow(
                new Point(rect.right, rect.bottom),
                new Point(originSize.right, originSize.bottom),
                arrowSize);
    }

    /**
     * Arrows appear only when a face is found, a rect exists, the proximity is extremely far or
     * extremely close, and requiredProximity is below 25. In any other case they are cleared. With
     * arrows disabled nothing changes at all, and the arrow size is the smaller side of yuvSize.
     */
    public void updateArrowsForProximity(
            Rect rectangle,
            boolean faceFound,
            VDConstantDefinition.TemplateProximity proximity,
            int requiredProximity,
            Rect originSize,
            Point yuvSize) {
        if (arrowsEnabled) {
            boolean showArrows = faceFound
                    && rectangle != null
                    && (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_FAR
                    || proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_CLOSE)
                    && requiredProximity < 25;
            if (showArrows) {
                updateArrows(rectangle, originSize, Math.min(yuvSize.x, yuvSize.y));
            } else {
                clearArrows(yuvSize);
            }
        }
    }

    /**
     * The outline receives the stored progress color and the shorter frame side; for a 1920x1080
     * frame that side is 1080.
     */
    public void drawRoundedRectangle(Activity activity, Rect rect, Point yuvSize) {
        int imageSize = Math.min(yuvSize.x, yuvSize.y);
        documentRectangle.updateOutlineOnUiThread(
                getProgress(),
                rect,
                DocumentRectangleOrFace.OutlineShape.ROUNDED_RECTANGLE,
                imageSize,
                activity);
    }

    /**
     * Touches the view directly, so it must be called on the view's thread. Non-null text ends
     * VISIBLE, and null ends INVISIBLE with empty text.
     */
    public void setMessageText(final CharSequence text) {
        messageView.setVisibility(View.INVISIBLE);

        if (text != null) {
            messageView.setText(text);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setText("");
        }
    }

    public void updateStencilVisibility() {
        if (fixedTemplate) {
            showStencil();
        } else {
            hideStencil();
        }
    }

    public void setLightSpotColor(int color) {
        lightSpotsView.setColor(color);
    }

    /**
     * Null points with size 0 reset every corner arrow.
     */
    public final void clearArrows(Point yuvSize) {
        topLeftArrow.updateArrow(null, null, 0);
        topRightArrow.updateArrow(null, null, 0);
        bottomLeftArrow.updateArrow(null, null, 0);
        bottomRightArrow.updateArrow(null, null, 0);
    }

    public synchronized void setProgress(int value) {
        this.progress.set(value);
    }

    /**
     * Only records the text; nothing is drawn until a reader fetches it through getMessageText and
     * applies it.
     */
    public void setMessage(final CharSequence text) {
        synchronized (this) {
            this.messageText = text;
        }
    }

    /**
     * Any face other than OBVERSE, including null, falls to the reverse text.
     */
    public void showMessageForNotFound(String documentId, DocumentFace documentFace) {
        if (Document.isPassportTemplateId(documentId)) {
            setMessage(passportNotFoundText);
        } else if (documentFace == DocumentFace.OBVERSE) {
            setMessage(obverseNotFoundText);
        } else {
            setMessage(reverseNotFoundText);
        }
    }

    /**
     * ERROR and NOT_FOUND choose text by state without checking isSearching, and only NOT_FOUND
     * uses the default text for unknown states. Far and close prompts apply only while
     * state.isSearching. Otherwise, like any other proximity, they fall to the obverse text; for
     * example, EXTREMELY_FAR while not searching shows the obverse not-found text.
     */
    public void updateMessageForProximity(
            SydeVioState state,
            VDConstantDefinition.TemplateProximity proximity) {
        if (proximity == VDConstantDefinition.TemplateProximity.ERROR) {
            if (state == SydeVioState.SEARCHING_REVERSE_WITHOUT_FLASH) {
                setMessage(reverseNotFoundText);
            } else if (state == SydeVioState.SEARCHING_PASSPORT_WITHOUT_FLASH){
                setMessage(passportNotFoundText);
            } else {
                setMessage(obverseNotFoundText);
            }
        }  else if (proximity == VDConstantDefinition.TemplateProximity.NOT_FOUND) {
            if (state == SydeVioState.SEARCHING_REVERSE_WITHOUT_FLASH) {
                setMessage(reverseNotFoundText);
            } else if (state == SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH) {
                setMessage(obverseNotFoundText);
            } else if (state == SydeVioState.SEARCHING_PASSPORT_WITHOUT_FLASH){
                setMessage(passportNotFoundText);
            } else {
                setMessage(defaultNotFoundText);
            }
        } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_FAR &&
                state.isSearching) {
            setMessage(documentVeryFarText);
        } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_CLOSE &&
                state.isSearching) {
            setMessage(documentVeryCloseText);
        } else {
            setMessage(obverseNotFoundText);
        }
    }

    /**
     * SRC_IN replaces each drawable's color while keeping its alpha shape. The circle comes first,
     * so it is drawn beneath the tick. If tinting throws, the error is logged and the layers are
     * still set, possibly untinted.
     */
    public final void tintTickDrawables(Activity activity) {
        final Drawable[] tickDrawable =
                new Drawable[] {
                        ContextCompat.getDrawable(activity, DrawableIds.tickCircle),
                        ContextCompat.getDrawable(activity, DrawableIds.tick)
                };

        try {
            tickDrawable[0].setColorFilter(tickCircleColor, PorterDuff.Mode.SRC_IN);
            tickDrawable[1].setColorFilter(tickColor, PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
            Logger2.error(TAG, "Exception changing vd_document_tick colors: " + ex);
        }
        tickView.setImageDrawable(new LayerDrawable(tickDrawable));
    }

    public void showTick() {
        tickView.setVisibility(View.VISIBLE);
    }

    public final void hideStencil() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                stencilView.setVisibility(View.GONE);
            }
        });
    }

    public final void showStencil() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                stencilView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the configured seconds with the capture type, so the reported figure is the setting
     * rather than a measured time.
     */
    public final void notifyTimeWithoutPhotoTaken(final VDEnums.VDCaptureType captureType) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                Loggers.logTag(LogTag.TIME_WITHOUT_PHOTO_TAKEN, "VDTimeWithoutPhotoTaken called");
                callbacks
                        .getCaptureController()
                        .VDTimeWithoutPhotoTaken(secondsWithoutPicture, captureType);
            }
        });
    }

    //region Config

    public void loadConfiguration(Activity activity, BaseConfiguration configuration) throws IllegalColorValueException, PropertyNameNotFoundException {
        alertStyle = configuration.getString("alertstyle");

        level1Color = configuration.getColor("documentdetectedoklevel1color");
        level2Color = configuration.getColor("documentdetectedoklevel2color");
        level3Color = configuration.getColor("documentdetectedoklevel3color");

        documentVeryFarText = HtmlCompat.fromHtml(configuration.getString("documentveryfar"), HtmlCompat.FROM_HTML_MODE_LEGACY);
        documentVeryCloseText = HtmlCompat.fromHtml(configuration.getString("documentveryclose"),HtmlCompat.FROM_HTML_MODE_LEGACY);

        informativeTextColor = configuration.getColor("informativetextcolor");

        fixedRectangle = configuration.getBoolean("fixedrectangle");
        fixedTemplate = configuration.getBoolean("fixedtemplate");
        frontFacing = configuration.getString("facing").equalsIgnoreCase("front");

        obverseNotFoundText = HtmlCompat.fromHtml(configuration.getString("obversenotfoundtext"), HtmlCompat.FROM_HTML_MODE_LEGACY);
        passportNotFoundText = HtmlCompat.fromHtml(configuration.getString("passportnotfoundtext"), HtmlCompat.FROM_HTML_MODE_LEGACY);

        reverseNotFoundText = HtmlCompat.fromHtml(configuration.getString("reversenotfoundtext"), HtmlCompat.FROM_HTML_MODE_LEGACY);

        secondsWithoutPicture = configuration.getInteger("secondsWithoutPicture");

        arrowsEnabled = configuration.getBoolean("arrows");
        showUserHelp = configuration.getBoolean("showUserHelp");
        textBackgroundColor = configuration.getColor("textbackgroundcolor");

        tickColor = configuration.getColor("tickcolor");
        tickCircleColor = configuration.getColor("tickcirclecolor");

        userHelpDialogMessage = configuration.getString("userHelpDialogMessage");
        userHelpDialogNegativeButton = configuration.getString("userHelpDialogNegativeButton");
        userHelpDialogPositiveButton = configuration.getString("userHelpDialogPositiveButton");
        userHelpDialogTitle = configuration.getString("userHelpDialogTitle");

        arrowColors = new int[] {
                configuration.getColor("arrowcolor1"),
                configuration.getColor("arrowcolor2"),
                configuration.getColor("arrowcolor3"),
                configuration.getColor("arrowcolor4"),
                configuration.getColor("arrowcolor5")
        };

        topLeftArrow.setPaths(arrowColors);
        topRightArrow.setPaths(arrowColors);
        bottomLeftArrow.setPaths(arrowColors);
        bottomRightArrow.setPaths(arrowColors);

        tintTickDrawables(activity);
    }

    // endregion

    public void updateCaptureLevel(
            final Activity activity,
            int proximity,
            final Rect rectangle,
            final Point yuvSize) {
        // The current level moves only when the requested level is within one step. For example,
        // from LEVEL_ONE a proximity of 70 asks for LEVEL_THREE, which normalizes to LEVEL_TWO.
        // Because the two differ, currentLevel stays LEVEL_ONE, yet the color for LEVEL_TWO is
        // still applied.
        CaptureLevel requestedLevel = CaptureLevel.getByValue(proximity);
        CaptureLevel normalized = CaptureLevel.normalize(currentLevel, requestedLevel);

        if (requestedLevel == normalized && requestedLevel.start != currentLevel.start) {
            // New level found
            currentLevel = requestedLevel;
        }

        // At LEVEL_ONE the stored color and the outline are left as they were.
        if (normalized == CaptureLevel.LEVEL_ONE) {
            return;
        }

        int level = getColorForLevel(normalized);
        setProgress(level);

        // The posted work hides the message through a second post and redraws the outline with the
        // color just stored.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {

                DocumentOverlay.this.hideMessageViewAsync();
                DocumentOverlay.this.drawRoundedRectangle(activity, rectangle, yuvSize);
            }
        });
    }

    /**
     * Each start is the lowest proximity for its level in getByValue: below 25 is ONE, 25 to 61 is
     * TWO, 62 to 99 is THREE, and 100 or more is FOUR. Negative values count as ONE.
     */
    public enum CaptureLevel {
        LEVEL_ONE (0),
        LEVEL_TWO (25),
        LEVEL_THREE (62),
        LEVEL_FOUR (100);

        public final int start;

        CaptureLevel(int start) {
            this.start = start;
        }

        public static CaptureLevel getByValue(int value) {
            if (value < LEVEL_TWO.start) {
                return LEVEL_ONE;
            } else if (value < LEVEL_THREE.start) {
                return LEVEL_TWO;
            } else if (value < LEVEL_FOUR.start) {
                return LEVEL_THREE;
            } else {
                return LEVEL_FOUR;
            }
        }

        // Moves at most one level away from the current one
        public static CaptureLevel normalize(CaptureLevel currentLevel, CaptureLevel newLevel) {
            int levelDiff = newLevel.ordinal() - currentLevel.ordinal();
            if (Math.abs(levelDiff) > 1) {
                int sign = Integer.signum(levelDiff);
                CaptureLevel[] values = CaptureLevel.values();
                int normalized = currentLevel.ordinal() + sign;
                if (normalized < 0) {
                    return values[0];
                } else if (normalized >= values.length) {
                    return values[values.length - 1];
                } else {
                    return values[normalized];
                }
            } else {
                return newLevel;
            }
        }
    }
}
