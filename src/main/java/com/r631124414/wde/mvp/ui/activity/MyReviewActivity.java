/*
 * Collects a review of one order and posts it through the presenter as a key-value map. Setup asks
 * the presenter for labels, and onStart asks for the technicians of the order id in the intent.
 * The matching success callbacks fill two tag layouts whose selected positions index back into the
 * stored bean lists. Picking photos uploads the whole chosen list at once and remembers which
 * paths it sent, and the returned addresses are later filtered against the grid. Confirm checks
 * the comment, the four ratings and the labels in that order, then submits, and either outcome
 * opens the result screen.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.r631124414.wde.R;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.mvp.contract.MyReviewControl;
import com.r631124414.wde.mvp.model.bean.Orderlabel;
import com.r631124414.wde.mvp.model.bean.TechnicianBean;
import com.r631124414.wde.mvp.model.bean.UpdateImagesBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.mvp.presenter.MyReviewPresenter;
import com.r631124414.wde.mvp.ui.adapter.ImageGridAdapter;
import com.r631124414.wde.utils.DialogUtil;
import com.r631124414.wde.utils.FileUtil;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.r631124414.wde.widget.RatingBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

/**
 * Review screen for an order: four ratings, a required comment, at least one label, an optional
 * technician and an anonymity flag, sent through the presenter. Photos are picked and uploaded,
 * and the addresses of the photos still in the grid go with the review as img_src.
 */
public class MyReviewActivity extends BaseActivity<MyReviewPresenter> implements MyReviewControl.View {
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    @BindView(R.id.rating_bar_environment)
    RatingBar mRatingBarEnvironment;
    @BindView(R.id.tv_environment_r)
    TextView mTvEnvironmentR;
    @BindView(R.id.rating_bar_major)
    RatingBar mRatingBarMajor;
    @BindView(R.id.tv_major_r)
    TextView mTvMajorR;
    @BindView(R.id.rating_bar_service)
    RatingBar mRatingBarService;
    @BindView(R.id.tv_service_r)
    TextView mTvServiceR;
    @BindView(R.id.rating_bar_result)
    RatingBar mRatingBarResult;
    @BindView(R.id.tv_result_r)
    TextView mTvResultR;
    @BindView(R.id.tb_anonymity)
    ToggleButton mTbAnonymity;
    @BindView(R.id.tv_btn_confirm)
    TextView mTvBtnConfirm;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @BindView(R.id.id_flowlayout_evaluate)
    TagFlowLayout mIdFlowlayoutEvaluate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_technician)
    LinearLayout mllTechnician;

    private static final String TAG = "MyReviewActivity";
    /**
     * Request code for the picker; onActivityResult uploads and shows the returned list only under
     * this code.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    //照片预览code
    private static final int REQUEST_PREVIEW_CODE = 20;

    /**
     * Word shown beside each rating bar, indexed by rating minus one: a rating of 3 shows
     * evaluate[2], a rating of 5 shows evaluate[4].
     */
    String[] evaluate = {"失望", "不满意", "一般", "满意", "很满意"};
    /**
     * Last rating of each bar; 0 means the bar has not been touched yet, and saveModal refuses to
     * submit while any of the four is still 0.
     */
    private float mEnvironmentCount = 0;
    private float mMajorCount = 0;
    private float mServiceCount = 0;
    private float mResultCount = 0;
    //是否匿名
    private int mIs_anonymous = 0;
    /**
     * Selected tag positions from the label layout; saveModal maps each position to mOrderlabels
     * by index, and the field stays null until the first selection.
     */
    private Set<Integer> mEvaluateSet;
    /**
     * Selected technician position, at most one because that layout allows a single selection;
     * while null or empty, technician_ids is left out of the map.
     */
    private Set<Integer> mTechnicianSet;
    /**
     * Kept in the same order as the tag texts built from them, so a tag position is also the index
     * of its bean.
     */
    private List<Orderlabel> mOrderlabels;
    private List<TechnicianBean> mTechnicianBeans;
    private boolean mIsChecked;
    private String mOrder_info_id;
    //图片适配器
    private ImageGridAdapter mImageGridAdapter;

    /**
     * Grid contents: position 0 holds the marker string that opens the picker, and real photo
     * paths follow from position 1.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    //最近一次上传返回的图片地址
    private String mImgSrc = "";
    //最近一次上传的图片路径，与上面的地址一一对应
    private ArrayList<String> mUploadPaths = new ArrayList<>();
    /**
     * All three are requested together before the picker or preview opens.
     */
    String[] permissionNames = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    @Override
    protected int getLayout() {
        return R.layout.activity_my_review;
    }

    @Override
    protected void initEventAndData() {
        // Builds the photo grid with its picker marker, then wires the ratings and the tag and
        // toggle listeners; labels are requested last and arrive in getLabelsSucceed.
        initImmersionBar(mToolBar);
        mTvTitle.setText("我要点评");
        initImageGrid();
        initRatingBar();
        initListener();
        //获取有几个标签
        mPresenter.getLabels();
    }

    private void initListener() {
        //点击标签
        mIdFlowlayoutEvaluate.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each callback replaces the stored set with the positions the layout now reports,
                // so it holds the current selection rather than adding up past ones.
                mEvaluateSet = selectPosSet;
            }
        });
        //点击现场人员
        mIdFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("onSelected", "choose:" + selectPosSet.toString());
                // Works like the label listener; an empty set here sends no technician id.
                mTechnicianSet = selectPosSet;
            }
        });
        mTbAnonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
                // The flag travels as the integer is_anonymous: 1 when checked, 0 when not.
                if (isChecked) {
                    //匿名
                    mIs_anonymous = 1;
                } else {
                    mIs_anonymous = 0;
                }
            }
        });

    }

    /**
     * Each of the four bars stores its rating for submission and shows the matching word; the four
     * listeners differ only in which field and text view they use.
     */
    private void initRatingBar() {
        mRatingBarEnvironment.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mEnvironmentCount = ratingCount;
                // The cast drops any fraction before the minus one, so a rating of 4 reads
                // evaluate[3].
                mTvEnvironmentR.setText(evaluate[((int) ratingCount) - 1]);
            }
        });
        mRatingBarMajor.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mMajorCount = ratingCount;
                mTvMajorR.setText(evaluate[((int) ratingCount) - 1]);
            }
        });
        mRatingBarService.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mServiceCount = ratingCount;
                mTvServiceR.setText(evaluate[((int) ratingCount) - 1]);
            }
        });
        mRatingBarResult.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mResultCount = ratingCount;
                mTvResultR.setText(evaluate[((int) ratingCount) - 1]);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The intent is read again on every start; with no order id the technician layout is
        // hidden and saveModal later refuses to submit.
        mOrder_info_id = getIntent().getStringExtra("order_info_id");
        if (!TextUtils.isEmpty(mOrder_info_id)) {
            // The list is fetched once: setting it again on a return would clear the chosen
            // technician's highlight while the choice is still sent.
            if (mTechnicianBeans == null) {
                mPresenter.getTechnician(mOrder_info_id);
            }
        } else {
            mIdFlowlayout.setVisibility(View.GONE);
        }
    }

    private void initEvaluate(List<String> strings) {
        // Up to ten labels may be chosen at once; each becomes one id in score_tag_ids.
        mIdFlowlayoutEvaluate.setMaxSelectCount(10);
        mIdFlowlayoutEvaluate.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MyReviewActivity.this).inflate(R.layout.tv_flow, mIdFlowlayoutEvaluate, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    private void initTechnician(List<String> strings) {
        // Only one technician can be picked, so technician_ids carries a single id.
        mIdFlowlayout.setMaxSelectCount(1);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MyReviewActivity.this).inflate(R.layout.tv_flow, mIdFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        mIdFlowlayout.setAdapter(tagAdapter);
    }

    private void initImageGrid() {
        // The marker goes in first so it sits at position 0, the slot goToPhoto treats as the add
        // button.
        imagePaths.add("paizhao");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mImageGridAdapter = new ImageGridAdapter(R.layout.item_view, imagePaths);
        mRecyclerView.setAdapter(mImageGridAdapter);

        // Any child click passes through the permission request in takePhoto, which then opens
        // either the picker or the preview.
        mImageGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                takePhoto(adapter, position);
            }
        });

    }

    private void goToPhoto(BaseQuickAdapter adapter, int position) {
        String imgs = (String) adapter.getItem(position);
        // Position 0 holds the marker, so tapping it opens the multi-select picker with up to six
        // photos; any other position is a real photo.
        if ("paizhao".equals(imgs)) {
            PhotoPickerIntent intent = new PhotoPickerIntent(MyReviewActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true); // 是否显示拍照
            intent.setMaxTotal(6); // 最多选择照片数量
            intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
            // The chosen list returns as select_result under REQUEST_CAMERA_CODE and replaces the
            // whole grid.
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {//图片预览
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            // The preview gets the photos without the marker at position 0, so tapping the first
            // real photo (position 1) opens preview index 0.
            intent.setCurrentItem(position - 1);
            intent.setPhotoPaths(new ArrayList<>(imagePaths.subList(1, imagePaths.size())));
            // The preview answers under REQUEST_PREVIEW_CODE with the photos kept, which rebuilds
            // the grid without another upload.
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    private void takePhoto(final BaseQuickAdapter adapter, final int position) {
        // Permissions are asked on every tap; when they are already granted the request answers
        // true at once.
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissionNames)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // With several permissions requested together, RxPermissions emits true
                        // only when every one of them was granted.
                        if (aBoolean) {
                            goToPhoto(adapter, position);
                        } else {
                            DialogUtil.show(MyReviewActivity.this, "申请权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the grid and the uploaded addresses as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE://拍照返回
                    // The same list is both uploaded and shown, so the upload order and the grid
                    // paths come from one source.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d(TAG, "数量：" + list.size());
                    //更新图片
                    updateFiles(list);
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE://照片预览返回
                    // Only the grid changes here; nothing is uploaded, so photos removed in the
                    // preview are dropped at submit time by the img_src filter.
                    loadAdpater(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }

    private void updateFiles(ArrayList<String> list) {
        //处理成 MultipartBody
        MultipartBody multipartBody = SystemUtil.filesToMultipartBody(getFileList(list));
        // The paths are recorded before the upload so they line up with the addresses
        // uploadFilesSucceed stores later: index i of one pairs with index i of the other.
        mUploadPaths = list;
        //上传文件
        mPresenter.uploadFiles(multipartBody);
    }

    /**
     * Rebuilds the grid from scratch: clear, put the marker back at position 0, then append the
     * paths. For example, [marker, a, b] loaded with [c] becomes [marker, c].
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (imagePaths.size() == 0) {
            imagePaths.add("paizhao");
        }
        imagePaths.addAll(paths);
        // The adapter already exists from initImageGrid, so normally the else branch just hands it
        // the refreshed list.
        if (mImageGridAdapter == null) {
            mImageGridAdapter = new ImageGridAdapter(R.layout.item_view, imagePaths);
            mRecyclerView.setAdapter(mImageGridAdapter);
        } else {
            mImageGridAdapter.setNewData(imagePaths);
        }
    }

    @OnClick({R.id.iv_arr, R.id.tv_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.tv_btn_confirm:
                //提交
                saveModal();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: comment, then
     * all four ratings (an untouched bar stays 0), then at least one label. Technician ids are
     * gathered before the checks but used only once they pass.
     */
    private void saveModal() {

        //获取指定技师
        StringBuffer technician = new StringBuffer();
        if (mTechnicianSet != null) {
            for (Iterator<Integer> it = mTechnicianSet.iterator(); it.hasNext(); ) {
                // Each selected position indexes mTechnicianBeans, the list the tags were built
                // from.
                int i = it.next();
                //拿到id
                String id = mTechnicianBeans.get(i).getId();
                technician.append(id + ",");
            }
        }
        //获取点评内容
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortShow("请填写您的点评");
            return;
        }
        //四个总评 必须填写完整
        if (mEnvironmentCount == 0 || mMajorCount == 0 || mServiceCount == 0 || mResultCount == 0) {
            ToastUtil.shortShow("请填写完整评分再提交");
            return;
        }
        //获取标签
        StringBuffer label = new StringBuffer();
        // A null set means no label was ever selected, and an empty one means every selection was
        // cleared; both block submission.
        if (mEvaluateSet == null || mEvaluateSet.isEmpty()) {
            ToastUtil.shortShow("请选择标签");
            return;
        } else {
            for (Iterator<Integer> it = mEvaluateSet.iterator(); it.hasNext(); ) {
                // Position i of the tag layout is the same index in mOrderlabels, because
                // getLabelsSucceed built the tags in list order.
                int i = it.next();
                //拿到id
                String id = mOrderlabels.get(i).getId();
                label.append(id + ",");
            }
        }
        Map<String, Object> map = new HashMap<>();
        // Without an order id nothing is sent and the entered review stays on screen.
        if (!TextUtils.isEmpty(mOrder_info_id)) {
            String technicians;
            // Any chosen id is sent: "7," becomes "7".
            if (technician != null && technician.length() > 0) {
                //减去最后一个,
                 technicians = technician.delete(technician.length() - 1, technician.length()).toString();
                map.put("technician_ids", technicians);
            }
            // The label buffer holds at least one id here because the set was checked non-empty,
            // so dropping the last comma stays in range: "3,5," becomes "3,5".
            String labels = label.delete(label.length() - 1, label.length()).toString();
            map.put("order_info_id", mOrder_info_id);
            map.put("content", content);
            map.put("environment_score", mEnvironmentCount);
            map.put("major_score", mMajorCount);
            map.put("service_score", mServiceCount);
            map.put("effect_score", mResultCount);
            // Only the addresses of the photos still in the grid are sent.
            List<String> imgs = new ArrayList<>();
            // Example: uploading paths a, b, c returned u1,u2,u3, and only a and c are left in the
            // grid, so img_src becomes "u1,u3". Before any upload mUploadPaths is empty and
            // img_src is sent empty.
            String[] srcs = mImgSrc.split(",");
            for (int i = 0; i < srcs.length && i < mUploadPaths.size(); i++) {
                if (imagePaths.contains(mUploadPaths.get(i))) {
                    imgs.add(srcs[i]);
                }
            }
            map.put("img_src", TextUtils.join(",", imgs));
            map.put("score_tag_ids", labels);
            map.put("is_anonymous", mIs_anonymous);
            // The answer comes back through saveModalSucceed or saveModalError, and both open the
            // result screen.
            mPresenter.saveModal(map);
            Log.e("map", map.toString());
        } else {
            ToastUtil.shortShow("订单id为空...");
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getTechnicianSucceed(List<TechnicianBean> technicianBeans) {
        //获取技师的
        if (technicianBeans != null && technicianBeans.size() > 0) {
            // A non-empty list shows the technician section and keeps the beans so saveModal can
            // turn a tag position into an id.
            mllTechnician.setVisibility(View.VISIBLE);
            mTechnicianBeans = technicianBeans;

            List<String> strings = new ArrayList<>();
            for (int i = 0; i < technicianBeans.size(); i++) {
                strings.add(technicianBeans.get(i).getUsername());
            }
            initTechnician(strings);
        } else {
            // With no technicians only the tag layout is hidden; the surrounding section keeps its
            // current visibility.
            mIdFlowlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLabelsSucceed(List<Orderlabel> orderlabels) {
        // Labels are stored and shown as tags in list order; a null or empty answer hides the
        // label layout, and saveModal can then never pass its label check.
        if (orderlabels != null && orderlabels.size() > 0) {
            mOrderlabels = orderlabels;
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < orderlabels.size(); i++) {
                strings.add(orderlabels.get(i).getTitle());
            }
            initEvaluate(strings);
        } else {
            mIdFlowlayoutEvaluate.setVisibility(View.GONE);
        }
    }


    @Override
    public void saveModalSucceed(BaseRseponse<Object> baseRseponse) {

        //跳转
        goToResult(true);
    }

    @Override
    public void uploadFilesSucceed(UpdateImagesBean body) {
        // Each pick uploads the whole selection, so the latest addresses replace the earlier ones.
        mImgSrc = TextUtils.join(",", body.getUrls());
    }

    @Override
    public void saveModalError() {
        goToResult(false);
    }

    @Override
    public void saveUpdateError() {

    }

    /**
     * The result screen opens on top of this one; this activity is not finished, so going back
     * returns to the filled-in review.
     */
    private void goToResult(boolean isSucceed) {
        Intent intent = new Intent(this, MyReviewResultActivity.class);
        intent.putExtra("is_succeed", isSucceed);
        startActivity(intent);
    }

    /**
     * Turns picked paths into File objects in the same order; a null or empty list yields null
     * rather than an empty list.
     */
    public List<File> getFileList(ArrayList<String> resultList) {
        List<File> fileList = null;
        if ((resultList != null) && (resultList.size() > 0)) {
            File file;
            fileList = new ArrayList<File>();
            for (int i = 0; i < resultList.size(); i++) {
                file = FileUtil.getFileByPath(resultList.get(i));
                fileList.add(i, file);
            }
        }
        return fileList;
    }
}
