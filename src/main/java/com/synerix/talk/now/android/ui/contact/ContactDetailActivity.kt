/*
 * Shows one contact's name, avatar and phone numbers, and each number row offers call, message and
 * long-press actions. Intent extras choose the contact's source. It can be a live app or device
 * contact list observed by id, a one-time snapshot of both lists, or a bare caller number that
 * becomes a single-number contact. The inner adapter reads the numbers of the activity's current
 * contact on every bind, so the list is refreshed by replacing contact and setting a new adapter.
 */
package com.synerix.talk.now.android.ui.contact

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.bean.ContactEntity
import app.contact.ContactsAgent
import app.contactdetail.AppContactCallback
import app.contactdetail.CallContactListener
import app.contactdetail.ContactLongClickListener
import app.contactdetail.DeviceContactCallback
import app.contactdetail.MessageContactListener
import app.databinding.ImageTextBaseBinding
import app.databinding.RecyclerBaseBinding
import app.format.FormatUtils
import app.screen.ScreenActionListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.ContactAndSettingsCallback
import app.ui.listeners.DialogAndFinishCallback
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import view.setOnClick
class ContactDetailActivity : BaseActivity() {

    lateinit var binding: RecyclerBaseBinding

    private var hasLoaded = false

    /**
     * Starts as an empty entity; bindContact replaces it, while the caller-number path fills it in
     * place.
     */
    private var contact = ContactEntity()
    /**
     * Set only in the caller-number path, which makes isNewContact true unless that number is
     * empty.
     */
    var phoneNumber: String = ""

    override fun isAccountScreen(): Boolean = true

    /**
     * True for a number that is no saved contact (opened by caller number): editing it starts a
     * new contact.
     */
    val isNewContact: Boolean
        get() = phoneNumber.isNotEmpty()

    val contactBean: ContactEntity
        get() = contact

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_detail)
        setupEdgeToEdge(ScreenActionListener(this, 2), binding)
        binding.tvEdit.setOnClick(ContactAndSettingsCallback(this, 1))
        binding.imageView.setOnClick(DialogAndFinishCallback(this, 1))

        // The divider is added only when the drawable resolves; a null drawable leaves the list
        // without separators.
        val divider: Drawable? = ContextCompat.getDrawable(this, R.drawable.drawable_divider)
        if (divider != null) {
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).also { it.setDrawable(divider) }.let {
                binding.itemList.addItemDecoration(it)
            }
        }
        binding.itemList.setHasFixedSize(true)
        val contactType = intent.getStringExtra("contact_type")
        val contactId = intent.getLongExtra("contact_id", -1L)
        // contact_type picks the source. "app" and "device" each observe their LiveData list, so
        // the screen follows later updates. contact_id is -1 when the extra is missing.
        if (contactType == "app") {
            ContactsAgent.getAppContacts().observe(this, LiveDataCallbackObserver(AppContactCallback(this, contactId)))
        } else if (contactType == "device") {
            ContactsAgent.getDeviceContacts().observe(this, LiveDataCallbackObserver(DeviceContactCallback(this, contactId)))
        } else {
            // Any other type falls back to a one-time read of both lists' current values, app
            // contacts first. A list whose value is still null adds nothing, and when nothing
            // matches, bindContact finishes the screen.
            val id = intent.getLongExtra("contact_id", -1L)
            if (id > -1) {
                val list: ArrayList<ContactEntity> = arrayListOf()
                ContactsAgent.getAppContacts().value?.also { list.addAll(it) }
                ContactsAgent.getDeviceContacts().value?.also { list.addAll(it) }
                bindContact(list, id)
            } else {
                // Without a valid id the screen is built from the caller extras; if caller_number
                // is missing too, nothing is bound and the list stays empty.
                val callerName = intent.getStringExtra("caller_name")
                val callerNumber = intent.getStringExtra("caller_number")
                if (callerNumber != null) {
                    phoneNumber = callerNumber
                    val isSpam = intent.getBooleanExtra("spam_number", false)
                    // A spam flag overrides any caller name and hides editing; otherwise a null or
                    // empty caller name keeps the entity's default name.
                    if (isSpam) {
                        contact.name = getString(R.string.contacts_spam_number)
                        binding.tvEdit.visibility = View.GONE
                    } else if (!(callerName.isNullOrEmpty())) {
                        contact.name = callerName
                    }
                    contact.numbers.add(TNContactNumber(number = phoneNumber))
                    binding.titleText.text = contact.name
                    // In this mode the edit button is relabelled with the delete string, even when
                    // the spam branch has hidden it.
                    binding.tvEdit.text = getString(R.string.contacts_calls_delete)
                    binding.itemList.adapter = ContactAdapter()
                    hasLoaded = true
                }
            }
        }
    }

    fun bindContact(contacts: List<ContactEntity>?, id: Long) {
        // Takes the first entity whose id matches, so in the snapshot path an app contact wins
        // over a device contact with the same id. A null list or no match finishes the activity.
        val entity = contacts?.firstOrNull { it.id == id }
        if (entity == null) {
            finish()
            return
        }
        contact = entity
        // Only app contacts show the edit button; every other type hides it.
        binding.tvEdit.visibility = if (entity.contactType == "app") View.VISIBLE else View.GONE
        binding.itemList.adapter = ContactAdapter()
        binding.titleText.text = contact.name
        // The avatar drawable covers loading, load failure and a null photoUri.
        Glide.with(this)
            .load(contact.photoUri)
            .placeholder(R.drawable.ic_contacts_avatar)
            .error(R.drawable.ic_contacts_avatar)
            .fallback(R.drawable.ic_contacts_avatar)
            .into(binding.avatarView)
    }

    inner class ContactViewHolder(val binding: ImageTextBaseBinding): RecyclerView.ViewHolder(binding.root)

    inner class ContactAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every row uses the same binding, so onBindViewHolder can cast the holder without a
            // type check.
            val b = ImageTextBaseBinding.inflate(layoutInflater, parent, false)
            return ContactViewHolder(b)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ContactViewHolder
            val item = contact.numbers[position]
            // bind data
            val labelText: String = if (item.tag.isNullOrBlank()) {
                "Mobile"
            } else {
                item.tag.orEmpty()
            }
            holder.binding.secondText.text = labelText
            val number = FormatUtils.formatPhoneNumber(item.number)
            holder.binding.firstText.text = number
            // bind actions
            holder.binding.firstIcon.setOnClick(
                CallContactListener(this@ContactDetailActivity, item)
            )
            holder.binding.secondIcon.setOnClick(
                MessageContactListener(this@ContactDetailActivity, item)
            )
            holder.binding.root.setOnLongClickListener(ContactLongClickListener(this@ContactDetailActivity, item))
        }

        /**
         * Counts the numbers of whatever contact is current when the adapter is queried.
         */
        override fun getItemCount(): Int = contact.numbers.size

    }
}
