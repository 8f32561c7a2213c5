/*
 * Removes tags from the report named by reportName. tagKeys lists keys only, so removing k1 from
 * tags k1 and k2 leaves k2.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class UntagResourceRequest private constructor(builder: Builder) {
    public val reportName: String? = builder.reportName
    public val tagKeys: List<String>? = builder.tagKeys

    public class Builder {
        public var reportName: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)
    }
}
