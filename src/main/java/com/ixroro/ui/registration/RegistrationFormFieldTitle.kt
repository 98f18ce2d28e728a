/*
 * Binds a registration form title row, putting the title text into its text view.
 */
package com.ixroro.ui.registration

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixroro.R
import com.ixroro.models.registration.RegistrationFormFieldData

class RegistrationFormFieldTitle(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data : RegistrationFormFieldData.RegistrationFormFieldTitleData) {
        itemView.findViewById<TextView>(R.id.text_registration_form_title).apply{
            text = data.text
            // GONE rather than INVISIBLE, so a blank title such as "  " takes no space in the
            // list.
            visibility = if(data.text.isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}
