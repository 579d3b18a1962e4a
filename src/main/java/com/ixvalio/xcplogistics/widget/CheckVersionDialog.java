/*
 * Presents an app-update prompt that shows a version name and update notes, and downloads the new
 * package through the system DownloadManager. Tapping confirm first checks write-storage
 * permission. Once it is granted, downloadApp starts the download, and showDialog stores the
 * download query and service in shared fields, opens a non-cancelable progress dialog and posts
 * the first poll to handler. The handler reads those same fields every second to update the
 * progress bar and text until the download completes, fails or disappears. A forced update hides
 * the cancel button and makes the prompt non-cancelable.
 */
package com.ixvalio.xcplogistics.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.util.DownloadManagerUtil;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.util.ToastUtils;

public class CheckVersionDialog  extends Dialog {
    private ViewHolder viewHolder;
    private Activity mContext;
    private String downloadUrl;
    public CheckVersionDialog(Activity context,String versionName, String updateContent,String downloadUrl,boolean forceUpdate,DialogCallBack dialogCallBack) {
        super(context, R.style.VinResultDialogStyle);
        init(context,versionName,updateContent,downloadUrl,forceUpdate,dialogCallBack);
    }


    /**
     * Returns the input unchanged unless it has exactly 11 characters. Otherwise characters 3 to 6
     * become four asterisks, so 13812345678 gives 138****5678.
     */
    private String get4XPhone(String mobile) {
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }

    private void init(Activity context, String versionName, String updateContent,String downloadUrl,boolean forceUpdate,DialogCallBack dialogCallBack){
        mContext = context;
        this.downloadUrl = downloadUrl;
        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_check_version_dialog, null);
        viewHolder = new ViewHolder(mRootView);
        viewHolder.tvUpdateContent.setText(updateContent);
        viewHolder.ivVersionName.setText(versionName);
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is missing, only the request (request code 2) is made and
                // the result goes to the Activity; the download starts on a later tap, once the
                // permission is held.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                } else {
                    downloadApp();
                }
            }
        });
        // setCancelable(false) blocks the back key and outside taps. With cancel hidden and
        // confirm not dismissing, no control in the prompt closes it.
        if(forceUpdate){
            viewHolder.tvCancel.setVisibility(View.GONE);
            this.setCancelable(false);
        }
        // The window is available before setContentView, so the light-status-bar flag and the
        // colour are applied while the content is still unset; the flag asks for dark status-bar
        // icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setStatusColors();
        setContentView(mRootView);
    }
    private void setStatusColors() {
        // Failures while styling the window are printed and ignored, so construction still
        // completes.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.colortransparent));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Polls the download every second while it is unfinished; rescheduling stops, and the progress
     * dialog closes, once downloaded bytes equal the total, the download fails or no row is found.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // This is set only when the progress branch finds the download still running.
                // Every other path, including a missing row or a null dm, ends polling.
                boolean keepPolling = false;
                Cursor cursor = null;
                try {
                    if (dm != null && query != null) {
                        cursor = dm.query(query);
                        if (cursor != null && cursor.moveToFirst()) {
                            int downloadSize =cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int totalSize=cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            int status = cursor.getInt(
                                    cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            // Bytes are converted to megabytes by dividing by 1024 twice, so
                            // 5242880 bytes gives 5.0. The df formatter of PriceToLowercaseUtil
                            // renders both numbers before the MB suffix.
                            double downloadSizeDoule = downloadSize / 1024.0 / 1024.0;
                            double totalSizeDoule = totalSize / 1024.0 / 1024.0;
                            // Progress, completion and the keepPolling decision all sit inside
                            // this null check, so without viewHolderDialog the first poll is also
                            // the last.
                            if(null != viewHolderDialog){
                                // A total of zero or less means the size is not yet known, so the
                                // bar is left unchanged and the text is cleared.
                                if (totalSizeDoule > 0) {
                                    viewHolderDialog.progressBar.setMax(totalSize);
                                    viewHolderDialog.progressBar.setProgress(downloadSize);
                                    viewHolderDialog.tvProgress.setText(PriceToLowercaseUtil.df.format(downloadSizeDoule) + "/" + PriceToLowercaseUtil.df.format(totalSizeDoule) + "MB");
                                }else{
                                    viewHolderDialog.tvProgress.setText("");
                                }
                                // The progress dialog closes when downloadSize equals totalSize
                                // or the download has failed; any other state keeps polling.
                                if(downloadSize == totalSize || status == DownloadManager.STATUS_FAILED){
                                    if(null != dialogDownload && dialogDownload.isShowing()){
                                        dialogDownload.dismiss();
                                    }
                                    if (status == DownloadManager.STATUS_FAILED) ToastUtils.show(mContext,"下载失败");
                                }else{
                                    keepPolling = true;
                                }
                                LogUtil.logInfo("status---"+status+
                                        "downloadSize--" + downloadSize +
                                        "totalSize---" + totalSize+"totalSizeDoule"+totalSizeDoule);
                            }
                        } else if (null != dialogDownload && dialogDownload.isShowing()) {
                            // The download was removed or cancelled from the system list.
                            dialogDownload.dismiss();
                        }
                    }
                }finally {
                    // The cursor is closed in finally, so an exception from a column lookup does
                    // not leave it open.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Rescheduling happens only after the cursor is closed. Each poll posts the next
                // message, with the same what value 1, 1000 ms later.
                if (keepPolling) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };
    public interface DialogCallBack {
        void onitemclick(String mobile);
    }
    
    /**
     * These fields are shared between showDialog, which assigns them, and handler, which reads
     * them on every poll; query filters by the single download id.
     */
    Dialog dialogDownload;
    ViewHolderDialog viewHolderDialog;
    DownloadManager dm;
    DownloadManager.Query query;
    
    private void showDialog(long downloadId) {
        // query and dm are assigned before the first message is posted, because the handler skips
        // all work while either is null.
        query = new DownloadManager.Query().setFilterById(downloadId);
        dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE); 
        dialogDownload = new AlertDialog.Builder(mContext).create();
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_download_url_dialog, null);
        viewHolderDialog = new ViewHolderDialog(mRootView);
        // The progress dialog cannot be dismissed by the user; only the handler closes it when the
        // download completes, fails or is removed.
        dialogDownload.setCancelable(false);  
        // The custom view is set on the window after show and replaces the AlertDialog's default
        // content.
        dialogDownload.show();
        //设置自定义的view
        dialogDownload.getWindow().setContentView(mRootView);
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }


    /**
     * Starts the download with the app name as the title and a fixed description, shows a start
     * toast, then opens the progress dialog for the returned id. Unlike the confirm listener, it
     * does no permission check itself.
     */
    public void downloadApp() {
        DownloadManagerUtil downloadManagerUtil = new DownloadManagerUtil(mContext);
        long id = downloadManagerUtil.download(downloadUrl,mContext.getResources().getString(R.string.app_name),"下载新版本");
        ToastUtils.show(mContext,"开始下载");
        showDialog(id);
    }

    /**
     * Holds the prompt's views. The constructor binds all four from the inflated layout, and a
     * missing id throws.
     */
    static class ViewHolder {
        @BindView(R.id.tv_update_content)
        TextView tvUpdateContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;
        @BindView(R.id.iv_version_name)
        TextView ivVersionName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the progress dialog's bar and text, which are bound from layout_download_url_dialog
     * when showDialog inflates it.
     */
    static class ViewHolderDialog {
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.loadingDialogLL)
        LinearLayout loadingDialogLL;
        ViewHolderDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void show() {
        super.show();
    }
}
