package menu

/**
 * What a menu item's badge tells about: new messages, payment method states, journey states,
 * updates or a changed subtitle.
 */
interface BadgeEvent
