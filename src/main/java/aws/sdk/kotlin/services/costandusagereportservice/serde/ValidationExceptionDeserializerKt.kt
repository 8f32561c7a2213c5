package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.InternalErrorException
import aws.sdk.kotlin.services.costandusagereportservice.model.ValidationException

// Every error body of this service carries only Message.
internal fun deserializeErrorMessage(payload: ByteArray): String? =
    InternalErrorException.Builder().apply { deserializeInternalErrorExceptionError(this, payload) }.message

internal fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
