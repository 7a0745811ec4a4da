/*
 * Shows the user's Starline bids one page at a time, with Previous/Next paging and a filter
 * dialog. `loadBids` asks the session for the page in `page` (10 items, newest
 * `transactionDateTime` first, limited by `filter`). On success it adopts the server's page number
 * and page count and fills the list. On failure it rolls `page` back to the last page shown. The
 * filter dialog edits the same `filter` instance, and its apply button resets to the first page
 * and calls `loadBids` again.
 */
package good.time.game.activities.history

import withdrawals.BidHistoryAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.activity.l_2
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import bralatix.UnknownHostContextCallback
import app.activity.BaseActivity
import bid.BidDetails
import bid.BidDetails2 as BidFilter
import bid.BidPageQuery
import app.ui.clicks.WithdrawHistoryClickListener as FilterToggleClickListener
import app.ui.clicks.PaymentHistoryClickListener
import app.ui.clicks.ProviderToggleAction
import app.ui.clicks.StarlineBidHistoryHandler
import app.ui.clicks.StarlineClickListener
import app.ui.clicks.StarlineFilterClickListener
import ke.ButtonRecyclerBinding
import app.dialogs.ErrorDialogs
import ui.list.BidFilterAdapter
import good.time.game.R
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ModeClickListener
import errors.ApiError
import common.BidEntry
import common.PageResponse
import common.SortDirection
import retrofit2.Response as ApiResponse
import ud.BidResult
import ud.BidType
import app.ui.SafeDialog

class StarlineBidHistoryActivity : BaseActivity() {

    private lateinit var binding: ButtonRecyclerBinding

    private var page: Int = INITIAL_PAGE
    /**
     * Last page number the server confirmed. `onError` copies it back into `page`, which the
     * paging buttons change before a request completes.
     */
    private var shownPage = 0

    /**
     * Stays 0 until the first successful response, so `onNextClick` does nothing before then
     * because `page < -1` is false.
     */
    private var totalPages: Int = 0

    /**
     * The dialog's checkbox and provider listeners are handed this same instance, and the apply
     * callback replaces it with the filter it returns.
     */
    var filter = BidFilter()
    /**
     * Read only when the filter dialog opens; while it is null the dialog's provider list gets no
     * adapter.
     */
    var games: List<BidEntry>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadBids()
        // Enqueued right after the bids request, with no ordering between the two responses.
        session.getStarlineProviders().enqueue(StarlineBidHistoryHandler(this) as retrofit2.Callback<List<BidEntry>>)
    }

    fun loadBids() {
        l_2.n(this)
        session.getStarlineBids(
            BidPageQuery(page, 10, null, SortDirection.DESC, "transactionDateTime", filter)
        ).enqueue(object : UnknownHostContextCallback<PageResponse<BidDetails>>(this) {
            override fun onSuccess(response: ApiResponse<PageResponse<BidDetails>>) {
                val headerPage = response.body()!!

                // An empty page hides the list and shows `container` in its place.
                if (headerPage.content.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.container.visibility = View.GONE
                    binding.recyclerView.adapter = BidHistoryAdapter(headerPage.content, this@StarlineBidHistoryActivity)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.container.visibility = View.VISIBLE
                }

                binding.recyclerView.adapter = BidHistoryAdapter(headerPage.content, this@StarlineBidHistoryActivity)
                binding.recyclerView.adapter?.notifyDataSetChanged()

                // Uses the page number from the response rather than the requested one. Example:
                // number 2 with totalPages 5 gives the label "(3/5)".
                page = headerPage.number
                shownPage = page
                totalPages = headerPage.totalPages
                binding.button.text = "(${page + 1}/$totalPages)"
            }

            // Undoes the step made by `onNextClick` or `onPreviousClick`. Example: while page 1 is
            // shown, Next sets `page` to 2; if that request fails, `page` returns to 1, so the
            // next click asks for 2 again.
            override fun onError(error: ApiError) {
                page = shownPage
                ErrorDialogs.showErrorDialog(this@StarlineBidHistoryActivity, null) {

                }
            }
        })
    }

    fun onNextClick(view: View) {
        // Pages are zero-based. With totalPages 3, Next works only from pages 0 and 1.
        if (page < totalPages - 1) {
            page += 1
            loadBids()
        }
    }

    fun onPreviousClick(view: View) {
        if (page > 0) {
            page -= 1
            loadBids()
        }
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }


    fun onFilterClick(view: View) {
        val dialog = SafeDialog(this).apply {
            setContentView(R.layout.dialog_bid_filter)
            setCancelable(false)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        dialog.findViewById<AppCompatButton>(R.id.setFilterSet)
            .setOnClickListener(StarlineFilterClickListener(dialog, { newFilter ->
                page = INITIAL_PAGE
                filter = newFilter
                loadBids() // reload with filter

            }, filter))

        dialog.findViewById<AppCompatButton>(R.id.setFilterCancel)
            .setOnClickListener(StarlineClickListener(dialog, { }, 0))

        // The bid-on row is hidden, but the open and close checkboxes inside the dialog are still
        // wired below.
        dialog.findViewById<LinearLayout>(R.id.setFilterBidOn).visibility = View.GONE

        val openBox = dialog.findViewById<CheckBox>(R.id.setFilterOpen)
        val closeBox = dialog.findViewById<CheckBox>(R.id.setFilterClose)

        val winBox = dialog.findViewById<CheckBox>(R.id.setFilterWin)
        val lossBox = dialog.findViewById<CheckBox>(R.id.setFilterLoss)
        val pendingBox = dialog.findViewById<CheckBox>(R.id.setFilterPending)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.setFilterRecycler)

        // Checkbox states are restored from the current `filter`, so reopening the dialog shows
        // the earlier choices.
        openBox.isChecked = filter.bidOns.contains(BidType.OPEN)
        closeBox.isChecked = filter.bidOns.contains(BidType.CLOSE)

        winBox.isChecked = filter.bidResults.contains(BidResult.WON)
        lossBox.isChecked = filter.bidResults.contains(BidResult.LOST)
        pendingBox.isChecked = filter.bidResults.contains(BidResult.WAIT)

        openBox.setOnClickListener(ClickDispatcher(filter, 1))
        closeBox.setOnClickListener(PaymentHistoryClickListener(filter, 0))
        winBox.setOnClickListener(FilterToggleClickListener(filter, 0))
        lossBox.setOnClickListener(ActionClickListener(filter, 1))
        pendingBox.setOnClickListener(ModeClickListener(filter, 1))

        // The provider list uses `filter.providers` to show which providers are already selected.
        games?.let {
            recyclerView.adapter = BidFilterAdapter(it, filter.providers, ProviderToggleAction(filter))
            recyclerView.adapter?.notifyDataSetChanged()
        }
        dialog.show()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
