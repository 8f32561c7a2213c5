/*
 * Carries the one input an auth scheme provider receives, the name of the operation being invoked,
 * and requires it to be non-null when built. Instances come from a builder through the companion
 * invoke, toBuilder or copy. build() is internal but marked @PublishedApi so that the public
 * inline invoke can call it from other modules. Equality and hashCode depend only on
 * operationName, so two parameter objects for the same operation compare equal.
 */
package aws.sdk.kotlin.services.costandusagereportservice.auth

/**
 * Parameters used to derive the services potential auth schemes during the identity resolution phase.
 */
public class CostAndUsageReportAuthSchemeParameters private constructor(builder: Builder) {
    /**
     * The name of the operation being invoked.
     */
    public val operationName: String = requireNotNull(builder.operationName) { "operationName is a required auth scheme parameter" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CostAndUsageReportAuthSchemeParameters = Builder().apply(block).build()
    }

    public fun toBuilder(): Builder = Builder().apply {
        operationName = this@CostAndUsageReportAuthSchemeParameters.operationName
    }

    public class Builder {
        /**
         * The name of the operation being invoked.
         */
        public var operationName: String? = null

        @PublishedApi
        internal fun build(): CostAndUsageReportAuthSchemeParameters = CostAndUsageReportAuthSchemeParameters(this)
    }

    override fun toString(): String = buildString {
        append("CostAndUsageReportAuthSchemeParameters(")
        append("""operationName=$operationName""").append(')')
    }

    override fun equals(other: Any?): Boolean = this === other || (other is CostAndUsageReportAuthSchemeParameters &&
        operationName == other.operationName)

    override fun hashCode(): Int = operationName.hashCode()

    /**
     * The builder starts from the current operationName, so calling copy() with the default empty
     * block gives an equal but distinct instance.
     */
    public fun copy(block: Builder.() -> Unit = {}): CostAndUsageReportAuthSchemeParameters {
        val builder = Builder()
        builder.operationName = this@CostAndUsageReportAuthSchemeParameters.operationName
        builder.apply(block)
        return builder.build()
    }
}
