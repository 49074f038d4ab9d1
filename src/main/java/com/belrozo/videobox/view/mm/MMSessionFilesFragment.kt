/*
 * Shows the files, images or whiteboards shared in one chat session, or inside one storage folder,
 * as a list or grid backed by MMSessionFilesViewModel. launch opens it as a dialog on tablets or
 * inside SimpleActivity on phones. onCreateView runs initViews, which reads the arguments and
 * binds views, before onViewCreated creates the view model, pushes folder, mode and session id
 * into it, starts the first load and subscribes to its LiveData and sort-type flow. Item taps open
 * viewers, links or sub-folders, and long taps open a context menu. Results from the viewer (130),
 * the session picker (131) and the filter dialog (133) return through onActivityResult.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.ptapp.mm.ZoomFile
import com.belrozo.videobox.repository.other.Status
import com.belrozo.videobox.view.ZMSearchBar
import com.belrozo.videobox.viewmodel.MMSessionFilesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.ActivityStarter
import us.zoom.proguard.ZMDialogFragment
import us.zoom.proguard.BundleUtils
import us.zoom.proguard.ChatFileAdapter
import us.zoom.proguard.ChatFileUiHelper
import us.zoom.proguard.CheckMenuItem
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.ContextMenuListener
import us.zoom.proguard.CustomAlertDialog
import us.zoom.proguard.DeviceUtils
import us.zoom.proguard.DialogFactory
import us.zoom.proguard.FileForwardHelper
import us.zoom.proguard.FilePreviewHelper
import us.zoom.proguard.GridSpacingItemDecoration
import us.zoom.proguard.MMMessageHeaderAdapter
import us.zoom.proguard.SearchFiltersDialogFragment
import us.zoom.proguard.SessionFilesDialog
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.proguard.getErrorMessage
import us.zoom.proguard.getErrorMessageRes
import us.zoom.proguard.getStorageTypeNameRes
import us.zoom.proguard.StringListUtil
import us.zoom.proguard.StringUtils
import us.zoom.proguard.TimeFormatUtils
import us.zoom.proguard.ZMToast
import us.zoom.proguard.WaterMarkHelper
import us.zoom.proguard.WebSignInChecker
import us.zoom.proguard.WebViewHelper
import us.zoom.proguard.ZmChatUIHelper
import us.zoom.proguard.ZmIntentUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.uicommon.widget.view.ZMAlertView
import us.zoom.videomeetings.R
import java.util.ArrayList

/**
 * launch passes this class's name and an argument bundle to SimpleActivity.show, so on phones the
 * fragment is built from those arguments. initViews reads them back under the keys below.
 */
open class MMSessionFilesFragment : ZMDialogFragment() {
    companion object {
        // Argument keys
        const val KEY_SESSION_ID = "sessionId"
        /**
         * Read with a default of 0 in initViews. Value 0 picks the files title and shows the
         * sort/filter header, 1 picks the images title and grid layout, and 2 picks the
         * whiteboards title.
         */
        const val KEY_FILE_MODE = "fileMode"
        /**
         * Written into the share bundle in shareFile and read back from the result extras in
         * handleShareFileResult, so both sides must use this same key.
         */
        const val KEY_SHARE_FILE_ID = "shareFileId"
        const val KEY_WB_LINK = "wblink"
        /**
         * putSerializable needs a Serializable, so ZmFolder has to stay Serializable. When this
         * folder is present, the screen lists that folder: its name becomes the title and the
         * search bar is hidden.
         */
        const val KEY_FILE_STORAGE_INFO = "fileStorageInfo"
        
        fun launch(
            fragment: Fragment,
            sessionId: String,
            fileMode: Int,
            requestCode: Int,
            fileStorageInfo: ZmFolder? = null
        ) {
            // isBlank also rejects whitespace-only ids, so no screen opens for them. initViews
            // repeats the same check for instances created another way.
            if (sessionId.isBlank()) {
                return
            }
            
            // The session id and mode are passed as alternating key/value pairs. This bundle is
            // used only on the phone path; the tablet dialog receives the values as parameters.
            val args = BundleUtils.createBundle(
                KEY_SESSION_ID, sessionId,
                KEY_FILE_MODE, fileMode
            )
            
            // The folder is added only when given, so initViews reads null for it and the screen
            // starts at the session's root listing.
            if (fileStorageInfo != null) {
                args.putSerializable(KEY_FILE_STORAGE_INFO, fileStorageInfo)
            }
            
            // initViews makes the same tablet check to swap the back button for a close button, so
            // both checks must give the same answer.
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                SessionFilesDialog.showSessionFiles(
                    fragment.parentFragmentManager,
                    sessionId,
                    fileMode,
                    fileStorageInfo,
                    requestCode
                )
            } else {
                // requestCode is forwarded so that the calling fragment's onActivityResult can
                // tell results from this screen apart.
                SimpleActivity.show(
                    fragment,
                    MMSessionFilesFragment::class.java.name,
                    args,
                    requestCode,
                    true,
                    1
                )
            }
        }
    }
    
    // ViewModels
    private lateinit var viewModel: MMSessionFilesViewModel
    
    // Adapter
    private lateinit var adapter: ChatFileAdapter
    
    // Views
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * Every lateinit view is bound in initViews, which runs from onCreateView. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTxtTitle: TextView
    private lateinit var mEdtSearch: ZMSearchBar
    private lateinit var mTxtLoadingError: TextView
    private lateinit var mTxtEmpty: TextView
    /**
     * Its label and content description are rewritten by SortTypeCollector each time the view
     * model's sortType flow emits.
     */
    private lateinit var mSortByButton: TextView
    /**
     * Shows filtersCountText from the current filter params, and opens the filter dialog with
     * request code 133 when tapped.
     */
    private lateinit var mFilterButton: Button
    private lateinit var mAuthFileStorageButton: TextView
    /**
     * Visible only while the view model's nodeUrl is non-blank, meaning the listed storage still
     * needs authentication.
     */
    private lateinit var mAuthenticateFileStorageLayout: ConstraintLayout
    private lateinit var mAuthTypeTextView: TextView
    /**
     * Sort and filter header. initViews shows it only in file mode 0.
     */
    private lateinit var mSortFilterView : ConstraintLayout
    /**
     * Timed chat hint. Dismissing it stores a preference flag, which updateTimedChatHint checks so
     * the hint stays hidden afterwards.
     */
    private lateinit var mPanelTimedChatHint: ZMAlertView
    
    // Menu dialog
    private var sortMenuDialog: ContextMenuDialog? = null
    
    // State
    private lateinit var mSessionId: String
    /**
     * clickFileId and the two request ids below are written in onSaveInstanceState and restored in
     * initViews, so they survive recreation.
     */
    private var clickFileId: String? = null
    private var unshareReqId: String? = null
    private var shareReqId: String? = null
    /**
     * Set from the arguments in initViews. onViewCreated passes fileMode == 1 to
     * setupRecyclerView, so mode 1 is the only mode that starts as a grid.
     */
    private var fileMode = 0
    /**
     * Non-null when the screen lists one storage folder. It is handed to the view model, and it
     * also stops the rootFolder observer from continuing the search with the auth id.
     */
    private var storageFolder: ZmFolder? = null
    /**
     * Set from WaterMarkHelper.isSelf(mSessionId). It picks which preference key stores the hint
     * dismissal.
     */
    private var isMyNote = false
    /**
     * A single shared instance, so removeItemDecoration in setupRecyclerView removes the same
     * object that an earlier grid setup added.
     */
    private val itemSpacing = GridSpacingItemDecoration(10, 10)
    /**
     * Refreshed by the statusCode observer. It stays an empty string when no storage name resource
     * matches the code.
     */
    private var authTypeText = ""
    
    /**
     * Pages in more results only after a fling settles. A drag that stops without a fling goes
     * from DRAGGING straight to IDLE and does not trigger loading.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // -1 matches no RecyclerView scroll state, so the first IDLE ever reported can never count
        // as the end of a settle.
        var lastState: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Example: the sequence DRAGGING → SETTLING → IDLE calls loadMoreIfAtEnd once, at the
            // final IDLE, because lastState still holds SETTLING.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState == RecyclerView.SCROLL_STATE_SETTLING) {
                loadMoreIfAtEnd(recyclerView)
            }
            // Updated after the check so that the comparison above sees the previous state, not
            // the new one.
            lastState = newState
        }
    }
    
    // ==================== Initialization ====================
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.zm_mm_file_content, container, false)
        
        // Initialize views
        initViews(view, savedInstanceState)
        
        return view
    }
    
    override fun onPause() {
        super.onPause()
        // 确保页面隐藏/暂停时也会结束 MENU
        dismissSortMenu()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in initViews. Null ids are stored as null and
        // restored as null.
        outState.putString("mUnshareReqId", unshareReqId)
        outState.putString("mShareReqId", shareReqId)
        outState.putString("mClickFileId", clickFileId)
    }
    
    /**
     * Runs after initViews, so mSessionId, fileMode and storageFolder are already set when they
     * are pushed into the view model. LiveData delivers values only after the view lifecycle
     * reaches STARTED, and by then setupRecyclerView at the end of this method has created the
     * adapter the observers use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize ViewModels
        viewModel = ViewModelProvider(this)[MMSessionFilesViewModel::class.java]
        // The folder and mode are set before loadData so that the first load already uses them.
        storageFolder?.let { viewModel.setFolder(it) }
        viewModel.setMode(fileMode)
        viewModel.setSessionId(mSessionId)
        // true is passed for fresh loads: here, on pull-to-refresh and on a tap on the error text.
        // loadMoreIfAtEnd passes false when paging.
        viewModel.loadData("onViewCreated", true)
        
        // Observe storage state
        viewModel.rootFolder.observe(viewLifecycleOwner) { folder ->
            // 有文件授权信息 且 不是授权之前保存的storage folder
            folder?.run {
                // A non-blank folder id counts as third-party file authorisation.
                val hasFile3rdAuth = !id.isBlank()
                // At the root listing the search continues with that id. Inside a folder, or when
                // the id is blank, the search continues with null only when the nullable flag is
                // exactly true; otherwise nothing happens.
                if (hasFile3rdAuth && storageFolder == null) {
                    viewModel.continueToSearch(id)
                } else if (isZoomNormalSearchWithout3rdPartyFileIntegration == true) {
                    viewModel.continueToSearch(null)
                }
            }
        }
        
        // The status code maps to an optional storage-name resource. With no match, the banner
        // text is formatted with an empty name.
        viewModel.statusCode.observe(viewLifecycleOwner) { statusCode ->
            val errorMessageResId = getStorageTypeNameRes(statusCode)
            authTypeText = errorMessageResId?.let { getString(it) } ?: ""
            mAuthTypeTextView.text = getString(
                R.string.zm_search_authenticate_to_view_212554, authTypeText
            )
        }
        
        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
        // return, so the sort button is redrawn from the latest value. Using viewLifecycleOwner
        // ties cancellation to the view's destruction.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sortType.collect(SortTypeCollector(this@MMSessionFilesFragment
                ))
            }
        }
        
        // auth storage layout
        viewModel.nodeUrl.observe(viewLifecycleOwner) {
            // A null or blank URL hides the authentication banner; any other value shows it.
            mAuthenticateFileStorageLayout.visibility =
                if (it == null || it.isBlank()) View.GONE else View.VISIBLE
        }
        
        // Observe filter params
        viewModel.filterParams.observe(viewLifecycleOwner) { params ->
            mFilterButton.text = params.filtersCountText
        }
        
        // Only error types that map to a message resource produce a toast. The text is built with
        // the current statusCode value.
        viewModel.errorType.observe(viewLifecycleOwner) { errorType ->
            getErrorMessageRes(errorType)?.let { errorMessageResId ->
                val context = requireContext()
                ZMToast.showToast(
                    getErrorMessage(
                        context,
                        errorMessageResId,
                        viewModel.statusCode.value
                    ),
                    Toast.LENGTH_LONG,
                    Gravity.CENTER
                )
            }
        }
        
        // Null values are ignored, so the spinner keeps its current state.
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { mSwipeRefreshLayout.isRefreshing = it }
        }
        
        // Observe search results
        viewModel.getSearchResults().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A loading result may already carry data, which is shown under the spinner. The
                // empty text appears whenever data is null or empty, even while loading.
                Status.LOADING -> {
                    mSwipeRefreshLayout.isRefreshing = true
                    resource.data?.let { adapter.updateList(it) }
                    mTxtLoadingError.visibility = View.GONE
                    mTxtEmpty.visibility =
                        if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                
                // The adapter is updated only when data is non-null, but the empty view is based
                // on the same null-or-empty test. A success with null data therefore shows the
                // empty text over the old list.
                Status.SUCCESS -> {
                    mSwipeRefreshLayout.isRefreshing = false
                    resource.data?.let { adapter.updateList(it) }
                    mTxtEmpty.visibility =
                        if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    mTxtLoadingError.visibility = View.GONE
                }
                
                // The adapter is left untouched, so earlier items stay visible. The error text is
                // shown, and tapping it retries through loadData.
                Status.ERROR -> {
                    mSwipeRefreshLayout.isRefreshing = false
                    ZMToast.showToast(
                        getString(R.string.zm_msg_error_message_unknown_error_212554),
                        Toast.LENGTH_LONG,
                        Gravity.CENTER
                    )
                    mTxtLoadingError.visibility = View.VISIBLE
                    mTxtEmpty.visibility = View.GONE
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        
        // Setup RecyclerView
        setupRecyclerView(fileMode == 1)
    }
    
    /**
     * Initialize views and listeners
     */
    private fun initViews(view: View, savedInstanceState: Bundle?) {
        // Bind views
        mSortByButton = view.findViewById(R.id.sort_by_button)
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        mRecyclerView = view.findViewById(R.id.rvItems)
        mTxtTitle = view.findViewById(R.id.txtTitle)
        mEdtSearch = view.findViewById(R.id.edtSearch)
        mFilterButton = view.findViewById(R.id.filters_btn)
        mAuthFileStorageButton = view.findViewById(R.id.authFileStorageButton)
        mAuthenticateFileStorageLayout = view.findViewById(R.id.authenticateFileStorageLayout)
        mAuthTypeTextView = view.findViewById(R.id.authTypeTextView)
        mSortFilterView = view.findViewById(R.id.panel_listview_content_title)
        mPanelTimedChatHint = view.findViewById(R.id.panelTimedChatHint)
        mTxtLoadingError = view.findViewById(R.id.txtLoadingError)
        // Parsed as HTML so that the error string can carry markup. setupClickListeners makes the
        // whole view a retry button.
        mTxtLoadingError.text = HtmlCompat.fromHtml(
            getString(R.string.zm_lbl_content_load_error),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        mTxtEmpty = view.findViewById(R.id.txtEmptyView)
        
        // Parse arguments

        arguments?.apply {
            // A missing session id becomes "", which triggers the blank check below and closes the
            // screen.
            mSessionId = getString(KEY_SESSION_ID) ?: ""
            // An absent mode falls back to 0, the files mode.
            fileMode = getInt(KEY_FILE_MODE, 0)
            // Null when launch was called without a folder.
            storageFolder = getSerializable(KEY_FILE_STORAGE_INFO) as ZmFolder?
        }
        // isGroup stays false when the messenger is unavailable, the id is empty or no session
        // matches.
        var isGroup = false
        val messenger = ZoomMessengerProvider.getZoomMessenger2()
        if (messenger != null && !StringUtils.isEmpty(mSessionId)) {
            val session = messenger.getSessionById(mSessionId)
            if (session != null) {
                isGroup = session.isGroup
            }
        }
        // Decides which preference key records that the timed chat hint was dismissed.
        isMyNote = WaterMarkHelper.isSelf(mSessionId)
        
        // Only groups are checked for room status. A room picks the "in channel" empty text, and
        // anything else picks "in chat".
        var isRoom = false
        if (isGroup && messenger != null) {
            val group = messenger.getGroupById(mSessionId)
            if (group != null) {
                isRoom = group.isRoom
            }
        }
        
        // A mode other than 0, 1 or 2 leaves the title and empty text as the layout defines them.
        when (fileMode) {
            // Only this mode shows the sort/filter header.
            0 -> {
                mSortFilterView.visibility = View.VISIBLE
                mTxtTitle.setText(R.string.zm_mm_lbl_group_files)
                mTxtEmpty.setText(
                    if (isRoom.not()) 
                        R.string.zm_lbl_session_content_no_result_for_file_in_chat_209757
                    else 
                        R.string.zm_lbl_session_content_no_result_for_file_in_channel_209757
                )
            }
            1 -> {
                mSortFilterView.visibility = View.GONE
                mTxtTitle.setText(R.string.zm_mm_lbl_group_images)
                mTxtEmpty.setText(
                    if (isRoom.not()) 
                        R.string.zm_lbl_session_content_no_result_for_image_in_chat_209757
                    else 
                        R.string.zm_lbl_session_content_no_result_for_image_in_channel_209757
                )
            }
            2 -> {
                mSortFilterView.visibility = View.GONE
                mTxtTitle.setText(R.string.zm_mm_lbl_group_whiteboards_194181)
                mTxtEmpty.setText(
                    if (isRoom.not()) 
                        R.string.zm_lbl_session_content_no_result_for_whiteboard_in_chat_209757
                    else 
                        R.string.zm_lbl_session_content_no_result_for_whiteboard_in_channel_209757
                )
            }
        }
        
        // Returning here skips restoring the saved ids, hiding search and wiring the click
        // listeners.
        if (mSessionId.isBlank()) {
            finishFragment(false)
            return
        }
        
        // Restored only on recreation. On a first launch the ids keep their null defaults.
        savedInstanceState?.let {
            unshareReqId = it.getString("mUnshareReqId")
            shareReqId = it.getString("mShareReqId")
            clickFileId = it.getString("mClickFileId")
        }
        
        // Search is hidden whenever a folder is listed.
        if (storageFolder != null) {
            mEdtSearch.visibility = View.GONE
        }
        // The folder's name replaces the mode title. If the name is null, the mode title stays.
        storageFolder?.let { folder ->
            folder.name?.let { name ->
                mTxtTitle.text = name
            }
        }
        
        // Setup timed chat hint
        mPanelTimedChatHint.setMovementMethod(LinkMovementMethod.getInstance())
        
        // Setup click listeners
        setupClickListeners(view)
        
        // Setup tablet layout
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            (view.findViewById<View>(R.id.btnClose) as Button).visibility = View.VISIBLE
            (view.findViewById<View>(R.id.btnBack) as ImageButton).visibility = View.GONE
            (view.findViewById<View>(R.id.panelTitleBar) as LinearLayout)
                .setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.zm_white)
                )
            // On tablets the close button replaces the back button, and the title bar and title
            // get colours for the dialog form. This matches the dialog path chosen in launch.
            mTxtTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.zm_v2_txt_primary
                )
            )
        }
    }
    
    /**
     * Setup click listeners
     */
    private fun setupClickListeners(view: View) {
        (view.findViewById<View>(R.id.btnBack) as ImageButton)
            .setOnClickListener { finishFragment(true) }

        (view.findViewById<View>(R.id.btnClose) as Button)
            .setOnClickListener { finishFragment(true) }
        
        // The key written here is the same one updateTimedChatHint reads, so after a dismissal the
        // hint stays hidden for that kind of session.
        mPanelTimedChatHint.setVisibilityListener(
            object : ZMAlertView.VisibilityListener {
                override fun onDismiss() {
                    PreferenceUtil.saveBooleanValue(
                        if (isMyNote) "timed_chat_mynote" else "timed_chat",
                        true
                    )
                }
            }
        )
        
        // A tap on the error text reloads from scratch.
        mTxtLoadingError.setOnClickListener {
            viewModel.loadData("on error loading click", true)
        }
        
        // Search opens only when WebSignInChecker.isWebSignedOn2 is true and the session id is
        // non-empty.
        mEdtSearch.setOnClickListener { onEditSearchClicked() }
        // The current flow value is passed; a null value makes showSortMenu return without showing
        // anything.
        mSortByButton.setOnClickListener { showSortMenu(viewModel.sortType.value) }
        mFilterButton.setOnClickListener { openFilterDialog() }
        mAuthFileStorageButton.setOnClickListener { onAuthFileStorageClicked() }

        // Pull-to-refresh reloads with the full-load flag.
        mSwipeRefreshLayout.setOnRefreshListener {
            viewModel.loadData("on refresh", true)
        }
    }
    
    /**
     * Setup RecyclerView with adapter
     */
    private fun setupRecyclerView(isGrid: Boolean) {
        // A missing own jid becomes "" before it is given to the adapter.
        val currUserJid = viewModel.getMyJid() ?: ""
        
        val listener = object : ChatFileAdapter.ItemActionListener {
            // Three paths. A non-zero fileStorageSource means an external storage file, which
            // opens directly when no auth URL is pending and otherwise behind a confirmation
            // dialog. fileType 7 opens fileIntegrationUrl as is. Everything else opens as a
            // whiteboard preview or in the file viewer.
            override fun onFileClick(item: MMZoomFile) {
                if (item.fileStorageSource != 0) {
                    val nodeUrl = viewModel.nodeUrl.value
                    //no need auth
                    if (nodeUrl == null || nodeUrl.isBlank()) {
                        openFileLink(item.getLocationLink(), true)
                    } else {
                        // A null status code falls back to 1 so that a storage name can still be
                        // looked up for the dialog text.
                        var httpError = viewModel.statusCode.value
                        if (httpError == null) {
                            httpError = 1
                        }
                        val errorMessageResId = getStorageTypeNameRes(httpError)
                        var authTypeText: String
                        if (errorMessageResId != null) {
                            authTypeText = getString(errorMessageResId)
                        } else {
                            authTypeText = ""
                        }
                        val builder = CustomAlertDialog.Builder(requireContext())
                            .setTitle(
                                getString(
                                    R.string.zm_You_need_to_authenticate_to_212554,
                                    authTypeText
                                )
                            )
                            .setMessage(
                                getString(
                                    R.string.zm_authenticate_to_212554,
                                    authTypeText
                                )
                            )
                            .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                        // Confirming opens the same resolved location link as the path with no
                        // auth URL.
                        val d = builder.setPositiveButton(R.string.zm_search_authenticate_212554) { _, _ ->
                            openFileLink(item.getLocationLink(), true)
                        }.create()
                        d.show()
                        // The button is read after show() and is null-checked before its
                        // accessibility text is set.
                        val button: Button? = d.getButton(DialogInterface.BUTTON_POSITIVE)
                        button?.setContentDescription(
                            getString(
                                R.string.zm_search_authenticate_link_212554
                            )
                        )
                    }
                } else if (item.fileType == 7) {
                    // isIntegration is false, so this URL is opened without going through
                    // resolveRelativeUrl.
                    openFileLink(item.fileIntegrationUrl, false)
                } else {
                    // Whiteboard previews open their link in the web view helper and log a preview
                    // event. Other files go to openFileViewer by web id.
                    if (item.isWhiteboardPreview) {
                        WebViewHelper.openWhiteboardUrl(
                            context,
                            item.whiteboardLink
                        )
                        trackWhiteboardPreview()
                    } else {
                        openFileViewer(item.getWebID())
                    }
                }
            }
            
            // Returning true consumes the long press after the context menu is shown.
            override fun onFileLongClick(item: MMZoomFile): Boolean {
                showFileMenu(item)
                return true
            }
            
            // Folders consume the long press but offer no menu.
            override fun onFolderLongClick(item: ZmFolder): Boolean {
                return true
            }
            
            // Opens a new instance of this screen for the same session in mode 0, with request
            // code 0 and the tapped folder as its storage folder.
            override fun onFolderClick(folder: ZmFolder) {
                launch(
                    this@MMSessionFilesFragment,
                    mSessionId, 0, 0, folder
                )
            }

            // Shows the timed chat explanation dialog on the fragment manager returned for type 1.
            override fun onRemoveHistoryClick() {
                TimedChatInfoFragment().show(getFragmentManagerByType(1), "TimedChatFragment")
            }

        }
        
        // A new adapter is built on every call, including when handleFilterResult switches
        // layouts, so earlier list contents are not carried over.
        adapter = ChatFileAdapter(currUserJid, isGrid, listener)
        
        // Setup layout manager
        mRecyclerView.layoutManager = createLayoutManager(isGrid)
        mRecyclerView.adapter = adapter
        
        // Setup item decoration
        if (isGrid) {
            // Spacing is applied only in grid mode and removed again when switching back to a
            // list.
            mRecyclerView.addItemDecoration(itemSpacing)
        } else {
            mRecyclerView.removeItemDecoration(itemSpacing)
        }
        
        // Setup scroll listener
        mRecyclerView.removeOnScrollListener(scrollListener)
        // The earlier removal keeps repeated setup calls from registering the listener twice.
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    
    /**
     * Create appropriate layout manager
     */
    private fun createLayoutManager(isGrid: Boolean): RecyclerView.LayoutManager {
        return if (isGrid) {
            // The span count comes from resources, so it can differ between device configurations.
            val spanCount = resources.getInteger(R.integer.zm_content_max_images_each_line)
            GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 1 takes one cell and every other type takes the full row.
                        // Example with 4 spans: each image fills a quarter of a row, and a header
                        // row spans all 4.
                        val type = adapter.getItemViewType(position)
                        return if (type == 1) 1 else spanCount
                    }
                }
            }
        } else {
            // Used for every mode except images, and for filters that are not type 2.
            LinearLayoutManager(context)
        }
    }
    
    // ==================== Activity Result Handling ====================
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These request codes match the ones passed when opening the viewer (130), the session
        // picker (131) and the filter dialog (133). Any other code is ignored.
        when (requestCode) {
            130 -> handleOpenFileResult(resultCode, data)
            131 -> handleShareFileResult(resultCode, data)
            133 -> handleFilterResult(resultCode, data)
        }
    }
    
    /**
     * Handle open file result
     */
    private fun handleOpenFileResult(resultCode: Int, data: Intent?) {
        // Cancelled or empty results are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        
        // A missing action reads as 0, which onFileActionResult treats as a no-op.
        val action = data.getIntExtra("action", 0)
        val zoomFileWebId = data.getStringExtra("zoomFileWebId")
        onFileActionResult(action, zoomFileWebId)
    }
    
    /**
     * Handle share file result
     */
    private fun handleShareFileResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        
        // A result without extras is ignored.
        val bundle = data.extras ?: return
        
        val fileId = bundle.getString(KEY_SHARE_FILE_ID)
        bundle.getString(KEY_WB_LINK)
        
        // Nothing is forwarded without a file id and a chosen session.
        if (fileId.isNullOrEmpty()) return
        
        val selectedSessionId = data.getStringExtra("selectedItem")
        if (selectedSessionId.isNullOrEmpty()) return
        
        // Wraps the one chosen session id in a list for forwardFiles.
        val sessionIds = StringListUtil.singletonList(selectedSessionId)
        if (sessionIds.isNotEmpty()) {
            forwardFiles(sessionIds, fileId)
        }
    }
    
    /**
     * Handle filter result
     */
    private fun handleFilterResult(resultCode: Int, data: Intent?) {
        // Any result that is not OK with data is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Get filter params from result
            val filterParamsObj = data.getSerializableExtra("filters_serializable")
            if (filterParamsObj is MMSearchFilterParams) {
                // Filter file type 2 switches to the grid layout and any other type to a list. The
                // RecyclerView is rebuilt before the new params reach the view model.
                val filterParams: MMSearchFilterParams = filterParamsObj as MMSearchFilterParams
                // Update views based on file type
                setupRecyclerView(filterParams.fileType == 2)
                // Apply filter
                viewModel.setFilterParams(filterParams)
            }
        }
    }
    
    // ==================== Menu and Dialog Management ====================

    private fun dismissSortMenu() {
        // Clearing the reference lets the next showSortMenu build a new dialog.
        sortMenuDialog?.dismiss()
        sortMenuDialog = null
    }
    
    /**
     * Show sort menu
     */
    private fun showSortMenu(currentSortType: SearchContentResultSortType?) {
        // Returns when the fragment is detached or no sort type has been emitted yet.
        if (context == null || currentSortType == null) return
        // The first entry is either alphabetical or relevance, depending on isNameSortAvailable,
        // never both. Each item stores its enum ordinal as the action, which applySortOption turns
        // back into the enum value.
        var menuItems = ArrayList<CheckMenuItem>()
        if (viewModel.isNameSortAvailable()) {
            menuItems.add(
                CheckMenuItem(
                    getString(
                        R.string.zm_search_sort_by_alphabetical_212554
                    ),
                    SearchContentResultSortType.NAME_A_TO_Z.ordinal,
                    currentSortType === SearchContentResultSortType.NAME_A_TO_Z,
                    getString(
                        R.string.zm_msg_selected_292937
                    )
                )
            )
        } else {
            menuItems.add(
                CheckMenuItem(
                    getString(
                        R.string.zm_lbl_search_sort_by_relevant_119637
                    ),
                    SearchContentResultSortType.MOST_RELEVANT.ordinal,
                    currentSortType === SearchContentResultSortType.MOST_RELEVANT,
                    getString(
                        R.string.zm_msg_selected_292937
                    )
                )
            )
        }
        // "Most recently added" is always offered, as the second entry. The item whose type equals
        // the current one is marked as checked.
        menuItems.add(
            CheckMenuItem(
                getString(R.string.zm_search_sort_by_most_recently_added_212554),
                SearchContentResultSortType.MOST_RECENTLY_ADDED.ordinal,
                currentSortType === SearchContentResultSortType.MOST_RECENTLY_ADDED,
                getString(
                    R.string.zm_msg_selected_292937
                )
            )
        )
        
        val menuAdapter = MMMessageHeaderAdapter<CheckMenuItem>(context)
        menuAdapter.addAll(menuItems)
        
        // Any open menu is closed first, so at most one sort menu is showing at a time.
        dismissSortMenu()
        
        context?.let { context ->
            val listener = SortMenuListener(menuAdapter)
            sortMenuDialog = ContextMenuDialog.ContextMenuDialogBuilder(context)
                .setAnchorView(
                    DialogFactory.createStringListView(
                        context, null,
                        getString(R.string.zm_lbl_sort_by_119637)
                    )
                )
                .setItemProvider(menuAdapter, listener)
                .build()
            // The dialog is shown only while a host activity exists.
            activity?.supportFragmentManager?.let { sortMenuDialog?.showDialog(it) }
        }
    }
    
    // Private helper methods
    
    /**
     * Track analytics event for open content
     */
    private fun trackOpenContent() {
        // The event is logged only when the messenger and the session can be found. It reports
        // whether the session is a group.
        val messenger = ZoomMessengerProvider.getZoomMessenger2()
        if (messenger != null) {
            val session = messenger.getSessionById(mSessionId)
            if (session != null) {
                ZoomLogEventTracking.eventTrackOpenContent(session.isGroup)
            }
        }
    }
    
    /**
     * Track whiteboard preview event
     */
    private fun trackWhiteboardPreview() {
        ZoomLogEventTracking.eventTrackWhiteboardPreview(9, 171)
    }
    
    private fun onAuthFileStorageClicked() {
        openAuthFileStorage()
    }
    
    /**
     * Handle edit search click
     */
    private fun onEditSearchClicked() {
        // Search opens only for a web sign-in and a non-empty session id; otherwise the tap does
        // nothing.
        if (!WebSignInChecker.isWebSignedOn2()) return
        
        if (mSessionId.isEmpty()) return
        
        ZmChatUIHelper.showSearch(this, 0, mSessionId)
    }

    private fun openFilterDialog() {
        // The current filter params may be null on first open. Request code 133 brings the result
        // back to handleFilterResult.
        val filterParams = viewModel.filterParams.value
        SearchFiltersDialogFragment.show(
            this, mSessionId, 0,
            filterParams, 133, MMSessionFilesFragment::class.java.name, false
        )
    }
    
    /**
     * Open file storage authentication page
     */
    private fun openAuthFileStorage() {
        // No link is opened while no auth URL is known or the fragment is detached.
        val authUrl = viewModel.nodeUrl.value
        if (authUrl == null || authUrl.isBlank()) {
            return
        }
        val activityContext = context ?: return
        ZmIntentUtils.openLink(activityContext, authUrl)
    }
    
    /**
     * Update timed chat hint
     */
    private fun updateTimedChatHint() {
        // Check if already dismissed
        if (isMyNote && PreferenceUtil.readBooleanValue("timed_chat_mynote", false)) {
            // An earlier dismissal, stored under the key for this kind of session, keeps the hint
            // hidden.
            mPanelTimedChatHint.visibility = View.GONE
            return
        }
        if (!isMyNote && PreferenceUtil.readBooleanValue("timed_chat", false)) {
            mPanelTimedChatHint.visibility = View.GONE
            return
        }
        
        val context = context ?: return
        
        val settings = getString(R.string.zm_zoom_change_settings)
        val learnMore = getString(R.string.zm_zoom_learn_more)
        
        // Get storage policy
        val messenger = ZoomMessengerProvider.getZoomMessenger2()
        // Tracks whether the hint was filled in, so that the hint is hidden otherwise.
        var shown = false
        
        if (messenger != null) {
            val lst = messenger.getStorageTimeInterval(isMyNote)
            if (lst != null) {
                // The retention period is formatted from its year, month and day parts for the
                // message.
                val policyKeep = TimeFormatUtils.formatElapsedPlural(
                    context,
                    lst.year,
                    lst.month,
                    lst.day
                )
                
                // Show the hint only when messages are kept for about a month or less
                if (lst.year <= 0 && lst.month <= 1 && lst.day <= 30) {
                    // Option 1 uses the message that also includes the settings link; any other
                    // value uses the message with only the learn-more link.
                    val option = messenger.editIMSettingGetOption()
                    val msg = if (option == 1) {
                        getString(
                            R.string.zm_mm_msg_timed_chat_215559,
                            policyKeep,
                            settings,
                            learnMore
                        )
                    } else {
                        getString(
                            R.string.zm_mm_msg_timed_chat2_215559,
                            policyKeep,
                            learnMore
                        )
                    }
                    
                    // The message is parsed as HTML. initViews set LinkMovementMethod on this view
                    // so the links in it respond to taps.
                    mPanelTimedChatHint.setText(Html.fromHtml(msg))
                    mPanelTimedChatHint.visibility = View.VISIBLE
                    shown = true
                }
            }
            
            // The hint is hidden only when the messenger exists. With no messenger, its visibility
            // is left as it was.
            if (!shown) {
                mPanelTimedChatHint.visibility = View.GONE
            }
        }
    }
    
    /**
     * Show delete file dialog
     */
    private fun showDeleteFileDialog(webId: String) {
        // An empty web id shows no dialog.
        if (StringUtils.isEmpty(webId)) return
        
        val builder = CustomAlertDialog.Builder(requireContext())
            .setTitle(R.string.zm_msg_delete_file_confirm_89710)
            .setMessage(R.string.zm_msg_delete_file_warning_89710)
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .setPositiveButton(R.string.zm_btn_delete) { _: DialogInterface?, _: Int ->
                viewModel.deleteFileWithSDK(webId)
            }
            .create()
        
        builder.show()
    }
    
    /**
     * Show file context menu
     */
    private fun showFileMenu(file: MMZoomFile) {
        // Files whose pending request is still tracked get no menu, and neither do files when the
        // content manager, the messenger or the current user is unavailable.
        if (context == null) return
        // Skip files whose pending request is still tracked
        if (file.isPending && StickerFileNameHelper.getInstance()
                .isRequestPending(file.reqId)
        ) {
            return
        }
        val fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2()
        if (fileContentMgr == null) {
            return
        }
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        if (zoomMessenger == null) {
            return
        }
        val buddy = zoomMessenger.myself
        if (buddy == null) {
            return
        }
        // The file object from the content manager is checked for existence only and is destroyed
        // right after the check.
        val zoomFile: ZoomFile? = fileContentMgr.getFileWithWebFileID(file.webID)

        if (zoomFile == null) {
            return
        }
        fileContentMgr.destroyFileObject(zoomFile)

        // When file transfer is disabled, no menu is shown at all.
        if (ZoomMessengerProvider.isFileTransferDisabled2()) {
            return
        }
        
        val menuAdapter = ZMMenuAdapter<MMContentFilesListView.FileMenuItem>(context, false)
        val menuItems = ArrayList<MMContentFilesListView.FileMenuItem>()
        
        // Share option
        if (file.webID.isNullOrEmpty().not()) {
            // Action codes: 5 shares, 1 deletes and 6 copies a whiteboard link. onFileMenuAction
            // dispatches on these same numbers.
            menuItems.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_btn_share),
                    5
                ).apply { webId = file.webID }
            )
        }


        // Delete option
        if (file.webID.isNullOrEmpty().not() &&
            StringUtils.isSameUser(buddy.jid, file.ownerJid) &&
            file.fileStorageSource == 0
        ) {
            // Delete is offered only to the file's owner and only when fileStorageSource is 0.
            menuItems.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_btn_delete),
                    1
                ).apply { webId = file.webID }
            )
        }
        // wb link copy
        if (file.isWhiteboardPreview) {
            menuItems.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_mm_copy_link_68764),
                    6
                )
            )
        }

        // With no applicable action, no dialog is shown.
        if (menuItems.isEmpty()) {
            return
        }
        
        menuAdapter.addAll(menuItems)
        context?.let {
            val dialog = CustomAlertDialog.Builder(it)
                .setAdapter(menuAdapter) { _, which ->
                    val item = menuAdapter.getItem(which)
                    // which indexes menuAdapter, which holds the items in the order added above.
                    onFileMenuAction(item.action, file)
                }.create()
            dialog.show()
        }
    }
    
    /**
     * Handle file menu action
     */
    private fun onFileMenuAction(action: Int, file: MMZoomFile) {
        // Any other action code does nothing.
        when (action) {
            1 -> showDeleteFileDialog(file.webID)
            5 -> shareFile(file)
            6 -> copyWhiteboardLink(file)
        }
    }
    
    /**
     * Share file to another session
     */
    private fun shareFile(file: MMZoomFile) {
        // handleShareFileResult reads the file id back from the result extras under
        // KEY_SHARE_FILE_ID.
        val bundle = Bundle().apply {
            putString(KEY_SHARE_FILE_ID, file.webID)
            putString(KEY_SESSION_ID, mSessionId)
        }
        
        // Any non-zero restriction value is passed on as restricted.
        val isRestricted = ZoomMessengerProvider.getFileTransferRestriction2() != 0
        
        ZoomLogEventTracking.eventTrackIntegrationFileShare(
            file.fileIntegrationType,
            false,
            file.fileIntegrationThirdFileStorage
        )
        
        // Request code 131 routes the chosen session back to handleShareFileResult, which forwards
        // the file there.
        ZmChatUIHelper.showSelectSessionAndBuddy(
            this, MMSessionFilesFragment::class.java.name,
            bundle, false, false,
            isRestricted, 0, file.isIntegrationType,
            131, !file.isIntegrationType && !file.fileIntegrationThirdFileStorage, false
        )
    }
    
    /**
     * Copy whiteboard link
     */
    private fun copyWhiteboardLink(file: MMZoomFile) {
        // The toast appears only when the copy succeeds.
        if (ZmMimeTypeUtils.copyText(context, file.whiteboardLink)) {
            ZMToast.showToast(
                getString(R.string.zm_msg_link_copied_to_clipboard_91380),
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
        }
    }
    
    /**
     * Forward files to other sessions
     */
    private fun forwardFiles(sessionIds: ArrayList<String>, webFileId: String) {
        // The file is forwarded to every id in sessionIds, with this session as the source and
        // request code 132.
        val fm = getFragmentManagerByType(1)
        FileForwardHelper.forward(
            fm, sessionIds, webFileId, "",
            mSessionId, null, this, 132
        )
    }
    
    /**
     * Apply sort option
     */
    private fun applySortOption(checkMenuItem: CheckMenuItem) {
        // The menu action holds an enum ordinal, so values()[action] recovers the same constant.
        // An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        val sortType: SearchContentResultSortType =
            SearchContentResultSortType.values()[checkMenuItem.action]
        val checkedSortType: SearchContentResultSortType
        checkedSortType = when (sortType) {
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> SearchContentResultSortType.MOST_RECENTLY_ADDED
            SearchContentResultSortType.MOST_RELEVANT -> SearchContentResultSortType.MOST_RELEVANT
            SearchContentResultSortType.NAME_A_TO_Z -> SearchContentResultSortType.NAME_A_TO_Z
            else -> throw NoWhenBranchMatchedException()
        }
        // The new sort type reaches the view model, whose sortType flow then relabels the sort
        // button through SortTypeCollector.
        viewModel.setSortType(checkedSortType)
    }

// File opening methods

    /**
     * Open file viewer
     */
    private fun openFileViewer(fileId: String) {
        // The viewer opens only for a non-empty id and only when FilePreviewHelper.previewFile
        // returns true.
        if (fileId.isEmpty()) return
        val isFilePreview = FilePreviewHelper.previewFile(activity, fileId)
        if (!isFilePreview) return
        
        // The host activity must be a ZMActivity; the cast throws otherwise. Request code 130
        // sends the viewer's result to handleOpenFileResult.
        MMContentFileViewerFragment.showAsActivity(
            activity as ZMActivity, mSessionId, "", "", 0,
            fileId, 130
        )
        
        trackOpenContent()
    }
    
    /**
     * Collected in onViewCreated under repeatOnLifecycle(STARTED). For each sort type it sets both
     * the visible label and a separate accessibility description.
     */
    private inner class SortTypeCollector(private val fragment: MMSessionFilesFragment) :
        FlowCollector<SearchContentResultSortType> {
        override suspend fun emit(value: SearchContentResultSortType) {
            val sortType = value
            when (sortType) {
                SearchContentResultSortType.MOST_RELEVANT -> {
                    fragment.mSortByButton.text =
                        getString(R.string.zm_lbl_search_sort_by_relevant_119637)
                    fragment.mSortByButton.setContentDescription(
                        getString(R.string.zm_lbl_search_sort_by_relevant_acc_text_212356)
                    )
                }
                SearchContentResultSortType.NAME_A_TO_Z -> {
                    fragment.mSortByButton.text =
                        getString(R.string.zm_search_sort_by_alphabetical_212554)
                    fragment.mSortByButton.setContentDescription(
                        getString(R.string.zm_search_sort_by_alphabetical_acc_button_212554)
                    )
                }
                SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                    fragment.mSortByButton.text =
                        getString(R.string.zm_search_sort_by_most_recently_added_212554)
                    fragment.mSortByButton.setContentDescription(
                        getString(R.string.zm_search_sort_by_most_recently_added_acc_button_212554)
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    
    /**
     * Handle file action result
     */
    private fun onFileActionResult(action: Int, zoomFileWebId: String?) {
        // Blank ids are ignored. Action 1, returned by the file viewer, removes that file from the
        // list, and other actions do nothing.
        if (zoomFileWebId.isNullOrBlank()) return
        
        when (action) {
            1 -> viewModel.removeFile(zoomFileWebId)
        }
    }

    /**
     * Open file link
     */
    private fun openFileLink(link: String?, isIntegration: Boolean) {
        // Blank links are ignored. Integration links pass through the view model's
        // resolveRelativeUrl first, and other links open unchanged.
        if (link.isNullOrBlank()) return
        
        val url = if (isIntegration) {
            viewModel.resolveRelativeUrl(link)
        } else {
            link
        }
        
        ZmIntentUtils.openLink(activity, url)
    }
    
    /**
     * Load more if at end
     */
    fun loadMoreIfAtEnd(recyclerView: RecyclerView) {
        // Called when a fling settles. It asks for the next page only when the last item is on
        // screen.
        val layoutManager = recyclerView.layoutManager
        if (layoutManager == null) return
        // GridLayoutManager extends LinearLayoutManager, so its branch gives the same value as the
        // fallback. Any other manager type makes the fallback cast throw.
        val lastVisibleItemPosition: Int = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // Each span reports its own last visible position. Sorting and taking the last
                // element gives the highest one, e.g. spans reporting {9, 7} yield 9.
                val spanCount = layoutManager.spanCount
                val into = IntArray(spanCount)
                layoutManager.findLastVisibleItemPositions(into)
                into.sort()
                into[spanCount - 1]
            }
            else -> {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }
        
        // Check if reached end
        val childCount = layoutManager.childCount
        val itemCount = layoutManager.itemCount
        // itemCount > childCount stops paging when every item already fits on screen. Example: 20
        // items, 8 attached children and a last visible position of 19 triggers a load, while 6
        // items with 6 children never does.
        if (childCount > 0 && itemCount > childCount && 
            lastVisibleItemPosition >= itemCount - 1) {
            viewModel.loadData("reach end load more", false)
        }
    }
    
    /**
     * Dialog explaining timed chat, with a learn-more link
     */
    class TimedChatInfoFragment : ZMDialogFragment() {
        /**
         * OK only closes the dialog. "Learn more" opens the learn-more URL string through an
         * ACTION_VIEW intent.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder: CustomAlertDialog.Builder = CustomAlertDialog.Builder(requireActivity())
                .setMessage(
                    R.string.zm_mm_msg_timed_chat3_33479
                )
                .setPositiveButton(
                    R.string.zm_mm_msg_timed_chat_ok_33479,
                    { dialog, which -> }
                )
                .setNegativeButton(
                    R.string.zm_mm_msg_timed_chat_learn_more_33479,
                    { dialog, which ->
                        val url = getString(R.string.zm_zoom_learn_more)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        ActivityStarter.startActivityForegroundCompat(activity, intent)
                    }
                )
            val d = builder.create()
            // Touches outside the dialog do not close it, so it closes only through one of its two
            // buttons or back.
            d.setCanceledOnTouchOutside(false)
            return d
        }
        
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
        }
    }

    /**
     * Listener for sort menu clicks
     */
    private inner class SortMenuListener(private val menuAdapter: MMMessageHeaderAdapter<CheckMenuItem>) :
        ContextMenuListener {
        fun onMenuIndexChanged(index: Int) {}
        fun onMenuItemAction(view: View, position: Int, label: CharSequence, data: Any?) {}
        /**
         * which indexes menuAdapter. A null item is ignored, and any other item becomes the new
         * sort type through applySortOption.
         */
        override fun onContextMenuClick(v: View, which: Int) {
            val item = menuAdapter.getItem(which)
            if (item == null) return
            applySortOption(item)
        }
    }

}
