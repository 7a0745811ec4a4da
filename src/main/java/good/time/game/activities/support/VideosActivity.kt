package good.time.game.activities.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.dialogs.ErrorDialogs
import bralatix.UnknownHostContextCallback
import common.PageQuery
import common.PageResponse
import errors.ApiError
import good.time.game.R
import retrofit2.Response
import ui.adapters.VideoAdapter
import video.Video
import video.VideoLanguage

/**
 * The videos of one language (extra "lang"), a page at a time (POST app/videos/{lang}); a tap
 * plays the video in VideoPlayerActivity.
 */
class VideosActivity : BaseActivity() {

    lateinit var language: VideoLanguage
    lateinit var recycler: RecyclerView
    lateinit var noData: View
    lateinit var pageLabel: TextView

    /** Zero-based page, replaced by the server's page number after each load. */
    var page = 0
    private var shownPage = 0
    var totalPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos)
        language = intent.getParcelableExtra("lang")!!
        recycler = findViewById(R.id.videosRecycler)
        noData = findViewById(R.id.videosNoData)
        pageLabel = findViewById(R.id.videosPage)
        findViewById<TextView>(R.id.videosTitle).text = language.engName
        loadVideos()
    }

    fun loadVideos() {
        l_2.n(this)
        session.getVideos(language.name, PageQuery(page, 10)).enqueue(object : UnknownHostContextCallback<PageResponse<Video>>(this) {
            override fun onError(exception: ApiError) {
                page = shownPage
                ErrorDialogs.showErrorDialog(this@VideosActivity, null) {}
            }

            override fun onSuccess(response: Response<PageResponse<Video>>) {
                val result = response.body()!!
                recycler.visibility = if (result.content.isEmpty()) View.GONE else View.VISIBLE
                noData.visibility = if (result.content.isEmpty()) View.VISIBLE else View.GONE
                recycler.adapter = VideoAdapter(result.content, this@VideosActivity) { video -> play(video) }
                page = result.number
                shownPage = page
                totalPages = result.totalPages
                pageLabel.text = "(${page + 1}/$totalPages)"
            }
        })
    }

    fun play(video: Video) {
        startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("dataUrl", video.dataUrl))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun onPreviousClick(view: View) {
        if (page > 0) {
            page -= 1
            loadVideos()
        }
    }

    fun onNextClick(view: View) {
        if (page < totalPages - 1) {
            page += 1
            loadVideos()
        }
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
