package aws.sdk.kotlin.services.costandusagereportservice.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service related exceptions thrown by the CostAndUsageReport client
 */
public open class CostAndUsageReportException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
