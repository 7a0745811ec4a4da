/*
 * Shows the player's game bids ten per request, newest first by transactionDateTime, using the
 * same paging and rollback as the bank history. onCreate starts the bid request and, separately, a
 * game providers request handled by BidHistoryHandler, and the two responses may arrive in either
 * order. onFilterClick opens a dialog whose checkboxes start from the current filter and whose
 * listeners all receive that same filter object. Confirming hands a new filter to a lambda that
 * resets paging, stores the filter and reloads. bids feeds the dialog's provider list.
 */
package good.time.game.activities.history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.dialogs.ErrorDialogs
import app.ui.SafeDialog
import app.ui.clicks.BankDetailsClickListener
import app.ui.clicks.BankHistoryClickListener
import app.ui.clicks.BidHistoryHandler
import app.ui.clicks.DialogClickListener
import app.ui.clicks.MultiActionClickListener
import app.ui.clicks.ProviderCheckListener
import app.ui.clicks.WithdrawHistoryClickListener
import app.ui.listeners.MultiClickListener
import app.ui.listeners.WithdrawClickListener
import bralatix.UnknownHostContextCallback
import bid.BidDetails
import bid.BidDetails2 as BidFilter
import bid.BidPageQuery
import ke.IndexedButtonListBinding
import ud.BidResult
import ud.BidType
import good.time.game.R
import ui.list.BidFilterAdapter
import errors.ApiError
import common.BidEntry
import common.PageResponse
import common.SortDirection
import retrofit2.Response as ApiResponse
import withdrawals.BidHistoryAdapter

class BidHistoryActivity : BaseActivity() {

    var page = 0
    private var shownPage = 0
    var totalPages = 0

    lateinit var binding: IndexedButtonListBinding
    /**
     * Nothing in this class assigns this. While it is null, onFilterClick leaves the provider list
     * with no adapter.
     */
    var bids: List<BidEntry>? = null
    /**
     * Sent with every loadBids query. A confirmed dialog replaces it with a new value.
     */
    var filter: BidFilter = BidFilter()

    fun loadBids() {
        l_2.n(this)
        session.getGameBids(
            BidPageQuery(
                page,
                10,
                null,
                SortDirection.DESC,
                "transactionDateTime",
                filter
            )
        ).enqueue(object : UnknownHostContextCallback<PageResponse<BidDetails>>(this) {
            override fun onSuccess(response: ApiResponse<PageResponse<BidDetails>>) {
                val data = response.body()!!
                if (data.content.size > 0) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.footer.visibility = View.GONE
                    binding.recyclerView.adapter = BidHistoryAdapter(data.content, this@BidHistoryActivity)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.footer.visibility = View.VISIBLE
                }
                // Adopting the server's page keeps the label and the next and previous guards in
                // line with what was actually returned.
                page = data.number
                shownPage = page
                totalPages = data.totalPages
                binding.button.text = buildString {
                    append('(')
                    append(page + 1)
                    append('/')
                    append(totalPages)
                    append(')')
                }
            }

            override fun onError(error: ApiError) {
                // Restores the last confirmed page, because onNextClick, onPreviousClick or a
                // filter confirm changed page before this request.
                page = shownPage
                ErrorDialogs.showErrorDialog(this@BidHistoryActivity, null) {

                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IndexedButtonListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadBids()
        // This callback is independent of loadBids, so neither response waits for the other.
        session.getGameProviders().enqueue(BidHistoryHandler(this) as retrofit2.Callback<List<BidEntry>>)
    }

    fun onBackPressed(v: View) {
        onBackPressed()
    }

    fun onFilterClick(v: View) {
        // These locals are captured when the dialog opens. A later reassignment of the activity's
        // filter does not reach listeners that are already attached.
        val bids = bids
        val filter = filter
        val dialog = SafeDialog(this)
        dialog.setContentView(R.layout.dialog_bid_filter)
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the listeners on its buttons.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.setFilterSet)
            .setOnClickListener(
                DialogClickListener(
                    dialog,
                    { newFilter: BidFilter ->
                        page = 0
                        this@BidHistoryActivity.filter = newFilter
                        loadBids()
                    },
                    filter,
                    0
                )
            )
        dialog.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.setFilterCancel)
            .setOnClickListener(MultiClickListener(dialog, { }, 1))
        val checkOpen = dialog.findViewById<CheckBox>(R.id.setFilterOpen)
        val checkClose = dialog.findViewById<CheckBox>(R.id.setFilterClose)
        val checkWin = dialog.findViewById<CheckBox>(R.id.setFilterWin)
        val checkLost = dialog.findViewById<CheckBox>(R.id.setFilterLoss)
        val checkWait = dialog.findViewById<CheckBox>(R.id.setFilterPending)
        val recycler = dialog.findViewById<RecyclerView>(R.id.setFilterRecycler)
        // The checkboxes mirror the filter: OPEN and CLOSE come from bidOns, and WON, LOST and
        // WAIT come from bidResults.
        checkOpen.isChecked = filter.bidOns.contains(BidType.OPEN)
        checkClose.isChecked = filter.bidOns.contains(BidType.CLOSE)
        checkWin.isChecked = filter.bidResults.contains(BidResult.WON)
        checkLost.isChecked = filter.bidResults.contains(BidResult.LOST)
        checkWait.isChecked = filter.bidResults.contains(BidResult.WAIT)
        // Each listener is given the same filter instance the activity holds, not a copy, together
        // with an integer argument.
        checkOpen.setOnClickListener(MultiActionClickListener(filter, 0))
        checkClose.setOnClickListener(WithdrawClickListener(filter, 1))
        checkWin.setOnClickListener(WithdrawHistoryClickListener(filter, 0))
        checkLost.setOnClickListener(BankDetailsClickListener(filter, 0))
        checkWait.setOnClickListener(BankHistoryClickListener(filter, 0))
        // The provider list is only built when bids is present. Its checked state comes from
        // filter.providers.
        if (bids != null) {
            recycler.adapter = BidFilterAdapter(
                bids,
                filter.providers,
                ProviderCheckListener(filter)
            )
            recycler.adapter?.notifyDataSetChanged()
        }
        dialog.show()
    }

    fun onNextClick(v: View) {
        // Page stays within 0 to totalPages - 1. At the last page, or with no pages, the click
        // does nothing.
        if (page < totalPages - 1) {
            page++
            loadBids()
        }
    }

    fun onPreviousClick(v: View) {
        if (page > 0) {
            page--
            loadBids()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
