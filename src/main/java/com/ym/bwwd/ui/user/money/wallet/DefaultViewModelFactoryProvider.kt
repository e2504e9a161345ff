package com.ym.bwwd.ui.user.money.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, so the activity's current factory is returned.
        return activity.defaultViewModelProviderFactory
    }

}
