package io.legado.app.help.config

import android.content.Context
import android.content.SharedPreferences
import io.legado.app.utils.defaultSharedPreferences
import splitties.init.appCtx

/**
 * Settings on the app's default SharedPreferences. The reader's channel has one key, "gender"
 * (0 both, 1 male, 2 female), read also as channelType; genderPreference / getReadPreference()
 * give it as the preference dialog counts (1 male, 2 female, 3 both). Until it is set it follows
 * the guide's choice (setSex: 1 male, 0 female).
 */
object AppConfig {

    @JvmStatic
    val preferences: SharedPreferences get() = appCtx.defaultSharedPreferences

    private fun int(key: String, def: Int) = preferences.getInt(key, def)
    private fun bool(key: String, def: Boolean) = preferences.getBoolean(key, def)
    /**
     * apply() updates the in-memory value at once and writes to disk later.
     */
    private fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    private fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getPrefBoolean(key: String, def: Boolean = false) = bool(key, def)

    @JvmStatic
    fun setSex(sex: Int) = put("sex", sex)

    /**
     * Until gender is stored, a sex of 0 gives 2 and any other sex gives 1; with no sex stored
     * either, it gives 1.
     */
    var gender: Int
        get() = int("gender", if (int("sex", 1) == 0) 2 else 1)
        set(value) = put("gender", value)

    fun gender() = gender

    /**
     * Same key as gender, so setting either one changes both.
     */
    var channelType: Int
        get() = gender
        set(value) {
            gender = value
        }

    /**
     * Only 0 is remapped: 0 gives 3, while 1 and 2 pass through unchanged.
     */
    val genderPreference: Int get() = if (gender == 0) 3 else gender

    @JvmStatic
    fun getReadPreference() = genderPreference

    var isNightTheme: Boolean
        get() = bool("isNightTheme", false)
        set(value) = put("isNightTheme", value)

    val isNight: Boolean get() = isNightTheme

    /**
     * Reads the given context's preferences, not appCtx's, under the same key as isNightTheme.
     */
    @JvmStatic
    fun isNightTheme(context: Context) = context.defaultSharedPreferences.getBoolean("isNightTheme", false)

    /** 0 off, 1 traditional to simplified, 2 simplified to traditional. */
    var chineseConverterType: Int
        get() = int("chineseConverterType", 0)
        set(value) = put("chineseConverterType", value)

    /** Negative: the theme's own elevation; else dp. */
    val appBarElevation: Int get() = int("barElevation", -1)

    val loadCoverOnlyWifi: Boolean get() = bool("loadCoverOnlyWifi", false)

    fun loadCoverOnlyWifi() = loadCoverOnlyWifi

    fun loadOnlyWifi() = loadCoverOnlyWifi

    /**
     * Covers show unless loading is limited to Wi-Fi; the network itself is never checked here.
     */
    val showCover: Boolean get() = !loadCoverOnlyWifi

    fun isShowCover() = showCover

    val showLastUpdateTime: Boolean get() = bool("showLastUpdateTime", false)

    val showBookshelfFastScroller: Boolean get() = bool("showBookshelfFastScroller", false)

    val showAddToShelfAlert: Boolean get() = bool("showAddToShelfAlert", true)

    val searchStyle: Int get() = int("searchStyle", 0)

    /**
     * A stored null and an absent key both give an empty string.
     */
    val searchScope: String get() = preferences.getString("searchScope", null) ?: ""

    val ttsSpeechRate: Int get() = int("ttsSpeechRate", 5)

    fun saveImportUri(uri: String) = preferences.edit().putString("importUri", uri).apply()

    fun setSpecialStyleSelected(selected: Boolean) = put("specialStyleSelected", selected)

    /** The bookstore's settings: bookSourceId names the source whose bookStoreInfo lists the channels. */
    class BookStoreConfig(val bookSourceId: String?)

    fun bookStoreConfig() = BookStoreConfig(preferences.getString("bookStoreSourceId", null))
}
