/*
 * Checks that each listed generated binding inflates its layout and that every public field comes
 * out non-null. The inflater comes from a fully set-up MainActivity, so the layouts get an
 * activity context.
 */
package io.legado.app

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import io.legado.app.databinding.*
import io.legado.app.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindsAllItsViews() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        listOf(
            FragmentParentRankListBinding::class.java,
            FragmentZhuiShuBookLibraryChildBinding::class.java,
            FragmentZhuiShuBookLibraryParentBinding::class.java,
            ItemRankBookListBinding::class.java,
            ItemSubcategoryItemBinding::class.java,
            NewItemFilletTextBinding::class.java,
        ).forEach { type ->
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // Only public fields are listed, and those are the view fields; a missing view makes
            // inflate throw before this check, and a null field's message names the type and the
            // field.
            type.fields.forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }
        }
    }
}
