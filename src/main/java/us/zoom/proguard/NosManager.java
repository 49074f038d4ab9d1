/*
 * Keeps the device's push token in sync with native code through a lazily created singleton.
 * setContext must come before registerDeviceToken, which reads the app version code from context,
 * and clearToken does nothing without a context. registerDeviceToken passes a cached token
 * straight to nos_SetDeviceToken when it was saved under the current version code. Otherwise it
 * asks Firebase for a new token, and an asynchronous callback stores that token with the version
 * code before passing it on. clearToken wipes the separate gcm preference keys.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.belrozo.videobox.ptapp.SystemInfoHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;

public class NosManager {
    private static final String TAG = "NOSMgr";

    @SuppressLint("StaticFieldLeak")
    private static NosManager instance;
    /**
     * Set only by setContext and null until then; while it is null, clearStoredToken returns
     * early.
     */
    private Context context;
    private boolean pending = false;

    private NosManager() {

    }

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public synchronized static NosManager getInstance() {
        if (instance == null) {
            instance = new NosManager();
        }
        return instance;
    }

    private boolean isPushEnabled() {
        return true;
    }

    private void clearStoredToken() {
        if (context == null) {
            return;
        }

        if (!isPushEnabled()) {
            return;
        }
        //清理 GCM相关的 registrationId
        PreferenceUtil.saveStringValue("gcm_registration_id", null);
        // Resets the timestamp to 0 along with the cleared ID; the fcm keys read by
        // registerDeviceToken are left untouched.
        PreferenceUtil.saveLongValue("gcm_registration_id_timestamp", 0);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isPending() {
        return pending;
    }

    public void resetPending() {
        if (isPushEnabled()) {
            return;
        }

        if (isPending()) {
            pending = false;
        }
    }

    public void refreshIpLocation() {
        ZmPTApp.getInstance().getCommonApp().getIPLocation(true);
    }

    public void registerDeviceToken() {

        if (isPushEnabled()) {// 启动更新token 的流程

            // 读取本地通知token
            String deviceToken = PreferenceUtil.readStringValue("fcm_registration_token", null);
            // 读取本地通知token 对应的版本号
            int cachedVersionCode = PreferenceUtil.readIntValue("fcm_registration_id_version_code", 0);
            boolean isDeviceTokenChanged = false;
            // The cache is reused only when it holds a non-empty token and its stored version code
            // equals the running app's; for example, a token saved at version code 120 is fetched
            // again after an update to 121.
            if (!StringUtils.isEmptyOrNull(deviceToken)
                    && cachedVersionCode == ZmMimeTypeUtils.getVersionCode(context)) {
                ZmPTApp.getInstance().getCommonApp().nos_SetDeviceToken(deviceToken, SystemInfoHelper.getDeviceId());
            } else {
                // The ternary logs the raw value only when it is empty or null and prints ***
                // otherwise, so a real cached token stays out of the log.
                ZMLog.w(TAG, "illegal device token!!cachedRegistrationId=" + (TextUtils.isEmpty(deviceToken) ? deviceToken : "***") + " cacheVersionCode=" +
                        cachedVersionCode + " VersonCode" + ZmMimeTypeUtils.getVersionCode(context));

                // 当前app token 为空或不是最新的版本的token，需要更新
                isDeviceTokenChanged = true;
            }

            // 当需要更新时候，重新获取token
            if (isDeviceTokenChanged) {
                try {

                    Task<InstanceIdResult> idResultTask = FirebaseInstanceId.getInstance().getInstanceId();
                    // The listener runs later, once Firebase finishes, so registerDeviceToken
                    // returns before any new token is stored or sent.
                    idResultTask.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {

                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            // A failed task is logged and dropped; the cached values stay as they
                            // were, so the next registerDeviceToken call fetches again.
                            if (!task.isSuccessful()) {
                                ZMLog.w(TAG, "getInstanceId failed", task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            InstanceIdResult instanceIdResult = task.getResult();

                            if (instanceIdResult != null) {
                                String token = instanceIdResult.getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    PreferenceUtil.saveStringValue("fcm_registration_token", token);
                                    // Storing the current version code with the token lets the
                                    // check above accept this token on later calls until the app
                                    // version changes.
                                    PreferenceUtil.saveIntValue("fcm_registration_id_version_code", ZmMimeTypeUtils.getVersionCode(context));
                                    ZmPTApp.getInstance().getCommonApp().nos_SetDeviceToken(token, SystemInfoHelper.getDeviceId());
                                    ZMLog.w(TAG, "new device token!! token=***" + " VersonCode" + ZmMimeTypeUtils.getVersionCode(context));
                                } else {
                                    ZMLog.w(TAG, "not set device token!! token=" + token + " VersonCode" + ZmMimeTypeUtils.getVersionCode(context));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches only exceptions thrown while starting the request; failures of the
                    // task itself arrive in onComplete.
                    ZMLog.e(TAG, e, "register failed ");
                }
            }
        } else {
            PreferenceUtil.saveStringValue("fcm_registration_token", null);
            PreferenceUtil.saveIntValue("fcm_registration_id_version_code", 0);
        }
    }

    public void clearToken() {
        clearStoredToken();
    }
}
