package entries

/** A value stored under a key, handed to a consumer with its key. */
class EntryValue
