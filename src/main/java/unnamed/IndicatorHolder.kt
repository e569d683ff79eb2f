/*
 * Holds a replaceable indicator renderer built from the given color theme.
 */
package unnamed

@Suppress("unused")
class IndicatorHolder(indicatorOptions: ColorTheme) {

    var indicator: IndicatorRenderer = IndicatorRenderer(indicatorOptions)

}
