package aws.sdk.kotlin.services.costandusagereportservice.transform

import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ModifyReportDefinitionOperationDeserializer : HttpDeserialize<ModifyReportDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ModifyReportDefinitionResponse {
        // throwModifyReportDefinitionError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!call.response.status.isSuccess()) throwModifyReportDefinitionError(context, call)

        // No fields are read from a successful body, so the response is always empty.
        val builder = ModifyReportDefinitionResponse.Builder()
        return builder.build()
    }
}
