/*
 * Binds ScrollingActivity's views from a source view. The constructor finds each required view by
 * id, casts it, stores it in the activity's fields and sends fab clicks through a debouncing
 * listener to onFabClick. unbind undoes all of it and may run only once.
 */
package com.BeldaVex.CleanMyAndroid;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScrollingActivity_ViewBinding implements Unbinder
{
	/**
	 * Kept so that unbind can clear the activity's fields. It is set to null after the first
	 * unbind, which marks the bindings as cleared.
	 */
	private ScrollingActivity target;

	/**
	 * The fab is held apart from target.mFab so that its click listener can still be removed after
	 * that field has been nulled.
	 */
	private View fabView;

	public ScrollingActivity_ViewBinding(final ScrollingActivity target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
		target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
		fabView = view;
		// Butterknife's debouncing listener ignores a second click that arrives before the first
		// one has been handled.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onFabClick();
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
	}

	@Override
	public void unbind()
	{
		ScrollingActivity target = this.target;
		// A second unbind call throws here, because the first call nulled target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFab = null;
		target.recyclerView = null;
		target.container = null;
		target.toolbar = null;
		target.appBar = null;

		// Dropping the listener frees the anonymous class, which holds a reference to the
		// activity.
		fabView.setOnClickListener(null);
		fabView = null;
	}
}
