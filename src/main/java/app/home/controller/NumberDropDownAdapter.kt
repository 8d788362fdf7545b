/*
 * Binds TNNumber items to spinner rows: the formatted number, a country flag loaded by Glide, a
 * check image for the selected item and a dimmed row for expired numbers. getDropDownView reuses
 * getView, so the closed spinner and its open list draw rows the same way.
 */
package app.home.controller

import com.hbb20.CCPCountry
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.contacts.TNNumber
import app.format.FormatUtils
import com.synerix.talk.now.android.R
import app.databinding.ImageTextRowBinding
import com.bumptech.glide.Glide

class NumberDropDownAdapter(
    private val context: Context,
    private val items: List<TNNumber>
) : BaseAdapter() {
override fun getCount(): Int {
    return items.size
}
override fun getItem(i: Int): Any {
    return items[i]
}
override fun getItemId(i: Int): Long {
    return i.toLong()
}
override fun getView(i: Int, view: View?, group: ViewGroup?): View {
    val binding: ImageTextRowBinding
    if (view == null) {
        binding = DataBindingUtil.inflate<ImageTextRowBinding>(
            LayoutInflater.from(context),
            R.layout.layout_drop_down_number_item,
            group,
            false,
            null
        )
        // The binding is kept in the root's tag so a recycled row skips inflation; the else branch
        // expects every row view to come from this adapter.
        binding.root.tag = binding
    } else {
        binding = view.tag as ImageTextRowBinding
    }
    val item = items[i]
    val str = FormatUtils.formatPhoneNumber(item.number)
    binding.label.text = str
    binding.label.isSelected = item.selected
    // INVISIBLE keeps the image's space, so labels stay aligned whether or not the row is
    // selected.
    binding.rightImage.visibility = if (!item.selected) View.INVISIBLE else View.VISIBLE
    val requestManager = Glide.with(context)
    val country = CCPCountry()
    val countryCode = item.country
    // A blank country code falls back to "US" before the flag is looked up.
    country.nameCode = if (countryCode.isBlank()) "US" else countryCode
    // Transparent placeholder, error and fallback images mean a slow, failed or missing flag shows
    // nothing.
    requestManager.load(country.flagID)
        .placeholder(R.drawable.ic_transparent)
        .error(R.drawable.ic_transparent)
        .fallback(R.drawable.ic_transparent)
        .into(binding.leftImage)
    binding.root.alpha = if (item.isExpired) 0.7f else 1.0f
    return binding.root
}
override fun getDropDownView(i: Int, view: View?, group: ViewGroup?): View {
    return getView(i, view, group)
}
}
