/*
 * Serializes the paging request and parses one page of report definitions. The ReportDefinitions
 * array is read element by element with the shared list helper, each element being parsed by the
 * ReportDefinition document reader on the same deserializer. NextToken is copied through unchanged
 * for the caller's next request.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.DescribeReportDefinitionsRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.DescribeReportDefinitionsResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeDescribeReportDefinitionsOperationBody(context: ExecutionContext, input: DescribeReportDefinitionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are omitted: maxResults = 2 with no token gives {"MaxResults":2}, and the
        // follow-up call adds the previous NextToken.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

internal fun deserializeDescribeReportDefinitionsOperationBody(payload: ByteArray?): DescribeReportDefinitionsResponse {
    val builder = DescribeReportDefinitionsResponse.Builder()
    // A null payload returns a response with no definitions and no token.
    val deserializer = JsonDeserializer(payload ?: return builder.build())
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val REPORTDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReportDefinitions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTDEFINITIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each array element is parsed by deserializeReportDefinitionDocument against the
                // same deserializer; deserializeListOf drops null entries.
                REPORTDEFINITIONS_DESCRIPTOR.index -> builder.reportDefinitions =
                    deserializer.deserializeListOf(REPORTDEFINITIONS_DESCRIPTOR) { deserializeReportDefinitionDocument(deserializer) }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
