/*
 * Keeps the signed-in user's credit, pending credit, selected card type and phone number list in
 * LiveData and a StateFlow, and keeps them in step with prefs, the local number table and the
 * server. pullMyActiveNumbers and syncActiveNumbers fetch the number list, store each number's
 * provider in prefs, and hand the response to refreshNumbers. refreshNumbers merges it with stored
 * rows, sorts it, puts the selected entry first, writes prefs and the table, then publishes the
 * result. pullRemoteCredit does the same for credit. The row-action methods open screens from
 * InAppNtfAgent.currentActivity. activeNumbers and activeNumbersFlow can hold different lists.
 */
package app.user

import app.auth.AuthProvider
import app.bean.PhoneNumberBean
import app.call.CallManager
import com.synerix.android.features.storage.AppDatabase
import app.callhistory.CallHistoryStorage
import app.callhistory.MessageProviderImpl
import app.contacts.TNNumber
import app.format.FormatUtils
import android.content.Intent
import app.firebase.InAppNtfAgent
import app.history.NumberWrapper
import app.iap.ui.ExpiringNumberIapRouter
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import app.iap.PurchaseAgent
import app.prefs.AppPrefs
import app.server.api.NumberCache
import app.server.api.ServerApi
import app.voicemail.VoicemailProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.os.Looper
import com.synerix.android.features.server.resp.RespActiveNumbers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户信息
 */
object UserInfoAgent {

    /**
     * Set before the credit request starts and cleared when its coroutine ends, so a second
     * pullRemoteCredit call in between returns at once; volatile so that reset is seen on other
     * threads.
     */
    @Volatile
    private var creditSyncing = false

    /**
     * Shared by pullMyActiveNumbers and syncActiveNumbers, so a pull in progress from either one
     * blocks the other.
     */
    @Volatile
    private var numberSyncing = false

    /**
     * Null until pullRemoteCredit seeds it; getCredit reads prefs while it is null.
     */
    val credit = MutableLiveData<Int>()
    val pendingCredit = MutableLiveData<Int>()
    /**
     * Ordered list whose first entry is the selected one, as written by refreshNumbers and
     * selectNumber; observers get it on the main thread.
     */
    val activeNumbers = MutableLiveData<List<TNNumber>>(emptyList())
    /**
     * Holds entries in response order followed by restored rows, and is not re-sorted, so its
     * order can differ from activeNumbers.
     */
    val activeNumbersFlow = MutableStateFlow<List<TNNumber>>(emptyList())

    /**
     * The property getter of activeNumbers already has the JVM name getActiveNumbers, so this
     * function needs another name to compile.
     */
    @JvmName("activeNumbersLiveData")
    fun getActiveNumbers(): MutableLiveData<List<TNNumber>> = activeNumbers

    /**
     * Starts from the stored choice, or "Call Text" when nothing is stored; setSelectedCardType
     * writes both places.
     */
    val selectedCardType = MutableLiveData<String>(AppPrefs.getString("selected_card_type", "Call Text"))

    /**
     * Runs on first access to the object; observeForever needs no lifecycle owner, so these four
     * observers stay registered for the life of the process.
     */
    init {
        activeNumbers.observeForever(Observer(ContactNameUpdater()))
        CallHistoryStorage.callHistory.observeForever(Observer(OnNumbersLoadedCallback()::invoke))
        MessageProviderImpl.conversationListLiveData.observeForever(
            Observer(
                OnNumbersUpdatedCallback()::invoke
            )
        )
        VoicemailProvider.voicemails.observeForever(Observer(OnNumbersSyncedCallback()::invoke))
    }

    /**
     * Null when the list is empty or no entry is flagged; refreshNumbers and selectNumber flag
     * only the first entry.
     */
    fun getSelectedNumber(): String? = activeNumbers.value?.firstOrNull { it.selected }?.number

    fun getSelectedEntry(): TNNumber? = activeNumbers.value?.firstOrNull { it.selected }

    /**
     * JvmName keeps this getter from clashing with getSelectedNumber on the JVM.
     */
    val selectedNumber: String?
        @JvmName("selectedNumberNow") get() = getSelectedNumber()

    val selectedEntry: TNNumber?
        @JvmName("selectedEntryNow") get() = getSelectedEntry()

    /**
     * Entries built from a server response have restore true, so they count even when expired;
     * restored stored rows have restore false and are forced expired, so they never count.
     */
    fun getActiveNumberCount(): Int = activeNumbers.value?.count { !it.isExpired() || it.restore } ?: 0

    fun getCredit(): Int {
        // The live value wins; the stored "user_credit" value is used only before the first load.
        return credit.value ?: AppPrefs.getInt("user_credit")
    }

    fun hasCredit(): Boolean = getCredit() > 0

    /**
     * 20 credits or more pass, so 19 gives false and 20 gives true.
     */
    fun hasEnoughCredit(): Boolean = getCredit() >= 20

    fun hasSubscription(): Boolean {
        // The "have_sub_num" flag is rewritten by each refreshNumbers from the unexpired
        // subscription products in the response.
        return PurchaseAgent.hasUnusedReceipts() || AppPrefs.getBoolean("have_sub_num", false)
    }

    /**
     * 未过期的号码只有一个，且该号码为试用号码。
     */
    fun isSubscribed(): Boolean = hasSubscription()

    fun selectCardType(type: String) = setSelectedCardType(type)

    // Row actions of the numbers sheet. The ones that open a screen start it from the screen in front.
    fun setSelectedNumberToSwitch(item: NumberWrapper) {
        // With no screen in front, the action is silently dropped.
        val activity = InAppNtfAgent.currentActivity ?: return
        val number = item.number ?: return
        activity.startActivity(Intent(activity, ChangeNumIapActivity::class.java).putExtra("number", number.number))
    }

    fun setClickItem(number: String) {
        // Only an unexpired entry can be selected this way; an expired or unknown number does
        // nothing.
        activeNumbers.value?.firstOrNull { it.number == number && !it.isExpired() }?.let { selectNumber(it) }
    }

    fun setRenewItem(item: NumberWrapper) {
        val activity = InAppNtfAgent.currentActivity ?: return
        item.number?.let { ExpiringNumberIapRouter.openExpiredIap(it, activity) }
    }

    fun setExtendNumItem(number: String) {
        val activity = InAppNtfAgent.currentActivity ?: return
        activity.startActivity(Intent(activity, RewardNumActivity::class.java))
    }

    fun setContactItem(item: NumberWrapper) {
        val activity = InAppNtfAgent.currentActivity ?: return
        val intent = Intent(activity, NewContactActivity::class.java)
        intent.putExtra("contact_number", item.number?.number)
        activity.startActivity(intent)
    }

    fun setShareExpiredNumber(item: NumberWrapper) {
        val activity = InAppNtfAgent.currentActivity ?: return
        val number = item.number ?: return
        // Any exception from building the text or starting the chooser is dropped.
        runCatching {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.str_share_number, FormatUtils.formatPhoneNumber(number.number)))
            activity.startActivity(Intent.createChooser(intent, "Share number via"))
        }
    }

    // An expired number is taken off the list.
    fun setDeleteItem(number: String) {
        // A matching number is removed only when it has expired; for an unexpired match nothing
        // changes.
        val list = activeNumbers.value ?: return
        val kept = list.filterNot { it.number == number && it.isExpired() }
        // The size changes only if a row was removed: with 3 entries and one expired match, kept
        // has 2, so both streams are updated and the stored row is hidden.
        if (kept.size != list.size) {
            activeNumbers.value = kept
            activeNumbersFlow.value = kept
            hideExpiredNumber(number)
        }
    }

    // The stored row is hidden, so the next pull leaves the expired number out.
    fun hideExpiredNumber(number: String) {
        MainScope().launch(Dispatchers.IO) {
            // Rows are keyed by digits only; a database error is dropped, so the list may show the
            // number again after the next pull.
            runCatching { AppDatabase.getInstance().numberDao().hideNumber(FormatUtils.extractDigits(number)) }
        }
    }

    // The stored row keeps the tag, so the next pull shows it.
    fun updateNumberTag(number: String, tag: String) {
        MainScope().launch(Dispatchers.IO) {
            runCatching { AppDatabase.getInstance().numberDao().updateTag(FormatUtils.extractDigits(number), tag) }
        }
    }

    fun hasSingleFlaggedNumber(): Boolean {
        val numbers = activeNumbers.value?.filter { !it.isExpired() } ?: emptyList()
        // True only when exactly one unexpired number exists and it is in trials; two unexpired
        // numbers give false.
        return numbers.size == 1 && numbers.any { it.inTrials }
    }

    fun setPendingCredit(credit: Int) {
        pendingCredit.apply {
            // Skips the write when the value is unchanged, so observers are not woken again.
            if (value != credit) {
                value = credit
            }
        }
    }

    /**
     * 列表为空时先用缓存填充，再从服务端拉取号码。
     */
    fun pullMyActiveNumbers() {
        // No pull without a signed-in user, or while another number pull is running.
        if (numberSyncing || AuthProvider.getAuth().currentUser == null) return
        numberSyncing = true
        MainScope().launch(Dispatchers.IO) {
            // The cached list is published first, so the screen has numbers before the network
            // reply arrives.
            if (activeNumbers.value.isNullOrEmpty()) {
                val cached = NumberCache.readActiveNumbers()
                refreshNumbers(cached)
            }
            // A null reply skips the refresh, but the flag is still cleared and numbersLoaded is
            // still set.
            ServerApi.queryMyAllNumbers(false)?.let {
                it.list?.forEach { item ->
                    if (!item.provider.isNullOrBlank()) {
                        val provider = item.provider
                        val number = item.number
                        if (!provider.isNullOrBlank() && !number.isNullOrBlank()) {
                            AppPrefs.putString("num_provider_" + FormatUtils.extractDigits(number), provider)
                        }
                    }
                }
                refreshNumbers(it)
            }
            numberSyncing = false
            ContactEvent.numbersLoaded.value = true
        }
    }

    fun pullRemoteCredit() {
        if (creditSyncing || AuthProvider.getAuth().currentUser == null) return
        creditSyncing = true
        // Seeding from prefs lets observers show the stored values while the request runs.
        if (credit.value == null) {
            credit.value = AppPrefs.getInt("user_credit")
        }
        if (pendingCredit.value == null) {
            setPendingCredit(AppPrefs.getInt("pending_user_credit"))
        }
        MainScope().launch {
            // The request runs on IO; the rest of the coroutine is back on the main thread, where
            // LiveData may be set directly.
            val resp = withContext(Dispatchers.IO) { ServerApi.queryAccountCredit(false) }
            if (resp?.isSuccessful == true) {
                credit.value = resp.credit
                AppPrefs.putInt(resp.credit, "user_credit")
                val pendingCredit = resp.undistributedCredit
                setPendingCredit(pendingCredit)
                AppPrefs.putInt(pendingCredit, "pending_user_credit")
            } else {
                // On failure the current values are set again, so observers still fire once per
                // pull.
                credit.value?.let { credit.value = it }
                pendingCredit.value?.let { setPendingCredit(it) }
            }
            creditSyncing = false
            ContactEvent.creditLoaded.value = true
        }
    }

    /**
     * 清除所有本地数据提供方的推送偏好。
     */
    fun clearPushCallPrefs() {
        // refreshNumbers calls this first and then sets the key again only for providers in the
        // response.
        CallManager.getCurrentLocalDataProviders()
            .map { it.name }
            .forEach { name ->
                val key = "accept_push_call_" + name
                AppPrefs.remove(key)
            }
    }

    /**
     * 刷新每个号码的累计数据，有变化时更新列表。
     */
    @JvmStatic
    fun pruneExpiredNumbers() {
        // Entries are changed in place by refreshAccumulated; the list is set again only when at
        // least one entry reports true, so observers are woken only on change.
        val list = activeNumbers.value ?: return
        val updatedList = list.toMutableList()
        var changed = false
        updatedList.forEach { entry ->
            if (entry.refreshAccumulated()) changed = true
        }
        if (changed) {
            activeNumbers.value = updatedList
        }
    }

    fun setSelectedCardType(type: String) {
        // An unchanged type is neither emitted nor stored again.
        if (selectedCardType.value != type) {
            selectedCardType.value = type
            AppPrefs.putString("selected_card_type", type)
        }
    }

    @JvmStatic
    fun selectNumber(number: TNNumber) {
        // The check uses the stored id, not the list, so when the stored id already matches, the
        // list is left unchanged.
        val currentId = AppPrefs.getString("selected_number", null)
        val targetId = number.number
        if (currentId == targetId) return
        AppPrefs.putString("selected_number", targetId)

        val list = activeNumbers.value?.toMutableList() ?: return
        // Sorts newest expiry first, then moves the target to the front: expiries A=300, B=200 and
        // target C=100 give C, A, B. If the target is missing, the entry expiring last becomes
        // selected.
        list.sortByDescending { it.expiredTimestamp }
        val movedItem = list.firstOrNull { it.number == targetId }
        if (movedItem != null) {
            list.remove(movedItem)
            list.add(0, movedItem)
        }
        list.forEachIndexed { i, e -> e.selected = (i == 0) }
        activeNumbers.value = list
    }

    suspend fun refreshNumbers(resp: RespActiveNumbers?) {
        // A null or unsuccessful response leaves every list, pref and row unchanged.
        val respList = resp ?: return
        if (!respList.isSuccessful) return
        val userId = AuthProvider.getAuth().currentUser?.uid
        // Null when the read throws; then no stored tags are kept and no rows are restored.
        val cachedEntries = runCatching { AppDatabase.getInstance().numberDao().getNumbersByUser(userId) }.getOrNull()
        var hasSub = false
        var hasPaid = false
        var foundAdNumber = false
        var hasAdProduct = false

        clearPushCallPrefs()

        val sortedNumbers = mutableListOf<TNNumber>()
        val displayList = mutableListOf<TNNumber>()

        respList.list?.forEach { item ->
            val localEntry = cachedEntries?.find { it.number == item.number }
            // A number the server marks expired is dropped when its stored row still has isActive
            // set.
            val isStaleFlag = item.isExpired() && localEntry?.isActive == true

            // 服务端已过期但本地记录仍为有效时跳过该条目
            if (isStaleFlag) return@forEach

            // Counts start at zero until refreshAccumulated runs below.
            val entry = TNNumber(
                number = item.number ?: "",
                country = item.country ?: "US",
                provider = item.provider ?: "",
                transactionId = item.transactionId,
                accumulatedCalls = 0,
                accumulatedMessages = 0,
                expiredTimestamp = item.expiredAt,
                blocked = item.blocked != 0,
                inTrials = item.inTrials,
                productId = item.productId,
                messaged = item.messaged,
                restore = true
            )
            // displayList takes the entry before the blank-number check, so an entry with a blank
            // number is shown but is not sorted, stored or selectable.
            displayList.add(entry)
            if (item.number.isNullOrBlank()) return@forEach
            // Only unexpired products starting with "sub-us-ca" count as a subscription; they
            // count as paid only when not in trials.
            if (!item.isExpired() && item.productId?.startsWith("sub-us-ca") == true) {
                hasSub = true
                if (!item.inTrials) {
                    hasPaid = true
                }
            }
            if (item.productId?.startsWith("ad_") == true) {
                foundAdNumber = true
                hasAdProduct = true
            }
            if (!item.provider.isNullOrBlank()) {
                val key = "accept_push_call_" + item.provider
                AppPrefs.putBoolean(key, true)
            }
            // Keeps the stored non-blank tag, otherwise "Phone".
            entry.tag1 = localEntry?.tag1?.takeIf { it.isNotBlank() } ?: "Phone"
            entry.refreshAccumulated()
            sortedNumbers.add(entry)
        }

        // 保存订阅状态
        AppPrefs.putBoolean("have_sub_num", hasSub)
        AppPrefs.putBoolean("have_paid_num", hasPaid)

        // 从数据库恢复服务端未返回的非活动号码，并标记为已过期
        cachedEntries?.filter { !it.isActive }?.forEach { prev ->
            if (sortedNumbers.any { it.number == prev.number }) return@forEach
            val restored = TNNumber(
                number = prev.number,
                country = prev.country,
                tag1 = prev.tag1,
                tag2 = prev.tag2,
                provider = prev.provider,
                transactionId = prev.accountId,
                accumulatedCalls = prev.priority,
                accumulatedMessages = prev.limit,
                expiredTimestamp = prev.createdAt,
                blocked = prev.isFree,
                inTrials = prev.isPremium,
                productId = prev.notes,
                messaged = prev.rank,
                restore = false
            )
            if (!restored.isExpired()) {
                // An unexpired restored row is made to expire one second ago, so isExpired is true
                // for it.
                restored.expiredTimestamp = System.currentTimeMillis() - 1000
            }
            // When the response already has an "ad_" product, restored ad rows lose their product
            // id, so only a restored ad row with no current one sets foundAdNumber.
            if (hasAdProduct && restored.productId?.startsWith("ad_") == true) {
                restored.productId = ""
            }
            // 标记广告号码
            if (restored.productId?.startsWith("ad_") == true) {
                foundAdNumber = true
            }
            sortedNumbers.add(restored)
            displayList.add(restored)
        }

        AppPrefs.putBoolean("have_ad_num", foundAdNumber)

        sortedNumbers.sortWith(NumberSortComparator<TNNumber>())

        // 将上次选中的号码移到首位
        val lastSelectedId = AppPrefs.getString("selected_number", null)
        // The stored selection moves to the front only if it is still unexpired; otherwise the
        // comparator's first entry stays first.
        if (lastSelectedId != null) {
            // 本地列表中的选择（sortedNumbers）
            val selectedEntry = sortedNumbers.firstOrNull { it.number == lastSelectedId && !it.isExpired() }
            if (selectedEntry != null) {
                sortedNumbers.remove(selectedEntry)
                sortedNumbers.add(0, selectedEntry)
            }
            // 在 displayList 中标记选中的号码
            displayList.find { it.number == lastSelectedId }?.selected = true
        }

        // 保存到数据库
        val items = sortedNumbers.mapIndexed { index, entry ->
            entry.selected = (index == 0)
            val finalTag = entry.tag1
            val calls = entry.accumulatedCalls
            val msgs = entry.accumulatedMessages
            PhoneNumberBean(
                entry.number,
                entry.country,
                finalTag,
                entry.tag2,
                "",
                entry.provider,
                entry.transactionId,
                calls,
                msgs,
                entry.expiredTimestamp,
                entry.blocked,
                entry.inTrials,
                entry.productId,
                entry.messaged,
                isActive = false,
                label = AuthProvider.getAuth().currentUser?.uid
            )
        }
        // The stored set holds full numbers from sortedNumbers only, not blank-number display
        // entries.
        AppPrefs.prefs.edit().apply {
            putStringSet("cached_num_set", sortedNumbers.map { it.number }.toSet())
            apply()
        }
        // The insert runs on the caller's thread; a database error is dropped.
        runCatching { AppDatabase.getInstance().numberDao().insertNumbers(*items.toTypedArray()) }

        // LiveData is set on the main thread; the StateFlow is set from the caller's thread
        // afterwards.
        withContext(Dispatchers.Main) {
            activeNumbers.value = sortedNumbers
        }
        activeNumbersFlow.value = displayList
    }

    // 在后台线程从服务端拉取活动号码列表，主线程调用时直接返回
    suspend fun syncActiveNumbers() {
        // This path reads no cache and does not set numbersLoaded; the network call runs in the
        // caller's coroutine.
        if (Looper.getMainLooper() == Looper.myLooper()) return
        if (numberSyncing || AuthProvider.getAuth().currentUser == null) return
        numberSyncing = true
        ServerApi.queryMyAllNumbers(false)?.let {
            it.list?.forEach { item ->
                if (!item.provider.isNullOrBlank()) {
                    val provider = item.provider
                    val number = item.number
                    if (!provider.isNullOrBlank() && !number.isNullOrBlank()) {
                        AppPrefs.putString("num_provider_" + FormatUtils.extractDigits(number), provider)
                    }
                }
            }
            refreshNumbers(it)
        }
        // Cleared whether or not the reply was null.
        numberSyncing = false
    }
}
