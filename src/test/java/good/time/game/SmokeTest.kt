package good.time.game

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun resources() {
        val c: Context = RuntimeEnvironment.getApplication()
        assertEquals("Good Time", c.getString(R.string.app_name))
    }
}
