/*
 * Handles the delete action on a history row, branching on the fragment's currentTab. Calls are
 * removed from CallHistoryStorage. Message conversations are marked hidden. Voicemails with the
 * same caller and callee are marked hidden and read. Each branch first assigns an updated list to
 * its observable value on the calling thread, then persists the change on the IO dispatcher
 * through MainScope. Any other tab value does nothing.
 */
package app.calls.history

import android.view.View
import app.bean.VoicemailBean
import app.calls.history.HistoryFragment.HistoryAdapter
import app.calls.history.HistoryFragment.HistoryAdapter.ItemHolder
import app.callhistory.CallHistoryStorage
import app.callhistory.MessageProviderImpl
import app.voicemail.VoicemailProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RemoveHistoryItemClick(
    private val holder: ItemHolder,
    private val adapter: HistoryAdapter,
    private val fragment: HistoryFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = holder.bindingAdapterPosition
        val item = adapter.currentList.getOrNull(position)
        val history = item?.history ?: return
        if (fragment.currentTab == "call") {
            val id = history.id
            val callHistories = CallHistoryStorage.callHistories
            // A copy is edited and then assigned back, so the change goes through the value setter
            // instead of mutating the held list.
            val records = callHistories.value?.toMutableList() ?: ArrayList()
            // Only the first record with the matching id is removed. With no match, there is no
            // update and no storage delete.
            val record = records.firstOrNull { it.id == id }
            if (record != null) {
                records.remove(record)
                callHistories.value = records
                MainScope().launch(Dispatchers.IO) {
                    CallHistoryStorage.deleteRecord(record)
                }
            }
        }
        else if (fragment.currentTab == "message") {
            // Only the message branch calls revealNewItems. It runs before the lookup, so it
            // happens even without a matching conversation.
            HistoryFragment.revealNewItems(fragment)
            val conversationId = history.conversationId
            val conversations = MessageProviderImpl.conversations
            val entries = conversations.value?.toMutableList() ?: ArrayList()
            val conversation = entries.firstOrNull { it.conversationId == conversationId }
            if (conversation != null) {
                // The conversation object itself is changed, so the reassigned list holds the same
                // instance, now hidden.
                conversation.isHidden = true
                conversations.value = entries
                MainScope().launch(Dispatchers.IO) {
                    MessageProviderImpl.saveHiddenConversation(conversation, conversationId)
                }
            }
        } else if (fragment.currentTab == "voicemail") {
            val from = history.callerNumber
            val to = history.calleeNumber
            val voicemails = VoicemailProvider.voicemails
            val all = voicemails.value?.toMutableList() ?: emptyList()
            val changed = ArrayList<VoicemailBean>()
            for (voicemail in all) {
                // Both numbers must match. For example, three voicemails from A to B are all
                // hidden, while ones from A to C are kept.
                if (voicemail.callerNumber == from && voicemail.calleeNumber == to) {
                    voicemail.isHidden = true
                    voicemail.isRead = true
                    changed.add(voicemail)
                }
            }
            // With no match, nothing is reassigned or saved. Only the changed voicemails are
            // written.
            if (changed.isNotEmpty()) {
                voicemails.value = all
                MainScope().launch(Dispatchers.IO) {
                    VoicemailProvider.updateVoicemails(changed)
                }
            }
        }
    }
}
