/*
 * Empty result for PutReportDefinition; the client builds it without reading the response body.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class PutReportDefinitionResponse private constructor() {
    public class Builder {
        @PublishedApi
        internal fun build(): PutReportDefinitionResponse = PutReportDefinitionResponse()
    }
}
