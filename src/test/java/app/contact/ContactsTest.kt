package app.contact

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.contact.FirstNameDialogFragment
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.contact.NumberDialogFragment
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Screens
import testing.TestServer
import testing.clickRowWith
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactsTest {
    private val server = TestServer.start()

    @Before
    fun checkActivities() {
        Screens.checkActivities()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    @Test
    fun savedContactIsFoundBySearchAndMessagedFromItsDetail() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("frank", null))
        runBlocking {
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-frank", "token-frank")
            ServerApi.submitRequestDefault("US", "14155550111", "tn")
            ServerApi.checkIapReceipt("credit-100", "order-frank-2", "token-frank-2")
        }
        UserInfoAgent.pullMyActiveNumbers()
        idleUntil { UserInfoAgent.getSelectedNumber() == "14155550111" }
        ContactsAgent.loadAppContactsAsync()
        idleUntil { ContactsAgent.appContacts.value != null }

        val editor = Robolectric.buildActivity(NewContactActivity::class.java).setup().get()
        editor.binding.detailText.performClick()
        idleUntil { editor.supportFragmentManager.findFragmentByTag("EditContactNameFragment")?.view != null }
        val name = editor.supportFragmentManager.findFragmentByTag("EditContactNameFragment") as FirstNameDialogFragment
        name.binding.etFirstName.setText("Ann")
        name.binding.secondEdit.setText("Lee")
        name.binding.secondLabel.performClick()
        idleUntil { editor.binding.detailText.text.toString() == "Ann Lee" }
        editor.binding.valueText.performClick()
        idleUntil { editor.supportFragmentManager.findFragmentByTag("EditContactNumberFragment")?.view != null }
        val number = editor.supportFragmentManager.findFragmentByTag("EditContactNumberFragment") as NumberDialogFragment
        number.binding.etNumber.setText("+12125550199")
        number.binding.textSecondary.performClick()
        idleUntil { editor.binding.captionText.visibility == View.VISIBLE }
        editor.binding.captionText.performClick()
        idleUntil { ContactsAgent.appContacts.value.orEmpty().any { it.name == "Ann Lee" } }
        assertTrue(editor.isFinishing)

        val search = Robolectric.buildActivity(SearchContactActivity::class.java).setup().get()
        search.binding.etSearch.setText("555")
        idleUntil { (search.binding.listView.adapter?.itemCount ?: 0) > 0 }
        search.binding.listView.clickRowWith("Ann Lee")
        val open = shadowOf(search).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java, open).setup().get()
        idleUntil { (detail.binding.itemList.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ann Lee", detail.binding.titleText.text.toString())
        val adapter = detail.binding.itemList.adapter as ContactDetailActivity.ContactAdapter
        val row = adapter.createViewHolder(detail.binding.itemList, 0) as ContactDetailActivity.ContactViewHolder
        adapter.bindViewHolder(row, 0)
        row.binding.secondIcon.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, chat.component!!.className)
        assertEquals("12125550199", chat.getStringExtra("ket_conversation_to"))
    }

    @Test
    fun deviceContactIsMergedIntoTheContactList() {
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)

        ContactsAgent.loadDeviceContactListAsync(true)
        idleUntil { ContactsAgent.mergedContacts.value.orEmpty().any { it.name == "Bo Device" } }

        val merged = ContactsAgent.mergedContacts.value!!.single { it.name == "Bo Device" }
        assertEquals("device", merged.contactType)
        assertEquals(listOf("+14155550123"), merged.numberList.map { it.number })
        assertEquals("Bo Device", ContactsAgent.resolveDisplayName("14155550123").first)
    }

    /** The device's contacts: one person with one mobile number. */
    class DeviceContacts : ContentProvider() {
        private val rows = mapOf(
            ContactsContract.Contacts._ID to 7L,
            ContactsContract.Contacts.DISPLAY_NAME to "Bo Device",
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI to null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID to 7L,
            ContactsContract.CommonDataKinds.Phone.NUMBER to "+14155550123",
            ContactsContract.CommonDataKinds.Phone.TYPE to ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
        )

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: emptyArray()
            return MatrixCursor(columns).apply { addRow(columns.map { rows[it] }) }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
