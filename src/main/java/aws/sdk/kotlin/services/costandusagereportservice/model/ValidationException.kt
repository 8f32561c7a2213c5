/*
 * Thrown for rejected input, such as an empty report name in the tests; the builder's
 * correctErrors returns it unchanged.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ValidationException private constructor(builder: Builder) : CostAndUsageReportException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder = this
    }
}
