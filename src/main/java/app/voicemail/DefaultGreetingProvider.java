/*
 * Supplies, on each invoke, a fresh wrapper around a default greeting bean with id "default" and
 * display name "Default".
 */
package app.voicemail;

import app.bean.GreetingBean;
import app.contacts.GreetingWrapper;

import kotlin.jvm.functions.Function0;

public final class DefaultGreetingProvider implements Function0 {
	@Override
	public final Object invoke() {
        String ID = "default";
        return new GreetingWrapper(1, new GreetingBean(ID, null, "Default", null, 0L, null, false, 250));
    }

	public DefaultGreetingProvider() {
		super();
	}
}
