/*
 * Hosts the phone tab on tablets, where a left pane shows the call or dial screen and a right
 * placeholder can hold an embedded dial keyboard. Fragments in the type-2 fragment manager drive
 * it through two fragment-result keys registered in onCreate. One key carries routing actions
 * (open, close, close-from-dialog, add-to-left, clear input) and the other shows or hides the
 * keyboard. The keyboard fragment is created in onViewCreated, and the show and hide paths depend
 * on that step having run. Most steps look up the manager for type 2 and quietly stop if none is
 * returned.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.sip.SipCallFragment;
import com.belrozo.videobox.view.sip.SipDialFragment;
import com.belrozo.videobox.view.sip.SipDialKeyboardFragment;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PhoneTabFragment extends BaseSettingsFragment {
    private static final String TAG = "PhoneTabFragment";
    public static final String FRAGMENT_ROUTE_KEY = "tablet_phone_fragment_route";
    public static final String KEYBOARD_RESULT_KEY = "tablet_phone_fragment_keyboard";
    public static final String TABLET_PHONE_ACTION_KEY = "tablet_phone_action";
    public static final String ACTION_SHOW_KEYBOARD = "action_show_keyboard";
    public static final String ACTION_HIDE_KEYBOARD = "action_hide_keyboard";

    /**
     * Holds the same string as ACTION_HIDE_KEYBOARD, so checking against either constant matches
     * the same action value.
     */
    public static final String ACTION_HIDE_KEYBOARD_ALIAS = "action_hide_keyboard";

    /**
     * Created in onViewCreated and reused afterwards; it is null before that, which makes
     * showKeyboard and hideKeyboard return early.
     */
    private SipDialKeyboardFragment keyboardFragment;

    /**
     * Delivers a dialog's close result to the fragment that asked for it. The target is found by
     * using the class name under "route_target_classname" as a fragment tag. Its onActivityResult
     * then receives RESULT_OK, with the whole bundle copied into the Intent extras. The request
     * code comes from "route_request_code", which Bundle.getInt reads as 0 when the key is absent.
     * Nothing happens if this fragment or the target is not added.
     */
    private void dispatchActivityResult(@NonNull Bundle data) {
        if (!isAdded()) {
            return;
        }
        String className = data.getString("route_target_classname");
        if (StringUtils.isEmptyOrNull(className)) {
            return;
        }
        Fragment target = findFragmentByClassName(className);
        if (target == null || !target.isAdded()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtras(data);
        target.onActivityResult(
                data.getInt("route_request_code"),
                Activity.RESULT_OK,
                intent);
    }

    /**
     * Looks the tag up in the type-2 manager first. Only if that misses does it search the child
     * manager of a ContainerDialogFragment tagged with its class name, so a fragment inside that
     * dialog can still be reached. Returns null when neither manager has it.
     */
    @Nullable
    private Fragment findFragmentByClassName(@NonNull String className) {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return null;
        }
        Fragment target = fm.findFragmentByTag(className);
        if (target == null) {
            Fragment container =
                    fm.findFragmentByTag(ContainerDialogFragment.class.getName());
            if (container instanceof ContainerDialogFragment) {
                FragmentManager dialogFM =
                        ((ContainerDialogFragment) container).getFragmentManagerByType(2);
                if (dialogFM != null) {
                    target = dialogFM.findFragmentByTag(className);
                }
            }
        }
        return target;
    }

    /**
     * Creates the fragment named under "route_classname" by reflection, so that class needs a
     * public no-argument constructor; the whole route bundle becomes its arguments. Any exception,
     * such as an unknown class, a wrong type or a failed instantiation, is logged and the left
     * pane is left unchanged.
     */
    private void openLeftFragment(@NonNull Bundle routeData) {
        String className = routeData.getString("route_classname");
        if (StringUtils.isEmptyOrNull(className)) {
            return;
        }
        try {
            Fragment fragment =
                    (Fragment) Class.forName(className).newInstance();
            fragment.setArguments(routeData);
            addLeftFragmentDefault(fragment);
        } catch (Exception ex) {
            ZMLog.e(TAG, ex, "onFragmentResult open fragment failed.");
        }
    }

    private void hideKeyboard() {
        if (keyboardFragment == null || !isAdded() || !keyboardFragment.isAdded()) {
            return;
        }
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        // Removal and hide are placed in one transaction, and commit schedules that transaction
        // rather than running it immediately.
        FragmentTransaction ft = fm.beginTransaction().remove(keyboardFragment);
        ft.hide(keyboardFragment);
        ft.commit();
    }

    /**
     * Unlike hideKeyboard, this removes no fragment. It only clears the input of the dial keyboard
     * controller, and only when the primary navigation fragment is a SipCallFragment.
     */
    private void hideKeyboardInCurrent() {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        Fragment current = fm.getPrimaryNavigationFragment();
        if (current instanceof SipCallFragment) {
            DialKeyboardController controller =
                    ((SipCallFragment) current).getDialKeyboardController();
            if (controller != null) {
                controller.clearInput();
            }
        }
    }

    private void registerFragmentResultListeners() {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        // 注册在这个FragmentManager中的fragment接收消息
        fm.setFragmentResultListener(FRAGMENT_ROUTE_KEY, this, (requestKey, result) -> {
            String action = result.getString("route_action");
            // If the right container already holds a RouteHandlerFragment of the requested class,
            // it receives the new bundle through updateRoute instead of being replaced. Otherwise
            // a new fragment is opened. Its animation is forced to none when something already
            // fills the container, and the animation key is removed when the container is empty.
            if ("fragment_route_open".equals(action)) {
                Fragment existing = fm.findFragmentById(R.id.rightFragmentContainer);
                String className = result.getString("route_classname");
                if (existing instanceof RouteHandlerFragment
                        && existing.getClass().getName().equals(className)) {
                    ((RouteHandlerFragment) existing).updateRoute(result);
                } else {
                    if (existing != null) {
                        result.putString("route_animation",
                                "fragment_route_animation_none");
                    } else {
                        result.remove("route_animation");
                    }
                    openFragmentFromRoute(result);
                }
            } else if ("fragment_route_close".equals(action)) {
                // A close request goes back to the previous tab first, and refreshLayout then runs
                // on the resulting state.
                popToPreviousTab();
                refreshLayout();
            } else {
                // Any other route action falls through to handleRouteAction; its requestKey check
                // always passes here, because this listener is registered only for
                // FRAGMENT_ROUTE_KEY.
                handleRouteAction(requestKey, result);
            }
        });
        fm.setFragmentResultListener(KEYBOARD_RESULT_KEY, this, (requestKey, result) -> {
            // On this key the hide action removes the keyboard fragment, whereas the same action
            // string arriving on the route key only clears the dial input.
            String action = result.getString(TABLET_PHONE_ACTION_KEY);
            if (ACTION_SHOW_KEYBOARD.equals(action)) {
                showKeyboard();
            } else if (ACTION_HIDE_KEYBOARD_ALIAS.equals(action)) {
                hideKeyboard();
            }
        });
    }

    /**
     * Returns early when the keyboard is already added, so repeated show requests never add a
     * second copy. replace puts the keyboard into the right placeholder, displacing whatever was
     * there, and tags it with the keyboard's class name.
     */
    private void showKeyboard() {
        if (keyboardFragment == null || !isAdded()) {
            return;
        }
        if (keyboardFragment.isAdded()) {
            return;
        }
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        fm.beginTransaction().replace(R.id.rightFragmentPlaceHolder, keyboardFragment,
                SipDialKeyboardFragment.class.getName())
                .commit();
    }

    @Override
    void handleRouteAction(String requestKey, Bundle result) {
        if (!requestKey.equals(FRAGMENT_ROUTE_KEY)) {
            return;
        }
        String action = result.getString("route_action");
        if ("fragment_route_close_from_dialog".equals(action)) {
            dispatchActivityResult(result);
        } else if (ACTION_HIDE_KEYBOARD_ALIAS.equals(action)) {
            hideKeyboardInCurrent();
        } else if ("fragment_route_add_to_left".equals(action)) {
            openLeftFragment(result);
        }
    }

    // 更新拨号面板拨号号码
    public void updateDialNumber(String text) {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        Fragment current = fm.getPrimaryNavigationFragment();
        if (current instanceof SipCallFragment) {
            SipCallFragment callFragment = (SipCallFragment) current;
            // prepareDialInput is called before the controller is read. An empty or null text then
            // clears the input, and any other text replaces it. Nothing happens unless the primary
            // navigation fragment is a SipCallFragment.
            callFragment.prepareDialInput();
            DialKeyboardController controller =
                    callFragment.getDialKeyboardController();
            if (controller != null) {
                if (StringUtils.isEmptyOrNull(text)) {
                    controller.clearInput();
                } else {
                    controller.setInput(text);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An ongoing call takes priority and shows the call screen. Otherwise the dial screen and
        // keyboard appear only when calling is not disabled and SIP is available; with neither,
        // nothing is added here. The keyboard can be shown because onViewCreated, which creates
        // it, runs before onActivityCreated.
        if (CmmSIPCallManager.getInstance().hasCalls()) {
            addLeftFragmentDefault(new SipCallFragment());
        } else if (!CmmSIPCallManager.getInstance().isCallDisabled()
                && CmmSIPCallManager.getInstance().isSipAvailable()) {
            addLeftFragmentDefault(new SipDialFragment());
            showKeyboard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerFragmentResultListeners();
    }

    @Override
    public void onDestroy() {
        popBackStackByName(FRAGMENT_ROUTE_KEY);
        popBackStackByName(KEYBOARD_RESULT_KEY);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        keyboardFragment = new SipDialKeyboardFragment();
        // Embedded mode is set here, before any show request can add the keyboard to the right
        // placeholder.
        keyboardFragment.setEmbeddedMode(true);
    }
}
