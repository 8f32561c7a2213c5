/*
 * Paging request: maxResults caps the page size and nextToken, taken from a previous response,
 * resumes the listing; either one, when null, is left out of the body.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class DescribeReportDefinitionsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeReportDefinitionsRequest = DescribeReportDefinitionsRequest(this)
    }
}
