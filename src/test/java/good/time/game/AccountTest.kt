package good.time.game

import app.screens.HomeFragment
import good.time.game.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun registeredUserLogsInWithMpinToTheHomeScreen() {
        val main = Driver.loggedIn()
        assertTrue(main is MainActivity)
        assertTrue(Driver.topFragment() is HomeFragment)
    }
}
