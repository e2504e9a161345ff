/*
 * Exercises the data layer built the way the dependency-injection providers build it. An OkHttp
 * client feeds Retrofit, Retrofit yields the user API, and that becomes the user repository, all
 * created lazily on first use. Tests register the device to get a user, cache it through
 * MMKVHelper.login, and check that requests carry the login and that per-user counters follow the
 * logged-in account. They also check that common parameters change with login and that request
 * signatures are an MD5 over fields joined by '@'.
 */
package com.ym.bwwd.data

import com.ym.bwwd.AppTest
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.di.RepositoryModule_ProvideUserRepositoryFactory
import com.ym.bwwd.data.di.RetrofitModule_ProvideOkHttpClientFactory
import com.ym.bwwd.data.di.RetrofitModule_ProvideRetrofitFactory
import com.ym.bwwd.data.di.RetrofitModule_ProvideUserApiFactory
import com.ym.bwwd.data.model.User
import java.math.BigDecimal
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The data layer as the app's component joins it (the providers of the DI modules) against the stand-in server. */
class DataLayerTest : AppTest() {
    /**
     * Built on first use; userRepository reads it, so one Retrofit instance serves the whole test.
     */
    private val retrofit by lazy {
        RetrofitModule_ProvideRetrofitFactory.provideRetrofit(RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient())
    }
    private val userRepository by lazy {
        RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(RetrofitModule_ProvideUserApiFactory.provideUserApi(retrofit))
    }

    /**
     * Lowercase hex MD5, two digits per byte, used to rebuild the expected signatures without the
     * repository's own code.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The device ids, read once the user guide is accepted. */
    private fun initDeviceIds() {
        MMKVHelper.isReadUserGuide = true
        MMKVHelper.initDeviceIds()
    }

    private fun login(): User {
        initDeviceIds()
        // Registering the device returns the user; the !! makes a missing payload fail the test at
        // once.
        val user = runBlocking { userRepository.registerDevice().first() }.data!!
        MMKVHelper.login(user)
        return user
    }

    @Test
    fun deviceRegistersAsUserAndLogsOut() = runBlocking {
        initDeviceIds()
        val response = userRepository.registerDevice().first()
        // The response's msg is passed as the assertion message, so a failed registration shows
        // the server's reason.
        assertEquals(response.msg, 1, response.info)
        val user = response.data!!
        assertTrue(user.token.isNotEmpty())
        assertTrue(user.isTodayData())
        MMKVHelper.login(user)
        assertEquals(user.u_id, MMKVHelper.userInfo!!.u_id)
        // the token goes with every request: the server knows the user, and the device finds its account again
        assertEquals(user.u_id, userRepository.getCurrentUser().first().data!!.u_id)
        assertEquals(user.u_id, userRepository.registerDevice().first().data!!.u_id)
        // logout (user/out) ends the token
        assertEquals(1, userRepository.logout().first().info)
        // After logout the same token is refused with 401.
        assertEquals(401, userRepository.getCurrentUser().first().info)
    }

    @Test
    fun perUserCountersBelongToTheUserLoggedIn() {
        val user = login()
        MMKVHelper.continuousRewardVerifyFailCount = 2
        MMKVHelper.logout()
        // The same token with the next u_id, so only the user id decides which counters are seen.
        MMKVHelper.login(user.copy(u_id = user.u_id + 1))
        assertEquals("another account on the device starts afresh", 0, MMKVHelper.continuousRewardVerifyFailCount)
        MMKVHelper.logout()
        MMKVHelper.login(user)
        assertEquals(2, MMKVHelper.continuousRewardVerifyFailCount)
    }

    @Test
    fun commonParamsCarryTheLoginOnlyWhenLoggedIn() {
        MMKVHelper.logout()
        val anonymous = userRepository.buildCommonParams()
        // Logged out, neither token nor u_id is sent.
        assertFalse(anonymous.containsKey("token") || anonymous.containsKey("u_id"))
        assertEquals("13", anonymous["package_id"])
        assertEquals("com.ym.bwwd", anonymous["package"])
        val user = login()
        val params = userRepository.buildCommonParams()
        assertEquals(user.token, params["token"])
        assertEquals(user.u_id, params["u_id"])
    }

    @Test
    fun signaturesFollowTheLayout() {
        MMKVHelper.setUserId(42)
        // The expected string joins the salt, the user id, the amount as written and the first
        // three and last four digits of the timestamp, with '@' between them; 12.50 keeps its
        // trailing zero.
        assertEquals(md5("YOUR_SIGN_SALT@42@12.50@170@1234"), userRepository.signWithUserId(BigDecimal("12.50"), "1700001234"))
        // The IMEI variant puts the IMEI where the user id was and 0 where the amount was.
        assertEquals(md5("YOUR_SIGN_SALT@abc@0@170@1234"), userRepository.signWithImei("abc", "1700001234"))
        // Changing only the timestamp must change the signature.
        assertNotEquals(userRepository.signWithUserId(BigDecimal("12.5"), "1700001234"),
            userRepository.signWithUserId(BigDecimal("12.5"), "1700001235"))
    }
}
