package com.zenvezo.discovermobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import com.zenvezo.discovermobile.R;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class CustomDrawer extends DrawerLayout {

    public NavigationView drawerContent;

    public CustomDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Looked up on the first touch and cached. If the view is not found, the lookup repeats on
        // later touches.
        if (drawerContent == null)
            drawerContent = findViewById(R.id.nav_view);

        // While the content is hidden the drawer never intercepts, so touches go to its children.
        if (drawerContent != null && drawerContent.getVisibility() == GONE)
            return false;

        // Don't intercept touches to the right of the open drawer
        boolean isOverContent = isDrawerOpen(Gravity.START)
                && event.getRawX() > drawerContent.getWidth();
        if (isOverContent)
            return false;

        // Don't intercept touches on the toolbar beyond its leading square
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        int toolbarHeight = toolbar.getHeight();
        int[] toolbarLocation = new int[2];
        toolbar.getLocationOnScreen(toolbarLocation);
        // The vertical position is taken relative to the toolbar's top edge on screen and measured
        // against the toolbar height, which also serves as the square's width. With a height of
        // 56 px, a touch at (30, 20) is handled normally and one at (200, 20) passes through.
        boolean isOverToolbar = event.getRawY() - toolbarLocation[1] < toolbarHeight
                && event.getRawX() > toolbarHeight;

        if(isOverToolbar)
            return false;
        else {
            try {
                return super.onInterceptTouchEvent(event);
            } catch(NullPointerException exception) {
                // A NullPointerException from the superclass counts as intercepting the touch.
                return true;
            }
        }
    }
}
