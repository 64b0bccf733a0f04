/*
 * Orders values descending by calling b.compareTo(a), and reversed() returns NaturalOrder, so
 * reversing twice gives back the original object.
 */
package math.ordering

public object ReverseOrder : Comparator<Comparable<Any>> {
    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    public override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
