package filters

// The source a filter may ask for children that its range does not hold.
interface KeyCallback
