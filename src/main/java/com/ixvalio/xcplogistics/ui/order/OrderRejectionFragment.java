/*
 * Dialog that lets a driver reject an order by attaching up to three photo proofs and choosing
 * goods or packaging as the reason. Tapping a photo slot records it in selectImageView and opens a
 * camera/album sheet. The chosen or captured image comes back through onActivityResult, is
 * compressed with Luban, encoded as Base64 and uploaded, and the string the server returns is
 * stored as that slot's tag. Submitting joins the non-empty tags into imgList and posts the
 * rejection with the order id from the arguments and the logged-in driver. On a success response
 * it shows the server's message and fires the Callback set through setCallBack.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseDialogFragment;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.Image;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.widget.BottomMatchDialog;

import callback.ApiCallback;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderRejectionFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; the first carries the order id as a long.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭
    @BindView(R.id.rb_check_goods)
    RadioButton rbCheckGoods;//货品
    @BindView(R.id.rb_check_package)
    RadioButton rbCheckPackage;//外包装
    @BindView(R.id.iv_image_car_1)
    ImageView ivImageCar1;//凭证
    @BindView(R.id.iv_image_car_2)
    ImageView ivImageCar2;//凭证
    @BindView(R.id.iv_image_car_3)
    ImageView ivImageCar3;//凭证
    @BindView(R.id.iv_image_car_delete_1)
    ImageView ivImageCarDelete1;
    @BindView(R.id.iv_image_car_delete_2)
    ImageView ivImageCarDelete2;
    @BindView(R.id.iv_image_car_delete_3)
    ImageView ivImageCarDelete3;
    @BindView(R.id.btn_confire)
    TextView btnConfire;//提交
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    /**
     * Receives the success notice after a rejection. It is invoked without a null check, so
     * callers set it before the dialog can be submitted.
     */
    private Callback callBack;
    private String mParam2;
    /**
     * Stays 0 when the fragment was created without arguments, since onCreate reads them only when
     * present.
     */
    private long orderId;//订单id
    /**
     * The slot last tapped and its delete icon. When an upload response arrives, its preview and
     * server string go into whichever slot these point at then, so tapping another slot during an
     * upload sends the result there.
     */
    private ImageView selectImageView;
    private ImageView selectImageViewDelete;

    /**
     * Kept across calls so showPhoneDialog can detect a sheet that is still open and avoid
     * stacking a second one.
     */
    private BottomMatchDialog dialogBottom;
    /**
     * Path returned by the camera helper and read back when a result with request code 1000
     * arrives, so it must survive until the camera returns.
     */
    private String mCurrentPhotoPath;

    public OrderRejectionFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the order id and the second parameter into the arguments bundle, so onCreate can
     * restore them after the fragment is recreated.
     */
    public static OrderRejectionFragment newInstance(long param1, String param2) {
        OrderRejectionFragment fragment = new OrderRejectionFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getLong(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View mFragView = inflater.inflate(R.layout.fragment_order_rejection, container, false);
        // Binding must come before initUI, which attaches listeners to the bound views.
        ButterKnife.bind(this, mFragView);
        //透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
        return mFragView;
    }

    private void initUI() {
        // All three slots follow the same pattern: tapping the image makes it the upload target
        // before the sheet opens, and its delete icon resets it.
        ivImageCar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivImageCar1;
                selectImageViewDelete = ivImageCarDelete1;
                showPhoneDialog();
            }
        });
        ivImageCarDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the tag to an empty string is what drops the photo from submission,
                // because submitData skips empty tags; the placeholder image only changes what is
                // shown.
                ivImageCarDelete1.setVisibility(View.GONE);
                ivImageCar1.setTag("");
                ivImageCar1.setImageResource(R.mipmap.pic_shangchuan);
            }
        });

        ivImageCar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivImageCar2;
                selectImageViewDelete = ivImageCarDelete2;
                showPhoneDialog();
            }
        });
        ivImageCarDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivImageCarDelete2.setVisibility(View.GONE);
                ivImageCar2.setTag("");
                ivImageCar2.setImageResource(R.mipmap.pic_shangchuan);
            }
        });

        ivImageCar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivImageCar3;
                selectImageViewDelete = ivImageCarDelete3;
                showPhoneDialog();
            }
        });
        ivImageCarDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivImageCarDelete3.setVisibility(View.GONE);
                ivImageCar3.setTag("");
                ivImageCar3.setImageResource(R.mipmap.pic_shangchuan);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒收
                submitData();
            }
        });

        // Taps on the area around the card dismiss the dialog.
        llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Passing a null listener still marks the content view clickable, so taps inside the card
        // are consumed there and do not reach the root's dismiss handler.
        llContentView.setOnClickListener(null);
    }

    /**
     * Compresses the chosen image before upload. ignoreBy leaves files under 100 KB as they are,
     * and the filter keeps GIFs and empty paths out of compression. The dialog shown in onStart is
     * dismissed on both success and error.
     */
    private void lubanYasuo(String imagePath) {
        LogUtil.logInfo(imagePath);
        Luban.with(getActivity())
                .load(imagePath).ignoreBy(100).setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dialog.dismiss();
                        LogUtil.logInfo("lubanLog--" + file.getAbsolutePath());
                        LogUtil.logInfo("lubanLognew/图片的大小为：" + file.length() / 1024 + "KB");
                        // A zero-length result counts as a failed read and stops before any
                        // upload.
                        if (file.length() == 0) {
                            //表示图片内容为空
                            showToast("获取图片失败");
                            return;
                        }
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        showToast("图片获取失败");
                    }
                }).launch();
    }

    private void showPhoneDialog() {
        // The sheet view and its listeners are rebuilt on every call; if a sheet is already
        // showing, the early return below discards this new view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_photo_select_dialog, null);
        LinearLayout llRootView = view.findViewById(R.id.ll_root_view);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvAblum = view.findViewById(R.id.tv_album);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both camera and storage-write permission. The request uses code
                // 2, and onRequestPermissionsResult launches the camera once both are granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 判断权限申请是否被拒绝并且不再显示
                    if (PermissionCheckUtil.getPermissionStatus(getActivity(), Manifest.permission.CAMERA)) {
                        // Reached when the stored status is true, which onRequestPermissionsResult
                        // sets after an earlier denial. Instead of asking again, the user is told
                        // to grant the permissions by hand.
                        showToast("请手动打开相机、文件夹权限");
                    } else {
                        //申请相机,文件写入权限
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                } else {
                    mCurrentPhotoPath = Image.goToCamera(OrderRejectionFragment.this);
                }
                dialogBottom.dismiss();
            }
        });
        tvAblum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album needs only storage-write permission. It is requested with code 1,
                // which onRequestPermissionsResult answers by opening the album.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 判断权限申请是否被拒绝并且不再显示
                    if (PermissionCheckUtil.getPermissionStatus(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showToast("请手动打开相册权限");
                    } else {
                        //申请文件读写权限
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    Image.goToAlbum(OrderRejectionFragment.this);
                }
                dialogBottom.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });
        if (dialogBottom != null && dialogBottom.isShowing()) {
            return;
        }
        dialogBottom = new BottomMatchDialog(getActivity(), R.style.ActionSheetDialogStyleBg);
        dialogBottom.setContentView(view);
        dialogBottom.show();
        dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * 提交
     */
    private void submitData() {
        // Collects the tags of the three slots in order, each followed by a comma; tags "a", ""
        // and "c" give "a,c,", keeping the trailing comma. Tags that are null, not strings or
        // empty are skipped.
        Map<String, Object> map = new HashMap<>();
        String fileNames = "";
        if (ivImageCar1.getTag() != null && ivImageCar1.getTag() instanceof String && !TextUtils.isEmpty((String) ivImageCar1.getTag())) {
            fileNames += ivImageCar1.getTag() + ",";
        }
        if (ivImageCar2.getTag() != null && ivImageCar2.getTag() instanceof String && !TextUtils.isEmpty((String) ivImageCar2.getTag())) {
            fileNames += ivImageCar2.getTag() + ",";
        }
        if (ivImageCar3.getTag() != null && ivImageCar3.getTag() instanceof String && !TextUtils.isEmpty((String) ivImageCar3.getTag())) {
            fileNames += ivImageCar3.getTag() + ",";
        }
        // With no uploaded photo the request is never sent.
        if (TextUtils.isEmpty(fileNames)) {
            showToast("请上传图片凭证");
            return;
        }
        map.put("imgList", fileNames);

        DriverApi driverApi = initApi(DriverApi.class);
        map.put("orderId", orderId);
        map.put("driverId", LoginUtil.getUserId());
        map.put("driverName", LoginUtil.getUserName());
        // Any state other than the goods button being checked, including neither button checked,
        // sends the packaging reason.
        if (rbCheckGoods.isChecked()) {
            map.put("reason", "货品损坏");
        } else {
            map.put("reason", "包装损坏");
        }
        requestEnqueue(driverApi.rejectOrder(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Only a non-null body reporting success triggers the callback, and the dialog
                // itself is not dismissed. A failure body just shows its message, and a null body
                // or a transport failure shows nothing.
                if (response.body() != null && response.body().isSuccess()) {
                    showToast(response.body().getMsg());
                    callBack.onitemclick();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        }, true);

    }

    /**
     * Sends the compressed file as Base64. When the server accepts it, the local file becomes the
     * slot's preview and the server's string becomes its tag for submitData. An empty encoding
     * from an unreadable file stops before any request.
     */
    private void uploadImage(final File file) {
        String base64 = File2StrByBase64(file);
        if (TextUtils.isEmpty(base64)) {
            showToast("图片获取失败");
            return;
        }
        DriverApi driverApi = initApiSz(DriverApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("image_base64", base64);
        requestEnqueue(driverApi.uploadImage(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                // Acceptance needs an HTTP success, result code "10001" and non-empty content; any
                // other response with a body shows the server's message instead.
                if (response.isSuccessful() && TextUtils.equals("10001", response.body().getResultCode())
                        && !TextUtils.isEmpty(response.body().getResultContent())) {
                    // The content is unpacked with unzipString and every double quote is removed,
                    // so a value that arrives as a quoted string is stored bare.
                    String content = Base64ToFile.unzipString(response.body().getResultContent());
                    if (!TextUtils.isEmpty(content)) {
                        content = content.replaceAll("\"", "");
                    }
                    if (selectImageView != null && !TextUtils.isEmpty(content)) {
                        Uri uri = Uri.parse(file.getPath());
                        selectImageView.setImageURI(uri);
                        selectImageView.setTag(content);
                        if (selectImageViewDelete != null) {
                            selectImageViewDelete.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (response.body() != null) {
                    showToast(response.body().getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Reads the file into an array sized by its length and encodes it with Base64.DEFAULT, which
     * breaks the output into lines. Any exception returns the empty string, which uploadImage
     * treats as failure.
     */
    public String File2StrByBase64(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] tupian = new byte[(int) file.length()];
            fis.read(tupian);
            fis.close();
            return Base64.encodeToString(tupian, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode--" + requestCode + "--resultCode--" + resultCode);
        // Request code 1001 is handled as an album pick whose URI is resolved to a file path, and
        // 1000 as a camera capture saved at mCurrentPhotoPath. Cancelled results and other codes
        // are ignored.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1001) && (data != null)) {
            Uri uri = data.getData();
            String stringPicPath = Base64ToFile.getRealFilePath(getActivity(), uri);
            lubanYasuo(stringPicPath);
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 1000)) {
            lubanYasuo(mCurrentPhotoPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                // Both permissions must be granted. Any denial records the camera permission as
                // refused, so the next camera tap shows the manual-permission hint instead of
                // asking again.
                if (grantResults != null && grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPhotoPath = Image.goToCamera(OrderRejectionFragment.this);
                } else {
                    PermissionCheckUtil.setPermissionStatus(getActivity(), Manifest.permission.CAMERA, true);
                    showToast("权限被禁用");
                }
                break;
            case 1:
                // A denial records storage-write as refused, so the next album tap shows the hint
                // instead of asking again.
                if (grantResults != null && grantResults.length != 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Image.goToAlbum(this);
                } else {
                    PermissionCheckUtil.setPermissionStatus(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    showToast("权限被禁用");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null)
            return;
        int width = getDialog().getWindow().getAttributes().width;
        int height = getDialog().getWindow().getAttributes().height;
        // Sizes the dialog to the full display once a dialog exists. The padding is 0 dp, which
        // converts to 0 px, so on a 1080×1920 display the window is set to 1080×1920.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        getDialog().getWindow().setLayout(p.x - padding, p.y - padding * 2);
    }

    /**
     * Stores the listener fired once the rejection succeeds, replacing any previous one.
     */
    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    //回掉事件
    public interface Callback {
        /**
         * Called with no arguments after the server accepts the rejection.
         */
        void onitemclick();
    }
}
