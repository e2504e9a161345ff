/*
 * Keeps the app's settings, device and channel ids, configs and login state in MMKV, mostly
 * through Kotlin property delegates that read and write one key on every access. Simple values go
 * through the string, int and boolean delegates on the default store, while configs, the ad
 * location and the user are stored as Parcelables by small ReadWriteProperty objects. Per-user
 * timestamps and counters go through userInt to userMmkv, which starts as the default store and is
 * replaced by a store named after the user id, either by init for a remembered login or by
 * login(). Most values are written through setX functions and read through matching read-only
 * properties.
 */
package com.ym.bwwd.app

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.tencent.mmkv.MMKV
import com.ym.bwwd.R
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.AdLocation
import com.ym.bwwd.data.model.AppConfig
import com.ym.bwwd.data.model.SystemConfig
import com.ym.bwwd.data.model.User
import com.ym.bwwd.kt.boolean
import com.ym.bwwd.kt.getImei
import com.ym.bwwd.kt.int
import com.ym.bwwd.kt.string
import com.ym.bwwd.kt.uniqueId
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * As an object, its initializers run once on first access, in declaration order, and they call
 * MMKV.defaultMMKV(), so MMKV must be initialized before anything touches this object.
 */
object MMKVHelper {
    /**
     * In-memory only, like sessionTime, adConfigs, isOnline and isFetchEnabled: these reset on
     * each process start and are never written to MMKV.
     */
    var isAppBackground = false

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    //用户相关mmkv
    private var userMmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Starts false on every run, so the first login() after a restart opens the user store again;
     * logout() clears it so the next login opens the new user's store.
     */
    private var isUserMmkvOpened: Boolean = false

    var sessionTime: Long = 0

    var adConfigs: Map<String, AdConfig> = LinkedHashMap()

    //获取安卓ID
    private var _androidId by mmkv.string("androidId")
    fun setAndroidId(value: String) {
        _androidId = value
    }

    val androidId: String
        get() = _androidId
    private var _imei by mmkv.string("imei")
    fun setImei(value: String) {
        _imei = value
    }
    val imei: String
        get() = _imei
    //渠道名称
    private var _channelName by mmkv.string("channelName")
    fun setChannelName(value: String) {
        _channelName = value
    }
    val channelName: String
        get() = _channelName
    private var _channelUserId by mmkv.string("channelUserId")
    fun setChannelUserId(value: String) {
        _channelUserId = value
    }
    val channelUserId: String
        get() = _channelUserId

    private var _notificationChannelId by mmkv.string("notificationChannelId")
    fun setNotificationChannelId(value: String) {
        _notificationChannelId = value
    }

    private var _notificationChannelName by mmkv.string("notificationChannelName")
    fun setNotificationChannelName(value: String) {
        _notificationChannelName = value
    }

    private var _readUserGuide by mmkv.boolean("userGuide")
    var isReadUserGuide: Boolean
        get() = _readUserGuide
        set(value) {
            _readUserGuide = value
        }


    private var _recommendUpgradeLastTime by mmkv.int("recommendUpgradeLastTime")
    fun setRecommendUpgradeLastTime(value: Int) {
        _recommendUpgradeLastTime = value
    }
    val recommendUpgradeLastTime: Int
        get() = _recommendUpgradeLastTime
    private var _msaOAID by mmkv.string("msaOAID")
    fun setMsaOAID(value: String) {
        _msaOAID = value
    }

    val msaOAID: String
        get() = _msaOAID
    private var _smBoxId by mmkv.string("smBoxId")
    fun setSmBoxId(value: String) {
        _smBoxId = value
    }

    val smBoxId: String
        get() = _smBoxId

    /**
     * Each read decodes the Parcelable from the store and yields null when the key is absent;
     * nothing is held in memory, so every access decodes again.
     */
    private var _systemConfig by object : ReadWriteProperty<Any?, SystemConfig?> {
        private val mmkv = MMKVHelper.mmkv
        override fun getValue(thisRef: Any?, property: KProperty<*>): SystemConfig? {
            return mmkv?.decodeParcelable("systemConfig", SystemConfig::class.java, null)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: SystemConfig?) {
            mmkv?.encode("systemConfig", value)
        }
    }
    fun setSystemConfig(value: SystemConfig?) {
        _systemConfig = value
    }

    val systemConfig: SystemConfig?
        get() = _systemConfig


    private var _appConfig by object : ReadWriteProperty<Any?, AppConfig?> {

        private val mmkv = MMKVHelper.mmkv

        override fun getValue(thisRef: Any?, property: KProperty<*>): AppConfig? {
            return mmkv?.decodeParcelable("appConfig", AppConfig::class.java, null)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: AppConfig?) {
            mmkv?.encode("appConfig", value)
        }


    }
    fun setAppConfig(value: AppConfig?) {
        _appConfig = value
    }
    val appConfig: AppConfig?
        get() = _appConfig

    private var _ip by mmkv.string("ipAddress")
    fun setIp(value: String) {
        _ip = value
    }
    val ip: String
        get() = _ip

    var isOnline: Boolean = true
    var isFetchEnabled: Boolean = true
    private var _adLocation by object : ReadWriteProperty<Any?, AdLocation?> {

        private val mmkv = MMKVHelper.mmkv

        // Built once when the delegate is created and returned by reads until an AdLocation has
        // been encoded under the key, so a fresh install reads this default rather than null.
        private val defaultValue = AdLocation.default()

        override fun getValue(thisRef: Any?, property: KProperty<*>): AdLocation? {
            return mmkv?.decodeParcelable("adLocation", AdLocation::class.java, defaultValue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: AdLocation?) {
            mmkv?.encode("adLocation", value)
        }


    }

    val adLocation: AdLocation?
        get() = _adLocation

    fun setAdLocation(value: AdLocation?) {
        _adLocation = value
    }

    /**
     * Login flag, token, user id and user info live in the default store, not in userMmkv, so they
     * can be read before the user store is chosen; init depends on that.
     */
    private var _login by mmkv.boolean("isLogin")

    fun setLogin(value: Boolean) {
        _login = value
    }

    val isLogin: Boolean
        get() = _login

    private var _token by mmkv.string("token")
    fun setToken(value: String) {
        _token = value
    }

    private var _userId by mmkv.int("userId")
    fun setUserId(value: Int) {
        _userId = value
    }

    private var _joinQQGroup by mmkv.boolean("isJoinQQGroup")
    fun setJoinQQGroup(value: Boolean) {
        _joinQQGroup = value
    }


    private var _userInfo by object : ReadWriteProperty<Any?, User?> {
        private val mmkv = MMKVHelper.mmkv
        override fun getValue(thisRef: Any?, property: KProperty<*>): User? {
            return mmkv?.decodeParcelable("userInfo", User::class.java, null)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: User?) {
            mmkv?.encode("userInfo", value)
        }
    }

    private var _switchGameSound by mmkv.boolean("switchGameSound", true)
    var isSwitchGameSound: Boolean
        get() = _switchGameSound
        set(value) {
            _switchGameSound = value
        }
    private var _switchBackgroundMusic by mmkv.boolean("switchBackgroundMusic", true)
    var isSwitchBackgroundMusic: Boolean
        get() = _switchBackgroundMusic
        set(value) {
            _switchBackgroundMusic = value
        }

    /**
     * These timestamps and counters are read from and written to the store of the user logged in
     * now: each call looks the store up again.
     */
    private fun userInt(key: String) = object : ReadWriteProperty<Any?, Int> {
        // A key that was never written reads as 0, so a timestamp or counter not yet set for this
        // user is 0.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = userMmkv.decodeInt(key, 0)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            userMmkv.encode(key, value)
        }
    }

    private var _lastReplenishVoucherLookAdTime by userInt("lastReplenishVoucherLookAdTime")
    fun setLastReplenishVoucherLookAdTime(value: Int) {
        _lastReplenishVoucherLookAdTime = value
    }
    val lastReplenishVoucherLookAdTime: Int
        get() = _lastReplenishVoucherLookAdTime

    private var _lastReceiveEnergyTime by userInt("lastReceiveEnergyTime")
    fun setLastReceiveEnergyTime(value: Int) {
        _lastReceiveEnergyTime = value
    }
    val lastReceiveEnergyTime: Int
        get() = _lastReceiveEnergyTime

    private var _lastPhoneStatePermissionTime by userInt("lastPhoneStatePermissionTime")
    private var _lastStoragePermissionTime by userInt("lastStoragePermissionTime")
    fun setLastStoragePermissionTime(value: Int) {
        _lastStoragePermissionTime = value
    }
    val lastStoragePermissionTime: Int
        get() = _lastStoragePermissionTime
    private var _lastCameraPermissionTime by userInt("lastCameraPermissionTime")
    fun setLastCameraPermissionTime(value: Int) {
        _lastCameraPermissionTime = value
    }

    val lastCameraPermissionTime: Int
        get() = _lastCameraPermissionTime

    private var _lastLocationPermissionTime by userInt("lastLocationPermissionTime")
    fun setLastLocationPermissionTime(value: Int) {
        _lastLocationPermissionTime = value
    }

    val lastLocationPermissionTime: Int
        get() = _lastLocationPermissionTime

    private var _openDownloadTaskDate by userInt("openDownloadTaskDate")
    fun setOpenDownloadTaskDate(value: Int) {
        _openDownloadTaskDate = value
    }

    val openDownloadTaskDate: Int
        get() = _openDownloadTaskDate

    private var _resetDataDate by userInt("resetDataDate")
    fun setResetDataDate(value: Int) {
        _resetDataDate = value
    }

    val resetDataDate: Int
        get() = _resetDataDate

    /**
     * Stored under continuousRewardVerifyFailCount, not the field name; being per-user, each
     * user's count starts at 0 in a new store.
     */
    private var _rewardVerifyFailCount by userInt("continuousRewardVerifyFailCount")

    var continuousRewardVerifyFailCount: Int
        get() = _rewardVerifyFailCount
        set(value) {
            _rewardVerifyFailCount = value
        }

    /**
     * Runs after every delegate declared above it, because object initializers run in textual
     * order, so isLogin and userId can already be read here.
     */
    init {
        // A login kept from the last run reads its user's store until login() opens it again.
        if (isLogin) userMmkv = MMKV.mmkvWithID(userId.toString())
    }

    val token: String
        get() = _token
    val userId: Int
        get() = _userId
    val isJoinQQGroup: Boolean
        get() = _joinQQGroup
    val userInfo: User?
        get() = _userInfo

    fun setUserInfo(value: User?) {
        _userInfo = value
    }

    /**
     * Only the default-store fields are cleared; userMmkv still points at the previous user's
     * store, and that store's values stay on disk until login() opens another one.
     */
    fun logout() {
        setLogin(false)
        isUserMmkvOpened = false
        setToken("")
        setUserId(0)
        setUserInfo(null)
    }

    /**
     * The user is written to the default store before the store is opened, so userId already holds
     * the new id when the store name is built; for example, a u_id of 42 opens the store with ID
     * "42".
     */
    fun login(user: User) {
        setLogin(true)
        setToken(user.token)
        setUserId(user.u_id)
        setUserInfo(user)
        if (!isUserMmkvOpened) {
            //标记初始化
            isUserMmkvOpened = true
            userMmkv = MMKV.mmkvWithID(userId.toString())
        }
    }

    /**
     * Does nothing until the user guide has been read, and fills each id only while its stored
     * value is empty, so an id that has been set is kept across runs.
     */
    fun initDeviceIds() {
        if (!isReadUserGuide) {
            return
        }
        if (androidId.isEmpty()) {
            val androidId = Settings.System.getString(
                BaseApplication.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            //系统ID无效时使用生成的唯一ID
            if (androidId.isEmpty() || androidId.length <= 4 || androidId == "android") {
                setAndroidId(uniqueId)
            } else {
                setAndroidId(androidId)
            }
        }
        if (imei.isEmpty()) {
            setImei(getImei(BaseApplication.context))
        }

    }
    /**
     * Takes UMENG_CHANNEL from the application meta-data, falling back to the channel_value string
     * resource when that key is missing; if the application info or its meta-data is null, nothing
     * is written.
     */
    fun initChannel(context: Context){
        val applicationInfo = context.packageManager?.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        applicationInfo?.let {
            it.metaData?.let {
                val umengChannel = it.getString("UMENG_CHANNEL") ?: context.getString(R.string.channel_value)
                setChannelName(umengChannel)
                //渠道名中"-"后的部分为渠道用户ID
                if(channelName.contains("-")){
                    // The last piece after splitting on "-" is used: "store-123" gives "123" and
                    // "a-b-c" gives "c"; a name without a dash leaves the previously stored
                    // channelUserId unchanged.
                    setChannelUserId(channelName.split("-").last())
                }
            }

        }

    }





}
