/*
 * Binds one directory row by setting its label, picking an icon from the row's user type, and
 * sending throttled taps on the row container to the optional click action. Click subscriptions go
 * into the CompositeDisposable passed in by DirectoryItemsAdapter, so they live as long as the
 * adapter's collection and not the row.
 */
package com.ixroro.ui.directory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.user.UserType
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.directory_row.view.*

class DirectoryItem(private val disposables: CompositeDisposable,
                    private val clickAction: ((data: DirectoryViewModel.DirectoryItemData) -> Unit)?,
                    rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: DirectoryViewModel.DirectoryItemData) {
        setUpName(data)
        setUpImage(data)
        observeClicks(data)
    }

    private fun setUpName(data: DirectoryViewModel.DirectoryItemData) {
        itemView.item_name.text = data.nameText
    }

    private fun setUpImage(data: DirectoryViewModel.DirectoryItemData) {
        // Speaker, Sponsor and Attendee have their own icons, and any other UserType falls back to
        // ic_other.
        val imageResource = when(data.userType) {
            UserType.Speaker -> R.drawable.ic_speakers
            UserType.Sponsor -> R.drawable.ic_sponsors
            UserType.Attendee -> R.drawable.ic_attendees
            else -> R.drawable.ic_other
        }
        itemView.directory_image.setImageResource(imageResource)
    }

    private fun observeClicks(data: DirectoryViewModel.DirectoryItemData) {
        disposables + itemView.container.throttleClicks()
                .subscribe {
                    clickAction?.invoke(data)
                }
    }

}
