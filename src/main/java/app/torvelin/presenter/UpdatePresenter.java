/*
 * Asks the EasySupport service whether a newer version exists and tells the view. If the user
 * accepts, the download is handed to the system DownloadManager. checkVersion calls showUpdateInfo
 * with the parsed info when the version is newer. It calls showUpdateCheckResult(false) when there
 * is no update, when the server refuses and on a network error. handleUpdateInfo shows the dialog
 * for an info the view received. Cancelling that dialog also ends in showUpdateCheckResult(false).
 */
package app.torvelin.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import app.torvelin.AppConfig;
import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.view.VersionUpdateDialog;

import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

/**
 * 版本更新：检查服务端的新版本，有则弹出更新提示
 */
public class UpdatePresenter {

    /** 更新检查的结果 */
    public interface UpdateView {
        /** 检查结束；hasUpdate 为 false 时可以继续 */
        void showUpdateCheckResult(boolean hasUpdate);

        /** 有新版本 */
        void showUpdateInfo(UpdataInfoModel updateInfo);
    }

    private final Activity activity;
    private final UpdateView updateView;

    public UpdatePresenter(Activity activity, UpdateView updateView) {
        this.activity = activity;
        this.updateView = updateView;
    }

    /**
     * 检查版本
     *
     * @param silent 启动时自动检查：检查失败不提示
     */
    public void checkVersion(boolean silent) {
        // Sends the shop id and the installed version name and code, the code as text. silent only
        // flips the callback's third flag, so an automatic check passes false there.
        EasySupportApi.getInstance().getCustomerVersionInfo(AppSession.getTmallShopId(), AppConfig.VERSION_NAME,
                String.valueOf(AppConfig.VERSION_CODE), new HttpCallback(activity, false, !silent) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // Empty data means there is no update info. For example, a reply whose
                        // data is "" gives info null, which leads to showUpdateCheckResult(false).
                        UpdataInfoModel info = StringUtils.isEmpty(response.getData()) ? null
                                : JsonUtils.getInstance().fromJson(response.getData(), UpdataInfoModel.class);
                        // The same rule as UpdateModel.checkVersion applies: only a strictly
                        // greater code counts. A server code of 13 against an installed 12 shows
                        // the update, and 12 against 12 does not.
                        if (info != null && info.getVersionCode() > AppConfig.VERSION_CODE) {
                            updateView.showUpdateInfo(info);
                        } else {
                            updateView.showUpdateCheckResult(false);
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // The base callback's failure handling runs first. The view is then told
                        // there is no update, so the flow can continue.
                        super.onFailure(response);
                        updateView.showUpdateCheckResult(false);
                    }

                    @Override
                    public void onError(int type) {
                        // Unlike onFailure, this does not call super. A network error is reported
                        // to the view as "no update".
                        updateView.showUpdateCheckResult(false);
                    }
                });
    }

    /**
     * 弹出更新提示：取消则继续，更新则交给系统的下载管理下载新版本
     */
    public void handleUpdateInfo(final UpdataInfoModel info) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity, info);
        dialog.setListener(new VersionUpdateDialog.VersionUpdateListener() {
            @Override
            public void onCancel() {
                updateView.showUpdateCheckResult(false);
            }

            @Override
            public void onDownload(UpdataInfoModel model) {
                // The URL comes from the model that the dialog hands back. After enqueueing, no
                // view callback is made on this path.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(model.getDownloadUrl()));
                request.setTitle(activity.getString(R.string.app_name));
                // The system notification stays visible after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
        });
        dialog.show();
    }
}
