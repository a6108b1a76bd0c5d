/*
 * Implements StoryApiService by passing each call to BalyNetworkStoryApiService with an absolute
 * URL. Each URL joins the ApiScope base URL with the endpoint path. The base URL is looked up on
 * every call, so a change to it takes effect on the next request. Headers are not passed here, so
 * the inner service's per-call defaults supply them.
 */
package cab.tallano.superapp.story.impl.core

import statusresponse.StoryStatusResponse
import statusrequest.StoryStatusRequest
import storiesresponse.StoriesResponse
import storiesrequest.SeenStoriesRequest
import storiesrequest.StoriesRequest
import scope.ApiScope
import networkconfig.HeaderProvider
import formatter.CollectionFormatter
import quizresponse.QuizAnswerResponse
import quizrequest.QuizAnswerRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

class BalyNetworkStoryApiServiceImp(
    val internal: BalyNetworkStoryApiService,
) : StoryApiService {

    @POST("")
    override suspend fun answerQuiz(@Body answerRequestBody: QuizAnswerRequest): QuizAnswerResponse = internal.answerQuiz(
        url = CollectionFormatter.joinUrl(HeaderProvider.getBaseUrl(ApiScope::class), "/story/v1/stories/answer"),
        answerRequestBody = answerRequestBody,
    )

    @POST("")
    override suspend fun fetchStories(@Body storiesRequestBody: StoriesRequest): StoriesResponse = internal.fetchStories(
        url = CollectionFormatter.joinUrl(HeaderProvider.getBaseUrl(ApiScope::class), "/story/v1/stories"),
        storiesRequestBody = storiesRequestBody,
    )

    @POST("")
    override suspend fun fetchStoryStatus(@Body storyStatusRequestBody: StoryStatusRequest): StoryStatusResponse = internal.fetchStoryStatus(
        url = CollectionFormatter.joinUrl(HeaderProvider.getBaseUrl(ApiScope::class), "/story/v1/stories/status"),
        storyStatusRequestBody = storyStatusRequestBody,
    )

    @PUT("")
    override suspend fun updateSeenStories(@Body seenStoriesRequestBody: SeenStoriesRequest): StoriesResponse = internal.updateSeenStories(
        url = CollectionFormatter.joinUrl(HeaderProvider.getBaseUrl(ApiScope::class), "/story/v1/stories/seen"),
        seenStoriesRequestBody = seenStoriesRequestBody,
    )

}
