package app.galdeto.network

import app.http.TokenAuthenticator
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import networkconfig.HeaderProvider
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timeout.Timeout
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit clients of the API services (the BalyNetwork*ApiService interfaces). The
 * services pass absolute URLs made from HeaderProvider.getBaseUrl, the 401 answer refreshes the
 * token of HeaderProvider.tokenAuthenticator, and a method's @Timeout sets its own timeouts.
 */
object BalyNetwork {

    private val gson = Gson()

    /** Refreshes through whichever token provider HeaderProvider holds when the 401 arrives. */
    private val authenticator = Authenticator { route, response ->
        TokenAuthenticator(HeaderProvider.tokenAuthenticator).authenticate(route, response)
    }

    @JvmStatic
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor { chain ->
                val timeout = chain.request().tag(Invocation::class.java)?.method()?.getAnnotation(Timeout::class.java)
                var next = chain
                if (timeout != null) {
                    if (timeout.read >= 0) next = next.withReadTimeout(timeout.read, timeout.unit)
                    if (timeout.write >= 0) next = next.withWriteTimeout(timeout.write, timeout.unit)
                    if (timeout.connect >= 0) next = next.withConnectTimeout(timeout.connect, timeout.unit)
                }
                next.proceed(chain.request())
            }
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** A Retrofit on the current base URL; the services override it per call with @Url. */
    @JvmStatic
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(HeaderProvider.getBaseUrl() + "/")
        .client(okHttpClient)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(EnvelopeConverterFactory(gson))
        .build()

    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofit().create(service)

    /**
     * Reads a body sent as {"status": ..., "data": {...}} from its data member, and any other
     * body whole.
     */
    private class EnvelopeConverterFactory(private val gson: Gson) : Converter.Factory() {
        private val gsonFactory = GsonConverterFactory.create(gson)

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            if (type == ResponseBody::class.java) return null
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body ->
                body.use {
                    val json = gson.fromJson(it.charStream(), JsonElement::class.java) ?: return@Converter null
                    val data = if (json.isJsonObject && json.asJsonObject.has("data") && !json.asJsonObject.get("data").isJsonNull) {
                        json.asJsonObject.get("data")
                    } else {
                        json
                    }
                    adapter.fromJsonTree(data)
                }
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody>? = gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
