/*
 * Shows, looks up and saves the user's bank account details. When the view is created it loads the
 * saved details, fills the account number, IFSC and holder fields, and hands the reply to
 * BankDetailsCallback. Each IFSC edit starts a lookup that fills or clears the bank and branch
 * rows and sets hasBankDetails, which the IFSC validation rule reads. Saving validates every
 * field, posts a BankRequest, refreshes the balance on MainActivity and shows a dialog that goes
 * back. The constructor builds or reuses two Retrofit services cached on PlainApiProvider. The
 * binding lives only between onCreateView and onDestroyView, so every view access is null-safe.
 */
package app.screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.activity.hideKeyboard
import app.dialogs.SuccessDialogs
import app.api.AppApi
import app.api.IfscApi
import app.api.IfscCodeApi
import bralatix.IoErrorContextCallback
import ixdabex.PlainApiProvider
import ixdabex.ServerApiProvider
import ke.FragmentBankDetailsBinding
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation
import app.dialogs.ErrorDialogs
import errors.ApiError
import errors.ErrorResponse
import config.ServerSettings
import good.time.game.R
import good.time.game.activities.MainActivity
import ifsc.BankAccountDetails
import java.util.concurrent.TimeUnit
import app.wallet.BankDetails
import app.wallet.BankRequest
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit

class BankDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; network replies that arrive after the view
     * is gone reach only null and touch no views.
     */
    @JvmField
    var binding : FragmentBankDetailsBinding? = null
    /**
     * Loads and saves the user's saved bank details.
     */
    private val bankRepository: AppApi = ServerApiProvider.instance.getSecondaryService()
    /**
     * Assigned in init from the Retrofit service cached on PlainApiProvider; fetchBankFromIfsc
     * uses it to turn a code into a bank and branch.
     */
    private val ifscService: IfscCodeApi
    @JvmField
    val bankService: IfscApi
    /**
     * Replaced in onViewCreated, where the field rules are added; saveBankDetails sends nothing
     * unless validate() passes.
     */
    private var validation = AwesomeValidation(ValidationStyle.BASIC)
    /**
     * True only while the bank and branch shown belong to the current IFSC text: showBankDetails
     * sets it, clearFields resets it, and the IFSC validation rule reads it.
     */
    @JvmField
    var hasBankDetails = false
    /**
     * Set once the edit button swaps the details card for the form.
     */
    @JvmField
    var editMode = false


    /**
     * Looks up the trimmed IFSC text, then fills or clears the bank rows. Each callback compares
     * the code it asked about with the field's current text and drops the reply if they differ. A
     * late reply for "ABCD0" is ignored once the field reads "ABCD01", so only the latest code's
     * answer applies. onComplete runs only on success, after the fields are updated.
     */
    fun fetchBankFromIfsc(onComplete: () -> Unit) {
        val code = binding?.bankIfsc?.text.toString().trim()
        ifscService.lookupIfsc(code)
            .enqueue(object : IoErrorContextCallback<BankAccountDetails>(context) {
                override fun onApiError(error: ErrorResponse) {
                    if (code != binding?.bankIfsc?.text.toString().trim()) return
                    clearFields()
                }

                override fun onSuccess(response: Response<BankAccountDetails>) {
                    if (code != binding?.bankIfsc?.text.toString().trim()) return
                    // A success with no body is handled like a failed lookup.
                    val details = response.body()
                    if (details != null) {
                        showBankDetails(details)
                    } else {
                        clearFields()
                    }
                    onComplete()
                }

                override fun onError(exception: ApiError) {
                    if (code != binding?.bankIfsc?.text.toString().trim()) return
                    clearFields()
                }
            })
    }

    /**
     * Hides and empties the bank and branch rows and removes the tick from the IFSC field. The
     * IFSC rule then fails until a later lookup succeeds.
     */
    private fun clearFields() {
        binding?.bankBankNameView?.visibility = View.GONE
        binding?.bankBankName?.setText("", TextView.BufferType.EDITABLE)
        binding?.bankBranchNameView?.visibility = View.GONE
        binding?.bankBranchName?.setText("", TextView.BufferType.EDITABLE)
        binding?.bankIfsc?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
               0
            )
        }
        hasBankDetails = false
    }

    /**
     * Bank and branch names are cut to their first 36 characters, so a 40-character bank name
     * keeps 36. A null name sets empty text. The tick drawn at the IFSC field's end marks the code
     * as resolved.
     */
    private fun showBankDetails(bd : BankAccountDetails) {
        binding?.bankBankNameView?.visibility = View.VISIBLE
        binding?.bankBankName?.setText(bd.bank?.take(36), TextView.BufferType.EDITABLE)
        binding?.bankBranchNameView?.visibility = View.VISIBLE
        binding?.bankBranchName?.setText(bd.branch?.take(36), TextView.BufferType.EDITABLE)
        binding?.bankIfsc?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_tick,
                0
            )
        }
        hasBankDetails = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view so that pending callbacks find no binding.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context.hideKeyboard()

        // Prefills saved details; BankDetailsCallback shows them or the form. The response arrives
        // after this method returns, so the IFSC watcher below is already attached, and setting
        // ifsc starts a lookup.
        val status = BankDetailsCallback(this, requireContext())
        bankRepository.getBankDetails().enqueue(object : IoErrorContextCallback<BankDetails>(context) {
            override fun onApiError(error: ErrorResponse) {
                status.onApiError(error)
            }

            override fun onSuccess(response: Response<BankDetails>) {
                status.onSuccess(response)
                response.body()?.apply {
                    binding?.bankAccountNo?.setText(accountNo)
                    binding?.bankIfsc?.setText(ifsc)
                    binding?.bankHolderName?.setText(accountHolder)
                }
            }

            override fun onError(exception: ApiError) {
                status.onError(exception)
            }
        })

        // Rebuilt on each view so that the rules point at this view's fields.
        validation = AwesomeValidation(ValidationStyle.BASIC)
        validation.apply {
            addValidation(binding?.bankAccountNo, "^.+$", getString(R.string.enter_account_number))
            // Digits only, 9 to 18 of them: "12345678" fails with 8 digits and "123456789" passes.
            addValidation(
                binding?.bankAccountNo,
                "^\\d{9,18}\$",
                getString(R.string.invalid_bank_account_number)
            )
            // The IFSC only counts as valid once a bank has been found for it
            addValidation(
                binding?.bankIfsc,
                SimpleCustomValidation { hasBankDetails },
                getString(R.string.invalid_ifsc_code)
            )
            // The bank name is filled by showBankDetails and emptied by clearFields, so this rule
            // also tracks the lookup.
            addValidation(binding?.bankBankName, "^.+$", getString(R.string.bank_name_should_not_be_empty))
            addValidation(binding?.bankHolderName, "^.+$", getString(R.string.name_should_not_be_empty))
            // With 5 characters, "abcde" fails; 6 or more pass.
            addValidation(
                binding?.bankHolderName,
                "^.{6,}$",
                "Name should contain at-least 6 chars",
            )
        }
        // Swaps the details card for the prefilled form.
        val editListener = View.OnClickListener {
            editMode = true
            binding?.bankDetailsV?.visibility = View.GONE
            binding?.bankDetailsEdit?.visibility = View.VISIBLE
        }
        binding?.bankSave?.setOnClickListener {
            saveBankDetails()
        }
        binding?.bankEdit?.setOnClickListener(editListener)
        binding?.bankIfsc?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                /* A changed IFSC code invalidates the bank looked up for the previous one */
                if (hasBankDetails) {
                    clearFields()
                }
                // Every edit starts a lookup, including the prefill from the saved details.
                fetchBankFromIfsc { }
            }
        })
        // The keyboard action on the holder name submits the form as if Save were tapped;
        // returning true consumes it.
        binding?.bankHolderName?.setOnEditorActionListener { _, _, _ ->
            binding?.bankSave?.performClick()
            true
        }
        // From the account number, the keyboard action moves focus to the IFSC field.
        binding?.bankAccountNo?.setOnEditorActionListener { _, _, _ ->
            binding?.bankIfsc?.requestFocus()
            true
        }
        binding?.bankHolderName?.requestFocus()
    }

    /**
     * Sends nothing when a rule fails; the BASIC style shows the failing messages. The bank name
     * joins bank and branch with ", " before the 36-character cut, so a 30-character bank and a
     * 10-character branch give 42 characters, cut to 36. The holder name is cut the same way.
     */
    fun saveBankDetails() {
        if (validation.validate()) {
            context.hideKeyboard()
            bankRepository.updateBankDetails(

                    BankRequest(
                        accountNo = binding?.bankAccountNo?.text.toString(),
                        ifsc = binding?.bankIfsc?.text.toString(),
                        bankname = "${binding?.bankBankName?.text}, ${binding?.bankBranchName?.text}".take(36),
                        accountHolder = binding?.bankHolderName?.text.toString().take(36)
                    )
                )
                .enqueue(object : IoErrorContextCallback<Void>(context) {
                    override fun onApiError(error: ErrorResponse) {
                        // The server's error code picks the dialog text; any other code passes
                        // null as the message.
                        when (error.code) {
                            "INSUFFICIENT_BALANCE" -> activity?.let {
                                ErrorDialogs.showErrorDialog(it, getString(R.string.insufficient_balance)) { }
                            }
                            else -> activity?.let { ErrorDialogs.showErrorDialog(it, null) { } }

                        }
                    }

                    override fun onSuccess(response: Response<Void>) {
                        // The balance is refreshed first. The success dialog is then skipped if
                        // the fragment is no longer added, since getString needs an attached
                        // context.
                        activity?.let {
                            (it as MainActivity).observeBalance()
                        }
                        if (!isAdded) return
                        // Closing the dialog goes back and leaves this screen.
                        SuccessDialogs.showSuccessDialog(activity, getString(R.string.bank_details_saved_succesfully)) {
                            activity?.onBackPressed()
                        }
                    }

                    override fun onError(exception: ApiError) {
                        activity?.let { ErrorDialogs.showErrorDialog(it, null) { } }
                    }
                })
        }
    }

    /**
     * Builds the binding by hand. Each child is looked up by ID, and a missing one throws a
     * NullPointerException that names the resource, so a layout without that view fails here
     * rather than at first use.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        val itemView = layoutInflater.inflate(R.layout.fragment_bank, container, false)
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(itemView.resources.getResourceName(id))
        )
        val bankAccountNo = ViewBindings.findChildViewById<EditText>(itemView, R.id.bankAccountNo)
            ?: throw missingView(R.id.bankAccountNo)
        val bankAccountNoV = ViewBindings.findChildViewById<TextView>(itemView, R.id.bankAccountNoV)
            ?: throw missingView(R.id.bankAccountNoV)
        val bankBankName = ViewBindings.findChildViewById<EditText>(itemView, R.id.bankBankName)
            ?: throw missingView(R.id.bankBankName)
        val bankBankNameV = ViewBindings.findChildViewById<TextView>(itemView, R.id.bankBankNameV)
            ?: throw missingView(R.id.bankBankNameV)
        val bankBankNameView = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.bankBankNameView)
            ?: throw missingView(R.id.bankBankNameView)
        val bankBranchName = ViewBindings.findChildViewById<EditText>(itemView, R.id.bankBranchName)
            ?: throw missingView(R.id.bankBranchName)
        val bankBranchNameView = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.bankBranchNameView)
            ?: throw missingView(R.id.bankBranchNameView)
        val bankDetailsEdit = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.bankDetailsEdit)
            ?: throw missingView(R.id.bankDetailsEdit)
        val bankDetailsStatus = ViewBindings.findChildViewById<TextView>(itemView, R.id.bankDetailsStatus)
            ?: throw missingView(R.id.bankDetailsStatus)
        val bankDetailsStatusIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.bankDetailsStatusIcon)
            ?: throw missingView(R.id.bankDetailsStatusIcon)
        val bankDetailsV = ViewBindings.findChildViewById<CardView>(itemView, R.id.bankDetailsV)
            ?: throw missingView(R.id.bankDetailsV)
        val bankEdit = ViewBindings.findChildViewById<AppCompatButton>(itemView, R.id.bankEdit)
            ?: throw missingView(R.id.bankEdit)
        val bankHolderName = ViewBindings.findChildViewById<EditText>(itemView, R.id.bankHolderName)
            ?: throw missingView(R.id.bankHolderName)
        val bankHolderNameV = ViewBindings.findChildViewById<TextView>(itemView, R.id.bankHolderNameV)
            ?: throw missingView(R.id.bankHolderNameV)
        val bankIfsc = ViewBindings.findChildViewById<EditText>(itemView, R.id.bankIfsc)
            ?: throw missingView(R.id.bankIfsc)
        val bankIfscV = ViewBindings.findChildViewById<TextView>(itemView, R.id.bankIfscV)
            ?: throw missingView(R.id.bankIfscV)
        val bankSave = ViewBindings.findChildViewById<AppCompatButton>(itemView, R.id.bankSave)
            ?: throw missingView(R.id.bankSave)


        // The layout's root must be a FrameLayout, or this cast throws.
        binding = FragmentBankDetailsBinding(itemView as FrameLayout, bankAccountNo, bankAccountNoV, bankBankName, bankBankNameV, bankBankNameView, bankBranchName, bankBranchNameView, bankDetailsEdit, bankDetailsStatus, bankDetailsStatusIcon, bankDetailsV, bankEdit, bankHolderName, bankHolderNameV, bankIfsc, bankIfscV, bankSave)

        title = getString(R.string.bank_details)
        return binding?.root
    }


    /**
     * Runs at construction, before any view exists, so both services are ready by onViewCreated.
     * Each service is built once and kept on PlainApiProvider, and later instances of this
     * fragment reuse it. The callback executor posts replies to the main looper, so the callbacks
     * can update views.
     */
    init {
        if (PlainApiProvider.cachedApi == null) {
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // The 30000 ms call timeout bounds the whole call, including the connect, read and
            // write phases set below.
            clientBuilder.callTimeout(30000L, TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(10000L, unit)
            clientBuilder.writeTimeout(10000L, unit)
            clientBuilder.connectTimeout(1000L, unit)
            PlainApiProvider.cachedApi = Retrofit.Builder()
                .baseUrl(ServerSettings.ifscUrl())
                .addConverterFactory(PlainApiProvider.instance.createConverterFactory())
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .client(clientBuilder.build())
                .build()
                .create(IfscCodeApi::class.java)
        }
        // The !! holds because the branch above fills the cache whenever it is empty.
        ifscService = PlainApiProvider.cachedApi!!
        if (PlainApiProvider.cachedService == null) {
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            clientBuilder.callTimeout(30000L, TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(10000L, unit)
            clientBuilder.writeTimeout(10000L, unit)
            clientBuilder.connectTimeout(1000L, unit)
            PlainApiProvider.cachedService = Retrofit.Builder()
                .baseUrl(ServerSettings.bankApiUrl())
                .addConverterFactory(PlainApiProvider.instance.createConverterFactory())
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .client(clientBuilder.build())
                .build()
                .create(IfscApi::class.java)
        }
        bankService = PlainApiProvider.cachedService!!
    }

    companion object {
        const val ZERO = 0

        // The static forms the Java callbacks and actions call.
        @JvmStatic
        fun fetchBankFromIfsc(screen: BankDetailsFragment, onComplete: () -> Unit) = screen.fetchBankFromIfsc(onComplete)

        @JvmStatic
        fun clearFields(screen: BankDetailsFragment) = screen.clearFields()

        @JvmStatic
        fun showBankDetails(screen: BankDetailsFragment, bd: BankAccountDetails) = screen.showBankDetails(bd)
    }
}
