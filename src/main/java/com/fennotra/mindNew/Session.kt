/*
 * Keeps app-wide session and preference state in one singleton. Each value is read from Hawk once,
 * when the object is first used, and is then held in memory. Every update method assigns the field
 * and writes the same Hawk key, so memory and storage match only while callers go through these
 * methods rather than setting the public vars directly. createSession and clearSession mark the
 * start and end of a login.
 */
package com.fennotra.mindNew

import com.orhanobut.hawk.Hawk
import com.fennotra.mindNew.alarm.model.CustomtAlarmBean
import com.fennotra.mindNew.alarm.model.SaveAlarmBean
import com.fennotra.mindNew.model.LoginResponse

object Session {

    var isPromoCodeEnable: Boolean = Hawk.get("isPromoCodeEnable", true)
    var isTutorialSeen: Boolean = Hawk.get("tutorialSeen", false)
    @JvmField var user: LoginResponse? = Hawk.get("user", null)
    fun getUser() = user
    var alarmList: ArrayList<SaveAlarmBean>? = Hawk.get("alarmList", null)
    var subscriptionType: Int? = Hawk.get("subscription", 0)
    var apiToken: String = Hawk.get("apiToken", "")
    /**
     * Held only in memory, so it starts at zero on each process start and is never written to
     * Hawk.
     */
    var total_entries_so_far = 0
    var setBio: Int = Hawk.get("SET_BIO", 0)
    var setPin: Int = Hawk.get("SET_PIN", 0)
    var alarmCrtDay: Int = Hawk.get("ALARM_CRT_DAYS", 0)
    var alarmCrtCount: Int = Hawk.get("ALARM_CRT_COUNT", 0)
    var moodBoardAdded: Boolean = Hawk.get("moodBoardAdded", true)
    var customAlarmBean = Hawk.get<CustomtAlarmBean?>("CUSTOM_ALARM_DATA", null)
    /**
     * Memory-only like total_entries_so_far, so it is false again after every process restart.
     */
    var isCheckAppFeaturePopupSeen = false
    var unfortunatePopupSeen: Boolean = Hawk.get("isUnfortunatePopupSeen", false)
    var appLaunchCount: Int = Hawk.get("APP_LAUNCH_COUNT", 0)
    var showCheckOutFeaturePopUpIsEntriesZero: Boolean = Hawk.get("showCheckFeaturePopup", false)

    // The feature popup is flagged for display on every third launch
    fun updateAppLaunchCount(){
        appLaunchCount += 1
        // Example: a stored count of 2 becomes 3, and 3 rem 3 is 0, so the flag is set; at 4 false
        // is written back, so the flag is cleared on the launches in between.
        updateStatusOfFeaturePopUpStat(appLaunchCount.rem(3) == 0)
        Hawk.put("APP_LAUNCH_COUNT", appLaunchCount)
    }
    fun updateStatusOfFeaturePopUpStat(show: Boolean){
        showCheckOutFeaturePopUpIsEntriesZero = show
        Hawk.put("showCheckFeaturePopup", show)
    }
    fun updatePromoCodeFunctionalityStatus(status: Boolean){
        isPromoCodeEnable = status
        Hawk.put("isPromoCodeEnable", status)
    }
    fun updateUnfortunatePopUpStat(){
        unfortunatePopupSeen = true
        Hawk.put("isUnfortunatePopupSeen", true)
    }
    fun moodBoardAdded(){
        moodBoardAdded = true
        Hawk.put("moodBoardAdded", true)
    }

    /**
     * A null value or any type other than 2, including the default 0, counts as not subscribed.
     */
    fun isSubscription() = subscriptionType == 2
    /**
     * The JvmName stops this getter from clashing on the JVM with the isSubscription() function
     * above.
     */
    val isSubscription @JvmName("isSubscribed") get() = isSubscription()

    fun markTutorialWatched(isSeen: Boolean = true) {
        Hawk.put("tutorialSeen", isSeen)
        isTutorialSeen = isSeen
    }


    fun updatePinStatus(pin: Int, bio: Int) {
        setPin = pin
        setBio = bio

        Hawk.put("SET_PIN", setPin)
        Hawk.put("SET_BIO", setBio)
    }

    fun updateCrtAlarm(day: Int, count: Int) {
        alarmCrtDay = day
        alarmCrtCount = count

        Hawk.put("ALARM_CRT_DAYS", alarmCrtDay)
        Hawk.put("ALARM_CRT_COUNT", alarmCrtCount)
    }

    fun setCustomAlarmData(updatedCustomAlarmBean: CustomtAlarmBean) {
        customAlarmBean = updatedCustomAlarmBean
        Hawk.put("CUSTOM_ALARM_DATA", updatedCustomAlarmBean)
    }

    fun updateUserPinStatus(pin: Int, bio: Int) {
        // Throws if no user is loaded; the edited object is then stored whole under the same key
        // createSession writes.
        user!!.pin_lock_status = pin
        user!!.biometric_lock_status = bio

        Hawk.put("user", user)
    }

    fun subscribe(type: Int) {
        subscriptionType = type
        Hawk.put("subscription", type)
    }

    fun updateApiToken(token: String) {
        apiToken = token
        Hawk.put("apiToken", token)
    }

    fun createSession(res: LoginResponse) {
        Hawk.put("LoggedIn", true)
        user = res
        Hawk.put("user", res)
    }

    fun saveAlarmList(alarmlist: ArrayList<SaveAlarmBean>) {
        alarmList = alarmlist
        Hawk.put("alarmList", alarmlist)
    }

    /**
     * The stored keys are deleted and their in-memory values reset with them. Pin, bio, tutorial
     * and alarm settings survive logout.
     */
    fun clearSession() {
        Hawk.delete("user")
        Hawk.delete("lastDate")
        Hawk.delete("subscription")
        Hawk.delete("fcm_token")
        Hawk.delete("apiToken")
        Hawk.delete("reminder")
        Hawk.delete("LoggedIn")
        Hawk.delete("alarmList")
        Hawk.delete("APP_LAUNCH_COUNT")
        Hawk.delete("showCheckFeaturePopup")
        isCheckAppFeaturePopupSeen = false
        total_entries_so_far = 0
        user = null
        subscriptionType = 0
        apiToken = ""
        alarmList = null
        appLaunchCount = 0
    }
}
