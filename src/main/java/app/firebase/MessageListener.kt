package app.firebase

import app.voicemail.VoicemailProvider
import app.callhistory.MessageProviderImpl
import verify2.VerifyAgent2
import app.logging.Logger2

class MessageListener : I7.r_2 {
    override fun a(error: I7.b_2) {
        Logger2.forest.error(error.b(), "Message notify cancelled")
    }

    /**
     * A null or unknown type falls through every branch and is ignored.
     */
    override fun b(snapshot: I7.a_2) {
        val type = snapshot.a("type").b(String::class.java)
        Logger2.forest.debug("onDataChange: type:" + type + ", snapshot: " + snapshot)
        when (type) {
            "chating" -> {
                // msgId is only logged, so a null id does not stop the pull.
                val msgId = snapshot.a("id").b(String::class.java)
                val convId = snapshot.a("convId").b(String::class.java)
                // Both convId and index are required; a missing direction defaults to "out".
                if (convId == null) return
                val direction =
                    snapshot.a("direction").b(String::class.java) ?: "out"
                val index = snapshot.a("index").b(Int::class.java) ?: return
                Logger2.forest.debug("new message coming, type:$type, msgId:$msgId, convId:$convId, direction:$direction, index:$index")
                MessageProviderImpl.pullMessagesForConversation(index, convId)
            }

            "verification" -> {
                // The id comes from convId and is passed on even when null.
                val id = snapshot.a("convId").b(String::class.java)
                Logger2.forest.debug("new verification code coming: $id")
                VerifyAgent2.updateVerificationCodeFromPush(id)
            }

            "voicemail" -> {
                Logger2.forest.debug("new voicemail coming, type:$type, snapshot: $snapshot")
                // The voicemail is dropped unless both convId and index are present.
                val convId = snapshot.a("convId").b(String::class.java) ?: return
                val index = snapshot.a("index").b(Int::class.java) ?: return
                VoicemailProvider.receiveNewVoicemails(index, convId)
            }

            "assistant" -> {
                // assistant messages are not handled here
            }
        }
    }
}
