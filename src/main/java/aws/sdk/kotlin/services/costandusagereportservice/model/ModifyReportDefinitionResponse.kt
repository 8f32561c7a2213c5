/*
 * Empty success result for ModifyReportDefinition; there are no fields to read.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ModifyReportDefinitionResponse private constructor() {
    public class Builder {
        @PublishedApi
        internal fun build(): ModifyReportDefinitionResponse = ModifyReportDefinitionResponse()
    }
}
