/*
 * Loads one page of up to 50 credit history entries, starting at the sheet's cursor, and merges
 * them into the TransactionSheet's items on the main thread. The cursor moves to the response's
 * next value. It becomes "0" when there is no next value, when the page is empty or when the
 * request fails. "0" means no more pages, and that decides whether the loading footer stays in the
 * list. Once results arrive, loading is cleared and the progress bar is hidden, unless the
 * activity is gone.
 */
package app.calls.history

import android.view.View
import app.history.TNExpenseBean
import app.server.api.ServerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PullCreditHistoriesCoroutine(
    private val fragment: TransactionSheet
) {
    suspend fun run() {
        val expenseBeans = mutableListOf<TNExpenseBean>()
        val histories = ServerApi.queryCreditHistories(fragment.cursor, 50, false)
        if (histories?.isSuccessful == true) {
            // A null next value means there is no further page, so "0" is stored.
            fragment.cursor = histories.next ?: "0"

            histories.list?.forEach {
                expenseBeans.add(
                    TNExpenseBean(
                        type = it.type,
                        source = it.source,
                        credit = it.credit,
                        duration = it.duration,
                        from = it.from,
                        to = it.to,
                        timestamp = it.timestamp
                    )
                )
            }
        }

        // An empty page, whether from a failure or from an empty list, also ends paging.
        if (expenseBeans.isEmpty()) {
            fragment.cursor = "0"
        }

        withContext(Dispatchers.Main.immediate) {
            // If the sheet has lost its activity, the list and views are left untouched, though
            // the cursor has already changed.
            if (fragment.activity == null) {
                return@withContext
            }
            fragment.loading = false
            fragment.binding.progressBar.visibility = View.GONE
            // viewType 2 is the loading footer shown while more pages exist, 1 the trailing item
            if (expenseBeans.isEmpty()) {
                val index = fragment.items.indexOfFirst { it.viewType == 2 }
                if (index != -1) {
                    fragment.items.removeAt(index)
                    fragment.adapter.notifyItemRemoved(index)
                }
            } else if (fragment.items.isEmpty()) {
                fragment.items.addAll(expenseBeans)
                if (fragment.cursor != "0") {
                    fragment.items.add(TNExpenseBean(viewType = 2))
                }
                fragment.items.add(TNExpenseBean(viewType = 1))
                fragment.adapter.notifyItemRangeInserted(0, fragment.items.size)
            } else {
                // Later pages with more to come are inserted just before the footer, which keeps
                // the footer second to last.
                if (fragment.cursor != "0") {
                    val index = fragment.items.indexOfFirst { it.viewType == 2 }
                    fragment.items.addAll(index, expenseBeans)
                    fragment.adapter.notifyItemRangeInserted(index, expenseBeans.size)
                } else {
                    // On the final page the footer is removed and the entries take its place,
                    // ahead of the trailing item.
                    val index = fragment.items.indexOfFirst { it.viewType == 2 }
                    fragment.items.removeAt(index)
                    fragment.adapter.notifyItemRemoved(index)
                    fragment.items.addAll(index, expenseBeans)
                    fragment.adapter.notifyItemRangeInserted(index, expenseBeans.size)
                }
            }
        }
    }
}
