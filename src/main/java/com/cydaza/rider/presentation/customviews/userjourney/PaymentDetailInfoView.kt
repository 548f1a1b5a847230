/*
 * Shows one payment method: init inflates the layout into this view, and bindTo copies the title
 * and subtitle into text views and passes the icon to the loadImage helper.
 */
package com.cydaza.rider.presentation.customviews.userjourney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaza.rider.R
import com.cydaza.rider.domain.miverio.PaymentDetailInfo
import com.cydaza.rider.presentation.utils.loadImage
import kotlinx.android.synthetic.main.payment_detail_info_view.view.*

class PaymentDetailInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.payment_detail_info_view, this, true)
    }

    // Every call overwrites all three fields, so the same view can be rebound to another payment
    // method.
    fun bindTo(paymentMethod: PaymentDetailInfo) {
        paymentTitle.text = paymentMethod.title
        paymentSubtitle.text = paymentMethod.subtitle
        paymentIcon.loadImage(paymentMethod.icon)
    }
}
