/*
 * Turns a TagResourceRequest into an HTTP POST to the root path whose JSON body carries the report
 * name and its tags. The serializer class builds the request shell and hands the body to
 * serializeTagResourceOperationBody. That function describes the two JSON keys with field
 * descriptors and writes only the ones the request sets.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeTagResourceOperationBody(context, input))
        // Content-Type is set only for a non-empty body, and only if it is not already present, so
        // a value set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
        val serializer = JsonSerializer()

            val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReportName"))

            val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))

            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(REPORTNAME_DESCRIPTOR)
                field(TAGS_DESCRIPTOR)
            }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // A null reportName or tags leaves that key out entirely, while an empty tags list
                // still writes an empty array; e.g. reportName "r" with null tags gives
                // {"ReportName":"r"}.
                input.reportName?.let { field(REPORTNAME_DESCRIPTOR, it)}
                input.tags?.let {list ->
            listField(TAGS_DESCRIPTOR) {
                    for (el in list) {
                            // Each tag element is written through serializeTagDocument rather than
                            // as a plain value.
                            serializeSdkSerializable(asSdkSerializable(el, ::serializeTagDocument))
                    }
                }
            }
        }

        return serializer.toByteArray()
    }
