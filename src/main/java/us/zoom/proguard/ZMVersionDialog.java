/*
 * Shows an update dialog whose form is chosen from the UpdateDownloadManager error code. Code 1
 * gives a note view with Update and Cancel, code 3 gives a title with Cancel and Redownload, and
 * any other code gives a progress bar with Cancel and a background button. The two download forms
 * register as a download listener, and their status callbacks are posted to a handler to rebuild,
 * advance or dismiss the dialog. Static fields hold the latest constructed dialog and the shared
 * current one, and a retained fragment keeps the UpdateCallback across rebuilds.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MinVersionForceUpdateActivity;
import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZMVersionDialog extends ZMDialogFragment implements UpdateDownloadManager.UpdateListener {
    private static final String NOTE_KEY = "note";
    private static final String VERSION_KEY = "version";
    /**
     * Set by every constructor call, so it points at the most recently constructed dialog until
     * some dialog's onDestroy sets it to null.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static ZMVersionDialog sInstance;
    /**
     * The dialog handed out by newInstance. It is created there only when null and reused
     * otherwise, and it is cleared by showUpdateDialog before a replacement is built and by
     * onDestroy.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static ZMVersionDialog sCurrentInstance;
    /**
     * Read in onDestroy to decide whether a MinVersionForceUpdateActivity host is finished. Code
     * that dismisses only to replace the dialog sets it to false first, and onDestroy resets it to
     * true after reading it.
     */
    private static boolean sShouldFinishActivity = true;
    /**
     * The inflated note view from the code 1 branch; updateContent writes to it. It stays null
     * when another form built the dialog, so updateContent then changes only the arguments.
     */
    private View contentView = null;
    /**
     * Set only in the download branch of onCreateDialog; a null value in onStatusChanged means the
     * showing dialog has no progress bar, so status 4 rebuilds it instead.
     */
    private ProgressBar progressBar;
    /**
     * Created with the looper of the thread that constructs the dialog; status callbacks are
     * posted here and onDestroy removes any still pending.
     */
    private Handler handler = new Handler();
    /**
     * Cached so the fragment manager is searched only while this is null.
     */
    private RetainedFragment retainedFragment;
    private UpdateCallback updateCallback;

    /**
     * Redownload button of the failed form. When offline it only shows the retry toast and leaves
     * the dialog open; dismiss is reached only after UpdateLauncher.redownload has been called.
     */
    private DialogInterface.OnClickListener redownloadClick =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (!(getActivity() instanceof ZMActivity)) {
                        // A host that is not a ZMActivity is reported through ErrorReporter, and
                        // the redownload is not attempted.
                        ErrorReporter.rethrowAsRuntime(new ClassCastException(
                                "ZMDialogFragment-> redownloadClick: " + getActivity()));
                        return;
                    }
                    ZMActivity currentZMActivity = (ZMActivity) getActivity();
                    // The download manager is pointed at the current activity before anything
                    // else, including on the offline path.
                    UpdateDownloadManager.getInstance(currentZMActivity)
                            .refreshContext(currentZMActivity);
                    if (!NetworkUtils.isNetworkConnected(currentZMActivity)) {
                        showRetryToast();
                        return;
                    }

                    UpdateLauncher.redownload(currentZMActivity);
                    dialog.dismiss();
                }
            };

    /**
     * Cancel button of both download forms; it only points the download manager at the current
     * activity and does not stop anything itself.
     */
    private DialogInterface.OnClickListener cancelClick =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    UpdateDownloadManager.getInstance(activity).refreshContext(activity);
                }
            };

    /**
     * Positive button of the progress form; its handler does nothing itself.
     */
    private DialogInterface.OnClickListener backgroundClick =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            };

    /**
     * Every construction, including framework re-creation through this no-argument constructor,
     * becomes the static instance returned by getInstance.
     */
    public ZMVersionDialog() {
        setCancelable(true);
        setInstance(this);
    }

    public static ZMVersionDialog getCurrentInstance() {
        return sCurrentInstance;
    }

    public static ZMVersionDialog getInstance() {
        return sInstance;
    }

    private void showRetryToast() {
        if (getActivity() == null) {
            return;
        }
        ZMToast.showToast(R.string.zm_msg_disconnected_try_again, ZMToast.LENGTH_LONG);
    }

    /**
     * Replaces the showing dialog with a fresh one on the same fragment manager, run as an event
     * action against the dialog as listener. The new dialog gets no arguments or callback; its
     * onCreate takes the callback from the retained fragment if one exists.
     */
    private void recreateDialog() {
        getNonNullEventTaskManagerOrThrowException().push(new EventAction() {

            @Override
            public void run(@NonNull IUIElement listener) {
                ZMVersionDialog dlg = (ZMVersionDialog) listener;
                sShouldFinishActivity = false;
                dlg.dismiss();
                // The fragment manager is read after dismiss; if it is null, no replacement is
                // shown and the old dialog is simply gone.
                FragmentManager fm = dlg.getFragmentManager();
                if (fm == null) {
                    return;
                }
                ZMVersionDialog zmVersionDialog = new ZMVersionDialog();
                zmVersionDialog.show(fm, ZMVersionDialog.class.getName());
            }
        });
    }

    /**
     * Reuses sCurrentInstance when present, so repeated calls overwrite its callback and replace
     * its arguments instead of building a second dialog. minorVersion is stored under the note key
     * and is what the code 1 form displays.
     */
    public static ZMVersionDialog newInstance(String version, String minorVersion, UpdateCallback updateCallback) {
        if (null == sCurrentInstance) {
            sCurrentInstance = new ZMVersionDialog();
        }
        sCurrentInstance.setUpdateCallback(updateCallback);
        Bundle args = new Bundle();
        args.putString(VERSION_KEY, version);
        args.putString(NOTE_KEY, minorVersion);
        sCurrentInstance.setArguments(args);
        return sCurrentInstance;
    }

    /**
     * Acts only when the download manager reports code 2 or 3; other codes, including 1, show
     * nothing here. Any current dialog is dismissed and sCurrentInstance nulled first, so
     * newInstance builds a new dialog with empty version and note strings.
     */
    public static void showUpdateDialog(@Nullable ZMActivity zmActivity, @Nullable UpdateCallback updateCallback) {
        if (zmActivity == null) {
            return;
        }
        if ((UpdateDownloadManager.getInstance(zmActivity).getErrorCode() == 2)
                || (UpdateDownloadManager.getInstance(zmActivity).getErrorCode() == 3)) {
            FragmentManager manager = zmActivity.getSupportFragmentManager();
            if (manager != null) {
                ZMVersionDialog voiceDlg = getCurrentInstance();
                if (voiceDlg != null) {
                    sShouldFinishActivity = false;
                    voiceDlg.dismiss();
                    sCurrentInstance = null;
                }
                ZMVersionDialog dialog = ZMVersionDialog.newInstance("", "", updateCallback);
                dialog.show(manager, ZMVersionDialog.class.getName());
            }
        }
    }

    private static void setInstance(ZMVersionDialog instance) {
        sInstance = instance;
    }

    /**
     * Returns the cached retained fragment, or the one registered under the RetainedFragment class
     * name in the activity's support fragment manager, or null when neither exists.
     */
    private RetainedFragment getRetainedFragment() {
        if (retainedFragment != null) {
            return retainedFragment;
        }

        FragmentActivity activity = getActivity();
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return null;
        }
        Fragment f = fm.findFragmentByTag(RetainedFragment.class.getName());

        if (f instanceof RetainedFragment) {
            return (RetainedFragment) f;
        }
        return null;
    }

    /**
     * On the first dialog it registers a new retained fragment holding the current callback. On
     * later dialogs it adopts the stored callback when that is not null, so a rebuilt dialog
     * created without a callback still reaches the original one.
     */
    private void initRetainedFragment() {
        retainedFragment = getRetainedFragment();
        if (retainedFragment == null) {
            retainedFragment = new RetainedFragment();
            retainedFragment.setCallback(updateCallback);
            FragmentManager fm = ((ZMActivity)getContext()).getSupportFragmentManager();
            // commitAllowingStateLoss lets the add proceed even after the activity has saved its
            // state; the add is then not part of that saved state.
            fm.beginTransaction()
                    .add(retainedFragment, RetainedFragment.class.getName())
                    .commitAllowingStateLoss();
        } else {
            UpdateCallback callback = retainedFragment.getCallback();
            if (callback != null) {
                updateCallback = callback;
            }
        }
    }

    /**
     * Status values are handled on the handler's thread: 1 rebuilds the dialog, 4 updates progress
     * and 5 dismisses through an event action, while any other status is ignored. Progress is
     * getState times 100 divided by getProgress; for example, 250 and 1000 set the bar to 250 *
     * 100 / 1000 = 25.
     */
    @Override
    public void onStatusChanged(final int status, final int downSource, final int errorCode) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (status == 1) {
                    recreateDialog();
                } else if (status == 4) {
                    // Status 4 while a form without a progress bar is showing rebuilds the dialog,
                    // letting onCreateDialog pick the form again from the current error code.
                    if (progressBar == null) {
                        recreateDialog();
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    long current = UpdateDownloadManager.getInstance(activity).getState();
                    long filesize = UpdateDownloadManager.getInstance(activity).getProgress();
                    // Both values must be positive, which avoids division by zero and leaves the
                    // bar unchanged until they are known. The product is computed in long before
                    // the cast, so large values do not overflow int.
                    if (current > 0 && filesize > 0) {
                        progressBar.setProgress((int) (current * 100 / filesize));
                    }
                } else if (status == 5) {
                    getNonNullEventTaskManagerOrThrowException().push(new EventAction() {

                        @Override
                        public void run(@NonNull IUIElement listener) {
                            ZMVersionDialog dlg = (ZMVersionDialog) listener;
                            dlg.dismiss();
                        }
                    });
                }
            }
        });
    }

    public void setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    /**
     * Writes the new values into existing arguments (skipped when there are none) so a rebuilt
     * dialog shows them. The note view is updated only if the code 1 form is showing, and an empty
     * or null note hides the whole view, as onCreateDialog does.
     */
    public void updateContent(String version, String minorVersion) {
        Bundle args = getArguments();
        if (args != null) {
            args.putString(VERSION_KEY, version);
            args.putString(NOTE_KEY, minorVersion);
        }

        View view = contentView;
        if (view != null) {
            TextView txtNote = view.findViewById(R.id.txtNote);
            if (txtNote != null) {
                txtNote.setText(minorVersion);
            }
            this.contentView.setVisibility(
                    StringUtils.isEmptyOrNull(minorVersion) ? View.GONE : View.VISIBLE);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained fragment is looked up here, before onCreateDialog, so updateCallback is
        // settled by the time the Update button can use it.
        initRetainedFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = null;
        FragmentActivity activity = getActivity();
        if (activity == null)
            return createEmptyDialog();

        // The error code selects the form. It is read again below for codes 2 and 3, each time
        // through getInstance.
        if (UpdateDownloadManager.getInstance(activity).getErrorCode() == 1) {
            int titleId = R.string.zm_title_new_version_ready;

            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.zm_new_version, null, false);

            TextView txtNote = view.findViewById(R.id.txtNote);
            Bundle args = getArguments();
            String minorVersion = "";
            if (args != null) {
                minorVersion = args.getString(NOTE_KEY);
            }
            // getString returns null when the key is absent, so the note falls back to an empty
            // string, which also hides the view below.
            if (minorVersion == null) {
                minorVersion = "";
            }
            txtNote.setText(minorVersion);
            builder = new CustomAlertDialog.Builder(activity)
                    .setTitle(titleId)
                    .setView(view)
                    .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(R.string.zm_btn_update, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getActivity() == null) {
                                return;
                            }
                            if (!(getActivity() instanceof ZMActivity)) {
                                ErrorReporter.rethrowAsRuntime(new ClassCastException(
                                        "ZMDialogFragment-> onCreateDialog: " + getActivity()));
                                return;
                            }
                            ZMActivity currentZMActivity = (ZMActivity)
                                    getActivity();

                            if (!NetworkUtils.isNetworkConnected(currentZMActivity)) {
                                showRetryToast();
                                return;
                            }

                            // With storage permission the download starts directly; without it the
                            // callback is invoked, and nothing happens when no callback is set.
                            if (PermissionUIUtils.hasStoragePermissions(currentZMActivity)) {
                                UpdateLauncher.startDownload(currentZMActivity);
                            } else {
                                if (updateCallback != null) {
                                    updateCallback.onUpdate();
                                }
                            }
                        }
                    });
            if (StringUtils.isEmptyOrNull(minorVersion)) {
                view.setVisibility(View.GONE);
            }
            // Kept so updateContent can change the note later; the download branch never sets it.
            contentView = view;
        } else {
            int titleId = R.string.zm_downloading;

            View view = LayoutInflater.from(activity).inflate(
                    R.layout.zm_version_download, null, false);
            progressBar = view.findViewById(R.id.down_pre);
            
            long current = UpdateDownloadManager.getInstance(activity).getState();
            long filesize = UpdateDownloadManager.getInstance(activity).getProgress();
            // Progress is computed only for code 2 with a positive size; every other case starts
            // the bar at 0.
            if (UpdateDownloadManager.getInstance(activity).getErrorCode() == 2
                    && filesize > 0) {
                progressBar.setProgress((int) (current * 100 / filesize));
            } else {
                progressBar.setProgress(0);
            }
            // Code 3 leaves out the progress view and shows only a title; titleId carries this
            // choice to the positive-button step below.
            if (UpdateDownloadManager.getInstance(getActivity()).getErrorCode() == 3) {
                titleId = R.string.zm_download_failed_82691;
                builder = new CustomAlertDialog.Builder(activity)
                        .setTitle(titleId)
                        .setNegativeButton(R.string.zm_btn_cancel, cancelClick);
            } else 
            {
                progressBar.setMax(100);
                builder = new CustomAlertDialog.Builder(activity)
                        .setTitle(titleId)
                        .setView(view)
                        .setNegativeButton(R.string.zm_btn_cancel, cancelClick);    
            }
            // titleId can only be one of these two values here, so exactly one positive button is
            // added.
            if (titleId == R.string.zm_downloading) {
                builder.setPositiveButton(R.string.zm_btn_download_in_background, backgroundClick);
            } else if (titleId == R.string.zm_download_failed_82691) {
                builder.setPositiveButton(R.string.zm_btn_redownload, redownloadClick);
            }
            // Registered only for the download forms, so the code 1 dialog receives no status
            // callbacks; onDestroy removes the listener in every case.
            UpdateDownloadManager.getInstance(activity).addListener(this);
        }

        Dialog dialog = null;
        
        if (builder != null) {
            dialog = builder.create();
        }

        if (dialog != null) {
            // Touches outside the dialog are ignored, while setCancelable(true) from the
            // constructor still lets the back key cancel it.
            dialog.setCanceledOnTouchOutside(false);
        }

        // Falls back to an empty dialog whenever no builder or dialog was produced.
        if (dialog == null) {
            dialog = createEmptyDialog();
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops status runnables that are still queued, so none runs against the destroyed dialog.
        handler.removeCallbacksAndMessages(null);
        // Both static references are cleared here, so getInstance and getCurrentInstance return
        // null until another dialog is made.
        setInstance(null);
        sCurrentInstance = null;
        // When the fragment is detached, the application object is used to reach the download
        // manager, so the listener is removed either way.
        ContextWrapper context = getActivity();
        if (context == null) {
            context = VideoBoxApplication.getInstance();
        }
        UpdateDownloadManager.getInstance(context).removeListener(this);

        Activity activity = getActivity();
        if (activity instanceof MinVersionForceUpdateActivity) {
            if (sShouldFinishActivity) {
                activity.finish();
            }
        }
        sShouldFinishActivity = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Invoked by the Update button instead of starting the download when storage permission is
     * missing.
     */
    public interface UpdateCallback {
        void onUpdate();
    }

    /**
     * Headless fragment added by initRetainedFragment under its class name.
     * setRetainInstance(true) keeps the instance, and with it the callback, across activity
     * re-creation, so rebuilt dialogs can recover the callback.
     */
    public static class RetainedFragment extends BaseFragment {
        private UpdateCallback callback;

        public RetainedFragment() {
            setRetainInstance(true);
        }

        public void setCallback(UpdateCallback callback) {
            this.callback = callback;
        }

        public UpdateCallback getCallback() {
            return callback;
        }
    }
}
