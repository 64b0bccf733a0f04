package overload

/** Only picks a constructor overload; never read. */
class ListMarker
