package app.lorvinia.style.tabs.layerstyle;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.lorvinia.style.tabs.BaseStyleFragment;
import o1.m.a.d0;
import o1.m.a.m0;
import w1.l.c.i;

/**
 * Pager whose pages are the fragments in the list, which subclasses fill. The page count is the
 * list size, so an empty list gives no pages.
 */
public abstract class StylePagerAdapter extends m0 {

    public final ArrayList<BaseStyleFragment> fragments;
    public final Context context;

    public StylePagerAdapter(Context context, d0 fm) {
        super(fm, 1);
        i.f(context, "context");
        i.f(fm, "fm");
        this.context = context;
        fragments = new ArrayList<>();
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        // The position must be inside the list. The title is the fragment's title resource,
        // resolved with the stored context.
        BaseStyleFragment fragment = fragments.get(position);
        i.b(fragment, "styleFragmentList[position]");
        return context.getString(fragment.getTitleRes());
    }

    @Override
    public Fragment g(int position) {
        // Returns the instance held in the list, not a new fragment.
        BaseStyleFragment fragment = fragments.get(position);
        i.b(fragment, "styleFragmentList[position]");
        return fragment;
    }

    public abstract int getStyleType();
}
