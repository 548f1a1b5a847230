/*
 * Marker interface that adds no members to StatefulView.
 */
package app.permissions

import app.ui.base.StatefulView

interface Screen : StatefulView
