/*
 * End-to-end tests that drive the client against a local stub service, plus one test that feeds
 * raw error bodies directly to two operation deserializers. The client tests cover put, paged
 * describe, modify, delete and tagging. They also check that service error messages survive as
 * typed exceptions, and that withConfig swaps the auth scheme provider while every operation asks
 * it once by name. The stub is stopped after each test.
 */
import aws.sdk.kotlin.services.costandusagereportservice.*
import aws.sdk.kotlin.services.costandusagereportservice.auth.CostAndUsageReportAuthSchemeParameters
import aws.sdk.kotlin.services.costandusagereportservice.model.*
import aws.sdk.kotlin.services.costandusagereportservice.serde.*
import aws.smithy.kotlin.runtime.auth.AuthSchemeProvider
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.auth.sigV4
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.*

class CostAndUsageReportClientTest {
    private val stub = CostAndUsageReportStub()
    // Built from the stub's endpoint, so calls reach the stub instead of a regional host.
    private val client = exampleClient(stub.endpoint)

    @AfterTest
    fun stop() = stub.stop()

    // Uses exampleDefinition(name) as the whole definition, with no tags.
    private suspend fun put(name: String) = client.putReportDefinition { reportDefinition = exampleDefinition(name) }

    // Both parameters default to null, which the serializer omits, so describe() sends an empty
    // object.
    private suspend fun describe(max: Int? = null, token: String? = null) = client.describeReportDefinitions { maxResults = max; nextToken = token }

    @Test
    fun putThenDescribePagesWithMaxResultsAndNextToken() = runBlocking {
        for (name in listOf("a", "b", "c")) put(name)
        // Three definitions with page size 2: the first page must hold a and b plus a token, and
        // the second must hold c and no token, since single() requires exactly one.
        val first = describe(2)
        val second = describe(2, first.nextToken)
        assertEquals(listOf("a", "b", "c"), (first.reportDefinitions!! + second.reportDefinitions!!).map { it.reportName })
        assertNull(second.nextToken)
        // Checks every other field of the definition on the second page, including the nested
        // schema-element list, after the round trip.
        assertEquals(listOf("DAILY", "textORcsv", "GZIP", listOf("RESOURCES"), "example-bucket", "reports", "us-east-1"),
            with(second.reportDefinitions!!.single()) { listOf(timeUnit, format, compression, additionalSchemaElements, s3Bucket, s3Prefix, s3Region) })
    }

    @Test
    fun modifyChangesWhatDescribeReturns() = runBlocking {
        put("a")
        // The new definition differs only in timeUnit, so describe must now report MONTHLY for the
        // single report.
        client.modifyReportDefinition { reportName = "a"; reportDefinition = exampleDefinition("a", "MONTHLY") }
        assertEquals("MONTHLY", describe().reportDefinitions!!.single().timeUnit)
    }

    @Test
    fun deleteReturnsTheMessageAndTheDefinitionIsGone() = runBlocking {
        put("a")
        // ResponseMessage comes back as the service sent it. Afterwards describe returns an empty
        // list, not null.
        assertEquals("Report a deleted", client.deleteReportDefinition { reportName = "a" }.responseMessage)
        assertEquals(emptyList(), describe().reportDefinitions)
    }

    @Test
    fun tagUntagAndListTags() = runBlocking {
        put("a")
        // Adding k1 and k2 and then removing k1 must leave exactly k2 with value v2.
        client.tagResource { reportName = "a"; tags = listOf(Tag { key = "k1"; value = "v1" }, Tag { key = "k2"; value = "v2" }) }
        client.untagResource { reportName = "a"; tagKeys = listOf("k1") }
        assertEquals(listOf("k2" to "v2"), client.listTagsForResource { reportName = "a" }.tags!!.map { it.key to it.value })
    }

    @Test
    fun withConfigChangesTheAuthSchemeProviderThatEachOperationAsksByName() = runBlocking {
        val names = mutableListOf<String>()
        // withConfig returns a second client in which only the provider differs; the endpoint URL
        // stays the same.
        val recording = client.withConfig {
            authSchemeProvider = object : AuthSchemeProvider<CostAndUsageReportAuthSchemeParameters> {
                // Always offers sigV4 and records the operationName the client passed in.
                override suspend fun resolveAuthScheme(params: CostAndUsageReportAuthSchemeParameters) = listOf(sigV4()).also { names += params.operationName }
            }
        }
        assertNotSame(client.config.authSchemeProvider, recording.config.authSchemeProvider)
        assertEquals(client.config.endpointUrl, recording.config.endpointUrl)
        recording.putReportDefinition { reportDefinition = exampleDefinition("a") }
        recording.modifyReportDefinition { reportName = "a"; reportDefinition = exampleDefinition("a") }
        recording.describeReportDefinitions {}
        recording.tagResource { reportName = "a"; tags = emptyList() }
        recording.untagResource { reportName = "a"; tagKeys = emptyList() }
        recording.listTagsForResource { reportName = "a" }
        recording.deleteReportDefinition { reportName = "a" }
        // The recorded names must match the call order exactly, so each operation resolves auth
        // once, under its wire name.
        assertEquals(listOf("PutReportDefinition", "ModifyReportDefinition", "DescribeReportDefinitions", "TagResource",
            "UntagResource", "ListTagsForResource", "DeleteReportDefinition"), names)
    }

    @Test
    fun serviceErrorsKeepTheServiceMessage() = runBlocking {
        // The message from the service's error body must survive on the typed exception.
        assertEquals("Report x does not exist", assertFailsWith<ResourceNotFoundException> { client.listTagsForResource { reportName = "x" } }.message)
        assertEquals("ReportName must not be empty", assertFailsWith<ValidationException> { put("") }.message)
    }

    @Test
    fun errorBodiesMapToTheirExceptions() {
        // The deserializers read the body from the payload argument. This response supplies only
        // the 500 status; its own body is empty.
        val call = HttpCall(HttpRequestBuilder().build(), HttpResponse(HttpStatusCode.InternalServerError, Headers.Empty, HttpBody.Empty), Instant.now(), Instant.now())
        // An unknown __type falls back to the base exception with the body's message. A non-JSON
        // body gives the base exception with a fixed parse-failure message.
        for ((body, expected) in mapOf(
            """{"__type":"InternalErrorException","Message":"boom"}""" to (InternalErrorException::class to "boom"),
            """{"__type":"OtherException","Message":"other"}""" to (CostAndUsageReportException::class to "other"),
            "<html>" to (CostAndUsageReportException::class to "Failed to parse response as 'awsJson1_1' error"),
        )) {
            // Both dedicated deserializers must map each body to the same exception class and
            // message.
            for (deserializer in listOf(UntagResourceOperationDeserializer(), ModifyReportDefinitionOperationDeserializer())) {
                val e = assertFailsWith<CostAndUsageReportException> { deserializer.deserialize(ExecutionContext(), call, body.encodeToByteArray()) }
                assertEquals(expected, e::class to e.message)
            }
        }
    }
}
