/*
 * Takes chosen images from the intent, turns their original paths into file-system paths, and
 * compresses every file that resolved, using a zipped RxJava stream whose outcome goes to
 * CompressionResultListener on the main thread. The same path list backs a ViewPager of full
 * images and a RecyclerView of thumbnails. Selecting a page stores its index in the shared static
 * currentPosition and refreshes the thumbnails. The compression subscription is kept in
 * compressDisposable and disposed in onDestroy, so results stop arriving once the activity is
 * gone.
 */
package good.time.game.activities.support

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.m_2
import io.reactivex.exceptions.Exceptions
import androidx.biometric.y_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.activity.BaseActivity
import app.chat.ChatImagesAdapter
import app.chat.SelectedImagesAdapter
import app.listeners.CompressionResultListener
import app.ui.callbacks.ClickHandler
import ke.CardRecyclerPagerBinding
import app.imagecompress.CompressCompleteConsumer
import app.imagecompress.CompressErrorConsumer
import app.imagecompress.CompressOptions
import app.imagecompress.CompressResultZipper
import app.imagecompress.CompressSuccessConsumer
import app.imagecompress.CompressTask
import app.imagecompress.ImageCompressor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import good.time.game.R
import com.kbeanie.multipicker.api.entity.ChosenImage as ImageItem
import java.io.File
import java.util.Objects
import kotlin.math.abs

/**
 * Activity for displaying and managing selected images.
 */
class SelectedImagesActivity : BaseActivity() {
    lateinit var binding: CardRecyclerPagerBinding
    /**
     * Filled from the parcelable "IMAGE_PATH" extra; every element must be non-null, because each
     * one is dereferenced when paths are collected.
     */
    var imageItems: ArrayList<ImageItem?>? = null

    /** Path list of selected images.  */
    var imagePaths: ArrayList<String>? = ArrayList()

    var extraPaths: ArrayList<String> = ArrayList()

    /**
     * Stays null when no image resolves to a file, since compression is then never subscribed.
     */
    private var compressDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_selected_images, null, false)
        // id moves forward before each lookup, so the exception names the first view that was not
        // found.
        var id = R.id.fabConfirmImageText
        val cardView = y_2.b<CardView>(view, R.id.fabConfirmImageText)
        var recyclerView: RecyclerView? = null
        var viewPager: ViewPager? = null
        if (cardView != null) {
            id = R.id.imageViewEmoji
            if (y_2.b<ImageView>(view, R.id.imageViewEmoji) != null) {
                id = R.id.llInputBox
                if (y_2.b<LinearLayout>(view, R.id.llInputBox) != null) {
                    id = R.id.rv_multi_images
                    recyclerView = y_2.b<RecyclerView>(view, R.id.rv_multi_images)
                    if (recyclerView != null) {
                        id = R.id.viewPager
                        viewPager = y_2.b<ViewPager>(view, R.id.viewPager)
                    }
                }
            }
        }
        // One check is enough: each later lookup only runs if the earlier ones succeeded, so a
        // missing ImageView or input box leaves recyclerView null and is caught here too.
        if (cardView == null || recyclerView == null || viewPager == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val root = view as RelativeLayout
        binding = CardRecyclerPagerBinding(root, cardView, recyclerView, viewPager)
        this.setContentView(root)

        intent.extras!!.getString("FROM")
        // Extras must be present; the non-null assertions throw otherwise.
        imageItems = intent.extras!!.getParcelableArrayList("IMAGE_PATH")

        val rootView = findViewById<View>(R.id.rootView)
        for (imageItem in imageItems!!) {
            imagePaths!!.add(imageItem!!.originalPath)
        }
        // imagesPath is the same list object as imagePaths, so the writes below also change the
        // list that the adapters get later.
        val imagesPath = imagePaths!!
        val images: ArrayList<File> = ArrayList()
        // Resolve content URIs to file system paths
        for (i in imagesPath.indices) {
            val uri = Uri.parse(imagesPath[i])
            // Only strings starting with "content:" are resolved; any other entry is taken as a
            // file path unchanged.
            if (imagesPath[i].startsWith("content:")) {
                var path: String? = null
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    // External-storage document IDs have the form type:relative. For example,
                    // "primary:DCIM/a.jpg" becomes the external storage directory plus
                    // "/DCIM/a.jpg". Any type other than primary leaves path null.
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val type = split[0]

                        if ("primary".equals(type, ignoreCase = true)) {
                            path = Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        val id = DocumentsContract.getDocumentId(uri).toLongOrNull()
                        // The document ID is parsed as a Long; a non-numeric ID leaves path null.
                        if (id != null) {
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                id
                            )
                            path = m_2.c(this, contentUri, null, null)
                        }
                    } else if ("com.android.providers.media.documents" == uri.authority) {
                        // Media document IDs look like "image:123". The part before the colon
                        // picks the MediaStore collection, and the part after it becomes the _id
                        // selection argument.
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val type = split[0]

                        var contentUri: Uri? = null

                        // Any type other than image, video or audio leaves contentUri null, so no
                        // query runs and path stays null.
                        when (type) {
                            "image" -> {contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }

                            "video" -> {
                                contentUri =
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }

                            "audio" -> {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                        }

                        val selection = "_id=?"
                        val selectionArgs = arrayOf(
                            split[1]
                        )
                        if (contentUri != null) {
                            val column = "_data"
                            val projection = arrayOf(
                                column
                            )
                            var cursor: Cursor? = null
                            try {
                                // Asks for the _data column, which holds a file path, of the row
                                // whose _id matches; only the first row is read.
                                cursor = contentResolver.query(
                                    contentUri, projection, selection, selectionArgs,
                                    null
                                )
                                if (cursor != null && cursor.moveToFirst()) {
                                    val index = cursor.getColumnIndexOrThrow(column)
                                    path = cursor.getString(index)
                                }
                            } finally {
                                // The finally block closes the cursor even when
                                // getColumnIndexOrThrow throws.
                                cursor?.close()
                            }
                        }
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    path = m_2.c(this, uri, null, null)
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    path = uri.path
                }
                // A string that cannot be resolved becomes "". It stays in imagePaths, but the
                // check below keeps it out of the files to compress.
                imagesPath[i] = path ?: ""
            }
            if (imagesPath[i] != "") {
                images.add(File(imagesPath[i]))
            }
        }
        // With no resolvable files, compression is skipped entirely and compressDisposable stays
        // null.
        if (!images.isEmpty()) {
            val cacheDir = this.cacheDir
            var firstFile: File?
            if (cacheDir != null) {
                firstFile = File(cacheDir, "luban_disk_cache")
                // mkdirs returns false when the directory already exists, so the extra checks keep
                // an existing directory. The cache stays unset only when creation failed and no
                // directory is there.
                if (!firstFile.mkdirs() && (!firstFile.exists() || !firstFile.isDirectory)) {
                    firstFile = null
                }
            } else {
                // The message is written only when the "Luban" tag is loggable at ERROR level.
                if (Log.isLoggable("Luban", Log.ERROR)) {
                    Log.e("Luban", "default disk cache dir is null")
                }
                firstFile = null
            }
            val options = CompressOptions(firstFile)
            val imageList = ArrayList(images)
            val firstImage = images[0]
            options.quality = 3

            val resultListener = CompressionResultListener(this)
            val compressor = ImageCompressor(options)
            // Each file gets its own fromCallable source, so its CompressTask only runs when the
            // zipped stream is subscribed, on the scheduler passed to subscribeOn.
            val sources = ArrayList<Observable<Any>>(imageList.size)
            for (file in imageList) {
                val task = CompressTask(compressor, file)
                sources.add(Observable.fromCallable(task))
            }
            val zipper = CompressResultZipper()
            val bufferSize = Observable.bufferSize()
            // Each source emits once, so the zip emits a single combined value from
            // CompressResultZipper after every file finishes. Because delayError is false, the
            // first failing file ends the stream with an error.
            val zipped = Observable.zipIterable(sources, zipper, false, bufferSize)
            val ioScheduler = ff.a_2.a
            Objects.requireNonNull(ioScheduler, "scheduler is null")
            val subscribed = zipped.subscribeOn(ioScheduler)
            val mainScheduler = AndroidSchedulers.mainThread()
            Objects.requireNonNull(mainScheduler, "scheduler == null")
            val observed = subscribed.observeOn(mainScheduler).observeOn(mainScheduler)
            val listenerCallback = CompressCompleteConsumer(resultListener)
            val completeAction = Functions.EMPTY_ACTION
            val successCallback = CompressSuccessConsumer(resultListener)
            val errorCallback = CompressErrorConsumer(resultListener)
            // doOnLifecycle passes the Disposable to CompressCompleteConsumer when subscription
            // happens, so the listener hears at the start; the empty action means disposal
            // triggers nothing extra.
            val callbacks = observed.doOnLifecycle(listenerCallback, completeAction)
            // Follows RxJava's own subscribe handling: a NullPointerException is rethrown as is,
            // fatal errors are rethrown, and any other error is reported to RxJavaPlugins and then
            // wrapped in a NullPointerException with the original as its cause.
            try {
                compressDisposable = callbacks.subscribe(successCallback, errorCallback)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
        }
        // The confirm card starts disabled; its click handler is attached now, but a disabled view
        // does not deliver clicks.
        binding.cardView.isEnabled = false
        binding.cardView.setOnClickListener(ClickHandler(this, 1))
        // Both adapters get imagePaths, including any "" entries left by content URIs that did not
        // resolve.
        val imagesAdapter = ChatImagesAdapter(this, imagePaths)
        binding.viewPager.setAdapter(imagesAdapter)
        // With reverse drawing order on, pages to the left are drawn over pages to the right. The
        // page sliding left therefore covers the one fading in place behind it.
        binding.viewPager.setPageTransformer(true, FadeScalePageTransformer())

        binding.recyclerView.adapter =
            SelectedImagesAdapter(this, imagePaths, binding.viewPager)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        val pager = binding.viewPager
        // On each page selection the listener records the index and then refreshes the thumbnails,
        // so they are redrawn after currentPosition has changed.
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(i: Int) {
                currentPosition = i
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { // nothing to do here
            }

            override fun onPageScrollStateChanged(state: Int) { // nothing to do here
            }
        }.also {
            pager.addOnPageChangeListener(it)
        }
    }

    override fun onDestroy() {
        compressDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Pages at or left of centre slide normally, while the page to the right stays in place,
     * fading and shrinking. At position 0.5 that page gets alpha 0.5, translationX of -0.5 times
     * its width (cancelling the slide) and scale 0.75 + 0.25 * 0.5 = 0.875.
     */
    class FadeScalePageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.getWidth()
            if (position < -1f) { // [-Infinity,-1) // This page is way off-screen to the left.
                page.setAlpha(0f)
            } else if (position <= 0) { // [-1,0)
                // Use the default slide transition when moving to the left page
                page.alpha = 1f
                // Page views are reused at different positions, so values set by the right-hand
                // branch must be reset here or they would carry over.
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                page.alpha = 1 - position
                // Counteract the default slide transition
                page.translationX = pageWidth * -position
                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor: Float = (DEFAULT_MIN_SCALE
                        + (1 - DEFAULT_MIN_SCALE) * (1 - abs(position)))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 0f
            }
        }

        companion object {
            /**
             * The scale a page reaches at position 1, its furthest point to the right.
             */
            private const val DEFAULT_MIN_SCALE = 0.75f
        }
    }

    companion object {
        /**
         * Static and shared by every instance; onCreate does not reset it, so a new instance
         * starts with the last index selected.
         */
        @JvmField var currentPosition: Int = 0
    }
}
