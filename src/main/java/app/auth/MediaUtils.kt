/*
 * Small helpers: one waits on a list of jobs in turn, one suspends until several deferred values
 * finish, one checks whether a Uri points into MediaStore, and one throws on null. MediaUtils only
 * passes back the value returned by zzow.zzv().
 */
package app.auth

import M9.C0_2
import M9.P
import M9.s0_2
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import app.measurement2.Supplier
import com.google.android.gms.internal.measurement.zzow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls K on each job in list order, one after another; an empty list does nothing.
 */
suspend fun List<s0_2>.joinAll() {
    for (job in this) {
        job.K()
    }
}

class MediaUtils : MediaHandler, Supplier {

    override fun zza(): Any {
        return zzow.zzv()
    }
}

// Starts every deferred, attaches a completion node to each and waits until all of them finish
suspend fun <T> awaitAll(vararg list: P<T>): List<T> {
    // An empty argument list returns an empty result without suspending.
    if (list.isEmpty()) {
        return emptyList()
    }
    val awaitAll = M9.c_2(list)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = M9.l_2<List<T>>(1, Q8.d_2.b(uCont))
        cont.s()
        val nodes = Array(list.size) { i ->
            val job: s0_2 = list[i]
            job.start()
            awaitAll.a_2(cont).also { node -> node.f = H3.f_2.e(job, node) }
        }
        val disposer = M9.c_2.b_2(nodes)
        for (node in nodes) {
            M9.c_2.a_2.x.set(node, disposer)
        }
        // If the continuation's state is no longer a C0_2 once every node is attached, the
        // disposer runs right away; otherwise it is registered on the continuation.
        if (M9.l_2.p.get(cont) !is C0_2) {
            disposer.a()
        } else {
            cont.v(disposer)
        }
        cont.r()
    }
}

/**
 * A null Uri gives false; otherwise both the content scheme and the MediaStore authority must
 * match exactly.
 */
fun Uri?.isMediaUri(): Boolean {
    return this != null
            && ContentResolver.SCHEME_CONTENT == scheme
            && MediaStore.AUTHORITY == authority
}

fun checkProvidedNotNull(value: Any?) {
    // Any non-null value returns normally, so the check has no effect on valid input.
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
