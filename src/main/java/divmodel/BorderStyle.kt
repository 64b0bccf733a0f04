package divmodel

import expressions.Expression

/** A view's border: its corner radius and its shadow, default or given by [shadowParams]. */
class BorderStyle(
    val cornerRadius: Expression? = null,
    val hasShadow: Expression = Expression.Constant(false),
    val shadowParams: Any? = null,
)
