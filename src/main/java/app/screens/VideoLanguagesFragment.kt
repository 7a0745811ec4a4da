/*
 * Lists video languages: onCreateView keeps the recycler, onViewCreated requests the languages
 * with LanguagesCallback, and onDestroyView drops the recycler.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import good.time.game.R
import ixdabex.ServerApiProvider

/**
 * The languages the help videos come in (GET app/videos/lang); a tap opens VideosActivity for
 * that language.
 */
class VideoLanguagesFragment : BaseFragment() {
    /**
     * Null outside the view's lifetime, so an adapter set through ?. after onDestroyView does
     * nothing.
     */
    var recycler: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_languages, container, false)
        recycler = view.findViewById(R.id.videoLanguagesRecycler)
        title = getString(R.string.videos)
        return view
    }

    override fun onViewCreated(view: View) {
        l_2.n(context)
        ServerApiProvider.instance.getSecondaryService().getVideoLanguages()
            .enqueue(LanguagesCallback(this, requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recycler = null
    }
}
