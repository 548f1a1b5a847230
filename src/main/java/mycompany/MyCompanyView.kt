/*
 * Company screen view contract, adding nothing to StatefulView.
 */
package mycompany

import app.ui.base.StatefulView

interface MyCompanyView : StatefulView
