/*
 * Gives nullable match results via next() and exposes an IntRange.
 */
package unnamed

import kotlin.text.MatcherMatchResult

public interface MatchResultSource {

     fun next(): MatcherMatchResult?


    val range: IntRange
}
