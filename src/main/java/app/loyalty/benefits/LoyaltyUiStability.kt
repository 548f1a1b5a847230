/*
 * Declares a class with no members.
 */
package app.loyalty.benefits

class LoyaltyUiStability
