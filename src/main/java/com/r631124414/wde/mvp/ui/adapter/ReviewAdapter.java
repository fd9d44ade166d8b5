/*
 * Binds review rows: avatar and cover images, expandable review text, time, star score, order
 * title and price, a joined technician line, and a helpful-count line. Taps on the row's relative
 * layout are registered as child clicks for the base adapter's listener. Image paths become URLs
 * through SystemUtil.getImageUrl before loading.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.ReviewBean;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.CircleImageView;
import com.r631124414.wde.widget.RatingBar;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter<ReviewBean, BaseViewHolder> {

    String mPlaceholder = "啊发送反馈平时拍风景拍随机分配积分破解平均分配时间分配时间的反派角色的批发价就是飞机送配件发票就破手机佛菩萨积分 就是破解发票是";



    public ReviewAdapter(int layoutResId, @Nullable List<ReviewBean> data) {
        super(layoutResId, data);

    }

    private boolean mIsSelected = false;

    @Override
    protected void convert(BaseViewHolder helper, ReviewBean item) {
        // The whole row layout is registered as a child click, so taps arrive through the
        // child-click listener.
        helper.addOnClickListener(R.id.relativeLayout);
        CircleImageView circleImageView = helper.getView(R.id.iv_circle);
        ImageView cover = helper.getView(R.id.iv_order_photo);
        GlideImageLoader.load(circleImageView.getContext(), SystemUtil.getImageUrl(item.getAvatar()),circleImageView);
        // Both images load with the avatar view's context, which is the same activity context the
        // cover view has.
        GlideImageLoader.load(circleImageView.getContext(), SystemUtil.getImageUrl(item.getCover()),cover);

        ExpandableTextView expandableTextView = helper.getView(R.id.expandable_text);
        expandableTextView.setText(item.getContent());

        helper.setText(R.id.tv_time, item.getCreate_time());

        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // Float.valueOf parses the score, so a text score that is not numeric throws here.
        ratingBar.setStar(Float.valueOf(item.getScore()));

        helper.setText(R.id.tv_order_title, item.getTitle());

        helper.setText(R.id.tv_order_price, "￥" + item.getPrice());
        List<ReviewBean.TechniciansBean> technicians = item.getTechnicians();

        // With no technicians the field is cleared, so a recycled row shows no other review's names.
        if (technicians != null && technicians.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("技师：");
            // Joins usernames with "、" and no separator after the last; names A, B and C give
            // "技师：A、B、C".
            for (int i = 0; i < technicians.size(); i++) {
                if (i == technicians.size() - 1){
                    buffer.append(technicians.get(i).getUsername());

                }else{
                    buffer.append(technicians.get(i).getUsername()).append("、");

                }
            }
            helper.setText(R.id.tv_technician, buffer.toString());
        } else {
            helper.setText(R.id.tv_technician, "");
        }

        // The count comes first, straight from the bean, then the fixed phrase.
        helper.setText(R.id.tv_review_num, item.getZan_count() + "认为您的点评有用");
    }
}
