/*
 * Hosts a tab bar and a pager with two pages: a child category fragment for "male" and one for
 * "female". The tab layout is taken from the title bar and linked to the pager only after the
 * pager's adapter is set, so the tabs are built from the adapter's getPageTitle and getCount.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentZhuiShuBookLibraryParentBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ZhuiShuBookLibraryParentListFragment :
    BaseFragment(R.layout.fragment_zhui_shu_book_library_parent) {

    private lateinit var tabLayout: TabLayout
    private val binding by viewBinding<FragmentZhuiShuBookLibraryParentBinding>()


    @SuppressLint("PrivateResource")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.bgBook.visibility = if (AppConfig.isNightTheme) View.GONE else View.VISIBLE
        setSupportToolbar(binding.titleBar.toolbar)
        tabLayout = binding.titleBar.findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // With only two pages, an offscreen limit of 2 keeps both pages alive once they have been
        // created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = TabFragmentPageAdapter(childFragmentManager)
        tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other page is held
     * at the started state.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Position 0 gives the male list and any other position gives the female list, since
         * getCount is 2.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                ZhuiShuBookLibraryChildListFragment.newInstance("male")
            } else {
                ZhuiShuBookLibraryChildListFragment.newInstance("female")
            }
        }

        /**
         * Titles follow the same order as getItem: 男生 for position 0 and 女生 otherwise.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                "男生"
            } else {
                "女生"
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

}
