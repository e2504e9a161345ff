/*
 * Drives the invite-friends features from the home screen of a logged-in user: the invite dialog
 * and its task list, the my-friends screen with paging, and the share poster. Each test starts the
 * main activity through FriendsTestBase and creates friends on the server with set withdrawal and
 * video counts. It then taps views past the click guard and waits on the looper until the server's
 * answer is drawn. Results are checked both on screen and in the server's user record and the
 * cached user.
 */
package com.ym.bwwd.friends

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.shownDialog
import com.ym.bwwd.ui.main.MainActivity
import com.ym.bwwd.ui.share.SharePosterDialogFragment
import com.ym.bwwd.ui.user.friend.FriendAdapter
import com.ym.bwwd.ui.user.friend.InviteFriendDialogFragment
import com.ym.bwwd.ui.user.friend.InviteTaskAdapter
import com.ym.bwwd.ui.user.friend.MyFriendActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 9: the invite dialog of the home screen, its tasks, my friends and the share poster. */
class InviteFriendsTest : FriendsTestBase() {

    private fun MainActivity.openInvite(): InviteFriendDialogFragment {
        tap(R.id.inviteFriendButton)
        val invite = await<InviteFriendDialogFragment>()
        // The dialog counts as ready only once the adapter holds all three tasks and at least one
        // row is laid out, because tapTask needs a bound view holder.
        assertTrue(waitFor { invite.tasks().adapter!!.itemCount == 3 && invite.tasks().childCount > 0 })
        return invite
    }

    private fun InviteFriendDialogFragment.tasks() = find(R.id.friendList) as RecyclerView

    private fun InviteFriendDialogFragment.tapTask(position: Int) =
        tap(tasks().findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.actionView))

    @Test
    fun reachedInviteTaskIsClaimedAndTheCachedUserFollows() {
        val main = startMain().get()
        // One friend with 10 withdrawals and 5 videos meets the first task's condition, so the
        // count shown is 1.
        friend(cash = 10, ads = 5)
        val invite = main.openInvite()
        assertEquals("1", (invite.find(R.id.inviteButton) as TextView).text)
        assertTrue((invite.find(R.id.countText) as TextView).text.startsWith("1.邀请好友提现10次并观看5条视频后即算作有效用户"))
        invite.tapTask(0)
        assertTrue(waitFor { toast() == "领取成功，奖励将直接发放至微信，请注意查收。" })
        // Claiming credits the share both on the server and in the cached user, so the cache is
        // refreshed from the answer.
        assertEquals("100", user.share)
        assertEquals("100", MMKVHelper.userInfo!!.cua_share)
        // the tasks are redrawn from the answer: the first one claimed
        assertEquals(2, (invite.tasks().adapter as InviteTaskAdapter).data[0].receive)
    }

    @Test
    fun titleOpensMyFriendsQqIconTheGroupAndAnUnreachedTaskThePoster() {
        val main = startMain().get()
        val invite = main.openInvite()
        tap(invite.find(R.id.titleView_dialog_fragment_invite_friend))
        assertNotNull(opened<MyFriendActivity>(main))
        val rules = invite.find(R.id.countText) as TextView
        (rules.text as Spanned).getSpans(0, rules.length(), ClickableSpan::class.java).single().onClick(rules)
        assertTrue(waitFor { shadowOf(main).peekNextStartedActivity()?.dataString == "https://qm.qq.com/q/712345602" })
        // Opening the group link also records that the user joined the group.
        assertTrue(MMKVHelper.isJoinQQGroup)
        // With no friends the first task is unreached, so its button opens the poster and the
        // invite dialog closes.
        invite.tapTask(0)
        assertNotNull(main.await<SharePosterDialogFragment>())
        assertTrue(waitFor { main.shownDialog<InviteFriendDialogFragment>() == null })
    }

    @Test
    fun myFriendsPagesTwentyAtATimeWithEachFriendsState() {
        val main = startMain().get()
        // Twenty-one friends are made: first the one without withdrawals, then nineteen without
        // videos, then the valid one. The list is newest first, so a page of 20 starts with the
        // valid friend and leaves the first-made friend for page two.
        val pending = friend(cash = 0, ads = 5)
        repeat(19) { friend(cash = 10, ads = 0) }
        val newest = friend(cash = 10, ads = 5)
        tap(main.openInvite().find(R.id.titleView_dialog_fragment_invite_friend))
        val friends = opened<MyFriendActivity>(main)
        val list = friends.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as FriendAdapter
        assertTrue(waitFor { adapter.data.size == 20 })
        fun row(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)
        assertEquals("用户${newest.id}", row(0, R.id.secondText_item_friend).text)
        assertEquals("ID:${newest.id}", row(0, R.id.fifthText).text)
        assertEquals("有效用户", row(0, R.id.fourthText).text)
        // A valid friend hides the reason line.
        assertEquals(View.GONE, row(0, R.id.thirdText_item_friend).visibility)
        assertEquals("待完成", row(1, R.id.fourthText).text)
        assertEquals("(暂未看完视频)", row(1, R.id.thirdText_item_friend).text)
        // a user's scroll to the end of the list loads the next page: the last friend
        waitFor(200) { false }
        list.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row loads the next page, which adds only the one remaining friend.
        assertTrue(waitFor { adapter.data.size == 21 })
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(20) != null })
        assertEquals("ID:${pending.id}", row(20, R.id.fifthText).text)
        assertEquals("(暂未完成提现)", row(20, R.id.thirdText_item_friend).text)
    }

    @Test
    fun posterCarriesTheInviteQrCodeAndIsSavedToTheGallery() {
        // Saving to the gallery needs the storage permission, so it is granted before start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = startMain().get()
        // Closing the invite dialog also opens the poster.
        tap(main.openInvite().find(R.id.closeIcon_dialog_fragment_invite_friend))
        val poster = main.await<SharePosterDialogFragment>()
        val banner = poster.find(R.id.rv) as Banner<*, *>
        // The banner is ready once it holds three pages and the QR image has loaded.
        assertTrue(waitFor { banner.adapter.realCount == 3 })
        assertTrue(waitFor { poster.view?.findViewById<ImageView>(R.id.imageTwo_item_banner_share_poster)?.drawable != null })
        val page = poster.find(R.id.layoutContainer)
        tap(page)
        assertTrue(waitFor { toast() == "保存海报成功!" })
    }
}
