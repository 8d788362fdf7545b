/*
 * Runs the contact screens end to end against a local test server: a signed-in user with a number
 * and credit saves a contact, finds it by search beside a device contact and opens a chat from its
 * detail. Other tests cover merging device contacts, keeping an edited name across recreation and
 * titling a spam caller. Device contacts come from DeviceContacts, registered under the contacts
 * authority, and dialogs are driven through their fragments found by tag, with an idleUntil wait
 * after each click.
 */
package app.contact

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import app.bean.ContactEntity
import app.calls.history.ContactListFragment
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.contact.FirstNameDialogFragment
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.contact.NumberDialogFragment
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * JUnit builds a new instance for each test, so each test starts its own server, which
     * tearDown stops along with the base-URL property.
     */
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
        // The server is set up as purchases would leave it: a weekly subscription, the number
        // 14155550111 claimed on tn, then a 100-credit pack.
        runBlocking {
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-frank", "token-frank")
            ServerApi.submitRequestDefault("US", "14155550111", "tn")
            ServerApi.checkIapReceipt("credit-100", "order-frank-2", "token-frank-2")
        }
        UserInfoAgent.pullMyActiveNumbers()
        UserInfoAgent.pullRemoteCredit()
        // Both pulls must land before the screens are built.
        idleUntil { UserInfoAgent.getSelectedNumber() == "14155550111" && UserInfoAgent.credit.value == 100 }
        // The list an earlier test loaded is forgotten: Home's start loads the saved contacts.
        ContactsAgent.appContacts.value = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val editor = Robolectric.buildActivity(NewContactActivity::class.java).setup().get()
        rename(editor, "Ann", "Lee")
        editor.binding.valueText.performClick()
        idleUntil { editor.supportFragmentManager.findFragmentByTag("EditContactNumberFragment")?.view != null }
        val number = editor.supportFragmentManager.findFragmentByTag("EditContactNumberFragment") as NumberDialogFragment
        number.binding.etNumber.setText("+12125550199")
        // Confirming the number shows the editor's save caption.
        number.binding.textSecondary.performClick()
        idleUntil { editor.binding.captionText.visibility == View.VISIBLE }
        // Saving adds the contact to the app contacts and finishes the editor.
        editor.binding.captionText.performClick()
        idleUntil { ContactsAgent.appContacts.value.orEmpty().any { it.name == "Ann Lee" } }
        assertTrue(editor.isFinishing)
        // Home's second tab hosts the contact list, added under the tag contact.
        home.binding.secondText.performClick()
        idleUntil { home.supportFragmentManager.findFragmentByTag("contact") != null }
        val tab = home.supportFragmentManager.findFragmentByTag("contact") as ContactListFragment
        idleUntil { tab.adapter.currentList.isNotEmpty() }
        assertTrue(tab.adapter.currentList.any { it.contact?.name == "Ann Lee" })

        // The saved number is stored formatted ("+1 212-555-0199"); a device contact comes along.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The device list loads asynchronously, so the test waits for deviceContacts to be set.
        ContactsAgent.loadDeviceContactListAsync(true)
        idleUntil { ContactsAgent.deviceContacts.value != null }

        val search = Robolectric.buildActivity(SearchContactActivity::class.java).setup().get()
        search.binding.etSearch.setText("5550")
        // Both numbers hold 5550 among their digits, so exactly two rows are expected: the saved
        // contact and the device contact.
        idleUntil { (search.binding.listView.adapter?.itemCount ?: 0) > 1 }
        assertEquals(2, search.binding.listView.adapter!!.itemCount)
        search.binding.listView.clickRowWith("Ann Lee")
        // Clicking the row only asks for ContactDetailActivity; the test builds that screen from
        // the intent.
        val open = shadowOf(search).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java, open).setup().get()
        idleUntil { (detail.binding.itemList.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ann Lee", detail.binding.titleText.text.toString())
        val adapter = detail.binding.itemList.adapter as ContactDetailActivity.ContactAdapter
        // Row 0 is created and bound by hand, outside the RecyclerView's layout pass, so its
        // buttons can be clicked.
        val row = adapter.createViewHolder(detail.binding.itemList, 0) as ContactDetailActivity.ContactViewHolder
        adapter.bindViewHolder(row, 0)
        row.binding.secondIcon.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, chat.component!!.className)
        // The chat target is the saved number reduced to digits, without the +.
        assertEquals("12125550199", chat.getStringExtra("ket_conversation_to"))
    }

    @Test
    fun deviceContactIsMergedIntoTheContactList() {
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)

        ContactsAgent.loadDeviceContactListAsync(true)
        // The merge runs in the background; waiting on the name keeps the asserts off a half-built
        // list.
        idleUntil { ContactsAgent.mergedContacts.value.orEmpty().any { it.name == "Bo Device" } }

        val merged = ContactsAgent.mergedContacts.value!!.single { it.name == "Bo Device" }
        assertEquals("device", merged.contactType)
        // The merged entry keeps the number as the provider returned it, plus sign included.
        assertEquals(listOf("+14155550123"), merged.numberList.map { it.number })
        // A lookup by digits without the + still resolves to the device name.
        assertEquals("Bo Device", ContactsAgent.resolveDisplayName("14155550123").first)
    }

    @Test
    fun anEditedNameSurvivesTheEditorBeingRecreated() {
        // An existing contact is passed in as contact_bean, so the editor opens on it.
        val saved = ContactEntity(id = 3, name = "Ann Lee", numbers = mutableListOf(TNContactNumber("+12125550199", "Mobile")), contactType = "app")
        val controller = Robolectric.buildActivity(NewContactActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewContactActivity::class.java).putExtra("contact_bean", saved)).setup()
        val editor = controller.get()
        rename(editor, "Ann", "Park")

        // Recreation rebuilds the activity; the rename must come back from saved state, not from
        // the extra.
        controller.recreate()
        val restored = controller.get()
        assertFalse(restored.isFinishing)
        assertEquals("Ann Park", restored.binding.detailText.text.toString())
    }

    @Test
    fun aSpamCallerIsTitledAsSpam() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity::class.java)
            .putExtra("caller_number", "+12025550123")
            .putExtra("spam_number", true)
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java, intent).setup().get()
        // A number flagged as spam is titled with the spam string instead of a name.
        assertEquals(detail.getString(R.string.contacts_spam_number), detail.binding.titleText.text.toString())
    }

    /** Renames the contact in the editor through its name dialog. */
    private fun rename(editor: NewContactActivity, first: String, last: String) {
        // Each step waits: the dialog's view exists only after the fragment transaction runs, and
        // the new name shows only after confirming.
        editor.binding.detailText.performClick()
        idleUntil { editor.supportFragmentManager.findFragmentByTag("EditContactNameFragment")?.view != null }
        val name = editor.supportFragmentManager.findFragmentByTag("EditContactNameFragment") as FirstNameDialogFragment
        name.binding.etFirstName.setText(first)
        name.binding.secondEdit.setText(last)
        name.binding.secondLabel.performClick()
        idleUntil { editor.binding.detailText.text.toString() == "$first $last" }
    }

    /** The device's contacts: one person with one mobile number. */
    class DeviceContacts : ContentProvider() {
        /**
         * One map serves as a single row joining contact and phone columns, so a query on either
         * table finds the same person.
         */
        private val rows = mapOf(
            ContactsContract.Contacts._ID to 7L,
            ContactsContract.Contacts.DISPLAY_NAME to "Bo Device",
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI to null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID to 7L,
            ContactsContract.CommonDataKinds.Phone.NUMBER to "+14155550123",
            ContactsContract.CommonDataKinds.Phone.TYPE to ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
        )

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // Every query, whatever its uri or selection, returns one row holding the asked
            // columns; a null projection gives one row with no columns.
            val columns = projection ?: emptyArray()
            return MatrixCursor(columns).apply { addRow(columns.map { rows[it] }) }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Inserts, deletes and updates are no-ops: nothing is stored and zero rows are reported
         * changed.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
