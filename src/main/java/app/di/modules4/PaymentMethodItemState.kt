/*
 * Describes how one payment method row looks and reacts, as a fixed set of flags for each of six
 * variants. Each subclass sets most flags through the base constructor and carries only isLoading,
 * plus the one flag that differs between instances. Default and Editable recompute some values in
 * getters, so those values follow the current field values on every read. Skeleton and Loading are
 * singletons that are always loading and opaque.
 */
package app.di.modules4

import app.di.modules4.PaymentMethodItemState.PaymentMethodBackground.OPAQUE
import app.di.modules4.PaymentMethodItemState.PaymentMethodBackground.TRANSPARENT

sealed class PaymentMethodItemState(
    val selectedBoxVisible: Boolean = false,
    val progressVisible: Boolean = false,
    open val deleteButtonEnabled: Boolean = false,
    val viewSelected: Boolean = false,
    open val viewClickable: Boolean = false,
    open var isLoading: Boolean,
) {

    enum class PaymentMethodBackground {
        TRANSPARENT,
        OPAQUE
    }

    /**
     * Computed once, when the base constructor runs, so later assignments to isLoading leave it
     * unchanged. Subclasses that need a value that follows the fields override it with a getter.
     */
    open val background: PaymentMethodBackground =
        if (isLoading) TRANSPARENT else OPAQUE


    data class Default(
        override var isLoading: Boolean
    ) : PaymentMethodItemState(
        selectedBoxVisible = true,
        progressVisible = false,
        deleteButtonEnabled = false,
        viewSelected = false,
        viewClickable = false,
        isLoading = isLoading
    ) {
        /**
         * The getter reads the mutable isLoading on each access, so setting isLoading = true on an
         * existing Default makes it unclickable without building a new instance.
         */
        override val viewClickable: Boolean
            get() = !isLoading
    }

    data class Expired(
        override var isLoading: Boolean
    ) : PaymentMethodItemState(
        selectedBoxVisible = false,
        progressVisible = false,
        deleteButtonEnabled = false,
        viewSelected = false,
        viewClickable = false,
        isLoading = isLoading
    )

    /**
     * The viewClickable property declared here overrides the false passed to the base, so every
     * read returns the constructor argument.
     */
    data class Selected(
        override var isLoading: Boolean,
        override val viewClickable: Boolean
    ) : PaymentMethodItemState(
        selectedBoxVisible = true,
        progressVisible = false,
        deleteButtonEnabled = false,
        viewSelected = true,
        viewClickable = false,
        isLoading = isLoading
    )

    data class Editable(
        override var isLoading: Boolean,
        override val deleteButtonEnabled: Boolean
    ) : PaymentMethodItemState(
        selectedBoxVisible = false,
        progressVisible = false,
        deleteButtonEnabled = deleteButtonEnabled,
        viewSelected = false,
        viewClickable = false,
        isLoading = isLoading
    ) {
        /**
         * Depends only on deleteButtonEnabled, never on isLoading: Editable(false,
         * deleteButtonEnabled = false) gives TRANSPARENT and Editable(false, true) gives OPAQUE.
         */
        override val background: PaymentMethodBackground
            get() = if (!this.deleteButtonEnabled) TRANSPARENT else OPAQUE

    }

    /**
     * Skeleton and Loading have identical flags and differ only by identity, so callers can tell
     * them apart in a when check.
     */
    object Skeleton : PaymentMethodItemState(
        selectedBoxVisible = false,
        progressVisible = true,
        deleteButtonEnabled = false,
        viewSelected = false,
        viewClickable = false,
        isLoading = true
    ) {
        override val background = OPAQUE
    }

    object Loading : PaymentMethodItemState(
        selectedBoxVisible = false,
        progressVisible = true,
        deleteButtonEnabled = false,
        viewSelected = false,
        viewClickable = false,
        isLoading = true
    ) {
        override val background = OPAQUE
    }
}
