package io.legado.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesEncryption {

    /** [body] is Base64 text of AES/ECB/PKCS5Padding ciphertext made with the bytes of [key]. */
    @JvmStatic
    fun decrypt(body: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.decode(body, Base64.DEFAULT)))
    }
}
