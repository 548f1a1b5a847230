/*
 * Screen state: the title and subtitle string resources, plus the rows, which are empty by
 * default.
 */
package companyhome

import com.cydaza.rider.R

data class MyCompanyHomeState(
    val title: Int = R.string.admin_title,
    val subtitle: Int = R.string.admin_subtitle,
    val items: List<MyCompanyHomeItem> = emptyList()
)
