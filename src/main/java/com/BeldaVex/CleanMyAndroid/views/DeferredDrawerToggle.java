/*
 * Drawer toggle that can hold one Runnable and run it once the drawer settles. setPendingAction
 * stores the action and replaces any earlier one. onDrawerStateChanged runs and clears it the
 * first time the drawer reports STATE_IDLE after that. The opened and closed overrides only call
 * the parent.
 */
package com.BeldaVex.CleanMyAndroid.views;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class DeferredDrawerToggle extends ActionBarDrawerToggle {

    private Runnable pendingAction;

    public DeferredDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                                Toolbar toolbar, int openResource, int closeResource) {
        super(activity, drawerLayout, toolbar, openResource, closeResource);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);

        if(pendingAction != null && newState == DrawerLayout.STATE_IDLE) {
            pendingAction.run();
            // Cleared after running so that a later idle state does not run the same action a
            // second time.
            pendingAction = null;
        }
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }
}
