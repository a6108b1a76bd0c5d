/*
 * Lets Retrofit return a NetworkResult in place of a body or an exception. get accepts only a
 * return type of the form Call<NetworkResult<E, T>>. It looks up the error-body converter for
 * ErrorModel and tells Retrofit to decode bodies as T. Each call is wrapped in NetworkResultCall,
 * which forwards the request to the real call and turns every outcome into a successful Response
 * holding a NetworkResult. Responses go through toResult and thrown errors through toFailure.
 */
package app.galdeto.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import com.google.gson.Gson
import com.google.gson.JsonParseException
import errormodel.ErrorModel
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a suspend API method return NetworkResult: a 2xx body becomes Success, anything else a
 * Failure holding the matching NetworkErrorException, so the call never throws.
 */
class NetworkResultCallAdapterFactory(private val gson: Gson) : CallAdapter.Factory() {

    /**
     * Returning null tells Retrofit this factory does not handle the type, so it tries the next
     * factory. For example, Call<NetworkResult<NetworkErrorException, User>> passes both checks
     * and gives bodyType User.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResult::class.java || resultType !is ParameterizedType) return null
        // Index 1 skips the error type argument and takes the body type T.
        val bodyType = getParameterUpperBound(1, resultType)
        // A null skipPast makes Retrofit pick the first registered converter that can read
        // ErrorModel.
        val errorConverter = retrofit.nextResponseBodyConverter<ErrorModel>(null, ErrorModel::class.java, annotations)
        return object : CallAdapter<Any, Call<NetworkResult<NetworkErrorException, Any>>> {
            // Because this is bodyType rather than NetworkResult, the body converter decodes
            // straight into T.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResult<NetworkErrorException, Any>> =
                NetworkResultCall(call, errorConverter)
        }
    }

    /**
     * A decorator: result delivery is rewritten here, and every other Call method forwards to the
     * delegate.
     */
    private class NetworkResultCall(
        private val delegate: Call<Any>,
        private val errorConverter: Converter<ResponseBody, ErrorModel>,
    ) : Call<NetworkResult<NetworkErrorException, Any>> {

        override fun enqueue(callback: Callback<NetworkResult<NetworkErrorException, Any>>) {
            // The outer callback only ever gets onResponse, never onFailure, so its caller
            // receives a Failure value instead of an exception.
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // The wrapper, not the delegate, is reported as the call so the callback sees
                    // the call it enqueued.
                    callback.onResponse(this@NetworkResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@NetworkResultCall, Response.success(toFailure(t)))
                }
            })
        }

        /**
         * Errors thrown by the delegate, such as I/O or conversion errors, are caught and mapped
         * the same way as in enqueue.
         */
        override fun execute(): Response<NetworkResult<NetworkErrorException, Any>> =
            try {
                Response.success(toResult(delegate.execute()))
            } catch (t: Throwable) {
                Response.success(toFailure(t))
            }

        /**
         * A 2xx with a body becomes Success. A 2xx whose body is null, as Retrofit gives for 204
         * and 205, becomes a ParseException. Any other status becomes a ServerErrorException.
         */
        private fun toResult(response: Response<Any>): NetworkResult<NetworkErrorException, Any> {
            val body = response.body()
            if (response.isSuccessful) {
                return if (body != null) {
                    NetworkResult.Success(body)
                } else {
                    NetworkResult.Failure(NetworkErrorException.ParseException("Empty body"))
                }
            }
            // A missing error body, or one the converter cannot read, leaves errorModel null
            // instead of failing.
            val errorModel = try {
                response.errorBody()?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            // For example, a 404 whose body cannot be parsed gives msgError equal to the HTTP
            // reason phrase, a null errorModel and errorCode 404.
            return NetworkResult.Failure(
                NetworkErrorException.ServerErrorException(
                    msgError = errorModel?.message ?: response.message(),
                    errorModel = errorModel,
                    errorCode = response.code(),
                ),
            )
        }

        /**
         * Parse errors keep their message, or "Parse Error" when it is null. IOExceptions keep the
         * throwable itself, and anything else keeps only its message, which may be null.
         */
        private fun toFailure(t: Throwable): NetworkResult<NetworkErrorException, Any> = NetworkResult.Failure(
            when (t) {
                is JsonParseException, is IllegalStateException -> NetworkErrorException.ParseException(t.message ?: "Parse Error")
                is IOException -> NetworkErrorException.ConnectionErrorException(t)
                else -> NetworkErrorException.UnknownErrorException(t.message)
            },
        )

        /**
         * The clone wraps a clone of the delegate with the same converter, so a repeated call is
         * mapped the same way.
         */
        override fun clone(): Call<NetworkResult<NetworkErrorException, Any>> = NetworkResultCall(delegate.clone(), errorConverter)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
