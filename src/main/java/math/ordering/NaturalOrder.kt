/*
 * Orders Comparable values ascending by their own compareTo, and reversed() returns the shared
 * ReverseOrder object.
 */
package math.ordering

public object NaturalOrder : Comparator<Comparable<Any>> {
    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    public override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
