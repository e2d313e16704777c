/*
 * Shows a two-column, numbered list of hot search words read from SearchBannerCache. Each row gets
 * a rank number, and the first three ranks use their own colour. HotWordListView sets up the grid
 * and adapter in onBind. HotWordAdapter reads the cache by position both for its item count and
 * for each row's content, so the two must agree. Tapping a row either passes the keyword to
 * keywordListener or opens the banner's URL, and every bind logs a show event.
 */
package com.velbeno.gifshow.tube2.search.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.search.logSearchOperation
import com.velbeno.gifshow.widget.search.SearchKeywordListener
import com.velbeno.widget.NpaGridLayoutManager

@Suppress(names = ["UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNUSED_EXPRESSION"])
class HotWordListView : BasePresenter() {

  private val hotWordRecyclerView: RecyclerView by bindView(R.id.search_hot_word_recycler_view)
  @JvmField
  var keywordListener: SearchKeywordListener? = null

  override fun onBind() {
    super.onBind()
    // A span count of 2 lays the rows out two per line.
    hotWordRecyclerView.layoutManager = NpaGridLayoutManager(context, 2)
    hotWordRecyclerView.adapter = HotWordAdapter()
  }

  inner class HotWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val inflater = LayoutInflater.from(this@HotWordListView.context)
      val inflate = inflater.inflate(R.layout.search_hot_word_item, parent, false)
      val viewHolder = HotWordViewHolder(inflate)
      return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val viewHolder = holder as HotWordViewHolder
      // Positions start at zero, so the shown rank is one higher; for example, position 0 shows
      // "1".
      viewHolder.numView.text = "${position + 1}"
      // Positions 0 to 2 (ranks 1 to 3) get the type1 colour and all later rows get type2. Both
      // branches set a colour, so a recycled holder never keeps the other one.
      if (position < 3) {
        this@HotWordListView.resources?.let {
          viewHolder.numView?.setTextColor(it.getColor(R.color.tube_search_hot_word_type1))
        }
      } else {
        this@HotWordListView.resources?.let {
          viewHolder.numView?.setTextColor(it.getColor(R.color.tube_search_hot_word_type2))
        }
      }
      val banner = SearchBannerCache.getBanners()[position]

      banner?.let {
        val id = banner.id ?: ""
        val title = banner.title ?: ""

        // Text and listener are cleared first, so a recycled row whose banner has no title shows
        // nothing and ignores clicks.
        viewHolder.contentView?.text = ""
        viewHolder.contentView?.setOnClickListener(null)
        banner.title?.let {
          viewHolder.contentView?.text = it
          viewHolder.contentView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
              // Action types "2" and "4" are treated as keyword searches and sent to
              // keywordListener with title and id; every other type goes through actionUrl.
              if (banner.actionType == "2" || banner.actionType == "4") {
                keywordListener?.onKeywordClick(title, id)
                logSearchOperation(title, position, banner.subscriptContent ?: "")
              } else {
                this@HotWordListView.context?.let {
                  // A null actionUrl is checked as an empty string. The URL is opened and the
                  // click logged only when UrlRouter accepts the scheme; otherwise the click does
                  // nothing.
                  if (UrlRouter.isSupportedScheme(banner.actionUrl ?: "")) {
                    UrlRouter.openUrl(it, banner.actionUrl)
                    logSearchOperation(title, position, banner.subscriptContent ?: "")
                  }
                }
              }
            }
          })
        }

        viewHolder.typeView.visibility = View.GONE
        banner.subscriptContent?.let {
          // Shown only when subscriptContent is present; otherwise the label stays hidden so a
          // recycled holder does not keep its previous state.
          viewHolder.typeView.visibility = View.VISIBLE
          viewHolder.typeView?.text = it
        }

        // The red background is set first and replaced only when subscriptType is "1", so a
        // recycled holder always gets a fresh background.
        viewHolder.typeView.setBackgroundResource(R.drawable.search_hot_key_word_icon_red)
        if (banner.subscriptType != null && banner.subscriptType == "1") {
          viewHolder.typeView.setBackgroundResource(R.drawable.search_hot_key_word_icon)
        }

        // reports that the keyword was shown
        val bundle = Bundle()
        bundle.putString("keyword", title)
        bundle.putInt("keyword_index", position)
        bundle.putString("keyword_type", banner.subscriptContent ?: "")
        // This runs on every bind, so a row that scrolls back into view is logged again.
        ActionLogger.logElement("SEARCH", "SHOW_SEARCH_OPERATION_KEYWORD", null, bundle)
      }
    }

    override fun getItemCount(): Int {
      // The count is read from the cache on each call and matches the list that onBindViewHolder
      // indexes by position.
      val banners = SearchBannerCache.getBanners()
      return banners.size
    }
  }

  /**
   * Looks up the number, content and type TextViews of search_hot_word_item once, when the holder
   * is created.
   */
  class HotWordViewHolder(
      private val itemRoot: View) : RecyclerView.ViewHolder(itemRoot) {
    val numView: TextView = itemView.findViewById(R.id.hot_word_num)
    val contentView: TextView = itemView.findViewById(R.id.hot_word_content)
    val typeView: TextView = itemView.findViewById(R.id.hot_word_type)
  }

  companion object
}
