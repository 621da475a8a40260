/*
 * Stand-in for TalkingData's analytics agent (not served here): it keeps the events it is given, in
 * order, and logs them.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        // Kept and logged only, never sent.
        events.add(eventId);
        Log.i("TCAgent", eventId);
    }

    /** The events counted so far, oldest first. */
    public static List<String> getEvents() {
        return events;
    }
}
