package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeModifyReportDefinitionOperationBody(context: ExecutionContext, input: ModifyReportDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReportName"))
    val REPORTDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReportDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTNAME_DESCRIPTOR)
        field(REPORTDEFINITION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.reportName?.let { field(REPORTNAME_DESCRIPTOR, it) }
        input.reportDefinition?.let { field(REPORTDEFINITION_DESCRIPTOR, it, ::serializeReportDefinitionDocument) }
    }
    return serializer.toByteArray()
}
