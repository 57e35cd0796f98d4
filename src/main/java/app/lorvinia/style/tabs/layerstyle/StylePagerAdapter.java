/*
 * Supplies the pages and tab titles of a style tab pager from a list of style fragments that
 * subclasses fill. Page count, titles and items all read the same list, so a position names the
 * same fragment in each of them. Subclasses also report which position is the background tab.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.lorvinia.style.tabs.BaseStyleFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public abstract class StylePagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<BaseStyleFragment> fragments;
    public final Context context;

    public StylePagerAdapter(Context context, FragmentManager fm) {
        // Behavior flag 1 is the FragmentPagerAdapter mode in which only the current page's
        // fragment is resumed.
        super(fm, 1);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        this.context = context;
        fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BaseStyleFragment fragment = fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "styleFragmentList[position]");
        // The title text is looked up as a string resource, using the id that the fragment's
        // getLayoutId returns.
        return context.getString(fragment.getLayoutId());
    }

    @Override
    public Fragment getItem(int position) {
        BaseStyleFragment fragment = fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "styleFragmentList[position]");
        return fragment;
    }

    public abstract int getBackgroundTabPosition();
}
