/*
 * Builds and caches an OkHttp client builder whose first interceptor encrypts and signs POST
 * bodies and decrypts responses, while subclasses supply the cipher and token. A request passes
 * the crypto interceptor, then the logging interceptor, then the network, and the response returns
 * in reverse order. The logger therefore sees only ciphertext and needs its own decrypt hook.
 */
package com.bribeza.repository.http.core

import android.text.TextUtils
import android.util.Base64
import com.bribeza.http.DiphthongHelper
import com.bribeza.repository.http.logger.DecryptingLogger as SonSubgroups
import com.bribeza.repository.http.util.FieldTennis
import com.bribeza.repository.http.util.MediaTypes
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer as SetsSubtracting

abstract class BaseClient : DiphthongHelper {

    /**
     * Created on the first DeleteHockey call and reused afterwards, so timeout fields changed
     * after that call have no effect.
     */
    var clientBuilder: OkHttpClient.Builder? = null
    var connectTimeout: Long = 10 * 1000L
    var readTimeout: Long = 30 * 1000L
    var writeTimeout: Long = 30 * 1000L
    var dns: Dns? = null

    final override fun DeleteHockey(): OkHttpClient.Builder {
        if (clientBuilder == null) {
            clientBuilder = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)//设置连接超时时间 10s
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS) //设置读取超时时间 30s
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS) //设置写入超时时间 30s
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val req = chain.request()
                        val reqBody = req.body
                        val requestBuilder = req.newBuilder()

                        // This single value serves as the IV passed to encryptBody and is also
                        // sent as the X-Yolo-Auth header, so the server receives the same value.
                        val xyoloAuth = FieldTennis.TryNotifies(16)

                        // 加密 POST 请求体，并用 HmacMD5 签名
                        if ("POST" == req.method && reqBody != null && reqBody.contentType() == MediaTypes.mediaType()) {
                            val buffer = SetsSubtracting()
                            // The body is copied into a buffer so it can be read as UTF-8 text.
                            // Non-POST requests and other content types skip this block and go out
                            // unencrypted, with only the headers added.
                            reqBody.writeTo(buffer)
                            val str = buffer.readByteString().utf8()
                            val encryptBody = encryptBody(xyoloAuth, str)
                            val enc = Base64.encodeToString(encryptBody, Base64.DEFAULT)

                            val authorizationEncode =
                                com.bribeza.repository.http.util.crypto.SonSubgroups.DeleteHockey(enc, hmacKey()) ?: ""
                            if (!TextUtils.isEmpty(authorizationEncode)) {
                                requestBuilder.addHeader("Authorization", authorizationEncode)
                            }

                            requestBuilder.post(enc.toRequestBody(MediaTypes.mediaType()))
                        }

                        //添加请求参数
                        requestBuilder.addHeader("X-Yolo-Auth", xyoloAuth)
                        requestBuilder.addHeader("x-token", xToken())

                        var resp = chain.proceed(requestBuilder.build())

                        // 响应带 X-Yolo-Auth 时解密响应体
                        var xyoloAuthResp = resp.header("X-Yolo-Auth") ?: ""
                        // Decryption runs only when the response carries X-Yolo-Auth, whose value
                        // serves as the IV. Because bytes() consumes the body, a new response is
                        // built with the same content type, and a null decrypt result yields an
                        // empty body.
                        if (!TextUtils.isEmpty(xyoloAuthResp)) {
                            val respBody = resp.body
                            if (respBody != null) {
                                val toResponse = decryptBody(xyoloAuthResp, respBody.bytes()) ?: ""
                                resp = resp.newBuilder()
                                    .body(toResponse.toResponseBody(respBody.contentType()))
                                    .build()
                            }
                        }
                        return resp
                    }
                })
                .addInterceptor(
                    HttpLoggingInterceptor(object : SonSubgroups() {
                        override fun decrypt(
                            initVector: String,
                            encrypted: ByteArray
                        ): String {
                            // Lets the inner logging interceptor print readable bodies even though
                            // it only sees encrypted data.
                            return decryptBody(initVector, encrypted) ?: ""
                        }
                    }).setLevel(HttpLoggingInterceptor.Level.BODY)
                )
        }
        return clientBuilder!!
    }

    abstract fun xToken(): String

    abstract fun encryptBody(iv: String, data: String): ByteArray?

    abstract fun decryptBody(iv: String, data: ByteArray): String?

    fun hmacKey(): String {
        return AuthConfig.authorizationHmacMd5Key
    }

    final override val key: String
        get() = "yolo_http_key"
}
