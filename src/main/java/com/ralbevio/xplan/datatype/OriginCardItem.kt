/*
 * One clickable card entry: its title, its icon and the action ItemsCardWidget runs on a click.
 */
package com.ralbevio.xplan.datatype

import androidx.compose.ui.graphics.vector.ImageVector

data class OriginCardItem(val title: String, val icon: ImageVector, val onClick: () -> Unit)
