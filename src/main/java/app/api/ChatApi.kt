/*
 * Declares calls to a public inbox chat API: create a contact, list or open conversations, send
 * and fetch messages, upload attachments and submit a satisfaction survey. Every call except the
 * survey is addressed by inbox identifier and contact source id in the path. The message calls
 * also need an integer conversation id.
 */
package app.api

import app.chat.model.ContactRequest
import app.chat.model.ContactResponse
import app.chat.model.ConversationResponse
import app.chat.model.MessageRequest
import app.chat.model.MessageResponse
import app.requests.CsatRequest
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.*

interface ChatApi {

    @Headers("Accept: application/json")
    @POST("public/api/v1/inboxes/{inboxId}/contacts")
    fun createContact(@Path("inboxId") token: String, @Body request: ContactRequest): Call<ContactResponse>

    @GET("public/api/v1/inboxes/{inboxId}/contacts/{contactSourceId}/conversations")
    @Headers("Accept: application/json")
    fun fetchConversations(@Path("inboxId") token: String, @Path("contactSourceId") contactSourceId: String): Call<ConversationResponse>

    @Headers("Accept: application/json")
    @POST("public/api/v1/inboxes/{inboxId}/contacts/{contactSourceId}/conversations")
    fun createConversation(@Path("inboxId") token: String, @Path("contactSourceId") contactSourceId: String): Call<ConversationResponse>

    @Headers("Accept: application/json")
    @POST("public/api/v1/inboxes/{inboxId}/contacts/{contactId}/conversations/{conversationId}/messages")
    fun sendMessage(@Path("inboxId") inboxIdentifier: String, @Path("contactId") contactSourceId: String, @Path("conversationId") conversationId: Int, @Body request: MessageRequest): Call<MessageResponse>

    // The after value is added to the query string that follows the trailing ? in the template.
    @GET("public/api/v1/inboxes/{inboxId}/contacts/{contactId}/conversations/{conversationId}/messages?")
    @Headers("Accept: application/json")
    fun fetchMessagesAfter(@Path("inboxId") inboxIdentifier: String, @Path("contactId") contactSourceId: String, @Path("conversationId") conversationId: Int, @Query("after") after: Long): Call<List<MessageResponse>>

    // Because @Part has no name, each array element must be a MultipartBody.Part that carries its
    // own name, and each element becomes one part; unlike the JSON calls, this one sets no Accept
    // header.
    @Multipart
    @POST("public/api/v1/inboxes/{inboxId}/contacts/{contactId}/conversations/{conversationId}/messages")
    fun uploadAttachments(@Path("inboxId") inboxIdentifier: String, @Path("contactId") contactSourceId: String, @Path("conversationId") conversationId: Int, @Part attachments: Array<MultipartBody.Part>): Call<MessageResponse>

    // A PUT keyed only by the conversation uuid, outside the inbox path.
    @PUT("public/api/v1/csat_survey/{conversationUuid}")
    @Headers("Accept: application/json")
    fun submitCsatSurvey(@Path("conversationUuid") conversationUuid: String, @Body request: CsatRequest): Call<Void>
}
