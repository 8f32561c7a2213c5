package aws.sdk.kotlin.services.costandusagereportservice.transform

import aws.sdk.kotlin.services.costandusagereportservice.model.InternalErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalErrorExceptionDeserializer : HttpDeserialize<InternalErrorException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InternalErrorException {
        val builder = InternalErrorException.Builder()
        // A null body leaves every field unset, and the exception is still built and returned
        // without a message.
        call.response.body.readAll()?.let { deserializeInternalErrorExceptionError(builder, it) }
        return builder.build()
    }
}
