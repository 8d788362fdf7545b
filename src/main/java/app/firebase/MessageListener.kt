/*
 * Reacts to each change of a watched database node by reading its "type" child and handing the ids
 * it carries to a provider. Chat changes pull the conversation's messages, verification changes
 * refresh the code, and voicemail changes fetch new voicemails. A null or unknown type and
 * "assistant" do nothing, and cancellation is only logged.
 */
package app.firebase

import app.voicemail.VoicemailProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.callhistory.MessageProviderImpl
import verify2.VerifyAgent2
import app.logging.Logger2

class MessageListener : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        Logger2.forest.error(error.toException(), "Message notify cancelled")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val type = snapshot.child("type").getValue(String::class.java)
        Logger2.forest.debug("onDataChange: type:" + type + ", snapshot: " + snapshot)
        when (type) {
            "chating" -> {
                val msgId = snapshot.child("id").getValue(String::class.java)
                val convId = snapshot.child("convId").getValue(String::class.java)
                if (convId == null) return
                // A missing direction defaults to "out" and is only logged, not passed on.
                val direction =
                    snapshot.child("direction").getValue(String::class.java) ?: "out"
                // Both convId and index are required; either missing ends the handling silently.
                val index = snapshot.child("index").getValue(Int::class.java) ?: return
                Logger2.forest.debug("new message coming, type:$type, msgId:$msgId, convId:$convId, direction:$direction, index:$index")
                MessageProviderImpl.pullMessagesForConversation(index, convId)
            }

            "verification" -> {
                val id = snapshot.child("convId").getValue(String::class.java)
                Logger2.forest.debug("new verification code coming: $id")
                // The id is passed on even when null; this branch has no early return.
                VerifyAgent2.updateVerificationCodeFromPush(id)
            }

            "voicemail" -> {
                Logger2.forest.debug("new voicemail coming, type:$type, snapshot: $snapshot")
                // Without convId or index no fetch happens.
                val convId = snapshot.child("convId").getValue(String::class.java) ?: return
                val index = snapshot.child("index").getValue(Int::class.java) ?: return
                VoicemailProvider.receiveNewVoicemails(index, convId)
            }

            "assistant" -> {
                // assistant messages are not handled here
            }
        }
    }
}
