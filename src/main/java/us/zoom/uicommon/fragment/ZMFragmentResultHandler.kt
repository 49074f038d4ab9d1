/*
 * Routes result Bundles to registered Fragments, using a string key carried inside each bundle.
 * postResult puts the bundle into a LiveData that the owner observes, and dispatchResult then
 * looks up the key in the observers map. A target that implements FragmentResultObserver may
 * consume the bundle; otherwise the bundle is replayed through onActivityResult with RESULT_OK.
 * Each registration also listens to its fragment's lifecycle and removes its own map entry on
 * ON_DESTROY. A fragment must therefore be added under its key before a result for that key is
 * dispatched, or the result is dropped.
 */
package us.zoom.uicommon.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import us.zoom.core.interfaces.FragmentResultObserver
import us.zoom.proguard.StringUtils

/**
 * 实现一个包含特殊Key值的Result的Bundle的处理类。
 * 使用方法：
 * ================================================================================================
 * 发送结果：
 *   postResult(
 *     Bundle().apply {
 *       putString(ZMFragmentResultHandler.RESULT_TARGET_ID, targetId)
 *       putInt(ZMFragmentResultHandler.RESULT_REQUEST_CODE, requestCode)
 *       ...
 *     }
 *   )
 * ================================================================================================
 * 实现了自定义onActivityResult的Fragment：
 *  假定我们有方法如下：
 *  private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {...}
 *  implements FragmentResultObserver。
 *  可以如下实现：此时，若handleActivityResult返回true，则不会触发原生的onActivityResult回调。
 *    override fun handleFragmentResult(bundle: Bundle): Boolean {
 *       return handleActivityResult(
 *          bundle.getInt(ZMFragmentResultHandler.RESULT_REQUEST_CODE),
 *          Activity.RESULT_OK,
 *          Intent().apply {
 *              replaceExtras(bundle)
 *           }
 *       )
 *   }
 * ================================================================================================
 * 监听的Fragment销毁时，对应的observer会被自动移除。
 * ================================================================================================
 */
class ZMFragmentResultHandler(owner: LifecycleOwner) {

    companion object {

        private const val TAG = "ZMFragmentResultHandler";

        const val RESULT_TARGET_ID = "fragment_result_target_id"
        const val RESULT_REQUEST_CODE = "fragment_result_request_code"
        const val RESULT_ACTION = "fragment_result_action"

        /**
         * Returns early, doing nothing, when StringUtils.isEmptyOrNull reports the
         * RESULT_TARGET_ID value or no observer is registered under it. Only one target is reached
         * per bundle.
         */
        private fun dispatchResult(handler: ZMFragmentResultHandler, bundle: Bundle) {
            val targetId = bundle.getString(RESULT_TARGET_ID)
            if (StringUtils.isEmptyOrNull(targetId)) return
            val observer = handler.observers[targetId] ?: return
            val targetFragment = observer.getTarget()
            if (targetFragment is FragmentResultObserver) {
                if (targetFragment.handleFragmentResult(bundle)) {
                    //已处理，不再执行后续
                    return
                }
            }
            // Fallback path: the request code comes from RESULT_REQUEST_CODE, and Bundle.getInt
            // gives 0 when that key is absent. The whole bundle, including the target id key,
            // becomes the Intent extras.
            @Suppress("DEPRECATION")
            targetFragment.onActivityResult(
                bundle.getInt(RESULT_REQUEST_CODE),
                Activity.RESULT_OK,
                Intent().apply {
                    putExtras(bundle)
                }
            )
        }
    }

    /**
     * postValue hands the bundle to the main thread, and LiveData delivers it only while the owner
     * is at least STARTED. If several bundles are posted before the main thread runs, only the
     * last one is dispatched.
     */
    private val resultLiveData = MutableLiveData<Bundle>()

    /**
     * Maps each key to exactly one fragment; entries are added by addObserver and removed by
     * removeObserver or by the fragment's ON_DESTROY.
     */
    private val observers: MutableMap<String, AutoRemoveObserver> = mutableMapOf()

    fun postResult(bundle: Bundle) {
        resultLiveData.postValue(bundle)
    }

    /**
     * Unknown keys are a no-op; a known key also detaches its lifecycle observer from the
     * fragment.
     */
    fun removeObserver(key: String) {
        observers.remove(key)?.unregister()
    }

    /**
     * Adding the same fragment twice under one key is ignored. Adding a different fragment under a
     * key that is still registered throws, for example key "a" with fragment F1 and then "a" with
     * F2.
     */
    fun addObserver(key: String, target: Fragment) {
        val observer = observers[key]
        when {
            observer == null -> observers[key] = AutoRemoveObserver(key, target)
            observer.isSameTarget(target) -> return
            //不能用同一个key对应不同的target
            else -> throw IllegalArgumentException(
                "[$TAG] cannot add the same observer with different lifecycles."
            )
        }
    }

    init {
        // This init block comes after resultLiveData and observers in declaration order, so both
        // are initialized before the first dispatch can reach them.
        resultLiveData.observe(owner) { dispatchResult(this, it) }
    }

    /**
     * Declared inner so that onStateChanged can call the outer removeObserver and remove its own
     * map entry.
     */
    private inner class AutoRemoveObserver(
        private val key: String,
        private val target: Fragment
    ) : LifecycleEventObserver {

        init {
            target.lifecycle.addObserver(this)
        }

        fun unregister() {
            target.lifecycle.removeObserver(this)
        }

        fun isSameTarget(fragment: Fragment): Boolean {
            return fragment == target
        }

        fun getKey() = key

        fun getTarget(): Fragment = target

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // On ON_DESTROY the entry is removed and this observer unregisters itself, so later
            // bundles for the key are dropped.
            if (event == Lifecycle.Event.ON_DESTROY) removeObserver(key)
        }
    }
}
