/*
 * Defines the client contract for the Cost and Usage Report service and the immutable
 * configuration a client is built from. A caller fills a mutable Config.Builder inside a lambda.
 * Config's initializers then check the required fields and supply defaults for the rest, and the
 * finished Config is passed to DefaultCostAndUsageReportClient. Each operation exists twice: as an
 * interface member taking a finished request, and as an extension that builds that request from a
 * builder lambda and delegates to the member. withConfig goes back through toBuilder to derive a
 * new client from an existing one.
 */
package aws.sdk.kotlin.services.costandusagereportservice

import aws.sdk.kotlin.services.costandusagereportservice.auth.CostAndUsageReportAuthSchemeParameters
import aws.sdk.kotlin.services.costandusagereportservice.model.DeleteReportDefinitionRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.DeleteReportDefinitionResponse
import aws.sdk.kotlin.services.costandusagereportservice.model.DescribeReportDefinitionsRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.DescribeReportDefinitionsResponse
import aws.sdk.kotlin.services.costandusagereportservice.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.ModifyReportDefinitionResponse
import aws.sdk.kotlin.services.costandusagereportservice.model.PutReportDefinitionRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.PutReportDefinitionResponse
import aws.sdk.kotlin.services.costandusagereportservice.model.TagResourceRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.TagResourceResponse
import aws.sdk.kotlin.services.costandusagereportservice.model.UntagResourceRequest
import aws.sdk.kotlin.services.costandusagereportservice.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeProvider
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.http.auth.sigV4
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.net.url.Url

/**
 * These are compile-time constants, so any module that reads them gets the value inlined when it
 * is compiled.
 */
public const val ServiceId: String = "Cost and Usage Report Service"

public const val SdkVersion: String = "1.6.29"

public const val ServiceApiVersion: String = "2017-01-06"

public interface CostAndUsageReportClient {
    public val config: Config

    public companion object {
        /**
         * The block runs against a fresh Builder, so anything it leaves unset stays null: build()
         * then either throws for a required field or falls back to a default.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): CostAndUsageReportClient =
            DefaultCostAndUsageReportClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor means a Config can only come from Builder.build(). Every property is
     * resolved once, here, and cannot change afterwards.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * requireNotNull throws IllegalArgumentException with this message when the builder value
         * is null. A missing region or credentialsProvider therefore fails when the client is
         * created, not on its first call.
         */
        public val region: String = requireNotNull(builder.region) { "region is a required configuration property" }
        public val credentialsProvider: CredentialsProvider = requireNotNull(builder.credentialsProvider) { "credentialsProvider is a required configuration property" }

        /**
         * No default is substituted, so a null endpointUrl stays null in the built Config.
         */
        public val endpointUrl: Url? = builder.endpointUrl
        /**
         * A new DefaultHttpEngine is created for each Config built without an engine.
         */
        public val httpClient: HttpClientEngine = builder.httpClient ?: DefaultHttpEngine()

        /**
         * The fallback provider ignores its params and returns one sigV4 option for every
         * operation.
         */
        public val authSchemeProvider: AuthSchemeProvider<CostAndUsageReportAuthSchemeParameters> =
            builder.authSchemeProvider ?: object : AuthSchemeProvider<CostAndUsageReportAuthSchemeParameters> {
                override suspend fun resolveAuthScheme(params: CostAndUsageReportAuthSchemeParameters): List<AuthOption> = listOf(sigV4())
            }

        /**
         * This copies the resolved values rather than the builder's original nulls, so defaults
         * become explicit. A Config rebuilt from here reuses the same engine and provider objects
         * instead of creating new ones.
         */
        public fun toBuilder(): Builder = Builder().apply {
            region = this@Config.region
            credentialsProvider = this@Config.credentialsProvider
            endpointUrl = this@Config.endpointUrl
            httpClient = this@Config.httpClient
            authSchemeProvider = this@Config.authSchemeProvider
        }

        /**
         * All fields start as null and no checks run here. Validation happens only in Config's
         * initializers when build() is called.
         */
        public class Builder {
            public var region: String? = null
            public var credentialsProvider: CredentialsProvider? = null
            public var endpointUrl: Url? = null
            public var httpClient: HttpClientEngine? = null
            public var authSchemeProvider: AuthSchemeProvider<CostAndUsageReportAuthSchemeParameters>? = null

            public fun build(): Config = Config(this)
        }
    }

    /**
     * Each member takes a fully built request and suspends, so it must be called from a coroutine.
     */
    public suspend fun deleteReportDefinition(input: DeleteReportDefinitionRequest): DeleteReportDefinitionResponse

    public suspend fun describeReportDefinitions(input: DescribeReportDefinitionsRequest): DescribeReportDefinitionsResponse

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse

    public suspend fun modifyReportDefinition(input: ModifyReportDefinitionRequest): ModifyReportDefinitionResponse

    public suspend fun putReportDefinition(input: PutReportDefinitionRequest): PutReportDefinitionResponse

    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse
}

/**
 * Returns a copy of this CostAndUsageReportClient instance with [CostAndUsageReportClient.Config] modified by the
 * given [block].
 * @return [CostAndUsageReportClient]
 */
public fun CostAndUsageReportClient.withConfig(block: CostAndUsageReportClient.Config.Builder.() -> Unit): CostAndUsageReportClient {
    // The builder starts from this client's config, so the block only has to set the fields that
    // should differ.
    // This always builds a DefaultCostAndUsageReportClient from the new config, whatever the
    // receiver's concrete type.
    return DefaultCostAndUsageReportClient(config.toBuilder().apply(block).build())
}

/**
 * crossinline forbids a non-local return from inside the block. For example,
 * deleteReportDefinition { ... } runs the block on a new builder, builds the request and hands it
 * to the member overload with the same name, which is chosen by its request-typed parameter.
 */
public suspend inline fun CostAndUsageReportClient.deleteReportDefinition(crossinline block: DeleteReportDefinitionRequest. Builder.() -> Unit): DeleteReportDefinitionResponse  {
  val input = DeleteReportDefinitionRequest .Builder().apply(block).build()
  return deleteReportDefinition(input)
}


/**
 * Lists the AWS Cost and Usage reports available to this account.
 */
public suspend inline fun CostAndUsageReportClient.describeReportDefinitions(crossinline block: DescribeReportDefinitionsRequest. Builder.() -> Unit): DescribeReportDefinitionsResponse  {
  val input = DescribeReportDefinitionsRequest .Builder().apply(block).build()
  return describeReportDefinitions(input)
}


/**
 * Lists the tags associated with the specified report definition.
 */
public suspend inline fun CostAndUsageReportClient.listTagsForResource(crossinline block: ListTagsForResourceRequest. Builder.() -> Unit): ListTagsForResourceResponse  {
  val input = ListTagsForResourceRequest .Builder().apply(block).build()
  return listTagsForResource(input)
}


/**
 * Allows you to programatically update your report preferences.
 */
public suspend inline fun CostAndUsageReportClient.modifyReportDefinition(crossinline block: ModifyReportDefinitionRequest. Builder.() -> Unit): ModifyReportDefinitionResponse  {
  val input = ModifyReportDefinitionRequest .Builder().apply(block).build()
  return modifyReportDefinition(input)
}


/**
 * Creates a new report using the description that you provide.
 */
public suspend inline fun CostAndUsageReportClient.putReportDefinition(crossinline block: PutReportDefinitionRequest. Builder.() -> Unit): PutReportDefinitionResponse  {
  val input = PutReportDefinitionRequest .Builder().apply(block).build()
  return putReportDefinition(input)
}


/**
 * Associates a set of tags with a report definition.
 */
public suspend inline fun CostAndUsageReportClient.tagResource(crossinline block: TagResourceRequest. Builder.() -> Unit): TagResourceResponse  {
  val input = TagResourceRequest .Builder().apply(block).build()
  return tagResource(input)
}


/**
 * Disassociates a set of tags from a report definition.
 */
public suspend inline fun CostAndUsageReportClient.untagResource(crossinline block: UntagResourceRequest. Builder.() -> Unit): UntagResourceResponse  {
  // The lambda only sets builder fields. The call to the service happens once, in the member
  // untagResource, after build() has returned.
  val input = UntagResourceRequest .Builder().apply(block).build()
  return untagResource(input)
}
