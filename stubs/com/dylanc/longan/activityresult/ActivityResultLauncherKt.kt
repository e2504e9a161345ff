// Stand-in of the missing members of Longan (not served): a permission request with three outcomes.
@file:JvmName("ActivityResultLauncherKt")

package com.dylanc.longan.activityresult

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.dylanc.longan.currentApplication

/** What a permission denied for good may do: launchAppSettings() opens this app's page in the system settings. */
class AppSettingsScope(private val activity: ComponentActivity) {
    fun launchAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}

/**
 * Requests one permission. Denied with no rationale to show means denied for good ("don't ask
 * again"), which gets the settings scope; any other denial calls onDenied.
 */
fun ComponentActivity.registerForRequestPermissionResult(
    onGranted: () -> Unit,
    onDeniedForever: AppSettingsScope.() -> Unit,
    onDenied: () -> Unit
): ActivityResultLauncher<String> {
    currentApplication()
    var permission = ""
    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> onGranted()
            shouldShowRequestPermissionRationale(permission) -> onDenied()
            else -> AppSettingsScope(this).onDeniedForever()
        }
    }
    return object : ActivityResultLauncher<String>() {
        override fun launch(input: String, options: ActivityOptionsCompat?) {
            permission = input
            launcher.launch(input, options)
        }

        override fun unregister() = launcher.unregister()

        override fun getContract(): ActivityResultContract<String, *> = launcher.contract
    }
}
