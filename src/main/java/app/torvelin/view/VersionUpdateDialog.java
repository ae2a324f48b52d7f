/*
 * Shows a dialog that cannot be cancelled, offering either an in-place update or, when the update
 * info is marked for uninstall, a move to a separate new package. initView reads the force-update
 * and uninstall flags of the UpdataInfoModel, plus whether the new package is already installed.
 * From these it picks which button row, labels, background and margins to show. onClick routes
 * taps: update and download first request storage permission, then pass the model to the listener.
 * Cancel and close either exit the app or notify the listener. The uninstall row either ends the
 * process, or opens the new app and this app's settings and then exits.
 */
package app.torvelin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.navigation.ButtonStyler;

import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.common.display.DimensUtil;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.permission.PermissionHelper;
import com.u1city.androidframe.permission.callback.PermissionCallback;
import com.u1city.module.dialog.BaseDialog;

public class VersionUpdateDialog
        extends BaseDialog
{
    /**
     * URI scheme used with Uri.fromParts to build the app-details settings URI in openAppSettings.
     */
    private static final String PACKAGE_SCHEME = "package";
    private Activity activity;
    /**
     * May stay null; onClick and the permission callback check for null before each call, so taps
     * still dismiss or exit without it.
     */
    private VersionUpdateListener listener;
    private UpdataInfoModel updateInfo;

    public VersionUpdateListener getListener()
    {
        return this.listener;
    }

    public void setListener(VersionUpdateListener paramVersionUpdateListener)
    {
        this.listener = paramVersionUpdateListener;
    }

    /**
     * initView runs last because it reads updateInfo. Turning off both outside-touch and back-key
     * cancelling means only the dialog's own buttons can close it.
     */
    public VersionUpdateDialog(Activity paramActivity, UpdataInfoModel paramUpdataInfoModel)
    {
        super(paramActivity, R.layout.dialog_version_update, R.style.dialog_common);
        this.activity = paramActivity;
        this.updateInfo = paramUpdataInfoModel;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    public UpdataInfoModel getUpdateInfo()
    {
        return this.updateInfo;
    }

    @Override
    public void initView()
    {
        super.initView();
        ImageView closeImage = (ImageView)findViewById(R.id.dialog_version_update_close_iv);
        // Forced and uninstall updates give no close option. INVISIBLE rather than GONE keeps the
        // icon's space in the layout.
        if ((this.updateInfo.isForceUpdate()) || (this.updateInfo.isUnInstall()))
        {
            closeImage.setVisibility(View.INVISIBLE);
        } else {
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(this);
        }
        TextView versionText = (TextView)findViewById(R.id.dialog_version_update_version_tv);
        // Appending "" turns the version code into a String, so setText gets text instead of a
        // value it could read as a resource id.
        versionText.setText(this.updateInfo.getVersionCode() + "");
        TextView contentText = (TextView)findViewById(R.id.dialog_version_update_content_tv);
        StringUtils.setText(contentText, this.updateInfo.getDescription());
        LinearLayout updateLayout = (LinearLayout)findViewById(R.id.dialog_version_update_ll);
        LinearLayout uninstallLayout = (LinearLayout)findViewById(R.id.dialog_version_uninstall_ll);
        // The two button rows are exclusive: exactly one is VISIBLE and the other GONE, chosen by
        // the uninstall flag.
        if (!this.updateInfo.isUnInstall())
        {
            updateLayout.setVisibility(View.VISIBLE);
            uninstallLayout.setVisibility(View.GONE);
            Button cancelButton = (Button)findViewById(R.id.dialog_version_update_cancel_btn);
            cancelButton.setOnClickListener(this);
            ButtonStyler.getInstance().applyCancelStyle(cancelButton, 20);
            // In a forced update the cancel button is relabelled to exit, matching onClick, which
            // exits the app in that case.
            if (this.updateInfo.isForceUpdate()) {
                cancelButton.setText("退出");
            }
            Button updateButton = (Button)findViewById(R.id.dialog_version_update_btn);
            updateButton.setOnClickListener(this);
            ButtonStyler.getInstance().applyConfirmStyle(updateButton, 20);
        }
        else
        {
            updateLayout.setVisibility(View.GONE);
            uninstallLayout.setVisibility(View.VISIBLE);
            Button uninstallCancelButton = (Button)findViewById(R.id.dialog_version_unintall_cancel_btn);
            uninstallCancelButton.setOnClickListener(this);
            ButtonStyler.getInstance().applyCancelStyle(uninstallCancelButton, 20);
            // If the new package is already installed, cancelling is hidden, so the only remaining
            // action is the uninstall button.
            if (isPackageInstalled(this.context, this.updateInfo.getNewPackageName()))
            {
                uninstallCancelButton.setVisibility(View.GONE);
                contentText.setText("您已安装升级版跨境哥APP");
                // WRAP_CONTENT lets the content area shrink to the short "already installed"
                // message.
                findViewById(R.id.dialog_version_update_content_sv).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((RelativeLayout.LayoutParams)closeImage.getLayoutParams()).topMargin = DimensUtil.dpToPx(this.context, 42.0F);
            }
            else
            {
                uninstallCancelButton.setVisibility(View.VISIBLE);
            }
            Button uninstallButton = (Button)findViewById(R.id.dialog_version_update_uninstall_btn);
            uninstallButton.setOnClickListener(this);
            ButtonStyler.getInstance().applyConfirmStyle(uninstallButton, 20);
            // This repeats the installed check from above; both results are expected to agree, so
            // the row shows either launch-and-uninstall wording or download wording.
            if (isPackageInstalled(this.context, this.updateInfo.getNewPackageName()))
            {
                uninstallButton.setText("卸载并前往新应用");
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup_uninstall);
                TextView titleText = (TextView)findViewById(R.id.dialog_version_update_title_tv);
                titleText.setVisibility(View.INVISIBLE);
                versionText.setVisibility(View.INVISIBLE);
                contentText.setTextSize(15.0F);
                // The content is centred and enlarged because the title and version are hidden in
                // this state.
                contentText.setGravity(Gravity.CENTER_HORIZONTAL);
                ((RelativeLayout.LayoutParams)titleText.getLayoutParams()).topMargin = DimensUtil.dpToPx(this.context, 30.0F);
            }
            else
            {
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup);
                uninstallButton.setText("立即下载");
            }
        }
    }

    /**
     * Returns true only when PackageManager finds the package. NameNotFoundException is caught and
     * logged, leaving packageInfo null, which gives false.
     */
    private boolean isPackageInstalled(Context context, String packageName)
    {
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            localNameNotFoundException.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View paramView)
    {
        // Only four view ids are handled; clicks from any other view fall through with no action.
        switch (paramView.getId())
        {
            case R.id.dialog_version_update_btn:
                requestDownload(true);
                break;
            case R.id.dialog_version_update_cancel_btn:
            // Close and cancel share one path. With a listener set, a forced update exits the
            // whole app, otherwise onCancel fires; the dialog is dismissed in every case.
            case R.id.dialog_version_update_close_iv:
                if (this.listener != null)
                {
                    if (this.updateInfo.isForceUpdate()) {
                        com.blankj.utilcode.util.AppUtils.exitApp();
                    } else {
                        this.listener.onCancel();
                    }
                }
                dismiss();
                break;
            case R.id.dialog_version_unintall_cancel_btn:
                // Ends the process at once without dismissing the dialog. This is the only way out
                // of the uninstall prompt when the new app is missing.
                System.exit(0);
                break;
            case R.id.dialog_version_update_uninstall_btn:
                if (isPackageInstalled(this.context, this.updateInfo.getNewPackageName()))
                {
                    // The order matters: the new app and the settings page for app.torvelin are
                    // started before System.exit ends this process, so the user lands where the
                    // old app can be uninstalled.
                    launchInstalledApp();
                    openAppSettings();
                    System.exit(0);
                }
                else
                {
                    // Passing false keeps the dialog open after the download request, because
                    // uninstall mode has no other way to close it.
                    requestDownload(false);
                }
                break;
        }
    }

    private void launchInstalledApp()
    {
        // The launch intent comes from PackageManager for the new package name, which was checked
        // as installed just before in onClick.
        Intent localIntent = this.context.getPackageManager().getLaunchIntentForPackage(this.updateInfo.getNewPackageName());
        // FLAG_ACTIVITY_NEW_TASK is required because the start goes
        // through a Context that may not be an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(localIntent);
    }

    private void openAppSettings()
    {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The settings page opened is for the fixed package name app.torvelin, not for
        // updateInfo's new package.
        localIntent.setData(Uri.fromParts(PACKAGE_SCHEME, "app.torvelin", null));
        this.context.startActivity(localIntent);
    }

    /**
     * Dismissal happens right after request() is issued, without waiting for the permission
     * result. The callback still reaches the listener through the outer instance.
     */
    private void requestDownload(final boolean dismissAfterRequest)
    {
        new PermissionHelper.Builder(this.activity).setCallback(new PermissionCallback()
        {
            @Override
            public void onGranted()
            {
                // On grant, the listener receives the same model passed to the constructor.
                // Starting the download is left to the listener.
                if (VersionUpdateDialog.this.listener != null) {
                    VersionUpdateDialog.this.listener.onDownload(VersionUpdateDialog.this.updateInfo);
                }
            }

            @Override
            public void onDenied()
            {
                // On denial, only a toast is shown and the listener gets no call, so nothing is
                // downloaded.
                ToastUtil.show(VersionUpdateDialog.this.context, "权限请求失败");
            }
        }).build().request(new String[][] { { "android.permission.WRITE_EXTERNAL_STORAGE" } });
        if (dismissAfterRequest) {
            dismiss();
        }
    }

    /**
     * onCancel fires only for a non-forced cancel or close. onDownload fires only after storage
     * permission is granted.
     */
    public interface VersionUpdateListener
    {
        void onCancel();

        void onDownload(UpdataInfoModel updateInfo);
    }
}
