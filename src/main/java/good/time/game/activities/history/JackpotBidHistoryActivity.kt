/*
 * Shows the user's jackpot bids ten per page, newest first, with previous/next paging and a filter
 * dialog. Each page change or filter change updates `page` and calls `loadHistory`. On success,
 * `loadHistory` takes `page`, `shownPage` and `totalPages` from the server response; on failure,
 * it rolls `page` back to `shownPage`. `onCreate` starts the first history load and the provider
 * request together. The filter dialog opens with checkboxes reflecting the current `filter`, and
 * confirming it swaps in a new filter and reloads from the first page.
 */
package good.time.game.activities.history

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
import errors.ApiError
import common.BidEntry
import common.PageResponse
import common.SortDirection
import app.activity.BaseActivity
import app.dialogs.ErrorDialogs
import app.ui.SafeDialog
import app.ui.clicks.BidHistoryClickListener
import app.ui.clicks.BidResultLostCheckListener
import app.ui.clicks.ChatSendClickListener
import app.ui.clicks.ImagePickerClickListener
import app.ui.clicks.JackpotBidHistoryHandler
import app.ui.clicks.JackpotClickListener
import app.ui.clicks.JackpotFilterClickListener
import app.ui.clicks.KeyboardClickListener
import app.ui.clicks.ProviderSelectionListener
import bralatix.UnknownHostContextCallback
import bid.BidDetails
import bid.BidDetails2
import bid.BidPageQuery
import ke.ButtonContainerRecyclerBinding
import ud.BidResult
import ud.BidType
import good.time.game.R
import retrofit2.Response
import ui.list.BidFilterAdapter
import withdrawals.BidHistoryAdapter

class JackpotBidHistoryActivity: BaseActivity() {

    companion object{
        const val INITIAL_PAGE = 0
    }

    lateinit var binding: ButtonContainerRecyclerBinding
    /**
     * The page to request next; callers change it before `loadHistory`, and a successful response
     * overwrites it with the server's page number.
     */
    var page: Int = INITIAL_PAGE
    /**
     * The last page confirmed by a successful response. `onError` restores `page` to it, so a
     * failed Next from page 2 (page set to 3) falls back to 2.
     */
    private var shownPage = 0
    /**
     * Stays 0 until the first response arrives, so `onNextClick`'s check `page < -1` blocks paging
     * until then.
     */
    var totalPages = 0
    /**
     * Stays null until set elsewhere; `onFilterClick` skips the provider list while it is null.
     */
    var providers: List<BidEntry>? = null

    /**
     * Sent with every query; replaced, not merged, when the filter dialog is confirmed.
     */
    var filter = BidDetails2()

    fun loadHistory() {
         l_2.n(this)
        // Requests page `page` with size 10, sorted descending by `transactionDateTime` and
        // narrowed by `filter`.
        session.getJackpotBids(BidPageQuery(page, 10, null, SortDirection.DESC, "transactionDateTime", filter)).enqueue(object: UnknownHostContextCallback<PageResponse<BidDetails>>(this){
            override fun onError(error: ApiError) {
                page = shownPage
                ErrorDialogs.showErrorDialog(this@JackpotBidHistoryActivity, null){}
            }
            override fun onSuccess(response: Response<PageResponse<BidDetails>>) {
                // Throws if the successful response has no body.
                val result = response.body()!!
                if(result.content.isNotEmpty()){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.container.visibility = View.GONE
                    // A fresh adapter for each page replaces the previous page's rows entirely.
                    binding.recyclerView.adapter = BidHistoryAdapter(result.content, this@JackpotBidHistoryActivity)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                else{
                    binding.recyclerView.visibility = View.GONE
                    binding.container.visibility = View.VISIBLE
                }
                // The server's page number wins over the requested one, and becomes the new
                // rollback point.
                page = result.number
                shownPage = page
                totalPages = result.totalPages
                // The label is 1-based, so page 0 of 5 shows "(1/5)".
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
        binding = ButtonContainerRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadHistory()
        // The provider request runs alongside the first history load, so the two may finish in
        // either order.
        session.getJackpotProviders().enqueue(JackpotBidHistoryHandler(this) as retrofit2.Callback<List<BidEntry>>)
    }

    fun onPreviousClick(view: View) {
        // This keeps `page` from going below the first page.
        if(page> INITIAL_PAGE){
            page -= 1
            loadHistory()
        }
    }

    fun onNextClick(view: View) {
        // With `totalPages` 3, the last index is 2, so Next does nothing on page 2.
        if(page< totalPages-1){
            page += 1
            loadHistory()
        }
    }


    fun onFilterClick(view: View) {
        // Local snapshots; the checkbox and provider listeners all receive this same `filter`
        // object.
        val providers = providers
        val filter = filter
        val bidFilterDialog = SafeDialog(this)
        bidFilterDialog.setContentView(R.layout.dialog_bid_filter)
        bidFilterDialog.setCancelable(false)
        bidFilterDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bidFilterDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val filterSet = bidFilterDialog.findViewById<AppCompatButton>(R.id.setFilterSet)
        // On confirm, the page resets to the first because the new filter may yield fewer pages
        // than the current index.
        filterSet.setOnClickListener(JackpotFilterClickListener(bidFilterDialog, {
            page = INITIAL_PAGE; this.filter = it; loadHistory()
        }, filter))
        bidFilterDialog.findViewById<AppCompatButton>(R.id.setFilterCancel).setOnClickListener(
            JackpotClickListener(bidFilterDialog, {}, 0)
        )
        // The bid-on section is hidden in this dialog.
        bidFilterDialog.findViewById<LinearLayout>(R.id.setFilterBidOn).visibility = View.GONE
        val open = bidFilterDialog.findViewById<CheckBox>(R.id.setFilterOpen)
        val close = bidFilterDialog.findViewById<CheckBox>(R.id.setFilterClose)
        val win = bidFilterDialog.findViewById<CheckBox>(R.id.setFilterWin)
        val lose = bidFilterDialog.findViewById<CheckBox>(R.id.setFilterLoss)
        val pending = bidFilterDialog.findViewById<CheckBox>(R.id.setFilterPending)
        val recycler = bidFilterDialog.findViewById<RecyclerView>(R.id.setFilterRecycler)
        // Checkbox states start from the current filter's contents, so reopening the dialog shows
        // the active criteria.
        open.isChecked = filter.bidOns.contains(BidType.OPEN)
        close.isChecked = filter.bidOns.contains(BidType.CLOSE)
        win.isChecked = filter.bidResults.contains(BidResult.WON)
        lose.isChecked = filter.bidResults.contains(BidResult.LOST)
        pending.isChecked = filter.bidResults.contains(BidResult.WAIT)
        open.setOnClickListener(ImagePickerClickListener(filter, 0))
        close.setOnClickListener(ChatSendClickListener(filter, 0))
        win.setOnClickListener(KeyboardClickListener(filter, 0))
        lose.setOnClickListener(BidResultLostCheckListener(filter))
        pending.setOnClickListener(BidHistoryClickListener(filter, 0))
        // The provider list is only populated once providers have loaded; before that the recycler
        // stays empty.
        if(providers!= null){
            recycler.adapter = BidFilterAdapter(providers,filter.providers, ProviderSelectionListener(filter))
            recycler.adapter?.notifyDataSetChanged()
        }
        bidFilterDialog.show()
    }

    fun onBackPressed(view: View) { onBackPressed() }
}
