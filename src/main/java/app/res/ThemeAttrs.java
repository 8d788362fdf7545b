/*
 * Two public constant integer arrays: COLOR_ATTRS holds two values and STYLE_ATTRS holds seven.
 */
package app.res;

public final class ThemeAttrs {
    public static final int[] COLOR_ATTRS = {2130903794, 2130904245};
    public static final int[] STYLE_ATTRS = {16842931, 2130903807, 2130903808, 2130903809, 2130903858, 2130903871, 2130903872};
}
