/*
 * Runs a keyword search screen. Text typed in the title bar, passed in intent extras or tapped in
 * the history list goes through search. That method hides the input-help panel and the keyboard,
 * hands the trimmed keyword to the view model and starts the first request. Results, loading state
 * and scope changes come back as LiveData, which initView wires to handler objects. A scroll
 * listener calls search with an empty key once the list cannot scroll further. reachedEnd,
 * loadingJob and initJob are shared between these paths, and initView must assign searchEditText
 * before handleIntent runs.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ColorStateBuilder
import app.theme.attr.ThemeAttrUtils
import app.theme.getBackgroundColor
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.ClearClickListenerBase
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ActivityTomatoBookSearchBinding
import io.legado.app.ui.association.ClearClickListener
import io.legado.app.ui.association.SearchClickListener
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.lib.dialogs.alert
import io.legado.app.utils.Analytics
import io.legado.app.utils.getBoolean
import io.legado.app.utils.putBoolean
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import splitties.init.appCtx

/**
 * Implements the callbacks of four adapters, so clicks on tags, history keys and result books, and
 * bookshelf lookups, all come back to this activity.
 */
class QMSearchActivity : VMBaseActivity<ActivityTomatoBookSearchBinding, QMSearchViewModel>(),
    QMHotKeyAdapter.Callback, QMHistoryKeyAdapter.Callback, HotTagAdapter.Callback,
    QMSearchAdapter.Callback {
    companion object Launcher {

        /**
         * content is put only when non-null, so a null leaves the key out of the map instead of
         * storing a null value; action is always present.
         */
        @JvmStatic
        fun logSearchEvent(action: String, content: String?) {
            val params = HashMap<String, Any?>()
            params["action"] = action
            if (content != null) {
                params["content"] = content
            }
            Analytics.sendEvent("search", params)
        }

        /**
         * The key extra is explicitly null, so handleIntent takes its blank-key branch: it focuses
         * the edit field and shows hint if one is given. FLAG_ACTIVITY_NEW_TASK lets a context
         * that is not an activity start this screen.
         */
        fun start(context: Context, hint: String? = null) {
            val intent = Intent(context, QMSearchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key", null as String?)
            intent.putExtra("hint", hint)
            context.startActivity(intent)
        }

        /** As callers spell it: [mask] only marks the key as left out (R8's default-argument mask). */
        fun start(context: Context, hint: String?, @Suppress("UNUSED_PARAMETER") mask: Int) = start(context, hint)
    }

    public override val binding by viewBinding(ActivityTomatoBookSearchBinding::inflate)
    public override val viewModel by viewModels<QMSearchViewModel>()
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var searchEditText: EditText
    lateinit var clearSearchButton: AppCompatImageView
    /**
     * Cancelled before each relaunch in showLoading(true), so this field only ever refers to the
     * latest history-loading coroutine.
     */
    var loadingJob: Job? = null
    var initJob: Job? = null
    /**
     * Each new search resets it to false; the scroll listener pages only while it is false.
     */
    var reachedEnd: Boolean = false

    val searchAdapter by lazy {
        QMSearchAdapter(this, this)
    }
    /**
     * setHasStableIds must be called before an adapter is attached, and apply does that inside the
     * lazy initializer, before initView attaches it.
     */
    val historyAdapter by lazy {
        QMHistoryKeyAdapter(this, this)
            .apply { setHasStableIds(true) }
    }
    private val hotKeyAdapter by lazy {
        QMHotKeyAdapter(this, this)
            .apply { setHasStableIds(true) }
    }
    val hotTagAdapter by lazy {
        HotTagAdapter(this, this)
            .apply { setHasStableIds(true) }
    }

    /**
     * The searchScope extra is applied first, with false as the second argument, so a search
     * started from the key extra below already uses that scope.
     */
    fun handleIntent(intent: Intent?) {
        intent?.getStringExtra("searchScope")?.let {
            viewModel.searchScope.update(it, false)
        }
        val key = intent?.getStringExtra("key")
        val hint = intent?.getStringExtra("hint")
        if (key.isNullOrBlank()) {
            searchEditText.requestFocus()
            if (!hint.isNullOrEmpty()) {
                searchEditText.hint = hint
            }
        } else {
            searchEditText.setText(key)
            search(key, null)
        }
    }

    fun search(
        key: String?,
        hint: String?,
    ) {
        logSearchEvent("search", key)
        // Example: a key of "  " with a null hint returns, and so does any blank key with the
        // default search_hint text, so the placeholder is never searched. A blank key with hint
        // "abc" searches "abc".
        if (key.isNullOrBlank() && (hint.isNullOrBlank() || hint == getString(R.string.search_hint))) {
            return
        }
        // Past the guard, either key or hint is non-blank, so searchText is non-null and the !!
        // below cannot throw.
        val searchText = if (key.isNullOrBlank()) hint else key
        searchEditText.setText(searchText)
        searchEditText.clearFocus()
        // Hides the input-help panel so the result list shows.
        showLoading(false)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        // Example: "  abc " becomes "abc" for the view model, while the edit field keeps the
        // untrimmed text.
        val searchKey = searchText!!.trim()
        reachedEnd = false
        viewModel.execute(block = SearchKeyCoroutine(searchKey))
        // Cleared right before the new search. The scroll listener pages only while
        // viewModel.searchKey is non-empty, so paging depends on what viewModel.search stores
        // there.
        viewModel.searchKey = ""
        viewModel.search(searchKey)
    }

    /**
     * true shows the input-help panel and restarts the history coroutine with the field's current
     * text; false only hides the panel.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            val key = searchEditText.text.toString()
            loadingJob?.cancel()
            loadingJob = lifecycleScope.launch(block = UpHistoryCoroutine(key, this@QMSearchActivity))
            binding.llInputHelp.visibility = View.VISIBLE
        } else {
            binding.llInputHelp.visibility = View.GONE
        }
    }

    override fun onTagClick(tag: Tag) {
        // A tag without category_id is handled as the catch-all entry: it posts 2 on
        // main_tab_change and closes this screen. Any other tag opens TagResultFragment with its
        // title and id.
        if (tag.category_id == null) {
            logSearchEvent("category_click", "更多分类")
            LiveEventBus.get<Int>("main_tab_change").post(2)
            finish()
        } else {
            logSearchEvent("category_click", tag.title)
            CommonBaseActivity.startFragmentActivity(this, TagResultFragment::class.java, Bundle().apply {
                putString("categoryName", tag.title)
                putString("categoryId", tag.category_id)
            })
        }
    }

    override fun onBookClick(name: String, author: String, bookUrl: String) {
        Intent(this, NewBookInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        }.let(::startActivity)
    }

    /**
     * Keys have the form "name-author". With name "A" and author "B" this checks "A-B". With a
     * blank author, any key starting with "A-" matches, such as "A-B" or "A-C".
     */
    override fun containsBookKey(name: String, author: String): Boolean {
        return if (author.isNotBlank()) {
            viewModel.bookKeys.contains("$name-$author")
        } else {
            viewModel.bookKeys.any { it.startsWith("$name-") }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is tied to this activity's lifecycle.
     */
    override fun onHistoryKeyClick(key: String) {
        lifecycleScope.launch {
            logSearchEvent("history_click", key)
            searchEditText.setText(key)
            search(key, null)
        }
    }

    override fun onExploreKindClick(kind: ExploreKind) {}
    /**
     * Logged with no content, so the event carries only the action.
     */
    override fun onKeywordDelete(searchKeyword: SearchKeyword) {
        logSearchEvent("delete", null)
        appDb.searchKeywordDao.delete(searchKeyword)
    }

    /**
     * When the activity is reused, the new intent's extras are applied the same way as at
     * creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun observeLiveBus() {
        // Passes lastPosition as a payload to every item, so bound rows can refresh partially
        // instead of rebinding fully.
        viewModel.bookshelfStatus.observe(this) { lastPosition ->
            val adapterCount = searchAdapter.itemCount
            searchAdapter.notifyItemRangeChanged(0, adapterCount, lastPosition)
        }
        // The dialog appears only when the results are empty and a scope is set. If
        // precisionSearch is on, it offers to turn that off; otherwise it offers to clear the
        // scope with update("", true).
        viewModel.searchFinished.observe(this) { isEmpty ->
            if (isEmpty && viewModel.searchScope.scope.isNotEmpty()) {
                alert("搜索结果为空", null) {
                    if (appCtx.getBoolean("precisionSearch", false)) {
                        message = viewModel.searchScope.display() + "分组搜索结果为空，是否关闭精准搜索？"
                        positiveButton {
                            appCtx.putBoolean("precisionSearch", false)
                        }
                    } else {
                        message = viewModel.searchScope.display() + "分组搜索结果为空，是否切换到全部分组？"
                        positiveButton {
                            viewModel.searchScope.update("", true)
                        }
                    }
                    cancelButton(null)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llInputHelp.setBackgroundColor(getBackgroundColor())
        binding.searchHistory.rvHistoryKey.setEdgeEffectColor(ThemeAttrUtils.getPrimaryColor(this))
        binding.recyclerView.setEdgeEffectColor(ThemeAttrUtils.getPrimaryColor(this))
        binding.searchHot.rvHotKey.setEdgeEffectColor(ThemeAttrUtils.getPrimaryColor(this))
        // Flexbox lets the history and hot chips wrap across lines.
        binding.searchHistory.rvHistoryKey.layoutManager = FlexboxLayoutManager(this)
        binding.searchHistory.rvHistoryKey.adapter = historyAdapter

        binding.searchHot.rvHotKey.layoutManager = FlexboxLayoutManager(this)
        // The hot area is backed by hotTagAdapter, whose tag clicks go to onTagClick.
        binding.searchHot.rvHotKey.adapter = hotTagAdapter

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = searchAdapter
        // With no item animator, payload updates from bookshelfStatus redraw rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        // When rows are inserted at, or moved to, position 0, the list jumps back to the top so
        // the new first results are visible.
        searchAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                if (toPosition == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires only when the bottom is reached, reachedEnd is false, loading is exactly
                // false (null blocks it) and searchKey is non-empty; it then calls search with an
                // empty key.
                if (!recyclerView.canScrollVertically(1) && !reachedEnd && viewModel.loading.value == false && viewModel.searchKey.isNotEmpty()) {
                    viewModel.search("")
                }
            }
        })

        searchEditText = binding.commonTitleBar.searchEdit
        clearSearchButton = binding.commonTitleBar.clearIcon
        searchEditText.clearFocus()

        searchEditText.addTextChangedListener(SearchTextWatcher(this))
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        clearSearchButton.setOnClickListener(ClearClickListenerBase(this, 10))
        binding.commonTitleBar.cancelText.setOnClickListener(ClearClickListener(this, 12))
        // What app.click.ClearHistoryListener(this, 12) does; that file stays out of the build (README).
        binding.commonTitleBar.backIcon.setOnClickListener { finish() }
        // Shows the input-help panel and loads history while no search has run yet.
        showLoading(true)
        initJob?.cancel()
        // Cancelled first so re-running initView never leaves two init coroutines.
        initJob = lifecycleScope.launch(block = InitCoroutine(this@QMSearchActivity))
        // Pressed and disabled states get fixed opaque colors; the normal state uses the theme
        // primary color.
        val stateColorBuilder = ColorStateBuilder()
        with(stateColorBuilder) {
            pressedColor = 0xff888888.toInt()
            hasPressedColor = true
            disabledColor = 0xff000000.toInt()
            hasDisabledColor = true
            // The base color comes from the theme primary color (app.theme's builder keeps no
            // separate focused shade).
            setNormalColor(ThemeAttrUtils.getPrimaryColor(this@QMSearchActivity))
        }
        binding.fbStop.backgroundTintList = stateColorBuilder.buildColorStateList()

        binding.fbStop.setOnClickListener(SearchClickListener(this, 9))
        // What AssociationClickListener(this, 9) does; that file stays out of the build (README).
        binding.searchHistory.ivClearHistory.setOnClickListener { alert(null as CharSequence?, null, ClearHistoryAlert(this)) }
        // Scope changes reach SearchInputHandler, and loading and result changes reach their own
        // handlers below.
        viewModel.searchScope.stateLiveData.observe(
            this,
            SearchInputHandler(this)
        )
        viewModel.loading.observe(
            this,
            LoadingStateHandler(this)
        )
        viewModel.searchResults.observe(
            this,
            SearchResultsHandler(this)
        )
        // Runs last, because it needs searchEditText and could start a search whose LiveData must
        // already be observed.
        handleIntent(intent)
    }
}
