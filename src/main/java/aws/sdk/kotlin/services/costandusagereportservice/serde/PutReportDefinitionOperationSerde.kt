/*
 * Writes the PutReportDefinition body: the report definition as a nested object and the optional
 * tags as an array of Key/Value objects. No response parser is defined here; the client builds the
 * empty response directly.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.PutReportDefinitionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializePutReportDefinitionOperationBody(context: ExecutionContext, input: PutReportDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val REPORTDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReportDefinition"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTDEFINITION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested object comes from serializeReportDefinitionDocument, so only its non-null
        // settings appear.
        input.reportDefinition?.let { field(REPORTDEFINITION_DESCRIPTOR, it, ::serializeReportDefinitionDocument) }
        // A null list omits Tags entirely, while an empty list still writes "Tags": [].
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) {
                // asSdkSerializable pairs each tag with serializeTagDocument so the list writer
                // can emit it as an object.
                for (el in list) serializeSdkSerializable(asSdkSerializable(el, ::serializeTagDocument))
            }
        }
    }
    return serializer.toByteArray()
}
