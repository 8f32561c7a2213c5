/*
 * Turns an UntagResourceRequest into an HTTP POST to the root path whose JSON body names the
 * report and the tag keys to remove. The class sets the method, path and Content-Type, and
 * serializeUntagResourceOperationBody writes the body from two field descriptors.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeUntagResourceOperationBody(context, input))
        // The header is added only for a non-empty body and never overwrites a Content-Type
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUntagResourceOperationBody(context: ExecutionContext, input: UntagResourceRequest): ByteArray {
        val serializer = JsonSerializer()

            // The descriptors are rebuilt on each call and map each request property to its JSON
            // key name.
            val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReportName"))

            val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TagKeys"))

            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(REPORTNAME_DESCRIPTOR)
                field(TAGKEYS_DESCRIPTOR)
            }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // A null reportName or tagKeys omits that key, while an empty tagKeys list still
                // writes "TagKeys": [].
                input.reportName?.let { field(REPORTNAME_DESCRIPTOR, it)}
                input.tagKeys?.let {list ->
            listField(TAGKEYS_DESCRIPTOR) {
                    for (el in list) {
                            // Tag keys are plain strings, so each goes straight into the array;
                            // keys ["a","b"] with report "r" give
                            // {"ReportName":"r","TagKeys":["a","b"]}.
                            serializeString(el)
                    }
                }
            }
        }

        return serializer.toByteArray()
    }
