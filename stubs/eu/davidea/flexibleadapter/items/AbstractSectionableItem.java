/*
 * Stand-in for FlexibleAdapter 5.0.x (eu.davidea:flexible-adapter; only AndroidX builds are served): base of the items that belong to the section of a header.
 */
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractSectionableItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH>
        implements ISectionable<VH, IHeader> {

    protected IHeader header;

    public AbstractSectionableItem() {
    }

    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }
}
