/*
 * Hosts, inside a SimpleActivity, an editable list of compose shortcuts for one chat session and
 * an optional thread. The companion packs the session, thread and E2E flag into arguments.
 * onViewCreated reads them, resolves buddy info and the thread message through the view model,
 * then wires the RecyclerView, listeners and LiveData observers. The first onResume asks the view
 * model for shortcuts, and its LiveData feeds onShortcutsChanged, which filters items by type and
 * submits them to the adapter. Leaving through back saves the adapter's tail items, and the update
 * result then finishes the fragment; the reset menu action reloads the list.
 */
package com.belrozo.videobox.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.viewmodel.CustomizeComposeShortcutsViewModel
import us.zoom.proguard.ZMDialogFragment
import us.zoom.proguard.BundleUtil
import us.zoom.proguard.ComposeShortcutsBinding
import us.zoom.proguard.MultiLabelContextMenuAdapter
import us.zoom.proguard.ItemBinder
import us.zoom.proguard.ItemDragSwipeCallback
import us.zoom.proguard.IMUtils
import us.zoom.proguard.ActionItem
import us.zoom.proguard.OpsCheckRulesParam
import us.zoom.proguard.ParamDispatcher
import us.zoom.proguard.ReactionContextMenuDialog
import us.zoom.proguard.ShortcutOptItem
import us.zoom.proguard.ShortcutsEditAdapter
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.videomeetings.R

class MMCustomizeComposeShortcutsFragment : ZMDialogFragment(), SimpleActivity.BackPressedHandler {

    companion object {
        private const val REQUEST_CODE = 1
        private const val ARG_SESSION_ID = "session_id"
        private const val ARG_THREAD_ID = "thread_id"
        private const val ARG_IS_E2E_CHAT = "is_e2e_chat"

        // Opens the shortcuts customization screen in a SimpleActivity for the given session.
        @JvmStatic
        fun showSession(fragment: Fragment, sessionId: String?, requestCode: Int) {
            // Same screen with no thread and E2E off.
            showSessionThread(fragment, sessionId, null, false, requestCode)
        }

        @JvmStatic
        @SuppressLint("UnsafeCast")
        fun showSessionThread(
            fragment: Fragment,
            sessionId: String?,
            threadId: String?,
            isE2eChat: Boolean,
            requestCode: Int
        ) {
            // Returns without opening anything when shouldShow rejects this fragment class for the
            // caller's parent fragment manager.
            if (!shouldShow(
                    fragment.parentFragmentManager,
                    MMCustomizeComposeShortcutsFragment::class.java.name,
                    null
                )
            ) {
                return
            }

            // These keys must match the ones read back in initData.
            val args = BundleUtil.createBundle(
                ARG_SESSION_ID, sessionId,
                ARG_THREAD_ID, threadId,
            )
            args.putBoolean(ARG_IS_E2E_CHAT, isE2eChat)
            SimpleActivity.show(
                fragment,
                MMCustomizeComposeShortcutsFragment::class.java.name,
                args,
                requestCode
            )
        }
    }

    /**
     * Scoped to this fragment's own ViewModelStore and created on first access, which happens in
     * initData.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            .get(CustomizeComposeShortcutsViewModel::class.java)
    }

    private val clickListener by lazy {
        // One listener serves both buttons and dispatches on view id; the back button saves rather
        // than simply closing.
        View.OnClickListener { v ->
            when (v.id) {
                R.id.btnBack -> applyShortcuts()
                R.id.moreOptionsBtn -> showMoreOptions()
            }
        }
    }

    private lateinit var mContextMenuListAdapter: MultiLabelContextMenuAdapter<ActionItem>

    private var scrollableSessionId: String? = null
    private var threadId: String? = null
    /**
     * Set from isSessionCustomized and passed on to every getShortcuts call and to
     * getBuddyMetaInfo.
     */
    private var mIsBuddy: Boolean = false
    /**
     * True only when threadId resolved to a message item in initData; it controls what
     * getShortcuts and the type-8 rule check receive.
     */
    private var mThreadResolved: Boolean = false
    private var isE2eChat: Boolean = false
    private var buddyMetaInfo: ZmBuddyMetaInfo? = null
    private var messageItem: MMMessageItem? = null

    private var binding: ComposeShortcutsBinding? = null
    /**
     * Valid only once onCreateView has set binding; the !! throws NullPointerException if this is
     * read while binding is null.
     */
    private val mBinding: ComposeShortcutsBinding
        get() = binding!!

    private var shortcutsAdapter: ShortcutsEditAdapter? = null

    /**
     * The type-12 item withheld from the adapter, paired with pendingIndex, its index in the view
     * model's list (-1 when none); both are cleared on every list delivery.
     */
    private var pendingOption: ShortcutOptItem? = null

    private var pendingIndex = -1

    /**
     * Guards onResume so the initial load runs once per fragment instance.
     */
    private var shortcutsLoaded = false

    /**
     * Builds the menu once, on first use, with a single item whose action id 1 is the one
     * onContextMenuAction handles as reset.
     */
    private val contextMenuAdapter: MultiLabelContextMenuAdapter<ActionItem>
        get() {
            if (!::mContextMenuListAdapter.isInitialized)
                mContextMenuListAdapter = MultiLabelContextMenuAdapter<ActionItem>(requireContext()).apply {
                    add(
                        ActionItem(
                            1,
                            getString(R.string.zm_context_menu_reset_2_default_437830),
                            true,
                            ActionItem.ICON_REFRESH
                        )
                    )
                }
            return mContextMenuListAdapter
        }

    override fun handleBackPressed(): Boolean {
        applyShortcuts()
        // Consumes back so the activity does not close directly; closing happens after the save
        // result arrives or, with nothing to save, inside applyShortcuts.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeShortcutsBinding.inflate(
            layoutInflater, container, false
        )

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Nothing loads when no session id was passed.
        val sessionId = scrollableSessionId ?: return
        // Loads only on the first resume so that edits made in the adapter are kept.
        if (shortcutsLoaded) return
        shortcutsLoaded = true
        viewModel.getShortcuts(sessionId, mIsBuddy, mThreadResolved, isE2eChat, buddyMetaInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: setupListeners attaches the item listener only if setupRecyclerView has
        // already created shortcutsAdapter, and initData fills the fields that the observers'
        // callbacks read.
        initData()
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    private fun initData() {
        arguments?.let {
            scrollableSessionId = it.getString(ARG_SESSION_ID)
            threadId = it.getString(ARG_THREAD_ID)
            isE2eChat = it.getBoolean(ARG_IS_E2E_CHAT, false)
        }

        if (!StringUtils.isEmptyOrNull(scrollableSessionId)) {
            // Buddy info depends on mIsBuddy, so this lookup must come first.
            mIsBuddy = viewModel.isSessionCustomized(scrollableSessionId!!)
            buddyMetaInfo = viewModel.getBuddyMetaInfo(scrollableSessionId!!, mIsBuddy)
            if (!TextUtils.isEmpty(threadId)) {
                messageItem = viewModel.getMessageItem(
                    scrollableSessionId!!,
                    threadId!!,
                    mIsBuddy,
                    buddyMetaInfo,
                    requireContext()
                )
                // A threadId that yields no message item leaves mThreadResolved false, so the list
                // is built as for the session alone.
                if (messageItem != null) {
                    mThreadResolved = true
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val callback = ItemDragSwipeCallback(true, false)


        // The adapter receives the ItemTouchHelper already attached to the RecyclerView, and the
        // callback forwards swipes to the adapter, so gestures on the list reach it.
        val adapter = ShortcutsEditAdapter(
            requireContext(),
            ItemTouchHelper(callback).apply {
                attachToRecyclerView(mBinding.shortcutsRV)
            }
        )
        callback.setOnItemSwipeListener(adapter)
        shortcutsAdapter = adapter
        mBinding.shortcutsRV.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.shortcutsRV.adapter = adapter
    }

    private fun setupListeners() {
        mBinding.btnBack.setOnClickListener(clickListener)
        mBinding.moreOptionsBtn.setOnClickListener(clickListener)
        this.shortcutsAdapter?.let {
            it.setOnShortcutOptActionListener(
                ItemBinder { holder, opt, action, position ->
                    when (action) {
                        // Action 1 lets the adapter release the holder through
                        // onViewHolderDetached.
                        1 -> {
                            shortcutsAdapter?.onViewHolderDetached(mBinding.shortcutsRV, holder)
                        }

                        // Action 3 passes the inverse of the option's current hidden flag,
                        // together with its position.
                        3 -> {
                            shortcutsAdapter?.onAction(
                                holder as ShortcutsEditAdapter.ViewHolder,
                                opt,
                                !opt.hidden,
                                position
                            )
                        }
                    }
                })
        }
    }

    /**
     * Gates types 2, 3 and 9 in onShortcutsChanged; any one of the three checks below removes
     * them.
     */
    private fun isShortcutAllowed(): Boolean {
        if (ZoomMessengerProvider.isFileTransferDisabled2()) {
            return false
        }
        if (buddyMetaInfo?.isZoomRoomContact == true) {
            return false
        }

        // External contacts block these shortcuts only while the user is not logged out.
        if (!IMUtils.isLoggedOut() && buddyMetaInfo?.isExternalUser == true) {
            return false
        }
        return true
    }

    private fun applyShortcuts() {
        val adapter = shortcutsAdapter
        val items = adapter?.getTailItems()
        // Saves only when the adapter has tail items; otherwise it finishes at once without
        // calling the view model.
        if (adapter != null && items != null && items.isNotEmpty()) {
            // The saved list is a copy of tailItems plus the held-back type-12 item, sent with the
            // id from getRequestId(true).
            viewModel.updateScrollableCustomizedComposeShortcuts(
                ArrayList<ShortcutOptItem>(items).apply {
                    // Put the held-back item back near its original position.
                    pendingOption?.let { opt ->
                        add(
                            (pendingIndex - adapter.getFixedCount() - 1)
                                .let { i ->
                                    if ((i >= size) || (i < 0))
                                        // The index is pendingIndex minus the fixed count minus
                                        // one, falling to 0 when it lies outside the list. For
                                        // example, pendingIndex 5 with 2 fixed items and 4 tail
                                        // items gives 2, while pendingIndex 1 gives -2 and so 0.
                                        // An index equal to size also becomes 0 instead of
                                        // appending.
                                        0
                                    else i
                                },
                            opt
                        )
                    }
                },
                viewModel.getRequestId(true).orEmpty()
            )
        } else {
            finishFragment(true)
        }
    }

    private fun showMoreOptions() {
        // The dialog reports a position, which is mapped back to the ActionItem through this same
        // adapter.
        val adapter = contextMenuAdapter
        ReactionContextMenuDialog.builder(requireContext())
            .setItems(adapter) { _, i ->
                val item = adapter.getItem(i) as ActionItem?
                if (item != null) {
                    onContextMenuAction(item)
                }
            }
            .show(childFragmentManager)
    }

    private fun observeViewModel() {

        // Each observer uses the fragment as lifecycle owner; the four streams drive rendering,
        // closing, reloading after a reset and reloading after a refresh.
        viewModel.getCustomizedComposeShortcuts().observe(this) { visibleItems ->
            onShortcutsChanged(visibleItems)
        }

        viewModel.getUpdateResultLiveData().observe(this) { success ->
            onFinishRequested(success)
        }

        viewModel.getResetResultLiveData().observe(this) { reloadSuccess ->
            onReloadRequested(reloadSuccess)
        }

        viewModel.getRefreshResultLiveData().observe(this) { load ->
            onLoadResult(load)
        }
    }

    private fun onLoadResult(load: Pair<String, Int>) {
        // Only a second value of 0 triggers a reload; the string is not read.
        if (load.second == 0 && scrollableSessionId != null) {
            viewModel.getShortcuts(
                scrollableSessionId!!,
                mIsBuddy,
                mThreadResolved,
                isE2eChat,
                buddyMetaInfo
            )
        }
    }

    private fun onShortcutsChanged(
        visibleItems: List<ShortcutOptItem>
    ) {
        // Reset first, so a list without a type-12 item leaves nothing to re-insert on save; if
        // several type-12 items arrive, the last one wins.
        pendingIndex = -1
        pendingOption = null
        shortcutsAdapter?.let { adapter ->
            val resSelectedVisible = visibleItems.toList()
            val buildList = ArrayList<ShortcutOptItem>()
            resSelectedVisible.indices.forEach { i ->
                val item = resSelectedVisible[i]
                // The item of type 12 is not shown; it is kept aside and re-inserted on save.
                if (item.item.type == 12) {
                    // pendingIndex counts positions over the full delivered list, including items
                    // later filtered out. Example: types [1, 12, 10] in an E2E chat give
                    // pendingIndex 1 and an adapter list holding only the type-1 item.
                    pendingIndex = i
                    pendingOption = item
                } else when (item.item.type) {
                    2, 3, 9 -> {
                        if (isShortcutAllowed()) {
                            buildList.add(
                                resSelectedVisible[i].copy()
                            )
                        }
                    }

                    8 -> {
                        val allowAppDeeplink =
                            ParamDispatcher.dispatchParam(
                                OpsCheckRulesParam(
                                    8,
                                    scrollableSessionId ?: "",
                                    mThreadResolved,
                                    isE2eChat,
                                    buddyMetaInfo
                                )
                            ) != 0
                        val opt = resSelectedVisible[i].copy()
                        // Type-8 items are always kept, but they are hidden with GONE when the
                        // type-8 rule check returns 0.
                        opt.visibility = if (allowAppDeeplink)
                            View.VISIBLE
                        else View.GONE
                        buildList.add(opt)
                    }

                    10 -> {
                        // Type 10 appears only outside E2E chats and only when Giphy is enabled.
                        if (isE2eChat.not() && IMUtils.isGiphyEnabled()) {
                            buildList.add(resSelectedVisible[i].copy())
                        }
                    }

                    else -> {
                        buildList.add(resSelectedVisible[i].copy())
                    }
                }
            }
            // Submits the filtered list; the type-12 item never reaches the adapter.
            adapter.submitItems(buildList)
        }
    }

    private fun onReloadRequested(reset: Boolean) {
        // A failed reset leaves the current list untouched.
        if (reset) {
            scrollableSessionId?.let {
                viewModel.getShortcuts(it, mIsBuddy, mThreadResolved, isE2eChat, buddyMetaInfo)
            }
        }
    }

    private fun onFinishRequested(result: Boolean) {
        finishFragment(Activity.RESULT_OK)
    }

    private fun onContextMenuAction(item: ActionItem) {
        // Only action 1, reset to default, is handled; the reset result then arrives through
        // getResetResultLiveData and triggers a reload.
        if (item.action == 1) {
            viewModel.resetScrollableCustomizedComposeShortcuts()
        }
    }

}
