package app.resourceids;

import com.cydaza.rider.R;

/**
 * The strings of the chat notification and its channel, under the names NotificationHelper reads.
 */
public final class StringResIds {
  public static final int channelName = R.string.chat_notification_channel_name;

  public static final int channelDescription = R.string.chat_notification_channel_description;

  public static final int replyAction = R.string.chat_notification_reply;

  private StringResIds() {
  }
}
