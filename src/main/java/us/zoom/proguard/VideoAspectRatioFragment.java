/*
 * The dialog edits a single int, selectType, which is kept at 2 or 3 while the page is open.
 * onCreate seeds it from saved instance state or, on a fresh start, from the stored render policy,
 * and falls back to 2 if the value is invalid. Panel clicks only change selectType and refresh the
 * two images. Nothing is persisted until dismiss saves the policy and broadcasts a notice. On
 * tablets, an activity-scoped ZmSettingsViewModel is also obtained, and its flag is toggled in
 * onDismiss after a second save.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver;
import com.belrozo.videobox.fragment.tablet.viewmodel.ZmSettingsViewModel;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * VideoAspectRatioFragment - 视频画面显示比例设置页面
 * 
 * 支持两种显示模式：
 * 1. 适应窗口 (3) - 缩放视频以适应显示窗口
 * 2. 原始比例 (2) - 保持视频原始宽高比
 * 
 * 功能特性：
 * - 提供两个选项面板让用户选择显示模式
 * - 平板模式下使用不同的标题栏样式
 * - 选择后进行无障碍朗读
 * - 关闭时保存用户选择的显示偏好并通知会议进程
 * 
 * @see ZmSettingsViewModel ViewModel管理
 * @see VideoRenderUnitHelper 渲染策略管理
 */
public class VideoAspectRatioFragment extends ZMDialogFragment implements View.OnClickListener,
		SimpleActivity.BackKeyListener {
	
	/** 日志标签 */
	private static final String LOG_TAG = "VideoAspectRatioFragment";

	/** 保存选择类型的键值 */
	private static final String KEY_SELECT_TYPE = "select_type";

	/** 适应窗口选项的图片视图 */
	private ImageView scaleToFitImage;
	
	/** 原始比例选项的图片视图 */
	private ImageView originalImage;

	/** 当前选择的显示类型 */
	private int selectType;

	/** 设置视图模型，用于平板模式的数据管理 */
	private ZmSettingsViewModel settingsViewModel;

	/**
	 * 显示视频比例设置页面
	 * 
	 * @param activity 父Activity
	 * @param requestCode 请求码，用于接收结果
	 */
	public static void show(ZMActivity activity, int requestCode) {
		// No arguments are passed; the starting choice comes from VideoRenderUnitHelper in
		// onCreate.
		Bundle bundle = new Bundle();
		SimpleActivity.show(activity, VideoAspectRatioFragment.class.getName(), bundle, requestCode, 3, false, 1);
	}

	/**
	 * 更新UI显示状态
	 * 
	 * 根据当前选择类型显示或隐藏对应的图片
	 */
	private void updateUI() {
		// 显示/隐藏适应窗口选项的图片
		if (selectType == 3) {
			// For type 2 or 3 exactly one image is visible; any other value would hide both, which
			// the fallback in onCreate prevents.
			scaleToFitImage.setVisibility(View.VISIBLE);
		} else {
			scaleToFitImage.setVisibility(View.GONE);
		}

		// 显示/隐藏原始比例选项的图片
		if (selectType == 2) {
			originalImage.setVisibility(View.VISIBLE);
		} else {
			originalImage.setVisibility(View.GONE);
		}
		
	}

	/**
	 * 处理返回按键事件
	 * 
	 * @return true表示已处理
	 */
	@Override
	public boolean onBackPressed() {
		// The back key goes through dismiss, so the choice is saved and broadcast just as with the
		// Back and Close buttons.
		dismiss();
		return true;
	}

	/**
	 * 关闭对话框
	 * 
	 * 保存用户选择的显示策略并发送通知
	 */
	@Override
	public void dismiss() {
		// 保存用户选择的显示策略
		VideoRenderUnitHelper.saveRenderPolicy(selectType);
		// 发送会议进程通知
		notifyConfProcess();
		// 隐藏键盘
		KeyboardUtils.hideKeyboard(getActivity(), getView());
		// 结束界面
		finishFragment(0);
	}

	/**
	 * 通知会议进程显示策略已更改
	 * 
	 * 通过广播机制发送给会议进程
	 */
	private void notifyConfProcess() {
		// dismiss calls this only after saveRenderPolicy, so the broadcast goes out after the new
		// value has been handed to the helper.
		ZMLog.d(LOG_TAG, "notifyConfProcess");

		// 创建事件参数
		CommonEventParam param = new CommonEventParam(3, null);

		// 通过广播发送IPC数据
		ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), 
				new ZmIpcData(17, param));
	}

	/**
	 * @return 始终返回false
	 */
	@Override
	public boolean shouldInterceptBackKey() {
		return false;
	}

	/**
	 * 搜索请求处理
	 * 
	 * @return false表示不处理搜索请求
	 */
	@Override
	public boolean onSearchRequested() {
		return false;
	}

	/**
	 * Activity结果回调
	 * 
	 * @param requestCode 请求码
	 * @param resultCode 结果码
	 * @param data 返回数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 处理点击事件
	 * 
	 * @param v 被点击的视图
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// 处理返回和关闭按钮点击
		if (id == R.id.btnBack || id == R.id.btnClose) {
			// Back and Close return early, so neither updateUI nor the announcement runs while the
			// page closes.
			dismiss();
			return;
		} 
		// 处理原始比例选项面板点击
		else if (id == R.id.panel_original) {
			// A panel click only changes the pending choice; nothing is saved until dismiss.
			selectType = 2;
		}
		// 处理适应窗口选项面板点击
		else if (id == R.id.panel_scale_to_fit) {
			selectType = 3;
		}
		
		// 更新UI显示并进行无障碍朗读
		updateUI();
		// The label read aloud comes from getOptionLabel; it is empty if getContext() returns
		// null.
		MeetingUtils.announceCountryCode(v, getOptionLabel(getContext(), selectType),true);
	}

	/**
	 * Fragment创建回调
	 * 
	 * @param savedInstanceState 保存的实例状态
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 从保存的状态恢复选择类型，默认为原始比例
		if (savedInstanceState != null) {
			// Saved state takes priority over the stored policy, so an unsaved pick survives
			// recreation; a missing key gives 2.
			selectType = savedInstanceState.getInt(KEY_SELECT_TYPE, 2);
		} else {
			selectType = VideoRenderUnitHelper.getUnitRenderPolicy();
		}
		
		// 确保选择类型有效，否则使用原始比例
		if (!VideoRenderUnitHelper.isValidRenderPolicy(selectType)){
			// An invalid value from either source becomes 2, keeping updateUI and getOptionLabel
			// on a known case.
			selectType = 2;
		}
	}

	/**
	 * 创建Fragment视图
	 * 
	 * @param inflater LayoutInflater
	 * @param container 父容器
	 * @param savedInstanceState 保存的实例状态
	 * @return 创建的视图
	 */
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// 加载布局文件
		View v = inflater.inflate(R.layout.zm_fragment_video_aspect_ratio, container, false);

		// 设置点击监听器
		v.findViewById(R.id.panel_scale_to_fit).setOnClickListener(this);
		// All four views share onClick, which dispatches on the view id.
		v.findViewById(R.id.panel_original).setOnClickListener(this);
		v.findViewById(R.id.btnBack).setOnClickListener(this);
		v.findViewById(R.id.btnClose).setOnClickListener(this);

		// 获取图片视图引用
		scaleToFitImage = (ImageView)v.findViewById(R.id.img_scale_to_fit);
		originalImage = (ImageView)v.findViewById(R.id.img_original);

		// 处理平板模式的UI适配
		Context context = VideoBoxApplication.getNonNullInstance();
		// Both Back and Close call dismiss, so showing Close instead of Back on tablets changes
		// only the look, not the behaviour.
		if (DeviceUtils.isTablet(context)) {
			// 设置标题栏背景为白色
			v.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
			// 设置标题文字颜色
			((TextView)v.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
			// 显示关闭按钮，隐藏返回按钮
			v.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
			v.findViewById(R.id.btnBack).setVisibility(View.GONE);
		}

		return v;
	}

	/**
	 * 保存实例状态
	 * 
	 * @param outState 输出状态包
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This value is read back in onCreate when the fragment is recreated.
		outState.putInt(KEY_SELECT_TYPE, selectType);
	}

	/**
	 * Fragment启动回调
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 对话框关闭回调
	 * 
	 * @param dialog 被关闭的对话框
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		
		// 平板模式下的特殊处理
		Context context = VideoBoxApplication.getNonNullInstance();
		// settingsViewModel is set only on tablets in onViewCreated, so this check skips phones.
		// saveRenderPolicy can run here as well as in dismiss, storing the same selectType again.
		if (DeviceUtils.isTablet(context) && settingsViewModel != null) {
			// 保存用户选择的显示策略
			VideoRenderUnitHelper.saveRenderPolicy(selectType);
			settingsViewModel.toggleThirdFlag();
		}
	}

	/**
	 * Fragment恢复回调
	 */
	@Override
	public void onResume() {
		// Runs after onCreateView, so both image references are already set.
		super.onResume();
		// 更新UI显示
		updateUI();
	}

	/**
	 * 视图创建完成回调
	 * 
	 * @param view 创建的视图
	 * @param savedInstanceState 保存的实例状态
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// 平板模式下初始化ViewModel
		Context context = VideoBoxApplication.getNonNullInstance();
		// The provider is keyed on requireActivity(), so the view model is scoped to the host
		// activity rather than to this fragment.
		if (DeviceUtils.isTablet(context)) {
			final ViewModelProvider.NewInstanceFactory defaultFactory = new ViewModelProvider.NewInstanceFactory();
			final ViewModelProvider pr = new ViewModelProvider(requireActivity(), defaultFactory);
			settingsViewModel = pr.get(ZmSettingsViewModel.class);
		}
	}

	/**
	 * 键盘关闭回调
	 */
	@Override
	public void onKeyboardClosed() {
		// 空实现
	}

	/**
	 * 键盘打开回调
	 */
	@Override
	public void onKeyboardOpen() {
		// 空实现
	}

	/**
	 * 获取显示选项的标签文本
	 * 
	 * 根据选择类型返回对应的描述文本，用于无障碍朗读
	 * 
	 * @param context Android上下文
	 * @param renderType 渲染类型
	 * @return 对应的选项标签文本
	 */
	public static String getOptionLabel(Context context, int renderType) {
		// A null context returns an empty string, and any type other than 2 or 3 also returns an
		// empty string.
		if (context != null) {
			String string = "";
			switch (renderType) {
				case 2:
					string = context.getString(R.string.zm_meeting_setting_aspect_ratio_option_original_160553);
					break;
				case 3:
					string = context.getString(R.string.zm_meeting_setting_aspect_ratio_option_fit_160553);
					break;
			}
			return string;
		} else {
			return "";
		}
	}

}
