/*
 * One page of report definitions. A non-null nextToken means more pages remain and is passed back
 * in the next request; null marks the last page.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class DescribeReportDefinitionsResponse private constructor(builder: Builder) {
    public val reportDefinitions: List<ReportDefinition>? = builder.reportDefinitions
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var reportDefinitions: List<ReportDefinition>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeReportDefinitionsResponse = DescribeReportDefinitionsResponse(this)
    }
}
