/*
 * Tests `isLocalVersionNewer` and `isLoginLimited` against an app that is version 1.0.0, with the
 * server's answer supplied through `AppConfig.configLiveData`. The `config` helper sets only the
 * online version and the list of limited versions. `parseVersion` turns each dotted part into a
 * fixed-width field, so versions compare as plain numbers.
 */
package me.dradalin.framework

import com.elvishew.xlog.XLog
import me.dradalin.framework.data.ConfigInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app is version 1.0.0. */
@RunWith(RobolectricTestRunner::class)
class AppVersionCheckerTest {

    @Before
    fun startApp() {
        // The app context and the logger are set up before every test so the code under test can
        // use them.
        AppContext.init(RuntimeEnvironment.getApplication())
        XLog.init()
    }

    private fun config(online: String, limited: List<String>? = null) {
        // Positional arguments: the online version is the sixth and the limited-version list is
        // the twelfth; every other field is blank, false, null or 0.
        AppConfig.configLiveData.value = ConfigInit("", "", "", "", false, online, "", false, "", false, "",
            limited, null, null, 0)
    }

    @Test
    fun localIsNewerOnlyAboveTheOnlineVersionPartByPart() {
        assertFalse("no config yet", isLocalVersionNewer())
        config("0.9.99")
        assertTrue(isLocalVersionNewer())
        config("1.0.0")
        assertFalse(isLocalVersionNewer())
        config("1.0.10")
        // 1.0.10 parses to 100000010, which is above 1.0.0's 100000000, so the local version is
        // not newer.
        assertFalse(isLocalVersionNewer())
        // parts missing count as 0
        config("1.1")
        // 1.1 reads as 1.1.0, or 100010000, which is above 1.0.0.
        assertFalse(isLocalVersionNewer())
        // Weights are 10^8, 10^4 and 1: 1·10^8 + 2·10^4 + 10 = 100020010.
        assertEquals(100020010L, parseVersion(mutableListOf("1", "2", "10")))
    }

    @Test
    fun loginIsLimitedOnlyForAListedVersion() {
        assertFalse(isLoginLimited())
        config("1.0.0", listOf("0.9.0"))
        assertFalse(isLoginLimited())
        // Login is limited only when the list contains the local version exactly.
        config("1.0.0", listOf("0.9.0", "1.0.0"))
        assertTrue(isLoginLimited())
    }
}
