/*
 * Shows the user's payment history ten per page, newest first by `createdAt`, with previous/next
 * paging. Each button changes `page` and calls `loadHistory`. A successful response sets `page`,
 * `shownPage` and `totalPages` from the server; an error reverts `page` to the last shown page.
 */
package good.time.game.activities.history

import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import errors.ApiError
import common.PageResponse
import common.SortDirection
import app.activity.BaseActivity
import app.dialogs.ErrorDialogs
import app.wallet.Payment
import bralatix.UnknownHostContextCallback
import bid.BidDetails2
import bid.BidPageQuery
import ke.ButtonContainerRecyclerWideBinding
import retrofit2.Response
import withdrawals.PaymentHistoryAdapter

class PaymentHistoryActivity: BaseActivity() {

    var page = 0
    /**
     * The last page confirmed by the server; used to undo a page change whose request failed.
     */
    private var shownPage = 0
    /**
     * Stays 0 until the first response, which blocks Next.
     */
    var totalPages = 0
    lateinit var binding: ButtonContainerRecyclerWideBinding
    /**
     * This screen offers no way to edit the filter, so every query sends a default `BidDetails2`.
     */
    var filter = BidDetails2()

    fun loadHistory() {
        l_2.n(this)
        // Requests page `page` with size 10, descending by `createdAt`.
        session.getPaymentHistory(BidPageQuery(page, 10, null, SortDirection.DESC, "createdAt", filter)).enqueue(object: UnknownHostContextCallback<PageResponse<Payment>>(this){
            override fun onError(error: ApiError) {
                // Reverting keeps `page` in step with the rows still on screen, so the next tap
                // pages from there.
                page = shownPage
                ErrorDialogs.showErrorDialog(this@PaymentHistoryActivity, null){}
            }
            override fun onSuccess(response: Response<PageResponse<Payment>>) {
                val result = response.body()!!
                if(result.content.isNotEmpty()){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.container.visibility = View.GONE
                    binding.recyclerView.adapter = PaymentHistoryAdapter(result.content, this@PaymentHistoryActivity)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                else{
                    binding.recyclerView.visibility = View.GONE
                    binding.container.visibility = View.VISIBLE
                }
                // Takes the server's page index, then records it as the rollback point.
                page = result.number
                shownPage = page
                totalPages = result.totalPages
                // The label is 1-based, so page 2 of 4 shows "(3/4)".
                binding.button.text = buildString { append('(')
                    append(page+1)
                    append('/')
                    append(totalPages)
                    append(')')
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonContainerRecyclerWideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadHistory()
    }

    fun onPreviousClick(view: View) {
        if(page>0){
            page -= 1
            loadHistory()
        }
    }

    fun onNextClick(view: View) {
        // Next is allowed only up to index `totalPages - 1`, the last page.
        if(page<totalPages-1){
            page += 1
            loadHistory()
        }
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
