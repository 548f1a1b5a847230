package ratingfeedback

/** A rating reason that opens a list of options, as the rating screens name it. */
typealias RatingDropdownElement = RatingDropdownElementUI
