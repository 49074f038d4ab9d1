/*
 * Shows a confirmation page for encrypted data, with content chosen by a SecurityVerificationState
 * passed through the arguments bundle. The companion start functions check that the app is web
 * signed on, then open the page as a SimpleActivity screen, inside a ContainerDialogFragment or
 * through a fragment manager. When the view is created, the fragment adds a top bar that matches
 * the state and a RecyclerView whose check events update a selection list. It also observes
 * PbxEncryptVoicemailConfirmViewModel to refresh items, lock selection during actions, show alerts
 * and open follow-up pages. It registers with ZMEncryptDataGlobalHandler so events broadcast from
 * other pages can close it.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ZMDialogFragment
import us.zoom.proguard.ContainerDialogFragment
import us.zoom.proguard.ConfirmFragmentHost
import us.zoom.proguard.DataLostTopBar
import us.zoom.proguard.DeviceProtoMapper
import us.zoom.proguard.DeviceUtils
import us.zoom.proguard.DialogFactory
import us.zoom.proguard.EncryptDataAlertFragment
import us.zoom.proguard.EncryptDataBackupKeyTopBar
import us.zoom.proguard.EncryptDataConfirmView
import us.zoom.proguard.EncryptDataFirstSignInTopBar
import us.zoom.proguard.EncryptDataIdentityItem
import us.zoom.proguard.EncryptDataRevokeBarView
import us.zoom.proguard.EncryptDataTopBar
import us.zoom.proguard.EncryptDataTopBarView
import us.zoom.proguard.EncryptDataUpdateAlertView
import us.zoom.proguard.EncryptDataListItem
import us.zoom.proguard.PbxEncryptVoicemailConfirmViewModel
import us.zoom.proguard.SecurityVerificationState
import us.zoom.proguard.UpdateAlertState
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class ZMEncryptDataConfirmFragment : ZMDialogFragment(), SimpleActivity.BackKeyListener,
    ZMEncryptDataGlobalHandler.GlobalFinishListener {

    companion object {
        private const val TAG = "PBXEncryptVoicemailConfirmFragment"

        private const val ARG_PAGE_TYPE = "arg_page_type"

        /**
         * Opens the page as a SimpleActivity screen. The last argument is 1 for an
         * UpdateAlertState and 0 for any other state. Nothing opens unless the app is web signed
         * on, and the same check guards every start variant.
         */
        @JvmStatic
        fun start(fragment: Fragment, pageType: SecurityVerificationState) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val bundle = Bundle().apply {
                putParcelable(ARG_PAGE_TYPE, pageType)
            }
            SimpleActivity.show(
                fragment,
                ZMEncryptDataConfirmFragment::class.java.name, bundle,
                0,
                if (pageType is SecurityVerificationState.UpdateAlertState) 1 else 0
            )
        }

        /**
         * Opens the page through the given manager with ContainerDialogFragment.showCancelable,
         * passing the state's enabled flag as the last argument. The manager may be null, and what
         * happens then is left to showCancelable.
         */
        @JvmStatic
        fun start(manager: FragmentManager?, pageType: SecurityVerificationState) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val bundle = Bundle().apply {
                putParcelable(ARG_PAGE_TYPE, pageType)
            }
            ContainerDialogFragment.showCancelable(manager, ZMEncryptDataConfirmFragment::class.java.name, bundle, pageType.enabled)
        }

        /**
         * Works like the Fragment overload, but the last argument is a Boolean that is true for an
         * UpdateAlertState rather than 1 or 0.
         */
        @JvmStatic
        fun start(activity: ZMActivity, pageType: SecurityVerificationState) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val bundle = Bundle().apply {
                putParcelable(ARG_PAGE_TYPE, pageType)
            }
            SimpleActivity.show(
                activity,
                ZMEncryptDataConfirmFragment::class.java.name, bundle,
                0, pageType is SecurityVerificationState.UpdateAlertState
            )
        }

        /**
         * Used on tablets to open a follow-up page. It stacks a new instance onto the parent
         * container when one exists, so the new page does not open as a separate screen.
         */
        @JvmStatic
        fun startInParent(fragment: Fragment, pageType: SecurityVerificationState) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            (fragment.parentFragment as? ContainerDialogFragment)?.let {
                // The arguments are built the same way as in the start functions, so onCreate
                // reads the state back under ARG_PAGE_TYPE.
                val confirmFragment = ZMEncryptDataConfirmFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PAGE_TYPE, pageType)
                    }
                }
                it.addFragment(confirmFragment, pageType.enabled)
                return
            }

            // Outside a container, only a ZMDialogFragment can open the page through its
            // fragment manager. For any other fragment nothing happens.
            if (fragment is ZMDialogFragment) {
                this.start(fragment.getFragmentManagerByType(2), pageType)
            }
        }

    }

    /**
     * Read from the arguments in onCreate. It selects the top bar, the back behaviour, the
     * follow-up page and the global finish events this page reacts to.
     */
    private lateinit var pageType: SecurityVerificationState

    /**
     * Set only when the chosen top bar implements ConfirmFragmentHost. Otherwise it stays null,
     * and selection changes are recorded without notifying anything.
     */
    private var actionBar: ConfirmFragmentHost? = null

    private lateinit var rvEncryptInfoList: RecyclerView

    private lateinit var topBarContainer: ViewGroup

    private lateinit var adapter: ZMEncryptDataAdapter

    private val viewModel: PbxEncryptVoicemailConfirmViewModel by viewModels()

    /**
     * Holds the rows the user has checked, in the order they were checked. Its size is what the
     * top bar receives, and getSelectedNames reads their ids.
     */
    private val selectedItems = ArrayList<EncryptDataIdentityItem>()

    /**
     * Builds exactly one view for each state, adds it at full width with wrapped height, and
     * returns early if the fragment has no context.
     */
    private fun addPageView(top: ViewGroup) {
        val context = this.context ?: return
        pageType.let {
            val subView = when (it) {
                is SecurityVerificationState.ActiveState -> {
                    EncryptDataTopBarView(context, this, viewModel)
                }

                is SecurityVerificationState.BackupState -> {
                    EncryptDataTopBar(context, this, viewModel)
                }

                is SecurityVerificationState.IdentityState -> {
                    EncryptDataFirstSignInTopBar(context, this, viewModel)
                }

                is SecurityVerificationState.InfoState -> {
                    EncryptDataBackupKeyTopBar(context, this, viewModel)
                }

                is SecurityVerificationState.MetadataState -> {
                    EncryptDataConfirmView(context, this, viewModel)
                }

                is SecurityVerificationState.RevokeState -> {
                    DataLostTopBar(context, this, viewModel, it.fromType)
                }

                is SecurityVerificationState.TimedIdentityState -> {
                    EncryptDataRevokeBarView(context, this, viewModel)
                }

                is SecurityVerificationState.UpdateAlertState -> {
                    EncryptDataUpdateAlertView(context, this, viewModel)
                }

                is SecurityVerificationState.SingletonState -> {
                    // This state gets a plain empty View, so it has no ConfirmFragmentHost and
                    // actionBar stays null.
                    View(context)
                }
            }
            top.addView(
                subView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // The host is told the current count as soon as it is attached, usually 0 at this
            // point, so it starts in step with the selection.
            if (subView is ConfirmFragmentHost) {
                actionBar = subView
                subView.onStateChanged(selectedItems.size)
            }
        }

    }

    /**
     * Checking a row appends it, and unchecking removes one equal entry. For example, checking A
     * and B and then unchecking A leaves [B], and the host receives 1.
     */
    private fun onSelectionChanged(encryptDataIdentityItem: EncryptDataIdentityItem, isSelected: Boolean) {
        if (isSelected) {
            selectedItems.add(encryptDataIdentityItem)
        } else {
            selectedItems.remove(encryptDataIdentityItem)
        }
        actionBar?.onStateChanged(selectedItems.size)
    }

    /**
     * Must run after adapter is assigned, because the actionLoading and items observers use it.
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    @SuppressLint("ClickableViewAccessibility") private fun initViewModel() {
        viewModel.setPageType(pageType)
        viewModel.items.observe(viewLifecycleOwner, Observer {
            setItems(it)
        })

        // While an action is loading, rows cannot be checked, which keeps the selection fixed
        // until the action ends.
        viewModel.actionLoading.observe(viewLifecycleOwner, Observer {
            adapter.selectable = !it
        })

        // consume() returns the title and content pair once, so an event that is observed again
        // after a configuration change does not show the alert a second time.
        viewModel.dialog.observe(viewLifecycleOwner, Observer { consumableEvent ->
            consumableEvent.consume()?.let {
                showDialog(it.first, it.second)
            }
        })

        // Page events are consumed once. Each one either closes this page, shows an alert page, or
        // opens a revoke or update alert page.
        viewModel.pageEvent.observe(viewLifecycleOwner, Observer { consumableEvent ->
            consumableEvent.consume()?.let {
                when (it) {
                    is UpdateAlertState.DismissState -> {
                        finishIfNeeded()
                    }
                    is UpdateAlertState.TitlePromptUpdateAlert -> {
                        if (DeviceUtils.isTablet()) {
                            EncryptDataAlertFragment.showFromFragment(this, it.title, it.prompt)
                        } else {
                            EncryptDataAlertFragment.startInSimpleActivity(this, it.title, it.prompt)
                        }
                    }
                    is UpdateAlertState.NoneState -> {
                        // Turns the current page into a RevokeState with the selected ids and the
                        // view model's sequence number. ActiveState maps to ACTIVITY, while
                        // UpdateAlertState and TimedIdentityState map to REVIEW. Any other state
                        // drops the event.
                        val revokeState = when (val pageType = pageType) {
                            is SecurityVerificationState.ActiveState -> {
                                SecurityVerificationState.RevokeState(getSelectedNames(), viewModel.getSeqNo(), DataLostFromType.ACTIVITY)
                            }
                            is SecurityVerificationState.UpdateAlertState -> {
                                SecurityVerificationState.RevokeState(getSelectedNames(), viewModel.getSeqNo(), DataLostFromType.REVIEW)
                            }
                            is SecurityVerificationState.TimedIdentityState -> {
                                SecurityVerificationState.RevokeState(getSelectedNames(), viewModel.getSeqNo(), DataLostFromType.REVIEW)
                            }
                            else -> {
                                return@Observer
                            }
                        }
                        if (DeviceUtils.isTablet()) {
                            startInParent(this, revokeState)
                        } else {
                            start(this, revokeState)
                        }
                    }
                    is UpdateAlertState.FromTypeUpdateAlert -> {
                        // First broadcasts FINISH_REVIEW, which onGlobalFinish answers on every
                        // UpdateAlertState or TimedIdentityState page, possibly including this
                        // one. Then it opens a fresh update alert page.
                        if (it.fromType == UpdateAlertFromType.REVOKE) {
                            ZMEncryptDataGlobalHandler.let { handler ->
                                handler.sendFinishEvent(GlobalFinishEventType.FINISH_REVIEW)
                                // The new state carries -1L, an empty identity from
                                // DeviceProtoMapper and the REVOKE from type.
                                val updateObj = SecurityVerificationState.UpdateAlertState(-1L, DeviceProtoMapper.getEmptyIdentity(), it.fromType)
                                if (DeviceUtils.isTablet()) {
                                    startInParent(this, updateObj)
                                } else {
                                    start(this, updateObj)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        })

    }

    /**
     * Each new list empties the selection before the adapter gets the data, so earlier picks never
     * carry over to rows that may no longer exist.
     */
    private fun setItems(list: List<EncryptDataListItem>) {
        selectedItems.clear()
        adapter.setData(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the alert only when the host is a ZMActivity, and otherwise does nothing. Pressing the
     * button closes the page through finishIfNeeded.
     */
    private fun showDialog(title: String, content: String) {
        val activity = activity ?: return
        if (activity !is ZMActivity) {
            return
        }
        DialogFactory.showAlertDialog(activity, title, content, R.string.zm_encrypt_data_okay_386885, false,
            DialogInterface.OnClickListener { _, _ ->
                finishIfNeeded()
            })
    }

    /**
     * Returns the negation of the state's enabled flag, which is the same flag the container
     * functions pass when they open the page.
     */
    override fun onBackPressed(): Boolean {
        return !pageType.enabled
    }

    override fun shouldInterceptBackKey(): Boolean {
        return false
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClosed() {
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    /**
     * If the arguments hold no state, the error is logged and the page closes before pageType is
     * assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = this.arguments?.getParcelable<SecurityVerificationState>(ARG_PAGE_TYPE)
        if (type == null) {
            ZMLog.e(TAG, "page type is null.")
            finishIfNeeded()
            return
        }
        pageType = type
        updateGlobalHandler(true)
    }

    /**
     * Only an UpdateAlertState page changes the handler state. It passes true from onCreate and
     * false from onDestroy, so the two calls always pair up across the fragment's lifetime.
     */
    private fun updateGlobalHandler(catch: Boolean) {
        when (val pageType = pageType) {
            is SecurityVerificationState.UpdateAlertState -> {
                ZMEncryptDataGlobalHandler.updateState(catch)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_encrypt_data_confirm, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        updateGlobalHandler(false)
    }

    /**
     * The listener is removed here because onViewCreated adds it. This ties global finish events
     * to the view's lifetime, not the fragment's.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = this.context ?: return
        topBarContainer = view.findViewById(R.id.topBarContainer)
        rvEncryptInfoList = view.findViewById(R.id.rvEncryptInfoList)

        // The top bar is added before the adapter exists. selectedItems is still empty at this
        // point, so the host receives 0.
        addPageView(topBarContainer)
        adapter = ZMEncryptDataAdapter(context)
        adapter.onItemCheckedListener = { data, isChecked ->
            onSelectionChanged(data, isChecked)
        }
        rvEncryptInfoList.adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvEncryptInfoList.layoutManager = layoutManager
        initViewModel()
        ZMEncryptDataGlobalHandler.addListener(this)
        // The sign-in is checked again after setup, so a page restored while signed out closes
        // with immediately set to false.
        if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
            finishIfNeeded(false)
        }
    }

    /**
     * Returns the ids of the selected rows and skips null or empty ids. For example, ids ["a",
     * null, ""] give ["a"]. The non-null assertion holds because the filter already removed null
     * ids.
     */
    fun getSelectedNames(): List<String> {
        return selectedItems.filter {
            !it.id.isNullOrEmpty()
        }.map {
            it.id!!
        }
    }

    /**
     * On tablets the fragment is always finished. On phones it is finished only when the host
     * activity is missing or not already finishing.
     */
    fun finishIfNeeded(immediately: Boolean = true) {
        if (DeviceUtils.isTablet(context)) {
            finishFragment(immediately)
        } else {
            val hostActivity = activity
            if (hostActivity != null && hostActivity.isFinishing) {
                // the host activity is already going away
                return
            }
            finishFragment(immediately)
        }
    }

    /**
     * Every global event finishes this page with immediately set to false. Each event type decides
     * which page states respond to it.
     */
    override fun onGlobalFinish(eventType: GlobalFinishEventType) {
        when (eventType) {
            GlobalFinishEventType.FINISH_REVIEW -> {
                // FINISH_REVIEW closes only UpdateAlertState and TimedIdentityState pages, the
                // same states that map to REVIEW when a RevokeState is built.
                if (pageType !is SecurityVerificationState.UpdateAlertState &&
                    pageType !is SecurityVerificationState.TimedIdentityState
                ) {
                    return
                }
                finishIfNeeded(false)
            }
            GlobalFinishEventType.FINISH_ALL -> {
                finishIfNeeded(false)
            }
            // FINISH_ACTIVITY closes only ActiveState pages, the state that maps to ACTIVITY when
            // a RevokeState is built.
            GlobalFinishEventType.FINISH_ACTIVITY -> {
                if (pageType !is SecurityVerificationState.ActiveState) {
                    return
                }
                finishIfNeeded(false)
            }
            else -> {}
        }
    }
}
