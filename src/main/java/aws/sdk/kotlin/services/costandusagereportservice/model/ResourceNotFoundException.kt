/*
 * Thrown when a named report does not exist; the tests expect the service's text, such as "Report
 * x does not exist", as its message.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ResourceNotFoundException private constructor(builder: Builder) : CostAndUsageReportException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
