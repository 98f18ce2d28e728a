/*
 * Draws each single venue item on the map as a marker whose icon is a vector drawable tinted with
 * that item's color. Cluster bubbles are left to the default renderer. Each time an item is drawn,
 * its icon is turned into a fresh bitmap.
 */
package com.ixroro.ui.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.ixroro.R

class CustomClusterRenderer(
    val context: Context,
    val map: GoogleMap,
    clusterManager: ClusterManager<VenueClusterItem>
) : DefaultClusterRenderer<VenueClusterItem>(context, map, clusterManager) {

    /**
     * The default renderer calls this before it adds each single item's marker. A new bitmap is
     * built on every call, because nothing here caches one per color.
     */
    override fun onBeforeClusterItemRendered(item: VenueClusterItem, markerOptions: MarkerOptions) {
        markerOptions.icon(vectorToBitmap(R.drawable.ic_map_marker_24dp, item.color))
    }

    /**
     * Sizes the bitmap to the drawable's intrinsic width and height, tints the drawable, draws it
     * into the bitmap, then wraps the result for the map.
     */
    private fun vectorToBitmap(@DrawableRes id: Int, @ColorInt color: Int): BitmapDescriptor {
        val vectorDrawable = ResourcesCompat.getDrawable(context.resources, id, null)
        // The !! throws if the resource cannot be loaded. ARGB_8888 keeps an alpha channel, so the
        // area around the marker shape stays transparent.
        val bitmap = Bitmap.createBitmap(vectorDrawable!!.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without these bounds a new drawable has empty bounds and would draw nothing onto the
        // canvas.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        // The tint has to be set before draw, so that the item's color ends up in the bitmap.
        DrawableCompat.setTint(vectorDrawable, color)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
