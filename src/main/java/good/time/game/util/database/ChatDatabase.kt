package good.time.game.util.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import messages.MessageDao

abstract class ChatDatabase : RoomDatabase() {
    companion object Provider {
        @Volatile
        private var instance: ChatDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized keeps two threads from each building one.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: build(context).also { instance = it }
        }

        /**
         * Room finds ChatDatabase_Impl by name; the journal mode is write-ahead logging unless
         * the device reports low RAM.
         */
        fun build(context: Context): ChatDatabase =
            Room.databaseBuilder(context, ChatDatabase::class.java, "chat-db.db").build()
    }

    abstract fun chatDao(): MessageDao
}
