/*
 * Identifies a template source by an integer kind.
 */
package templates

class TemplateSource(val kind: Int)
