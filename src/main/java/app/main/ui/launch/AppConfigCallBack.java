/*
 * A CallBackProxy whose type parameters pair a QApiResult of AppConfigEntity with AppConfigEntity
 * for the config request, wrapping the given CallBack.
 */
package app.main.ui.launch;

import com.dravorio.app.library.entity.AppConfigEntity;

import qcom.common.QApiResult;
import qcom.zhouyou.http.callback.CallBack;
import qcom.zhouyou.http.callback.CallBackProxy;

public class AppConfigCallBack extends CallBackProxy<QApiResult<AppConfigEntity>, AppConfigEntity> {

    public AppConfigCallBack(AppConfigViewModel viewModel, CallBack callBack) {
        super(callBack);
    }
}
