/*
 * Response for DeleteReportDefinition; ResponseMessage stays null when the service returns no body
 * or omits that field.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class DeleteReportDefinitionResponse private constructor(builder: Builder) {
    public val responseMessage: String? = builder.responseMessage

    public class Builder {
        public var responseMessage: String? = null

        @PublishedApi
        internal fun build(): DeleteReportDefinitionResponse = DeleteReportDefinitionResponse(this)
    }
}
