/*
 * Shows the wallet's transaction history one page at a time (20 per page, newest `createdAt`
 * first), with Previous/Next buttons and an orientation toggle. `page` is the page to request. On
 * success it is replaced by the server's page number and copied into `shownPage`, along with the
 * total page count for the label and bounds checks. On failure `page` falls back to `shownPage`.
 */
package good.time.game.activities.history

import adapters.TransactionHistoryAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import bralatix.UnknownHostContextCallback
import app.activity.BaseActivity
import ke.ButtonRecyclerOnlyBinding
import app.dialogs.ErrorDialogs
import errors.ApiError
import common.PageQuery
import common.PageResponse
import common.SortDirection
import retrofit2.Response as ApiResponse
import app.wallet.Transaction

class TransactionHistoryActivity : BaseActivity() {

    private lateinit var binding: ButtonRecyclerOnlyBinding

    private var page: Int = 0

    private var shownPage: Int = 0

    private var totalPages: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonRecyclerOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadTransactions()
    }

    fun loadTransactions() {
        l_2.n(this)
        session.getTransactionHistory(
            PageQuery(page, 20, null, SortDirection.DESC, "createdAt")
        ).enqueue(object : UnknownHostContextCallback<PageResponse<Transaction>>(this) {
            override fun onSuccess(response: ApiResponse<PageResponse<Transaction>>) {
                val headerPage = response.body()!!

                // If there are no transactions at all, the adapter is left as it was, so the list
                // is not replaced.
                if(headerPage.totalElements > 0) {
                    binding.recyclerView.adapter = TransactionHistoryAdapter(headerPage.content, this@TransactionHistoryActivity)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                page = headerPage.number
                shownPage = page
                totalPages = headerPage.totalPages
                // The label is one-based. Example: server page 0 of 4 shows "(1/4)".
                binding.button.text = "(${page + 1}/$totalPages)"
            }

            override fun onError(error: ApiError) {
                // Restores the page that is still on screen after `onNextClick` or
                // `onPreviousClick` changed `page` for a request that failed.
                page = shownPage
                ErrorDialogs.showErrorDialog(this@TransactionHistoryActivity, null) {

                }
            }
        })
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }

    fun onNextClick(view: View) {
        // Zero-based bound. With totalPages 4, Next advances only from pages 0 to 2. Before the
        // first success, totalPages is 0 and Next does nothing.
        if (page < totalPages - 1) {
            page += 1
            loadTransactions()
        }
    }

    fun onPreviousClick(view: View) {
        if (page > 0) {
            page -= 1
            loadTransactions()
        }
    }

    fun onRotateMobile(view: View) {
        // Requests the opposite of the current orientation, so repeated taps alternate between
        // portrait and landscape.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
