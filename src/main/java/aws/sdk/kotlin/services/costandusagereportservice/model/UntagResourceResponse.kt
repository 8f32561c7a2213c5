/*
 * Empty result for UntagResource; correctErrors returns the builder unchanged because there are no
 * fields to fill.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class UntagResourceResponse private constructor() {
    public class Builder {
        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse()

        internal fun correctErrors(): Builder = this
    }
}
