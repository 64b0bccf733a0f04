package options

// Where in the data a query's change lies.
class QueryOptions
