/*
 * Supplies a ViewPager with one page per image string in images. Each page is inflated from
 * view_chat_images, and Glide loads the image into it with every variant cached on disk.
 * instantiateItem adds the page to the pager and returns that same view as the page key, so
 * isViewFromObject and destroyItem compare against and remove the view itself.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import good.time.game.R

class ChatImagesAdapter(
    @JvmField var context: Context,
    @JvmField var images: ArrayList<String>
) : PagerAdapter() {

    /** For a caller holding the list as nullable; a null list throws here. */
    constructor(context: Context, images: List<String>?) : this(context, images as ArrayList<String>)

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_chat_images, parent, false)
        val imageView = view.findViewById<View>(R.id.imageView) as ImageView
        Glide.with(context).load(images[position]).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView)
        parent.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast requires the root of view_chat_images to be a RelativeLayout; any other root
        // type throws here and in isViewFromObject.
        container.removeView(obj as RelativeLayout)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as RelativeLayout
    }

}
