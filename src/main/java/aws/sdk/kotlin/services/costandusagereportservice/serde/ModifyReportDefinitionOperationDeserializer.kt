/*
 * Turns the HTTP response of the ModifyReportDefinition operation into a result or a thrown
 * exception. A success status yields an empty ModifyReportDefinitionResponse, because no body
 * field is read. Any other status goes to throwModifyReportDefinitionError, which returns Nothing
 * and so always throws. That function reads the error code from the headers and the JSON body,
 * picks a deserializer by that code, attaches AWS error metadata, and throws the result.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.CostAndUsageReportException
import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ModifyReportDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<ModifyReportDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ModifyReportDefinitionResponse {
        // This check must come before the builder. On failure the call throws, so the empty
        // response is never built.
        if (!call.response.status.isSuccess()) throwModifyReportDefinitionError(context, call, payload)

        val builder = ModifyReportDefinitionResponse.Builder()
        return builder.build()
    }
}

internal fun throwModifyReportDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body was read once by the caller. wrappedResponse carries those bytes so the error
    // metadata can read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic exception that wraps the cause is thrown
    // instead. It gets response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = CostAndUsageReportException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }


    // The code must match exactly. For example, the code "ValidationException" goes to
    // ValidationExceptionDeserializer. Any unlisted code becomes a generic
    // CostAndUsageReportException that carries the parsed message.
    when (errorDetails.code) {
        "InternalErrorException" -> {
            // The wrapped call is passed so the deserializer sees the response together with its
            // already-read payload.
            val exception = InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        "ValidationException" -> {
            val exception = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        else -> {
            val exception = CostAndUsageReportException(errorDetails.message)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
}
