package eu.pelravex.vas.actions;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Action wrapper for structured api based on the extras of an Intent.
 */
public class IntentAction extends BaseAction {
    private Intent intent;

    public IntentAction(Intent intent) {
        this.intent = intent;
    }

    @Override
    protected ActionType resolveActionType() {
        // A missing extras bundle or a missing "ActionType" key yields null, which BaseAction
        // treats as no action.
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("ActionType")) {
            // valueOf throws IllegalArgumentException for a string that is not an ActionType
            // constant name.
            return ActionType.valueOf(extras.getString("ActionType"));
        }
        return null;
    }

    @Override
    protected List<NameValuePair> resolveParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        Bundle extras = intent.getExtras();
        // Every extra becomes a parameter, including "ActionType" itself, and each non-null value is
        // turned into a string with toString().
        if (extras == null)
            return pairs;
        for (String k : extras.keySet()) {
            Object v = extras.get(k);
            pairs.add(new BasicNameValuePair(k, v != null ? v.toString() : null));
        }
        return pairs;
    }
}
