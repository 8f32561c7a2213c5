package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.InternalErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalErrorException {
        val builder = InternalErrorException.Builder()
        // A null payload leaves every field unset, and the exception is still built and returned
        // without a message.
        payload?.let { deserializeInternalErrorExceptionError(builder, it) }
        return builder.build()
    }
}
