/*
 * Builds an InternalErrorException from the body of an HTTP error response. The deserializer class
 * creates a builder and passes any non-null body to the JSON reader function, then builds the
 * exception. The reader walks the body's top-level JSON object, copies the "Message" string into
 * the builder and skips every other field.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.InternalErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InternalErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalErrorException {
        val builder = InternalErrorException.Builder()
        // A null payload leaves every field unset, and the exception is still built and returned
        // without a message.
        payload?.let { deserializeInternalErrorExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * The descriptors are rebuilt on each call. findNextFieldIndex returns MESSAGE_DESCRIPTOR.index
 * for the "Message" key and null once the object has no more fields.
 */
internal fun deserializeInternalErrorExceptionError(builder: InternalErrorException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            // Any other key goes to skipValue, which moves the reader past that key's whole value
            // so that the next lookup starts at a key.
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The labeled break is the only way out of the while(true) loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
