/*
 * Runs the app's main screen: four fragment pages sit in a ViewPager2 with a MagicIndicator tab
 * bar below. Swiping is turned off, so the page changes only when a tab is clicked or a
 * LiveDataBus message arrives. Titles, normal icons, selected icons and fragments are four
 * parallel lists that share one index, so tab i always matches page i. initView must build the
 * fragment list before it attaches the adapter.
 */
package com.ixvovex.aichitutu.activity

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.fragment.FirstFragment
import com.ixvovex.aichitutu.fragment.QiuDuiFragment
import com.ixvovex.aichitutu.fragment.QiuYuanFragment
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.util.LiveDataBus
import com.ixvovex.model.util.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity : BaseActivity() {
    private lateinit var mAdapter: FragmentStateAdapter

    /**
     * Page order here sets each page's index, so it must match the order and size of mTitleList,
     * mTabNormal and mTabSelect. The property is filled in initView, after the adapter object is
     * created but before setAdapter.
     */
    lateinit var mFragmentList: ArrayList<BaseFragment>

    private val mTitleList = listOf("首页", "球员", "球队", "我的")

    /**
     * These are the unselected icons, read by tab index. If this list were shorter than
     * mTitleList, getTitleView would throw IndexOutOfBoundsException.
     */
    val mTabNormal = listOf(
        R.mipmap.tab11,
        R.mipmap.tab33,
        R.mipmap.tab44,
        R.mipmap.tab55
    )
    /**
     * These are the selected icons, read by the same index when onSelected fires. They go back to
     * mTabNormal on onDeselected.
     */
    val mTabSelect = listOf(
        R.mipmap.tab1,
        R.mipmap.tab3,
        R.mipmap.tab4,
        R.mipmap.tab5
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Each bus key jumps to a fixed page: "more_knowledge" to 2, "more_project" to 3 and
     * "more_success" to 1. The Boolean payload is ignored, and passing false skips the scroll
     * animation. The observers are bound to this activity's lifecycle.
     */
    override fun initLiveDataBus() {
        LiveDataBus.get().with("more_knowledge", Boolean::class.java)
            .observe(this, Observer { mViewPager2.setCurrentItem(2, false) })

        LiveDataBus.get().with("more_project", Boolean::class.java)
            .observe(this, Observer { mViewPager2.setCurrentItem(3, false) })

        LiveDataBus.get().with("more_success", Boolean::class.java)
            .observe(this, Observer { mViewPager2.setCurrentItem(1, false) })
    }

    override fun setListener() {
        ivAdd.setOnClickListener {

        }
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        // getItemCount and createFragment read mFragmentList only when the pager calls them.
        // createFragment returns the instance already built in the list rather than making a new
        // fragment per call.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }

        mFragmentList = ArrayList<BaseFragment>().apply {
            add(FirstFragment())
            add(QiuYuanFragment())
            add(QiuDuiFragment())
            add(MineFragment())
        }
        mViewPager2.setAdapter(mAdapter)
        // With user input disabled, the pages can only be changed through setCurrentItem calls:
        // tab clicks or bus messages.
        mViewPager2.setUserInputEnabled(false)

        // With four pages, a limit of 4 covers the other three from any position. This keeps every
        // page created instead of letting the pager rebuild them.
        mViewPager2.setOffscreenPageLimit(4)

        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.mine_bar_color))
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            // Each tab is a custom inflated layout. It always starts with the normal icon and
            // switches to the selected one once the pager selects that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.mine_pager_title_layout, null)
                val titleImg = inflate.findViewById<ImageView>(R.id.title_img)
                val title = inflate.findViewById<TextView>(R.id.title_text)

                title.text = mTitleList[index]
                titleImg.setImageResource(mTabNormal[index])
                commonPagerTitleView.contentView = inflate
                // swap the tab icon between its normal and selected image
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleImg.setImageResource(mTabSelect[index])
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleImg.setImageResource(mTabNormal[index])
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                // A click jumps straight to the page of the same index, with no animation.
                commonPagerTitleView.setOnClickListener { mViewPager2.setCurrentItem(index, false) }
                return commonPagerTitleView
            }

            // Returning null draws no indicator line, so the selected tab is shown only by its
            // icon.
            override fun getIndicator(context: Context)
                    : IPagerIndicator? {
                return null
            }
        })
        mMagicIndicator.setNavigator(commonNavigator)
        // Links the tab bar to the pager, so the highlighted tab follows the current page.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun initData() {
    }


}
