/*
 * Shows contacts in two tabs, app and device, as a RecyclerView of swipe-to-reveal rows fed from
 * ContactsAgent LiveData. Each emission wraps the contacts in ContactWrapper and replaces that
 * tab's backing list. A copy of the list goes to the ListAdapter only when that tab is current,
 * and a tab click later submits the other list. Each row's open or closed swipe state lives in its
 * wrapper's expanded flag, so binding restores it, and closeOpenedItems, called by the scroll
 * listener, resets it. The binding and adapter outlive view recreation, so listeners are bound
 * once, while observers are registered on every onViewCreated against viewLifecycleOwner.
 */
package app.calls.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.contacts.ContactWrapper
import app.contact.ContactsAgent
import app.databinding.ListScreenBaseBinding
import app.databinding.SwipeItemBinding2
import app.numbers.preload.UserSupportAgent
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import view.visible
import view.setOnClick
import app.util.dpToPx
import android.content.Intent
import app.contacts.TNContact
import app.ui.listeners.ClickActionHandler2
import app.ui.listeners.ScreenActionHandler
import com.synerix.talk.now.android.ui.contact.NewContactActivity

class ContactListFragment : ContactsPermissionFragment() {
    /**
     * Holds "app" or "device"; the contact observers use it to decide whether a new emission
     * reaches the adapter right away.
     */
    var currentTab = "app"

    /**
     * Lazy, so one adapter exists per fragment instance and is reused along with the retained
     * binding when the view is recreated.
     */
    val adapter by lazy { ContactAdapter() }
    /**
     * Keeps click and scroll listeners from being added a second time when onViewCreated runs
     * again on the same binding.
     */
    private var listenersBound = false

    /**
     * The adapter only ever receives toMutableList copies of these lists, so the later clear()
     * calls never change a list that ListAdapter is diffing against.
     */
    var appContacts: MutableList<ContactWrapper> = arrayListOf()
    var deviceContacts = arrayListOf<ContactWrapper>()

    lateinit var binding: ListScreenBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates only on the first call; later calls return the same root, so its state and
        // listeners carry over, and listenersBound is reset only when the binding is fresh.
        if (!this::binding.isInitialized) {
            binding = ListScreenBaseBinding.inflate(inflater, container, false)
            listenersBound = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!listenersBound) {
            binding.ivMenu.setOnClick {
                BannerUtil.showUnreadSupportMessageDialog(
                    requireActivity(),
                    true
                )
            }

            binding.tvSearch.setOnClick(ClickActionHandler2(this, 2))
            binding.ivAddContact.setOnClick { startActivity(Intent(requireContext(), NewContactActivity::class.java)) }

            // Marks the app tab as selected before any data arrives, which matches the default
            // currentTab.
            selectTab("app")
            binding.tvContactTabApp.setOnClick {
                selectTab("app")
                currentTab = "app"
                // The scroll runs in the commit callback, after the diff is applied, so position 0
                // is the top of the new list.
                adapter.submitList(appContacts.toMutableList()) {
                    binding.itemList.scrollToPosition(0)
                }
            }
            binding.tvContactTabDevice.setOnClick {
                selectTab("device")
                currentTab = "device"
                adapter.submitList(deviceContacts.toMutableList()) {
                    binding.itemList.scrollToPosition(0)
                }
            }

            binding.itemList.apply {
                setHasFixedSize(true)
                adapter = this@ContactListFragment.adapter
                // Starting a drag on the list collapses any row that was swiped open.
                addOnScrollListener(ContactScrollListener(this@ContactListFragment))
            }

            listenersBound = true
        }


        // These observers are tied to the view lifecycle, so each recreated view registers them
        // again and the old ones stop when their view is destroyed.
        viewModel.banner.observe(viewLifecycleOwner, Observer { banner ->
            BannerUtil.handleTnBanner(requireActivity(), binding, banner)
        })

        viewModel.homeState.observe(viewLifecycleOwner, ScreenActionHandler(this, 2)::invoke)

        UserSupportAgent.unreadCount.observe(viewLifecycleOwner, Observer {
            // The icon is shown only when no banner is present and the unread count is above 0;
            // for example, no banner with 3 unread shows it, while any banner hides it.
            val show = (viewModel.banner.value == null && it > 0)
            binding.ivMenu.visible(show) { HideBannerAnimator.hideView(binding.ivMenu) }
        })

        ContactsAgent.deviceContacts.observe(viewLifecycleOwner, Observer {
            // A null emission leaves the list empty; a non-null one replaces it with a new list in
            // which each raw contact is wrapped both as a TNContact and as itself.
            deviceContacts.clear()
            if (it != null) {
                deviceContacts = ArrayList(it.map { contact -> ContactWrapper(TNContact(contact), contact) })
            }
            // While the app tab is showing, only the backing list is updated; clicking the device
            // tab submits it later.
            if (currentTab == "device")
                adapter.submitList(deviceContacts.toMutableList())
        })

        ContactsAgent.appContacts.observe(viewLifecycleOwner, Observer {
            appContacts.clear()
            if (it != null) {
                appContacts = ArrayList(it.map { contact -> ContactWrapper(TNContact(contact), contact) })
            }
            if (currentTab == "app")
                adapter.submitList(appContacts.toMutableList())
        })
    }

    /**
     * The JvmName is needed because the Kotlin property adapter already produces a JVM
     * getAdapter() method, and two methods with that signature would clash.
     */
    @JvmName("contactAdapter")
    fun getAdapter(): ContactAdapter = adapter

    // The menu button: support messages, or the help center when none are unread.
    fun handleClick() {
        BannerUtil.showUnreadSupportMessageDialog(requireActivity(), true)
    }

    fun selectTab(name: String) {
        // Selecting the device tab asks for contacts permission. Any name other than "app" or
        // "device" leaves both tabs unselected.
        if (name == "device")
            requestContactsPermission(false)

        binding.tvContactTabApp.isSelected = (name == "app")
        binding.tvContactTabDevice.isSelected = (name == "device")
    }

    companion object {
        // Collapses every swiped-open row; rows that are not laid out are rebound instead
        fun closeOpenedItems(fragment: ContactListFragment) {
            fragment.adapter.currentList.forEachIndexed { index, item ->
                if (item.expanded) {
                    // The flag is cleared first, so even a row that is only rebound later will
                    // bind in the closed state.
                    item.expanded = false
                    val manager = fragment.binding.itemList.layoutManager as? LinearLayoutManager
                    val layout = manager?.findViewByPosition(index) as? SwipeRevealLayout
                    if (layout != null) {
                        layout.close(true)
                    } else {
                        // The non-null payload marks this as a partial change for a row that has
                        // no laid-out view right now.
                        fragment.adapter.notifyItemChanged(index, Unit)
                    }
                }
            }
        }
    }

    inner class ContactAdapter :
        ListAdapter<ContactWrapper, RecyclerView.ViewHolder>(ContactWrapper.DIFF_CALLBACK) {

        override fun getItemViewType(position: Int): Int {
            // Type 0 is a swipeable contact row and type 1 is a 24dp spacer; any other value makes
            // onCreateViewHolder throw.
            return getItem(position).viewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = SwipeItemBinding2.inflate(inflater, parent, false)
                    ContactViewHolder(binding)
                }

                1 -> {
                    val view = Space(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(24f)
                        )
                    }
                    SpacerViewHolder(view)
                }

                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ContactViewHolder) {
                val item = getItem(position)
                val contact = item.contact
                if (contact == null) return
                // Cleared on every bind so that a recycled holder does not keep the action of the
                // row it showed before.
                holder.contactItem = null
                val itemBinding = holder.binding
                itemBinding.actionText.text = contact.name
                // The ic_person drawable is shown while loading, on a load error and when the
                // photo URI is null.
                Glide.with(requireContext())
                    .load(contact.contactPhotoUri)
                    .error(R.drawable.ic_person)
                    .fallback(R.drawable.ic_person)
                    .placeholder(R.drawable.ic_person)
                    .into(itemBinding.avatarImage)

                val expanded = item.expanded
                val layout = itemBinding.swipeLayout
                // The layout is moved only when it differs from the stored flag, which avoids
                // replaying the animation on every rebind.
                if (expanded != layout.isOpened) {
                    if (expanded) {
                        layout.open(true)
                    } else {
                        layout.close(true)
                    }
                }

                // A new listener is set on each bind and captures the wrapper now shown, so swipes
                // update the flag of the current row rather than a recycled one.
                layout.setSwipeListener(object : SwipeRevealLayout.SwipeListener { override fun onClosed(view: SwipeRevealLayout) { item.expanded = false }; override fun onOpened(view: SwipeRevealLayout) { item.expanded = true } })
                itemBinding.ivContactRename.setOnClick(
                    AppCallbackClick(contact, holder, this@ContactListFragment, item)
                )

                itemBinding.ivContactDelete.setOnClick(SwitchClickHandler(0, contact, item))

                itemBinding.clContactContent.setOnClick(
                    ContactDetailClick(holder, this@ContactListFragment, contact)
                )

                // Device contacts cannot be dragged open, so their rename and delete buttons stay
                // hidden behind the row.
                layout.setLockDrag(contact.contactType == "device")
            }
        }

        inner class ContactViewHolder(val binding: SwipeItemBinding2) :
            RecyclerView.ViewHolder(binding.root) {
            var contactItem: ContactOpenAction? = null
        }

        inner class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Submits a copy, so the caller can keep changing its own list without affecting the diff.
         */
        fun submitItems(items: List<ContactWrapper>) = submitList(items.toMutableList())
    }
}
