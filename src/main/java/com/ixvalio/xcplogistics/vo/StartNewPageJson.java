/*
 * Plain holder for the page-navigation arguments of the H5 bridge, one property per argument, with
 * getters and setters that do no checks. Booleans default to false and delta to 0 when absent.
 * params and nextPageRightItems stay strings, so the code that reads them must parse them further.
 */
package com.ixvalio.xcplogistics.vo;

/**
 * Arguments of the H5 bridge calls that open or close a page. delta is the number of pages to
 * close; nextPageRightItems is a JSON array of HtmlRightBtnBean.
 */
public class StartNewPageJson {
    /**
     * 0 when absent. The count is used as given, with no range check here.
     */
    private int delta;
    private boolean fullScreen;
    private boolean modal;
    /**
     * A raw JSON string; turning it into HtmlRightBtnBean objects is left to the reader.
     */
    private String nextPageRightItems;
    private String nextPageTitle;
    /**
     * A negative flag: true hides the title, and the default false shows it.
     */
    private boolean notShowTitle;
    /**
     * An opaque string that this class neither parses nor checks.
     */
    private String params;
    private String url;
    private String viewType;

    public int getDelta() {
        return delta;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isModal() {
        return modal;
    }

    public String getNextPageRightItems() {
        return nextPageRightItems;
    }

    public String getNextPageTitle() {
        return nextPageTitle;
    }

    public boolean isNotShowTitle() {
        return notShowTitle;
    }

    public String getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public String getViewType() {
        return viewType;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setNextPageRightItems(String nextPageRightItems) {
        this.nextPageRightItems = nextPageRightItems;
    }

    public void setNextPageTitle(String nextPageTitle) {
        this.nextPageTitle = nextPageTitle;
    }

    public void setNotShowTitle(boolean notShowTitle) {
        this.notShowTitle = notShowTitle;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
