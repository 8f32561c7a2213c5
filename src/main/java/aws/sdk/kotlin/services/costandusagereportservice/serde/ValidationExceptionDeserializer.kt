/*
 * Builds a ValidationException from an error response body, reading only its message.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.InternalErrorException
import aws.sdk.kotlin.services.costandusagereportservice.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ValidationExceptionDeserializer :
    HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ValidationException {
        call.response // ignore response headers for errors

        val builder = ValidationException.Builder()
        // A null payload leaves the builder without a message rather than failing.
        if (payload != null) {
            deserializeValidationExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

// Every error body of this service carries only Message.
internal fun deserializeErrorMessage(payload: ByteArray): String? =
    InternalErrorException.Builder().apply { deserializeInternalErrorExceptionError(this, payload) }.message

/**
 * The message comes from the shared helper, which parses the payload into a throwaway builder and
 * keeps only its message, so each error type reuses one parse.
 */
internal fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
