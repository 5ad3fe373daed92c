/*
 * Shows an audiobook's detail page. The activity observes LiveData from AudioBookInfoViewModel to
 * fill the header, tags, chapter text and shelf buttons. It also hosts a two-tab ViewPager2 that
 * is kept in step with a MagicIndicator tab strip. Play and shelf buttons save the book through
 * the view model before they open the audio player or relabel the shelf buttons, and the player's
 * result and sticky audioState events make the view model reload the book from the launching
 * intent. Scrolling the app bar fades in the title bar background, selecting a tab collapses the
 * app bar, and a hash of the device ID picks which of two bottom bars is shown.
 */
package io.legado.app.ui.book.info.audio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.constant.Theme
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityAudioBookInfoBinding
import io.legado.app.databinding.BookDetailTagsItemNewBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.lib.dialogs.alert
import io.legado.app.model.AudioPlayModel
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.DeviceIdHelper
import io.legado.app.utils.IndicatorPageChangeCallback as MagicIndicatorPageListener
import io.legado.app.utils.observeEventSticky
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class AudioBookInfoActivity :
    VMBaseActivity<ActivityAudioBookInfoBinding, AudioBookInfoViewModel>(toolBarTheme = Theme.Dark) {
    //    定义常量NONE值为0
    companion object Starter {
        const val NONE = 0
        /**
         * Opens the page for one book by putting name, author and bookUrl into the intent for the
         * view model to read back. FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not
         * an activity. context must be non-null, because the !! throws otherwise.
         */
        fun start(
            context: Context?,
            name: String,
            author: String,
            bookUrl: String,
        ) {
            val intent = Intent(context!!, AudioBookInfoActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.putExtra("name", name)
            intent.putExtra("author", author)
            intent.putExtra("bookUrl", bookUrl)
            context.startActivity(intent)
        }
    }

    /**
     * Synchronized lazy inflation creates the binding once, on first access from whichever caller
     * reaches it first, including IndicatorPageChangeCallback.
     */
    public override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAudioBookInfoBinding.inflate(layoutInflater)
    }

    /**
     * Whatever the audio player returns, the book is reloaded from this activity's intent, so
     * changes made while playing show up on this page.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refreshBook(intent)
        }
    private val dialog by lazy { LoadingDialog(this) }
    public override val viewModel: AudioBookInfoViewModel by viewModels()
    /**
     * Height of the inner detail content, refreshed on every global layout. It is the app bar
     * scroll distance over which the title background fades in, and it stays 0 until the first
     * layout.
     */
    private var scrollOffset = 0
    /**
     * Last tab picked by tapping its title; swiping between pages does not update it.
     */
    private var tabIndex = 0
        //将 tabs 定义为一个值为 MutableList<TabInfo> 类型的不可变属性。
    val tabs = mutableListOf(
        TabInfo("目录", AudioChapterFragment()),
        TabInfo("找相似", SimilarFragment())
    )
    /**
     * Current book; taps on the cover, play and shelf buttons do nothing while it is null.
     */
    var book: Book? = null

    /**
     * Deletes the book only when getBook(true) returns one. The bookInfoDeleteAlert preference,
     * true by default, decides whether a confirmation dialog comes first. The deleteBookOriginal
     * preference is passed to delBook, and the activity closes once deletion completes.
     */
    @SuppressLint("InflateParams")
    fun deleteBook() {
        viewModel.getBook(true)?.let {
            if (AppConfig.preferences.getBoolean("bookInfoDeleteAlert", true)) {
                alert(R.string.draw, R.string.sure_del) {
                    yesButton {
                        viewModel.delBook(AppConfig.getPrefBoolean("deleteBookOriginal")) {
                            //完成时关闭 Activity
                            finish()
                        }
                    }
                    noButton()
                }
            } else {
                viewModel.delBook(AppConfig.getPrefBoolean("deleteBookOriginal")) {
                    //完成时关闭 Activity
                    finish()
                }
            }
        }
    }

    /**
     * Pairs a tab title with its page fragment; TabPagerAdapter.createFragment hands back this
     * fragment for the tab's position.
     */
    inner class TabInfo(val title: String, fragment: VMBaseFragment<*>) {
        val fragment: Fragment = fragment
    }

    //extends FragmentStateAdapter是Android ViewPager2中的一个适配器类，用于在ViewPager2中展示使用Fragment作为页面内容的数据。
    inner class TabPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        //创建一个带有fm参数的父类构造函数，该参数是一个FragmentActivity对象

        //根据position返回要显示的Fragment对象
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }
        //返回Fragment的数量
        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    /**
     * Saves the book before playing it. When viewModel.isInit is false, the save callback relabels
     * the shelf buttons before the player opens; otherwise playback alone follows the save.
     */
    fun saveAndPlay(book: Book) {
        if (!viewModel.isInit) {
            viewModel.saveBook(book) {
                updateShelfButtons()
                playBook(book)
            }
        } else {
            viewModel.saveBook(book) {
                playBook(book)
            }
        }
    }

    /**
     * Launches the player through launcher, so returning from it reloads the book. The book URL
     * and isInit (sent as inBookshelf) go with the intent. It then logs a bookInfo_play event with
     * the name and a type: audio when BookHelp.isAudioBook holds, text otherwise.
     */
    fun playBook(book: Book) {
        launcher.launch(
            Intent(this, NewAudioPlayActivity::class.java)
                .putExtra("bookUrl", book.bookUrl)
                .putExtra("inBookshelf", viewModel.isInit)
        )
        val params = HashMap<String, Any?>()
        params["bookName"] = book.name
        params["bookType"] =
            if (BookHelp.isAudioBook(book)) "audio" else "text"
        Analytics.sendEvent("bookInfo_play", params)
    }

    /**
     * isInit chooses between the remove and add labels. Both the old bar (tvShelf) and the new bar
     * (fqctShelfTV, fqctShelfIV) are updated, since either may be the visible one, and labels pass
     * through ChineseConverter.
     */
    fun updateShelfButtons() {
        if (viewModel.isInit) {
            binding.tvShelf.text = ChineseConverter.convert(getString(R.string.remove_from_bookshelf))
            binding.fqctShelfTV.text = ChineseConverter.convert(getString(R.string.remove_from_bookshelf))
            binding.fqctShelfIV.setImageResource(R.drawable.audio_info_remove_shelf)
        } else {
            binding.tvShelf.text = ChineseConverter.convert(getString(R.string.add_to_bookshelf))
            binding.fqctShelfTV.text = ChineseConverter.convert(getString(R.string.add_to_bookshelf))
            binding.fqctShelfIV.setImageResource(R.drawable.audio_info_add_shelf)
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // Sticky observation also delivers the last audioState posted before this screen
        // subscribed. The URL check below is also true when both books are null.
        observeEventSticky<Int>("audioState") {
            // 仅当正在播放的是当前书籍时刷新
            if (book?.bookUrl == AudioPlayModel.book?.bookUrl) {
                viewModel.refreshBook(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binder and callback classes receive this activity so they can write into its views.
        // shelfData only triggers a relabel, and each tags update builds a new TagAdapter.
        viewModel.book.observe(this, BookInfoBinder(this))
        viewModel.chapters.observe(this, ChapterListCallback(this))
        viewModel.errorLiveData.observe(this, ContentExpiredCallback(this))
        viewModel.shelfData.observe(this) {
            updateShelfButtons()
        }
        viewModel.tagsData.observe(this) { tags ->
            binding.rvTags.adapter = TagAdapter(tags, book?.name)
        }
        viewModel.lastChapterData.observe(this) { chapter ->
            binding.fqctReadXuBoChapterTV.text = chapter
        }
        binding.bookDetailTitle.setTintColor(ContextCompat.getColor(baseContext, R.color.skin_color_white))
        // The title bar starts fully transparent. Color.alpha(0) evaluates to 0, a transparent
        // color, so the title text stays hidden while the background later fades in.
        binding.bookDetailTitle.viewBackground.alpha = 0f
        binding.bookDetailTitle.titleText.setTextColor(Color.alpha(0))
        binding.layoutBookDetailInnerContent.viewTreeObserver.addOnGlobalLayoutListener {
            scrollOffset = binding.layoutBookDetailInnerContent.height
        }
        binding.scrollContent.viewTreeObserver.addOnGlobalLayoutListener {
            // The pager is kept at least as tall as the scroll area, so a short tab can still let
            // the app bar collapse.
            // Set only on a change: each set asks for another layout, which would call this again.
            if (binding.viewPager.minimumHeight != binding.scrollContent.height) {
                binding.viewPager.minimumHeight = binding.scrollContent.height
            }
        }
        // verticalOffset is 0 when the bar is expanded and grows negative as it collapses. With
        // scrollOffset 400, an offset of -100 gives alpha 0.25, and -600 gives 1.5, which is
        // clamped to 1. The guard skips the division until the first layout has set scrollOffset.
        binding.layoutAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (scrollOffset > 0) {
                val ratio = (-verticalOffset).toFloat() / scrollOffset
                binding.bookDetailTitle.viewBackground.alpha = ratio.coerceIn(0f, 1f)
            }
        })
        binding.viewPager.adapter = TabPagerAdapter(this)
        binding.magicIndicator.setBackgroundColor(0)
        val navigator = CommonNavigator(this)
        navigator.scrollPivotX = 0.8f
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = tabs[index].title
                titleView.normalColor = Color.parseColor("#9A9A99")
                titleView.selectedColor = ContextCompat.getColor(context, R.color.primaryText)
                titleView.setOnClickListener {
                    // Tapping a title switches the page; the page callbacks registered below move
                    // the indicator and collapse the app bar.
                    tabIndex = index
                    binding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
            }
        }
        binding.magicIndicator.navigator = navigator
        // Keeps the tab strip's indicator following swipes and page changes.
        binding.viewPager.registerOnPageChangeCallback(MagicIndicatorPageListener(binding.magicIndicator))
        // The collapsing callback is added in a post, so it runs only after the work already
        // queued on the pager at this point.
        binding.viewPager.post {
            binding.viewPager.registerOnPageChangeCallback(IndicatorPageChangeCallback(this))
        }
        // 按设备ID分组，显示新版或旧版底部栏
        DeviceIdHelper(this)
        // Example: a hash with absolute value 7 leaves remainder 1, so the old bar shows and old
        // exposure is logged, while an even value shows the new bar. A device keeps its group for
        // as long as its ID stays the same.
        if (abs(DeviceIdHelper.deviceId.toString().hashCode()) % 2 == 0) {
            binding.bottomContainerLayout.visibility = View.GONE
            binding.fqctBottomContainerLayout.visibility = View.VISIBLE
            Analytics.sendEventWithValue("AudioBookInfo", "action", "new exposure")
        } else {
            Analytics.sendEventWithValue("AudioBookInfo", "action", "old exposure")
            binding.bottomContainerLayout.visibility = View.VISIBLE
            binding.fqctBottomContainerLayout.visibility = View.GONE
        }
        binding.run {
            bookDetailTitle.run {
                leftIcon.setOnClickListener { finish() }
                moreButton.setOnClickListener { deleteBook() }
                shareButton.setOnClickListener { }
            }
            ivCover.setOnClickListener { book?.let { saveAndPlay(it) } }
            tvRead.setOnClickListener { book?.let { saveAndPlay(it) } }
            fqctReadLayout.setOnClickListener { book?.let { saveAndPlay(it) } }
            // Shelf toggle: a book already on the shelf goes through deleteBook, otherwise it is
            // saved and the buttons are relabelled. The new-bar version below does the same after
            // playing its animation.
            tvShelf.setOnClickListener {
                if (viewModel.isInit) {
                    deleteBook()
                } else {
                    book?.let { viewModel.saveBook(it) { updateShelfButtons() } }
                }
            }
            fqctTvShelfLayout.setOnClickListener {
                fqctShelfAnim.playAnimation()
                if (viewModel.isInit) {
                    deleteBook()
                } else {
                    book?.let { viewModel.saveBook(it) { updateShelfButtons() } }
                }
            }
            // Tapping the name or author expands the app bar with animation.
            tvAuthor.setOnClickListener { binding.layoutAppBar.setExpanded(true, true) }
            tvName.setOnClickListener { binding.layoutAppBar.setExpanded(true, true) }
        }
        // Loading starts only after every observer is attached, so the first results reach the
        // views.
        viewModel.initData(intent)
    }

    /**
     * Tag chips for the book. source, which the activity fills with the book name, becomes the
     * analytics category for tag taps, falling back to AudioBookInfo when null.
     */
    class TagAdapter(private val tagList: List<String>, private val source: String?) :
        RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        // 最多显示 6 个标签
        override fun getItemCount(): Int {
            // Example: 9 tags show 6, and 4 tags show 4. Binding reads tagList by position, so
            // only the first six tags are ever bound.
            return if (tagList.size <= 6) tagList.size else 6
        }

        override fun onBindViewHolder(viewHolder: TagViewHolder, position: Int) {
            viewHolder.bind(tagList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val binding = BookDetailTagsItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TagViewHolder(binding, source)
        }

        class TagViewHolder(val binding: BookDetailTagsItemNewBinding, val source: String?) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: String) {
                binding.root.setOnClickListener {
                    Analytics.sendEventWithValue(source ?: "AudioBookInfo", "tag", item)
                }
                binding.tagText.text = item
            }
        }
    }

    /**
     * Horizontal spacing for a row of tags. The first item gets edge on its left, items before the
     * last get spacing on their right, and the last item gets edge on its right. With 3 items,
     * item 0 gets a left edge and right spacing, item 1 right spacing and item 2 a right edge,
     * while a single item gets edge on both sides. Nothing is set when the list has no adapter.
     */
    open class TagItemDecoration(private val edge: Int, private val spacing: Int) :
        RecyclerView.ItemDecoration() {

        /**
         * Marked final so subclasses of this open class keep these spacing rules.
         */
        final override fun getItemOffsets(
            rect: Rect,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = recyclerView.adapter
            if (adapter != null) {
                val position = recyclerView.getChildAdapterPosition(view)
                val lastIndex = adapter.itemCount - 1
                if (position == 0) {
                    rect.left = edge
                }
                if (position < lastIndex) {
                    rect.right = spacing
                } else if (position == lastIndex) {
                    rect.right = edge
                }
            }
        }
    }
}
