/*
 * Tests CfgSyncUtils.syncCfg against a mock server. The client's interceptor sends every request
 * to the server's /cfg path, each test queues answers and counts callback runs, and sync expects
 * two requests per sync. Decrypted values are expected to be stored once, and nothing is stored
 * when an answer does not decrypt.
 */
package io.legado.app

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CfgSyncUtilsTest {

    private val server = MockWebServer()
    private val calls = AtomicInteger()
    private lateinit var utils: CfgSyncUtils
    private val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().url(server.url("/cfg")).build()) }
        .build()

    @Before
    fun setUp() {
        // Clears the singleton cached in the static utils field, so that getInstance builds a
        // fresh object, with this client, for each test.
        CfgSyncUtils::class.java.getDeclaredField("utils").apply { isAccessible = true }.set(null, null)
        utils = CfgSyncUtils.getInstance(RuntimeEnvironment.getApplication())
        utils.okHttpClient = client
    }

    @After
    fun stop() = server.shutdown()

    private fun sync(vararg bodies: String) {
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
        // A slow callback, so that two answers arriving together overlap in it.
        utils.syncCfg { calls.incrementAndGet(); Thread.sleep(300) }
        // Returns only after both requests were served and no call of the client is still running,
        // so the assertions see the finished state.
        waitFor { server.requestCount == 2 && client.dispatcher.runningCallsCount() == 0 }
    }

    /**
     * Produces what AesEncryption.decrypt reads: Base64 text of AES/ECB/PKCS5Padding ciphertext
     * made with the key's bytes.
     */
    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    @Test
    fun decryptedConfigIsStoredAndTheCallbackRunsOnce() {
        val config = encrypt("""{"updateurl":"https://u.example/app","umeng":"k1","loadSource":"s"}""")
        sync(config, config)
        // Two identical answers, yet the callback is counted once.
        assertEquals(1, calls.get())
        assertEquals("https://u.example/app", utils.updateURL)
        assertEquals("k1", utils.umengKey)
        assertEquals("s", utils.loadSource)
        assertEquals(true, utils.isInit)
    }

    @Test
    fun callbackRunsAtOnceWhenAlreadyInitialised() {
        utils.setValue(CfgSyncUtils.KEY_INIT, "1")
        repeat(2) { server.enqueue(MockResponse().setResponseCode(404)) }
        // No waiting: with the init flag set, the callback is expected to run before syncCfg
        // returns, whatever the server answers.
        utils.syncCfg { calls.incrementAndGet() }
        assertEquals(1, calls.get())
    }

    @Test
    fun answerThatDoesNotDecryptStoresNothing() {
        sync("not encrypted", "not encrypted")
        assertEquals(0, calls.get())
        // The cfg preferences file must hold nothing.
        assertEquals(emptyMap<String, Any>(), RuntimeEnvironment.getApplication()
            .getSharedPreferences("cfg", Context.MODE_PRIVATE).all)
    }
}
