/*
 * Serializes and parses ListTagsForResource bodies. The request body comes from the report-name
 * helper shared with DeleteReportDefinition. The response's Tags array is parsed into Tag objects
 * through the tag document reader, with unknown top-level fields skipped.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reuses the Delete file's writer, so a null reportName yields an empty object here too.
 */
internal fun serializeListTagsForResourceOperationBody(context: ExecutionContext, input: ListTagsForResourceRequest): ByteArray =
    serializeReportNameOperationBody(input.reportName)

internal fun deserializeListTagsForResourceOperationBody(payload: ByteArray?): ListTagsForResourceResponse {
    val builder = ListTagsForResourceResponse.Builder()
    // A null payload yields a response with tags left null.
    val deserializer = JsonDeserializer(payload ?: return builder.build())
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each element becomes a Tag through deserializeTagDocument; null entries are
                // dropped.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeListOf(TAGS_DESCRIPTOR) { deserializeTagDocument(deserializer) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
