/*
 * Feeds three onboarding pages to a ViewPager. Each page inflates intro_item, loads the page's
 * drawable through Glide and shows a title. The title's colour follows the saved theme, and its
 * marked span is drawn in a highlight colour. The inflated view itself is the page key, which
 * isViewFromObject compares by equality and destroyItem removes from the container.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.preference.MyPreference

class SliderAdapter(private val context: Context) : PagerAdapter() {

    /**
     * The array's size sets the page count, so titles are given for positions 0 to 2.
     */
    private val slideImage =
        intArrayOf(R.drawable.img_intro_1, R.drawable.img_intro_2, R.drawable.img_intro_3)

    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return slideImage.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater!!.inflate(R.layout.intro_item, container, false)
        val img = view.findViewById<ImageView>(R.id.img_intro)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        Glide.with(context).load(slideImage[position]).into(img)

        val title = when (position) {
            0 -> {
                context.getString(R.string.onboarding_title_1)
            }
            1 -> {
                context.getString(R.string.onboarding_title_2)
            }
            2 -> {
                context.getString(R.string.onboarding_title_3)
            }
            else -> {
                // Not reached while there are three pages; it falls back to the first title.
                context.getString(R.string.onboarding_title_1)
            }
        }
        // Theme Constant.LIGHT_MODE uses dark title text; any other theme value uses white.
        if (MyPreference.getInstance(context).prefTheme == Constant.LIGHT_MODE) {
            tvTitle.setTextColor(Color.parseColor("#212121"))
        } else {
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        }

        val highlightColour: Int = Color.parseColor("#4C5DFF")

        // Markers in the title string that enclose the highlighted part
        val highlightStringStart = "130402"
        val highlightStringEnd = "204031"

        val highlightSpan = ForegroundColorSpan(highlightColour)
        // Both markers are six characters long. Text before the start marker is unchanged by
        // removal, so its index carries over, while the end index must drop the removed start
        // marker's six characters. For Find 130402lost204031 files the start is 5 and the end
        // marker sits at 15, so the span covers 5 to 9, which is lost in Find lost files.
        val startHighlight = title.indexOf(highlightStringStart, 0, false)
        val endHighlight = title.indexOf(highlightStringEnd, 0, false) - 6
        // Each title must contain both markers, start before end; a missing one makes an index
        // negative and setSpan throws.
        var titleTemp = title.replace(highlightStringStart, "", false)
        titleTemp = titleTemp.replace(highlightStringEnd, "", false)
        val highlighted = SpannableString(titleTemp)
        highlighted.setSpan(highlightSpan, startHighlight, endHighlight, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTitle.text = highlighted
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root of intro_item to be a ConstraintLayout.
        val view = `object` as ConstraintLayout
        container.removeView(view)
    }
}
