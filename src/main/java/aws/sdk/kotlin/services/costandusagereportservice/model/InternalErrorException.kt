/*
 * Service error whose only data is the message, which the builder hands to the
 * CostAndUsageReportException base constructor.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class InternalErrorException private constructor(builder: Builder) : CostAndUsageReportException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InternalErrorException = InternalErrorException(this)
    }
}
