/*
 * Reads night mode from the system-wide configuration, not from an activity's own resources.
 */
package io.legado.app.help.config

import android.content.res.Configuration
import android.content.res.Resources

object AppConfig {

    val isNightTheme: Boolean
        get() = Resources.getSystem().configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
