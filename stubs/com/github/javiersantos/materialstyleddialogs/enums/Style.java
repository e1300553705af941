/*
 * Stand-in for javiersantos' MaterialStyledDialogs library (not served): where the dialog's header puts the icon or
 * the title.
 */
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    /** Header shows the icon; the title stands in the body. */
    HEADER_WITH_ICON,
    /** Header shows the title. */
    HEADER_WITH_TITLE
}
