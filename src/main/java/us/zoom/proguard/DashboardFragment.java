/*
 * Base dialog that shows one of two child fragments in a single container, a template list or a
 * cloud whiteboard document list, and routes incoming data and status codes to whichever one
 * exists. onCreateView inflates the layout, and initView wires the close button, the create row
 * and the title radio group, then shows the whiteboard fragment. onViewCreated then calls the
 * subclass's initData. Children are found by tag in the fragment manager returned for type 2, the
 * same manager switchContentFragment adds them to. Each update method returns early once the
 * dialog has no context, and drops data meant for a child that has not been added yet.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public abstract class DashboardFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Returns null when there is no manager, when nothing is stored under "TAG_TEMPLATE", or when
     * the fragment there has another type, so callers only need a null check.
     */
    private DashboardTemplateFragment getTemplateFragment() {
        FragmentManager supportFragmentManager = getFragmentManagerByType(2);
        if (supportFragmentManager == null) {
            return null;
        }
        Fragment fragmentById = supportFragmentManager.findFragmentByTag("TAG_TEMPLATE");
        if (!(fragmentById instanceof DashboardTemplateFragment)) {
            return null;
        }
        DashboardTemplateFragment templateFragment = (DashboardTemplateFragment) fragmentById;
        return templateFragment;
    }

    /**
     * The tag must stay spelled "TAG_WHIBOARD" exactly as in switchContentFragment, or this lookup
     * always returns null and every whiteboard update is dropped.
     */
    private CloudWhiteboardFragment getWhiteboardFragment() {
        FragmentManager supportFragmentManager = getFragmentManagerByType(2);
        if (supportFragmentManager == null) {
            return null;
        }
        Fragment fragmentById = supportFragmentManager.findFragmentByTag("TAG_WHIBOARD");
        if (!(fragmentById instanceof CloudWhiteboardFragment)) {
            return null;
        }
        CloudWhiteboardFragment cloudWhiteboardFragment = (CloudWhiteboardFragment) fragmentById;
        return cloudWhiteboardFragment;
    }

    // Adds the requested content fragment on first use, otherwise hides the other one and shows it.
    private void switchContentFragment(boolean switchToTemplate) {
        FragmentManager supportFragmentManager = getFragmentManagerByType(2);
        if (supportFragmentManager == null) {
            return;
        }
        // The hide, show and add steps all go into this one transaction so they are applied
        // together.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment templateFragment = supportFragmentManager.findFragmentByTag("TAG_TEMPLATE");
        Fragment whiteboardFragment = supportFragmentManager.findFragmentByTag("TAG_WHIBOARD");
        if (switchToTemplate) {
            if (templateFragment == null) {
                // The first add hides the whiteboard fragment so only one fragment is visible in
                // the container.
                if (whiteboardFragment != null) {
                    transaction.hide(whiteboardFragment);
                }
                transaction.add(R.id.flDashboardContent, DashboardTemplateFragment.newInstance(), "TAG_TEMPLATE");
            } else {
                if (whiteboardFragment != null) {
                    transaction.hide(whiteboardFragment);
                }
                transaction.show(templateFragment);
            }
        } else if (whiteboardFragment == null) {
            transaction.add(R.id.flDashboardContent, CloudWhiteboardFragment.newInstance(), "TAG_WHIBOARD");
        } else {
            if (templateFragment != null) {
                transaction.hide(templateFragment);
            }
            transaction.show(whiteboardFragment);
        }
        // commitNow applies the change synchronously, so a getter called right afterwards already
        // finds a newly added fragment.
        transaction.commitNow();
    }

    /**
     * A status that arrives before the template tab has ever been selected is dropped, because
     * that fragment is only added on its first selection.
     */
    protected void updateTemplateStatus(ConfAppProtos.CloudWhiteboardTemplateStatus status) {
        if (getContext() == null) {
            return;
        }
        DashboardTemplateFragment templateFragment = getTemplateFragment();
        if (templateFragment != null) {
            templateFragment.setTemplateStatus(status);
        }
    }

    protected void updateTitleVisibility(View root) {
        boolean isNewUiCapable = DeviceUtils.isNewUiCapable(root.getContext());
        // Tabs show only when the device check passes and the stored preference, which defaults to
        // false, is true; otherwise the plain title text shows, so the two views take opposite
        // visibility.
        boolean showTabs = isNewUiCapable & PreferenceUtil.readBooleanValue("sdk_zoom_ui_enable_new_meeting_ui", false);
        View radioGroup = root.findViewById(R.id.rgTitle);
        if (radioGroup != null) {
            radioGroup.setVisibility(showTabs ? View.VISIBLE : View.GONE);
        }
        View textView = root.findViewById(R.id.txtTitle);
        if (textView != null) {
            textView.setVisibility(showTabs ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Example: passing true calls onTemplateResult on the template fragment, while false passes
     * the code to the whiteboard fragment's onSearchFailed; either call is skipped when its
     * fragment is absent.
     */
    protected void dispatchStatusCode(int statusCode, boolean isTemplate) {
        if (getContext() == null) {
            return;
        }
        if (isTemplate) {
            DashboardTemplateFragment templateFragment = getTemplateFragment();
            if (templateFragment != null) {
                templateFragment.onTemplateResult(statusCode);
                return;
            }
            return;
        }
        CloudWhiteboardFragment whiteboardFragment = getWhiteboardFragment();
        if (whiteboardFragment != null) {
            whiteboardFragment.onSearchFailed(statusCode);
        }
    }

    /**
     * Subclass hook run from onViewCreated, after initView has already added the whiteboard
     * fragment, so whiteboard updates sent from here find their fragment.
     */
    protected abstract void initData();

    /**
     * Called from onClick when the create row is tapped, with an empty uuid and type and the
     * localized default name.
     */
    protected abstract void onCreateDocument(String uuid, String title, String type);

    protected void onDocumentStatusChanged(String docUUID, int status) {
        // Every status is logged before the context check, including statuses that are then
        // dropped.
        ZMLog.i("ZMDialogFragment", "onNotifyDocumentStatusChanged docId=%s,status=%s", docUUID, Integer.valueOf(status));
        if (getContext() == null) {
            return;
        }
        // Only status 7 reaches the whiteboard fragment; all other values stop here after being
        // logged.
        if (status == 7) {
            CloudWhiteboardFragment whiteboardFragment = getWhiteboardFragment();
            if (whiteboardFragment != null) {
                whiteboardFragment.onDocumentStatusChanged(docUUID, status);
            }
        }
    }

    protected void initView(View root) {
        if (root.getContext() == null) {
            return;
        }
        View button = root.findViewById(R.id.btnClose);
        View viewFindViewById = root.findViewById(R.id.llCreate);
        if (button != null) {
            button.setOnClickListener(this);
        }
        if (viewFindViewById != null) {
            viewFindViewById.setOnClickListener(this);
        }
        RadioGroup radioGroup = (RadioGroup) root.findViewById(R.id.rgTitle);
        if (radioGroup != null) {
            // Selecting rbWhiteboard shows the whiteboard fragment and rbTemplate shows the
            // template fragment; any other checked ID, including -1 when the group is cleared, is
            // ignored.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override // android.widget.RadioGroup.OnCheckedChangeListener
                public void onCheckedChanged(RadioGroup rg, int key) {
                    if (key != R.id.rbWhiteboard) {
                        if (key != R.id.rbTemplate) {
                            return;
                        }
                        DashboardFragment.this.switchContentFragment(true);
                        return;
                    }
                    DashboardFragment.this.switchContentFragment(false);
                }
            });
        }
        // Starts on the whiteboard fragment; the template fragment is created only when its tab is
        // first chosen.
        switchContentFragment(false);
        updateTitleVisibility(root);
    }

    /**
     * As with the other updates, a list that arrives while the template fragment does not exist
     * yet is lost, not queued.
     */
    protected void updateTemplateList(List<ConfAppProtos.CloudWhiteboardTemplateItem> templateList) {
        if (getContext() == null) {
            return;
        }
        DashboardTemplateFragment templateFragment = getTemplateFragment();
        if (templateFragment != null) {
            templateFragment.setTemplates(templateList);
        }
    }

    protected void updateDocumentList(List<ConfAppProtos.CloudDocumentItem> docList) {
        if (getContext() == null) {
            return;
        }
        CloudWhiteboardFragment whiteboardFragment = getWhiteboardFragment();
        if (whiteboardFragment != null) {
            whiteboardFragment.onDocumentsLoaded(docList);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Clicks are told apart by view ID, since the close button and the create row share this
        // listener.
        if (v.getId() == R.id.btnClose) {
            finishFragment(true);
        } else if (v.getId() == R.id.llCreate) {
            onCreateDocument("", getString(R.string.zm_dashboard_create_default_name_410347), "");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the style and theme to apply.
        setStyle(1, R.style.ZMDialog_NoTitle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as fragments require, because the framework adds the
        // returned view to the container itself.
        View viewInflate = inflater.inflate(R.layout.zm_dashboard, container, false);
        initView(viewInflate);
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after onCreateView has returned, so the layout and the first child
        // fragment already exist.
        initData();
    }

    /**
     * Once a list has arrived, ends the loading spinner only on the fragment that already exists.
     * The call is silently skipped otherwise.
     */
    protected void setLoadingVisible(boolean isTemplate) {
        if (getContext() == null) {
            return;
        }
        // The boolean picks the target rather than a visibility: true calls stopRefreshing on the
        // template fragment, and false calls finishLoading on the whiteboard fragment.
        if (isTemplate) {
            DashboardTemplateFragment templateFragment = getTemplateFragment();
            if (templateFragment != null) {
                templateFragment.stopRefreshing();
                return;
            }
            return;
        }
        CloudWhiteboardFragment whiteboardFragment = getWhiteboardFragment();
        if (whiteboardFragment != null) {
            whiteboardFragment.finishLoading();
        }
    }
}
