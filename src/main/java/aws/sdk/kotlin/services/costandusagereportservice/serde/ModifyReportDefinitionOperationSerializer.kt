/*
 * Builds the HTTP request for the ModifyReportDefinition operation as a POST to the root path
 * carrying a JSON body. The serializer class calls serializeModifyReportDefinitionOperationBody
 * for the bytes, then adds the AWS JSON content type only when the body is not empty. The body
 * function writes only the input fields that are set and hands the nested report definition to
 * serializeReportDefinitionDocument.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class ModifyReportDefinitionOperationSerializer : HttpSerializer.NonStreaming<ModifyReportDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: ModifyReportDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request uses the root path, so the path carries nothing specific to this
            // operation.
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeModifyReportDefinitionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set and adds the AWS JSON 1.1
            // media type only when it is absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeModifyReportDefinitionOperationBody(context: ExecutionContext, input: ModifyReportDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReportName"))
    // ReportDefinition is declared as a struct, so its value is written as a nested JSON object
    // under this key.
    val REPORTDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReportDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTNAME_DESCRIPTOR)
        field(REPORTDEFINITION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as JSON null, so an input with neither
        // set gives an empty object.
        input.reportName?.let { field(REPORTNAME_DESCRIPTOR, it) }
        // The function reference writes the nested struct's own fields inside the ReportDefinition
        // object.
        input.reportDefinition?.let { field(REPORTDEFINITION_DESCRIPTOR, it, ::serializeReportDefinitionDocument) }
    }
    return serializer.toByteArray()
}
