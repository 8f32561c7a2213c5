/*
 * Implements the client by sending every operation through one private roundTrip helper. Each
 * public method passes the operation's wire name, its request and a serializer/deserializer pair
 * from the serde package. roundTrip then builds an SdkHttpOperation, attaches SigV4 auth chosen
 * through config.authSchemeProvider, pins the endpoint, installs the AWS JSON 1.1 protocol and
 * sends the request. The HTTP client, the SigV4 scheme and the endpoint are created once from
 * config when the client is constructed, and every later call reuses them.
 */
package aws.sdk.kotlin.services.costandusagereportservice

import aws.sdk.kotlin.services.costandusagereportservice.auth.CostAndUsageReportAuthSchemeParameters
import aws.sdk.kotlin.services.costandusagereportservice.model.*
import aws.sdk.kotlin.services.costandusagereportservice.serde.*
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.json.AwsJsonProtocol
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.AuthSchemeResolver
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.context
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.identity.asIdentityProviderConfig
import aws.smithy.kotlin.runtime.net.url.Url

/**
 * Each operation method is a one-line delegation to roundTrip, so the only per-operation data is
 * the name string and the serde pair.
 */
internal class DefaultCostAndUsageReportClient(override val config: CostAndUsageReportClient.Config) : CostAndUsageReportClient {
    /**
     * One wrapper around config.httpClient, shared by every operation on this client.
     */
    private val client = SdkHttpClient(config.httpClient)
    /**
     * The single SigV4 scheme, with signing name "cur", and the only scheme roundTrip offers to
     * auth resolution.
     */
    private val sigV4AuthScheme = SigV4AuthScheme(DefaultAwsSigner, "cur")
    /**
     * Fixed at construction: config.endpointUrl wins when set; otherwise config.region is
     * substituted into the host template shown. A region change therefore needs a new client.
     */
    private val endpoint = Endpoint(config.endpointUrl ?: Url.parse("https://cur.${config.region}.amazonaws.com"))

    /**
     * Most operations pair AwsJsonOperationSerializer and AwsJsonOperationDeserializer with
     * per-operation body functions. The name string is also what the auth scheme provider
     * receives.
     */
    override suspend fun deleteReportDefinition(input: DeleteReportDefinitionRequest): DeleteReportDefinitionResponse =
        roundTrip("DeleteReportDefinition", input, AwsJsonOperationSerializer(::serializeDeleteReportDefinitionOperationBody), AwsJsonOperationDeserializer(::deserializeDeleteReportDefinitionOperationBody))

    override suspend fun describeReportDefinitions(input: DescribeReportDefinitionsRequest): DescribeReportDefinitionsResponse =
        roundTrip("DescribeReportDefinitions", input, AwsJsonOperationSerializer(::serializeDescribeReportDefinitionsOperationBody), AwsJsonOperationDeserializer(::deserializeDescribeReportDefinitionsOperationBody))

    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        roundTrip("ListTagsForResource", input, AwsJsonOperationSerializer(::serializeListTagsForResourceOperationBody), AwsJsonOperationDeserializer(::deserializeListTagsForResourceOperationBody))

    /**
     * Modify uses dedicated serializer and deserializer classes instead of the generic wrappers.
     */
    override suspend fun modifyReportDefinition(input: ModifyReportDefinitionRequest): ModifyReportDefinitionResponse =
        roundTrip("ModifyReportDefinition", input, ModifyReportDefinitionOperationSerializer(), ModifyReportDefinitionOperationDeserializer())

    /**
     * The deserializer lambda ignores the payload and returns an empty response. A non-success
     * status is still turned into a thrown error first.
     */
    override suspend fun putReportDefinition(input: PutReportDefinitionRequest): PutReportDefinitionResponse =
        roundTrip("PutReportDefinition", input, AwsJsonOperationSerializer(::serializePutReportDefinitionOperationBody), AwsJsonOperationDeserializer { PutReportDefinitionResponse.Builder().build() })

    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        roundTrip("TagResource", input, TagResourceOperationSerializer(), AwsJsonOperationDeserializer { TagResourceResponse.Builder().build() })

    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        roundTrip("UntagResource", input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())

    /**
     * Builds a fresh operation on every call, so nothing here carries over between calls except
     * the client fields above.
     */
    private suspend inline fun <reified I, reified O> roundTrip(name: String, input: I, serializer: HttpSerializer<I>, deserializer: HttpDeserializer<O>): O {
        val op = SdkHttpOperation.build<I, O> {
            serializeWith = serializer
            deserializeWith = deserializer
            operationName = name
            serviceName = ServiceId
            // Signs with config.region, the same value used for the default endpoint.
            context { set(AwsSigningAttributes.SigningRegion, config.region) }
        }
        // Auth is resolved per call by asking the provider with this operation's name. Only the
        // SigV4 scheme, keyed by its schemeId, is available to match.
        op.execution.auth = OperationAuthConfig(
            AuthSchemeResolver { config.authSchemeProvider.resolveAuthScheme(CostAndUsageReportAuthSchemeParameters { operationName = name }) },
            mapOf(sigV4AuthScheme.schemeId to sigV4AuthScheme),
            config.credentialsProvider.asIdentityProviderConfig(),
        )
        // Ignores the request and always returns the endpoint built at construction.
        op.execution.endpointResolver = EndpointResolver { endpoint }
        // The version "1.1" matches the application/x-amz-json-1.1 Content-Type that the
        // serializer sets.
        op.install(AwsJsonProtocol("AWSOrigamiServiceGatewayService", "1.1"))
        // Returns the deserialized output, or propagates whatever the deserializer throws.
        return op.roundTrip(client, input)
    }
}
