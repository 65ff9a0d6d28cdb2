/*
 * Keeps the app's persisted counters, flags and timestamps behind typed getters and setters, each
 * pair bound to one fixed key string. Every accessor goes through getPrefs(), whose wrapper
 * forwards the key and the default or value unchanged to SpStore, so all values here share
 * SpStore's storage. Reads return the given default when nothing is stored: mostly 0 or 0L, and
 * true or false for flags. resetDaily links many of the accessors: it records a first-run time
 * once and, whenever the stored reset time and now are not judged the same day, clears the per-day
 * show counters through their own setters.
 */
package unnamed

import kotlin.jvm.JvmStatic
import kotlin.random.Random

object ConfigStore {

    /**
     * Each method passes its key and its default or value straight to the matching SpStore call
     * and returns that call's result, so a null key goes to SpStore as is.
     */
    class SharedPrefsWrapper(name: String) {
        fun getInt(key: String?, default: Int): Int = SpStore.getInt(key, default)
        fun putInt(key: String?, value: Int) = SpStore.putInt(key, value)
        fun getLong(key: String?, default: Long): Long = SpStore.getLong(key, default)
        fun putLong(key: String?, value: Long) = SpStore.putLong(key, value)
        fun getBoolean(key: String?, default: Boolean): Boolean = SpStore.getBoolean(key, default)
        fun putBoolean(key: String?, value: Boolean) = SpStore.putBoolean(key, value)
    }

    // 存储名称：
    private val spName = "sp_table_config"

    /**
     * Builds a new wrapper on every call. All instances reach the same SpStore calls, so a value
     * written through one is read back through any other.
     */
    public fun getPrefs(): SharedPrefsWrapper {
        return SharedPrefsWrapper(spName)
    }

    // 到达结果页：
    private val KEY_ARRIVE_RESULT_PAGE = "KEY_ARRIVE_RESULT_PAGE"

    /**
     * Returns 0 until something is stored, and again after resetDaily clears it on a new day.
     */
    public fun getArriveResultPage():Int{
        return getPrefs().getInt(KEY_ARRIVE_RESULT_PAGE,0)
    }

    public  fun setArriveResultPage(key:Int){
        getPrefs().putInt(KEY_ARRIVE_RESULT_PAGE,key)
    }

    // 加速页：
    private val KEY_QUICKEN_PAGE = "KEY_QUICKEN_PAGE"
    /**
     * Per-day counter that resetDaily sets back to 0.
     */
    public fun getQuickenPage():Int{
        return getPrefs().getInt(KEY_QUICKEN_PAGE,0)
    }

    public  fun setQuickenPage(key:Int){
        getPrefs().putInt(KEY_QUICKEN_PAGE,key)
    }

    // 退出app次数：
    private val KEY_EXIT_APP_SHOW_WIDGET = "KEY_EXIT_APP_SHOW_WIDGET"
    /**
     * Also cleared to 0 by resetDaily.
     */
    public fun getExitAppShowWidget():Int{
        return getPrefs().getInt(KEY_EXIT_APP_SHOW_WIDGET,0)
    }

    public  fun setExitAppShowWidget(key:Int){
        getPrefs().putInt(KEY_EXIT_APP_SHOW_WIDGET,key)
    }

    // 第一次配置：
    private val KEY_CONFIG_FST_PROGRESS = "KEY_CONFIG_FST_PROGRESS"

    public  fun setConfigFirstProgress(key: Boolean){
        getPrefs().putBoolean(KEY_CONFIG_FST_PROGRESS,key)
    }
    /**
     * Defaults to true, so the flag reads as set until false has been stored.
     */
    public fun isConfigFirstProgress(): Boolean {
        return getPrefs().getBoolean(KEY_CONFIG_FST_PROGRESS,true)
    }

    // 继续配置：
    private val KEY_CONTINUE_CONFIG_FST_PROGRESS = "KEY_CONTINUE_CONFIG_FST_PROGRESS"

    public  fun setContinueConfigFirstProgress(key: Boolean){
        getPrefs().putBoolean(KEY_CONTINUE_CONFIG_FST_PROGRESS,key)
    }
    /**
     * Also defaults to true when nothing is stored.
     */
    public fun isContinueConfigFirstProgress(): Boolean {
        return getPrefs().getBoolean(KEY_CONTINUE_CONFIG_FST_PROGRESS,true)
    }


// 打开app次数：
    private val APP_OPEN_NUMBER = "APP_OPEN_NUMBER"
    /**
     * Defaults to 0 when the key was never written.
     */
    public fun getAppOpenNumber():Int{
        return getPrefs().getInt(APP_OPEN_NUMBER,0)
    }

    // 是否展示首页引导遮罩：
    private val KEY_SHOW_HOME_GUIDE_MASK = "KEY_SHOW_HOME_GUIDE_MASKasdasd"

    /**
     * The stored key string is not the same as the constant's name, and existing data lives under
     * that string, so changing it would orphan old values. resetDaily stores false here on each
     * new day.
     */
    public  fun setShowHomeGuideMask(key:Boolean){
        getPrefs().putBoolean(KEY_SHOW_HOME_GUIDE_MASK,key)
    }

    // 打开应用时间：
    private val KEY_OPEN_APP_TIME = "KEY_OPEN_APP_TIME"

    /**
     * Defaults to 0L when nothing is stored.
     */
    public fun getOpenAppTime():Long{
        return getPrefs().getLong(KEY_OPEN_APP_TIME,0)
    }

    // 是否设置过壁纸
    private val KEY_SET_WALLPAPER = "KEY_SET_WALLPAPER"

    public  fun setWallpaperSet(key:Boolean){
        getPrefs().putBoolean(KEY_SET_WALLPAPER,key)
    }
    /**
     * Defaults to false, unlike most of the flags here, which default to true.
     */
    public fun isWallpaperSet(): Boolean {
        return getPrefs().getBoolean(KEY_SET_WALLPAPER,false)
    }

    // 常驻通知展示次数：
    private val KEY_RESIDENT_NOTIFICATION_SHOW_NUM = "KEY_RESIDENT_NOTIFICATION_SHOW_NUM"
    /**
     * Cleared to 0 by resetDaily.
     */
    public fun getResidentNotificationShowNum():Int{
        return getPrefs().getInt(KEY_RESIDENT_NOTIFICATION_SHOW_NUM,0)
    }

    public  fun setResidentNotificationShowNum(key:Int){
        getPrefs().putInt(KEY_RESIDENT_NOTIFICATION_SHOW_NUM,key)
    }

    // 常驻通知二展示次数：
    private val KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM = "KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM"
    /**
     * Cleared to 0 by resetDaily, like the first notification counter.
     */
    public fun getResidentNotificationTwoShowNum():Int{
        return getPrefs().getInt(KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM,0)
    }

    public  fun setResidentNotificationTwoShowNum(key:Int){
        getPrefs().putInt(KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM,key)
    }

    // 存入单击时间
    private val KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME = "KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME"

    /**
     * Returns 0L when the time was never stored.
     */
    public fun getNotifyFirstClickIntervalTime(): Long {
        return getPrefs().getLong(KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME,0)
    }

    // 存入下次单机展示间隔时间
    private val KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME = "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME"

    public  fun setNotifyNextRefreshIntervalTime(key:Long){
        getPrefs().putLong(KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME,key)
    }

    // 一体化弹窗——小球：
    private val KEY_LEVITATED_SPHERE_SHOW_NUM = "KEY_LEVITATED_SPHERE_SHOW_NUM"
    /**
     * Cleared to 0 by resetDaily.
     */
    public fun getLevitatedSphereShowNum():Int{
        return getPrefs().getInt(KEY_LEVITATED_SPHERE_SHOW_NUM,0)
    }

    public  fun setLevitatedSphereShowNum(key:Int){
        getPrefs().putInt(KEY_LEVITATED_SPHERE_SHOW_NUM,key)
    }

// 插页展示次数
    private val SHOW_INSERT_PAGE_NUMBER = "SHOW_INSERT_PAGE_NUMBER"
    /**
     * Not touched by resetDaily, so this count carries across days.
     */
    public fun getShowInsertPageNumber():Int{
        return getPrefs().getInt(SHOW_INSERT_PAGE_NUMBER,0)
    }

    public  fun setShowInsertPageNumber(key:Int){
        getPrefs().putInt(SHOW_INSERT_PAGE_NUMBER,key)
    }

    // 插页24小时循环开始时间
    private val SHOW_INSERT_PAGE_LOOP_24_STAR_TIME = "SHOW_INSERT_PAGE_LOOP_24_STAR_TIME"
    /**
     * Returns 0L when no loop start time is stored.
     */
    public fun getShowInsertPageLoopStartTime():Long{
        return getPrefs().getLong(SHOW_INSERT_PAGE_LOOP_24_STAR_TIME,0)
    }

    // 插页展示时间
    private val SHOW_INSERT_PAGE_TIME = "SHOW_INSERT_PAGE_TIME"
    public fun getShowInsertPageTime():Long{
        return getPrefs().getLong(SHOW_INSERT_PAGE_TIME,0)
    }

    public  fun setShowInsertPageTime(key:Long){
        getPrefs().putLong(SHOW_INSERT_PAGE_TIME,key)
    }

//    打开VIP时间：
    private val KEY_OPEN_VIP_TIME = "KEY_OPEN_VIP_TIME"

    public fun getOpenVipTime():Long{
        return getPrefs().getLong(KEY_OPEN_VIP_TIME,0)
    }

    public  fun setOpenVipTime(key:Long){
        getPrefs().putLong(KEY_OPEN_VIP_TIME,key)
    }

//    是否回到首页
    private val is_go_home = "is_go_home"

    public  fun setGoHome(key:Boolean){
        getPrefs().putBoolean(is_go_home,key)
    }

//    自动清理打开时间
    private val KEY_AUTO_CLEAN_TIME = "KEY_AUTO_CLEAN_TIME"

    public fun getAutoCleanTime():Long{
        return getPrefs().getLong(KEY_AUTO_CLEAN_TIME,0)
    }

//    咨询开关：
    private val KEY_CONSULTING_SWITCH = "KEY_CONSULTING_SWITCH"

    public  fun setConsultingSwitch(key: Boolean){
        getPrefs().putBoolean(KEY_CONSULTING_SWITCH,key)
    }

    /**
     * Defaults to true, so the switch reads as on until false is stored.
     */
    public fun isConsultingSwitchOn(): Boolean {
        return getPrefs().getBoolean(KEY_CONSULTING_SWITCH,true)
    }

//    自动加速时间：
    private val KEY_AUTO_BOOST_TIME = "KEY_AUTO_BOOST_TIME"

    public  fun setAutoBoostTime(key:Long){
        getPrefs().putLong(KEY_AUTO_BOOST_TIME,key)
    }
    public fun getAutoBoostTime(): Long {
        return getPrefs().getLong(KEY_AUTO_BOOST_TIME,0)
    }

    // 锁屏资讯是否打开
    private val KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT = "KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT"
    /**
     * Also defaults to true when nothing is stored.
     */
    public fun isLockscreenNewsOpen(): Boolean {
        return getPrefs().getBoolean(KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT,true)
    }


// 每日重置
    @JvmStatic
    public fun resetDaily(){

        // Read once so the first-run stamp and the day stamp below use the same moment.
        val current_time = System.currentTimeMillis()
        // Written only while the key reads 0L, so the first call's time is kept and later calls
        // never overwrite it.
        val old = getPrefs().getLong("kfoat_dkqweqfkdkdf", 0L)
        if (old == 0L) {
            getPrefs().putLong("kfoat_dkqweqfkdkdf", current_time)
        }

        // Last reset time. As long as DateUtils.isSameDay returns true for it and now, repeated
        // calls change nothing. Otherwise the time is replaced and every counter below is cleared.
        val homeTime = getPrefs().getLong("kfoatid_dkcvdffalsldf", 0L)
        if (!DateUtils.isSameDay(homeTime, current_time)) {
            getPrefs().putLong("kfoatid_dkcvdffalsldf", current_time)
            setShowHomeGuideMask(false)
            // These two keys are written by literal string, not through a constant and accessor in
            // this object, so the literal must match whatever reads them.
            getPrefs().putBoolean("KEY_WIDGET_DAILY_LIMIT", false)
            getPrefs().putInt("KEY_RESULT_PAGE_SHOW_TIMES", 0)
            setArriveResultPage(0)
            // The junk-clean and WeChat counters are declared further down, but they are cleared
            // here in the same pass.
            setJunkCleanPage(0)
            setQuickenPage(0)
            setExitAppShowWidget(0)
            setWeChatWidgetClearShowCount(0)
            setResidentNotificationShowNum(0)
            setResidentNotificationTwoShowNum(0)
            setLevitatedSphereShowNum(0)
        }
    }

    // 图片修复数，首次取20到500之间的随机值
    private val KEY_IMAGE_RESTORATION_PHOTO = "KEY_IMAGE_RESTORATION_PHOTO"
    /**
     * Lazily creates one persisted number and returns it on every later call.
     */
    public fun getImageRestorationPhoto():Int {
        val localConfig = getPrefs().getInt(KEY_IMAGE_RESTORATION_PHOTO,0)
        // 0 means unset. The draw below can never be 0, so a value is drawn only once. Storing 0
        // through setImageRestorationPhoto makes the next read draw again.
        if (localConfig == 0){
            // The range includes both ends. For example, a draw of 137 is stored and returned, and
            // every later call reads back 137.
            val value = (20..500).random(Random)
            setImageRestorationPhoto(value)
            return value
        } else {
            return localConfig
        }
    }

    public  fun setImageRestorationPhoto(key:Int){
        getPrefs().putInt(KEY_IMAGE_RESTORATION_PHOTO,key)
    }


// --------微信清理弹窗------------

    // 展示次数：
    private val KEY_WE_CHAT_WIDGET_CLEAR_SHOW = "KEY_WE_CHAT_WIDGET_CLEAR_SHOW"
    /**
     * Cleared to 0 by resetDaily.
     */
    public fun getWeChatWidgetClearShowCount():Int{
        return getPrefs().getInt(KEY_WE_CHAT_WIDGET_CLEAR_SHOW,0)
    }

    public  fun setWeChatWidgetClearShowCount(key:Int){
        getPrefs().putInt(KEY_WE_CHAT_WIDGET_CLEAR_SHOW,key)
    }
// --------微信清理弹窗------------


//    widget widget--------
    // 小组件更新次数
    private val WIDGET_UPDATE_NUMBER = "WIDGET_UPDATE_NUMBER"
    /**
     * Not cleared by resetDaily.
     */
    public fun getWidgetUpdateNumber():Int{
        return getPrefs().getInt(WIDGET_UPDATE_NUMBER,0)
    }

    public  fun setWidgetUpdateNumber(key:Int){
        getPrefs().putInt(WIDGET_UPDATE_NUMBER,key)
    }

    // 设置小组件次数
    private val SETTING_WIDGET_NUMBER = "SETTING_WIDGET_NUMBER"
    public fun getSettingWidgetNumber():Int{
        return getPrefs().getInt(SETTING_WIDGET_NUMBER,0)
    }

    // 设置小组件是否成功
    private val SETTING_WIDGET_SUCCESS = "SETTING_WIDGET_SUCCESS"

    public  fun setSettingWidgetSuccess(key:Boolean){
        getPrefs().putBoolean(SETTING_WIDGET_SUCCESS,key)
    }
//    widget widget--------



    private val KEY_EXPORT_IMG_TIME = "KEY_EXPORT_IMG_TIME"
    public fun getExportImageTime():Long{
        return getPrefs().getLong(KEY_EXPORT_IMG_TIME,0)
    }

    public  fun setExportImageTime(key:Long){
        getPrefs().putLong(KEY_EXPORT_IMG_TIME,key)
    }


    private val KEY_VIP_LAST_SHOW_TIME = "KEY_VIP_LAST_SHOW_TIME"
    /**
     * Returns 0L until a show time has been stored.
     */
    public fun getVipLastShowTime():Long{
        return getPrefs().getLong(KEY_VIP_LAST_SHOW_TIME,0)
    }

    public  fun setVipLastShowTime(key:Long){
        getPrefs().putLong(KEY_VIP_LAST_SHOW_TIME,key)
    }



    private val KEY_JUNK_CLEAN_PAGE = "KEY_JUNK_CLEAN_PAGE"
    /**
     * Cleared to 0 by resetDaily.
     */
    public fun getJunkCleanPage():Int{
        return getPrefs().getInt(KEY_JUNK_CLEAN_PAGE,0)
    }

    public  fun setJunkCleanPage(key:Int){
        getPrefs().putInt(KEY_JUNK_CLEAN_PAGE,key)
    }
}
