package app.pritatec

import app.http.RestClientFactory

class PritatecNetwork private constructor() {

    private var networkClient: RestClientFactory? = null
    private var publicHeaders: HashMap<String, String>? = null

    companion object {
        @Volatile
        private var INSTANCE: PritatecNetwork? = null

        @JvmStatic
        fun getInstance(): PritatecNetwork =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: PritatecNetwork().also { INSTANCE = it }
            }
    }

    /**
     * Must be called once before building modules.
     *
     * @param networkClient client used to build the network modules
     * @param publicHeaders headers sent with every request
     */
    @JvmOverloads
    fun init(networkClient: RestClientFactory, publicHeaders: HashMap<String, String>? = null) {
        // A second call throws even with the same client, so the headers cannot be replaced after
        // the first init.
        if (this.networkClient != null)
            throw IllegalStateException("init function is called before, only need to call once.")
        this.networkClient = networkClient
        this.publicHeaders = publicHeaders
    }

    /**
     * Builds PritatecNetworkModule with API key
     *
     * @param apiKey Api key to send with requests
     * @see PritatecNetworkModule
     * */
    fun buildPritatecNetworkModule(apiKey: String) = networkClient?.let {
        // Each call builds a new module from the stored client and headers.
        PritatecNetworkModule.Builder(it, apiKey)
            .setPublicHeaders(publicHeaders)
            .build()
    } ?: throw IllegalStateException("TallanoNetworkClient is null, init must be called.")
}
