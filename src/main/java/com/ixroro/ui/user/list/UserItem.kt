/*
 * RecyclerView holder for a user row. bindData runs the bound Person through five setup steps in
 * turn: avatar or initials, name, a position/company line, an exhibitor booth line and click
 * forwarding. Each optional view is set to VISIBLE or GONE on every bind, so a recycled holder
 * keeps nothing from the previous person.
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
import com.ixroro.models.user.UserType
import com.ixroro.ui.widget.CircleOutlineProvider
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.getInitials
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks

import io.reactivex.disposables.CompositeDisposable

class UserItem(
    private val disposables: CompositeDisposable,
    private val clickAction: ((Person) -> Unit)? = null,
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: UserListItemData.UserItemData) {
        with(data.person) {
            setUpAvatar(this)
            setUpName(name)
            setUpDetails(this)
            setUpBooth(this)
            setUpClicks(this)
        }
    }

    /**
     * Uses the same avatar logic as AttendeeItem. A non-blank URL loads through Glide and hides
     * the initials. Otherwise the pending load is cleared, the image is removed and the initials
     * are shown on light gray.
     */
    private fun setUpAvatar(person: Person) = with(person) {
        with(itemView) {
            val imageAvatar = findViewById<ImageView>(R.id.image_avatar)
            val textInitials = findViewById<TextView>(R.id.text_initials)
            imageAvatar.outlineProvider = CircleOutlineProvider()
            imageAvatar.clipToOutline = true
            if (avatarUrl.isNotBlank()) {
                textInitials.visibility = View.GONE
                Glide.with(itemView.context).load(avatarUrl).into(imageAvatar)
            } else {
                textInitials.visibility = View.VISIBLE
                textInitials.text = name.getInitials()
                Glide.with(itemView.context).clear(imageAvatar)
                imageAvatar.setImageDrawable(null)
                imageAvatar.setBackgroundColor(context.getColorCompat(R.color.light_gray))
            }
        }
    }

    private fun setUpName(name: String) {
        itemView.findViewById<TextView>(R.id.text_name).text = name
    }

    private fun setUpDetails(person: Person) {
        with(itemView) {
            val textDetails = findViewById<TextView>(R.id.text_details)
            // The view is reset to VISIBLE first because a previous bind may have hidden it; only
            // the else branch hides it again.
            textDetails.visibility = View.VISIBLE
            // For example, position "CTO" with company "Acme" gives "CTO, Acme". Company "Acme"
            // alone gives "Acme", and position "CTO" alone gives "CTO". If both are blank, the
            // line is hidden.
            when {
                person.position.isNotBlank() && person.company.isNotBlank() -> {
                    textDetails.text = String.format("%s, %s", person.position, person.company)
                }
                person.position.isNotBlank() || person.company.isNotBlank() -> {
                    textDetails.text = if (person.company.isNotBlank()) {
                        person.company
                    } else {
                        person.position
                    }
                }
                else -> {
                    textDetails.visibility = View.GONE
                }
            }
        }
    }

    private fun setUpBooth(person: Person) {
        // Collects every role the person holds across all sessions
        val roles = person.roles.map { it.roles }
        // The set removes duplicates, so a role that appears in two entries of person.roles is
        // kept once; only membership is checked below.
        val finalRoles = mutableSetOf<Any?>()
        roles.forEach { list ->
            finalRoles.addAll(list)
        }

        with(itemView) {
            val textBooth = findViewById<TextView>(R.id.text_booth)
            // The booth line needs both the Exhibitor role and a non-blank booth. An exhibitor
            // without a booth, or a booth without the role, hides it.
            if (finalRoles.contains(UserType.Exhibitor.role) && person.booth.isNotBlank()) {
                textBooth.text = String.format("Booth: %s", person.booth)
                textBooth.visibility = View.VISIBLE
            } else {
                textBooth.visibility = View.GONE
            }
        }
    }

    private fun setUpClicks(person: Person) {
        with(itemView) {
            val userContainer = findViewById<ConstraintLayout>(R.id.user_container)
            // Clickable and enabled are set on every bind, whatever state the view had before.
            userContainer.isClickable = true
            userContainer.isEnabled = true
            // The subscription joins the caller-owned CompositeDisposable and calls clickAction,
            // if set, with the person passed to this call.
            disposables.plus(
                userContainer.throttleClicks()
                    .subscribe {
                        clickAction?.invoke(person)
                    }
            )
        }
    }

}
