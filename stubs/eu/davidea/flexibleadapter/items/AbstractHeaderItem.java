/*
 * Stand-in for FlexibleAdapter 5.0.x (eu.davidea:flexible-adapter; only AndroidX builds are served): base of the section headers.
 */
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractHeaderItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH>
        implements IHeader<VH> {
}
