/*
 * A Runnable whose work depends on type: 0 scrolls the message list to its last item, and any
 * other value runs a read, compute and write cycle on the entry held by target. The entry is read
 * and written under both a shared monitor and a lock from i8.b_2.a. The new value is computed
 * between those two sections without holding either lock. After the write, listeners run when
 * field b changed, and the result goes to target.h or target.g by its status.
 */
package app.chat.ui

import android.text.TextUtils
import com.synerix.talk.now.android.ui.message.MessageActivity
import java.io.IOException

internal class MessageTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        if (type == 0) {
            target as MessageActivity
            // With no messages this scrolls to position -1.
            target.binding.resultList.scrollToPosition(target.messages.size - 1)
        } else {
            target as i8.f_2

            // Read the entry under the shared lock and the cross-process lock
            val persistedInstallationEntry: k8.a_2 = synchronized(i8.f_2.m) {
                val app = target.a
                app.b()
                val processLock = i8.b_2.a(app.a)
                try {
                    target.c.c()
                } finally {
                    // The lock may be null; when present it is released even if the read throws.
                    processLock?.b()
                }
            }

            val updated: k8.a_2
            try {
                updated = if (persistedInstallationEntry.f() == k8.c_2.a_2.REGISTER_ERROR || persistedInstallationEntry.f() == k8.c_2.a_2.UNREGISTERED) {
                    target.f(persistedInstallationEntry)
                } else {
                    // When this check fails, the task returns without writing, notifying or
                    // reporting anything.
                    if (!target.d.a(persistedInstallationEntry)) {
                        return
                    }

                    target.c(persistedInstallationEntry)
                }
            } catch (e: i8.h_2) {
                target.g(e)
                return
            }

            synchronized(i8.f_2.m) {
                val app = target.a
                app.b()
                val processLock = i8.b_2.a(app.a)
                try {
                    target.c.b(updated)
                } finally {
                    processLock?.b()
                }
            }

            synchronized(target) {
                // TextUtils.equals treats two nulls as equal, so listeners run only when b really
                // differs.
                val fidChanged = !TextUtils.equals(persistedInstallationEntry.b, updated.b)

                if (target.k.size != 0 && fidChanged) {
                    for (listener in target.k) {
                        (listener as j8.a_2).a()
                    }
                }
            }

            if (updated.f() == k8.c_2.a_2.REGISTERED) {
                val fid = updated.b
                synchronized(target) {
                    target.j = fid
                }
            }

            if (updated.f() == k8.c_2.a_2.REGISTER_ERROR) {
                target.g(i8.h_2())
            } else if (updated.c != k8.c_2.a_2.NOT_GENERATED && updated.c != k8.c_2.a_2.ATTEMPT_MIGRATION) {
                target.h(updated)
            } else {
                target.g(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
            }
        }
    }
}
