package capi

/** Where conversions-API events go: `<cloudBridgeUrl>/capi/<datasetId>/events`, sent with [accessKey]. */
class CapiCredentials(@JvmField val datasetId: String, @JvmField val cloudBridgeUrl: String, @JvmField val accessKey: String)
