/*
 * Wraps an optional session, a map position and a color as an item for the maps clustering
 * library; only the position is exposed, and the title and snippet are always null.
 */
package com.ixroro.ui.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.ixroro.models.session.Session

data class VenueClusterItem(
  val session: Session?,
  private val latLng: LatLng,
  val color: Int
) : ClusterItem {

  override fun getPosition(): LatLng {
    return latLng
  }

  override fun getTitle(): String? {
    return null
  }

  override fun getSnippet(): String? {
    return null
  }
}
