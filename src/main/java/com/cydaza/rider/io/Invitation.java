/*
 * Represents an invitation sent to another person, parsed from a JSON object, and turns its
 * timestamps into a localized status text. The JSON constructor delegates to updateAttributes,
 * which copies each present key into a field, and getStateMessage reads the used and received
 * values to pick the message.
 */
package com.cydaza.rider.io;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydaza.rider.R;
import com.cydaza.rider.util.ParserUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Invitation implements Serializable {

    private String id;
    private String mEmail;
    private String mRecipientFullName;
    private String mRecipientAvatarUrl;
    private String mReceivedAt;
    private String mUsedAt;
    private String mAcceptedAt;

    /**
     * Builds the API path from the argument, not from the parsed id; for example "abc" gives
     * "/api/invitation/abc".
     */
    public String url(String id) {
        return  "/api/invitation/"+id;
    }

    public Invitation(JSONObject invitation) {
        updateAttributes(invitation);
    }

    /**
     * All keys share one try: a JSONException stops the remaining keys, leaves earlier ones set,
     * and is only printed. Absent or JSON null keys leave their field null.
     */
    private void updateAttributes(JSONObject invitation) {
        try {
            if (!invitation.isNull("_id")) {
                id = invitation.getString("_id");
            }
            if (!invitation.isNull("email")) {
                mEmail= invitation.getString("email");
            }
            if (!invitation.isNull("recipient_full_name")) {
                mRecipientFullName = invitation.getString("recipient_full_name");
            }
            if (!invitation.isNull("recipient_avatar_url")) {
                // The raw avatar value is passed through ParserUtils.parseAvatarUrl before being
                // stored.
                mRecipientAvatarUrl = ParserUtils.parseAvatarUrl(
                        invitation.getString("recipient_avatar_url"));
            }
            if (!invitation.isNull("received_at")) {
                mReceivedAt = invitation.getString("received_at");
            }
            if (!invitation.isNull("used_at")) {
                mUsedAt = invitation.getString("used_at");
            }
            if (!invitation.isNull("accepted_at")) {
                mAcceptedAt = invitation.getString("accepted_at");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getEmail() {
        return mEmail;
    }

    public String getRecipientFullName() {
        return mRecipientFullName;
    }

    public String getRecipientAvatarUrl() {
        return mRecipientAvatarUrl;
    }

    public String getReceivedAt() {
        return mReceivedAt;
    }

    public String getUsedAt() {
        return mUsedAt;
    }

    /**
     * Used takes priority over received: both set gives the used text, only received gives
     * received-but-not-used, neither gives not-received; the accepted time is not consulted.
     */
    public String getStateMessage(@NonNull Context context) {
        String stateMessage;
        if (getUsedAt() != null) {
            stateMessage = context.getResources().getString(R.string.invitations_cell_used);
        } else if (getReceivedAt() != null) {
            stateMessage =
                    context.getResources().getString(R.string.invitations_cell_received_but_not_used);
        } else {
            stateMessage = context.getResources().getString(R.string.invitations_cell_not_received);
        }
        return stateMessage;
    }
}
