package app.emojiprovider

import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.google.GoogleEmojiProvider

/**
 * The emoji set of the chat's emoji keyboard and emoji text views: the Google emoji images of
 * emoji-google.
 */
class AppEmojiProvider : EmojiProvider by GoogleEmojiProvider()
