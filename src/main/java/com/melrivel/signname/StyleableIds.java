/*
 * Three constant id arrays of four, two and four entries. final fixes only the array references,
 * so readers must not write into the shared elements.
 */
package com.melrivel.signname;

// Attribute id arrays used for styleable lookups.
public final class StyleableIds {
    public static final int[] attrIdsFirst = {
            16842976, 16843049,
            16843685, 2130903289,
    };
    public static final int[] attrIdsSecond = {
            2130903541,
            2130903596,
    };
    public static final int[] attrIdsThird = {
            2130903531, 2130903535,
            2130903549, 2130903550,
    };
}
