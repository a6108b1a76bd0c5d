/*
 * Declares Retrofit story endpoints that take the full request URL at call time through @Url,
 * which is why each @POST or @PUT path is empty. Retrofit does not accept a @Url parameter
 * alongside a non-empty path. Kotlin evaluates each header map default on every call that omits
 * it, so a changed or cleared access token applies to the next request.
 * BalyNetworkStoryApiServiceImp supplies the URLs and leaves the headers to these defaults.
 */
package cab.tallano.superapp.story.impl.core

import statusresponse.StoryStatusResponse
import statusrequest.StoryStatusRequest
import storiesresponse.StoriesResponse
import storiesrequest.SeenStoriesRequest
import storiesrequest.StoriesRequest
import scope.ApiScope
import networkconfig.HeaderProvider
import quizresponse.QuizAnswerResponse
import quizrequest.QuizAnswerRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

// By default the headers of the api scope are sent, with a bearer token when one is available.
interface BalyNetworkStoryApiService {

    @POST("")
    suspend fun answerQuiz(
        @Url url: String,
        @Body answerRequestBody: QuizAnswerRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // When the authenticator or its token is null, no Authorization header is added and
            // only the scope's default headers are sent.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        },
    ): QuizAnswerResponse

    @POST("")
    suspend fun fetchStories(
        @Url url: String,
        @Body storiesRequestBody: StoriesRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        },
    ): StoriesResponse

    @POST("")
    suspend fun fetchStoryStatus(
        @Url url: String,
        @Body storyStatusRequestBody: StoryStatusRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        },
    ): StoryStatusResponse

    @PUT("")
    suspend fun updateSeenStories(
        @Url url: String,
        @Body seenStoriesRequestBody: SeenStoriesRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        },
    ): StoriesResponse
}
