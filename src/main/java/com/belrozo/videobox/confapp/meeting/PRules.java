package com.belrozo.videobox.confapp.meeting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules a passcode must meet, as RulesPopup shows them: a JSON array of rules
 * {"id", "message", "met"}. An update of a rule tells what is still wrong with it: an empty message
 * means the rule is met now, any other message replaces its text and it is not met.
 */
public class PRules {

    public static class Rule {
        @NonNull
        public final String id;
        @NonNull
        public String message;
        public boolean met;

        Rule(@NonNull String id, @NonNull String message, boolean met) {
            this.id = id;
            this.message = message;
            this.met = met;
        }
    }

    /**
     * Never null, and stays empty when the input string gives no rules.
     */
    @NonNull
    private final List<Rule> mRuleList = new ArrayList<>();

    /** An empty or malformed string gives no rules. */
    public PRules(@Nullable String rulesStr) {
        if (rulesStr == null || rulesStr.isEmpty()) {
            return;
        }
        // A missing "id" or "message" becomes an empty string, and a missing "met" becomes false,
        // so that rule starts unmet.
        try {
            JSONArray array = new JSONArray(rulesStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject rule = array.getJSONObject(i);
                mRuleList.add(new Rule(rule.optString("id"), rule.optString("message"), rule.optBoolean("met")));
            }
        } catch (JSONException e) {
            // Cleared so that an array failing part way through, for example on an element that is
            // not an object, gives no rules instead of the first few.
            mRuleList.clear();
        }
    }

    public int getmRuleListSize() {
        return mRuleList.size();
    }

    @NonNull
    public List<Rule> getRuleList() {
        // Returns the live list, so edits by callers or updateRulesItem show up here and in the
        // other.
        return mRuleList;
    }

    /** The texts of the rules not met, separated by ", "; empty when all are met. */
    @NonNull
    public StringBuffer getUnmetRules() {
        // Example: rules A met, B "8 characters" unmet, C "a digit" unmet gives "8 characters, a
        // digit".
        StringBuffer buffer = new StringBuffer();
        for (Rule rule : mRuleList) {
            if (!rule.met) {
                if (buffer.length() > 0) {
                    buffer.append(", ");
                }
                buffer.append(rule.message);
            }
        }
        return buffer;
    }

    public void updateRulesItem(@Nullable String id, @Nullable String message) {
        for (Rule rule : mRuleList) {
            // A null id matches no rule. Every rule sharing the id is updated.
            if (rule.id.equals(id)) {
                rule.met = message == null || message.isEmpty();
                if (!rule.met) {
                    // A rule that becomes met keeps its old message. Only an unmet rule takes the
                    // new text.
                    rule.message = message;
                }
            }
        }
    }
}
