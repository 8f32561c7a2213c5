/*
 * Converts a ReportDefinition to and from a JSON object embedded in larger request and response
 * bodies. Both directions share the file-level descriptors, so each field's JSON name and index
 * stay in step between writing and reading. The writer emits only non-null fields. The reader
 * fills only the fields it finds and skips the rest.
 */
package aws.sdk.kotlin.services.costandusagereportservice.serde

import aws.sdk.kotlin.services.costandusagereportservice.model.ReportDefinition
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * These are private to this file, so the Tag file's same-named OBJ_DESCRIPTOR does not clash with
 * this one.
 */
private val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReportName"))
private val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeUnit"))
private val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
private val COMPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Compression"))
private val ADDITIONALSCHEMAELEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AdditionalSchemaElements"))
private val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Bucket"))
private val S3PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Prefix"))
private val S3REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Region"))
/**
 * The reader matches findNextFieldIndex against each descriptor's index, so a field must be
 * registered here to be read rather than skipped.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(REPORTNAME_DESCRIPTOR)
    field(TIMEUNIT_DESCRIPTOR)
    field(FORMAT_DESCRIPTOR)
    field(COMPRESSION_DESCRIPTOR)
    field(ADDITIONALSCHEMAELEMENTS_DESCRIPTOR)
    field(S3BUCKET_DESCRIPTOR)
    field(S3PREFIX_DESCRIPTOR)
    field(S3REGION_DESCRIPTOR)
}

/**
 * Writes into the caller's serializer, so the object lands in place, for example as the
 * ReportDefinition member of a put body.
 */
internal fun serializeReportDefinitionDocument(serializer: Serializer, input: ReportDefinition) {
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.reportName?.let { field(REPORTNAME_DESCRIPTOR, it) }
        input.timeUnit?.let { field(TIMEUNIT_DESCRIPTOR, it) }
        input.format?.let { field(FORMAT_DESCRIPTOR, it) }
        input.compression?.let { field(COMPRESSION_DESCRIPTOR, it) }
        input.additionalSchemaElements?.let { list ->
            listField(ADDITIONALSCHEMAELEMENTS_DESCRIPTOR) {
                // Schema elements are plain strings, such as ["RESOURCES"] in the tests.
                for (el in list) serializeString(el)
            }
        }
        input.s3Bucket?.let { field(S3BUCKET_DESCRIPTOR, it) }
        input.s3Prefix?.let { field(S3PREFIX_DESCRIPTOR, it) }
        input.s3Region?.let { field(S3REGION_DESCRIPTOR, it) }
    }
}

/**
 * Reads one object from the given deserializer's current position. Callers use it both for a
 * single nested definition and for each element of an array.
 */
internal fun deserializeReportDefinitionDocument(deserializer: Deserializer): ReportDefinition {
    val builder = ReportDefinition.Builder()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                REPORTNAME_DESCRIPTOR.index -> builder.reportName = deserializeString()
                TIMEUNIT_DESCRIPTOR.index -> builder.timeUnit = deserializeString()
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                COMPRESSION_DESCRIPTOR.index -> builder.compression = deserializeString()
                // Null entries are dropped, so ["RESOURCES", null] reads as ["RESOURCES"].
                ADDITIONALSCHEMAELEMENTS_DESCRIPTOR.index -> builder.additionalSchemaElements =
                    deserializer.deserializeListOf(ADDITIONALSCHEMAELEMENTS_DESCRIPTOR) { deserializeString() }
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                S3PREFIX_DESCRIPTOR.index -> builder.s3Prefix = deserializeString()
                S3REGION_DESCRIPTOR.index -> builder.s3Region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
