package com.ym.bwwd.ui.user.money.wallet

import android.content.Intent
import android.view.View
import com.ym.bwwd.ui.user.money.bill.VoucherRecordActivity
import com.ym.bwwd.ui.user.money.bill.WithdrawRecordActivity
import com.ym.bwwd.ui.user.setting.SettingActivity

/**
 * Runs the wallet action for one clicked view by comparing it with the binding's views, which are
 * fetched at click time.
 */
internal class ClickHandler(
    private val activity: MyWalletActivity,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        val b = activity.getViewBindingFrom()
        // Only the first matching branch runs; a view matching none of these does nothing.
        if (view == b.cardArrow) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        } else if (view == b.cardIcon) {
            activity.requestRewardAdFrom()
        }else if (view == b.balanceText) {
            activity.startActivity(Intent(activity, VoucherRecordActivity::class.java))
        }  else if (view == b.amountText) {
            activity.startActivity(Intent(activity, WithdrawRecordActivity::class.java))
        } else if (view == b.rightIcon) {
            activity.loadQqGroupFrom()
        } else if (view == b.balanceIcon) {
            activity.startWithdrawFrom()
        }
    }
}
