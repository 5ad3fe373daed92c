/*
 * Shows a book's detail page (cover, name, author, rating, category and status, tags, intro,
 * chapter count and two grids of related books) and sends the user on to reading, the table of
 * contents, the bookshelf and related searches. NewBookInfoViewModel holds the data. initView
 * registers LiveData observers that redraw the views whenever the book, chapter list, loading,
 * error and related-book lists change, then calls initBook with the launching Intent.
 * Activity-result launchers open the reader, audio player or TOC and feed the chosen chapter or a
 * refresh back into the view model. A scroll listener fades the title bar in as the header scrolls
 * away, using heights measured once on first layout, while the nested adapters and decorations lay
 * out the tag row and the three-column book grids.
 */
package io.legado.app.ui.book.info

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.constant.Theme
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.book.sameauthor.SameAuthorFragment
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.databinding.ActivityNewBookInfoBinding
import io.legado.app.databinding.BookDetailRecommendItemBinding
import io.legado.app.databinding.BookDetailTagsItemNewBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.toc.TocActivityResult
import io.legado.app.ui.book.yellow.YellowTagManager
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.widget.DensityUtils
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.PlayCountParser
import io.legado.app.utils.StartActivityContract
import io.legado.app.utils.gone
import io.legado.app.utils.toastOnUi
import io.legado.app.lib.dialogs.selector
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.visible
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.getBackgroundColor
import app.theme.getPrimaryTextColor
import splitties.init.appCtx
import java.text.DecimalFormat
import kotlin.math.abs

class NewBookInfoActivity :
    VMBaseActivity<ActivityNewBookInfoBinding, NewBookInfoViewModel>(
        toolBarTheme = Theme.Dark
    ) {

    /**
     * Receives the TOC pick as a triple: chapter index, position within it, and a changed flag.
     * Index and position are written onto the current book and saved through bookDao on the IO
     * dispatcher. openBook runs only after that write has finished. chapterChanged is kept in the
     * field and forwarded to ReadBookActivity. A null result, or a bookData with no value, leaves
     * everything unchanged.
     */
    private val tocLauncher = registerForActivityResult(TocActivityResult()) { result ->
        result?.let {
            viewModel.bookData.value?.let { book ->
                lifecycleScope.launch {
                    withContext(IO) {
                        book.durChapterIndex = result.first
                        book.durChapterPos = result.second
                        chapterChanged = result.third
                        appDb.bookDao.update(book)
                    }
                    viewModel.chapterListData.value
                    openBook(book)
                }
            }
        }
    }

    private var searchBooks: List<SearchBook>? = null

    /** The author's other books shown on this page. */
    val authorBooks: List<SearchBook> get() = viewModel.authorBookList.value.orEmpty()

    private var inited = false

    // 用于将 book 类型存起带使用
    private var currentBook: Book? = null

    /**
     * expandedHeight is read from the inner content and collapsedHeight from the scroll view, each
     * once on the first global layout. Their difference is the scroll distance over which the
     * title bar fades in.
     */
    private var expandedHeight = 0 // 展开时的高度
    private var collapsedHeight = 0 // 折叠时的高度
    private var animator: ObjectAnimator? = null

    override val viewModel by viewModels<NewBookInfoViewModel>()

    /**
     * Launched when the view model asks for a book folder; the result callback is empty, so
     * nothing is done here with the returned choice.
     */
    private val folderPicker =
        registerForActivityResult(HandleFileContract()) { }

    /**
     * Created on first use, which may be the first dismiss call when loading is reported false.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Both the reader and the audio player are started through this launcher, so any return to
     * this page makes the view model refresh the book, whatever result comes back.
     */
    private val readLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.refreshBook()
    }

    /**
     * Set from the TOC result and passed to ReadBookActivity as the chapterChanged extra; it keeps
     * its last value for later opens.
     */
    private var chapterChanged = false

    // 编辑信息
    private val editBookInfo = registerForActivityResult(
        StartActivityContract(BookInfoEditActivity::class.java)
    ) {
        // Only a confirmed edit (RESULT_OK) makes the view model reload the edited book; a
        // cancelled edit leaves the page as it is.
        if (it.resultCode == RESULT_OK) {
            viewModel.upEditBook()
        }
    }

    /**
     * A synchronized lazy inflates the layout exactly once, even if it is first touched from two
     * threads.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityNewBookInfoBinding.inflate(layoutInflater)
    }

    @SuppressLint("PrivateResource")
    override fun initView(savedInstanceState: Bundle?) {
        binding.initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Only the value "selectBooksDir" opens the folder picker, titled with the
        // select-book-folder string; any other value is ignored.
        viewModel.selectDirFolder.observe(this) { type ->
            if (type == "selectBooksDir") {
                folderPicker.launch {
                    title = getString(R.string.select_book_folder)
                }
            }
        }
    }

    private fun ActivityNewBookInfoBinding.initView() {
        // Background luminance of 0.5 or more counts as light, and that flag picks the shelf
        // button's text color through getPrimaryTextColor.
        val color = getBackgroundColor()
        // 判断背景颜色的亮度
        val isLightBackground = ColorUtils.calculateLuminance(color) >= 0.5
        // 根据亮度选择更深或更浅的颜色
        val newColorInt =
            getPrimaryTextColor(isLightBackground)
        tvShelf.setTextColor(newColorInt)

        val white = ContextCompat.getColor(baseContext,R.color.skin_color_white)
        bookDetailTitle.setTintColor(white)


        // Initial TOC text until chapterListData arrives; the chapter observer then replaces it
        // with a count or the load-error text.
        layoutNewDetailCatalogAndComment.updateText.text = ChineseConverter.convert(getString(R.string.toc_s,getString(R.string.loading)))

        // 观察 LiveData 更新 UI
        viewModel.bookData.observe(this@NewBookInfoActivity) {
            binding.run {
                // 封面变化时重新加载
                val isNewCover = currentBook?.coverUrl != it.coverUrl

                // The cover reloads only when coverUrl differs from the last rendered book. On the
                // first emission currentBook is null, so any non-null coverUrl loads, while a null
                // coverUrl is skipped.
                if (isNewCover) {
                    BookCoverHelper.loadCover(it.displayCover) { cover ->
                        ivCover.setImageURI(cover)
                    }
                }

                tvName.text = ChineseConverter.convert(it.name)
                tvAuthor.text = ChineseConverter.convert(it.realAuthor)

                val score = it.score
                // With a blank score, the rating is derived from the name's hash: "9." plus the
                // last digit of hashCode, so a hash of 1234567 gives "9.7". A non-blank score is
                // shown as is.
                val displayRating = if (score.isNullOrBlank()) {
                    val prefix = "9"
                    // 取 hashCode 的最后一位作为小数部分
                    val number = it.name.hashCode().toString()
                    "$prefix.${number.last()}"
                } else {
                    score
                }
                layoutRateNum.setNumText(displayRating)

                // Read count is characters 1 to 3 of the hash string: 1234567 gives "234", and for
                // -1234567 index 1 is past the minus sign, giving "123".
                val secondDisplay = it.name.hashCode().toString().substring(1, 4)
                layoutReadNum.setNumText(secondDisplay)
                // 简洁的阅读量显示
                val playCount = PlayCountParser.parse(it.wordCount)
                // parse yields a number/unit pair or null; the word-count view's visibility
                // follows whether a pair came back, and only a pair fills it.
                val isLoading = playCount == null
                layoutWordCount.gone(isLoading)

                if (playCount != null) {
                    // The number part is cut to its integer part, so "12.8" shows "12". A value
                    // toFloat can't read is shown unchanged. The pair's second part becomes the
                    // unit.
                    val displayValue = playCount.first.let { value ->
                        try {
                            val floatValue = value.toFloat()
                            // 保留整数部分显示
                            floatValue.toInt().toString()
                        } catch (e: Exception) {
                            value // 转换失败时显示原始值
                        }
                    }
                    // 显示格式化后的结果
                    layoutWordCount.apply {
                        setNumText(displayValue)
                        setUnitText(playCount.second)
                    }
                }

                val isHiddenInternetData =
                    it.getVariable(YellowTagManager.bookTypeKey) == YellowTagManager.yellowTypeValue
                // For a book whose bookTypeKey variable equals yellowTypeValue,
                // YellowTagManager.sequence rises by one on every bookData emission and is passed
                // to putPrefInt with "yellow_read_count". The view model is flagged, and the more
                // button (which opens NewReadRecordActivity) is shown; other books hide it and
                // clear the flag.
                if (isHiddenInternetData) {
                    YellowTagManager.sequence++
                    appCtx.putPrefInt(
                        YellowTagManager.sequence,
                        "yellow_read_count",
                    )
                    viewModel.isYellowBook = true
                    bookDetailTitle.moreButton.gone(false)
                } else {
                    bookDetailTitle.moreButton.gone(true)
                    viewModel.isYellowBook = false
                }

                layoutNewDetailIntroduction.introductionText.text = it.displayIntro
                bookDetailTitle.titleText.text = it.name

                // 分类、完结
                val categoryBuilder = StringBuilder()
                // Category and status are joined with "・" only when both exist: category "玄幻" with
                // isOver "1" gives "玄幻・完结". "0" maps to "连载", any other non-blank value is shown
                // raw, and a blank isOver adds nothing.
                if (!it.category.isNullOrBlank()) {
                    categoryBuilder.append(it.category)
                }

                if (!it.isOver.isNullOrBlank()) {
                    val status = when (it.isOver) {
                        "1" -> "完结"

                        "0" -> "连载"

                        else -> it.isOver!! // 其他情况直接显示
                    }

                    categoryBuilder.append(
                        if (categoryBuilder.isNotBlank()) "・$status" else status
                    )
                }
                tvCategoryStatusWordNum.text = categoryBuilder.toString()

                // Re-run on each emission so the shelf label follows inBookshelf after the book
                // reloads.
                updateShelfButton()
                var mTagsAdapter: TagAdapter? = null
                // The tag row gets a new adapter on each emission, built with the view model's
                // current bookSource URL.
                val kindList = it.kindList
                // 设置 RecyclerView
                val layoutManager = LinearLayoutManager(this@NewBookInfoActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false)
                rvTags.layoutManager = layoutManager
                rvTags.isNestedScrollingEnabled = false // 如果放在 NestedScrollView 中，禁用 RecyclerView 的滚动

                // 初始化 Adapter
                mTagsAdapter = TagAdapter(kindList,viewModel.bookSource?.bookSourceUrl)
                rvTags.adapter = mTagsAdapter

                // 设置 ItemDecoration
                val edgeSpacing = (DensityUtils.dpToPx(this@NewBookInfoActivity, 4f) + 0.5f).toInt()
                val dividerWidth = (DensityUtils.dpToPx(this@NewBookInfoActivity, 8f) + 0.5f).toInt()
                rvTags.addItemDecoration(
                    TagItemDecoration(edgeSpacing, dividerWidth)
                )

                // Audio books relabel the read button to "立即播放", converted when the app shows
                // traditional Chinese; other books keep the existing label.
                val isCanRealText = BookHelp.isAudio(it)
                if (isCanRealText) {
                    tvRead.text = if (ChineseConverter.isTraditional) {
                        ChineseConverter.convert("立即播放")
                    } else {
                        "立即播放"
                    }
                }

                // Stored last so the cover check above compares against the previously rendered
                // book.
                currentBook = it
            }
        }
        // With chapters loaded, the text is status plus count: isOver "1" with 120 chapters gives
        // "完结 共120章", and an unknown status leaves " 共120章". An empty or null list shows the TOC
        // load-error text. Nothing changes while bookData is unset.
        viewModel.chapterListData.observe(this@NewBookInfoActivity) {
            if (!it.isNullOrEmpty()) {
                viewModel.bookData.value?.let { data ->
                    val chapterCount = it.size
                    val status = when (data.isOver) {
                        "1" -> "完结"

                        "0" -> "连载"

                        else -> ""
                    }
                    binding.layoutNewDetailCatalogAndComment.updateText.text =
                        ChineseConverter.convert(status + " 共" + chapterCount + "章")
                }
            } else {
                binding.layoutNewDetailCatalogAndComment.updateText.text = ChineseConverter.convert(getString(R.string.toc_s,getString(R.string.error_load_toc)))
            }
        }
        // The dialog follows the loading flag: true shows it with a fixed message, false dismisses
        // it.
        viewModel.loadingLiveData.observe(this@NewBookInfoActivity) { isLoading ->
            if (isLoading) {
                loadingDialog.setMessage("Loading.....")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // A true error toasts that the content is no longer valid (converted for traditional
        // Chinese) and closes the page; false does nothing.
        viewModel.errorLiveData.observe(this@NewBookInfoActivity) { e ->
            if (e) {
                toastOnUi(
                    if (ChineseConverter.isTraditional) {
                        ChineseConverter.convert("内容已失效！")
                    } else {
                        "内容已失效！"
                    }
                )
                finish()
            }
        }

        // 初始化数据
        viewModel.initBook(intent)

        // 顶部标题栏初始透明
        bookDetailTitle.viewBackground.alpha = 0f
        // Color.alpha(0) evaluates to 0, so the title text starts fully transparent until the
        // scroll listener gives it a color.
        bookDetailTitle.titleText.setTextColor(Color.alpha(0))

        bookDetailTitle.leftIcon.setOnClickListener { finish() }
        // This button is only shown for books flagged in the bookData observer above.
        bookDetailTitle.moreButton.setOnClickListener {
            startActivity(Intent(this@NewBookInfoActivity, NewReadRecordActivity::class.java))
        }
        bookDetailTitle.shareButton.setOnClickListener {

        }

        // 作者其他书籍与相似书籍列表
        val bookItemBottomMargin = 15f
        // One decoration instance is shared by both grids; it converts 15dp to pixels and adds
        // that gap above every row after the first.
        val spaceDecoration = BookItemDecoration(
            DensityUtils.dpToPxInt(
                this@NewBookInfoActivity.applicationContext,
                bookItemBottomMargin
            )
        )
        // Both grids start with empty adapters and get new ones when authorBookList and
        // categoryBookList emit.
        layoutNewDetailBooklist.rvBookList.layoutManager = GridLayoutManager(this@NewBookInfoActivity,3)
        layoutNewDetailBooklist.rvBookList.addItemDecoration(spaceDecoration)
        layoutNewDetailBooklist.rvBookList.adapter = AuthorOtherBookAdapter(emptyList())

        layoutNewDetailSimilarBooklist.rvSimilarBook.layoutManager = GridLayoutManager(this@NewBookInfoActivity,3)
        layoutNewDetailSimilarBooklist.rvSimilarBook.adapter = AuthorOtherBookAdapter(emptyList())
        layoutNewDetailSimilarBooklist.rvSimilarBook.addItemDecoration(spaceDecoration)

        // 计算 contentLayout 的初始高度
        layoutBookDetailInnerContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Read once: the listener removes itself after the first layout, so later size changes
            // don't update expandedHeight.
            override fun onGlobalLayout() {
                expandedHeight = layoutBookDetailInnerContent.height
                layoutBookDetailInnerContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        bookDetailTitle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bookDetailTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // 设置滚动监听器
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Like expandedHeight, read once on the first layout and then the listener is
                // removed.
                collapsedHeight =  scrollView.height
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // 滚动时 view 的 alpha 变化
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val baseHeight = (expandedHeight - collapsedHeight).toFloat()
            val absScrollY = abs(scrollY.toDouble()).toFloat()
            // 计算滚动比例，最大为 1
            val scrollRatio = absScrollY / baseHeight
            bookDetailTitle.viewBackground.alpha = if (scrollRatio > 1f) 1f else scrollRatio

            val halfThreshold = baseHeight / 2
            // 计算透明度，确保在 0 到 1 之间
            val alphaValue = when {
                // alphaValue rises from 0 to 1 over the first half of baseHeight and falls back to
                // 0 over the second: with baseHeight 400, scrollY 100 gives 0.5, 200 gives 1, 300
                // gives 0.5 and past 400 gives 0.
                absScrollY > baseHeight -> 0f
                absScrollY > halfThreshold -> (baseHeight - absScrollY) / halfThreshold
                else -> absScrollY / halfThreshold
            }

            // 判断是否超过一半
            val measureOver = scrollRatio > 0.5
            val color = ContextCompat.getColor(baseContext,R.color.white)
            // Text alpha is (1 − alphaValue) × 255, so it is opaque at scroll 0 and past
            // baseHeight and drops to 0 at the halfway point. Before halfway the color goes to
            // rightText and titleText stays transparent; after it the roles swap, so scrollY 300
            // of 400 gives titleText alpha 127 and hides rightText.
            val titleColorInt = Color.argb(
                ((1f - alphaValue) * 255).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            if (measureOver) {
                bookDetailTitle.titleText.setTextColor(titleColorInt)
                bookDetailTitle.rightText.setTextColor(Color.alpha(0))
            } else {
                bookDetailTitle.titleText.setTextColor(Color.alpha(0))
                bookDetailTitle.rightText.setTextColor(titleColorInt)
            }
        })

        // 设置默认的颜色
        val colorInt = Color.parseColor("#99A0AA")
        layoutNewDetailSimilarBooklist.ivChangeIcon.setColorFilter(colorInt)

        layoutNewDetailBooklist.ivNextIcon.setColorFilter(colorInt)

        binding.run {
            ivCover.setOnClickListener {
                // Tapping the cover or the read button opens the book only once bookData has a
                // value.
                this@NewBookInfoActivity.openBook(viewModel.bookData.value ?: return@setOnClickListener)
            }
            tvRead.setOnClickListener {
                this@NewBookInfoActivity.openBook(viewModel.bookData.value ?: return@setOnClickListener)
            }
            tvShelf.setOnClickListener SetOnClickListener@{
                val book = viewModel.bookData.value ?: return@SetOnClickListener
                // Adding or removing is decided by joinBookshelf from the view model's bookSaved
                // flag.
                joinBookshelf(book)
            }
            // The TOC opens only if chapters have loaded; see openToc.
            layoutNewDetailCatalogAndComment.catalogLayout.setOnClickListener { openToc() }

            // 作者最新书籍信息
            tvAuthor.setOnClickListener {
                // Tapping the author searches other books by the real author's name.
                AuthorOtherBookSearchActivity.startByAuthor(this@NewBookInfoActivity,viewModel.bookData.value?.realAuthor.toString())
            }
            // 分类最新书籍信息
            tvName.setOnClickListener {
                // Tapping the book name searches by the book's category, the same as the
                // similar-books change button.
                AuthorOtherBookSearchActivity.startByCategory(
                    this@NewBookInfoActivity,
                    viewModel.bookData.value?.category.toString()
                )
            }
            // The author's books found for this page go to SameAuthorFragment: what
            // app.click.ClearHistoryListener(this, 11) does; that file stays out of the build (README).
            layoutNewDetailBooklist.tvCellNext.setOnClickListener {
                // Every author book is passed under the "books" key as a parcelable array, not
                // only the six shown in the grid.
                CommonBaseActivity.startFragmentActivity(this@NewBookInfoActivity, SameAuthorFragment::class.java,
                    Bundle().apply { putParcelableArray("books", authorBooks.toTypedArray()) })
            }
            layoutNewDetailSimilarBooklist.tvCellChange.setOnClickListener {
                AuthorOtherBookSearchActivity.startByCategory(
                    this@NewBookInfoActivity,
                    viewModel.bookData.value?.category.toString()
                )
            }
        }

        // binding 后加载 booklist 和 suggest booklist
        viewModel.authorBookList.observe(this@NewBookInfoActivity){
            // Each emission swaps in a fresh adapter; it shows at most six books.
            layoutNewDetailBooklist.rvBookList.adapter = AuthorOtherBookAdapter(it)
        }

        viewModel.categoryBookList.observe(this@NewBookInfoActivity){
            layoutNewDetailSimilarBooklist.rvSimilarBook.adapter = AuthorOtherBookAdapter(it)
        }

        viewModel.copyrightList.observe(this@NewBookInfoActivity){
            updateCopyrightDivider(it)
        }

    }

    /**
     * Acts only on a non-empty list, calling visible(false) on the divider; a null or empty list
     * leaves the divider as it was.
     */
    private fun updateCopyrightDivider(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            binding.copyrightDivider.visible(false)
        }
    }

    private fun openBook(book: Book) {
        // Audio books go to NewAudioPlayActivity with the shelf flag. Others go to
        // ReadBookActivity with tocChanged false and chapterChanged from the last TOC pick. Both
        // go through readLauncher, so returning refreshes the book.
        if (BookHelp.isAudio(book)) {
            readLauncher.launch(
                Intent(this, NewAudioPlayActivity::class.java)
                    .putExtra("bookUrl", book.bookUrl)
                    .putExtra("inBookshelf", viewModel.inBookshelf)
            )
        } else {
            readLauncher.launch(
                Intent(this, ReadBookActivity::class.java)
                    .putExtra("bookUrl", book.bookUrl)
                    .putExtra("tocChanged", false)
                    .putExtra("chapterChanged", chapterChanged)
            )
        }

        // After launching, the analytics event "bookInfo_play" is sent with the book name and
        // "audio" or "text".
        val bookName = book.name
        val bookType = if (BookHelp.isAudio(book)) "audio" else "text"
        val params = hashMapOf<String, Any?>().apply {
            put("bookName", bookName)
            put("bookType", bookType)
        }
        Analytics.sendEvent("bookInfo_play", params)

    }

    /**
     * Works on the view model's webFileData. An empty list only shows a toast. Otherwise the user
     * picks a file by name, and the entry at the picked index goes to importOrDownloadWebFile
     * together with onFinish.
     */
    private fun importWebFile(onFinish: (Book) -> Unit) = viewModel.run {
        val rawData = webFileData
        if (rawData.isEmpty()) {
            this@NewBookInfoActivity.toastOnUi("Unexpected webFileData")
        } else {
            this@NewBookInfoActivity.selector(getString(R.string.download_and_import_file), rawData.map { it.name }) { _, index ->
                importOrDownloadWebFile(rawData[index], onFinish)
            }
        }
    }

    private fun updateShelfButton() {
        // The label follows the view model's inBookshelf flag and is converted for traditional
        // Chinese.
        if (viewModel.inBookshelf) {
            binding.tvShelf.text =
                ChineseConverter.convert(getString(R.string.remove_from_bookshelf))
        } else {
            binding.tvShelf.text =
                ChineseConverter.convert(getString(R.string.add_to_bookshelf))
        }
    }

    /**
     * Backs both related-book grids; the observers replace the whole adapter on each new list
     * instead of changing books in place.
     */
    class AuthorOtherBookAdapter(var books:List<SearchBook>):
        RecyclerView.Adapter<AuthorOtherBookAdapter.AuthorOtherBookViewHolder>() {

        /**
         * Capped at six so the three-column grid shows at most two rows; fewer books are all
         * shown.
         */
        override fun getItemCount(): Int = if (books.size <= 6) books.size else 6

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorOtherBookViewHolder {
            val binding = BookDetailRecommendItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return AuthorOtherBookViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AuthorOtherBookViewHolder, position: Int) {
            val searchBook = books[position]

            holder.binding.run {

                // A tap opens this page again for the tapped book through Launcher, with its name,
                // author and bookUrl.
                coverImage.load(searchBook.coverUrl, searchBook.name, searchBook.author, searchBook.origin, false)
                nameText.text = searchBook.name
                holder.itemView.setOnClickListener {
                    Launcher.start(
                        holder.itemView.context,
                        searchBook.name,
                        searchBook.author,
                        searchBook.bookUrl
                    )
                }
            }
        }

        class AuthorOtherBookViewHolder(val binding: BookDetailRecommendItemBinding): RecyclerView.ViewHolder(binding.root){
            companion object{
                val viewType = 0
            }
        }
    }

    private fun openToc() {
        // The TOC opens only when chapters are loaded and getBook(true) returns a book; the pick
        // comes back through tocLauncher. An empty or missing chapter list shows the
        // chapter-list-empty toast instead.
        if (!viewModel.chapterListData.value.isNullOrEmpty()) {
            viewModel.getBook(true)?.let { book ->
                tocLauncher.launch(book.bookUrl)
            }
            return
        }
        toastOnUi(R.string.chapter_list_empty)
    }

    private fun joinBookshelf(book : Book) {

        // When bookSaved is false, the book goes to updateBookshelf, and its callback refreshes
        // the button label and shows a toast that the book was shelved. When it is already saved,
        // updateBookshelf is called as well, and its callback closes the page.
        if (!viewModel.bookSaved) {
            viewModel.updateBookshelf(book) {
                updateShelfButton()
                toastOnUi("已放入书架")
            }
        } else {
            viewModel.updateBookshelf(book) {
                finish()
            }
        }

    }

    object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that isn't an Activity; the name,
         * author and bookUrl extras reach the new page's initBook through its Intent.
         */
        fun start(context: Context,name:String,author:String,bookUrl:String) {

            val intent = Intent(
                context,
                NewBookInfoActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("name",name)
                putExtra("author",author)
                putExtra("bookUrl",bookUrl)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Shows the book's kinds as tappable tags; bookSourceUrl is fixed when the adapter is built
     * and handed to each holder.
     */
    class TagAdapter(
        private val tags: List<String>,
        private val bookSourceUrl: String?
    ) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        override fun getItemCount(): Int {
            // At most the first six tags are shown.
            return if (tags.size <= 6) tags.size else 6
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagAdapter.TagViewHolder {
            val binding = BookDetailTagsItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TagViewHolder(binding,bookSourceUrl)
        }

        override fun onBindViewHolder(holder: TagAdapter.TagViewHolder, position: Int) {
            val tag = tags[position]
            holder.binding.run {
                root.setOnClickListener {
                    // A tap opens ExploreShowActivity with the tag as given, the trimmed tag and
                    // the holder's source URL as a string.
                    ExploreShowActivity.start(holder.itemView.context,
                        tag, tag.trim(), holder.bookSourceUrl.toString(), false)
                }
                tagText.text = tag
            }
        }

        // 定义 ViewHolder 类
        class TagViewHolder(
            val binding: BookDetailTagsItemNewBinding,
            val bookSourceUrl: String?
        ) : RecyclerView.ViewHolder(binding.root){
            companion object{
                val viewType = 0
            }
        }
    }

    open class TagItemDecoration(private val edgeSpacing: Int, private val dividerWidth: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Spacing is horizontal only. The first tag gets edgeSpacing on the left, each tag but
            // the last gets dividerWidth on its right, and the last gets edgeSpacing on its right.
            // With 3 tags, positions 0 and 1 get 8dp right gaps and position 2 gets 4dp; a single
            // tag gets 4dp on both sides. No adapter means no offsets.
            val adapter = parent.adapter ?: return
            val position = parent.getChildAdapterPosition(view)
            val itemCount = adapter.itemCount

            // 为每个 Item 设置分割线间距
            if (position == 0) {
                outRect.left = edgeSpacing // 为第一个 item 设置头部间距
            }

            if (position < itemCount - 1) {
                outRect.right = dividerWidth // 非最后一个 item 设置尾部的分割线宽度
            } else if (position == itemCount - 1) {
                outRect.right = edgeSpacing // 如果是最后一个 item 则设置尾部间距
            }
        }
    }

    open class BookItemDecoration(private val itemOffset: Int) : RecyclerView.ItemDecoration() {
        private val spanCount = 3 // 3 列

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the top offset is set, and only from the second row on: positions 0–2 get
            // nothing and 3–5 get the gap, so there is no space above the first row. spanCount
            // matches the 3 columns of the grids this decoration is used on.
            if (parent.adapter != null) {
                val position = parent.getChildAdapterPosition(view)

                // 处理网格布局的间距
                if (position >= spanCount) { // 跳过第一行，设置后续行的间距
                    outRect.top = itemOffset // 每个 item 上方的间距
                }
            }
        }
    }

}
