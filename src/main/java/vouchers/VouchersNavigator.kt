/*
 * Switches the activity's container between the voucher list and add-code fragments, using the
 * activity's support FragmentManager, and can also close the activity. The list replaces the
 * container without a back-stack entry. The add screen is pushed onto the back stack, so goBack
 * can pop it.
 */
package vouchers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.imageloader.popBackStackOrInvoke
import com.cydaza.rider.R
import vouchers.add.VouchersAddFragment
import vouchers2.VouchersListFragment

open class VouchersNavigator(private val activity: AppCompatActivity) {

    fun openVouchersList() {
        fragmentManager.beginTransaction()
            .replace(R.id.container, VouchersListFragment())
            .commit()
    }

    fun openAddVouchers() {
        fragmentManager.beginTransaction()
            .replace(R.id.container, VouchersAddFragment())
            .addToBackStack("javaClass")
            .commit()
    }

    fun goBack() {
        fragmentManager.popBackStackOrInvoke(R.id.container)
    }

    fun close() {
        activity.finish()
    }


    val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager
}
