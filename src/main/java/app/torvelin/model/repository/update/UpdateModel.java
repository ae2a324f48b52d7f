/*
 * Decides whether an update is due by comparing the version code supplied by the server with the
 * installed AppConfig.VERSION_CODE. It emits that single answer at once.
 */
package app.torvelin.model.repository.update;

import app.torvelin.AppConfig;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.Component.download.UpdataInfoModel;

import rx.Observable;

/**
 * 版本更新数据
 */
public class UpdateModel {

    /**
     * 服务端给的版本是否比当前安装的新
     */
    public Observable<Boolean> checkVersion(RxAppCompatActivity activity, UpdataInfoModel info) {
        // Only a strictly greater code gives true. A server code of 13 against an installed 12
        // emits true, 12 against 12 emits false, and a null info emits false without being read.
        return Observable.just(info != null && info.getVersionCode() > AppConfig.VERSION_CODE);
    }
}
