/*
 * Generic request and response halves used by most client operations, plus a list-reading helper
 * for the body parsers. The serializer wraps a per-operation body function into a POST to the root
 * path with the JSON 1.1 content type. The deserializer first handles a non-success status as an
 * error, and only a successful call reaches the per-operation body function, which may receive a
 * null payload.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*

internal class AwsJsonOperationSerializer<I>(private val serializeBody: (ExecutionContext, I) -> ByteArray) : HttpSerializer.NonStreaming<I> {
    override fun serialize(context: ExecutionContext, input: I): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every operation shares the root path, so the URL alone never tells operations apart.
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds this one only when
        // none is set.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * Any status but success throws the error that throwUntagResourceError maps from the error code.
 */
internal class AwsJsonOperationDeserializer<O>(private val deserializeBody: (ByteArray?) -> O) : HttpDeserializer.NonStreaming<O> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): O {
        // Parsing happens only after this check, so body functions never see an error payload.
        if (!call.response.status.isSuccess()) throwUntagResourceError(context, call, payload)
        return deserializeBody(payload)
    }
}

/**
 * Reads a JSON array and skips null entries: ["a", null, "b"] yields ["a", "b"], so the result can
 * be shorter than the array.
 */
internal fun <T> Deserializer.deserializeListOf(descriptor: SdkFieldDescriptor, deserializeElement: Deserializer.ElementIterator.() -> T): List<T> =
    deserializeList(descriptor) {
        val col = mutableListOf<T>()
        while (hasNextElement()) {
            if (nextHasValue()) col.add(deserializeElement()) else deserializeNull()
        }
        col
    }
