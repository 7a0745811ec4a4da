/*
 * Shows a paged list of withdrawals, ten per page and newest first, fetched through the session's
 * fund history call. onCreate checks that each required view exists, builds the binding and loads
 * the first page. The next and previous handlers move currentPage by one and reload. currentPage
 * holds the page being requested, while shownPage holds the page last loaded, so a failed request
 * can return currentPage to the page on screen.
 */
package good.time.game.activities.history

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.l_2
import androidx.appcompat.widget.AppCompatButton
import androidx.biometric.y_2
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import ke.IndexedButtonListBinding
import app.dialogs.ErrorDialogs
import app.wallet.Withdraw
import bralatix.UnknownHostContextCallback
import retrofit2.Response as ApiResponse
import bid.BidDetails2
import bid.BidPageQuery
import errors.ApiError
import common.PageResponse
import common.SortDirection
import good.time.game.R
import withdrawals.WithdrawHistoryAdapter

class WithdrawHistoryActivity : BaseActivity() {
    lateinit var binding: IndexedButtonListBinding
    /**
     * Zero-based index of the page to request; replaced by the response's page number after each
     * successful load.
     */
    var currentPage: Int = 0
    /**
     * Index of the last page that loaded successfully; copied back into currentPage when a request
     * fails.
     */
    private var shownPage: Int = 0
    /**
     * Stays zero until the first response arrives, so onNextClick does nothing before then because
     * 0 < -1 is false.
     */
    var totalPages: Int = 0
    /**
     * Passed unchanged as the last query argument on every request.
     */
    var filter: BidDetails2 = BidDetails2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_withdraw_history, null, false)
        // Every view of the layout must be present; missingId names the one being checked
        var missingId = R.id.withdrawHistoryBottom
        val bottom: LinearLayout? = y_2.b(view, R.id.withdrawHistoryBottom)
        if (bottom != null) {
            missingId = R.id.withdrawHistoryCurrent
            val button: AppCompatButton? = y_2.b(view, R.id.withdrawHistoryCurrent)
            if (button != null) {
                missingId = R.id.withdrawHistoryNext
                val next: AppCompatButton? = y_2.b(view, R.id.withdrawHistoryNext)
                if (next != null) {
                    missingId = R.id.withdrawHistoryNoData
                    val noData: LinearLayout? = y_2.b(view, R.id.withdrawHistoryNoData)
                    if (noData != null) {
                        missingId = R.id.withdrawHistoryPrevious
                        val previous: AppCompatButton? = y_2.b(view, R.id.withdrawHistoryPrevious)
                        if (previous != null) {
                            missingId = R.id.withdrawHistoryRecycler
                            val recycler: RecyclerView? = y_2.b(view, R.id.withdrawHistoryRecycler)
                            if (recycler != null) {
                                val root = view as LinearLayout
                                binding = IndexedButtonListBinding(root, button, noData, recycler, 1)
                                setContentView(root)
                                loadHistory()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's ID, so the
        // message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun loadHistory() {
        l_2.n(this)
        // Asks for page currentPage of size 10, sorted by createdAt in descending order and
        // narrowed by the filter.
        val query = BidPageQuery(currentPage, 10, null, SortDirection.DESC, "createdAt", filter)
        session
            .getFundHistory(query)
            .enqueue(
                object : UnknownHostContextCallback<PageResponse<Withdraw>>(this@WithdrawHistoryActivity) {
                    override fun onSuccess(response: ApiResponse<PageResponse<Withdraw>>) {
                        val page = response.body()!!
                        if (page.content.size > 0) {
                            binding.recyclerView.isVisible = true
                            binding.footer.isVisible = false
                            // A new adapter is built from this page's content on each load,
                            // replacing the rows of the previous page.
                            binding.recyclerView.adapter = WithdrawHistoryAdapter(page.content, this@WithdrawHistoryActivity)
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        } else {
                            binding.recyclerView.isVisible = false
                            binding.footer.isVisible = true
                        }
                        // Taking the number from the response keeps the counter in step with the
                        // page actually returned, not only the one requested.
                        currentPage = page.number
                        shownPage = currentPage
                        totalPages = page.totalPages
                        // The label is one-based: page.number 0 with totalPages 3 gives "(1/3)".
                        binding.button.text = "(${currentPage + 1}/$totalPages)"
                    }

                    override fun onError(error: ApiError) {
                        // The list and label are left as they were; the page goes back to the one shown.
                        currentPage = shownPage
                        ErrorDialogs.showErrorDialog(this@WithdrawHistoryActivity, null) { }
                    }
                },
            )
    }

    fun onNextClick(view: View) {
        // Moves forward only when a later page exists: with totalPages 3, currentPage 2 is the
        // last page and 2 < 2 fails.
        if (currentPage < totalPages - 1) {
            ++currentPage
            loadHistory()
        }
    }

    fun onPreviousClick(view: View) {
        // Stops at the first page, index zero.
        if (currentPage > 0) {
            --currentPage
            loadHistory()
        }
    }

    fun onBackPressed(view: View) {
        // Forwards to the activity's no-argument onBackPressed.
        onBackPressed()
    }
}
