/*
 * Callbacks for the recommendation screen. It has loading start and end hooks, and one handler for
 * each result type: sources, channel tree, cancel data and submit. A HandleResult goes to
 * handleError on failure.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult;

import java.util.List;

public interface IRecommendArticleView {
    void startLoading();

    void endLoading();

    void handleSourceResult(List<AdminRecommendSource> list);

    void handleChannelResult(List<AdminRecommendChannel> list);

    void handleCancelChannelResult(AdminCancelRecommendChannel result);

    void handleSubmitResult(HandleResult<?> handleResult);

    void handleError(HandleResult<?> handleResult);
}
