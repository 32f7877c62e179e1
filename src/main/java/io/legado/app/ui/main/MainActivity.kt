/*
 * Puts the library screen fragment over the whole content area.
 */
package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.CfgSyncUtils
import io.legado.app.ui.main.zhuibooklibrary.ZhuiShuBookLibraryParentListFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start only: after recreation the fragment manager restores the fragment
        // itself, and the config sync, whose callback does nothing, is not repeated.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ZhuiShuBookLibraryParentListFragment())
                .commit()
            CfgSyncUtils.getInstance(applicationContext).syncCfg { }
        }
    }
}
