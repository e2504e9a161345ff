/*
 * Checks how the view model's flow wrappers turn server responses into results and request states.
 * wrapFlow and handleListResult map a response's info code to an Entity, List or Error result, and
 * the failing cases also post a RequestState, which state() reads after draining the main looper.
 * Info 1 is success and 401 asks for a new login. Any other code carries the server's message, and
 * a thrown exception becomes error -1 with a network-error state.
 */
package com.ym.bwwd.base

import android.os.Looper
import com.ym.bwwd.base.state.RequestState
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import java.io.IOException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How a response's info code becomes Entity / List / Error and which request state is posted. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * An empty subclass gives a concrete instance whose wrapFlow and handleListResult are member
     * extensions, reached through with(viewModel).
     */
    private val viewModel = object : BaseViewModel() {}

    /**
     * Collects the whole one-item flow with toList, so the test sees every result the wrapper
     * emits, not only the first.
     */
    private fun <T> entity(response: ResponseEntity<T>) = runBlocking { with(viewModel) { flowOf(response).wrapFlow().toList() } }

    private fun state(): RequestState? {
        // A state posted through the main looper lands only once the looper is idle, so reading
        // before this would still see the old value.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state().value
    }

    @Test
    fun successGivesEntityAndNoState() {
        assertEquals(listOf(BaseResult.Entity("ok", "success")), entity(ResponseEntity(1, "success", "ok")))
        // Success posts no state at all, so the value stays null.
        assertNull(state())
    }

    @Test
    fun successListGivesListWithTotal() {
        val result = runBlocking { with(viewModel) { flowOf(ResponseList(1, "", listOf(3, 4))).handleListResult().toList() } }
        assertEquals(listOf(BaseResult.List(listOf(3, 4), 2)), result)
        // A null list is treated as an empty list with total 0, not as an error.
        val empty = runBlocking { with(viewModel) { flowOf(ResponseList<Int>(1, "", null)).handleListResult().toList() } }
        assertEquals(listOf(BaseResult.List(emptyList<Int>(), 0)), empty)
    }

    @Test
    fun code401AsksForReLogin() {
        assertEquals(listOf(BaseResult.Error(401, "登录已过期")), entity(ResponseEntity<String>(401, "登录已过期", null)))
        assertEquals(RequestState("reLogin", "登录已过期"), state())
    }

    @Test
    fun otherCodeShowsServerMessage() {
        val result = runBlocking { with(viewModel) { flowOf(ResponseList<Int>(0, "今日次数已用完", null)).handleListResult().toList() } }
        assertEquals(listOf(BaseResult.Error(0, "今日次数已用完")), result)
        assertEquals(RequestState("message", "今日次数已用完"), state())
    }

    @Test
    fun exceptionIsNetworkError() {
        // The flow throws before emitting, so the wrapper's catch path is the only source of
        // results.
        val failing = flow<ResponseEntity<String>> { throw IOException("timeout") }
        val result = runBlocking { with(viewModel) { failing.wrapFlow().toList() } }
        assertEquals(listOf(BaseResult.Error(-1, "timeout")), result)
        assertEquals("networkError", state()?.type)
    }
}
