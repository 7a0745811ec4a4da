/*
 * Shows bank history ten entries per request, newest first by createdAt, with next and previous
 * paging. loadHistory builds a query from the current page and filter. On success it switches
 * between the list and the empty container, takes the page and total pages from the server, and
 * updates the button label. onNextClick and onPreviousClick move page before loading. If the
 * request fails, page goes back to shownPage.
 */
package good.time.game.activities.history

import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import app.activity.BaseActivity
import app.dialogs.ErrorDialogs
import app.wallet.BankDetails
import bralatix.UnknownHostContextCallback
import bid.BidDetails2 as BidFilter
import bid.BidPageQuery
import ke.ButtonContainerListBinding
import errors.ApiError
import common.PageResponse
import common.SortDirection
import retrofit2.Response as ApiResponse
import withdrawals.BankHistoryAdapter

class BankHistoryActivity : BaseActivity() {

    var page = 0
    /**
     * The page number the server last confirmed. A failed request restores page from it.
     */
    private var shownPage = 0
    var totalPages = 0
    var filter: BidFilter = BidFilter()
    lateinit var binding: ButtonContainerListBinding

    fun loadHistory() {
        l_2.n(this)
        session.getBankHistory(
            BidPageQuery(
                page,
                10,
                null,
                SortDirection.DESC,
                "createdAt",
                filter
            )
        )
            .enqueue(object : UnknownHostContextCallback<PageResponse<BankDetails>>(this) {
                override fun onError(error: ApiError) {
                    // Undoes the change a next or previous click made before the request. For
                    // example, page 2 is shown, next sets page to 3, the request fails, and page
                    // goes back to 2.
                    page = shownPage
                    ErrorDialogs.showErrorDialog(this@BankHistoryActivity, null) {

                    }
                }

                override fun onSuccess(response: ApiResponse<PageResponse<BankDetails>>) {
                    val data = response.body()!!
                    if (data.content.size > 0) {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.container.visibility = View.GONE
                        binding.recyclerView.adapter =
                            BankHistoryAdapter(data.content, this@BankHistoryActivity)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.container.visibility = View.VISIBLE
                    }
                    // Takes the page the server actually returned rather than the one requested,
                    // so the label and guards follow the server.
                    page = data.number
                    shownPage = page
                    totalPages = data.totalPages
                    // The label is 1-based. Server page 0 of 5 reads "(1/5)". An empty result with
                    // totalPages 0 reads "(1/0)".
                    binding.button.text = buildString {
                        append('(')
                        append(page + 1)
                        append('/')
                        append(totalPages)
                        append(')')
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonContainerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadHistory()
    }

    fun onBackPressed(v: View) {
        onBackPressed()
    }

    fun onNextClick(v: View) {
        // With totalPages 5, the valid pages are 0 to 4, so nothing happens at page 4. With
        // totalPages 0, no click moves.
        if (page < totalPages - 1) {
            page++
            loadHistory()
        }
    }

    fun onPreviousClick(v: View) {
        if (page > 0) {
            page--
            loadHistory()
        }
    }

}
