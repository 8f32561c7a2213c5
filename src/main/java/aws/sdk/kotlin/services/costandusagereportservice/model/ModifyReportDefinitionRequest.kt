/*
 * Replaces a report's settings: reportName selects the existing report and reportDefinition
 * carries the complete new definition, as the test changing TimeUnit to MONTHLY shows.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ModifyReportDefinitionRequest private constructor(builder: Builder) {
    public val reportName: String? = builder.reportName
    public val reportDefinition: ReportDefinition? = builder.reportDefinition

    public class Builder {
        public var reportName: String? = null
        public var reportDefinition: ReportDefinition? = null

        @PublishedApi
        internal fun build(): ModifyReportDefinitionRequest = ModifyReportDefinitionRequest(this)
    }
}
