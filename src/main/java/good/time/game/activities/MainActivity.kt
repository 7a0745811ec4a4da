package good.time.game.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import app.activity.BackStackListener
import app.activity.BaseActivity
import app.activity.LoadPendingMessagesJob
import app.activity.MessageSender
import app.api.ChatApi
import app.chat.model.ContactRequest
import app.chat.model.ContactResponse
import app.dialogs.ErrorDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.prefs.fetchBalance
import app.screens.BaseFragment
import app.screens.ChangeMpinFragment
import app.screens.FundsFragment
import app.screens.HomeFragment
import app.screens.MyBidsFragment
import app.screens.NoticeFragment
import app.screens.RatesFragment
import app.screens.SettingsFragment
import app.screens.VideoLanguagesFragment
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.R
import good.time.game.activities.history.TransactionHistoryActivity
import good.time.game.activities.init.SplashActivity
import good.time.game.activities.support.NotificationActivity
import good.time.game.util.database.ChatDatabase
import ixdabex.ChatApiProvider
import ke.DrawerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.MessageDao
import retrofit2.Response

/**
 * The main screen after login: a drawer menu and a page that shows one screen (a BaseFragment) at
 * a time, with the wallet balance and the count of new notifications (extra "notifications") in
 * its toolbar. It also starts the support chat.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: DrawerBinding

    val chatRepository: ChatApi = ChatApiProvider.instance.getChatService()

    /** Room refuses its calls on the main thread; use it from a background thread. */
    val chatDao: MessageDao by lazy { ChatDatabase.getInstance(this).chatDao() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))

        binding.statusBinding.titleText.text = AppPrefs.accessor.getString2(PrefKeys.USERNAME)
        binding.statusBinding.subtitleText.text = AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO)
        binding.statusBinding.statusText.text = getString(R.string.app_version, SplashActivity.APP_VERSION)
        binding.statusBinding.toggle.isChecked = AppPrefs.accessor.getBoolean2(PrefKeys.IS_NIGHT_MODE)
        binding.statusBinding.toggle.setOnCheckedChangeListener { _, checked ->
            AppPrefs.accessor.putBoolean(PrefKeys.IS_NIGHT_MODE, checked)
            AppCompatDelegate.setDefaultNightMode(if (checked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            recreate()
        }

        showNotificationCount(intent.getIntExtra("notifications", 0))
        observeBalance()

        if (savedInstanceState == null) {
            showFragment(HomeFragment())
        }
    }

    /** After a recreate (language, night mode) the restored screen shows its own title again. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState != null) BackStackListener(this).onBackStackChanged()
    }

    /**
     * Shows fragment in the page and puts it on the back stack; BackStackListener then shows its
     * title (or the logo).
     */
    fun showFragment(fragment: BaseFragment) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Fetches the wallet balance into the toolbar. */
    fun observeBalance() {
        fetchBalance(this) { balance ->
            binding.contentBinding.mainBalance.text = balance
        }
    }

    private fun showNotificationCount(count: Int) {
        val badge = binding.contentBinding.mainNotificationCount
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun onMenuOpen(view: View) {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun onNotificationsClick(view: View) {
        showNotificationCount(0)
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    /** The drawer's entries. */
    fun onMenuClick(view: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (view.id) {
            R.id.navHome -> showFragment(HomeFragment())
            R.id.navFunds -> showFragment(FundsFragment())
            R.id.navMyBids -> showFragment(MyBidsFragment())
            R.id.navRates -> showFragment(RatesFragment())
            R.id.navNotice -> showFragment(NoticeFragment())
            R.id.navVideos -> showFragment(VideoLanguagesFragment())
            R.id.navChangeMpin -> showFragment(ChangeMpinFragment())
            R.id.navSettings -> showFragment(SettingsFragment())
            R.id.navNotifications -> onNotificationsClick(view)
            R.id.navTransactions -> startActivity(Intent(this, TransactionHistoryActivity::class.java))
            R.id.navIdea -> startActivity(Intent(this, IdeaActivity::class.java))
            R.id.navChat -> onChatClick(view)
            R.id.navLogout -> launchSplash()
        }
    }

    /**
     * Opens the support chat. A conversation already stored is reopened with the messages that
     * came since the last one kept (LoadPendingMessagesJob). Otherwise the chat store is wiped
     * (OnChatClickCoroutine), a chat contact is made for this user if there is none yet, and a
     * new conversation is opened with a first message (MessageSender, which then opens the chat).
     */
    fun onChatClick(view: View) {
        val conversationId = AppPrefs.accessor.getInt2(PrefKeys.CONVERSATION_ID)
        val conversationUuid = AppPrefs.accessor.getString2(PrefKeys.CONVERSATION_UUID)
        l_2.n(this)
        if (conversationId != null && conversationUuid != null) {
            CoroutineScope(Dispatchers.IO).launch {
                LoadPendingMessagesJob(this@MainActivity, conversationUuid, conversationId).run()
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = OnChatClickCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        val contactSourceId = AppPrefs.accessor.getString2(PrefKeys.CONTACT_SOURCE_ID)
        if (contactSourceId != null) {
            openConversation(contactSourceId)
            return
        }
        val request = ContactRequest(
            AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO) ?: "",
            AppPrefs.accessor.getString2(PrefKeys.USERNAME) ?: ""
        )
        chatRepository.createContact(CHAT_INBOX, request)
            .enqueue(object : UnknownHostContextCallback<ContactResponse>(this) {
                override fun onSuccess(response: Response<ContactResponse>) {
                    val contact = response.body()!!
                    AppPrefs.accessor.run {
                        putInt(PrefKeys.CONTACT_ID, contact.id)
                        putString(PrefKeys.PUBSUB_TOKEN, contact.pubsubToken)
                        putString(PrefKeys.CONTACT_SOURCE_ID, contact.sourceId)
                    }
                    l_2.n(this@MainActivity)
                    openConversation(contact.sourceId)
                }

                override fun onError(exception: ApiError) {
                    ErrorDialogs.showErrorDialog(this@MainActivity, getString(R.string.conversation_failed)) {}
                }
            })
    }

    private fun openConversation(contactSourceId: String) {
        chatRepository.createConversation(CHAT_INBOX, contactSourceId)
            .enqueue(MessageSender(this, contactSourceId, getString(R.string.chat_first_message)))
    }

    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            // The first screen (home) stays: back from it leaves the main screen.
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
            else -> finish()
        }
    }

    companion object {
        /** The chat inbox the app's contacts and conversations live in. */
        const val CHAT_INBOX = "JZ6FkXiEAk1NkgWxZMx9vyzU"
    }
}
