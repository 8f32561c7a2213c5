package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ModifyReportDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<ModifyReportDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ModifyReportDefinitionResponse {
        // throwModifyReportDefinitionError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!call.response.status.isSuccess()) throwModifyReportDefinitionError(context, call, payload)

        // No fields are read from a successful body, so the response is always empty.
        val builder = ModifyReportDefinitionResponse.Builder()
        return builder.build()
    }
}
