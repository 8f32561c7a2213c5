/*
 * Builds and parses the bodies for DeleteReportDefinition. The report-name body writer is also
 * reused by ListTagsForResource, since both requests send only a ReportName field. Parsing walks
 * the response object field by field and copies ResponseMessage into the builder.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.DeleteReportDefinitionRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.DeleteReportDefinitionResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeReportNameOperationBody(reportName: String?): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. A null reportName writes no field, so the body is
    // an empty object.
    val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReportName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        reportName?.let { field(REPORTNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

internal fun serializeDeleteReportDefinitionOperationBody(context: ExecutionContext, input: DeleteReportDefinitionRequest): ByteArray =
    serializeReportNameOperationBody(input.reportName)

internal fun deserializeDeleteReportDefinitionOperationBody(payload: ByteArray?): DeleteReportDefinitionResponse {
    val builder = DeleteReportDefinitionResponse.Builder()
    // A null payload skips parsing and returns a response whose message is null.
    val deserializer = JsonDeserializer(payload ?: return builder.build())
    val RESPONSEMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResponseMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESPONSEMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop. Any
            // other field is skipped with skipValue so that later fields still parse.
            when (findNextFieldIndex()) {
                RESPONSEMESSAGE_DESCRIPTOR.index -> builder.responseMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
