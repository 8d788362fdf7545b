/*
 * Builds a new GreetingWrapper with first argument 0 around a GreetingBean keyed by a random UUID
 * string.
 */
package app.voicemail

import app.bean.GreetingBean
import app.contacts.GreetingWrapper
import java.util.UUID

class DefaultVoicemailStateFactory : () -> Any {
    override fun invoke(): Any {
        val bean = GreetingBean(UUID.randomUUID().toString())
        return GreetingWrapper(0, bean)
    }
}
