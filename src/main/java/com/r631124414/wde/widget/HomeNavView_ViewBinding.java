/*
 * Connects a HomeNavView to its layout. The constructor looks up the ten image and caption pairs
 * through the Finder, writes them into the target's fields, and attaches a click listener to each
 * image that forwards to onViewClicked. The clickable images are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind reverses all of this: it nulls
 * the target's view fields, removes the ten listeners and drops the target, after which a second
 * unbind throws.
 */
package com.r631124414.wde.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class HomeNavView_ViewBinding<T extends HomeNavView> implements Unbinder {
    /**
     * These ten fields hold the clickable images in order from iv_nav_1 to iv_nav_10, so unbind
     * can clear each listener.
     */
    private View view2131689957;
    private View view2131689959;
    private View view2131689961;
    private View view2131689963;
    private View view2131689965;
    private View view2131689967;
    private View view2131689969;
    private View view2131689971;
    private View view2131689973;
    private View view2131689975;
    /**
     * The bound HomeNavView. It becomes null once unbind has run, and that is how a repeated
     * unbind is detected.
     */
    protected T target;

    public HomeNavView_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent, so a layout missing any slot stops binding here.
        View view = finder.findRequiredView(source, R.id.iv_nav_1, "field 'mIvNav1' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is stored in the target's
        // package-visible field.
        target.mIvNav1 = finder.castView(view, R.id.iv_nav_1, "field 'mIvNav1'", ImageView.class);
        // unbind nulls the target's field before it removes listeners, so it reaches the view
        // through this copy.
        this.view2131689957 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // posted re-enable has run, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten images share onViewClicked, which tells them apart by view id, so p0
                // must be the clicked view itself.
                target.onViewClicked(p0);
            }
        });
        // Captions get no listener, so a type-checked lookup is all they need.
        target.mTvNav1 = finder.findRequiredViewAsType(source, R.id.tv_nav_1, "field 'mTvNav1'", TextView.class);
        // Slots 2 to 10 repeat the pattern of slot 1: find and cast the image, remember it, attach
        // the forwarding listener, then look up the caption.
        View view2 = finder.findRequiredView(source, R.id.iv_nav_2, "field 'mIvNav2' and method 'onViewClicked'");
        target.mIvNav2 = finder.castView(view2, R.id.iv_nav_2, "field 'mIvNav2'", ImageView.class);
        this.view2131689959 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav2 = finder.findRequiredViewAsType(source, R.id.tv_nav_2, "field 'mTvNav2'", TextView.class);
        View view3 = finder.findRequiredView(source, R.id.iv_nav_3, "field 'mIvNav3' and method 'onViewClicked'");
        target.mIvNav3 = finder.castView(view3, R.id.iv_nav_3, "field 'mIvNav3'", ImageView.class);
        this.view2131689961 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav3 = finder.findRequiredViewAsType(source, R.id.tv_nav_3, "field 'mTvNav3'", TextView.class);
        View view4 = finder.findRequiredView(source, R.id.iv_nav_4, "field 'mIvNav4' and method 'onViewClicked'");
        target.mIvNav4 = finder.castView(view4, R.id.iv_nav_4, "field 'mIvNav4'", ImageView.class);
        this.view2131689963 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav4 = finder.findRequiredViewAsType(source, R.id.tv_nav_4, "field 'mTvNav4'", TextView.class);
        View view5 = finder.findRequiredView(source, R.id.iv_nav_5, "field 'mIvNav5' and method 'onViewClicked'");
        target.mIvNav5 = finder.castView(view5, R.id.iv_nav_5, "field 'mIvNav5'", ImageView.class);
        this.view2131689965 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav5 = finder.findRequiredViewAsType(source, R.id.tv_nav_5, "field 'mTvNav5'", TextView.class);
        View view6 = finder.findRequiredView(source, R.id.iv_nav_6, "field 'mIvNav6' and method 'onViewClicked'");
        target.mIvNav6 = finder.castView(view6, R.id.iv_nav_6, "field 'mIvNav6'", ImageView.class);
        this.view2131689967 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav6 = finder.findRequiredViewAsType(source, R.id.tv_nav_6, "field 'mTvNav6'", TextView.class);
        View view7 = finder.findRequiredView(source, R.id.iv_nav_7, "field 'mIvNav7' and method 'onViewClicked'");
        target.mIvNav7 = finder.castView(view7, R.id.iv_nav_7, "field 'mIvNav7'", ImageView.class);
        this.view2131689969 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav7 = finder.findRequiredViewAsType(source, R.id.tv_nav_7, "field 'mTvNav7'", TextView.class);
        View view8 = finder.findRequiredView(source, R.id.iv_nav_8, "field 'mIvNav8' and method 'onViewClicked'");
        target.mIvNav8 = finder.castView(view8, R.id.iv_nav_8, "field 'mIvNav8'", ImageView.class);
        this.view2131689971 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav8 = finder.findRequiredViewAsType(source, R.id.tv_nav_8, "field 'mTvNav8'", TextView.class);
        View view9 = finder.findRequiredView(source, R.id.iv_nav_9, "field 'mIvNav9' and method 'onViewClicked'");
        target.mIvNav9 = finder.castView(view9, R.id.iv_nav_9, "field 'mIvNav9'", ImageView.class);
        this.view2131689973 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNav9 = finder.findRequiredViewAsType(source, R.id.tv_nav_9, "field 'mTvNav9'", TextView.class);
        View view10 = finder.findRequiredView(source, R.id.iv_nav_10, "field 'mIvNav10' and method 'onViewClicked'");
        target.mIvNav10 = finder.castView(view10, R.id.iv_nav_10, "field 'mIvNav10'", ImageView.class);
        this.view2131689975 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any earlier lookup fails, the fields assigned before it stay set, leaving the target
        // partly bound.
        target.mTvNav10 = finder.findRequiredViewAsType(source, R.id.tv_nav_10, "field 'mTvNav10'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so calling it twice is treated as a
        // programming error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the view fields releases the target's references to the layout's views.
        target.mIvNav1 = null;
        target.mTvNav1 = null;
        target.mIvNav2 = null;
        target.mTvNav2 = null;
        target.mIvNav3 = null;
        target.mTvNav3 = null;
        target.mIvNav4 = null;
        target.mTvNav4 = null;
        target.mIvNav5 = null;
        target.mTvNav5 = null;
        target.mIvNav6 = null;
        target.mTvNav6 = null;
        target.mIvNav7 = null;
        target.mTvNav7 = null;
        target.mIvNav8 = null;
        target.mTvNav8 = null;
        target.mIvNav9 = null;
        target.mTvNav9 = null;
        target.mIvNav10 = null;
        target.mTvNav10 = null;
        // The anonymous listeners captured target, so removing each one breaks the link from the
        // view back to the target.
        this.view2131689957.setOnClickListener(null);
        this.view2131689957 = null;
        this.view2131689959.setOnClickListener(null);
        this.view2131689959 = null;
        this.view2131689961.setOnClickListener(null);
        this.view2131689961 = null;
        this.view2131689963.setOnClickListener(null);
        this.view2131689963 = null;
        this.view2131689965.setOnClickListener(null);
        this.view2131689965 = null;
        this.view2131689967.setOnClickListener(null);
        this.view2131689967 = null;
        this.view2131689969.setOnClickListener(null);
        this.view2131689969 = null;
        this.view2131689971.setOnClickListener(null);
        this.view2131689971 = null;
        this.view2131689973.setOnClickListener(null);
        this.view2131689973 = null;
        this.view2131689975.setOnClickListener(null);
        this.view2131689975 = null;
        // This is done last; from here on, a new unbind call fails the check above.
        this.target = null;
    }
}
