/*
 * Measures how long windows stay open within the current screen and sends finished stay times as
 * an extra request parameter. onWindowEntered switches the current screen and keeps the old one as
 * previous; startVisit records a start time per window name in the current screen, and endVisit or
 * onWindowLeft turns open visits into completed ones with whole seconds. attachLog moves completed
 * visits into a pending batch and adds them under "WLog"; finishBatch then drops that batch or
 * puts it back, and detachLog removes the parameter.
 */
package eu.pelravex.vas.logging;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.operations.AdditionalParamsHolder;
import eu.pelravex.vas.windows.NamedWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StayTimeLogger {
    /**
     * The screen that was current before the last switch; its still-open visits are flushed when a
     * window other than the current screen is left.
     */
    private CurrentWindow previous;
    private CurrentWindow current;
    /**
     * The batch handed out by the last attachLog, held so finishBatch can restore it.
     */
    private final List<WindowVisit> pendingVisits = new ArrayList<WindowVisit>(4);
    private final List<WindowVisit> completedVisits = new ArrayList<WindowVisit>(4);

    public void attachLog(AdditionalParamsHolder paramsHolder) {
        if (paramsHolder != null) {
            List<Map<String, String>> entries = buildLogEntries();
            // No "WLog" parameter is added when there are no completed visits.
            if (!entries.isEmpty()) {
                paramsHolder.addAdditionalParam("WLog", entries);
            }
        }
    }

    private List<Map<String, String>> buildLogEntries() {
        synchronized (completedVisits) {
            // Copies the completed visits into pendingVisits before clearing them, so a failed
            // send can restore exactly this batch.
            pendingVisits.clear();
            pendingVisits.addAll(completedVisits);
            List<Map<String, String>> entries = new ArrayList<Map<String, String>>(completedVisits.size());
            for (WindowVisit windowVisit : completedVisits) {
                Map<String, String> entry = new LinkedHashMap<String, String>(4);
                // EmbAppID is the command id of the screen the visit was started in, passed in by
                // startVisit.
                entry.put("EmbAppID", windowVisit.embAppId);
                entry.put("WindowID", windowVisit.windowName);
                // CommandID is left out for visits whose command id fails isNotEmpty, so an entry
                // has three or four keys.
                if (StringUtils.isNotEmpty(windowVisit.commandId)) {
                    entry.put("CommandID", windowVisit.commandId);
                }
                entry.put("StayTime", XmlDataType.INT.getValidFormat(windowVisit.seconds));
                entries.add(entry);
            }
            completedVisits.clear();
            return entries;
        }
    }

    /**
     * On success the sent visits are dropped. On failure the batch that was built is put back in
     * front of completedVisits.
     */
    public void finishBatch(boolean succeeded) {
        synchronized (pendingVisits) {
            if (succeeded) {
                pendingVisits.clear();
            } else {
                // Inserted at index 0 so retried visits stay ahead of those completed since; a
                // batch [A, B] with C finished meanwhile becomes [A, B, C].
                completedVisits.addAll(0, pendingVisits);
                pendingVisits.clear();
            }
        }
    }

    public void detachLog(AdditionalParamsHolder paramsHolder) {
        if (paramsHolder != null) {
            paramsHolder.removeAdditionalParam("WLog");
        }
    }

    public void onWindowLeft(NamedWindow window) {
        if (current != null) {
            // Leaving the current screen only marks it inactive, which makes endVisit skip it;
            // leaving any other window ends every visit still open in the previous screen at the
            // current time. Unlike endVisit, these visits are recorded even at zero seconds.
            if (window.getWindowName().equals(current.windowName)) {
                current.active = false;
            } else if (previous != null) {
                for (Map.Entry<String, WindowVisit> visitEntry : previous.getVisits().entrySet()) {
                    visitEntry.getValue().updateStayTime(now());
                    completedVisits.add(visitEntry.getValue());
                }
                previous.getVisits().clear();
            }
        }
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void onWindowEntered(NamedWindow window, String commandId) {
        // A different window name starts a new screen with an empty visits map; the same name
        // reactivates the current screen and keeps its open visits.
        if (current == null || !window.getWindowName().equals(current.windowName)) {
            previous = current;
            current = new CurrentWindow(window.getWindowName(), commandId);
        } else {
            current.active = true;
        }
    }

    public void onWindowOpened(NamedWindow window) {
        startVisit(window, null);
    }

    public void startVisit(NamedWindow window, String commandId) {
        if (current != null) {
            String windowName = window.getWindowName();
            WindowVisit visit = current.getVisits().get(windowName);
            // A window already being timed keeps its first start time and command id; calling
            // startVisit again does not restart it.
            if (visit == null) {
                current.getVisits().put(windowName, new WindowVisit(windowName, now(), commandId, current.commandId));
            }
        }
    }

    public void endVisit(NamedWindow window) {
        // While the screen is inactive, endVisit neither removes nor records anything, so the
        // visit stays open.
        if (current != null && current.active) {
            WindowVisit windowVisit = current.getVisits().remove(window.getWindowName());

            if (windowVisit != null) {
                windowVisit.updateStayTime(now());
                // Visits shorter than one second are dropped.
                if (windowVisit.seconds > 0) {
                    completedVisits.add(windowVisit);
                }
            }
        }
    }

    private static class WindowVisit {
        private long startTime;
        private int seconds;
        private String windowName;
        private String commandId;
        private String embAppId;

        private WindowVisit(String windowName, long startTime, String commandId, String embAppId) {
            this.windowName = windowName;
            this.startTime = startTime;
            this.commandId = commandId;
            this.embAppId = embAppId;
        }

        public void updateStayTime(long currentTime) {
            // Integer division truncates, so 2999 ms gives 2 seconds and anything under 1000 ms
            // gives 0.
            this.seconds = (int)((currentTime - startTime) / 1000);
        }

        @Override
        public String toString() {
            return windowName;
        }
    }

    private static class CurrentWindow {
        /**
         * Open visits of this screen keyed by window name, kept in insertion order.
         */
        private Map<String, WindowVisit> visits = new LinkedHashMap<String, WindowVisit>(3);
        private String windowName;
        private String commandId;
        private boolean active = true;

        public CurrentWindow(String windowName, String commandId) {
            this.windowName = windowName;
            this.commandId = commandId;
        }

        public Map<String, WindowVisit> getVisits() {
            return visits;
        }

        @Override
        public String toString() {
            return windowName;
        }
    }
}
