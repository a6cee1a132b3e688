/*
 * Shows a swipeable pager of wallpapers passed in through the intent, with a blurred copy of the
 * current image as the screen background and a button that saves the current image to the download
 * folder. The companion start method packs the list and the starting index into extras, which
 * initView reads back. The adapter reports each page change, and that drives loadImageIntoView.
 * The download button asks for permission, checks whether the file already exists, and only then
 * calls downloadImage, which fetches with RxHttp and reports the result on the main thread.
 */
package phone.political.game.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ayx002.ayx.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import phone.political.game.App
import phone.political.game.ResIds
import phone.political.game.ad.AdActivity
import phone.political.game.adapter.PhotoListAdapter
import phone.political.game.entity.Bzmodel
import phone.political.game.util.BitmapBlur
import phone.political.game.util.MediaUtils
import phone.political.game.util.PermissionHelper
import phone.political.game.view.wallpaper.SlidingRecyclerView
import java.io.File
import kotlin.concurrent.thread

class ImageDetailsActivity : AdActivity() {

    companion object {
        /**
         * start
         * @param data 图片数据
         * @param position 当前位置
         */
        fun start(context: Context?, position: Int, data: ArrayList<Bzmodel>) {
            // Extras are keyed "data" and "position", and initView must read the same keys; when
            // context is null nothing is started.
            context?.startActivity<ImageDetailsActivity>("data" to data, "position" to position)
        }
    }

    /**
     * Assigned in initView only after the list check passes, so the page listener and download
     * handler can use it.
     */
    private lateinit var adapter: PhotoListAdapter

    override fun getLayoutId(): Int = R.layout.activity_image_details

    override fun initView() {
        find<QMUIAlphaImageButton>(ResIds.backButton).setOnClickListener { finish() }
        val wallpapers = intent.getParcelableArrayListExtra<Bzmodel>("data")
        val position = intent.getIntExtra("position", 0)
        // With no list to page through, the screen closes at once, before any view is wired or the
        // adapter is created.
        if (wallpapers == null || wallpapers.isEmpty()) {
            finish()
            return
        }
        adapter = PhotoListAdapter(this)
        find<SlidingRecyclerView>(ResIds.imageRecyclerView).setAdapter(adapter)
        adapter.setData(wallpapers)
        // Each page change hands the new image URL to loadImageIntoView, which replaces the
        // blurred background.
        adapter.setOnImageChangeListener(object : PhotoListAdapter.OnImageChangeListener {
            override fun onImageChanged( url: String) {
                loadImageIntoView(url)
            }
        })
        // Jumps to the index from the intent; a missing extra falls back to page 0.
        find<SlidingRecyclerView>(ResIds.imageRecyclerView).scrollToPage(position)
        find<QMUIAlphaImageButton>(ResIds.downloadButton).setOnClickListener {
            PermissionHelper.requestPermissions(this, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    val path = adapter.getCurrentUrl()
                    //保存到本地
                    val downloadPath: String = App.getContext().getDownloadPath() + path.substring(path.indexOf("/"))
                    val file = File(downloadPath)
                    // An existing file counts as already downloaded, so no request is made.
                    if (file.exists()) {
                        //文件存在
                        showTimedMessage(find<QMUIAlphaImageButton>(ResIds.backButton), "已下载！")
                        return
                    }
                    //下载图片
                    downloadImage(path, downloadPath)
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE")
        }
        showAds(find<FrameLayout>(ResIds.adContainer))
    }

    override fun isImmersive(): Boolean = false

    private fun downloadImage(url: String, filePath: String) {
        showLoading("正在下载...")
        // RxLife.toMain delivers both callbacks on the main thread and ties the request to this
        // activity's lifecycle, so the loading dialog and messages touch views safely.
        RxHttp.get(url).asDownload(filePath).to(RxLife.toMain(this@ImageDetailsActivity)).subscribe({
            dismissLoadingDialog()
            showTimedMessage(find<QMUIAlphaImageButton>(ResIds.backButton), "下载成功~")
            // Runs only after the download has finished writing the file, then passes its path to
            // MediaUtils.
            MediaUtils.saveImage(activity, filePath)
        }, {
            dismissLoadingDialog()
            it.printStackTrace()
            showTimedTip(find<QMUIAlphaImageButton>(ResIds.backButton), "下载失败！")
        })
    }

    private fun loadImageIntoView(url: String) {
        Glide.with(this).asBitmap().load(url).into( object : CustomTarget<Bitmap>() {

            override fun onLoadCleared(drawable: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Blurring runs off the main thread, and only setImageBitmap is posted back,
                // because views may only be changed on the UI thread.
                thread { // 后台线程处理位图，再回到主线程显示
                    val bitmap = BitmapBlur.blurBitmap(context, resource)
                    runOnUiThread { find<ImageView>(ResIds.backgroundImage).setImageBitmap(bitmap) }
                }
            }
        })
    }
}
