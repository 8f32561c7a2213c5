/*
 * Adds tags to the report named by reportName; tags is sent as a list of Key/Value objects, and
 * the tests also send an empty list.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class TagResourceRequest private constructor(builder: Builder) {
    public val reportName: String? = builder.reportName
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var reportName: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)
    }
}
