// A stand-in of the Cost and Usage Report service, not the service: it keeps report definitions and their tags in memory.
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class CostAndUsageReportStub(port: Int = 0) {
    private class Fault(val code: String, message: String) : Exception(message)

    private val mapper = ObjectMapper()
    private val reports = linkedMapOf<String, Map<*, *>>()
    private val tags = mutableMapOf<String, MutableMap<Any?, Any?>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val endpoint: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        // Every path and method is served, and the request's signature and credentials are never
        // checked, unlike the real service, which rejects requests without valid AWS credentials.
        server.createContext("/") { exchange ->
            val operation = exchange.requestHeaders.getFirst("X-Amz-Target").substringAfter("AWSOrigamiServiceGatewayService.")
            val (status, body) = try {
                200 to handle(operation, mapper.readValue(exchange.requestBody, Map::class.java))
            } catch (fault: Fault) {
                400 to mapOf("__type" to fault.code, "Message" to fault.message)
            }
            val bytes = mapper.writeValueAsBytes(body)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /**
     * Only checks that these members are non-empty; the real service also validates values such as
     * the S3 bucket and its permissions.
     */
    private fun validated(definition: Any?): Map<*, *> {
        val members = definition as? Map<*, *> ?: emptyMap<Any, Any>()
        for (name in listOf("ReportName", "TimeUnit", "Format", "Compression", "AdditionalSchemaElements", "S3Bucket", "S3Prefix", "S3Region")) {
            if (members[name].let { it == null || it == "" || it == emptyList<Any>() }) throw Fault("ValidationException", "$name must not be empty")
        }
        return members
    }

    private fun tagMap(list: Any?) = (list as List<*>? ?: emptyList<Any>()).associate { (it as Map<*, *>)["Key"] to it["Value"] }

    @Synchronized
    private fun handle(operation: String, request: Map<*, *>): Map<String, Any?> {
        val name = request["ReportName"] as String?
        val known by lazy { name?.takeIf { it in reports } ?: throw Fault("ResourceNotFoundException", "Report $name does not exist") }
        when (operation) {
            "PutReportDefinition" -> {
                val definition = validated(request["ReportDefinition"])
                val reportName = definition["ReportName"] as String
                if (reportName in reports) throw Fault("DuplicateReportNameException", "Report $reportName already exists")
                reports[reportName] = definition
                tags[reportName] = tagMap(request["Tags"]).toMutableMap()
            }
            "ModifyReportDefinition" -> reports[known] = validated(request["ReportDefinition"])
            "DeleteReportDefinition" -> {
                reports.remove(known)
                tags.remove(known)
                return mapOf("ResponseMessage" to "Report $known deleted")
            }
            "DescribeReportDefinitions" -> {
                val start = (request["NextToken"] as String?)?.toInt() ?: 0
                val end = start + (request["MaxResults"] as Int? ?: 5)
                val page = mutableMapOf<String, Any?>("ReportDefinitions" to reports.values.drop(start).take(end - start))
                if (end < reports.size) page["NextToken"] = end.toString()
                return page
            }
            "ListTagsForResource" -> return mapOf("Tags" to tags.getValue(known).map { (key, value) -> mapOf("Key" to key, "Value" to value) })
            "TagResource" -> tags.getValue(known).putAll(tagMap(request["Tags"]))
            "UntagResource" -> tags.getValue(known).keys.removeAll(request["TagKeys"] as List<*>)
            else -> throw Fault("UnknownOperationException", "Unknown operation $operation")
        }
        return emptyMap()
    }
}
