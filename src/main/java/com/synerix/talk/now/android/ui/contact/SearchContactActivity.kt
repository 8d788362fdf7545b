/*
 * Searches the app contacts and device contacts held in ContactsAgent live data and lists matches
 * with the matched text coloured. A digit-only query is matched against the digits of each
 * contact's numbers; any other query is matched case-insensitively against names. isSearchReady
 * gates automatic re-searching: contact list updates and onResume rerun the current query only
 * while it is true, search resets it to false, and only the contactsLoaded setter sets it true.
 * Results go to a ListAdapter, which diffs each new list against the previous one with
 * SearchContactWrapper.DIFF_CALLBACK.
 */
package com.synerix.talk.now.android.ui.contact

import androidx.databinding.DataBindingUtil
import app.contact.ContactsAgent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BaseActivity
import app.bean.ContactEntity
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import contact.OpenContactDetailListener
import contact.SearchFocusListener
import contact.SearchScrollListener
import contact.SearchTextWatcher
import app.contacts.SearchContactWrapper
import app.contacts.TNContact
import app.databinding.ItemAvatarBinding
import app.databinding.SearchBarBinding
import view.setOnClick
import app.format.extractDigits
class SearchContactActivity : BaseActivity() {
    companion object {
        const val REQUEST_NONE: Int = 0x0;
    }

    lateinit var binding: SearchBarBinding
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter()
    }

    /**
     * False until set through contactsLoaded; each search clears it again, so automatic reruns
     * happen at most once per time it is set.
     */
    private var isSearchReady: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SearchBarBinding>(this, R.layout.activity_search_contact)
        setupEdgeToEdge({ }, binding)
        binding.ivMenu.setOnClick { }


        binding.listView.setHasFixedSize(true)
        binding.listView.adapter = adapter
        binding.listView.addOnScrollListener(SearchScrollListener(this))
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.etSearch.viewTreeObserver.addOnGlobalLayoutListener(SearchFocusListener(this))
        // A null device list is ignored; otherwise both observers rerun whatever text is currently
        // in the search field.
        ContactsAgent.deviceContacts.observe(this) { list ->
            if (list != null) {
                if (isSearchReady) search(binding.etSearch.text.toString())
            }
        }
        ContactsAgent.appContacts.observe(this) {
            if (isSearchReady) {
                search(binding.etSearch.text.toString())
            }
        }
    }

    /**
     * Reruns the current query when the screen comes back, again only while isSearchReady is true.
     */
    override fun onResume() {
        super.onResume()
        if (isSearchReady) {
            search(binding.etSearch.text.toString())
        }
    }

    override fun isAccountScreen(): Boolean = true

    fun search(input: String) {
        // Cleared first, so a later observer callback or onResume does nothing until
        // contactsLoaded is set true again.
        isSearchReady = false
        val search = input.trim()
        // A query that is blank after trimming, such as "   ", clears the results.
        if (search.isBlank()) {
            adapter.submitList(emptyList())
            return
        }
        // Digit-only queries match phone numbers, other queries match names
        if (TextUtils.isDigitsOnly(search)) {
            // Example: "555" takes this branch, while "+1555" goes to the name search because '+'
            // is not a digit.
            val filterList = ArrayList<SearchContactWrapper>()
            val allList = ArrayList<ContactEntity>()
            // App contacts are added before device contacts, so they appear first; a contact
            // present in both lists is listed twice.
            val appList: List<ContactEntity>? = ContactsAgent.appContacts.value
            appList?.let { allList.addAll(it) }

            val localList: List<ContactEntity>? = ContactsAgent.deviceContacts.value
            localList?.let { allList.addAll(it) }

            allList.forEach {
                // Only the first number whose extracted digits contain the query is used, and the
                // extracted form is what gets displayed.
                val item = it.numbers.firstOrNull { number: TNContactNumber ->
                    number.number.extractDigits().contains(search)
                }?.number?.extractDigits()

                if (item != null) {
                    // Example: extracted digits "15551234" with query "555" give index 1, so the
                    // colour span covers indices 1 to 4.
                    val startIndex: Int = item.indexOf(search, ignoreCase = true)
                    if (startIndex != -1) {
                        val numSpan = SpannableString(
                            item
                        )
                        numSpan.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this,
                                    R.color.dm_color_primary_btn_blk
                                )
                            ), startIndex, startIndex + search.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val tnContact = TNContact(it)
                        // The number branch passes the plain name and the coloured number.
                        val wrapper = SearchContactWrapper(
                            tnContact,
                            contactBean = it,
                            contactNameSpan = it.name,
                            contactNumSpan = numSpan
                        )
                        filterList.add(wrapper)
                    }
                }

            }
            adapter.submitList(filterList)
            return
        }
        val filterList = ArrayList<SearchContactWrapper>()
        val allList = ArrayList<ContactEntity>()
        val appList: List<ContactEntity>? = ContactsAgent.appContacts.value
        appList?.let { allList.addAll(it) }
        val localList: List<ContactEntity>? = ContactsAgent.deviceContacts.value
        localList?.let { allList.addAll(it) }


        allList.forEach {
            // A null name becomes "", which never contains a non-blank query. Example: "Annabel"
            // with query "NAB" gives index 2 and a span from 2 to 5.
            val name = it.name ?: ""
            val startIndex = name.indexOf(search, ignoreCase = true)
            if (startIndex != -1) {
                val nameSpan = SpannableString(name)
                nameSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.dm_color_primary_btn_blk
                        )
                    ), startIndex, startIndex + search.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val tnContact = TNContact(it)
                // No number span is passed, so the bound row hides the number view.
                val wrapper =
                    SearchContactWrapper(tnContact, contactBean = it, contactNameSpan = nameSpan, )
                filterList.add(wrapper)
            }
        }
        adapter.submitList(filterList)
    }

    inner class SearchResultAdapter :
        ListAdapter<SearchContactWrapper, RecyclerView.ViewHolder>(SearchContactWrapper.DIFF_CALLBACK) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only SearchResultViewHolder is ever created, so the type check simply narrows the
            // holder for binding.
            if (holder is SearchResultViewHolder) {
                val item = getItem(position)
                // A row is bound only when the wrapper carries a contact.
                item.contact?.let {
                    item.contactNumSpan.let { numberSpan ->
                        item.contactNameSpan.let { nameSpan ->
                            holder.binding.apply {
                                // Only results from a number search carry a non-blank number span,
                                // so name-search rows hide the number view.
                                if (!numberSpan.isNullOrBlank()) {
                                    tvContactNumber.visibility = View.VISIBLE
                                    nameText.text = nameSpan
                                    tvContactNumber.text = numberSpan
                                } else {
                                    tvContactNumber.visibility = View.GONE
                                    nameText.text = nameSpan
                                }
                                // The same placeholder icon is used while loading, on error and
                                // when the photo URI is null.
                                Glide.with(this@SearchContactActivity)
                                    .load(it.contactPhotoUri)
                                    .placeholder(R.drawable.ic_user_placeholder_40)
                                    .error(R.drawable.ic_user_placeholder_40)
                                    .fallback(R.drawable.ic_user_placeholder_40).into(avatar)
                                // Tapping the row hands the activity and this contact to
                                // OpenContactDetailListener.
                                clContactContent.setOnClick(OpenContactDetailListener(this@SearchContactActivity, it))
                            }
                        }
                    }

                }
            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemAvatarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchResultViewHolder(binding)
        }

        inner class SearchResultViewHolder(val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Public access to isSearchReady; setting it true allows the next contact update or resume to
     * rerun the current query.
     */
    var contactsLoaded: Boolean
        get() = isSearchReady
        set(value) {
            isSearchReady = value
        }
}
