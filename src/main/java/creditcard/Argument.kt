package creditcard

/**
 * The tokenized card that JalrevikApi passes between its two steps.
 */
typealias Argument = JalrevikCreditCard
