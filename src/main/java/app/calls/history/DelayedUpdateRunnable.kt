package app.calls.history

import android.view.View
import com.google.firebase.perf.metrics.AppStartTrace

class DelayedUpdateRunnable(private val target:Any?,private val kind:Int):Runnable{
    override fun run(){
        when(kind){
            0->{
                val fragment=target as ContactsFragment
                // An empty list is not submitted, so the previous list stays shown. The
                // empty-state view appears whenever appContacts is empty.
                if (fragment.appContacts.isNotEmpty()) {
                    fragment.adapter.submitList(fragment.appContacts)
                }
                fragment.binding.llNoContact.visibility = if (fragment.appContacts.isEmpty()) View.VISIBLE else View.GONE
            }
            else->{
                val trace=target as AppStartTrace
                // The metric is recorded only once. E is null until the first run sets it.
                if(trace.E==null){
                    trace.E=C8.j_2()
                    val builder=D8.n_2.T()
                    builder.s("_experiment_preDrawFoQ")
                    builder.q(trace.c().a)
                    builder.r(trace.c().b(trace.E))
                    val metric=builder.l()
                    val parent=trace.d
                    parent.o(metric)
                    trace.g(parent)
                }
            }
        }
    }
}
