package ad

import androidx.appcompat.app.AppCompatActivity
import ud.GamePlayType

/**
 * The games a market offers on one side alone (open or close): title, icon, play types and the
 * board to open. GameApplication fills it at start.
 */
object SessionGameRegistry {
    val games = mutableListOf<Item>()

    data class Item(
        val name: Int,
        val icon: Int,
        val gamePlayType: List<GamePlayType>,
        val activity: Class<out AppCompatActivity>
    )
}
