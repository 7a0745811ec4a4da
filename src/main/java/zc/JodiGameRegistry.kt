package zc

import androidx.appcompat.app.AppCompatActivity
import ud.GamePlayType

/**
 * The jodi-type games, which need both sides of a market: title, icon, play types and the board
 * to open. GameApplication fills it at start.
 */
object JodiGameRegistry {
    val games = mutableListOf<Item>()

    data class Item(
        val name: Int,
        val icon: Int,
        val gamePlayType: List<GamePlayType>,
        val activity: Class<out AppCompatActivity>
    )
}
