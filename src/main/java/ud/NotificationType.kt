package ud

/** What a notification carries beside its text. */
enum class NotificationType { NONE, IMG, GIF, AUD, VID }
