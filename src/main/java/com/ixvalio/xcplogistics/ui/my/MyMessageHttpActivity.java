/*
 * Shows messages as a paged list. Pull-to-refresh sets pageNumber to 1 and load-more increments
 * it. Both then call initData, which posts the page number and the shared page size to the
 * message-page endpoint. A successful first page replaces dateBeanList, and later pages append to
 * it. MessageAdapter reads that same list, and the response's hasNext turns load-more on or off.
 * After each successful first page, a second request marks messages read on the server. Its
 * callbacks do nothing, so the unread markers on screen stay as loaded until the next refresh.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.MessageListVO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;

import callback.ApiCallback;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的-消息：分页的消息列表，第一页显示后消息置为已读
 */
public class MyMessageHttpActivity extends BaseActivity {

    private XRecyclerView xRecyclerView;
    /**
     * Rows shared by initData, which fills this list, and MessageAdapter, which reads it. The list
     * is cleared only when a successful first page arrives, so a failed refresh keeps the rows
     * already shown.
     */
    private List<MessageListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    /**
     * 1-based number of the page to request. onRefresh sets it to 1, and onLoadMore increments it
     * before initData reads it.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_http);
        ((TextView) findViewById(R.id.titleNameText)).setText("我的消息");
        initBackBtn();
        initUI();
    }

    private void initUI() {
        xRecyclerView = findViewById(R.id.x_recycler_view);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        xRecyclerView.setAdapter(messageAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // An earlier last page may have switched load-more off through hasNext false, so a
                // refresh turns it back on.
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // The incremented value is what initData sends, e.g. after page 1 the first
                // load-more asks for page 2.
                pageNumber++;
                initData();
            }
        });
        // Puts the list into its refreshing state, which calls onRefresh above and so loads page 1
        // when the screen opens.
        xRecyclerView.refresh();
    }

    /**
     * 消息列表
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", AppConstants.pageSize);
        requestEnqueue(initApi(DriverApi.class).getMessagePage(JsonRequestBody.toRequestBody(params)), new ApiCallback<MessageListVO>() {
            @Override
            public void onResponse(Call<MessageListVO> call, Response<MessageListVO> response) {
                if (response.body().isSuccess()) {
                    // Page 1 means a refresh, so the old rows are dropped before the new page is
                    // added; later pages append.
                    if (pageNumber == 1) {
                        dateBeanList.clear();
                    }
                    dateBeanList.addAll(response.body().getData().getDataList());
                    messageAdapter.notifyDataSetChanged();
                    // hasNext false disables load-more, so no request is made past the last page.
                    xRecyclerView.setLoadingMoreEnabled(response.body().getData().isHasNext());
                    // Only a first page triggers the read call, so paging further does not repeat
                    // it.
                    if (pageNumber == 1) {
                        setReadFlag();
                    }
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageListVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {
                // Ends both the refresh and the load-more indicator, since this callback does not
                // record which of the two started the request.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * 消息置为已读
     */
    private void setReadFlag() {
        requestEnqueue(initApi(DriverApi.class).setMessageReadFlag(), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {

            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(MyMessageHttpActivity.this).inflate(R.layout.item_my_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MessageListVO.DataBean.DataListBean item = dateBeanList.get(position);
            holder.tvMessageTitle.setText(item.getTitle());
            holder.tvMessageContent.setText(item.getContent());
            holder.tvMessageDate.setText(item.getCreateDate());
            // A message counts as unread when readFlag is false. GONE removes the marker from the
            // layout rather than leaving a blank space.
            holder.tvMessageUnread.setVisibility(item.isReadFlag() ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return dateBeanList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMessageTitle;
            TextView tvMessageContent;
            TextView tvMessageDate;
            TextView tvMessageUnread;

            ViewHolder(View view) {
                super(view);
                tvMessageTitle = view.findViewById(R.id.tv_message_title);
                tvMessageContent = view.findViewById(R.id.tv_message_content);
                tvMessageDate = view.findViewById(R.id.tv_message_date);
                tvMessageUnread = view.findViewById(R.id.tv_message_unread);
            }
        }
    }
}
