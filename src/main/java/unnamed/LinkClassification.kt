/*
 * Label for a link: toString gives "Applink" or "Unclassified" and appends the source in
 * parentheses when present, e.g. "Applink(x)".
 */
package unnamed

class LinkClassification(val source: String?, val isApplink: Boolean) {
    override fun toString(): String {
        var link = if (isApplink) "Applink" else "Unclassified"
        if (source != null) {
            link += "($source)"
        }
        return link
    }
}
