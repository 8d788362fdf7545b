/*
 * Applies list results and a back action to screens, with kind choosing the branch and the casts
 * of target and arg. Kind 0 shows a list of numbers in a selector header. Kind 1 turns contact
 * records into a contacts tab list. Kind 2 fills a numbers bottom sheet. Any other kind triggers a
 * back press. Kinds 1 and 2 store the rebuilt list on the fragment before checking the current
 * tab, so the data is kept even when that tab is not shown.
 */
package app.ui.listeners

import com.bumptech.glide.Glide
import com.hbb20.CCPCountry
import android.graphics.drawable.Drawable
import android.view.View
import app.bean.ContactEntity
import app.calls.history.ContactListFragment
import app.calls.history.NumberBottomSheet
import androidx.core.content.ContextCompat
import app.contacts.ContactWrapper
import app.contacts.TNContact
import app.contacts.TNNumber
import app.format.FormatUtils
import app.history.NumberWrapper
import app.home.controller.NumberDropDownAdapter
import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import view.setOnClick
class ListCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The suppression covers the casts of arg to generic lists, whose element types are not
     * checked at runtime, so a wrong element type fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val contacts = arg as List<TNNumber>
                val activity = target as NumberTestActivity
                // A copy is taken so the adapter and the spinner listener hold a list that later
                // changes to the source cannot reach.
                val items = contacts.toList()
                if (items.isEmpty()) {
                    activity.binding.llSelectedNum.visibility = View.GONE
                } else {
                    activity.binding.llSelectedNum.visibility = View.VISIBLE
                    // With one number there is nothing to choose, so the drop-down icon, click
                    // handler and spinner adapter are all cleared; with two or more, they are set
                    // up over the same items.
                    if (items.size == 1) {
                        activity.binding.thirdLabel.setCompoundDrawables(null, null, null, null)
                        activity.binding.llSelectedNum.setOnClickListener(null)
                        activity.binding.sortSpinner.adapter = null
                    } else {
                        val dropDownIcon: Drawable? = ContextCompat.getDrawable(
                            activity,
                            com.synerix.talk.now.android.R.drawable.ic_drop_down
                        )
                        activity.binding.thirdLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            dropDownIcon,
                            null
                        )
                        activity.binding.llSelectedNum.setOnClick(PlanToggleHandler(activity, 0))
                        activity.binding.sortSpinner.adapter = NumberDropDownAdapter(activity, items)
                        activity.binding.sortSpinner.onItemSelectedListener =
                            SelectedItemSpinnerListener(items)
                    }
                    // The header shows the first number of the list.
                    val firstNumber: TNNumber = items.first()
                    activity.binding.thirdLabel.text = FormatUtils.formatPhoneNumber(firstNumber.number)
                    // An expired number is dimmed to 0.7 alpha, and the else branch restores full
                    // alpha because the views keep their alpha across calls.
                    when (firstNumber.isExpired()) {
                        true -> {
                            activity.binding.rightIcon.alpha = 0.7f
                            activity.binding.thirdLabel.alpha = 0.7f
                        }
                        else -> {
                            activity.binding.rightIcon.alpha = 1f
                            activity.binding.thirdLabel.alpha = 1f
                        }
                    }
                    // Flag of the number's country, US when the country is blank
                    Glide.with(activity).load(
                        CCPCountry().apply {
                            this.nameCode = if (firstNumber.country.isBlank()) "US" else firstNumber.country
                        }.flagID
                    )
                        .placeholder(
                            com.synerix.talk.now.android.R.drawable.icon_flag_loading
                        )
                        .error(
                            com.synerix.talk.now.android.R.drawable.icon_flag_loading
                        )
                        .fallback(
                            com.synerix.talk.now.android.R.drawable.icon_flag_loading
                        )
                        .into(
                            activity.binding.rightIcon
                        )
                    // This runs only after the header is updated; with an empty list it is not
                    // called.
                    activity.refreshTestState()
                }
            }
            1 -> {
                val appContactsEntity = arg as List<ContactEntity>?
                val fragment = target as ContactListFragment
                // A null list leaves the previous appContacts unchanged.
                if (appContactsEntity != null) {
                    // The list is replaced with a new one rather than cleared, so a list already
                    // submitted to the adapter is not changed in place.
                    fragment.appContacts = mutableListOf()
                    for (contactEntity in appContactsEntity) {
                        val numbers = contactEntity.numbers.toList()
                        val name = contactEntity.name
                        // Only entries with a non-blank name and at least one number are kept. For
                        // example, entries A with two numbers, B with a blank name and C with no
                        // numbers give A wrapped with type 12, followed by the trailing entry.
                        if (!name.isNullOrBlank() && !name.isBlank() && numbers.isNotEmpty()) {
                            fragment.appContacts.add(
                                ContactWrapper(
                                    TNContact(
                                        contactEntity
                                    ),
                                    contactEntity,
                                    12
                                )
                            )
                        }
                    }
                    if (fragment.appContacts.isNotEmpty()) {
                        // The trailing type 7 entry, which has no contact, is appended only when
                        // at least one contact was added.
                        fragment.appContacts.add(ContactWrapper(null, null, 7))
                    }
                    // On any other tab, the rebuilt list is kept but not shown.
                    if (fragment.currentTab == "app") {
                        fragment.getAdapter().submitList(fragment.appContacts)
                        fragment.binding.llNoContact.visibility = when {
                            fragment.appContacts.isEmpty() -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                }
            }
            2 -> {
                val allNumberList = arg as List<TNNumber>
                // Each number is wrapped with its own selected flag, and the result is stored on
                // the sheet before the tab check.
                allNumberList.map { NumberWrapper(it, it.selected, 0, 0, 58) }
                    .toCollection(ArrayList())
                    .also {
                        (target as NumberBottomSheet).items = it
                    }
                val fragment = target as NumberBottomSheet
                if (fragment.selectedTab == "Call Text") {
                    // The action stays visible while fewer than three numbers are active
                    fragment.binding.tvAction.visibility = when {
                        // For example, five numbers with two active leave the action visible,
                        // while three active numbers hide it.
                        allNumberList.count { !it.isExpired() } < 3 -> View.VISIBLE
                        else -> View.GONE
                    }
                    // A snapshot copy is submitted, so later changes to items do not alter the
                    // list the adapter holds.
                    fragment.getAdapter().submitList(fragment.items.toList())
                    fragment.binding.llEmptyNumber.visibility = when {
                        fragment.items.isEmpty() -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }
            else -> {
                val view = arg as View
                val activity = target as LaunchIapActivityV1
                // The press is routed through the dispatcher so any registered back callbacks
                // handle it before the default back behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
        return Unit
    }
}
