package com.ym.bwwd.ui.user.money.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MyWalletActivityStore8(

    private val activity: ComponentActivity

) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // ViewModels created with this store are scoped to this activity.
        return activity.viewModelStore
    }

}
