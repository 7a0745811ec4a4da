package app.screens

import retrofit2.Response
import video.VideoLanguage
import ui.adapters.LanguageAdapter

/**
 * Run on the UI thread with the reply to the video languages request: lists them, a tap opening
 * that language's videos (OpenVideosAction).
 */
class VideoLanguageUpdater(val fragment: VideoLanguagesFragment, val response: Response<*>) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val languages = response.body() as List<VideoLanguage>? ?: emptyList()
        fragment.recycler?.adapter = LanguageAdapter(languages, OpenVideosAction(fragment))
    }
}
