/*
 * Marks work profile views as StatefulView without adding members of its own.
 */
package app.workprofile.injector

import app.ui.base.StatefulView

interface WorkProfileScope : StatefulView
