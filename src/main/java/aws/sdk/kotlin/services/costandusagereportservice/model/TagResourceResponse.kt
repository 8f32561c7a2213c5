/*
 * Empty result for TagResource, built without reading the response body.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class TagResourceResponse private constructor() {
    public class Builder {
        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse()
    }
}
