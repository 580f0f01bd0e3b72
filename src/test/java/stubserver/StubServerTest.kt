package stubserver

import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.main.api.AuthApi
import com.valvovex.theater.modules.mine.api.AccountApi
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppContext
import me.dradalin.framework.UserData
import me.dradalin.framework.api.SmsApi
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.extenstion.parseError
import me.dradalin.framework.network.RetrofitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.io.File

/** The stub server through the app's own API interfaces and client; the app is version 1.0.0. */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: StubServer? = null
    private lateinit var retrofit: Retrofit

    private fun start(settings: String = "stubs/server/server.properties") {
        server = StubServer.start(settings)
        AppContext.init(app)
        XLog.init()
        AppConfig.putConfig(mapOf("encrypt" to 0))
        retrofit = RetrofitProvider.createRetrofit(app, "") {}
        UserData.clear()
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Logs in as the app does: a code for the phone, then the phone login, whose token is kept. */
    private fun login(phone: String = "13800000001"): String {
        val code = retrofit.create(SmsApi::class.java).sendLoginCode(phone).execute().body()!!.code
        val login = retrofit.create(AuthApi::class.java).phoneLogin(phone, code).execute().body()!!
        UserData.token.value = login.token
        UserData.uid.value = login.userId
        return login.userId
    }

    @Test
    fun codeThenPhoneLogin() {
        start()
        val userId = login()
        val user = retrofit.create(UserApi::class.java).userInfo().execute().body()!!
        assertEquals(userId, user.userId)
        assertEquals("13800000001", user.mobile)
    }

    @Test
    fun wrongCodeIsRefusedWithItsMessage() {
        start()
        val auth = retrofit.create(AuthApi::class.java)
        retrofit.create(SmsApi::class.java).sendLoginCode("13800000002").execute()
        val refused = auth.phoneLogin("13800000002", "000000x").execute()
        assertEquals(400, refused.code())
        assertEquals("验证码错误", refused.parseError()!!.message)
    }

    @Test
    fun followListAndUnfollow() {
        start()
        login()
        val follow = retrofit.create(FollowApi::class.java)
        assertTrue(follow.collectDrama(1002, 5).execute().body()!!.result)
        assertTrue(follow.collectDrama(1001, 1).execute().body()!!.result)
        assertEquals(404, follow.collectDrama(999, 1).execute().code())

        val page = follow.followDrama(1).execute().body()!!
        assertEquals(listOf(1001L, 1002L), page.list.map { it.dramaId })
        assertEquals("5", page.list[1].index)
        assertFalse(page.hasMore)

        assertTrue(follow.cancelCollect(1001).execute().body()!!.result)
        assertEquals(listOf(1002L), follow.followDrama(1).execute().body()!!.list.map { it.dramaId })
    }

    @Test
    fun nicknameChangeIsSeenByTheUserHome() {
        start()
        login()
        retrofit.create(AccountApi::class.java).saveNickname("小剧迷").execute()
        assertEquals("小剧迷", retrofit.create(UserApi::class.java).userInfo().execute().body()!!.nickname)
    }

    @Test
    fun upgradeIsOfferedOnlyToAnOlderVersion() {
        start()
        val offered = retrofit.create(UserApi::class.java).appUpgrade("qa").execute().body()!!
        assertEquals(1, offered.updateStatus)
        assertEquals("1.0.1", offered.versionName)
        stop()

        val same = File.createTempFile("server", ".properties")
        same.writeText(File("stubs/server/server.properties").readText().replace("latestVersionName=1.0.1", "latestVersionName=1.0.0"))
        start(same.path)
        assertEquals(0, retrofit.create(UserApi::class.java).appUpgrade("qa").execute().body()!!.updateStatus)
    }
}
