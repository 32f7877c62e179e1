/*
 * Shows the category tiles for one gender. The gender is read from the fragment arguments, an
 * adapter is attached to a two-column grid, and a loader started in the view lifecycle scope
 * fetches the category list and hands it back through updateCategoryData. The adapter has to be
 * created before loading starts, because updateCategoryData writes into the lateinit
 * categoryAdapter. categoryTags is passed to the adapter's constructor and is cleared and refilled
 * on each update.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentZhuiShuBookLibraryChildBinding
import io.legado.app.utils.openUrl
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZhuiShuBookLibraryChildListFragment :
    BaseFragment(R.layout.fragment_zhui_shu_book_library_child) {

    private var gender: String? = null
    private lateinit var categoryAdapter: ZhuiCategoryAllAdapter
    private val binding by viewBinding<FragmentZhuiShuBookLibraryChildBinding>()
    private val categoryTags =
        ArrayList<ZhuishuCategoryListBean.FirstTagsBean.SecondTagsBean.ThirdTagsBean>()

    companion object {
        private const val ARG_GENDER = "gender"
        // Passing the gender through arguments keeps it when the system recreates the fragment,
        // unlike a constructor parameter.
        fun newInstance(gender: String): ZhuiShuBookLibraryChildListFragment {
            val fragment = ZhuiShuBookLibraryChildListFragment()
            val args = Bundle()
            args.putString(ARG_GENDER, gender)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gender stays null if the fragment was created without arguments, for example not through
        // newInstance.
        gender = arguments?.getString(ARG_GENDER)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before getCategoryList runs, since the loaded data is delivered
        // to categoryAdapter.
        initializeAdapters()
        getCategoryList(gender)
        binding.textViewSource.setOnClickListener {
            context?.openUrl("https://www.zhuishushenqi.com/category")
        }
    }

    private fun initializeAdapters() {
        categoryAdapter = ZhuiCategoryAllAdapter(requireActivity(), categoryTags, gender)
        setupAdapter(binding.rvCategoryMale, categoryAdapter)
    }

    private fun setupAdapter(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
    ) {
        binding.rvCategoryMale.layoutManager = ScrollableGridLayoutManager(recyclerView.context)
        binding.rvCategoryMale.addItemDecoration(GridSpacingItemDecoration(2, 50, false))
        recyclerView.adapter = adapter
    }

    /**
     * The loader runs on the IO dispatcher, in the view's lifecycle scope, so it is cancelled
     * when the view is destroyed.
     */
    private fun getCategoryList(gender: String?) = viewLifecycleOwner.lifecycleScope.launch(
        Dispatchers.IO, block = CategoryListLoader(gender, this@ZhuiShuBookLibraryChildListFragment)
    )

    internal fun updateCategoryData(zhuishuCategoryListBean: ZhuishuCategoryListBean) {
        categoryTags.clear()
        // Only the first top-level tag is used, and the third-level tags of all its second-level
        // tags are flattened in order. For example, second tags with 3 and 4 children give 7
        // tiles. An empty firstTags list makes the index lookup throw.
        zhuishuCategoryListBean.firstTags[0].secondTags.forEach { secondTag ->
            categoryTags.addAll(secondTag.thirdTags)
        }
        // The adapter receives the same list object that was just refilled.
        categoryAdapter.setItems(categoryTags)
    }

}
