/*
 * Lets a logged-in user edit nickname, intro, sex and avatar: the form is filled from
 * DataManager's stored profile, and the edits are sent through the presenter. An avatar starts at
 * the bottom SelectedImageDialog and goes through a permission request and then the camera or the
 * gallery. A square UCrop step writes it to a cache file, and the OnPictureSelectedListener set in
 * initListener shows the bitmap and uploads that file. updateImageSucceed then records the
 * server's image value in mAvatar. mSex and mAvatar are the shared state that editUserInfo copies
 * into the request map, so a save sends whatever the latest wheel choice or upload left there.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.kevin.crop.UCrop;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseActivity;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.contract.ChangeUserInfoControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;
import com.r631124414.wde.mvp.presenter.ChangeUserInfoPresenter;
import com.r631124414.wde.mvp.ui.adapter.ArrayWheelAdapter;
import com.r631124414.wde.utils.BitmapUtil;
import com.r631124414.wde.utils.DialogUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.r631124414.wde.widget.ButtomDialog;
import com.r631124414.wde.widget.CircleImageView;
import com.r631124414.wde.widget.SelectedImageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangeUserInfoActivity extends BaseActivity<ChangeUserInfoPresenter> implements ChangeUserInfoControl.View, SelectedImageDialog.OnDialogClickListener {
    /**
     * Gallery and camera request codes; they must differ from each other and from
     * UCrop.REQUEST_CROP so onActivityResult can route each result.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.iv_circle_photo)
    CircleImageView mIvCirclePhoto;
    /**
     * Built once in initDialog and reused for every avatar tap; its two buttons call back into
     * onTakePhotoClick and onPickPictureClick.
     */
    private SelectedImageDialog mDialog;
    /**
     * Every crop writes to this same cache file, so a new crop overwrites the previous one before
     * it is decoded and uploaded.
     */
    private Uri mDestinationUri;
    private boolean mIsSucceed = false;
    /**
     * Receives each cropped image; set once in initListener and called from handleCropResult.
     */
    private OnPictureSelectedListener mOnPictureSelectedListener;
    private String mPath = "";
    /**
     * Path the camera is told to write to; deleteTempPhotoFile removes it after any crop result,
     * success or error.
     */
    private String mTempPhotoPath;
    private String TAG = "ChangeUserInfoActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;
    /**
     * Avatar value sent by editUserInfo: the prefixed stored URL after initUserInfo, or the raw
     * value returned by the upload after updateImageSucceed; null leaves the avatar key out of the
     * request.
     */
    private String mAvatar;
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;
    @BindView(R.id.et_intro)
    EditText mEtIntro;
    private Map<String, Object> mMap;
    /**
     * Sex code sent to the server: 1 for the first wheel item, 0 for the second, -1 for the third;
     * taken from the stored sex until the wheel is used.
     */
    private int mSex = -1;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    /**
     * Wheel labels whose positions match the mSex codes; filled by initSex and read only when the
     * sex dialog opens.
     */
    private List<String> mSexOptions;

    //声明权限的字符串常量
    String[] mPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initEventAndData() {
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cImage.jpeg"));
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        // The profile request is sent first, but initUserInfo below still fills the form right
        // away from stored values; getUserInfoSucceed refills it when the reply arrives.
        mPresenter.getUserInfo();
        // initDialog must run before initListener, which registers this activity on mDialog and
        // would otherwise hit a null dialog.
        initDialog();
        initToolBar();
        initListener();
        initUserInfo();
        initSex();
    }

    /**
     * 初始化性别选择
     */
    private void initSex() {
        mSexOptions = new ArrayList<>();
        mSexOptions.add("男");
        mSexOptions.add("女");
        mSexOptions.add("未知");
    }

    private void initToolBar() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("修改个人资料");
        mTvEnsure.setVisibility(View.VISIBLE);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initListener() {
        mDialog.setOnDialogClickListener(this);
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(final Uri fileUri, Bitmap bitmap) {

                // handleCropResult passes a null bitmap when decoding fails, so a failed decode
                // keeps the old avatar and starts no upload.
                if (bitmap != null && fileUri != null) {
                    bitmap = BitmapUtil.comp(bitmap);
                    mIvCirclePhoto.setImageBitmap(bitmap);
                    // The upload sends the cropped file at fileUri, not the compressed bitmap,
                    // which is only used for display.
                    File file = new File(fileUri.getPath());
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
                    //调用上传图片接口
                    mPresenter.updateImage(imageBody);
                }
            }
        });
    }

    private void initUserInfo() {
        // Logged-out users get the layout's defaults and mSex keeps its initial -1.
        if (Constants.IS_LOGIN) {
            DataManager dataManager = App.getAppComponent().getDataManager();
            if (!TextUtils.isEmpty(dataManager.getNickName())) {
                mEtNickName.setText(dataManager.getNickName());
            }
            String avatarUrl = dataManager.getAvatarUrl();
            // A stored value without "http" is taken as a relative path and given the media host
            // prefix, so "a/b.jpg" becomes that prefix plus "a/b.jpg"; an empty value stays empty.
            if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.contains("http")) {
                avatarUrl = "https://media.example/" + avatarUrl;
            }
            mAvatar = avatarUrl;
            String sex = dataManager.getSex();
            if (!TextUtils.isEmpty(sex)) {
                mTvSex.setText(sex);
            }
            // Any stored string other than the first two labels, null included, gives -1; when the
            // string is empty the label keeps the layout's text.
            mSex = "男".equals(sex) ? 1 : "女".equals(sex) ? 0 : -1;
            mEtIntro.setText(dataManager.getIntro());
            GlideImageLoader.load(this, mAvatar, mIvCirclePhoto);
        }
    }

    @OnClick({R.id.iv_arr, R.id.tv_ensure, R.id.iv_circle_photo, R.id.rl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arr:
                finish();
                break;
            case R.id.tv_ensure://确认编辑
                editUserInfo();
                break;
            case R.id.iv_circle_photo:
                selectPicture();
                break;
            case R.id.rl_sex:
                seleSex();
                break;
        }
    }

    /**
     * 修改个人信息
     */
    private void editUserInfo() {
        // Both fields are trimmed, so whitespace-only input is sent as an empty string; an empty
        // nickname is not rejected here.
        String name = mEtNickName.getText().toString().trim();
        String intro = mEtIntro.getText().toString().trim();
        mMap = new HashMap<>();
        if (mAvatar != null) {
            mMap.put("avatar", mAvatar);
        }
        mMap.put("nickname", name);
        // The sex goes out as the integer code (1, 0 or -1), not as its label.
        mMap.put("sex", mSex);
        mMap.put("intro", intro);
        mPresenter.editUserInfo(mMap);

    }

    /**
     * Sizes the dialog to the full screen width and its own content height, anchored to the bottom
     * with no decor padding; the null check makes repeated calls do nothing.
     */
    @NonNull
    private void initDialog() {
        if (mDialog == null) {
            mDialog = new SelectedImageDialog(ChangeUserInfoActivity.this);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onTakePhotoClick() {
        takePhoto();
        // The dialog closes right after the permission request is issued, without waiting for the
        // user's answer.
        mDialog.dismiss();
    }

    private void takePhoto() {
        final RxPermissions permissions = new RxPermissions(this);// where this is an Activity or //Fragment instance


        // RxPermissions emits true only when all three permissions are granted; a single refusal
        // shows the failure dialog and the camera is not started.
        permissions.request(mPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            goToPhoto();
                        } else {
                            DialogUtil.show(ChangeUserInfoActivity.this, "申请权限失败");
                        }
                    }
                });
    }

    private void pickFromGallery() {
        final RxPermissions permissions = new RxPermissions(this);// where this is an Activity or //Fragment instance


        // The gallery path needs only read access, so refusing the camera does not block it.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            goToPick();
                        } else {
                            DialogUtil.show(ChangeUserInfoActivity.this, "申请权限失败");
                        }
                    }
                });
    }

    private void goToPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    private void goToPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to mTempPhotoPath, which is why the camera result below
        // reads that file rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onPickPictureClick() {
        pickFromGallery();

        mDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; a failed crop answers its request code 69 with the
        // result code 96.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    File temp = new File(mTempPhotoPath);
                    startCropActivity(Uri.fromFile(temp));
                    break;
                case GALLERY_REQUEST_CODE:
                    // Gallery results carry the picked image's content Uri in data, which goes
                    // straight to the cropper.
                    startCropActivity(data.getData());
                    break;
                case UCrop.REQUEST_CROP: // crop finished
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR: // crop failed
                    handleCropError(data);
                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    public void startCropActivity(Uri uri) {
        // Crops to a square of at most 512 by 512 pixels, written to mDestinationUri, with
        // CropActivity as the crop screen; its result returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }

    private void handleCropResult(Intent result) {
        // 裁剪成功后，删除掉临时生成的拍照图片
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri && null != mOnPictureSelectedListener) {
            Bitmap bitmap = null;
            try {
                // Decoding errors are only printed; the listener is still called with a null
                // bitmap, which it ignores.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            // Reached when the crop returned no output Uri or no listener was set.
            Toast.makeText(mContext, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(Intent result) {
        // 裁剪失败后，删除掉临时生成的拍照图片
        deleteTempPhotoFile();
        // A missing error object still gets the generic toast, so every crop failure shows a
        // message.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(mContext, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        // The exists and isFile checks make this a no-op after gallery crops, where no camera file
        // was written.
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }


    public void setOnPictureSelectedListener(OnPictureSelectedListener onPictureSelectedListener) {
        mOnPictureSelectedListener = onPictureSelectedListener;
    }

    protected void selectPicture() {
        mDialog.show();
    }


    @Override
    public void getUserInfoSucceed(UserInfoBean userInfoBean) {
        // The bean is not read; the form is refilled from DataManager, as on startup.
        initUserInfo();
    }

    @Override
    public void editUserInfoSucceed() {
        // The screen closes once the edit succeeds.
        ToastUtil.succeedShort("修改成功");
        finish();
    }

    /**
     * 图片上传成功回调，更新头像
     *
     * @param img
     */
    @Override
    public void updateImageSucceed(String img) {
        // The raw value is stored before the prefix is added, so editUserInfo sends it as the
        // server returned it while only the displayed copy gets the media host prefix.
        mAvatar = img;
        if (!img.contains("http")) {
            img = "https://media.example/" + img;
        }

        // dontAnimate shows the new image at once, without Glide's transition.
        Glide.with(mContext).load(img)
                .dontAnimate()
                .into(mIvCirclePhoto);
    }

    @Override
    public void getImageSucceed(String url) {

    }

private void seleSex() {
    // A new dialog and adapter are built on each tap, and the wheel is never moved to the current
    // sex.
    ButtomDialog sexDialog = new ButtomDialog(this, R.style.BottomDialogStyle, R.layout.dialog_sex);
    sexDialog.show();
    WheelView wheelView = sexDialog.findViewById(R.id.wheelview);
    ArrayWheelAdapter mArrayWheelAdapter = new ArrayWheelAdapter(mSexOptions);
    wheelView.setAdapter(mArrayWheelAdapter);
    // Non-cyclic so the three options do not wrap around.
    wheelView.setCyclic(false);
    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Maps wheel positions onto server codes: position 0 gives 1, 1 gives 0, 2 gives -1;
            // choosing an item also closes the dialog, so each opening records one choice.
            switch (index) {
                case 0:
                    mSex = 1;
                    break;
                case 1:
                    mSex = 0;
                    break;
                case 2:
                    mSex = -1;
                    break;
            }
            mTvSex.setText(mSexOptions.get(index));
            sexDialog.dismiss();
        }
    });
}

    /**
     * Callback for a finished crop; fileUri is the crop output and bitmap may be null when
     * decoding failed.
     */
    public interface OnPictureSelectedListener {
        /**
         * 图片选择回调
         *
         * @param fileUri 图片Uri
         * @param bitmap  图片对象
         */
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
