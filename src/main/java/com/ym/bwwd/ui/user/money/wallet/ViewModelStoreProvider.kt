package com.ym.bwwd.ui.user.money.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fetched on each call, so it follows the activity's current store.
        return activity.viewModelStore
    }
}
