package provider

import com.google.gson.Gson

/** The Gson that reads the response models. */
object Provider {
    private val gson = Gson()

    @JvmStatic
    fun provideGson(): Gson = gson
}
