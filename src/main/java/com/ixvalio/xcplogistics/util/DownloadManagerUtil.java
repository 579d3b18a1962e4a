/*
 * Queues a file download through the system DownloadManager into the app's external Downloads
 * folder, and can cancel it by id. The id returned by download is what clearCurrentTask expects. A
 * failed enqueue returns 0 and shows a toast.
 */
package com.ixvalio.xcplogistics.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class DownloadManagerUtil {
     private Context mContext;
     public DownloadManagerUtil(Context mContext) {
          this.mContext = mContext;
     }
     public long download(String downloadUrl, String title, String description) {
          try {
               Uri uri = Uri.parse(downloadUrl);
               DownloadManager.Request request = new DownloadManager.Request(uri);
               request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
               //apk文件的存放路径
               request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, title);
               request.setTitle(title);
               request.setDescription(description);
               request.setMimeType("application/vnd.android.package-archive");
               DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
               return manager.enqueue(request);
          } catch (Exception e) {
               e.printStackTrace();
               ToastUtils.show(mContext,"下载失败");
               return 0L;
          }
     }
     public void clearCurrentTask(long currentId) {
          DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
          try{
               // An IllegalArgumentException from remove is printed and not rethrown to the
               // caller.
               downloadManager.remove(currentId);
          }catch (IllegalArgumentException e){
               e.printStackTrace();
          }
     }


}
