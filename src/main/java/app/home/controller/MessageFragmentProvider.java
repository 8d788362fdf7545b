/*
 * Supplies the host activity's message fragment. It reuses the fragment tagged "message" if that
 * is a MessageFragment; otherwise it returns a new MessageFragment.
 */
package app.home.controller;

import app.calls.history.MessageFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class MessageFragmentProvider implements Function0 {
    public final HomeActivityController host;

    public MessageFragmentProvider(HomeActivityController homeActivityController) {
        this.host = homeActivityController;
    }

    @Override
    public final Object invoke() {
        Fragment D = this.host.activity.getSupportFragmentManager().findFragmentByTag("message");
        // The instanceof check means a fragment of another class under the same tag is ignored
        // rather than cast.
        MessageFragment messageFragment = D instanceof MessageFragment ? (MessageFragment) D : null;
        return messageFragment == null ? new MessageFragment() : messageFragment;
    }
}
