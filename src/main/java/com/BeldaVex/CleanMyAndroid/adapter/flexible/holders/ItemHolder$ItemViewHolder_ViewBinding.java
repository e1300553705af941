/*
 * Looks up the R.id.title and R.id.subtitle TextViews under the root view and assigns them to an
 * ItemViewHolder; Utils.findRequiredViewAsType throws if either is missing. unbind clears both
 * fields and may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class ItemHolder$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemHolder.ItemViewHolder target;

  public ItemHolder$ItemViewHolder_ViewBinding(ItemHolder.ItemViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemHolder.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
