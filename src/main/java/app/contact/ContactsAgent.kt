/*
 * Keeps two contact lists in memory as LiveData: app contacts read from AppDatabase's contact DAO,
 * and device contacts read from the Android contacts provider. Loads run on Dispatchers.IO and
 * publish their results from the main thread. The init block observes both lists, so any change
 * rebuilds mergedContacts, a name-sorted union of the two. Lookups compare phone numbers by their
 * digits only and check device contacts before app contacts. hasContacts, the load guards and the
 * lookups all read the current LiveData values, so they find nothing until the loads have posted.
 */
package app.contact

import android.Manifest
import android.annotation.SuppressLint
import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import app.bean.ContactEntity
import app.contacts.TNContact
import app.context.AppContextProvider
import app.format.PermissionChecker
import app.format.PhoneUtilHolder
import app.logging.Logger2
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.synerix.android.features.model.TNContactNumber
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.closeQuietly
import java.io.File
import app.format.extractDigits
import app.format.formatPhoneNumber

/**
 * A single shared instance. Its init calls observeForever, which LiveData requires on the main
 * thread, so the first access should happen there.
 */
object ContactsAgent {
    /**
     * Set before an app-contact load starts and cleared on the main thread after its result is
     * posted, so repeated calls during a load return early.
     */
    private var appLoading = false

    /**
     * Same guard for the device load. It is reset even when the query failed, so a forced call can
     * load again.
     */
    @Volatile
    private var deviceLoading = false

    /**
     * 应用联系人
     */
    val appContacts: MutableLiveData<List<ContactEntity>?> = MutableLiveData()

    /**
     * 设备联系人
     */
    val deviceContacts: MutableLiveData<List<ContactEntity>?> = MutableLiveData()

    /**
     * 合并后按名字排序的联系人
     */
    val mergedContacts: MutableLiveData<List<TNContact>?> = MutableLiveData()

    /**
     * 头像保存目录
     */
    @get:JvmName("lazyPhotoDir")
    private val photoDir: String by lazy {
        // Resolved once on first use. The app-contact load deletes any file in this folder that no
        // app contact's photoUri names.
        File(AppContextProvider.context.filesDir, "contact_photos").absolutePath
    }

    /**
     * Only the id, display name and thumbnail URI are read. The device load looks each column up
     * by name and treats a missing one (-1) as null.
     */
    @SuppressLint("InlinedApi")
    private val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
    )

    /**
     * Each list change rebuilds mergedContacts from the changed list's new value plus the other
     * list's current value.
     */
    init {
        appContacts.observeForever { mergeContacts(it, null) }
        deviceContacts.observeForever { mergeContacts(null, it) }
    }

    /**
     * 删除App联系人
     */
    fun deleteAppContact(contact: ContactEntity?) {
        if (contact == null) {
            return
        }
        // When the app list has not been loaded, nothing happens, not even the database delete.
        val list = appContacts.value ?: return
        val newList = list.toMutableList()
        // Matches by id and removes only the first entry with that id. The copy makes the posted
        // value a new list instance.
        val index = newList.indexOfFirst { it.id == contact.id }
        if (index >= 0) {
            newList.removeAt(index)
            // Setting value directly means this must run on the main thread. The in-memory list
            // changes before the database delete below runs.
            appContacts.value = newList
            appContacts.value = newList
            MainScope().launch(Dispatchers.IO) {
                try {
                    // A database failure is only logged, and the in-memory list is not restored.
                    AppDatabase.getInstance().contactDao().delete(contact)
                } catch (th: Throwable) {
                    Logger2.forest.e(th, "deleteAppContact error")
                }
            }
        }
    }

    /**
     * 获取头像保存目录
     */
    fun getPhotoDir(): String {
        return photoDir
    }

    /**
     * 是否已经加载过联系人数据(包括app或设备)
     *
     * @return true已加载
     */
    fun hasContacts(): Boolean {
        // With contacts permission, both lists must have been posted. Without it the device list
        // is never loaded, so only the app list counts.
        return if (PermissionChecker.isGranted(
                AppContextProvider.context,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            appContacts.value != null && deviceContacts.value != null
        } else {
            appContacts.value != null
        }
    }

    /**
     * 加载App联系人
     */
    fun loadAppContactsAsync() {
        // Returns if a load is running or a list was already posted, even an empty one. With no
        // force flag, the app list is read once.
        if (appLoading || appContacts.value != null) {
            return
        }
        appLoading = true
        MainScope().launch(Dispatchers.IO) {
            //有头像的文件名
            val photoList = mutableListOf<String>()
            var result: List<ContactEntity>
            try {
                // Reads every row, but the photo list only collects entries whose contactType is
                // "app".
                result = AppDatabase.getInstance().contactDao().all
                result.forEach {
                    if ("app" == it.contactType) {
                        // Keeps the first "/"-separated segment as the file name. "a.jpg" gives
                        // "a.jpg", while a value starting with "/" gives a blank segment and is
                        // skipped.
                        val photo = it.photoUri?.split("/")?.firstOrNull()
                        if (photo?.isNotBlank() == true) {
                            photoList.add(photo)
                        }
                    }
                }
            } catch (th: Throwable) {
                Logger2.forest.e(th, "loadAppContacts error")
                // A failed read still posts an empty list, which marks app contacts as loaded.
                result = emptyList()
            }
            // Publishing before the cleanup lets observers get the list without waiting for file
            // deletion.
            withContext(Dispatchers.Main) {
                appContacts.postValue(result)
                appLoading = false
            }
            //清理不再使用的头像文件
            try {
                val folder = File(photoDir)
                if (folder.exists()) {
                    // Deletes each file in the photo folder whose name was not collected above. If
                    // listFiles returns null, the loop is skipped.
                    folder.listFiles()?.forEach { file ->
                        if (!photoList.contains(file.name)) {
                            file.delete()
                        }
                    }
                }
            } catch (th: Throwable) {
                Logger2.forest.e(th, "cleanContactPhotoFiles error")
            }
        }
    }

    /**
     * 加载设备联系人
     *
     * @param force 强制加载
     */
    fun loadDeviceContactListAsync(force: Boolean) {
        // Without READ_CONTACTS the load is skipped entirely, and deviceContacts stays null.
        if (!PermissionChecker.isGranted(
                AppContextProvider.context,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            return
        }
        // force bypasses only the already-loaded check; a load in progress still makes the call
        // return.
        if (!force && deviceContacts.value != null) {
            return
        }
        if (deviceLoading) {
            return
        }
        deviceLoading = true
        MainScope().launch(Dispatchers.IO) {
            Logger2.forest.i("getPhoneContacts")
            val contacts = mutableListOf<ContactEntity>()
            try {
                //第一步获取所有的电话号码
                val phoneMap = loadPhoneNumbers()
                //第二步获取所有的基本联系人信息
                val cr = AppContextProvider.context.contentResolver
                // Ordered by display name ascending, so device contacts are collected in name
                // order.
                val cursor: Cursor? = cr?.query(
                    ContactsContract.Contacts.CONTENT_URI, projection, null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )
                try {
                if (cursor != null && cursor.count > 0) {
                    val contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                    val nameIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    val photoIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
                    while (cursor.moveToNext()) {
                        val contactId = if (contactIdIndex == -1) {
                            null
                        } else {
                            cursor.getLong(contactIdIndex)
                        } ?: 0L
                        val name = if (nameIndex == -1) {
                            null
                        } else {
                            cursor.getString(nameIndex)
                        }
                        val photoUri = if (photoIndex == -1) {
                            null
                        } else {
                            cursor.getString(photoIndex)
                        }
                        // Rows with a blank name or no phone numbers are dropped, so every posted
                        // device contact has a name and at least one number.
                        if (name.isNullOrBlank()) {
                            continue
                        }
                        // The phone map is keyed by Int, so the Long id is narrowed with toInt
                        // before the lookup.
                        val numbers = phoneMap[contactId.toInt()]
                        if (numbers.isNullOrEmpty()) {
                            continue
                        }
                        contacts.add(
                            ContactEntity(
                                id = contactId,
                                name = name,
                                numbers = numbers,
                                photoUri = photoUri
                            )
                        )
                    }
                }
                } finally {
                    // closeQuietly swallows close errors, so they cannot replace an exception
                    // thrown from the loop.
                    cursor?.closeQuietly()
                }
            } catch (th: Throwable) {
                // On failure, the contacts gathered so far are still posted.
                Logger2.forest.e(th, "queryDeviceContacts error")
            }
            withContext(Dispatchers.Main) {
                // An empty list is posted too, marking device contacts as loaded so later unforced
                // calls return early.
                deviceContacts.postValue(contacts)
                deviceLoading = false
            }
        }
    }

    /**
     * 查询所有联系人电话号码
     *
     * 以联系人ID为Key,手机号码为Val
     *
     * @return { 1 -> [1111111,22222222] 2 -> [2222222,2222222222] }
     */
    private fun loadPhoneNumbers(): LinkedHashMap<Int, MutableList<TNContactNumber>> {
        // The region code becomes a country calling code. A blank region or a lookup failure
        // leaves it at 0, which turns off the normalisation below.
        val regionCode = AppContextProvider.countryCode()
        var countryCode = 0
        if (!regionCode.isBlank()) {
            runCatching {
                countryCode = PhoneUtilHolder.phoneUtil.getCountryCodeForRegion(regionCode)
            }
        }
        val contactMap = LinkedHashMap<Int, MutableList<TNContactNumber>>()
        val cursor = AppContextProvider.context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE
            ), null, null, null
        )
        try {
        if (cursor != null && cursor.count > 0) {
            val contactIdIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val phoneNumberIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val numberTypeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
            while (cursor.moveToNext()) {
                val contactId =
                    if (contactIdIndex == -1) null else cursor.getInt(contactIdIndex)
                val phoneNumber =
                    if (phoneNumberIndex == -1) null else cursor.getString(phoneNumberIndex)
                // Rows without a contact id, or with a number of 3 characters or fewer, are
                // skipped.
                if (contactId == null || phoneNumber.isNullOrBlank() || phoneNumber.length <= 3) {
                    continue
                }
                var numberType = 0
                if (numberTypeIndex != -1) {
                    numberType = cursor.getInt(numberTypeIndex)
                }
                var tempPhone = phoneNumber
                // Numbers already starting with "+" are kept as is. With calling code 1,
                // "15551234567" starts with "1" and becomes "+15551234567"; its original
                // formatting stays, since only "+" is prepended.
                if (!tempPhone.startsWith("+") && countryCode > 0) {
                    if (tempPhone.startsWith(countryCode.toString())) {
                        tempPhone = "+$phoneNumber"
                    } else {
                        // Otherwise the digits are tried as a national number: "(555) 123-4567"
                        // becomes "+15551234567" if libphonenumber judges it valid for code 1. An
                        // invalid number keeps its text, and so does a digitless one, whose toLong
                        // throws.
                        try {
                            val pureNumber = tempPhone.extractDigits()
                            val tempNumber = PhoneNumber().apply {
                                nationalNumber = pureNumber.toLong()
                                this.countryCode = countryCode
                            }
                            if (PhoneUtilHolder.phoneUtil.isValidNumber(tempNumber)) {
                                tempPhone = "+$countryCode$pureNumber"
                            }
                        } catch (th: Throwable) {
                            //无法解析时保留原号码
                        }
                    }
                }
                val item = TNContactNumber(
                    number = tempPhone,
                    type = numberType
                )
                // Numbers for one contact are appended in cursor order, and LinkedHashMap keeps
                // contact ids in the order first seen.
                if (contactMap.containsKey(contactId)) {
                    contactMap[contactId]?.add(item)
                } else {
                    contactMap[contactId] = mutableListOf(item)
                }
            }
        }
        } finally {
            cursor?.closeQuietly()
        }
        return contactMap
    }

    /**
     * 通过号码查询联系人
     *
     * 现查询设备联系人,再查询App联系人
     *
     * @param number 电话号码
     */
    fun findContactByNumber(number: String): ContactEntity? {
        // Only digits are compared: "+1 (555) 123-4567" matches "15551234567", but "5551234567"
        // does not match "+15551234567".
        val pureNumber = number.extractDigits()
        if (pureNumber.isBlank()) {
            return null
        }
        // The return inside forEach exits this function on the first device match, so device
        // contacts win over app contacts.
        deviceContacts.value?.apply {
            forEach { item ->
                if (item.numbers.any { phone -> phone.number.extractDigits() == pureNumber }) {
                    return item
                }
            }
        }
        appContacts.value?.apply {
            forEach { item ->
                if (item.numbers.any { phone -> phone.number.extractDigits() == pureNumber }) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * 在合并联系人列表中找到符合电话的联系人
     */
    fun findMergedContactByNumber(number: String): TNContact? {
        // There is no blank check here, so an input without digits matches only a stored number
        // that also has no digits.
        val pureNumber = number.extractDigits()
        mergedContacts.value?.forEach { contact ->
            if (contact.numberList.any { item -> item.number.extractDigits() == pureNumber }) {
                return contact
            }
        }
        return null
    }

    /**
     * 合并联系人
     *
     * @param appList 应用联系人,为空时取当前的应用联系人
     * @param deviceList 本机联系人,为空时取当前的本机联系人
     */
    private fun mergeContacts(
        appList: List<ContactEntity>?,
        deviceList: List<ContactEntity>?
    ) {
        // A null argument falls back to the current value. The observer that fired supplies its
        // new list, and a side not yet loaded adds nothing.
        val apps = appList ?: appContacts.value
        val devices = deviceList ?: deviceContacts.value
        val list = mutableListOf<TNContact>()
        // App entries are added before device entries and nothing is deduplicated, so a person
        // found in both sources appears twice.
        apps?.forEach { item ->
            list.add(TNContact(item))
        }
        devices?.forEach { item ->
            list.add(TNContact(item))
        }
        if (list.size > 1) {
            // Sorting a list with sortWith is stable, so equal names keep the app-before-device
            // order; compareValues puts null names first.
            list.sortWith { o1: TNContact, o2: TNContact ->
                compareValues(o1.name, o2.name)
            }
        }
        // Assigned through value, so this relies on running on the main thread, as the LiveData
        // observers registered in init do.
        mergedContacts.value = list
    }

    /**
     * 将电话号码解析为显示名字
     *
     * 特殊情况:如果在联系人中找不到PhoneNumber,则返回格式化后的号码
     *
     * @param phoneNumber 电话号码
     * @return Pair<名字, 头像>
     */
    fun resolveDisplayName(phoneNumber: String): Pair<String, String?> {
        val pureNumber = phoneNumber.extractDigits()
        // An input with no digits is returned unchanged, with an empty avatar string rather than
        // null.
        if (pureNumber.isBlank()) {
            //号码为空,直接返回
            return phoneNumber to ""
        }

        //查询本机联系人
        val deviceContact = deviceContacts.value?.find { item ->
            item.numbers.any { r -> pureNumber == r.number.extractDigits() }
        }
        if (deviceContact != null) {
            return deviceContact.name.orEmpty() to deviceContact.photoUri
        }

        //查询App联系人
        val appContact = appContacts.value?.find { item ->
            item.numbers.any { r -> pureNumber == r.number.extractDigits() }
        }
        if (appContact != null) {
            return appContact.name.orEmpty() to appContact.photoUri
        }
        // When no contact matches, the formatted number is returned as the name and the avatar is
        // null.
        return phoneNumber.formatPhoneNumber() to null
    }

    /**
     * JvmName avoids a JVM signature clash with the getAppContacts getter that the appContacts
     * property already generates.
     */
    @JvmName("appContactsLiveData")
    fun getAppContacts(): MutableLiveData<List<ContactEntity>?> = appContacts

    /**
     * Renamed for the same reason, to avoid clashing with the deviceContacts property getter.
     */
    @JvmName("deviceContactsLiveData")
    fun getDeviceContacts(): MutableLiveData<List<ContactEntity>?> = deviceContacts

    fun loadDeviceContacts(force: Boolean) = loadDeviceContactListAsync(force)

    fun findContact(number: String): ContactEntity? = findContactByNumber(number)

    /**
     * Returns the display name as well as the photo, delegating to resolveDisplayName.
     */
    fun queryContactPhoto(phoneNumber: String): Pair<String, String?> = resolveDisplayName(phoneNumber)

    /**
     * Stores a new app contact (off the main thread) and adds it to the loaded app contacts; a
     * failed insert is only logged.
     */
    fun addAppContact(contact: ContactEntity) {
        // Marked "app" so that a later app-contact load keeps this contact's photo file during
        // cleanup.
        contact.contactType = "app"
        try {
            // The first id returned by the insert is written back onto the contact before it is
            // published.
            AppDatabase.getInstance().contactDao().insert(contact).firstOrNull()?.let { contact.id = it }
        } catch (th: Throwable) {
            Logger2.forest.e(th, "addAppContact error")
            return
        }
        // Appended only when the app list is already loaded; otherwise the contact shows up when
        // the list is first read from the database. postValue lets this run from any thread.
        appContacts.value?.let { appContacts.postValue(it + contact) }
    }

    /**
     * Writes an edited app contact back (off the main thread); a failed update is only logged.
     */
    fun updateAppContact(contact: ContactEntity) {
        try {
            // Only the database row changes. The loaded list is not re-posted, so observers are
            // not notified by this call.
            AppDatabase.getInstance().contactDao().update(contact)
        } catch (th: Throwable) {
            Logger2.forest.e(th, "updateAppContact error")
        }
    }
}
