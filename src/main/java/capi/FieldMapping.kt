package capi

/** Where a field goes: its [section] and its conversions-API [target] name. */
class FieldMapping<S>(@JvmField val section: S, @JvmField val target: CapiField)
