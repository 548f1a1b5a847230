/*
 * Lists invitations, showing each recipient's email, a state message and an avatar loaded through
 * the application's shared Volley ImageLoader. getView keeps the pending image request in the
 * row's holder, so when the row is reused the old request is cancelled before a new one starts.
 * The constructor keeps the caller's list object itself, and updateData empties and refills that
 * same object.
 */
package com.cydaza.rider.ui.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.Invitation;
import com.cydaza.rider.ui.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends BaseAdapter{

    private List<Invitation> mInvitationsList = new ArrayList<>();
    private Context mContext;
    private ImageLoader mImageLoader;

    public InvitationAdapter(Context context, List<Invitation> invitations) {
        super();
        mContext = context;
        // Holds the caller's list rather than a copy, so changes the caller makes show on the next
        // redraw and updateData writes into it.
        mInvitationsList = invitations;
        mImageLoader = CydazaApplication.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return mInvitationsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mInvitationsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public @Nullable View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolder viewHolder;
        if(rowView == null) {
            LayoutInflater inflator =
                    (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.list_item_invitation, viewGroup, false);
            viewHolder = new ViewHolder();

            assert rowView != null;
            viewHolder.profilePic = (CircleImageView) rowView.findViewById(R.id
                    .iv_invitation_profile_picture);
            viewHolder.email = (TextView) rowView.findViewById(R.id.tv_invitation_user_email);
            viewHolder.usedAt = (TextView) rowView.findViewById(R.id.tv_invitation_state);
            rowView.setTag(viewHolder);
        }

        Invitation invitation = mInvitationsList.get(position);
        viewHolder = (ViewHolder) rowView.getTag();
        viewHolder.email.setText(invitation.getEmail());
        viewHolder.usedAt.setText(invitation.getStateMessage(mContext));
        // Cancels the request left from this row's previous invitation; otherwise a slower earlier
        // response could paint the wrong avatar over the new one.
        if(viewHolder.avatarRequest != null) {
            viewHolder.avatarRequest.cancelRequest();
            viewHolder.avatarRequest = null;
        }
        if(!TextUtils.isEmpty(invitation.getRecipientAvatarUrl())) {
            // Requests the image at the invitation_avatar_size dimension for both width and
            // height; the listener shows the placeholder while loading and on error, and the
            // returned container is kept so it can be cancelled.
            viewHolder.avatarRequest = mImageLoader.get(invitation.getRecipientAvatarUrl(), ImageLoader.getImageListener
                            (viewHolder.profilePic, R.drawable.profile_picture_placeholder, R
                                    .drawable.profile_picture_placeholder), mContext.getResources().getDimensionPixelSize
                            (R.dimen.invitation_avatar_size),
                    mContext.getResources().getDimensionPixelSize(R.dimen.invitation_avatar_size)
            );
        } else {
            // With no URL the placeholder is set directly, which also clears an avatar left by the
            // row's previous invitation.
            viewHolder.profilePic.setImageResource(R.drawable.profile_picture_placeholder );
        }

        return rowView;
    }

    public void updateData(List<Invitation> invitations) {
        if(mInvitationsList == null) {
            mInvitationsList = new ArrayList<>();
        }
        mInvitationsList.clear();
        mInvitationsList.addAll(invitations);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public CircleImageView profilePic;
        public TextView email;
        public TextView usedAt;
        public ImageLoader.ImageContainer avatarRequest;
    }
}
