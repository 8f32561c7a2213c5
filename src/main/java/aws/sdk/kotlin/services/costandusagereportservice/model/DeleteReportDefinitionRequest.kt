/*
 * Request for DeleteReportDefinition; its nullable report name is omitted from the JSON body when
 * null.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class DeleteReportDefinitionRequest private constructor(builder: Builder) {
    public val reportName: String? = builder.reportName

    public class Builder {
        public var reportName: String? = null

        @PublishedApi
        internal fun build(): DeleteReportDefinitionRequest = DeleteReportDefinitionRequest(this)
    }
}
