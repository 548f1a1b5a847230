package com.cydaza.rider.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cydaza.rider.R;

/**
 * Address input made of an editable text field and a clear button.
 * The initial text can be given through the view's styled attributes.
 */
public class AddressSearchView extends RelativeLayout {

    private static final String DEFAULT_TEXT = "";

    private EditText mEtText;
    private ImageButton mClearButton;
    private String mText;

    /**
     * The defStyle argument is ignored; this delegates to the two-argument constructor so the
     * styled initial text is still read.
     */
    public AddressSearchView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public AddressSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 below is the first attribute declared in the AddressSearchView styleable, so
        // reordering that declaration changes which value is read. getString gives null when the
        // attribute is not set.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AddressSearchView, 0, 0);
        // first styled attribute holds the initial text
        mText = attributes.getString(0);
        // A TypedArray must be recycled once read, and must not be used after this call.
        attributes.recycle();
        // setUp copies mText into the field, so it has to run after mText is read.
        setUp(context);
    }

    public AddressSearchView(Context context) {
        super(context);
        // mText stays null here, so the field starts without text.
        setUp(context);
    }

    private void setUp(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated children its own, which findViewById below
        // relies on.
        inflater.inflate(R.layout.address_search_view, this, true);
        mEtText = (EditText) findViewById(R.id.cydaza_asv_text);
        mEtText.setText(mText);
        mClearButton = (ImageButton) findViewById(R.id.cydaza_asv_btn_clear);
    }

    /**
     * Set click listener for the clear button
     *
     * @param listener click listener for address btn clear
     */
    public void setClickListener(View.OnClickListener listener) {
        mClearButton.setOnClickListener(listener);
    }

    /**
     * @param text text to edit the address view; the cursor is moved to the end unless text is null
     */
    public void setText(final CharSequence text) {
        mEtText.setText(text);
        if (text != null) {
            // Places the cursor after the last character, e.g. offset 7 for "Main St". Null is
            // skipped because it has no length.
            mEtText.setSelection(text.length());
        }
    }

    /**
     * @return text from address edit text, else empty string
     */
    public String getText() {
        return mEtText.getText().toString();
    }

    /**
     * Set address text watcher
     *
     * @param textChangedListener text watcher instance from edit text address
     */
    public void addTextChangedListener(TextWatcher textChangedListener) {
        mEtText.addTextChangedListener(textChangedListener);
    }

    /**
     * Clears the address text
     */
    public void clearText() {
        mEtText.setText(DEFAULT_TEXT);
    }

    /**
     * Set cursor at end of editable text
     */
    public void setCursorPosition() {
        // Moves the cursor only when there is text.
        if (mEtText.getText().length() > 0) {
            mEtText.setSelection(mEtText.getText().length());
        }
    }

    /**
     * Make clear button visible
     */
    public void showClearButton() {
        mClearButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hide clear button
     */
    public void hideClearButton() {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        mClearButton.setVisibility(View.GONE);
    }

    /**
     * @return the view to be focusable
     */
    public View getFocusableView() {
        // Returns the inner EditText, so focus requests reach the text field rather than this
        // layout.
        return mEtText;
    }
}
