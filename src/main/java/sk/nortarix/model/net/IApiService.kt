/*
 * Declares the Retrofit endpoints for authentication, account, sync, ratings and push-token calls.
 * All but one return RxJava Single values for asynchronous subscription. resetToken returns a Call
 * instead, which AuthInterceptor executes synchronously while handling a 401.
 */
package sk.nortarix.model.net

import io.reactivex.Single

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import sk.nortarix.model.pojo.Rating
import sk.nortarix.model.pojo.net.ApiResult
import sk.nortarix.model.pojo.net.ChangePasswordBody
import sk.nortarix.model.pojo.net.ForgotPasswordBody
import sk.nortarix.model.pojo.net.LoginBody
import sk.nortarix.model.pojo.net.LoginResult
import sk.nortarix.model.pojo.net.LogoutBody
import sk.nortarix.model.pojo.net.NotificationsTokenBody
import sk.nortarix.model.pojo.net.PostRatingBody
import sk.nortarix.model.pojo.net.RegisterBody
import sk.nortarix.model.pojo.net.RegisterTokenResult
import sk.nortarix.model.pojo.net.ResetTokenBody
import sk.nortarix.model.pojo.net.SyncGetResult
import sk.nortarix.model.pojo.net.SyncPostBody
import sk.nortarix.model.pojo.net.SyncPostResult

interface IApiService {

    @POST("auth/register")
    fun register(@Body body: RegisterBody): Single<ApiResult<LoginResult>>

    @POST("auth/login")
    fun login(@Body body: LoginBody): Single<ApiResult<LoginResult>>

    @POST("auth/logout")
    fun logout(@Body body: LogoutBody): Single<Unit?>

    @POST("auth/token/reset")
    fun resetToken(@Body body: ResetTokenBody): Call<ApiResult<RegisterTokenResult>>

    /**
     * With encoded = true the id is inserted without URL-encoding, so it must already be safe to
     * use in a path.
     */
    @DELETE("users/{id}")
    fun removeAccount(@Path("id", encoded = true) userId: String): Single<Unit?>

    @POST("auth/password/reset")
    fun forgotPassword(@Body body: ForgotPasswordBody): Single<Unit?>

    @POST("auth/password/change")
    fun changePassword(@Body body: ChangePasswordBody): Single<Unit?>

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for timestamp or
     * allUserData drops that parameter from the URL.
     */
    @GET("sync/{locale}")
    fun sync(
        @Path("locale", encoded = true) locale: String,
        @Query("timestamp") timestamp: String?,
        @Query("allUserData") allUserData: Boolean?
    ): Single<ApiResult<SyncGetResult>>

    /**
     * Overload of sync: the GET pulls data for a locale, while this POST sends local changes in a
     * body to the same base path.
     */
    @POST("sync")
    fun sync(@Body body: SyncPostBody): Single<ApiResult<SyncPostResult>>

    @GET("places/{id}/userRating")
    fun getUserRating(@Path("id", encoded = true) salePointId: String): Single<ApiResult<Rating>>

    /**
     * skip and limit page the ratings; for example, skip 20 with limit 10 asks for the third page
     * of ten.
     */
    @GET("places/{id}/ratings")
    fun getRatings(@Path("id", encoded = true) salePointId: String, @Query("skip") skip: Int, @Query("limit") limit: Int): Single<ApiResult<List<Rating>>>

    /**
     * The place id goes into the path and the rating content into the JSON body.
     */
    @POST("places/{placeId}/ratings")
    fun postUserRating(
        @Path("placeId", encoded = true) salePointApiId: String,
        @Body body: PostRatingBody
    ): Single<ApiResult<Rating>>

    @POST("notifications/token")
    fun sendNotificationsToken(@Body body: NotificationsTokenBody): Single<Unit>

}
