/*
 * Renders the registration field list, choosing a title row or a text-field row from each item's
 * sealed subtype. getItemViewType and onBindViewHolder branch on the same subtypes, so the holder
 * created for a position always matches the cast made when it is bound.
 */
package com.ixroro.ui.registration

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.registration.RegistrationFormFieldData
import com.ixroro.utils.extensions.inflate

/**
 * Lists the registration form: the intro title row and one text field per form field.
 */
class RegistrationFormAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until the first setData.
     */
    private var data: List<RegistrationFormFieldData> = emptyList()

    /**
     * Any item that is not title data counts as a text row. For example, [title, text, text] gives
     * the types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position] is RegistrationFormFieldData.RegistrationFormFieldTitleData) TYPE_TITLE else TYPE_TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_TITLE) RegistrationFormFieldTitle(parent.inflate(R.layout.registration_form_title_row))
        else RegistrationFormFieldText(parent.inflate(R.layout.registration_form_text_row))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the view type for this position was chosen from the same item's
        // subtype.
        when (val item = data[position]) {
            is RegistrationFormFieldData.RegistrationFormFieldTitleData -> (holder as RegistrationFormFieldTitle).bindData(item)
            is RegistrationFormFieldData.RegistrationFormFieldTextData -> (holder as RegistrationFormFieldText).bindData(item)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Always rebinds to the newest list: after validation it may hold new instances carrying errors.
     */
    fun setData(data: List<RegistrationFormFieldData>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * These values are used only inside this adapter to pick the row layout.
     */
    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_TEXT = 1
    }
}
