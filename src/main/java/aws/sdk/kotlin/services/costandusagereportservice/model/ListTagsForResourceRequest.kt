/*
 * Names the report whose tags to list; the body holds only ReportName, written by the shared
 * report-name helper.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ListTagsForResourceRequest private constructor(builder: Builder) {
    public val reportName: String? = builder.reportName

    public class Builder {
        public var reportName: String? = null

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)
    }
}
