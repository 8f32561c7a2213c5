/*
 * Settings of one cost and usage report, shared by the put, modify and describe operations. Every
 * field is a nullable string or string list. The document serializer writes only the non-null
 * fields, and the deserializer fills only the fields present in the JSON.
 */
package aws.sdk.kotlin.services.costandusagereportservice.model

public class ReportDefinition private constructor(builder: Builder) {
    public val reportName: String? = builder.reportName
    public val timeUnit: String? = builder.timeUnit
    public val format: String? = builder.format
    public val compression: String? = builder.compression
    public val additionalSchemaElements: List<String>? = builder.additionalSchemaElements
    public val s3Bucket: String? = builder.s3Bucket
    public val s3Prefix: String? = builder.s3Prefix
    public val s3Region: String? = builder.s3Region

    public companion object {
        /**
         * Builder-lambda entry point: ReportDefinition { reportName = "a"; timeUnit = "DAILY" }
         * yields an instance whose other six fields stay null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): ReportDefinition = Builder().apply(block).build()
    }

    public class Builder {
        public var reportName: String? = null
        public var timeUnit: String? = null
        public var format: String? = null
        public var compression: String? = null
        public var additionalSchemaElements: List<String>? = null
        public var s3Bucket: String? = null
        public var s3Prefix: String? = null
        public var s3Region: String? = null

        @PublishedApi
        internal fun build(): ReportDefinition = ReportDefinition(this)
    }
}
