/*
 * Shows three notice-board entries and a wallet contact, fetched from the server, on a
 * swipe-refreshable screen. onCreateView builds the binding by hand and fails with the name of the
 * first absent view; onViewCreated wires the swipe listener and starts the first load. loadNotices
 * enqueues four independent requests whose callbacks fill their own text views and then report to
 * onRequestDone, which uses the shared responseCount so that l_2.a is dismissed once all four have
 * answered. The binding is cleared in onDestroyView, and every callback writes through binding?.
 * so that responses arriving later update nothing.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.l_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bralatix.UnknownHostContextCallback
import ixdabex.ServerApiProvider
import app.api.AppApi
import ke.NoticeBinding
import errors.ApiError
import retrofit2.Response as ApiResponse
import app.notice.NoticeBoard
import app.notice.WalletContact
import good.time.game.R

class NoticeFragment : BaseFragment() {
    private var binding: NoticeBinding? = null
    private val repository: AppApi = ServerApiProvider.instance.getSecondaryService()
    /**
     * Number of the current load's four requests that have finished, successfully or not;
     * loadNotices resets it to zero before enqueuing them.
     */
    private var responseCount = INITIAL_STATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_notice, container, false)
        // missingId always holds the ID being looked up, so if a lookup returns null the exception
        // names that view; for example, a layout without noticeOneTitle fails with that resource's
        // name.
        var missingId = R.id.noticeContact
        val contact = view.findViewById<TextView>(R.id.noticeContact)
        if (contact != null) {
            missingId = R.id.noticeOneDescription
            val oneDescription = view.findViewById<TextView>(R.id.noticeOneDescription)
            if (oneDescription != null) {
                missingId = R.id.noticeOneTitle
                val oneTitle = view.findViewById<TextView>(R.id.noticeOneTitle)
                if (oneTitle != null) {
                    missingId = R.id.noticeSwipe
                    val swipe = view.findViewById<SwipeRefreshLayout>(R.id.noticeSwipe)
                    if (swipe != null) {
                        missingId = R.id.noticeThreeDescription
                        val threeDescription = view.findViewById<TextView>(R.id.noticeThreeDescription)
                        if (threeDescription != null) {
                            missingId = R.id.noticeThreeTitle
                            val threeTitle = view.findViewById<TextView>(R.id.noticeThreeTitle)
                            if (threeTitle != null) {
                                missingId = R.id.noticeTwoDescription
                                val twoDescription = view.findViewById<TextView>(R.id.noticeTwoDescription)
                                if (twoDescription != null) {
                                    missingId = R.id.noticeTwoTitle
                                    val twoTitle = view.findViewById<TextView>(R.id.noticeTwoTitle)
                                    if (twoTitle != null) {
                                        // Reached only when all eight views were found; the root
                                        // must be a FrameLayout, or the cast throws.
                                        binding = NoticeBinding(
                                            view as FrameLayout,
                                            contact,
                                            oneDescription,
                                            oneTitle,
                                            swipe,
                                            threeDescription,
                                            threeTitle,
                                            twoDescription,
                                            twoTitle
                                        )

                                        title = getString(R.string.notice_board_regulation)
                                        return binding?.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, so missingId is the first view that was absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View) {
        // Every pull to refresh repeats the full four-request load.
        binding?.swipe?.setOnRefreshListener { loadNotices() }
        loadNotices()
    }

    private fun loadNotices() {
        responseCount = INITIAL_STATE
        // The swipe spinner is stopped at once rather than when the responses arrive.
        binding?.swipe?.isRefreshing = false
        l_2.n(context)

        // The three notice requests differ only in the key passed ("ONE", "TWO", "THREE") and the
        // pair of title and description views they fill.
        repository.getSupportNotice("ONE").enqueue(object :
            UnknownHostContextCallback<NoticeBoard>(context) {
            override fun onSuccess(response: ApiResponse<NoticeBoard>) {
                val board = response.body()!!
                binding?.oneTitle?.text = board.title
                binding?.oneDescription?.text = board.description
                onRequestDone()
            }

            // Errors still count as a finished request, so a failed call does not keep the counter
            // from reaching four.
            override fun onError(error: ApiError) {
                onRequestDone()
            }

        })

        repository.getSupportNotice("TWO").enqueue(object :
            UnknownHostContextCallback<NoticeBoard>(context) {
            override fun onSuccess(response: ApiResponse<NoticeBoard>) {
                val board = response.body()!!
                binding?.twoTitle?.text = board.title
                binding?.twoDescription?.text = board.description
                onRequestDone()
            }

            override fun onError(error: ApiError) {
                onRequestDone()
            }
        })

        repository.getSupportNotice("THREE").enqueue(object :
            UnknownHostContextCallback<NoticeBoard>(context) {
            override fun onSuccess(response: ApiResponse<NoticeBoard>) {
                val board = response.body()!!
                binding?.threeTitle?.text = board.title
                binding?.threeDescription?.text = board.description
                onRequestDone()
            }

            override fun onError(error: ApiError) {
                onRequestDone()
            }

        })

        // Fourth request; it fills only the contact view and reports to onRequestDone like the
        // notice requests.
        repository.getWalletContact().enqueue(object :
            UnknownHostContextCallback<WalletContact>(context) {
            override fun onSuccess(response: ApiResponse<WalletContact>) {
                val contact = response.body()!!
                binding?.contact?.text = contact.contact
                onRequestDone()
            }

            override fun onError(error: ApiError) {
                onRequestDone()
            }

        })
    }

    // Counts finished requests and dismisses the loading dialog past the threshold.
    private fun onRequestDone() {
        // The check runs before the increment, so the dialog is dismissed only on a call that
        // finds three completions already counted: the fourth of the four requests.
        if (responseCount >= 3) {
            l_2.a?.dismiss()
        }
        responseCount++
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, and the binding?. calls in pending callbacks
        // then do nothing.
        binding = null
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
