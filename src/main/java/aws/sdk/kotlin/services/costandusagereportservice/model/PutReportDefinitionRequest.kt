/*
 * Creates a report from reportDefinition, optionally tagged; a null tags list is left out of the
 * JSON, while an empty list is sent as an empty array.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class PutReportDefinitionRequest private constructor(builder: Builder) {
    public val reportDefinition: ReportDefinition? = builder.reportDefinition
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var reportDefinition: ReportDefinition? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): PutReportDefinitionRequest = PutReportDefinitionRequest(this)
    }
}
