/*
 * Contract for a download job that callers configure and start, then query for its status,
 * available formats, pending keys and completion. The interface itself imposes no order of calls.
 */
package app.task;

import common.TaskObserver;
import common.TaskOptions;

import features.Feature;

import listeners.TaskListener;

import java.util.Set;

public interface DownloadTask {
    boolean isActive();
    Set getPendingKeys();
    void setTitle(String title);
    void setListener(TaskListener listener);
    int getStatus();
    boolean isFinished();
    Feature[] getFormats();
    void applyOptions(TaskOptions options, Set keys);
    void start();
    void setObserver(TaskObserver observer);
    String getUrl();
    boolean isPlaylist();
}
