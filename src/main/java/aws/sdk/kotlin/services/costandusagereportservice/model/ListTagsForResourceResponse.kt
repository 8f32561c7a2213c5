/*
 * Tags of one report; null when the response has no body or no Tags field, and null array entries
 * are dropped.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)
    }
}
