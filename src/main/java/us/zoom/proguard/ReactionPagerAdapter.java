/*
 * Feeds a ViewPager with one page per emoji reaction on a chat message. The pages come from the
 * message's reactions with a nonzero count, sorted ascending by sort order. Each page is a
 * ReactionUsersFragment keyed by session id, message id and emoji. Titles and accessibility labels
 * are built from the same list, so positions stay consistent across getItem, getPageTitle,
 * getReactionLabel and findPosition. setMessageItem reloads the list and notifies the pager.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.videomeetings.R;

public class ReactionPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

	private Context context;
	private MMMessageItem messageItem;
	private List<EmojiReactionItem> reactions = new ArrayList<>();

	public ReactionPagerAdapter(Context context, FragmentManager fm, MMMessageItem item) {
		super(fm);
		this.context = context;
		this.messageItem = item;
		loadReactions();
	}

	/**
	 * Leaves the list empty until setMessageItem is called.
	 */
	public ReactionPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	/**
	 * Returns without clearing when the message or its reaction list is null, so the previous
	 * reactions stay in place.
	 */
	private void loadReactions() {

		if(messageItem == null)
			return;

		List<EmojiReactionItem> allReactions = messageItem.getEmojiReactions();
		if(allReactions == null) {
			return;
		}

		reactions.clear();
		for(EmojiReactionItem reaction: allReactions) {
			long reactionCount = reaction.getCount();
			// Only a count of exactly zero is filtered out.
			if(reactionCount == 0)
				continue;

			reactions.add(reaction);
		}

		Collections.sort(reactions, new ReactionOrderComparator());
	}

	/**
	 * Returns the index of the first reaction whose emoji matches, or 0 for an empty label. A miss
	 * returns the list size: with reactions [A, B], looking up "C" gives 2.
	 */
	public int findPosition(String label) {
		if(StringUtils.isEmptyOrNull(label))
			return 0;

		if(reactions == null)
			return 0;

		int pos = 0;
		for(EmojiReactionItem reaction: reactions) {

			if(StringUtils.isSameString(label, reaction.getEmoji()) ) {
				return pos;
			}

			pos ++;
		}

		return pos;
	}

	public String getReactionLabel( int selectedPositon ) {
		if(context == null)
			return null;

		Resources res = context.getResources();
		if(res == null)
			return null;

		CommonEmojiHelper helper = CommonEmojiHelper.getInstance();

		// An out-of-range position throws from List.get.
		String labelContent = reactions.get( selectedPositon).getEmoji();
		if(labelContent == null)
			return null;
		helper.getEmojiParseHandler();
		labelContent = EmojiUtils.replaceFlagWithCheckbox(labelContent);

		// The long count is narrowed to int for the plural lookup. A count of 0 leaves just the
		// emoji text.
		int count = (int) reactions.get( selectedPositon ).getCount();

		if(count != 0) {
			labelContent = res.getQuantityString(R.plurals.zm_accessibility_reacion_label_233717, count, labelContent, count);
		}

		return labelContent.toString();
	}

	public void setMessageItem(MMMessageItem messageItem) {
		this.messageItem = messageItem;

		loadReactions();

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return reactions.size();
	}

	@Override
	public Fragment getItem(int position) {
		if(messageItem == null) {
			return null;
		}

		EmojiReactionItem reaction = reactions.get(position);
		if( reaction == null )
			return null;

		return ReactionUsersFragment.newInstance(messageItem.sessionId, messageItem.messageId, reaction.getEmoji());
	}

	/**
	 * Builds "emoji count", such as "A 3", turns it into an emoji spannable at the text size of
	 * the reaction label style, and then styles every occurrence of the emoji.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		if(context == null)
			return null;

		String emoji = reactions.get(position).getEmoji();
		long count = reactions.get(position).getCount();

		StringBuilder sb = new StringBuilder();
		sb.append(emoji);
		sb.append(" ");
		sb.append(count);
		CharSequence spannedString = CommonEmojiHelper.getInstance()
				.getEmojiSpannable(
						new TextAppearanceSpan(context, R.style.UIKitTextView_ReactionLabel_Text).getTextSize(),
						sb.toString(), false);
		// Null or empty spannable output becomes "", which leaves nothing to style.
		if (TextUtils.isEmpty(spannedString))
			spannedString = "";
		SpannableStringBuilder builder = new SpannableStringBuilder(
				spannedString);
		// The emoji is quoted before compiling, so any regex metacharacters in it are matched
		// literally.
		Pattern pattern = Pattern.compile(Pattern.quote(emoji.toString()));
		Matcher matcher = pattern.matcher(spannedString);
		while (matcher.find()) {
			builder.setSpan(new TextAppearanceSpan(context, R.style.UIKitTextView_ReactionLabel_Text), matcher.start(),
					matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	static class ReactionOrderComparator implements Comparator<EmojiReactionItem> {

		@Override
		public int compare(EmojiReactionItem lhs, EmojiReactionItem rhs) {

			//sort in ascent order.
			long thisId = lhs.getSortOrder();
			long thatId = rhs.getSortOrder();

			// Maps the sign of the difference to -1, 0 or 1. For example, sort orders 3 and 5 give
			// -1, so 3 comes first.
			long result = thisId - thatId;
			if(result > 0) {
				return 1;
			} else if (result < 0) {
				return -1;
			}

			return 0;
		}
	}
}
