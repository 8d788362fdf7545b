/*
 * Only kind 0 does anything: it refreshes the contacts list from appContacts and shows or hides
 * the empty-state view. Other kinds are no-ops.
 */
package app.calls.history

import android.view.View

class DelayedUpdateRunnable(private val target:Any?,private val kind:Int):Runnable{
    override fun run(){
        when(kind){
            0->{
                val fragment=target as ContactsFragment
                // An empty list is never submitted, so the adapter keeps its old items while the
                // empty view shows.
                if (fragment.appContacts.isNotEmpty()) {
                    fragment.adapter.submitList(fragment.appContacts)
                }
                fragment.binding.llNoContact.visibility = if (fragment.appContacts.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
