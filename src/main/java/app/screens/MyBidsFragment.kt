/*
 * Menu screen that links to six history lists. onCreateView inflates the layout and checks the six
 * rows in turn, then builds MyBidsBinding and sets the title. onViewCreated gives each row a click
 * listener built from this fragment and an int. Several listener classes are imported under
 * aliases, so the class actually used is the one named in its import. The binding lives from
 * onCreateView until onDestroyView nulls it.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.clicks.BidHistoryClickListener
import app.ui.clicks.ClickDispatcher as JackpotResultClickListener
import app.ui.clicks.PaymentHistoryClickListener as StarlineResultClickListener
import app.bid.BidClickListener as StarlineBidClickListener
import good.time.game.R
import ke.MyBidsBinding
import app.ui.listeners.OptionsDismissListener as GameResultClickListener
import app.ui.listeners.ClickDispatcher as JackpotBidClickListener

class MyBidsFragment : BaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView; all access uses safe calls.
     */
    var binding: MyBidsBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding views that have been
        // destroyed.
        binding = null
    }

    /**
     * The int passed to each listener goes through unchanged; what it selects is decided inside
     * each listener class.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.bidHistory?.setOnClickListener(BidHistoryClickListener(this, 2))

        // GameResultClickListener is an alias of app.ui.listeners.OptionsDismissListener.
        binding?.gameResultHistory?.setOnClickListener(GameResultClickListener(this, 3))

        // StarlineBidClickListener is an alias of app.bid.BidClickListener.
        binding?.starlineBidHistory?.setOnClickListener(StarlineBidClickListener(this, 1))

        // JackpotBidClickListener is app.ui.listeners.ClickDispatcher, which is a different class
        // from the one used for the jackpot result row.
        binding?.jackpotBidHistory?.setOnClickListener(JackpotBidClickListener(this, 3))

        // StarlineResultClickListener is an alias of PaymentHistoryClickListener.
        binding?.starlineResultHistory?.setOnClickListener(StarlineResultClickListener(this, 3))

        // JackpotResultClickListener is app.ui.clicks.ClickDispatcher.
        binding?.jackpotResultHistory?.setOnClickListener(JackpotResultClickListener(this, 2))

    }

    /**
     * Each lookup first stores its id in id, so the first missing row is the one named in the
     * exception; all six rows must exist before a binding is made.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_my_bids, container, false)
        var id = R.id.myBidsBidHistory
        val bidHistory = androidx.biometric.y_2.b(view, R.id.myBidsBidHistory) as LinearLayout?
        if (bidHistory != null) {
            id = R.id.myBidsGameResultHistory
            val gameResultHistory = androidx.biometric.y_2.b(view, R.id.myBidsGameResultHistory) as LinearLayout?
            if (gameResultHistory != null) {
                id = R.id.myBidsJackpotBidHistory
                val jackpotBidHistory = androidx.biometric.y_2.b(view, R.id.myBidsJackpotBidHistory) as LinearLayout?
                if (jackpotBidHistory != null) {
                    id = R.id.myBidsJackpotResultHistory
                    val jackpotResultHistory = androidx.biometric.y_2.b(view, R.id.myBidsJackpotResultHistory) as LinearLayout?
                    if (jackpotResultHistory != null) {
                        id = R.id.myBidsStarlineBidHistory
                        val starlineBidHistory = androidx.biometric.y_2.b(view, R.id.myBidsStarlineBidHistory) as LinearLayout?
                        if (starlineBidHistory != null) {
                            id = R.id.myBidsStarlineResultHistory
                            val starlineResultHistory = androidx.biometric.y_2.b(view, R.id.myBidsStarlineResultHistory) as LinearLayout?
                            if (starlineResultHistory != null) {
                                binding = MyBidsBinding(
                                    view as FrameLayout, bidHistory, gameResultHistory, jackpotBidHistory,
                                    jackpotResultHistory, starlineBidHistory, starlineResultHistory
                                )
                                title = getString(R.string.my_bids)
                                return binding?.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a row lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** Read by a Java listener (an R8 leftover); its value is not used. */
        const val initialValue = 0
    }
}
