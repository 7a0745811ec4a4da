/*
 * Lets a user type an idea and send it to the server. A live counter shows the current length
 * against 500, and a validation rule requires at least ten characters before anything is sent. A
 * valid submit hides the keyboard and queues the request through the session API. On success a
 * dialog appears, and its callback clears the field and closes the screen; on failure an error
 * dialog appears and the text stays.
 */
package good.time.game.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.hideKeyboard
import app.dialogs.SuccessDialogs.showSuccessDialog
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import bralatix.UnknownHostContextCallback
import ke.LabelInputBinding
import retrofit2.Response
import app.wallet.IdeaRequest
import app.dialogs.ErrorDialogs
import errors.ApiError
import app.activity.BaseActivity

class IdeaActivity : BaseActivity() {

    /**
     * Holds the rule added in onCreate; onSubmitClick calls validate() to check it.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    lateinit var binding: LabelInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = LabelInputBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.ideaInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?)
            {

                // Recomputed after every edit from the field's full text; for example, 37 typed
                // characters show "37 / 500".
                binding.labelText.text = "${binding.ideaInput.text.length} / 500"

            }

        })

        // The pattern needs ten or more characters: "good idea!" (10) passes and "good idea" (9)
        // fails.
        validation.addValidation(
            binding.ideaInput, "^.{10,}$", "Idea should contain at-least 10 characters."
        )

    }

    /**
     * The View parameter matches the signature of a layout onClick handler.
     */
    fun onBackPressed(view: View)
    {

        @Suppress("DEPRECATION") super.onBackPressed()

    }

    fun onSubmitClick(view: View)
    {

        // Nothing is sent when validation fails.
        if (validation.validate())
        {

            hideKeyboard()

            session.submitIdea(
                IdeaRequest(
                    idea = binding.ideaInput.text.toString()
                )
            ).enqueue(object : UnknownHostContextCallback<Void>(this) {

                override fun onSuccess(response: Response<Void>)
                {

                    // The field is cleared and the screen closed only from the dialog's callback,
                    // after the success dialog has been shown.
                    showSuccessDialog(this@IdeaActivity, "Idea Submitted Successfully.") {

                        binding.ideaInput.text.clear()

                        this@IdeaActivity.onBackPressed()

                    }

                }

                override fun onError(error: ApiError)
                {

                    // The empty lambda means dismissing the error dialog leaves the screen and the
                    // typed idea unchanged, so the user can try again.
                    ErrorDialogs.showErrorDialog(
                        this@IdeaActivity, "Failed To Submit Idea.\nPlease Try Again After Sometime."
                    ) { }

                }

            }

            )

        }

    }


}
