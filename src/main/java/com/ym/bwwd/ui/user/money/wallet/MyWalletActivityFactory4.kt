package com.ym.bwwd.ui.user.money.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MyWalletActivityFactory4(

    private val activity: ComponentActivity

) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call rather than stored, so the activity's current default factory is used.
        return activity.defaultViewModelProviderFactory
    }

}
