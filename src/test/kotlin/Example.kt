/*
 * Drives the Cost and Usage Report client through one scripted sequence: put two report
 * definitions (one tagged), describe them, switch daily-costs to MONTHLY, tag and untag
 * hourly-usage, delete it, describe again, then send an empty report name to show a
 * ValidationException. With no argument it starts a local CostAndUsageReportStub and targets its
 * endpoint; with one, that URL is used and no stub exists, so stop is called only in the first
 * case.
 */
import aws.sdk.kotlin.services.costandusagereportservice.*
import aws.sdk.kotlin.services.costandusagereportservice.model.ReportDefinition
import aws.sdk.kotlin.services.costandusagereportservice.model.Tag
import aws.sdk.kotlin.services.costandusagereportservice.model.ValidationException
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.net.url.Url
import kotlinx.coroutines.runBlocking
import java.io.Closeable

/**
 * Sets all eight members the stub's validation requires to be non-empty; only the name and time
 * unit vary between calls.
 */
fun exampleDefinition(name: String, unit: String = "DAILY") = ReportDefinition {
    reportName = name
    timeUnit = unit
    format = "textORcsv"
    compression = "GZIP"
    additionalSchemaElements = listOf("RESOURCES")
    s3Bucket = "example-bucket"
    s3Prefix = "reports"
    s3Region = "us-east-1"
}

fun exampleClient(endpoint: String) = CostAndUsageReportClient {
    region = "us-east-1"
    credentialsProvider = object : CredentialsProvider {
        override suspend fun resolve(attributes: Attributes) = Credentials("EXAMPLEKEY", "example-secret")
    }
    endpointUrl = Url.parse(endpoint)
}

fun main(args: Array<String>): Unit = runBlocking {
    // stub is null exactly when an endpoint argument is given, so the !! on the next line runs
    // only when a stub was started.
    val stub = if (args.isEmpty()) CostAndUsageReportStub() else null
    val client = exampleClient(args.firstOrNull() ?: stub!!.endpoint)
    suspend fun describe() = println("Reports: " + client.describeReportDefinitions {}.reportDefinitions?.map { "${it.reportName} (${it.timeUnit})" })
    client.putReportDefinition { reportDefinition = exampleDefinition("daily-costs") }
    client.putReportDefinition {
        reportDefinition = exampleDefinition("hourly-usage", "HOURLY")
        tags = listOf(Tag { key = "team"; value = "finance" })
    }
    println("Put daily-costs and hourly-usage")
    describe()
    client.modifyReportDefinition { reportName = "daily-costs"; reportDefinition = exampleDefinition("daily-costs", "MONTHLY") }
    println("Modified daily-costs to MONTHLY")
    client.tagResource { reportName = "hourly-usage"; tags = listOf(Tag { key = "env"; value = "prod" }) }
    // hourly-usage started with team=finance and gained env=prod, so after removing the team key
    // the listing shows only env=prod.
    client.untagResource { reportName = "hourly-usage"; tagKeys = listOf("team") }
    println("Tagged hourly-usage env=prod, untagged team; tags: " + client.listTagsForResource { reportName = "hourly-usage" }.tags?.map { "${it.key}=${it.value}" })
    println("Delete: " + client.deleteReportDefinition { reportName = "hourly-usage" }.responseMessage)
    describe()
    try {
        // An empty report name fails validation, and catching the exception lets the run still
        // reach the cleanup below.
        client.putReportDefinition { reportDefinition = exampleDefinition("") }
    } catch (e: ValidationException) {
        println("ValidationException: ${e.message}")
    }
    (client.config.httpClient as Closeable).close()
    stub?.stop()
}
