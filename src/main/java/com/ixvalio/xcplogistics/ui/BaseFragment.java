/*
 * Fragment counterpart of BaseActivity. It creates its loading dialog on the host activity and
 * builds service interfaces from a fresh normal-timeout provider. Requests go through
 * BaseHttpRequestUtil.httpRequest with null as the activity argument and this fragment as the
 * fragment argument. Toasts and activity starts use the host activity.
 */
package com.ixvalio.xcplogistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.util.BaseHttpRequestUtil;
import com.ixvalio.xcplogistics.widget.BlackLoadingDialog;

import callback.ApiCallback;
import retrofit2.Call;

/**
 * Fragment 基类：接口创建、请求、加载框、提示。
 */
public class BaseFragment extends Fragment {

    protected BlackLoadingDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here because a fragment is attached before its onCreate runs.
        dialog = new BlackLoadingDialog(getActivity());
    }

    protected <T> T initApi(Class<T> service) {
        return HttpClientUtil.getBaseProvider().create(service);
    }

    protected <T> T initApiSz(Class<T> service) {
        return HttpClientUtil.getBaseProvider().create(service);
    }

    protected <T> void requestEnqueue(Call<T> call, ApiCallback<T> callback, boolean isShowDialog) {
        // This fragment is passed as the last argument, while BaseActivity passes itself in the
        // slot before it.
        BaseHttpRequestUtil.httpRequest(call, callback, isShowDialog, dialog, getActivity(), null, this);
    }

    public void showToast(String msg) {
        // A detached fragment has no activity, for example when a response arrives after leaving
        // the screen; the toast is then dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls) {
        // The host activity serves as the Intent's context, so this needs the fragment to be
        // attached.
        startActivity(new Intent(getActivity(), cls));
    }
}
