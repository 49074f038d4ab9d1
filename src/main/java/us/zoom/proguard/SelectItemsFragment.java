/*
 * A picker that lets the user choose one or several options from a list, with a search field that
 * both filters the list and shows each multi-selected option as a labelled span. Callers use the
 * static show methods, which turn option lists into JSON strings in the arguments;
 * onActivityCreated hands these to the list view. In multi-select mode, item clicks toggle
 * selection and add or remove a span, deleting a span's text unselects its option, and text typed
 * after the last span is debounced through the shared Handler and FilterTask into the list filter.
 * Confirming, or tapping a row in single-select mode, sets an Intent result on the host activity
 * holding each chosen option as a JSON string plus any resultData extras, then dismisses.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.view.mm.MMSelectCustomListView;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.widget.view.ZMTextView.LinkMovementHelper;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public class SelectItemsFragment extends ZMDialogFragment implements AdapterView.OnItemClickListener,
																  View.OnClickListener, ZMKeyboardDetector.KeyboardListener {
	/**
	 * Result key for the Intent extra that holds the selected options, one JSON string per option.
	 */
	public static final String EXTRA_SELECT_ITEMS = "selectItems";
	
	/**
	 * Argument keys written by show and read back in onActivityCreated.
	 */
	private static final String EXTRA_MULT_SELECT = "isMultSelect";
	private static final String EXTRA_PRE_SELECTS = "preSelects";
	private static final String EXTRA_SELECT_DATA = "selectData";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_RESULT_DATA = "resultData";
	
	/**
	 * A single instance is reused, so handler.removeCallbacks can cancel a pending run before the
	 * next one is scheduled.
	 */
	public class FilterTask implements Runnable {
		private String filter = "";
		
		public FilterTask() {
			
		}
		
		@Override
		public void run() {
			listView.setFilter(filter);
		}

		public String getFilter() {
			return filter;
		}

		public void setFilter(String filter) {
			// Null becomes "", so the equals check in applyFilter always compares against a
			// non-null value.
			this.filter = filter == null ? "" : filter;
		}
		
	}
	
	/**
	 * En : specify whether multiple selection<br>
	 */
	private boolean isMultSelect = false;
	
	/**
	 * En : extras added to the result of a single or multi-item selection<br>
	 */
	private Bundle resultData;

	private MMSelectCustomListView listView;
	private ZMEditText searchEdit;
	private Button okButton;
	private TextView titleView;
	
	private GestureDetector gestureDetector;
	
	/**
	 * All deferred work is posted here: filtering, unselecting deleted spans, reordering spans and
	 * showing the keyboard.
	 */
	private Handler handler = new Handler();
	private FilterTask filterTask = new FilterTask();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle args = getArguments();
		if (args != null) {
			isMultSelect = args.getBoolean(EXTRA_MULT_SELECT);
			ArrayList<String> preSelectsData = args
					.getStringArrayList(EXTRA_PRE_SELECTS);

			ArrayList<String> selectData = args
					.getStringArrayList(EXTRA_SELECT_DATA);

			resultData = args.getBundle(EXTRA_RESULT_DATA);

			listView.setIsMultSelect(isMultSelect);
			listView.setPreSelects(preSelectsData);
			listView.setData(selectData);

			String title = args.getString(EXTRA_TITLE);
			// A null or empty title keeps the text the layout already has.
			if (!StringUtils.isEmptyOrNull(title)) {
				titleView.setText(title);
			}
		}
	}

	// Moves any text typed between item spans to the end, after the last span.
	private void reorderSpans() {
		Editable e = searchEdit.getEditableText();
		
		ListenerView[] spans = StringUtils.getSpans(e, ListenerView.class);
		if (spans == null || spans.length <= 0) {
			return;
		}
		
		SpannableStringBuilder ssb = new SpannableStringBuilder(e);
		
		boolean hasChange = false;
		
		// Example: text "AxyB" with span A at 0..1 and span B at 3..4. At i=1, currentEnd=1 and
		// start=3, so "xy" is cut, leaving B at 1..2, and is reinserted at 2, giving "ABxy". At
		// i=0, currentEnd is 0, so any text before the first span is moved as well.
		for (int i = 0; i < spans.length; ++i) {
			int start = ssb.getSpanStart(spans[i]);
			int currentEnd = (i == 0) ? 0 : ssb.getSpanEnd(spans[i - 1]);
			
			if (start == currentEnd) {
				continue;
			}
			
			CharSequence removed = ssb.subSequence(currentEnd, start);
			ssb.replace(currentEnd, start, "");
			
			int newEnd = ssb.getSpanEnd(spans[spans.length - 1]);
			ssb.replace(newEnd, newEnd, removed);
			
			hasChange = true;
		}
		
		if (hasChange) {
			// setText runs only when something moved, because it fires the TextWatcher again,
			// which posts another reorder. That second pass finds no gaps and stops.
			searchEdit.setText(ssb);
			searchEdit.setSelection(ssb.length());
		}
	}
	
	/**
	 * Returns the text after the last span, or all of the text when there are no spans; this is
	 * what drives the list filter. Example: "ABxy" gives "xy".
	 */
	private String getTrailingText() {
		Editable s = searchEdit.getText();
		ListenerView[] spans = s.getSpans(0, s.length(), ListenerView.class);
		String trailing;
		if (spans.length <= 0) {
			trailing = s.toString();
		} else {
			int end = s.getSpanEnd(spans[spans.length - 1]);
			int totalLen = s.length();
			if (end < totalLen) {
				trailing = s.subSequence(end, totalLen).toString();
			} else {
				trailing = "";
			}
		}
		return trailing;
	}
	
	private int getSelectedCount() {
		ArrayList<SelectMenuOption> selectedItems = listView.getSelectedItems();
		return selectedItems.size();
	}
	
	private void finishWithoutResult() {
		KeyboardUtils.hideKeyboard(getActivity(), searchEdit);
		
		dismiss();
	}
	
	private void onConfirm() {
		confirmSelection();
	}
	
	/**
	 * An empty selection closes without setting a result. A null activity or null arguments
	 * returns without dismissing.
	 */
	private void confirmSelection() {
		ArrayList<SelectMenuOption> items = listView.getSelectedItems();
		if (items.size() == 0) {
			finishWithoutResult();
			return;
		}
		
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		
		Bundle bundle = getArguments();
		if (bundle == null) {
			return;
		}
		
		KeyboardUtils.hideKeyboard(activity, getView());
		
		Intent data = new Intent();
		ArrayList<String> savedSelectedItems = new ArrayList<String>();
		
		// An option whose writeJson throws is left out of the result without notice, and the
		// writer is closed in finally either way.
		for (SelectMenuOption item : items) {
			JsonWriter writer = null;
			try {
				StringWriter sw = new StringWriter();
		        writer = new JsonWriter(sw);
		        item.writeJson(writer);
		        savedSelectedItems.add(sw.toString());
			} catch (Exception e) {
			} finally {
			    if (writer != null) {
			        try {
						writer.close();
					} catch (IOException e) {
					}
			    }
			}
		}
		
		data.putStringArrayListExtra(EXTRA_SELECT_ITEMS, savedSelectedItems);
		
		if (resultData != null) {
			// putExtras runs after the list extra is set, so a resultData key equal to
			// "selectItems" replaces the selection list.
			data.putExtras(resultData);
		}
		
		activity.setResult(Activity.RESULT_OK, data);
		
		dismiss();
	}

	/**
	 * In single-select mode a row tap finishes at once, so OK is hidden. In multi-select mode it
	 * is enabled only when at least one option is selected.
	 */
	private void updateOkButton() {
		if (isMultSelect) {
			int selectCount = getSelectedCount();
			okButton.setEnabled(selectCount > 0);
		} else {
			okButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Debounce: a filter equal to the current one is ignored. Otherwise the pending run is
	 * cancelled and rescheduled 300 ms later, so quick typing leads to one listView.setFilter call
	 * after the pause.
	 */
	private void applyFilter(String filter) {
		if (filter == null) {
			filter = "";
		}
		
		if (filter.equals(filterTask.getFilter())) {
			return;
		}
		
		filterTask.setFilter(filter);
		
		handler.removeCallbacks(filterTask);
		handler.postDelayed(filterTask, 300);
	}
	
	/**
	 * Same as the overload below, with no extra result data.
	 */
	public static void show(Fragment fragment, boolean isMultSelect,
			List<SelectMenuOption> preSelects, List<SelectMenuOption> selectData,
			String title, int requestCode) {
		show(fragment, isMultSelect, preSelects, selectData, title,
				requestCode, null);
	}
	
	/**
	 * A null fragment does nothing. Null or empty lists are left out of the arguments, so
	 * onActivityCreated then reads null for them.
	 */
	public static void show(Fragment fragment, boolean isMultSelect,
			List<SelectMenuOption> preSelects, List<SelectMenuOption> selectData,
			String title, int requestCode, Bundle resultData) {

		if (fragment == null) {
			return;
		}

		Bundle args = new Bundle();

		if (preSelects != null && !preSelects.isEmpty()) {
			ArrayList<String> preSelectsDate = new ArrayList<String>();
			
			for (SelectMenuOption item : preSelects) {
				JsonWriter writer = null;
				try {
					StringWriter sw = new StringWriter();
			        writer = new JsonWriter(sw);
			        item.writeJson(writer);
			        preSelectsDate.add(sw.toString());
				} catch (Exception e) {
				} finally {
				    if (writer != null) {
				        try {
							writer.close();
						} catch (IOException e) {
						}
				    }
				}
			}
			
			args.putStringArrayList(EXTRA_PRE_SELECTS, preSelectsDate);
		}

		if (selectData != null && !selectData.isEmpty()) {
			ArrayList<String> selectDataStr = new ArrayList<String>();
			
			for (SelectMenuOption item : selectData) {
				JsonWriter writer = null;
				try {
					StringWriter sw = new StringWriter();
			        writer = new JsonWriter(sw);
			        item.writeJson(writer);
			        selectDataStr.add(sw.toString());
				} catch (Exception e) {
				} finally {
				    if (writer != null) {
				        try {
							writer.close();
						} catch (IOException e) {
						}
				    }
				}
			}
			args.putStringArrayList(EXTRA_SELECT_DATA, selectDataStr);
		}

		args.putBoolean(EXTRA_MULT_SELECT, isMultSelect);

		args.putString(EXTRA_TITLE, title);
		
		if (resultData != null) {
			args.putBundle(EXTRA_RESULT_DATA, resultData);
		}

		SimpleActivity.show(fragment, SelectItemsFragment.class.getName(),
				args, requestCode, true);
	}
	
	/**
	 * On select, an existing span whose option equals item is given the new item. Otherwise the
	 * filter text is removed and the label is appended as a new span with the cursor after it. On
	 * unselect, the span's text is deleted and the span removed.
	 */
	private void updateSpan(boolean isSelected, SelectMenuOption item) {
		if (item == null) {
			return;
		}
		
		Editable text = searchEdit.getText();
		int len = text.length();
		
		ListenerView[] spans = text.getSpans(0, len, ListenerView.class);
		int N = spans.length;
		
		ListenerView foundSpan = null;
		
		for (ListenerView span : spans) {
			if (item.equals(span.getListener())) {
				foundSpan = span;
				break;
			}
		}
		
		if (isSelected) {
			// if already shown, refresh the span's item
			if (foundSpan != null) {
				foundSpan.setListener(item);
			} else {
				if (N > 0) {
					int end = text.getSpanEnd(spans[N - 1]);
					int totalLen = text.length();
					if (end < totalLen) {
						// Removes the typed filter text so the new span sits right after the
						// previous one; with no spans, the whole text is cleared.
						text.delete(end, totalLen);
					}
				} else {
					text.clear();
				}
				
				ListenerView span = new ListenerView(getActivity(), item);
				span.setHorizontalPadding(ZmUiUtils.dip2px(getActivity(), 2.0f));
				String name = item.getLabel();
				int pos = text.length();
				int end = pos + name.length();
				text.append(name);
				// EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, so
				// getTrailingText can still separate it.
				text.setSpan(span, pos, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				searchEdit.setSelection(end);
				searchEdit.setCursorVisible(true);
			}
		} else {
			// remove from selected
			if (foundSpan == null) {
				return;
			}
			
			int start = text.getSpanStart(foundSpan);
			int end = text.getSpanEnd(foundSpan);
			
			// getSpanStart and getSpanEnd return -1 for a span that is no longer attached, so a
			// detached span is skipped.
			if (start >= 0 && end >= 0 && end >= start) {
				text.delete(start, end);
				text.removeSpan(foundSpan);
			}
		}
	}
	
	private void updateUI() {
		updateOkButton();
	}
	
	@Override
	public void dismiss() {
		KeyboardUtils.hideKeyboard(getActivity(), getView());
		
		finishFragment(true);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnBack) {
			finishWithoutResult();
		} else if (id == R.id.btnOK) {
			onConfirm();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zm_select_custom, container,
				false);

		listView = (MMSelectCustomListView) view.findViewById(R.id.listView);
		searchEdit = (ZMEditText) view.findViewById(R.id.edtSearch);
		okButton = (Button) view.findViewById(R.id.btnOK);
		titleView = (TextView) view.findViewById(R.id.txtTitle);

		listView.setOnItemClickListener(this);
		view.findViewById(R.id.btnBack).setOnClickListener(this);
		okButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		searchEdit.setSelected(true);
		
		searchEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, final int start, final int count,
				final int after) {
				// after < count means characters are being removed. The range
				// start+after..start+count is the removed part; for example, deleting one
				// character at 5 checks 5..6. Spans in that range have their options unselected.
				if (after < count) {
					ListenerView[] spans = searchEdit.getText().getSpans(start + after, start + count, ListenerView.class);
					if (spans.length <= 0) {
						return;
					}
					// Posted, so the list changes after the edit completes; spans was captured
					// before the deletion.
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							// Posted runnables can run after the fragment has stopped being
							// resumed; the check skips them then.
							if (!isResumed()) {
								return;
							}
							
							for (ListenerView span : spans) {
								SelectMenuOption item = span.getListener();
								if (item != null) {
									listView.unselect(item);
								}
							}
						}
					});
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Posted, so reorderSpans and the filter read the Editable after this edit has
				// fully finished, not from inside the callback.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						if (!isResumed()) {
							return;
						}
						
						reorderSpans();
						String trailingText = getTrailingText();
						applyFilter(trailingText);
					}
				});
			}
		});
		searchEdit.setMovementMethod(LinkMovementHelper.getInstance());
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Consuming Done and Enter-down means the keyboard action has no further effect in
				// the search field.
				if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
					return true;
				}
				return false;
			}
		});
		
		// Touches on the list go to a gesture detector built from both the list and the search
		// field.
		gestureDetector = new GestureDetector(getActivity(), new ListGestureListener(listView, searchEdit));
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SelectMenuOption item = listView.getItemAt(position);
		if (item == null) {
			return;
		}

		// Multi-select toggles the option, then brings the span and OK button in line with the
		// list's new state. Single-select returns only this option and closes; with no activity it
		// closes without a result.
		if (isMultSelect) {
			listView.toggleSelection(item);
			updateSpan(listView.isSelected(item), item);
			updateOkButton();
		} else {
			Activity activity = getActivity();
			if (activity != null) {
				Intent data = new Intent();
				ArrayList<String> selectedItems = new ArrayList<String>();
				
				JsonWriter writer = null;
				try {
					StringWriter sw = new StringWriter();
			        writer = new JsonWriter(sw);
			        item.writeJson(writer);
			        selectedItems.add(sw.toString());
				} catch (Exception e) {
				} finally {
				    if (writer != null) {
				        try {
							writer.close();
						} catch (IOException e) {
						}
				    }
				}
				
				data.putStringArrayListExtra(EXTRA_SELECT_ITEMS, selectedItems);
		
				if (resultData != null) {
					data.putExtras(resultData);
				}
				activity.setResult(Activity.RESULT_OK, data);
			}
			dismiss();
		}
	}

	@Override
	public void onKeyboardClosed() {
		searchEdit.setCursorVisible(false);
		// The relayout is posted, so it runs after the keyboard-closed callback returns.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
                searchEdit.requestLayout();
            }
		});
	}

	@Override
	public void onKeyboardOpen() {
		searchEdit.setCursorVisible(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets up the OK button for the current mode and selection count before the user
		// interacts.
		updateUI();
		// The search field is focused and the keyboard shown 100 ms after resume, skipped if the
		// fragment is no longer resumed by then.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (!isResumed()) {
					return;
				}
				searchEdit.requestFocus();
				KeyboardUtils.showKeyboard(getActivity(), searchEdit);
			}
		}, 100);
	}
}
