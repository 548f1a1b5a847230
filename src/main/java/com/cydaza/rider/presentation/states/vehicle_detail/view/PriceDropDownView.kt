/*
 * A compound view that shows a price breakdown as rows in a table, or an error group when there is
 * nothing to show. setPriceDown toggles those two views, removes any previous breakdown rows, then
 * adds one PriceBreakdownLineView per item. After the next global layout it calls refresh on each
 * of those rows.
 */
package com.cydaza.rider.presentation.states.vehicle_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.domain.pricing.InfoAlert
import app.ui.utils.runOnNextGlobalLayout as afterLayout
import app.productdetail.BreakdownUI
import com.cydaza.rider.presentation.states.vehicle_selector.view.PriceBreakdownLineView
import com.cydaza.rider.presentation.utils.ViewUtils

class PriceDropDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : ConstraintLayout(context, attrs, defAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_price_dropdown, this, true)
    }

    fun setPriceDown(
        priceDownList: List<BreakdownUI>?,
        infoAlertListener: (productId: String?, infoAlert: InfoAlert) -> Unit,
        showChangesDuringJourney: Boolean = false
    ) {
        // The table and the error group are exact opposites: a null or empty list shows only the
        // error, and a list with items shows only the table.
        ViewUtils.setVisible(
            findViewById<TableLayout>(ViewIds.breakdownContainer),
            priceDownList?.isNotEmpty() == true
        )
        ViewUtils.setVisible(
            findViewById<Group>(ViewIds.breakdownErrorView),
            priceDownList == null || priceDownList.isEmpty()
        )
        // Lines are appended. Existing breakdown lines are removed first, so repeated calls
        // replace the rows already present.
        findViewById<TableLayout>(ViewIds.breakdownContainer)?.let { container ->
            container.children.filter { it is PriceBreakdownLineView }.toList()
                .forEach { container.removeView(it) }
        }
        priceDownList?.forEach {
            context?.let { context ->
                val priceBreakdownLineView = PriceBreakdownLineView(context, null)
                // Every row gets the same alert listener and the same journey-changes flag.
                priceBreakdownLineView.setBreakdownLine(it, infoAlertListener, showChangesDuringJourney)
                findViewById<TableLayout>(ViewIds.breakdownContainer)!!.addView(priceBreakdownLineView)
            }
        }
        // Once the container is laid out, refresh every breakdown line in it
        findViewById<TableLayout>(ViewIds.breakdownContainer)!!.afterLayout {
            // Only PriceBreakdownLineView children are refreshed; other children of the table are
            // skipped by the filter.
            findViewById<TableLayout>(ViewIds.breakdownContainer)!!.children
                .filter { it is PriceBreakdownLineView }
                .forEach { (it as PriceBreakdownLineView).refresh() }
        }
    }
}
