/*
 * Declares the story endpoints with paths relative to the Retrofit base URL, covering quiz
 * answers, the story list, story status and marking stories seen. BalyNetworkStoryApiServiceImp
 * implements it by hand and joins the same paths to the ApiScope base URL itself.
 */
package cab.tallano.superapp.story.impl.core

import statusresponse.StoryStatusResponse
import statusrequest.StoryStatusRequest
import storiesresponse.StoriesResponse
import storiesrequest.SeenStoriesRequest
import storiesrequest.StoriesRequest
import scope.ApiScope
import quizresponse.QuizAnswerResponse
import quizrequest.QuizAnswerRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

@ApiScope
interface StoryApiService {

    @POST("story/v1/stories/answer")
    suspend fun answerQuiz(@Body answerRequestBody: QuizAnswerRequest): QuizAnswerResponse

    @POST("story/v1/stories")
    suspend fun fetchStories(@Body storiesRequestBody: StoriesRequest): StoriesResponse

    @POST("story/v1/stories/status")
    suspend fun fetchStoryStatus(@Body storyStatusRequestBody: StoryStatusRequest): StoryStatusResponse

    @PUT("story/v1/stories/seen")
    suspend fun updateSeenStories(@Body seenStoriesRequestBody: SeenStoriesRequest): StoriesResponse

}
