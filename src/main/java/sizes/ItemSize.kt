package sizes

// The size of an indicator's item.
interface ItemSize
