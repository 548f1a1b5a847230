/*
 * Base renderer for a logged-user list row, built on the renderers library's Renderer. After the
 * row layout is inflated, setUpView binds its views through ButterKnife and hookListeners sends
 * row clicks to the optional OnUserClick listener. render then fills avatar, email, name and phone
 * from the current content and finally calls the subclass's renderBorder. The avatar comes through
 * the application's Volley ImageLoader, and the pending request is kept so a reused row can cancel
 * it.
 */
package com.cydaza.rider.ui.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.ui.views.CircleImageView;
import com.pedrogomez.renderers.Renderer;

public abstract class UserRenderer extends Renderer<LoggedUser> {

    private final Context mContext;

    @InjectView(R.id.ci_logged_user_item)
    CircleImageView mCiAvatar;
    @InjectView(R.id.tv_logged_user_name)
    TextView mTvName;
    @InjectView(R.id.tv_logged_user_email)
    TextView mTvEmail;
    @InjectView(R.id.tv_logged_user_phone)
    TextView mTvPhone;
    private OnUserClick listener;
    /**
     * Image request from the last render; kept so the next render on this row can cancel it before
     * issuing a new one.
     */
    private ImageLoader.ImageContainer mAvatarRequest;

    public UserRenderer(Context context) {
        mContext = context;
    }

    public void setListener(OnUserClick onUserClickListener) {
        listener = onUserClickListener;

    }

    @Override
    protected void setUpView(View rootView) {
        // Must run before render, because every render step writes into these injected views.
        ButterKnife.inject(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is read at click time, so the listener receives the user the row
                // shows now, not the one shown when the listener was hooked up.
                if (listener != null) {
                    LoggedUser loggedUser = getContent();
                    listener.onUserClicked(loggedUser);
                }
            }
        });
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_logged_user, parent, false);
    }

    @Override
    public void render() {
        LoggedUser loggedUser = getContent();
        renderAvatar(loggedUser);
        renderEmail(loggedUser);
        renderName(loggedUser);
        renderPhone(loggedUser);
        // Called last, so subclass styling applies after the shared fields are set.
        renderBorder(loggedUser);
    }

    private void renderAvatar(LoggedUser loggedUser) {
        ImageLoader imageLoader = CydazaApplication.getInstance().getImageLoader();
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(
            mCiAvatar,
            R.drawable.profile_picture_placeholder,
            R.drawable.profile_picture_placeholder);
        // Cancelling first stops a late response for the previous user from landing in this row's
        // avatar.
        if (mAvatarRequest != null) {
            mAvatarRequest.cancelRequest();
        }
        // Requests the image scaled to at most 56 by 56 pixels; the placeholder drawable serves as
        // both the default image and the error image.
        mAvatarRequest = imageLoader.get(loggedUser.getAvatarUrl(), imageListener, 56, 56);
    }

    private void renderEmail(LoggedUser loggedUser) {
        mTvEmail.setText(loggedUser.getEmail());
    }

    private void renderName(LoggedUser loggedUser) {
        mTvName.setText(loggedUser.getFullName());
    }

    private void renderPhone(LoggedUser loggedUser) {
        mTvPhone.setText(loggedUser.getPhoneNumber());
    }

    protected Context getContext() {
        return mContext;
    }

    protected abstract void renderBorder(LoggedUser loggedUser);

    public interface OnUserClick {
        void onUserClicked(LoggedUser loggedUser);
    }
}
