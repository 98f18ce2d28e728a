/*
 * RecyclerView holder for one attendee row. On each bind it shows the person's avatar, or their
 * initials over a light gray background when there is no avatar URL. It also forwards taps on the
 * container, as emitted by throttleClicks(), to the optional clickAction with that person.
 */
package com.ixroro.ui.user.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixroro.R
import com.ixroro.models.user.Person
import com.ixroro.ui.widget.CircleOutlineProvider
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.getInitials
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks

import io.reactivex.disposables.CompositeDisposable

class AttendeeItem(
    private val clickAction: ((Person) -> Unit)? = null,
    private val disposables: CompositeDisposable,
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: UserListItemData.AttendeeItemData) {
        with(data.person) {
            with(itemView) {
                val imageAvatar = findViewById<ImageView>(R.id.image_avatar)
                val textInitials = findViewById<TextView>(R.id.text_initials)
                imageAvatar.outlineProvider = CircleOutlineProvider()
                imageAvatar.clipToOutline = true
                // A URL that is empty or only whitespace takes the initials branch.
                if (avatarUrl.isNotBlank()) {
                    textInitials.visibility = View.GONE
                    Glide.with(itemView.context).load(avatarUrl).into(imageAvatar)
                } else {
                    textInitials.visibility = View.VISIBLE
                    textInitials.text = name.getInitials()
                    // Clearing the Glide request cancels any load started by an earlier bind of
                    // this recycled holder, so an old image cannot land over the initials later.
                    Glide.with(itemView.context).clear(imageAvatar)
                    imageAvatar.setImageDrawable(null)
                    imageAvatar.setBackgroundColor(context.getColorCompat(R.color.light_gray))
                }

                val attendeeContainer = findViewById<ConstraintLayout>(R.id.attendee_container)
                // The subscription is added to the caller's CompositeDisposable, which decides
                // when it is disposed. When clickAction is null, clicks are consumed and nothing
                // happens.
                disposables.plus(attendeeContainer.throttleClicks().subscribe {
                    clickAction?.invoke(data.person)
                })
            }
        }
    }
}
