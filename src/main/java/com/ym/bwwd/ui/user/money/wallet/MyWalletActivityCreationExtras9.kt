package com.ym.bwwd.ui.user.money.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MyWalletActivityCreationExtras9(

    private val extrasProducer: Function0<CreationExtras?>?,

    private val activity: ComponentActivity

) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls back to the activity's default extras.
        return extrasProducer?.let { it() }
            ?: activity.defaultViewModelCreationExtras
    }

}
