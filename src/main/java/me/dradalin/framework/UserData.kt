package me.dradalin.framework

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import ezy.handy.delegate.PreferenceDelegate
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.network.ApiHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The current user (this LiveData's value), the login token, the user id and the privacy consent.
 * The token, id and consent are kept in the app's preferences (the consent under the
 * isAgreedPrivacyPolicy key that util/PrivacyPolicy.kt writes), so they last across restarts.
 */
object UserData : MutableLiveData<UserInfo>() {
    private var storedToken: String by PreferenceDelegate("", "token")
    private var storedUid: String by PreferenceDelegate("", "uid")
    private var storedAgreed: Boolean by PreferenceDelegate(false, "isAgreedPrivacyPolicy")

    /** A LiveData that also stores each value it is given. */
    private class Stored<T>(initial: T, private val store: (T) -> Unit) : MutableLiveData<T>(initial) {
        override fun setValue(value: T) {
            super.setValue(value)
            store(value)
        }
    }

    val token: MutableLiveData<String?> = Stored<String?>(storedToken.ifEmpty { null }) { storedToken = it.orEmpty() }
    val uid: MutableLiveData<String?> = Stored<String?>(storedUid.ifEmpty { null }) { storedUid = it.orEmpty() }
    val privacyAgreed: MutableLiveData<Boolean> = Stored(storedAgreed) { storedAgreed = it }

    val userId: String get() = value?.userId?.ifEmpty { null } ?: uid.value.orEmpty()

    fun isLoggedIn(): Boolean = !token.value.isNullOrEmpty()

    /** The user, or an empty one (no id, no phone) while nobody is logged in. */
    fun getCurrentUser(): UserInfo = value ?: emptyUser()

    /** No one: what a cleared user reads as, so observers taking a user never get null. */
    private fun emptyUser() = UserInfo("", "", "", "", 0, false, false, false, false, false, null)

    /**
     * Fetches the logged-in user (/api/user/home) and posts it, with its id. The request leaves
     * from the main thread's next turn, after a token just posted (as the login screens do right
     * before calling this) has landed.
     */
    fun refresh() {
        Handler(Looper.getMainLooper()).post { fetchUser() }
    }

    private fun fetchUser() {
        ApiHolder.create(null, UserApi::class.java).userInfo().enqueue(object : Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                response.body()?.let {
                    postValue(it)
                    uid.postValue(it.userId)
                }
            }

            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    fun clearToken() = set(token, null)

    /** Clearing a user already cleared changes nothing and tells no observer. */
    fun clearUser() {
        if (value == emptyUser() && uid.value == null) return
        set(this, emptyUser())
        set(uid, null)
    }

    fun clear() {
        clearToken()
        clearUser()
    }

    /** At once on the main thread, else posted to it. */
    private fun <T> set(live: MutableLiveData<T>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value as T else live.postValue(value as T)
    }
}
