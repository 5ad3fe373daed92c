package io.legado.app.ui.book.explore

import android.content.Context
import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityChapterListBinding
import io.legado.app.ui.book.info.AuthorOtherBookSearchActivity
import io.legado.app.utils.startActivity

/** The books of a tag: the source's explore kind of that title, else the other sources'. */
class ExploreShowActivity : BaseActivity<ActivityChapterListBinding>() {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val tag = intent.getStringExtra("exploreUrl").orEmpty()
        val sourceUrl = intent.getStringExtra("sourceUrl")
        binding.tvTitle.text = intent.getStringExtra("exploreName")
        AuthorOtherBookSearchActivity.showBooks(this, binding) {
            AuthorOtherBookSearchActivity.kindBooks(tag, sourceUrl)
                .ifEmpty { AuthorOtherBookSearchActivity.kindBooks(tag) }
        }
    }

    companion object {
        fun start(context: Context, title: String, tag: String, sourceUrl: String, isYellow: Boolean) =
            context.startActivity<ExploreShowActivity> {
                putExtra("exploreName", title)
                putExtra("exploreUrl", tag)
                putExtra("sourceUrl", sourceUrl)
                putExtra("isYellow", isYellow)
            }
    }
}
