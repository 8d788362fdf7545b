/*
 * Runs a screen for creating or editing one contact, whose working copy is the single contactBean
 * object. onCreate fills that object once: from saved state if present, otherwise from a
 * contact_bean extra (edit mode), otherwise from optional contact_number and contact_name extras
 * (new contact). Both onSaveInstanceState overloads write the same three keys, so a recreated
 * activity restores the edit in progress. The header shows the name and photo, the number list
 * reads contactBean.numbers directly, and taps open name or number dialog fragments.
 * updateDoneButton shows captionText only once a name and at least one number exist.
 */
package com.synerix.talk.now.android.ui.contact

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.listeners.BaseActivity
import app.bean.ContactEntity
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import contact.ContactViewModel
import contract.RequestInputContract
import contract.VoidInputContract
import app.databinding.ProfileHeaderBaseBinding
import app.databinding.TwoTextBaseBinding
import app.format.FormatUtils
import kotlinx.coroutines.launch
import view.setOnClick
import app.ui.listeners.ViewClickHandler2

class NewContactActivity : BaseActivity() {

    companion object {
        const val REQUEST_NONE: Int = 0x0;
    }

    /**
     * Set by showNumberEditor to the tapped number, or to a newly constructed TNContactNumber when
     * a number is being added.
     */
    var selectedNumber: TNContactNumber? = null
    /**
     * Launchers are created as fields because activity result registration must happen before the
     * activity reaches STARTED.
     */
    private val contactPickerLauncher =
        registerForActivityResult(RequestInputContract()) {
        }

    val permissionLauncher =
        registerForActivityResult(VoidInputContract()) {
        }

    /**
     * As an inner class the adapter reads contactBean.numbers live, so changes to that list appear
     * only after the adapter is notified.
     */
    val adapter: ContactNumberAdapter by lazy {
        ContactNumberAdapter()
    }
    val viewModel: ContactViewModel by viewModels()
    lateinit var binding: ProfileHeaderBaseBinding
    /**
     * Never reassigned; every load path copies values into it with copyFrom, so the adapter and
     * the contact getter keep pointing at the same object.
     */
    val contactBean = ContactEntity()
    /**
     * The contact passed in for editing, or null when creating; exposed through editingContact.
     */
    var originContactBean: ContactEntity? = null
    var addNewContact: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so recreation keeps the user's edits instead of
        // re-reading the original extras.
        if (savedInstanceState != null) {
            addNewContact = savedInstanceState.getBoolean("add_new_contact", true)
            // The as? cast turns a missing or differently typed entry into null instead of
            // throwing.
            originContactBean =
                savedInstanceState.getSerializable("origin_contact_bean") as? ContactEntity
            // A restored state without a contact bean closes the screen
            val lastState =
                savedInstanceState.getSerializable("contact_bean") as? ContactEntity
                ?: run {
                    // Returning here skips setContentView, so binding is never initialised on this
                    // path.
                    finish()
                    return
                }
            contactBean.copyFrom(lastState)
        } else {
            // This local shadows the field, which is why the field is reached through this.
            val contactBean = intent.getSerializableExtra("contact_bean") as? ContactEntity
            if (contactBean != null) {
                // The presence of the extra selects edit mode; the field receives a copy of its
                // values while originContactBean keeps the passed object.
                addNewContact = false
                originContactBean = contactBean
                this.contactBean.copyFrom(contactBean)
            } else {
                addNewContact = true

                intent.getStringExtra("contact_number")?.let {
                    // Blank extras are ignored: a number of "  " adds nothing, while a non-blank
                    // one is added with the tag "Mobile".
                    if (it.isNotBlank()) {
                        this.contactBean.numbers.add(
                            TNContactNumber(it, "Mobile")
                        )
                    }
                }

                intent.getStringExtra("contact_name")?.let {
                    if (it.isNotBlank()) {
                        this.contactBean.name = it
                    }
                }
            }
        }
        binding = DataBindingUtil.setContentView<ProfileHeaderBaseBinding>(
            this,
            R.layout.activity_new_contact
        )
        setupEdgeToEdge({ }, binding)
        binding.subtitleText.setOnClick { finish() }
        binding.captionText.setOnClick(ViewClickHandler2(this, 2))
        binding.footerText.setOnClick { }
        // Passing null opens the editor for a new number with the default type label.
        binding.valueText.setOnClick { showNumberEditor(null) }
        binding.summaryText.setOnClick { }
        binding.detailText.setOnClick { showNameEditor() }
        binding.profileImage.setOnClick { }
        binding.avatarImage.setOnClick { }
        // The divider is added only when the drawable resolves; otherwise the list has no divider.
        ContextCompat.getDrawable(this, R.drawable.shape_shadow_drawable)?.let {
            binding.itemList.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                }
            )
        }
        binding.itemList.setHasFixedSize(true)
        binding.itemList.adapter = adapter


        binding.detailText.text = contactBean.name
        loadContactPhoto(contactBean.photoUri)

        // Evaluated with the freshly loaded data, so an empty new contact starts with captionText
        // hidden.
        updateDoneButton()

        lifecycleScope.launch {
            LifecycleEventsCoroutine(this@NewContactActivity)
        }
    }

    /**
     * Writes the same keys as the single-argument overload, keeping restore identical whichever
     * one is invoked.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable("contact_bean", contactBean)
        outState.putSerializable("origin_contact_bean", originContactBean)
        outState.putBoolean("add_new_contact", addNewContact)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("contact_bean", contactBean)
        outState.putSerializable("origin_contact_bean", originContactBean)
        outState.putBoolean("add_new_contact", addNewContact)
    }

    fun showNameEditor() {
        FirstNameDialogFragment().apply {
            val bundle = Bundle()
            // When neither name part is set, the whole name goes in as first_name, e.g. name "Ann
            // Lee" opens the dialog with "Ann Lee" in the first field and no last_name.
            if (contactBean.firstName.isNullOrBlank() && contactBean.lastName.isNullOrBlank()) {
                bundle.putString("first_name", contactBean.name)
            } else {
                bundle.putString("first_name", contactBean.firstName)
                bundle.putString("last_name", contactBean.lastName)
            }
            this.arguments = bundle
            show(supportFragmentManager, "EditContactNameFragment")
        }
    }

    /**
     * A null argument means adding: the bundle then carries only the "Other" label as number_type
     * and no number key.
     */
    fun showNumberEditor(contactNumber: TNContactNumber?) {
        NumberDialogFragment().apply {
            val bundle = if (contactNumber == null) Bundle().apply {
                putString("number_type", this@NewContactActivity.getString(R.string.btn_label_other))
            } else Bundle().apply {
                putString("number_type", contactNumber.tag)
                putString("number", contactNumber.number)
            }
            this.arguments = bundle
            show(supportFragmentManager, "EditContactNumberFragment")
        }
        // Recorded after show() so the activity knows which number the dialog is editing.
        selectedNumber = contactNumber ?: TNContactNumber()
    }

    inner class ContactNumberAdapter :
        RecyclerView.Adapter<NumberViewHolder>() {
        override fun getItemCount(): Int {
            return contactBean.numbers.size
        }

        override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
            // Position indexes contactBean.numbers directly, matching getItemCount, which reads
            // the same list.
            val item: TNContactNumber = contactBean.numbers[position]
            holder.binding.apply {
                secondText.text = item.tag
                // Only the displayed text is formatted; the stored number stays unchanged.
                val strNum = FormatUtils.formatPhoneNumber(item.number)
                firstText.text = strNum
                secondText.setOnClick {
                    showNumberEditor(item)
                }
                firstText.setOnClick {
                    showNumberEditor(item)
                }
                root.setOnClick {

                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
            return NumberViewHolder(
                TwoTextBaseBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

    }

    inner class NumberViewHolder(val binding: TwoTextBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Glide shows the same icon while loading, on load failure and when photoUri is null.
     */
    fun loadContactPhoto(photoUri: Any?) {
        Glide.with(this).load(photoUri).placeholder(R.drawable.icon_contact_list_header_blk)
            .error(R.drawable.icon_contact_list_header_blk)
            .fallback(R.drawable.icon_contact_list_header_blk)
            .into(binding.profileImage)
    }

    override fun isAccountScreen(): Boolean = true

    /**
     * Read-only view of the working copy; it returns the object itself, so callers can change it.
     */
    val contact: ContactEntity
        get() = contactBean

    val isNewContact: Boolean
        get() = addNewContact

    val editingContact: ContactEntity?
        get() = originContactBean

    fun updateDoneButton() {
        // Example: name "Ann" with no numbers gives GONE, and name "  " with one number gives
        // GONE; both a non-blank name and a number give VISIBLE.
        binding.captionText.visibility =
            if (contactBean.name?.isNotBlank() == true && contactBean.numbers.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
