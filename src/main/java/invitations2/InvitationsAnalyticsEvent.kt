/*
 * Defines a closed set of invitation-screen analytics events, each a parameterless subclass that
 * hands a fixed event name to AnalyticsEvent. Because the class is sealed, when expressions over
 * these events can be exhaustive.
 */
package invitations2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class InvitationsAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {

    class InviteFriendsAnimationTapEvent : InvitationsAnalyticsEvent(
        name = "app-invite_friends_animation_tap"
    )

    class InviteFriendsTapEvent : InvitationsAnalyticsEvent(
        name = "app-invite_friends_tap"
    )

    class InviteFriendsViewEvent : InvitationsAnalyticsEvent(
        name = "app-invite_friends_view"
    )

    class InviteFriendsListViewEvent : InvitationsAnalyticsEvent(
        name = "app-invite_friends_list_view"
    )

}
