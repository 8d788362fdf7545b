/*
 * Builds a new GreetingWrapper with first argument 2 around a GreetingBean keyed by a random UUID
 * string.
 */
package app.voicemail

import app.bean.GreetingBean
import app.contacts.GreetingWrapper
import java.util.UUID

class RemoteVoicemailStateFactory : () -> Any {
    override fun invoke(): Any {
        val bean = GreetingBean(UUID.randomUUID().toString())
        return GreetingWrapper(2, bean)
    }
}
