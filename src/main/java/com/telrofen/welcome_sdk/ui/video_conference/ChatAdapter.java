/*
 * Shows video conference chat messages in a RecyclerView and picks one of two row layouts from the
 * ordinal of each message's author. Each row shows the message text, plus a date and a time
 * formatted from its timestamp. Rows of view type 1 also load the given image file into a circular
 * avatar, with Glide caching turned off. The adapter stores the caller's list reference as given,
 * so after the caller changes that list it must call onNewChatMessage to rebind the rows.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private final File file;
    private List<VideoConferenceChatMessage> messages;

    public ChatAdapter(@NonNull final List<VideoConferenceChatMessage> conferenceChatMessages, final File file) {
        this.messages = conferenceChatMessages;
        this.file = file;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the author enum's ordinal. createChatViewHolder maps 0 to the
        // interviewer layout and 1 to the user layout, so the order of the enum constants decides
        // which layout a row gets.
        return messages.get(position).author.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    public void onNewChatMessage() {
        // No position is passed, so every row is rebound whatever was added.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through
        // createChatViewHolder, which returns this inner ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.message.setText(messages.get(position).text);
        viewHolder.date.setText(DateUtils.formatDate(messages.get(position).timestamp));
        viewHolder.time.setText(DateUtils.formatTime(messages.get(position).timestamp));

        // view type 1 is a message sent by the user, shown with the user's own photo
        if (1 == viewHolder.getItemViewType()) {
            // With skipMemoryCache and DiskCacheStrategy.NONE, the file is read again on each
            // bind, so a file replaced at the same path shows its new contents. The placeholder
            // face is shown while the image loads.
            Glide.with(viewHolder.avatar)
                    .load(file)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.onboard_sdk_placeholder_face)
                    .into(viewHolder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    public ChatAdapter.ViewHolder createChatViewHolder(@NonNull ViewGroup parent, int viewType) {

        View response = null;
        if (viewType == 0) {
            response = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
        } else if (viewType == 1) {
            response = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.onboard_sdk_conference_chat_message_user, parent, false);
        }
        return new ViewHolder(response);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView message;
        public TextView date;
        public TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The child views are looked up once per holder, not on every bind. Both layouts must
            // contain tvMessage, tvDate and tvTime, because every bind writes them. ivAvatar is
            // used only for view type 1.
            avatar = itemView.findViewById(R.id.ivAvatar);
            message = itemView.findViewById(R.id.tvMessage);
            date = itemView.findViewById(R.id.tvDate);
            time = itemView.findViewById(R.id.tvTime);
        }
    }
}
