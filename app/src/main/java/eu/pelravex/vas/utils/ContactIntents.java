/*
 * Static helpers that build ACTION_DIAL and ACTION_SENDTO intents from a URI scheme, a recipient
 * and extras. All of them start through one start method.
 */
package eu.pelravex.vas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the device's dialer, messaging and e-mail screens.
 */
public final class ContactIntents {
    private ContactIntents() {
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, since there is no task for it to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app handles the intent; it is not caught here.
        context.startActivity(intent);
    }

    public static void dial(Context context, String number) {
        // Uri.fromParts encodes the number, so characters such as '#' stay part of the number
        // instead of starting a fragment.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    public static void sendSms(Context context, String number, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
        intent.putExtra("sms_body", message);
        start(context, intent);
    }

    public static void sendEmail(Context context, String address, String subject, String body) {
        // SENDTO with a mailto URI leaves out apps that only share files; subject and body go in
        // the standard extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, intent);
    }
}
