/*
 * Runs every registered field validator against one card and folds the results into an Either,
 * right(true) on success or left with the errors.
 */
package app.payment.card

import either.Either

class CardValidator(val fieldValidators: List<FieldValidator>) {
    fun validate(card: CreditCardForValidator): Either<List<CardValidationError>, Boolean> {
        // distinct drops repeats, so two validators both reporting WRONG_NUMBER give one entry, in
        // validator order.
        val errors = fieldValidators.mapNotNull { it.validate(card) }.distinct()

        return if (errors.isEmpty()) Either.right(true) else Either.left(errors)
    }

    fun validateField(
        field: CreditCardField,
        card: CreditCardForValidator
    ): Either<CardValidationError, Boolean> {
        val errors = fieldValidators
            .filter { it.field == field }
            .mapNotNull { validator -> validator.validate(card) }
            .distinct()

        // Expects at most one distinct error per field, because single() throws when there are
        // more.
        return if (errors.isEmpty()) Either.right(true) else Either.left(errors.single())
    }
}
