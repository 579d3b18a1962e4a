/*
 * Holds one page of messages. BaseVO supplies success and msg, and data carries the page's items,
 * hasNext, the page number and a total count. MyMessageHttpActivity appends dataList to its own
 * list and uses hasNext to enable or disable load-more. pageNum and totalNum are not read there.
 */
package com.ixvalio.xcplogistics.vo;

import java.util.List;

/**
 * Response holder for one page of messages, paged like RobNewListVO.
 */
public class MessageListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Drives load-more in MyMessageHttpActivity, where false stops further page requests. It
         * defaults to false when absent.
         */
        private boolean hasNext;
        /**
         * MyMessageHttpActivity passes this straight to addAll, so a successful response is
         * expected to carry a non-null list.
         */
        private List<DataListBean> dataList;
        private int pageNum;
        private int totalNum;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * One message. readFlag is true once the message has been read.
         */
        public static class DataListBean {
            private String content;
            /**
             * Shown in the list as text, without parsing.
             */
            private String createDate;
            private long id;
            /**
             * Defaults to false, so a message whose flag is absent shows the unread marker in
             * MyMessageHttpActivity.
             */
            private boolean readFlag;
            private String title;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public long getId() {
                return id;
            }

            public boolean isReadFlag() {
                return readFlag;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setReadFlag(boolean readFlag) {
                this.readFlag = readFlag;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
