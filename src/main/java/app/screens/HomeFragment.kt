/*
 * Home screen with a banner slider of three fixed drawables, a notice text, two contact slots and
 * a swipe-to-refresh list of game results. onViewCreated attaches the listeners, then starts three
 * asynchronous requests through one repository and fills the slider locally. Responses can arrive
 * in any order, and each one updates a different view. Every callback writes through nullable
 * bindings, so a response that arrives after onDestroyView changes nothing. Game results go to
 * ResponseRunnable on the UI thread.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.l_2
import app.api.AppApi
import app.dialogs.ErrorDialogs
import app.notice.AppNote
import app.notice.WalletContact
import app.result.ResultDetails
import app.ui.clicks.ChatSendClickListener
import app.ui.clicks.ImagePickerClickListener
import app.ui.clicks.KeyboardClickListener
import app.ui.listeners.MultiActionClickListener
import bralatix.UnknownHostContextCallback
import ixdabex.ServerApiProvider
import ke.FragmentHomeBinding
import config.ApiConfig
import good.time.game.R
import retrofit2.Response as ApiResponse
import refresh.HomeRefreshListener
import errors.ApiError
import common.PageResponse
import models.SliderItem
import tasks.ResponseRunnable
import ui.list.SliderAdapter

class HomeFragment : BaseFragment() {

    @JvmField
    var binding: FragmentHomeBinding? = null
    /**
     * Fetched once at construction and shared by the notice, contact and game-result requests.
     */
    private val repository: AppApi = ServerApiProvider.instance.getSecondaryService()

    override fun onViewCreated(view: View) {

        // The refresh listener receives the fragment, and refreshGameResults is public; both
        // callbacks below reset isRefreshing, so the spinner stops on success and on error.
        binding?.gameResultListSwipe?.setOnRefreshListener(HomeRefreshListener(this))
        binding?.jackpot?.setOnClickListener(ImagePickerClickListener(this, 2))
        binding?.starline?.setOnClickListener(MultiActionClickListener(this, 2))

        binding?.homeContact1Layout?.setOnClickListener(ChatSendClickListener(this, 2));
        binding?.homeContact2Layout?.setOnClickListener(KeyboardClickListener(this, 2));

        refreshGameResults()
        fetchContact()

        loadSlider()
        showBanner()

    }

    //mutable variables
    private var bannerAdapter = SliderAdapter()

    private fun loadSlider() {
        binding?.homeSlider?.setSliderAdapter(bannerAdapter)
        val sliderItems = listOf(
            SliderItem(R.drawable.banner2),
            SliderItem(R.drawable.banner1),
            SliderItem(R.drawable.banner3)
        )
        // The items are replaced after the adapter is attached, and notifyDataSetChanged redraws
        // them in the order banner2, banner1, banner3.
        bannerAdapter.sliderItems = sliderItems
        bannerAdapter.notifyDataSetChanged()
    }

    private fun showBanner() {

        val call =  repository.getAppNote()
        // context may be null if the fragment is detached; it is passed on unchanged.
        call.enqueue(object : UnknownHostContextCallback<AppNote>(context) {

            override fun onSuccess(response: ApiResponse<AppNote>) {
                // Any exception while setting the text is dropped, so the notice keeps its
                // previous value.
                try{
                    binding?.homeNotice?.text = response.body()?.note
                }catch (_: Exception){}
            }

            // The banner keeps the text it has.
            override fun onError(exception: ApiError) {
            }
        })

    }

    private fun fetchContact(){

        val call =  repository.getWalletContact()
        // The contact is a comma-separated list; ContactInfoCallback fills the two slots.
        val slots = ContactInfoCallback(this, requireContext())
        call.enqueue(object : UnknownHostContextCallback<WalletContact>(context) {

            override fun onSuccess(response: ApiResponse<WalletContact>) {
                try{
                    // Exceptions thrown while filling the slots are swallowed here rather than
                    // escaping the callback.
                    slots.onSuccess(response)
                }catch (_: Exception){}
            }

            override fun onError(exception: ApiError) {
                slots.onError(exception)
            }
        })

    }

    fun refreshGameResults() {

        l_2.n(context)
        val call = repository.getGameResult(date = ApiConfig.pathVariable())
        call.enqueue(object : UnknownHostContextCallback<PageResponse<ResultDetails>>(context) {

            override fun onSuccess(response: ApiResponse<PageResponse<ResultDetails>>) {
                binding?.gameResultListSwipe?.isRefreshing = false
                // If the fragment has no activity, the runnable is never posted and the response
                // is discarded.
                activity?.runOnUiThread(ResponseRunnable(this@HomeFragment, response, 2))
            }

            override fun onError(error: ApiError) {
                binding?.gameResultListSwipe?.isRefreshing = false
                // No dialog is shown if the fragment has detached before the error arrives.
                val ctx = context ?: return
                ErrorDialogs.showErrorDialog(
                    ctx, null,
                    { /*ignored*/ })
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Read by a Java listener (an R8 leftover); its value is not used. */
        const val defaultIndex = 0
    }
}
